package com.drasano.narutocraft.client;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuIds;
import com.drasano.narutocraft.jutsu.JutsuInfo;
import com.drasano.narutocraft.network.DeathRecapPacket;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The death recap: when a jutsu kills the player, the death screen shows a small panel with
 * who used it, how much damage it did, and the jutsu's info lines.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class DeathRecap {

    /**
     * Last recap received; it stays null until set is called and is cleared once the player is
     * alive again off the death screen.
     */
    private static DeathRecapPacket recap;

    private DeathRecap() {
    }

    public static void set(DeathRecapPacket packet) {
        recap = packet;
    }

    /**
     * Shows a tutorial hint naming the jutsu that hit the player and how to counter it,
     * if lessons and hints are enabled.
     */
    public static void hitBy(String jutsuId) {
        Jutsu jutsu = JutsuIds.jutsu(jutsuId);
        Minecraft mc = Minecraft.m_91087_();
        if (jutsu == null || mc.f_91074_ == null || !NarutoConfig.CLIENT.tutorial.get()) {
            return;
        }
        Tutorial.hint(mc, "jutsu_hit." + jutsu.name().toLowerCase(Locale.ROOT),
                Lang.tr("gui.narutocraft.hint.jutsu_hit", "%s - beat it: %s",
                        jutsu.displayComponent(), JutsuInfo.of(jutsu).counter()));
    }

    /**
     * Draws the recap panel on the death screen: at the top if it fits there, otherwise below
     * the death screen buttons, shortened if it fits nowhere intact.
     */
    @SubscribeEvent
    public static void onRender(ScreenEvent.Render.Post event) {
        if (!(event.getScreen() instanceof DeathScreen)) {
            // Off the death screen: once the player is alive again, the recap is dropped.
            if (recap != null && Minecraft.m_91087_().f_91074_ != null && Minecraft.m_91087_().f_91074_.m_6084_()) {
                recap = null;
            }
            return;
        }
        if (recap == null) {
            return;
        }
        Jutsu jutsu = JutsuIds.jutsu(recap.jutsu());
        if (jutsu == null) {
            return;
        }
        GuiGraphics g = event.getGuiGraphics();
        Font font = Minecraft.m_91087_().f_91062_;
        int sw = event.getScreen().f_96543_;
        int sh = event.getScreen().f_96544_;
        // Panel width is capped at 340 and kept 4 px inside each screen edge; the text area is 12
        // px narrower for the 6 px padding on each side.
        int w = Math.min(340, sw - 8);
        int x = sw / 2 - w / 2;

        Component head = Lang.tr("gui.narutocraft.recap.title", "%s's %s - %s damage",
                recap.by(), jutsu.displayComponent(), Math.round(recap.damage()));
        List<Component> info = JutsuInfo.of(jutsu).lines();
        List<FormattedCharSequence> full = wrap(font, head, info, w);

        // Upper band: top of the screen. Lower band: below the death screen buttons.
        int above = 4 + 52;
        // Example: on a 240 px tall screen the lower band starts at 60 + 120 = 180 and is 240 - 4
        // - 180 = 56 px tall.
        int belowTop = sh / 4 + 120;     // Start below the death screen buttons
        int below = sh - 4 - belowTop;
        List<FormattedCharSequence> lines = full;

        int y = 4;
        // The upper band holds 56 px, which by height() is 4 lines: 5 + 4 * 10 + 5 = 50, while 5
        // lines give 60.
        if (height(full) > above) {
            // If it does not fit above but fits below: go down.
            if (height(full) <= below) {
                y = belowTop;
            } else {
                // It fits nowhere intact: keep the heading and only the last info line,
                // then drop lines from the end until it fits the larger band.
                lines = wrap(font, head, info.isEmpty()
                        ? info
                        : info.subList(info.size() - 1, info.size()), w);
                // Goes to the lower band when the shortened text still overflows the top and
                // either fits below or the lower band is simply larger.
                if (height(lines) > above && (height(lines) <= below || below > above)) {
                    y = belowTop;
                }
                // At least the first heading line is always kept, even if it overflows both bands.
                while (lines.size() > 1 && height(lines) > Math.max(above, below)) {
                    lines = lines.subList(0, lines.size() - 1);
                }
            }
        }
        Panels.draw(g, Panels.DARK, x, y, w, height(lines));
        for (int i = 0; i < lines.size(); i++) {
            // The 10 px line step must match height(), which reserves 10 px per line plus 5 px
            // padding at top and bottom.
            g.m_280649_(font, lines.get(i), x + 6, y + 5 + i * 10, 0xFFFFFF, true);
        }
    }

    private static List<FormattedCharSequence> wrap(Font font, Component head,
                                                    List<Component> info, int w) {
        // Copied into a fresh list because addAll follows and the callers take subList views of
        // the result.
        List<FormattedCharSequence> lines = new ArrayList<>(
                font.m_92923_(head.m_6881_().m_130940_(ChatFormatting.GOLD), w - 12));
        for (Component part : info) {
            lines.addAll(font.m_92923_(part, w - 12));
        }
        return lines;
    }

    /**
     * Panel height in pixels; an empty list still gives 10.
     */
    private static int height(List<FormattedCharSequence> lines) {
        return 5 + lines.size() * 10 + 5;
    }
}
