/*
 * Shows a two-page book: chapter buttons run down the left page and the selected chapter's text
 * fills the right page, fifteen lines at a time. chapters() builds every chapter fresh on each
 * call, so key labels follow the current bindings and the seals chapter follows the jutsu the
 * client has unlocked. init wraps the chosen chapter into lines and adds the buttons. Every
 * chapter, page or key action changes the static chapter and page and rebuilds the screen, and
 * init clamps both back into range. render only reads the lines and linesPerPage set by the last
 * init.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.jutsu.HandSeals;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ClientChakra;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/**
 * The Shinobi Handbook: a paged book screen with every mechanic explained in game language. Every
 * binding is read live from the actual {@link KeyMapping}, so the book never lies after a rebind.
 *
 * <p>All mechanics text is translatable: {@code gui.narutocraft.handbook.*} keys in the lang
 * files.
 */
public class HandbookScreen extends Screen {

    /**
     * Drawn in render stretched over the whole W by H book, so its 256 by 180 region is scaled up
     * rather than tiled.
     */
    private static final ResourceLocation SCROLL =
        NarutoCraft.id("textures/gui/chronicles.png");
    /**
     * Book size in GUI pixels; left() and top() centre it, and every button, title and text
     * position is an offset from that corner.
     */
    private static final int W = 340;
    private static final int H = 220;
    /**
     * RGB colours without alpha: INK for body text and the page counter, HEAD for the book and
     * chapter titles, both drawn without shadow.
     */
    private static final int INK = 0x3A2A1A;
    private static final int HEAD = 0x8A2A1A;

    /**
     * Static, so the chosen chapter and page survive closing and reopening the screen; they can go
     * out of range, for example after an arrow key, so init clamps them before use.
     */
    private static int chapter = 0;
    private static int page = 0;

    /** Wrapped lines of the active chapter (recomputed on every init). */
    private List<FormattedCharSequence> lines = List.of();
    /**
     * Set to 15 in init before render reads it; 15 lines at 10 pixels each fill the page from t +
     * 30 down to t + 180.
     */
    private int linesPerPage;

    public HandbookScreen() {
        super(Lang.tr("gui.narutocraft.handbook.title", "Shinobi Handbook"));
    }

    /**
     * Replaces whatever screen is open with a fresh handbook, which then opens at the remembered
     * static chapter and page.
     */
    public static void open() {
        Minecraft.m_91087_().m_91152_(new HandbookScreen());
    }

    /**
     * Uses the key's current display name, so a rebind shows up the next time the chapters are
     * built.
     */
    private static String keyLabel(KeyMapping key) {
        return "[" + key.m_90863_().getString() + "]";
    }

    /**
     * One chapter: the title used for its button and heading, and the paragraphs that init wraps
     * into lines.
     */
    private record Chapter(Component title, List<Component> paragraphs) {}

