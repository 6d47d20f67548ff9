/*
 * Shows a two-tab story menu built from a StoryScreenPacket snapshot. One tab is an arc list with
 * a detail panel and begin/abandon buttons; the other is a scrollable log of dialogue entries held
 * by DialogueBox. The widget-building override adds buttons only for the active tab and returns
 * early on the log tab, while the render override draws the matching text. Switching tab, page or
 * selection changes static state and rebuilds the widgets. Arc state codes drive both tabs: 0
 * shows a cross and a note, 1 can be begun, 2 is the running arc and can be abandoned, and 3
 * counts as done.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.network.ClientChakra;
import com.drasano.narutocraft.network.DialoguePacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.StoryActionPacket;
import com.drasano.narutocraft.network.StoryScreenPacket;
import com.drasano.narutocraft.story.StoryManager;
import com.drasano.narutocraft.story.Storyline;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * The story screen, with two tabs:
 * <ul>
 *   <li>ARCS (key [1]): the storyline itself — pick an arc, begin it, read your progress.</li>
 *   <li>STORY LOG (key [2]): the running book of seen story dialogue.</li>
 * </ul>
 * Only one story arc runs at a time — while you're on one, the others can't be started.
 */
public class StoryScreen extends Screen {
    private static final int WIDTH = 380;
    private static final int HEIGHT = 240;
    private static final int PER_PAGE = 9;

    private final StoryScreenPacket data;
    /**
     * Selection, page, tab and scroll are static, so they survive closing and reopening the
     * screen. open replaces a selection the new packet lacks, and the widget build clamps the
     * page.
     */
    private static String selectedId;
    private static int page;
    /** false = arcs tab (key 1), true = story-log tab (key 2). */
    private static boolean logTab;
    private static int logScroll;

    private StoryScreen(StoryScreenPacket data) {
        super(Lang.tr("gui.narutocraft.story.shinobi_chronicles", "Shinobi Chronicles"));
        this.data = data;
    }

    public static void open(StoryScreenPacket data) {
        // The last selection is kept only if the new packet still lists that arc. Otherwise the
        // first state-2 arc wins, then the first state-1 arc, then the first arc. The arc list
        // must not be empty, because get(0) is evaluated eagerly as the orElse argument.
        if (selectedId == null || data.arcs().stream().noneMatch(a -> a.id().equals(selectedId))) {
            // Default to your in-progress arc, then the next one waiting for you.
            selectedId = data.arcs().stream().filter(a -> a.state() == 2).findFirst()
                    .or(() -> data.arcs().stream().filter(a -> a.state() == 1).findFirst())
                    .orElse(data.arcs().get(0)).id();
        }
        Minecraft.m_91087_().m_91152_(new StoryScreen(data));
    }

    private StoryScreenPacket.ArcState selected() {
        // Falls back to the first arc when selectedId matches none, so callers get an arc whenever
        // the list is non-empty.
        return data.arcs().stream().filter(a -> a.id().equals(selectedId)).findFirst().orElse(data.arcs().get(0));
    }

