/*
 * Draws up to two full-screen textures per frame: one for the active mode, and one whose strength
 * follows the held jutsu charge. Both go through draw, which sets the blend, depth and tint state
 * for the texture's alpha and then restores it. Nothing is drawn until ClientChakra has received
 * data, a player exists and the first options flag checked is off.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.network.ClientChakra;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeGui;

/**
 * Full-screen texture overlay for the active mode, plus a charge overlay that grows stronger
 * while a jutsu is being held.
 */
public final class ModeOverlay {
    private ModeOverlay() {
    }

    public static void render(ForgeGui gui, GuiGraphics g, float partialTick, int width, int height) {
        var mc = Minecraft.m_91087_();
        if (mc.f_91066_.f_92062_ || mc.f_91074_ == null || !ClientChakra.received) return;
        ChakraData data = ClientChakra.DATA;

        Mode mode = data.getActiveMode();
        if (mode != null) {
            // A sharingan at stage 4 or higher shows the mangekyo overlay.
            String name = (mode == Mode.SHARINGAN && data.sharinganStage() >= 4) ? "mangekyo" : mode.overlay;
            // Pulses between 0.45 and 0.65, one cycle about every 63 ticks (2π / 0.1).
            float pulse = 0.55f + 0.1f * (float) Math.sin((mc.f_91074_.f_19797_ + partialTick) * 0.1);
            // Eight Gates brightens per opened gate instead, capped at 1. Four gates give 0.25 +
            // 0.36 = 0.61, and nine or more reach the cap.
            float alpha = mode == Mode.EIGHT_GATES ? Math.min(1f, 0.25f + data.getGates() * 0.09f) : pulse;
            // The client config opacity scales whichever alpha was chosen.
            alpha *= NarutoConfig.CLIENT.overlayOpacity.get().floatValue();
            draw(g, NarutoCraft.id("textures/overlay/" + name + ".png"), width, height, alpha);
        }

        int charge = data.getJutsuCharge();
        // A charge of zero or below draws nothing. A charge of 20 gives 0.25 + 0.3 = 0.55, and 40
        // gives 0.85.
        if (charge > 0) {
            draw(g, NarutoCraft.id("textures/overlay/charge.png"), width, height, 0.25f + 0.6f * charge / 40f);
        }
    }

    /**
     * Enables blending and turns off depth writes so the layer blends over what is behind.
     * Afterwards it resets the tint to opaque and restores both states for later GUI drawing.
     */
    private static void draw(GuiGraphics g, ResourceLocation texture, int width, int height, float alpha) {
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.depthMask(false);
        g.m_280246_(1f, 1f, 1f, alpha);
        g.m_280163_(texture, 0, 0, 0, 0, width, height, width, height);
        g.m_280246_(1f, 1f, 1f, 1f);
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
    }
}