    /**
     * Each entry gives a lang key, English text and the key labels for its %s slots. The order
     * here is the order of the buttons and of the number keys 1 to 7 in keyPressed.
     */
    private static List<Chapter> chapters() {
        List<Chapter> out = new ArrayList<>();
        out.add(new Chapter(Lang.tr("gui.narutocraft.handbook.start", "Getting started"), List.of(
            Lang.tr("gui.narutocraft.handbook.start.1",
                "Press %s to open the Ninja Menu. The first time, you choose your clan and "
                    + "chakra nature - they decide your chakra pool, your jutsu and your Kekkei Genkai.",
                keyLabel(ClientSetup.MENU)),
            Lang.tr("gui.narutocraft.handbook.start.2",
                "Chakra is the blue bar on your HUD. It refills on its own; hold %s to charge it "
                    + "faster while standing still.", keyLabel(ClientSetup.CHARGE)),
            Lang.tr("gui.narutocraft.handbook.start.3",
                "The Academy advancement tab walks you through every basic. A hint card at the "
                    + "top of the screen shows the next lesson until you finish them."),
            Lang.tr("gui.narutocraft.handbook.start.4",
                "Use the Shinobi Chronicles to follow the story arcs, from the Academy to the "
                    + "Otsutsuki."))));
        out.add(new Chapter(Lang.tr("gui.narutocraft.handbook.fight", "Fighting"), List.of(
            Lang.tr("gui.narutocraft.handbook.fight.1",
                "%s casts your selected jutsu. Hold it to charge: up to double power for one "
                    + "and a half times the chakra.", keyLabel(ClientSetup.CAST)),
            Lang.tr("gui.narutocraft.handbook.fight.2",
                "Tap %s to switch jutsu (with Shift: back). Hold it to open the jutsu wheel.",
                keyLabel(ClientSetup.CYCLE)),
            Lang.tr("gui.narutocraft.handbook.fight.3",
                "%s dashes in the direction you move; with no direction it is a backstep with "
                    + "a moment of invulnerability.", keyLabel(ClientSetup.DASH)),
            Lang.tr("gui.narutocraft.handbook.fight.4",
                "Hold %s to guard. Guarding right before a hit lands is a perfect guard: no "
                    + "damage, and the attacker is staggered.", keyLabel(ClientSetup.GUARD)),
            Lang.tr("gui.narutocraft.handbook.fight.5",
                "Bare-handed hits chain into a combo; the third hit is a heavy finisher. Your "
                    + "Taijutsu stat widens the window."),
            Lang.tr("gui.narutocraft.handbook.fight.6",
                "Bosses telegraph their big moves with a red circle on the ground. Step out "
                    + "of it!"))));
        out.add(new Chapter(Lang.tr("gui.narutocraft.handbook.battle", "Battle Mode & loadout"),
            List.of(
            Lang.tr("gui.narutocraft.handbook.battle.1",
                "Set up to six jutsu in the Loadout tab of the Ninja Menu. They appear beside "
                    + "your hotbar with their cooldowns."),
            Lang.tr("gui.narutocraft.handbook.battle.2",
                "Press %s for Battle Mode: the number keys cast your loadout instead of "
                    + "switching hotbar slots. Press it again to go back.", keyLabel(ClientSetup.BATTLE)))));
        // The only chapter whose content changes with play, since seals() lists the jutsu unlocked
        // on the client.
        out.add(new Chapter(Lang.tr("gui.narutocraft.handbook.seals", "Hand seals"), seals()));
        out.add(new Chapter(Lang.tr("gui.narutocraft.handbook.modes", "Modes & movement"), List.of(
            Lang.tr("gui.narutocraft.handbook.modes.1",
                "%s turns your mode on and off: Sharingan, Byakugan, Rinnegan, Sage Mode, the "
                    + "Eight Gates or a Tailed Beast Cloak. Shift + %s picks which one.",
                keyLabel(ClientSetup.MODE), keyLabel(ClientSetup.MODE)),
            Lang.tr("gui.narutocraft.handbook.modes.2",
                "Modes drain chakra over time. Eight Gates: press again to open the next gate - "
                    + "the last ones hurt."),
            Lang.tr("gui.narutocraft.handbook.modes.3",
                "Jump in mid-air for a chakra double jump. Hold jump against a wall to run up "
                    + "it. You walk on water (sneak to dive)."))));

        out.add(new Chapter(Lang.tr("gui.narutocraft.handbook.ranks", "Training & ranks"), List.of(
            Lang.tr("gui.narutocraft.handbook.ranks.1",
                "Ninja XP comes from defeating enemies, missions and story chapters. Ranks: "
                    + "Genin at 100, Chunin at 900 - but only after you pass the Chunin Exams "
                    + "story arc - Jonin at 3,500, Kage at 12,000."),
            Lang.tr("gui.narutocraft.handbook.ranks.2",
                "Your five stats - Ninjutsu, Taijutsu, Genjutsu, Chakra Control and Stamina - "
                    + "level up by using them."),
            Lang.tr("gui.narutocraft.handbook.ranks.3",
                "A new rank only brings the Academy basics. Your own clan and nature jutsu come "
                    + "once you also train their stat (Ninjutsu, Taijutsu or Genjutsu: level 3 "
                    + "for Genin jutsu, 7 Chunin, 12 Jonin, 18 Kage). Casting jutsu trains it."),
            Lang.tr("gui.narutocraft.handbook.ranks.4",
                "Everything else - Rasengan, Chidori, other clans' techniques - must be taught: "
                    + "by the story, by jutsu scrolls, or by shinobi. Teachers need the stat too, "
                    + "cost experience levels, give one lesson a day and only train ninja their "
                    + "village trusts (10+ reputation)."))));

        out.add(new Chapter(Lang.tr("gui.narutocraft.handbook.village", "Villages & missions"),
            List.of(
            Lang.tr("gui.narutocraft.handbook.village.1",
                "Mission boards in villages offer three missions for your rank, new every day. "
                    + "Kage give special missions in person."),
            Lang.tr("gui.narutocraft.handbook.village.2",
                "Helping a village raises your reputation there: better shop prices, and its "
                    + "Kage will trust you with missions. Attacking its ninja lowers it."),
            Lang.tr("gui.narutocraft.handbook.village.3",
                "Recruit shinobi into your squad from the Team tab of their dialogue. Name your "
                    + "squad in the Ninja Menu."),
            Lang.tr("gui.narutocraft.handbook.village.4",
                "A War Scroll starts an invasion: waves of enemies, then a boss. Beat it for big "
                    + "rewards."))));

        return out;
    }

