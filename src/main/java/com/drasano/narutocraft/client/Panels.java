package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Nine-slice panel renderer. A panel texture is a 32x32 image whose outer 8px
 * ring is the border; corners are drawn 1:1, edges and interior are stretched
 * to fill any panel size.
 */
public final class Panels {
    public static final ResourceLocation DARK = NarutoCraft.id("textures/gui/panel_dark.png");
    public static final ResourceLocation PAPER = NarutoCraft.id("textures/gui/panel_paper.png");
    public static final ResourceLocation WOOD = NarutoCraft.id("textures/gui/panel_wood.png");

    private static final int SRC = 32;
    private static final int BORDER = 8;

    private Panels() {
    }

    /** Draws {@code tex} stretched over the screen-space rect, border preserved. */
    public static void draw(GuiGraphics graphics, ResourceLocation tex, int x, int y, int w, int h) {
        // Transparent texture pixels need blending.
        RenderSystem.enableBlend();
        // With 8px border on a 32px source the middle slice is 16px, stretched to iw by ih.
        final int B = BORDER;
        final int MID = BORDER * 2;
        // Panels smaller than 16px in a direction get no edges or interior there; corners are
        // always drawn and overlap.
        int iw = w - MID;
        int ih = h - MID;
        // corners (drawn 1:1)
        graphics.m_280163_(tex, x, y, 0, 0, B, B, SRC, SRC);
        graphics.m_280163_(tex, x + w - B, y, SRC - B, 0, B, B, SRC, SRC);
        graphics.m_280163_(tex, x, y + h - B, 0, SRC - B, B, B, SRC, SRC);
        graphics.m_280163_(tex, x + w - B, y + h - B, SRC - B, SRC - B, B, B, SRC, SRC);
        // edges (stretch along one axis, border stays crisp)
        if (iw > 0) {
            // Source u = 8, width 16: the top and bottom border middle strips.
            graphics.m_280411_(tex, x + B, y, iw, B, B, 0, MID, B, SRC, SRC);
            graphics.m_280411_(tex, x + B, y + h - B, iw, B, B, SRC - B, MID, B, SRC, SRC);
        }
        if (ih > 0) {
            // Source v = 8, height 16: the left and right border middle strips.
            graphics.m_280411_(tex, x, y + B, B, ih, 0, B, B, MID, SRC, SRC);
            graphics.m_280411_(tex, x + w - B, y + B, B, ih, SRC - B, B, B, MID, SRC, SRC);
        }
        // interior fills the middle
        if (iw > 0 && ih > 0) {
            graphics.m_280411_(tex, x + B, y + B, iw, ih, B, B, MID, MID, SRC, SRC);
        }
    }

    /** Draws a tab header: a dark plate with a highlight strip when selected, wood otherwise. */
    public static void tab(GuiGraphics graphics, int x, int y, int w, int h, boolean selected) {
        draw(graphics, selected ? DARK : WOOD, x, y, w, h);
        if (selected) {
            // A 1px strip inset 3px from the sides and bottom.
            graphics.m_280509_(x + 3, y + h - 3, x + w - 3, y + h - 2, 0xFFE0B050); // highlight strip
        }
    }
}
