package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.network.DialoguePacket;
import com.drasano.narutocraft.registry.ModSounds;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dialogue scenes sent by the server: this class renders the story box and
 * holds the player in place while it runs.
 *
 * Visuals:
 * - the frame from {@code textures/gui/dialogue.png}
 * - speaker name on a tinted plate
 * - typewriter reveal, wrapped with {@code Font#split}
 * - portrait cut directly from the skin texture
 *
 * Input:
 * - {@link MovementInputUpdateEvent} clears forward and back input each tick
 * - Space completes the current line or advances to the next one, Shift skips
 *   the whole scene
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class DialogueBox {

    /**
     * Drawn with a 256x64 source size, so the box width is capped at 256 to stay inside the sheet.
     */
    private static final ResourceLocation FRAME = NarutoCraft.id("textures/gui/dialogue.png");

    /**
     * The log keeps at most this many lines; play() trims the oldest first.
     */
    private static final int LOG_SIZE = 200;

    /** Lines waiting their turn. The server can send several at once and the box flips through them. */
    private static final Deque<DialoguePacket.Entry> QUEUE = new ArrayDeque<>();

    /** Every line received, newest last, capped at {@link #LOG_SIZE}. */
    private static final List<DialoguePacket.Entry> LOG = new ArrayList<>();

    /** The line currently on screen, or null when no scene is playing. */
    private static DialoguePacket.Entry current;

    /** Characters of the current line revealed so far. */
    private static float shown;
    /** Ticks the current page sat fully revealed; the page advances on its own after a while. */
    private static int heldDone;

    /** Previous-tick key states, so input fires once on the press edge, not while held. */
    private static boolean jumpWasDown;
    private static boolean sneakWasDown;

    private DialogueBox() {
    }

    // ------------------------------------------------------------------
    // Feeding
    // ------------------------------------------------------------------

    /** Queues and logs the packet's lines, and starts playing if nothing is on screen. */
    public static void play(DialoguePacket packet) {
        for (DialoguePacket.Entry e : packet.lines()) {
            QUEUE.addLast(e);
            LOG.add(e);
        }
        // Older lines scroll off.
        while (LOG.size() > LOG_SIZE) {
            LOG.remove(0);
        }
        if (current == null) {
            next();
        }
    }

    /** The full conversation so far, oldest first. */
    public static List<DialoguePacket.Entry> log() {
        return LOG;
    }

    /** True while a scene is on screen. */
    public static boolean active() {
        return current != null;
    }

    private static void next() {
        // Null when the queue is empty, which ends the scene, so every caller must tolerate
        // current becoming null.
        current = QUEUE.pollFirst();
        // Typewriter turned off: show the whole line at once.
        shown = NarutoConfig.CLIENT.typewriterDialogue.get() ? 0f : Integer.MAX_VALUE;
        heldDone = 0;
    }

    /**
     * Counts the UTF-16 chars of the plain string, the same unit the renderer's substring uses.
     * Callers need current to be non-null.
     */
    private static int length() {
        return current.text().getString().length();
    }

    // ------------------------------------------------------------------
    // Input + time
    // ------------------------------------------------------------------

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END || current == null) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // No local player means the world was left, so the scene is dropped instead of carrying
        // over.
        if (mc.f_91074_ == null) {
            reset();
            return;
        }
        // Freeze the scene while the game is paused.
        if (mc.m_91104_()) {
            return;
        }

        // Keys only count while no screen is open.
        boolean jumpDown = mc.f_91066_.f_92089_.m_90857_() && mc.f_91080_ == null;
        boolean sneakDown = mc.f_91066_.f_92090_.m_90857_() && mc.f_91080_ == null;
        // Only the press edge counts, so holding Space advances one page rather than one per tick.
        boolean jumpPress = jumpDown && !jumpWasDown;
        boolean sneakPress = sneakDown && !sneakWasDown;
        jumpWasDown = jumpDown;
        sneakWasDown = sneakDown;

        // Shift ends the whole scene at once: the queue is emptied as well as the current line.
        if (sneakPress) {
            QUEUE.clear();
            current = null;
            return;
        }

        int len = length();
        // At 1.6 chars per tick, a 40-char line takes 25 ticks to type out.
        if (shown < len) {
            int before = (int) shown;
            // Space snaps the line to its end.
            shown = jumpPress ? len : shown + 1.6f;
            // A soft blip every third character while the line is typing.
            if (((int) shown) / 3 != before / 3 && shown < len) {
                // Pitch is randomised between 0.9 and 1.1 so repeated blips do not sound
                // identical.
                mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(
                        ModSounds.UI_STORY_BLIP.get(), 0.9f + mc.f_91074_.m_217043_().m_188501_() * 0.2f, 0.35f));
            }
            // A typing tick never advances the page, so a Space press that finishes the line does
            // not also skip it.
            return;
        }

        heldDone++;
        // Space flips the page once the line is read; otherwise it flips after a delay.
        if (jumpPress || heldDone > 40 + len) {
            next(); // queue empty -> current becomes null -> scene ends
        }
    }

    /** Clears forward and back movement input while a scene is playing. */
    @SubscribeEvent
    public static void movement(MovementInputUpdateEvent event) {
        if (current == null) {
            return;
        }
        // Only the forward and back flags are cleared; the other movement input still passes
        // through.
        event.getInput().f_108568_ = false;
        event.getInput().f_108569_ = false;
        event.getInput().f_108567_ = 0f;
    }

    // ------------------------------------------------------------------
    // Rendering
    // ------------------------------------------------------------------

    public static void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int width, int height) {
        if (current == null) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_) {
            return; // F1: GUI hidden
        }
        Font font = mc.f_91062_;

        // The box is 20 px narrower than the screen on small windows, leaving a 10 px margin on
        // each side.
        int w = Math.min(256, width - 20);
        int h = 64;
        int x = (width - w) / 2;
        // The box sits 64 px above the bottom edge so the hotbar stays visible.
        int y = height - 64 - h;

        // Frame
        graphics.m_280411_(FRAME, x, y, w, h, 0, 0, w, h, 256, 64);

        boolean portrait = !current.portrait().isEmpty();
        if (portrait) {
            face(mc, graphics, current.portrait(), x + 8, y + 8, 48);
        }

        // The text starts past the 48 px portrait and its 8 px inset when there is a face.
        int tx = portrait ? x + 64 : x + 10;
        int tw = x + w - 10 - tx;
        int ty = y + 8;

        // Speaker chip
        if (!current.speaker().getString().isEmpty()) {
            int nw = font.m_92852_(current.speaker()) + 8;
            graphics.m_280509_(tx - 2, ty - 2, tx - 2 + nw, ty + 9, 0xC0402818);
            graphics.m_280614_(font, current.speaker(), tx + 2, ty, 0xFFD27F, true);
            ty += 13;
        }

        // Body: reveal by character count, wrap by pixels
        String full = current.text().getString();
        // shown can be MAX_VALUE or beyond the length, so it is clamped before the substring.
        String visible = full.substring(0, Math.min(full.length(), (int) shown));
        // Narrator text (no speaker) is grey and italic
        boolean narrator = current.speaker().getString().isEmpty();
        int color = narrator ? 0xC8C8C8 : 0xFFFFFF;
        List<FormattedCharSequence> lines = font.m_92923_(
                FormattedText.m_130762_(visible, narrator ? Style.f_131099_.m_131155_(true) : Style.f_131099_), tw);
        // Only 4 wrapped lines fit in the 64 px box; any further text is cut off.
        for (int i = 0; i < Math.min(4, lines.size()); i++) {
            graphics.m_280649_(font, lines.get(i), tx, ty + i * 10, color, true);
        }

        // Advance cue blinks once the page is read
        if (shown >= full.length()) {
            // Toggles every 10 ticks of the player's age, so the cue blinks once a second.
            boolean blink = (mc.f_91074_.f_19797_ / 10) % 2 == 0;
            if (blink) {
                graphics.m_280056_(font, "\u25BC", x + w - 14, y + h - 12, 0xFFD27F, false);
            }
        }

        // Controls hint, plus the number of queued lines.
        String hint = Lang.str("gui.narutocraft.dialogue.hint", "Space: next \u00b7 Shift: skip")
                + (QUEUE.isEmpty() ? "" : "  (" + QUEUE.size() + ")");
        graphics.m_280056_(font, hint, x + w - font.m_92895_(hint) - 8, y + h + 2, 0x909090, true);
    }

    /**
     * Cut a face straight out of the 64x64 skin sheet: face front (8,8) plus the hat overlay (40,8), 8x8 px each.
     */
    static void face(Minecraft mc, GuiGraphics graphics, String portrait, int x, int y, int size) {
        // "player" shows the local player's own skin; any other key goes to ShinobiRenderer.
        ResourceLocation skin = portrait.equals("player") && mc.f_91074_ != null
                ? mc.f_91074_.m_108560_()
                : ShinobiRenderer.texture(portrait);
        graphics.m_280509_(x - 1, y - 1, x + size + 1, y + size + 1, 0xFF201810);
        RenderSystem.enableBlend();
        graphics.m_280411_(skin, x, y, size, size, 8, 8, 8, 8, 64, 64);
        // The hat layer is drawn over the face with blending on, so its transparent pixels let the
        // face show through.
        graphics.m_280411_(skin, x, y, size, size, 40, 8, 8, 8, 64, 64);
    }

    /** Drop any scene state. */
    static void reset() {
        QUEUE.clear();
        current = null;
    }
}