    /**
     * An intro paragraph always comes first, then one line per unlocked jutsu that has hand seals,
     * in the order ClientChakra.unlocked() returns them.
     */
    private static List<Component> seals() {
        List<Component> out = new ArrayList<>();
        out.add(Lang.tr("gui.narutocraft.handbook.seals.1",
            "Weave the seals of a jutsu you know, one after another, and it goes off when you "
                + "stop. The keys are on the number pad by default (Controls > Naruto: "
                + "Will of Fire)."));
        // Counts only jutsu that produced a line; those with an empty seal list are skipped and do
        // not count.
        int shown = 0;
        for (Jutsu j : ClientChakra.unlocked()) {
            List<HandSeals.Seal> seq = HandSeals.of(j);
            if (seq.isEmpty()) {
                continue;
            }
            // Joins the seal names with " - ", so a jutsu with three seals gives "Name: A - B -
            // C".
            StringBuilder s = new StringBuilder();
            for (HandSeals.Seal seal : seq) {
                if (s.length() > 0) {
                    s.append(" - ");
                }
                s.append(NinjaMenuScreen.sealName(seal).getString());
            }
            out.add(Component.m_237113_(j.localName() + ": ")
                .m_7220_(Component.m_237113_(s.toString())));
            // Checked after adding, so the chapter holds at most 24 jutsu lines plus the intro.
            if (++shown >= 24) {
                break;
            }
        }
        // With no seal-bearing jutsu unlocked, a hint follows the intro so the chapter is never
        // just the one paragraph.
        if (shown == 0) {
            out.add(Lang.tr("gui.narutocraft.handbook.seals.none",
                "Learn a jutsu and its seals will be listed here."));
        }
        return out;
    }

    private int left() {
        // Centres the book horizontally, e.g. a 480-pixel-wide screen gives (480 - 340) / 2 = 70.
        return (f_96543_ - W) / 2;
    }

    private int top() {
        return (f_96544_ - H) / 2;
    }

