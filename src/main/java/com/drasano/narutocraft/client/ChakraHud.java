/*
 * Draws the mod's client HUD each frame from the synced chakra data in ClientChakra.DATA, together
 * with the configuration in NarutoConfig.CLIENT. render is the entry point. It returns early when
 * the GUI is hidden, when the player or level is missing, when no data has arrived yet, or when
 * the player check fails. Otherwise it draws the corner block, the loadout bar, the objectives
 * tracker and the battle overlays, in that order. The helpers share the static alpha field, so a
 * chat fade set by render dims the corner block and is reset to 255 before the later overlays.
 * lastMode/modeSince drive the mode timer, and lastTracker/trackerChangedAt drive the tracker's
 * fold-back.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.JinchurikiForm;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.jutsu.HandSeals;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.ModeHandler;
import com.drasano.narutocraft.network.ClientChakra;
import com.drasano.narutocraft.story.StoryManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.client.gui.overlay.ForgeGui;

import org.joml.Matrix4f;

/**
 * The chakra HUD: the main block at the configurable corner, the jutsu
 * loadout bar beside the hotbar, the objectives tracker and the battle-mode
 * overlays.
 */
public final class ChakraHud {

    private ChakraHud() {
    }

    /**
     * Each texture resolves through tex, under textures/gui in the narutocraft namespace.
     */
    private static final ResourceLocation FRAME = tex("hud/chakra_frame.png");
    private static final ResourceLocation FILL = tex("hud/chakra_fill.png");
    private static final ResourceLocation SHIMMER = tex("hud/shimmer.png");
    private static final ResourceLocation ICONS = tex("hud/icons.png");

    private static ResourceLocation tex(String path) {
        return new ResourceLocation("narutocraft", "textures/gui/" + path);
    }

    /**
     * Nominal size of the corner block in unscaled GUI units, used both for corner placement and
     * for positioning the numeric read and the seal line.
     */
    static final int W = 150;
    static final int H = 66;

    /**
     * Read by tracker. When true, the tracker folds to a tab except during the five seconds after
     * its content changes. Nothing in this class writes it.
     */
    static boolean trackerCollapsed;
    /** Content of the last seen tracker, and when it last changed. */
    private static String lastTracker = "";
    /**
     * Wall-clock millis of the last change to lastTracker. It starts at 0, so the first content
     * seen counts as a change.
     */
    private static long trackerChangedAt;
    /** Last mode seen on the client and when it changed (for the timer). */
    private static Mode lastMode;
    /**
     * Wall-clock millis when lastMode last changed. mainBlock subtracts it from the current time
     * to get the mode timer's seconds.
     */
    private static long modeSince;
    /** Time of the last chat activity; drives the chat-corner fade. */
    static long lastChatAt;

    /**
     * Fade level from 0 to 255 shared by withAlpha, icon, pie and mainBlock. Drawing code
     * multiplies it into colours and shader alpha, so whoever draws must set it first.
     */
    private static int alpha = 255;

    /**
     * Returns the formatting's colour value, or the fallback when the formatting is null or its
     * colour call returns null.
     */
    private static int color(ChatFormatting formatting, int fallback) {
        return formatting != null && formatting.m_126665_() != null ? formatting.m_126665_() : fallback;
    }

    /** On-screen colour for a mode. */
    public static int modeColor(Mode mode) {
        // A null mode means no mode is active, and the chakra fill falls back to this default
        // blue.
        if (mode == null) {
            return 0x3A9BFF;
        }
        // The switch expression has no default, so it must cover every Mode constant; a new
        // constant will not compile until it gets a colour here.
        return switch (mode) {
            case SHARINGAN -> 0xE03030;
            case BYAKUGAN -> 0xD8CCFF;
            case RINNEGAN -> 0xA070E0;
            case SAGE -> 0xF0A030;
            case EIGHT_GATES -> 0x60E080;
            case BEAST_CLOAK -> 0xE8691E;
        };
    }

    /** Fold the chat-fade alpha into a 0xRRGGBB colour. */
    private static int withAlpha(int rgb) {
        // Alpha is clamped to at least 8 and any alpha bits in the argument are masked off.
        // Example: alpha 90 with 0x9FD8FF gives 0x5A9FD8FF.
        return (Math.max(8, alpha) << 24) | (rgb & 0xFFFFFF);
    }

