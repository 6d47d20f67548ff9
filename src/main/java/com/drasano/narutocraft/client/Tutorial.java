/*
 * Drives the Academy tutorial card and one-off chat hints on the client. render finds the first
 * unfinished lesson from the client's advancement progress. When that index moves forward, it
 * shows a "Lesson complete!" card for 2.5 seconds; otherwise it draws the current lesson.
 * lastLesson, doneAt and doneText carry this state between calls. tick runs in the END phase of
 * client ticks, checks chakra, mode, unlocks, loadout and time in the world every 20 player ticks,
 * and hands candidate hints to hint, which shows each id once and saves the shown ids to a text
 * file in the config directory.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.mixin.ClientAdvancementsAccessor;
import com.drasano.narutocraft.network.ClientChakra;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The Leaf Academy tutorial. Each lesson is an Academy advancement; the card
 * shows the first unfinished one, briefly confirms a finished one, and hides
 * once every lesson is done.
 *
 * Situational hints (low chakra, an unused mode, the jutsu wheel, battle mode,
 * the Handbook) are each shown once per install, remembered in a small file
 * in the config directory.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class Tutorial {
    /**
     * Holds only static state and is never instantiated.
     */
    private Tutorial() {}

    /**
     * Pairs an advancement path under the mod namespace with a supplier, so the text, key names
     * included, is built anew on each call instead of once at class load.
     */
    private record Lesson(String advancement, Supplier<Component> text) {}

    /** Resolved at render time: the player's rebound keys show through. */
    private static String keyName(KeyMapping key) {
        // Brackets the string of the component from m_90863_; a key shown as R becomes "[R]".
        return "[" + key.m_90863_().getString() + "]";
    }

    /**
     * Order matters: currentLesson walks this list front to back and the card title numbers
     * lessons by position, so reordering changes which lesson shows first and its number.
     */
    private static final List<Lesson> LESSONS = List.of(
            new Lesson("academy/charge_chakra", () -> Lang.tr("gui.narutocraft.tutorial.charge",
                    "Hold %s to charge your chakra.", keyName(ClientSetup.CHARGE))),
            new Lesson("academy/first_jutsu", () -> Lang.tr("gui.narutocraft.tutorial.cast",
                    "Press %s to cast your jutsu (%s switches it).",
                    keyName(ClientSetup.CAST), keyName(ClientSetup.CYCLE))),
            new Lesson("academy/dash", () -> Lang.tr("gui.narutocraft.tutorial.dash",
                    "Move and press %s to dash.", keyName(ClientSetup.DASH))),
            new Lesson("academy/double_jump", () -> Lang.tr("gui.narutocraft.tutorial.double_jump",
                    "Jump again in mid-air for a chakra double jump.")),
            new Lesson("academy/guard", () -> Lang.tr("gui.narutocraft.tutorial.guard",
                    "Hold %s to guard against an attack.", keyName(ClientSetup.GUARD))),
            new Lesson("academy/loadout", () -> Lang.tr("gui.narutocraft.tutorial.loadout",
                    "Open the Ninja Menu (%s) and put a jutsu in your loadout.", keyName(ClientSetup.MENU))),
            new Lesson("academy/hand_seals", () -> Lang.tr("gui.narutocraft.tutorial.seals",
                    "Weave a jutsu's hand seals on the number pad (see the Shinobi Handbook).")),
            new Lesson("academy/chronicles", () -> Lang.tr("gui.narutocraft.tutorial.chronicles",
                    "Open the Shinobi Chronicles and begin a story chapter.")));

    /**
     * Lesson index seen on the previous render; -1 until a render finds a lesson, so the first
     * index seen never counts as a completion.
     */
    private static int lastLesson = -1;
    /**
     * Wall-clock millis of the last detected completion; starting at 0 keeps the done card hidden
     * because now - 0 is far beyond 2500.
     */
    private static long doneAt;
    /**
     * Text of the most recently completed lesson, shown under the done title.
     */
    private static Component doneText = Component.m_237119_();

    /** Index of the first unfinished lesson, or LESSONS.size() when done. */
    private static int currentLesson(Minecraft mc) {
        // -1 signals no connection; render treats any negative result as "draw nothing".
        ClientPacketListener connection = mc.m_91403_();
        if (connection == null) {
            return -1;
        }
        // Progress map read through the ClientAdvancementsAccessor mixin interface, keyed by the
        // same Advancement objects looked up in the loop.
        Map<Advancement, AdvancementProgress> progress =
                ((ClientAdvancementsAccessor) connection.m_105145_())
                        .narutocraft$progress();
        // Returns the first lesson whose advancement has no progress entry or fails the m_8193_
        // check; with lessons 0 and 1 passing and lesson 2 absent from the map, the result is 2.
        for (int i = 0; i < LESSONS.size(); i++) {
            Advancement adv = connection.m_105145_().m_104396_()
                    .m_139337_(NarutoCraft.id(LESSONS.get(i).advancement()));
            if (adv == null) {
                return -1; // datapack missing: stay silent rather than crash
            }
            AdvancementProgress p = progress.get(adv);
            if (p == null || !p.m_8193_()) {
                return i;
            }
        }
        // Every lesson passed: render may still finish a pending done card, then draws nothing.
        return LESSONS.size();
    }

    public static void render(ForgeGui gui, GuiGraphics g, float partialTick, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        // Skips all work when the option flag f_92062_ is set, there is no player, chakra data has
        // not arrived, or the tutorial setting is off.
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null || !ClientChakra.received
                || !NarutoConfig.CLIENT.tutorial.get()) {
            return;
        }
        ChakraData data = ClientChakra.DATA;
        if (!data.progress().isSetupDone() || DialogueBox.active() || mc.f_91074_.f_19797_ < 60) {
            return; // setup, dialogue, or the first moments of the world own the screen
        }
        // A negative value covers both a missing connection and a missing advancement.
        int lesson = currentLesson(mc);
        if (lesson < 0) {
            return;
        }
        long now = System.currentTimeMillis();
        // A forward move means the previous lesson finished, so its text is captured before
        // lastLesson is overwritten. If several finish at once, only the lesson at lastLesson is
        // named. A backward move only updates lastLesson.
        if (lastLesson >= 0 && lesson > lastLesson) {
            doneText = LESSONS.get(lastLesson).text().get();
            doneAt = now;
        }
        lastLesson = lesson;

        Font font = mc.f_91062_;
        // With the HUD in the top-left corner, the card moves to the top right, 4 px in and 40 px
        // down; width 480 gives x = 480 - 170 - 4 = 306. Otherwise it sits at (4, 4).
        boolean topLeftTaken = NarutoConfig.CLIENT.hudCorner.get() == NarutoConfig.HudCorner.TOP_LEFT;
        int w = 170;
        int x = topLeftTaken ? width - w - 4 : 4;
        int y = topLeftTaken ? 40 : 4;

        // The done card wins for 2500 ms even after the last lesson, so finishing the eighth still
        // shows its confirmation before the card disappears.
        if (now - doneAt < 2500) {
            card(g, font, x, y, w, Lang.tr("gui.narutocraft.tutorial.done", "Lesson complete!").m_130940_(ChatFormatting.GREEN),
                    doneText, 0xFF60C060);
            return;
        }
        // An index equal to the list size means every lesson is done.
        if (lesson >= LESSONS.size()) {
            return;
        }
        // Titles count from one: index 2 shows as 3/8.
        Component title = Lang.tr("gui.narutocraft.tutorial.title", "Academy lesson %s/%s", lesson + 1, LESSONS.size());
        card(g, font, x, y, w, title, LESSONS.get(lesson).text().get(), 0xFFC8A050);
    }

    private static void card(GuiGraphics g, Font font, int x, int y, int w,
                             Component title, Component text, int accent) {
        // Wraps the body to the card width minus 12 px. Each line adds 10 px below a 16 px title
        // band, so three lines give h = 46 and a 50 px panel, never shorter than 24.
        List<FormattedCharSequence> lines = font.m_92923_(text, w - 12);
        int h = 16 + lines.size() * 10;
        Panels.draw(g, Panels.DARK, x, y, w, Math.max(24, h + 4));
        // The accent colour goes to the strip from x+3 to x+5, spanning y+3 to y+h.
        g.m_280509_(x + 3, y + 3, x + 5, y + h, accent);
        g.m_280614_(font, title, x + 8, y + 5, 0xFFD27F, true);
        for (int i = 0; i < lines.size(); i++) {
            // Body lines start at y+16, matching the 16 px counted into h.
            g.m_280649_(font, lines.get(i), x + 8, y + 16 + i * 10, 0xFFFFFF, true);
        }
    }

    // ---- situational nudges (tick-driven so they find the moment, not vice versa) ---------------

    private static final Path HINTS_FILE = FMLPaths.CONFIGDIR.get().resolve("narutocraft-hints.txt");
    /**
     * Ids of hints already shown; null until hint first calls load, so the file is read lazily,
     * once per session.
     */
    private static Set<String> hintsShown;
    /**
     * Player tick of the last shown hint; starting at -1000 keeps the 200-tick gap in hint from
     * blocking the first hint.
     */
    private static int lastHintTick = -1000;

    /**
     * Subscribed through the class annotation; acts only in the END phase, with a player, synced
     * chakra data and f_91080_ null.
     */
    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null || !ClientChakra.received) {
            return;
        }
        // Checks run only when the player's f_19797_ counter is a multiple of 20.
        if (mc.f_91074_.f_19797_ % 20 != 0 || !NarutoConfig.CLIENT.tutorial.get()) {
            return;
        }
        ChakraData data = ClientChakra.DATA;
        if (!data.progress().isSetupDone() || DialogueBox.active()) {
            return;
        }
        // Low chakra: the lesson about charging, told once, when it matters.
        if (data.getMaxChakra() > 0 && data.getChakra() < data.getMaxChakra() * 0.25F && !data.isCharging()) {
            // Fires below a quarter of max while not charging: with max 200, chakra under 50
            // qualifies. The max > 0 guard keeps empty data out.
            hint(mc, "low_chakra", Lang.tr("gui.narutocraft.hint.low_chakra",
                    "Low chakra! Hold %s to charge it.", keyName(ClientSetup.CHARGE)));
        }
        // A mode the player has but hasn't switched on.
        if (data.getPreferredMode() != null && data.getActiveMode() == null) {
            // Fires when a preferred mode exists but none is active.
            hint(mc, "mode", Lang.tr("gui.narutocraft.hint.mode",
                    "You can use %s - press %s to switch it on.",
                    data.getPreferredMode().displayComponent(), keyName(ClientSetup.MODE)));
        }
        // Four or more unlocks: the wheel is how a shinobi carries them.
        if (ClientChakra.unlocked().size() >= 4) {
            hint(mc, "wheel", Lang.tr("gui.narutocraft.hint.wheel",
                    "Hold %s to open the jutsu wheel.", keyName(ClientSetup.CYCLE)));
        }
        // Once anything is in the loadout, point out Battle Mode.
        for (int i = 0; i < 6; i++) {
            // Scans loadout slots 0 to 5; the first filled slot offers the hint, and break stops
            // further calls this tick.
            if (data.progress().slot(i) != null) {
                hint(mc, "battle_mode", Lang.tr("gui.narutocraft.hint.battle",
                        "Press %s for Battle Mode: left click throws shockwave strikes"
                                + " (hold to charge a strong one), the number keys cast your loadout.",
                        keyName(ClientSetup.BATTLE)));
                break;
            }
        }
        // After two minutes in the world, point to the Handbook.
        if (mc.f_91074_.f_19797_ > 2400) {
            hint(mc, "handbook", Lang.tr("gui.narutocraft.hint.handbook",
                    "Lost? The Shinobi Handbook has the whole guide."));
        }
    }

    /**
     * Allows at most one hint per 200 player ticks, so when several qualify in one tick only the
     * first shows and the rest retry on later checks. abs lets a counter that restarted below
     * lastHintTick, say 100 after 5000, still pass. The id is recorded and the whole set rewritten
     * one per line; if the write fails, it is logged and the mark lasts only this session.
     */
    static void hint(Minecraft mc, String id, Component text) {
        if (hintsShown == null) {
            load();
        }
        if (hintsShown.contains(id) || Math.abs(mc.f_91074_.f_19797_ - lastHintTick) < 200) {
            return;
        }
        hintsShown.add(id);
        // The hint goes to chat styled yellow.
        mc.f_91065_.m_93063_(text.m_6881_().m_130940_(ChatFormatting.YELLOW), false);
        try {
            Files.writeString(HINTS_FILE, String.join("\n", hintsShown));
        } catch (IOException e) {
            NarutoCraft.LOGGER.warn("Couldn't save {}", HINTS_FILE, e);
        }
        lastHintTick = mc.f_91074_.f_19797_;
    }

    private static void load() {
        // Starts empty, so a missing or unreadable file lets every hint show again; blank lines
        // are skipped and ids trimmed, matching the newline-joined format hint writes.
        hintsShown = new HashSet<>();
        try {
            if (Files.exists(HINTS_FILE)) {
                for (String line : Files.readAllLines(HINTS_FILE)) {
                    if (!line.isBlank()) {
                        hintsShown.add(line.trim());
                    }
                }
            }
        } catch (IOException e) {
            NarutoCraft.LOGGER.warn("Couldn't read {}", HINTS_FILE, e);
        }
    }
}