    @Override
    protected void m_7856_() {
        int gx = (this.f_96543_ - WIDTH) / 2;
        int gy = (this.f_96544_ - HEIGHT) / 2;

        // Tabs (key [1] = ARCS, key [2] = STORY LOG).
        Button arcs = Button.m_253074_(Component.m_237113_("1 ").m_7220_(Lang.tr("gui.narutocraft.story.tab_arcs", "Arcs")),
                b -> setLogTab(false)).m_252987_(gx + WIDTH - 156, gy + 5, 72, 14).m_253136_();
        Button log = Button.m_253074_(Component.m_237113_("2 ").m_7220_(Lang.tr("gui.narutocraft.story.tab_log", "Story Log")),
                b -> setLogTab(true)).m_252987_(gx + WIDTH - 80, gy + 5, 72, 14).m_253136_();
        // A tab button is clickable only while its tab is not showing, so the active tab reads as
        // pressed.
        arcs.f_93623_ = logTab;
        log.f_93623_ = !logTab;
        m_142416_(arcs);
        m_142416_(log);
        // Character stories menu.
        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.story.characters", "Character Stories"),
                b -> ModNetwork.sendToServer(new StoryActionPacket(StoryManager.Action.CHARACTERS, ""))
        ).m_252987_(gx + WIDTH - 260, gy + 5, 100, 14).m_253136_());

        // The log tab gets only the two tabs, the character button and Close; its content is drawn
        // by renderLog during render.
        if (logTab) {
            m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.story.close", "Close"), b -> this.m_7379_())
                    .m_252987_(gx + WIDTH - 68, gy + HEIGHT - 28, 60, 20).m_253136_());
            return;
        }

        // ---- Arc tab ----
        int pages = (data.arcs().size() + PER_PAGE - 1) / PER_PAGE;
        // Pages round up: 10 arcs give (10 + 8) / 9 = 2 pages, so page is clamped to 0..1. With no
        // arcs, pages is 0 and page clamps to 0.
        page = Math.max(0, Math.min(page, pages - 1));
        for (int i = page * PER_PAGE; i < Math.min(data.arcs().size(), (page + 1) * PER_PAGE); i++) {
            StoryScreenPacket.ArcState arc = data.arcs().get(i);
            // Every id the server sends must resolve here, because def is dereferenced for the
            // button title.
            Storyline.Arc def = Storyline.byId(arc.id());
            String tag = switch (arc.state()) {
                case 3 -> "✔ ";
                case 2 -> "▶ ";
                case 0 -> "✖ ";
                default -> "";
            };
            Button b = Button.m_253074_(Component.m_237113_(tag).m_7220_(def.titleComponent()),
                    btn -> { selectedId = arc.id(); m_232761_(); })
                    .m_252987_(gx + 8, gy + 24 + (i - page * PER_PAGE) * 20, 132, 18).m_253136_();
            // The selected arc's button is disabled. Clicking another stores its id and rebuilds,
            // so the detail panel and action button follow it.
            b.f_93623_ = !arc.id().equals(selectedId);
            m_142416_(b);
        }

        if (pages > 1) {
            Button prev = Button.m_253074_(Component.m_237113_("<"), b -> { page--; m_232761_(); })
                    .m_252987_(gx + 8, gy + HEIGHT - 26, 20, 18).m_253136_();
            Button next = Button.m_253074_(Component.m_237113_(">"), b -> { page++; m_232761_(); })
                    .m_252987_(gx + 120, gy + HEIGHT - 26, 20, 18).m_253136_();
            // Arrows disable at the ends, so page only moves within 0..pages-1.
            prev.f_93623_ = page > 0;
            next.f_93623_ = page < pages - 1;
            m_142416_(prev);
            m_142416_(next);
        }

        StoryScreenPacket.ArcState sel = selected();
        int bx = gx + 150;
        int by = gy + HEIGHT - 28;
        // Begin is blocked with a tooltip while any arc is in state 2, so at most one arc runs.
        boolean anyActive = data.arcs().stream().anyMatch(a -> a.state() == 2);
        switch (sel.state()) {
            case 1 -> {
                // The label shows chapter() + 1 because chapter indices start at 0. Clicking sends
                // BEGIN and closes the screen, whereas Abandon leaves it open.
                Button start = Button.m_253074_(
                        Lang.tr("gui.narutocraft.story.begin_chapter", "Begin chapter %s", sel.chapter() + 1),
                        b -> { ModNetwork.sendToServer(new StoryActionPacket(StoryManager.Action.BEGIN, sel.id())); m_7379_(); })
                        .m_252987_(bx, by, 140, 20).m_253136_();
                start.f_93623_ = !anyActive;
                if (anyActive) start.m_257544_(Tooltip.m_257550_(
                        Lang.tr("gui.narutocraft.story.finish_or_abandon_your_current_chapter", "Finish or abandon your current chapter first")));
                m_142416_(start);
            }
            case 2 -> m_142416_(Button.m_253074_(
                    Lang.tr("gui.narutocraft.story.abandon_chapter", "Abandon chapter"),
                    b -> ModNetwork.sendToServer(new StoryActionPacket(StoryManager.Action.ABANDON, sel.id())))
                    .m_252987_(bx, by, 140, 20).m_253136_());
            default -> { }
        }
        m_142416_(Button.m_253074_(Lang.tr("gui.narutocraft.story.close", "Close"), b -> this.m_7379_())
                .m_252987_(gx + WIDTH - 68, by, 60, 20).m_253136_());
    }

    private void setLogTab(boolean log) {
        logTab = log;
        // Resetting the scroll means the log always opens at its newest entry.
        logScroll = 0;
        m_232761_();
    }

    @Override
    public boolean m_7933_(int key, int scan, int mods) {
        // 49 = key [1], 50 = key [2]
        if (key == 49 || key == 50) {
            // Key 50 selects the log tab and 49 the arcs tab; both keys are consumed, so the
            // parent handler never sees them.
            setLogTab(key == 50);
            return true;
        }
        return super.m_7933_(key, scan, mods);
    }

    @Override
    public boolean m_6050_(double mx, double my, double amount) {
        if (logTab) {
            // Each wheel notch moves three entries whatever its magnitude. Only the lower bound is
            // enforced here; renderLog caps the effective skip at size - 1.
            logScroll = Math.max(0, logScroll + (int) Math.signum(amount) * 3);
            return true;
        }
        return super.m_6050_(mx, my, amount);
    }

    /** The STORY LOG tab: every seen story line, newest at the bottom, scrollable. */
    private void renderLog(GuiGraphics g, int gx, int gy) {
        List<DialoguePacket.Entry> entries = DialogueBox.log();
        int x = gx + 10;
        int w = WIDTH - 42;
        int bottom = gy + HEIGHT - 34;
        if (entries.isEmpty()) {
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.story.log_empty", "Nothing yet - story dialogue you hear will be kept here."), x, gy + 26, 0xAAAAAA, false);
            return;
        }
        // Clips drawing to the panel body so an entry crossing the top edge is cut off; the clip
        // ends after the loop.
        g.m_280588_(gx + 6, gy + 22, gx + WIDTH - 6, bottom);
        int y = bottom;
        // Example: with 5 entries and logScroll 9, skip is 4, so only entry 0 is drawn, at the
        // bottom.
        int skip = Math.min(logScroll, entries.size() - 1);
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.m_91087_();
        // Newest first going up, so scrolling walks back through the story.
        for (int i = entries.size() - 1 - skip; i >= 0 && y > gy + 22; i--) {
            DialoguePacket.Entry e = entries.get(i);
            // An empty speaker string marks narration, drawn italic and grey without a name
            // prefix.
            boolean narrator = e.speaker().getString().isEmpty();
            Component line = narrator
                    ? e.text().m_6881_().m_130940_(ChatFormatting.ITALIC)
                    : e.speaker().m_6881_().m_130940_(ChatFormatting.GOLD).m_130946_(": ")
                    .m_7220_(e.text().m_6881_().m_130940_(ChatFormatting.WHITE));
            List<FormattedCharSequence> lines = f_96547_.m_92923_(line, w);
            // Each entry takes at least 18 pixels, room for the 16-pixel portrait. Three wrapped
            // lines give 32, and y moves up 34 with the gap.
            int h = Math.max(18, lines.size() * 10 + 2);
            y -= h + 2;
            if (!e.portrait().isEmpty())
                DialogueBox.face(mc, g, e.portrait(), x, y, 16);
            for (int k = 0; k < lines.size(); k++)
                g.m_280649_(f_96547_, lines.get(k), x + 22, y + 1 + k * 10, narrator ? 0xC0C0C0 : 0xFFFFFF, false);
        }
        g.m_280618_();
        // The counter shows how many entries are skipped below the view.
        if (logScroll > 0)
            g.m_280056_(f_96547_, "▼ " + logScroll, gx + WIDTH - 40, bottom + 2, 0x909090, false);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        this.m_280273_(g);
        int gx = (this.f_96543_ - WIDTH) / 2;
        int gy = (this.f_96544_ - HEIGHT) / 2;
        Panels.draw(g, Panels.DARK, gx, gy, WIDTH, HEIGHT);

        if (logTab) {
            g.m_280614_(f_96547_, this.f_96539_, gx + 8, gy + 8, 0xFFE14D, true);
            renderLog(g, gx, gy);
            // The parent render runs last so buttons draw above the panel and text.
            super.m_88315_(g, mx, my, pt);
            return;
        }

        // Arc list divider.
        g.m_280509_(gx + 145, gy + 20, gx + 146, gy + HEIGHT - 8, 0x60F57C00);
        g.m_280614_(f_96547_, this.f_96539_, gx + 8, gy + 8, 0xFFE14D, true);
        long done = data.arcs().stream().filter(a -> a.state() == 3).count();
        String progress = Lang.str("gui.narutocraft.story.arcs_done", "%s/%s arcs done", done, data.arcs().size());
        // Centres the progress text at gx + 74, the middle of the arc button column that spans gx
        // + 8 to gx + 140.
        g.m_280056_(f_96547_, progress, gx + 74 - f_96547_.m_92895_(progress) / 2, gy + HEIGHT - 21, 0xAAAAAA, false);

        // Detail panel.
        StoryScreenPacket.ArcState state = selected();
        Storyline.Arc def = Storyline.byId(state.id());
        int x = gx + 152;
        int y = gy + 8;
        int w = WIDTH - 160;
        g.m_280614_(f_96547_, def.titleComponent(), x, y, 0xFFB347, true);
        y += 11;
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.story.rank", "Rank: %s", def.rank.displayComponent()), x, y, 0x9FD8FF, false);
        y += 10;
        g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.story.honor", "Honor: %s", def.honorComponent()), x, y, 0xD9A6FF, false);
        y += 12;
        for (FormattedCharSequence line : f_96547_.m_92923_(def.blurbComponent(), w)) {
            g.m_280649_(f_96547_, line, x, y, 0xD8D0C0, false);
            y += 10;
        }
        y += 4;

        // Chapter track.
        for (int i = 0; i < def.chapters.size(); i++) {
            Storyline.Chapter c = def.chapters.get(i);
            // With chapter() at 2, the first two chapters get a check and the third an arrow. Once
            // the state is 3, no chapter is marked current.
            boolean finished = i < state.chapter();
            boolean current = i == state.chapter() && state.state() != 3;
            String prefix = finished ? "✔ " : current ? "▶ " : "   ";
            int color = finished ? 0x7FD87F : current ? 0xFFFFFF : 0x777777;
            g.m_280614_(f_96547_, Component.m_237113_(prefix + (i + 1) + ". ").m_7220_(c.titleComponent()), x, y, color, false);
            y += 10;
        }
        y += 6;

        // Live chapter objective.
        if (state.state() == 0) {
            // State 0 shows the packet's note in red instead of a chapter summary and objective.
            g.m_280614_(f_96547_, Component.m_237113_("✖ ").m_7220_(state.note()), x, y, 0xFF7070, false);
        } else if (state.state() != 3) {
            Storyline.Chapter c = def.chapters.get(state.chapter());
            for (FormattedCharSequence line : f_96547_.m_92923_(c.summaryComponent(), w)) {
                // Summary lines stop below gy + HEIGHT - 52, and the objective is clamped to gy +
                // HEIGHT - 42. This keeps both above the button row at gy + HEIGHT - 28.
                if (y > gy + HEIGHT - 52) break;
                g.m_280649_(f_96547_, line, x, y, 0xE8E0D0, false);
                y += 10;
            }
            // While the arc is running and chakra data has arrived, the objective comes from that
            // live data; otherwise the chapter's fixed objective text is used. A null result skips
            // the line.
            Component objective = (state.state() == 2 && ClientChakra.received)
                    ? StoryManager.statusComponent(ClientChakra.DATA) : c.objective.textComponent();
            if (objective != null) {
                g.m_280614_(f_96547_, Lang.tr("story.narutocraft.objective", "Objective: %s", objective), x, Math.min(y + 2, gy + HEIGHT - 42), 0xFFE14D, false);
            }
        } else {
            g.m_280614_(f_96547_, Lang.tr("gui.narutocraft.story.arc_complete", "Arc complete! You are \"%s\".", def.honorComponent()), x, y, 0xD9A6FF, false);
        }

        super.m_88315_(g, mx, my, pt);
    }

    @Override
    public boolean m_7043_() {
        // Returning false keeps the game running behind the screen instead of pausing it in
        // single-player.
        return false;
    }
}