    public static void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null || mc.f_91073_ == null
                || !ClientChakra.received || mc.f_91074_.m_5833_()) {
            return;
        }

        ChakraData data = ClientChakra.DATA;

        NarutoConfig.HudCorner corner = NarutoConfig.CLIENT.hudCorner.get();
        boolean atLeft = corner == NarutoConfig.HudCorner.TOP_LEFT || corner == NarutoConfig.HudCorner.BOTTOM_LEFT;
        boolean atBottom = corner == NarutoConfig.HudCorner.BOTTOM_LEFT
                || corner == NarutoConfig.HudCorner.BOTTOM_RIGHT;

        // Compared by reference, so switching to another mode or back to none restarts the timer.
        if (data.getActiveMode() != lastMode) {
            lastMode = data.getActiveMode();
            modeSince = System.currentTimeMillis();
        }

        // Chat fade-back, bottom-left only - the corner the chat window uses.
        // Open chat: the main block is hidden. Within ten seconds of the last
        // chat activity: dimmed.
        boolean chatCorner = atLeft && atBottom;
        boolean chatOpen = mc.f_91080_ instanceof ChatScreen;
        // Example: bottom-left corner, chat closed, last chat activity 4 s ago gives alpha 90. Any
        // other corner always gets 255.
        if (chatCorner && chatOpen) {
            alpha = 0;
        } else if (chatCorner && System.currentTimeMillis() - lastChatAt < 10_000L) {
            alpha = 90;
        } else {
            alpha = 255;
        }

        // At alpha 0 the block is skipped entirely rather than drawn invisibly.
        if (alpha > 0) {
            cornerBlock(mc, graphics, data, screenWidth, screenHeight);
        }
        // Reset before the remaining overlays so their text, icons and pie wedges are not dimmed
        // by the chat fade.
        alpha = 255;

        loadout(mc, graphics, data, screenWidth, screenHeight);
        // The tracker goes to the left side only when the block sits top-right, keeping the two
        // from overlapping; otherwise it goes top-right.
        tracker(mc, graphics, data, screenWidth, corner == NarutoConfig.HudCorner.TOP_RIGHT);
        battle(mc, graphics, screenWidth, screenHeight, partialTick);
    }

    /** The config screen's preview: the corner block where the current settings put it on a screen of this size. */
    public static void preview(GuiGraphics graphics, int screenWidth, int screenHeight) {
        // Forces full opacity so a chat-fade value left over from the last frame cannot dim the
        // preview.
        alpha = 255;
        cornerBlock(Minecraft.m_91087_(), graphics, ClientChakra.DATA, screenWidth, screenHeight);
    }

    private static void cornerBlock(Minecraft mc, GuiGraphics graphics, ChakraData data, int screenWidth, int screenHeight) {
        NarutoConfig.HudCorner corner = NarutoConfig.CLIENT.hudCorner.get();
        float scale = NarutoConfig.CLIENT.hudScale.get().floatValue();
        int offsetX = NarutoConfig.CLIENT.hudOffsetX.get();
        int offsetY = NarutoConfig.CLIENT.hudOffsetY.get();
        boolean atLeft = corner == NarutoConfig.HudCorner.TOP_LEFT || corner == NarutoConfig.HudCorner.BOTTOM_LEFT;
        boolean atBottom = corner == NarutoConfig.HudCorner.BOTTOM_LEFT
                || corner == NarutoConfig.HudCorner.BOTTOM_RIGHT;
        // Positions are computed in scaled units because the block is drawn inside a scaled pose.
        // Example: width 480 at scale 1.5 gives sw 320, so a right corner with offset 4 puts x at
        // 320-150-4 = 166.
        int sw = (int) (screenWidth / scale);
        int sh = (int) (screenHeight / scale);
        int x = atLeft ? offsetX : sw - W - offsetX;
        int y = atBottom ? sh - H - offsetY : offsetY;

        // If the block would overlap the hotbar horizontally, lift it above.
        boolean sideSafe = atLeft ? x + W <= sw / 2 - 95 : x >= sw / 2 + 95;
        if (atBottom && !sideSafe) {
            // Lifting by 54 clears the hotbar and the rows above it when the block would collide
            // with them.
            y -= 54;
        }

        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_85841_(scale, scale, 1f);
        RenderSystem.enableBlend();
        // The shader colour multiplies every texture in mainBlock by the fade. It is restored
        // right after so later draws are unaffected.
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha / 255f);
        mainBlock(mc, graphics, data, x, y, atBottom);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        graphics.m_280168_().m_85849_();
    }

    // --- battle mode -----------------------------------------------------------

    private static void battle(Minecraft mc, GuiGraphics g, int sw, int sh, float partialTick) {
        // Every battle overlay is gated on battle mode.
        if (!ClientState.battleMode) {
            return;
        }
        Font font = mc.f_91062_;
        int cx = sw / 2;
        int cy = sh / 2;

        // Combo popup: pops on each hit and fades out.
        if (BattleInput.combo > 0 && BattleInput.comboAge <= 30) {
            // Age includes the partial tick so the animation moves smoothly between ticks. pop
            // falls linearly from 1.6 at age 0 to 1.0 at age 4. fade stays full until age 22 and
            // then drops to 0 at age 30; age 26 gives 127.
            float age = BattleInput.comboAge + partialTick;
            float pop = 1.0F + 0.6F * Math.max(0F, 1F - age / 4F);
            int fade = (int) (255 * Math.min(1F, (30F - age) / 8F));
            // Near-transparent frames are skipped entirely.
            if (fade > 8) {
                String n = String.valueOf(BattleInput.combo);
                g.m_280168_().m_85836_();
                // Translating before scaling makes the number grow from its own top-left corner
                // instead of drifting from the screen origin.
                g.m_280168_().m_252880_(cx + 14, cy - 18, 0);
                g.m_280168_().m_85841_(1.8F * pop, 1.8F * pop, 1F);
                g.m_280056_(font, n, 0, 0, (fade << 24) | 0xFFD040, true);
                g.m_280168_().m_85849_();
                // The HIT label starts after the scaled width of the number, so it tracks the pop
                // size.
                g.m_280056_(font, Lang.tr("gui.narutocraft.combo", "HIT").getString(),
                        cx + 16 + (int) (font.m_92895_(n) * 1.8F * pop), cy - 13,
                        (fade << 24) | 0xFFFFFF, true);
            }
        }

        // Charge bar below the reticle; changes colour when full.
        if (BattleInput.chargeTicks > 0) {
            // Full after 20 ticks of charge. At full, the bar turns from orange to pale yellow.
            float k = Math.min(1F, BattleInput.chargeTicks / 20F);
            int w = 40;
            int x = cx - w / 2;
            int y = cy + 12;
            // The dark backing extends one pixel past the bar on each side.
            g.m_280509_(x - 1, y - 1, x + w + 1, y + 4, 0xA0000000);
            g.m_280509_(x, y, x + (int) (w * k), y + 3, k >= 1F ? 0xFFFFE070 : 0xFFFF9030);
        }

        // Strong-attack flare above the reticle.
        if (BattleInput.strongAge < 14) {
            // Fades linearly over 14 ticks; for example, strongAge 7 gives 127.
            int fade = (int) (255 * (1F - BattleInput.strongAge / 14F));
            String t = Lang.tr("gui.narutocraft.strong_strike", "STRONG!").getString();
            g.m_280168_().m_85836_();
            // Shifting left by one unscaled width centres the text, because at scale 2 its drawn
            // width is twice that.
            g.m_280168_().m_252880_(cx - font.m_92895_(t), cy - 30, 0);
            g.m_280168_().m_85841_(2F, 2F, 1F);
            // Alpha is floored at 9 for the last frames.
            g.m_280056_(font, t, 0, 0, (Math.max(9, fade) << 24) | 0xFF6030, true);
            g.m_280168_().m_85849_();
        }
    }

    // --- the main block --------------------------------------------------------

    private static void mainBlock(Minecraft mc, GuiGraphics g, ChakraData data,
                                  int x, int y, boolean atBottom) {
        Font font = mc.f_91062_;
        long now = System.currentTimeMillis();

        // Row one: crest, clan, rank.
        NinjaRank rank = data.getRank();
        if (data.getClan() != null) {
            // The crest texture is picked by the clan constant's lowercased name and drawn 16x16.
            g.m_280163_(tex("crest/" + data.getClan().name().toLowerCase(Locale.ROOT) + ".png"),
                    x, y, 0, 0, 16, 16, 16, 16);
        }
        // Text shifts 19 px right to clear the crest, and starts flush when there is no clan.
        int tx = x + (data.getClan() != null ? 19 : 0);
        String clan = data.getClan() != null ? data.getClan().localName() : "";
        if (!clan.isEmpty()) {
            g.m_280056_(font, clan, tx, y, withAlpha(color(data.getClan().color, 0xFFFFFF)), true);
        }
        // Rank name in its colour on a dark plate.
        int bx = tx + font.m_92895_(clan) + (clan.isEmpty() ? 0 : 4);
        String rankName = rank.localName();
        // The plate's alpha is capped at 176 but still follows the chat fade.
        g.m_280509_(bx - 1, y - 1, bx + font.m_92895_(rankName) + 2, y + 9, (Math.min(alpha, 176) << 24) | 0x203040);
        g.m_280056_(font, rankName, bx + 1, y, withAlpha(rankColor(rank)), true);

        // Row two: nature + jinchuriki.
        String second = data.getNature() != null ? data.getNature().localName() : "";
        if (data.getBeast() != null) {
            // The nature and jinchuriki parts are joined with a dot only when both exist.
            second += (second.isEmpty() ? "" : " · ")
                    + Lang.str("gui.narutocraft.hud.jinchuriki", "%s jinchuriki", data.getBeast().localName());
        }
        g.m_280056_(font, second, tx, y + 9, withAlpha(data.getNature() != null
                ? color(data.getNature().color, 0xCCCCCC) : 0xCCCCCC), true);

        int by = y + 19;
        // A non-positive maximum yields 0 instead of dividing, and the ratio is clamped to 0..1.
        float ratio = data.getMaxChakra() <= 0 ? 0
                : Mth.m_14036_(data.getChakra() / data.getMaxChakra(), 0.0F, 1.0F);

        // Frame.
        g.m_280163_(FRAME, x, by, 0, 0, 110, 12, 110, 12);

        // Fill: tinted by the active mode, flashing while charging.
        int tint = data.isCharging() && (mc.f_91074_.f_19797_ / 4) % 2 == 0
                ? 0x9FD8FF : modeColor(data.getActiveMode());
        // The frame is 110 wide with a 3 px border, leaving 104 px of fill.
        int fw = (int) (104 * ratio);
        if (fw > 0) {
            // The tint is split into 0..1 channels for the shader colour, keeping the fade alpha.
            RenderSystem.setShaderColor((tint >> 16 & 255) / 255f, (tint >> 8 & 255) / 255f,
                    (tint & 255) / 255f, alpha / 255f);
            g.m_280163_(FILL, x + 3, by + 3, 0, 0, fw, 6, 104, 6);
            RenderSystem.setShaderColor(1f, 1f, 1f, alpha / 255f);

            // Shimmer sweeping left to right across the fill.
            int sx = (int) ((now / 12) % 180) - 24;
            int s0 = Math.max(0, sx);
            int s1 = Math.min(fw, sx + 24);
            if (s1 > s0) {
                g.m_280163_(SHIMMER, x + 3 + s0, by + 3, s0 - sx, 0, s1 - s0, 6, 24, 6);
            }
        }

        // Below 20%: a pulsing red overlay.
        if (ratio < 0.2F && (now / 400) % 2 == 0) {
            g.m_280509_(x + 1, by + 1, x + 109, by + 11, (Math.min(alpha, 80) << 24) | 0xFF3030);
        }

        // Numeric read, outside the frame.
        g.m_280056_(font, (int) data.getChakra() + "/" + (int) data.getMaxChakra(),
                x + W - 37, by + 2, withAlpha(0x9FD8FF), true);

        // Jutsu charge bar, under the frame.
        int charge = data.getJutsuCharge();
        // A negative charge means no jutsu is charging. A charge of 40 fills the bar and turns it
        // white.
        if (charge >= 0) {
            float c = Math.min(1F, charge / 40F);
            g.m_280509_(x + 3, by + 12, x + 3 + (int) (104 * c), by + 14, withAlpha(c >= 1F ? 0xFFFFFF : 0x9FD8FF));
        }

        // Row three: active mode with its timer, or the preferred mode dimmed when off.
        int my = by + 16;
        Mode active = data.getActiveMode();
        // The bracketed prefix shows the current key bound to the mode toggle.
        String modeKey = "[" + ClientSetup.MODE.m_90863_().getString() + "] ";
        if (active != null) {
            // Sharingan, Eight Gates and the beast cloak (when a beast is set) get special names;
            // every other mode uses its own localized name.
            String name = active == Mode.SHARINGAN ? ModeHandler.sharinganName(data)
                    : active == Mode.EIGHT_GATES
                    ? Lang.str("gui.narutocraft.hud.gates", "Eight Gates: %s/8", data.getGates())
                    : active == Mode.BEAST_CLOAK && data.getBeast() != null
                    ? JinchurikiForm.name(data.getBeast(), data.getBeastForm()).getString()
                    : active.localName();
            // Example: 75 s elapsed shows "1:15". Sage instead shows the time left from 60,
            // clamped at 0 once it is exceeded.
            int secs = (int) ((now - modeSince) / 1000L);
            String timer = active == Mode.SAGE
                    ? Math.max(0, 60 - secs) + "s"            // Sage counts down from 60s
                    : (secs / 60) + ":" + String.format(Locale.ROOT, "%02d", secs % 60);
            // A 4x4 swatch in the mode's colour sits left of the text.
            g.m_280509_(x + 1, my + 2, x + 5, my + 6, withAlpha(modeColor(active)));
            g.m_280056_(font, modeKey + name + "  " + timer, x + 8, my, withAlpha(0xFFB347), true);
        } else if (data.getPreferredMode() != null) {
            // With no active mode, the preferred one is shown grey and marked as off.
            g.m_280056_(font, modeKey
                    + Lang.str("gui.narutocraft.hud.mode_off", "%s (off)", data.getPreferredMode().localName()),
                    x + 8, my, withAlpha(0x888888), true);
        }

        // Row four: ability icons. Dash shows its cooldown as a pie; the
        // others dim while unavailable.
        int iy = my + 10;
        // The dash icon is lit only with no cooldown left. The pie darkens dash/30 of it, capped
        // at a full circle from 30 ticks up.
        int dash = ClientChakra.dashTicksLeft();
        icon(g, 0, x, iy, dash == 0);
        if (dash > 0) {
            pie(g, x + 8, iy + 8, 7F, Math.min(1F, dash / 30F), 0x90000000);
        }
        icon(g, 1, x + 18, iy, !data.isDoubleJumpUsed() || mc.f_91074_.m_20096_());
        icon(g, 2, x + 36, iy, data.isGuarding());
        int combo = ClientChakra.combo();
        icon(g, 3, x + 54, iy, combo > 0);
        if (combo > 0) {
            g.m_280056_(font, "x" + combo, x + 66, iy + 8, withAlpha(combo >= 2 ? 0xFFD040 : 0xFFFFFF), true);
        }
        // Locale.ROOT grouping gives output like 12,345.
        String ryo = Lang.str("gui.narutocraft.hud.ryo", "Ryō %s",
                NumberFormat.getIntegerInstance(Locale.ROOT).format(data.getRyo()));
        g.m_280056_(font, ryo, x + 80, iy + 4, withAlpha(0xF2D25A), true);

        // Row five: selected jutsu - icon, key hints, name, cost, status.
        Jutsu selected = data.getSelected();
        // A locked selection falls back to the first unlocked jutsu. With none unlocked, the
        // method returns here, so row five and the seal line are both skipped.
        if (!selected.unlockedFor(data)) {
            List<Jutsu> unlocked = ClientChakra.unlocked();
            if (unlocked.isEmpty()) {
                return;
            }
            selected = unlocked.get(0);
        }
        // The cooldown is compared in game ticks. Status priority is cooldown, then required mode,
        // then chakra, then ready.
        long remaining = data.getCooldownUntil(selected) - mc.f_91073_.m_46467_();
        String status;
        int statusColor;
        if (remaining > 0) {
            // Integer division plus one: 30 ticks left shows 2s, and 1 tick shows 1s.
            status = Lang.str("gui.narutocraft.hud.seconds", "%ss", remaining / 20 + 1);
            statusColor = 0xFF6060;
        } else if (selected.mode != null && active != selected.mode) {
            status = Lang.str("gui.narutocraft.hud.needs_mode", "needs %s", selected.mode.localName());
            statusColor = 0xFFAA40;
        } else if (data.getChakra() < selected.chakraCost) {
            status = Lang.str("gui.narutocraft.hud.low_chakra", "low chakra");
            statusColor = 0xFFAA40;
        } else {
            status = Lang.str("gui.narutocraft.hud.ready", "ready");
            statusColor = 0x60FF60;
        }

        int jy = iy + 19;
        g.m_280163_(JutsuWheelScreen.icon(selected), x, jy - 1, 0, 0, 10, 10, 10, 10);
        String label = "[" + ClientSetup.CYCLE.m_90863_().getString() + "] "
                + selected.localName() + " (" + (int) selected.chakraCost + ")";
        g.m_280056_(font, label, x + 13, jy, withAlpha(0xFFFFFF), true);
        // The cast-key status sits 6 px after the measured label width.
        g.m_280056_(font, "[" + ClientSetup.CAST.m_90863_().getString() + "] " + status,
                x + 13 + font.m_92895_(label) + 6, jy, withAlpha(statusColor), true);
        // Entered seals are joined by dots and drawn above the block when it is at the bottom, and
        // below it otherwise.
        if (!ClientState.seals().isEmpty()) {
            StringBuilder seq = new StringBuilder();
            for (HandSeals.Seal seal : ClientState.seals()) {
                if (seq.length() > 0) {
                    seq.append(" · ");
                }
                seq.append(NinjaMenuScreen.sealName(seal).getString());
            }
            g.m_280056_(font, seq.toString(), x, atBottom ? y - 11 : y + H + 2, withAlpha(0xFFE14D), true);
        }
    }

    /**
     * The colour depends on declaration order: the first four ranks get distinct colours, and any
     * later rank gets gold, so reordering NinjaRank changes them.
     */
    private static int rankColor(NinjaRank rank) {
        return switch (rank.ordinal()) {
            case 0 -> 0xBBBBBB;
            case 1 -> 0x7FD07F;
            case 2 -> 0x6FB0FF;
            case 3 -> 0xD08FFF;
            default -> 0xFFD040;
        };
    }

    private static void icon(GuiGraphics g, int index, int x, int y, boolean lit) {
        // Unlit icons are drawn at 35% brightness. The sheet is 80x16, holding five 16 px cells,
        // and index picks the column.
        float level = lit ? 1f : 0.35f;
        RenderSystem.setShaderColor(level, level, level, alpha / 255f);
        g.m_280163_(ICONS, x, y, index * 16, 0, 16, 16, 80, 16);
        // The reset keeps the fade alpha so the icons that follow stay dimmed consistently.
        RenderSystem.setShaderColor(1f, 1f, 1f, alpha / 255f);
    }

    // --- the jutsu loadout bar ---------------------------------------------------

    private static void loadout(Minecraft mc, GuiGraphics g, ChakraData data,
                                int screenWidth, int screenHeight) {
        final int count = 6;
        final int size = 20;
        NarutoConfig.LoadoutBar placeMode = NarutoConfig.CLIENT.loadoutBar.get();
        // HIDDEN always suppresses the bar; BATTLE_ONLY suppresses it outside battle mode.
        if (placeMode == NarutoConfig.LoadoutBar.HIDDEN
                || (placeMode == NarutoConfig.LoadoutBar.BATTLE_ONLY && !ClientState.battleMode)) {
            return;
        }

        // The hotbar's half-width is 91. rightX starts 8 px past it, and leftX ends the bar 30 px
        // before it.
        int rightX = screenWidth / 2 + 91 + 8;
        int leftX = screenWidth / 2 - 91 - 30 - count * size;
        int y = screenHeight - 22;
        int x;
        switch (placeMode) {
            case RIGHT -> x = rightX;
            case LEFT -> x = leftX;
            case ABOVE -> {
                x = screenWidth / 2 + 91 - count * size;
                y = screenHeight - 74;
            }
            // Example: width 320 gives rightX 259, which overflows past 318; the tighter 253
            // overflows too; leftX is -81, which is under 2, so the bar goes above the hotbar at x
            // 131.
            default -> {   // right of the hotbar, then tighter, then left, then above.
                x = rightX;
                if (x + count * size > screenWidth - 2) {
                    x = screenWidth / 2 + 91 + 2;
                }
                if (x + count * size > screenWidth - 2) {
                    x = leftX;
                }
                if (x < 2) {
                    x = screenWidth / 2 + 91 - count * size;
                    y = screenHeight - 74;
                }
            }
        }

        boolean battle = ClientState.battleMode;
        long now = mc.f_91073_.m_46467_();

        for (int i = 0; i < count; i++) {
            int sx = x + i * size;
            // A slot may be empty, and then only its frame is drawn.
            Jutsu j = data.progress().slot(i);

            // Slot frame and dark fill.
            g.m_280509_(sx, y, sx + size - 1, y + size - 1, battle ? 0xC0F57C00 : 0x90101018);
            g.m_280509_(sx + 1, y + 1, sx + size - 2, y + size - 2, 0xC0181820);

            if (j != null) {
                g.m_280163_(JutsuWheelScreen.icon(j), sx + 1, y + 1, 0, 0, 17, 17, 17, 17);

                long left = data.getCooldownUntil(j) - now;
                if (left > 0) {
                    // The pie's share is ticks left over the jutsu's cooldown, with max(1)
                    // guarding a zero cooldown. The seconds round the same way as the corner
                    // block.
                    pie(g, sx + 9, y + 9, 9F, Math.min(1F, left / (float) Math.max(1, j.cooldownTicks)), 0xB0000000);
                    String s = String.valueOf(left / 20 + 1);
                    g.m_280056_(mc.f_91062_, s, sx + 10 - mc.f_91062_.m_92895_(s) / 2, y + 6, 0xFFFFFF, true);
                } else if (data.getChakra() < j.chakraCost) {
                    // A blue wash marks jutsu the current chakra cannot pay for.
                    g.m_280509_(sx + 1, y + 1, sx + size - 2, y + size - 2, 0x602040A0);
                }

                // Hotbar key labels in battle mode.
                if (battle) {
                    g.m_280168_().m_85836_();
                    // Raising z by 200 draws the hotbar key labels over the icons. Slot i uses
                    // hotbar key i.
                    g.m_280168_().m_252880_(0, 0, 200);
                    g.m_280056_(mc.f_91062_, mc.f_91066_.f_92056_[i].m_90863_().getString(),
                            sx + 1, y + 1, 0xFFE0A0, true);
                    g.m_280168_().m_85849_();
                }
            }
        }
    }

    // --- helpers -----------------------------------------------------------------

    /** Draws a filled pie wedge covering {@code fraction} of a circle, ending at twelve o'clock. */
    static void pie(GuiGraphics g, float cx, float cy, float r, float fraction, int argb) {
        // A zero or negative fraction draws nothing.
        if (fraction <= 0) {
            return;
        }
        Matrix4f m = g.m_280168_().m_85850_().m_252922_();
        // The colour's own alpha is multiplied by the shared fade.
        float ca = ((argb >>> 24) & 255) / 255f * (alpha / 255f);
        float cr = ((argb >> 16) & 255) / 255f;
        float cg = ((argb >> 8) & 255) / 255f;
        float cb = (argb & 255) / 255f;
        RenderSystem.enableBlend();
        RenderSystem.setShader(GameRenderer::m_172811_);
        BufferBuilder buf = Tesselator.m_85913_().m_85915_();
        // A triangle fan whose centre vertex is emitted first, followed by the rim points.
        buf.m_166779_(VertexFormat.Mode.TRIANGLE_FAN, DefaultVertexFormat.f_85815_);
        buf.m_252986_(m, cx, cy, 0).m_85950_(cr, cg, cb, ca).m_5752_();
        // Up to 32 segments for a full circle, and never fewer than 2.
        int steps = Math.max(2, (int) (32 * fraction));
        for (int k = steps; k >= 0; k--) {
            // k = steps gives the start angle and k = 0 lands on twelve o'clock. Example: fraction
            // 0.25 starts at π, the left side, and sweeps to the top, filling the top-left
            // quarter.
            double ang = -Math.PI / 2 + 2 * Math.PI * (1.0F - fraction * k / steps);
            buf.m_252986_(m, cx + (float) Math.cos(ang) * r, cy + (float) Math.sin(ang) * r, 0)
                    .m_85950_(cr, cg, cb, ca).m_5752_();
        }
        // Ends the buffer and draws the fan immediately.
        Tesselator.m_85913_().m_85914_();
    }

    private static void tracker(Minecraft mc, GuiGraphics g, ChakraData data, int screenWidth, boolean atLeft) {
        Font font = mc.f_91062_;

        // The live mission and the current story beat.
        String title = null;
        String line = null;
        String title2 = null;
        String line2 = null;
        // Mission and story each add a title row and a text row.
        if (data.getMission() != null) {
            title = Lang.str("gui.narutocraft.hud.mission", "Mission (%s)", data.getMission().giver);
            line = data.getMission().statusComponent().getString();
        }
        String story = StoryManager.statusLine(data);
        if (story != null) {
            title2 = Lang.tr("gui.narutocraft.hud.story", "Story: %s",
                    StoryManager.activeChapter(data).titleComponent()).getString();
            line2 = story;
        }
        // Without a mission or a story, nothing is drawn.
        if (title == null && title2 == null) {
            return;
        }

        // When collapsed, the tracker still shows in full for five seconds
        // after its content changes, then folds back to a tab.
        String key = title + line + title2 + line2;
        long now = System.currentTimeMillis();
        if (!key.equals(lastTracker)) {
            lastTracker = key;
            trackerChangedAt = now;
        }
        boolean expanded = !trackerCollapsed || now - trackerChangedAt < 5_000L;

        int w = 0;
        for (String s : new String[]{title, line, title2, line2}) {
            if (s != null) {
                w = Math.max(w, font.m_92895_(s));
            }
        }
        // Width is the widest string capped at 220, plus 8 padding.
        w = Math.min(w, 220) + 8;
        int x = atLeft ? 4 : screenWidth - w - 4;
        int y = 4;

        // Folded, only a small Objectives tab is drawn, on the same side.
        if (!expanded) {
            String tab = Lang.str("gui.narutocraft.hud.tracker", "Objectives");
            int tw = font.m_92895_(tab) + 8;
            int tx = atLeft ? 4 : screenWidth - tw - 4;
            g.m_280509_(tx, y, tx + tw, y + 12, 0x90101018);
            g.m_280056_(font, tab, tx + 4, y + 2, 0xD0C080, true);
            return;
        }

        // Each section takes two 10 px rows, plus a 3 px gap when both show. For example, both
        // sections give a height of 4+40+3 = 47.
        int lines = (title != null ? 2 : 0) + (title2 != null ? 2 : 0);
        g.m_280509_(x, y, x + w, y + 4 + lines * 10 + (title != null && title2 != null ? 3 : 0), 0x90101018);
        // A 2 px gold accent runs down the left edge at full height.
        g.m_280509_(x, y, x + 2, y + 4 + lines * 10 + (title != null && title2 != null ? 3 : 0), 0xFFC8A050);

        int ty = y + 3;
        if (title != null) {
            g.m_280056_(font, title, x + 5, ty, 0xFFB347, true);
            g.m_280056_(font, font.m_92834_(line, 220), x + 5, ty + 10, 0xFFFFFF, true);
            // Two 10 px rows plus the 3 px gap move down to the story section.
            ty += 23;
        }
        if (title2 != null) {
            g.m_280056_(font, font.m_92834_(title2, 220), x + 5, ty, 0xD9A6FF, true);
            g.m_280056_(font, font.m_92834_(line2, 220), x + 5, ty + 10, 0xFFFFFF, true);
        }
    }
}