    @Override
    protected void m_7856_() {
        // Runs on open and on every rebuild, and recomputes the chapters, buttons and wrapped
        // lines from scratch.
        List<Chapter> chapters = chapters();
        // Keeps chapter between 0 and the last index, so a stale static value cannot index past
        // the list.
        chapter = Math.max(0, Math.min(chapter, chapters.size() - 1));
        int l = left();
        int t = top();

        for (int i = 0; i < chapters.size(); i++) {
            final int index = i;
            // Clicking a chapter goes to its first page and rebuilds, which runs init again with
            // the new chapter.
            Button b = Button.m_253074_(chapters.get(i).title(), btn -> {
                chapter = index;
                page = 0;
                m_232761_();
            }).m_252987_(l + 22, t + 30 + i * 20, 130, 18).m_253136_();
            // The current chapter's button is inactive, which marks it as the open one and makes
            // clicking it do nothing.
            b.f_93623_ = i != chapter;
            m_142416_(b);
        }

        // Wrap the chapter's paragraphs to the page width, with a blank line after each.
        int pageW = 130;
        // Each paragraph wraps to 130 pixels and is followed by an empty line, and those blank
        // lines count toward the 15 per page.
        lines = new ArrayList<>();
        for (Component p : chapters.get(chapter).paragraphs()) {
            lines.addAll(f_96547_.m_92923_(p, pageW));
            lines.add(FormattedCharSequence.f_13691_);
        }
        linesPerPage = 15;
        // Ceiling division with at least one page: 31 lines give (31 + 14) / 15 = 3 pages, and 0
        // lines still give 1.
        int pages = Math.max(1, (lines.size() + linesPerPage - 1) / linesPerPage);
        // Pulls page back into range after a chapter change or an arrow press past either end.
        page = Math.max(0, Math.min(page, pages - 1));

        // The arrow buttons appear only when there is more than one page, and each is inactive at
        // its end of the book.
        if (pages > 1) {
            Button prev = Button.m_253074_(Component.m_237113_("<"), b -> {
                page--;
                m_232761_();
            }).m_252987_(l + W - 70, t + H - 26, 20, 16).m_253136_();
            Button next = Button.m_253074_(Component.m_237113_(">"), b -> {
                page++;
                m_232761_();
            }).m_252987_(l + W - 46, t + H - 26, 20, 16).m_253136_();
            prev.f_93623_ = page > 0;
            next.f_93623_ = page < pages - 1;
            m_142416_(prev);
            m_142416_(next);
        }
    }

    @Override
    public boolean m_7933_(int key, int scan, int modifiers) {
        // 1-9 jump to a chapter.
        if (key >= 49 && key <= 57 && key - 49 < chapters().size()) {
            chapter = key - 49;
            page = 0;
            m_232761_();
            return true;
        }
        // 262 is the right arrow and 263 the left. The page is not bounded here; the rebuild
        // clamps it, so right on the last page leaves the page unchanged.
        if (key == 262 || key == 263) { // arrows turn pages
            page += key == 262 ? 1 : -1;
            m_232761_();
            return true;
        }
        // Any other key, such as Escape, gets the normal Screen handling.
        return super.m_7933_(key, scan, modifiers);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The background goes down first so the book and its text draw over it.
        m_280273_(g);
        int l = left();
        int t = top();
        // Stretches the texture's 256 by 180 region, the texture's full size as declared here,
        // over the 340 by 220 book.
        g.m_280411_(SCROLL, l, t, W, H, 0.0F, 0.0F, 256, 180, 256, 180);
        g.m_280614_(f_96547_, f_96539_, l + 22, t + 14, HEAD, false);
        int px = l + 180;
        // The chapter heading sits above the text on the right page at x = l + 180, beside the
        // button column.
        g.m_280614_(f_96547_, chapters().get(chapter).title(), px, t + 14, HEAD, false);

        int start = page * linesPerPage;
        for (int i = start; i < Math.min(lines.size(), start + linesPerPage); i++) {
            g.m_280649_(f_96547_, lines.get(i), px, t + 30 + (i - start) * 10, INK, false);
        }

        // Uses the same formula as init, so the counter matches the page clamp and the arrow
        // buttons.
        int pages = Math.max(1, (lines.size() + linesPerPage - 1) / linesPerPage);
        if (pages > 1) {
            // The page counter shows only when there is more than one page, at the bottom of the
            // text column.
            g.m_280056_(f_96547_, (page + 1) + "/" + pages, px, t + H - 22, INK, false);
        }
        // super draws the buttons after the text, so they sit on top.
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
