// Stand-in for net.minecraft.client.gui.GuiGraphics (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

/** No GPU: shapes are dropped; each piece of text and each texture drawn is kept in order, at its place on the screen, for the host to read. */
public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final List<String> texts = new ArrayList<>();
    private final List<Drawn> drawn = new ArrayList<>();

    /** Stand-in only: a text or a texture drawn, at its screen position (the pose applied). */
    public record Drawn(boolean image, String content, int x, int y) {}

    /** Stand-in only: the text drawn through this object so far, in drawing order (the host prints it). */
    public List<String> texts() { return texts; }

    /** Stand-in only: texts and textures drawn so far, in drawing order, with their screen positions. */
    public List<Drawn> drawn() { return drawn; }

    private void record(boolean image, String content, int x, int y) {
        org.joml.Vector4f at = pose.m_85850_().m_252922_().transform(new org.joml.Vector4f(x, y, 0, 1)); // last().pose()
        drawn.add(new Drawn(image, content, Math.round(at.x), Math.round(at.y)));
        if (!image) texts.add(content);
    }

    public PoseStack m_280168_() { return pose; } // pose()

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { // drawString(String)
        // Null text gives x back here, while the game's drawString returns 0 for it.
        if (text == null) return x;
        record(false, text, x, y);
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { return m_280056_(font, text.getString(), x, y, color, shadow); } // drawString(Component)
    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { return m_280056_(font, Font.textOf(text), x, y, color, shadow); } // drawString(FormattedCharSequence)

    public void m_280653_(Font font, Component text, int centerX, int y, int color) { // drawCenteredString
        String s = text.getString();
        m_280056_(font, s, centerX - font.m_92895_(s) / 2, y, color, true);
    }

    public void m_280554_(Font font, FormattedText text, int x, int y, int width, int color) { // drawWordWrap
        for (FormattedCharSequence line : font.m_92923_(text, width)) {
            m_280649_(font, line, x, y, color, false);
            y += font.f_92710_;
        }
    }

    public void m_280557_(Font font, Component text, int mouseX, int mouseY) { record(false, text.getString(), mouseX, mouseY); } // renderTooltip(Component)
    /**
     * Every line is recorded at the mouse position, while the game draws one box offset from the
     * cursor, one line height apart.
     */
    public void m_280666_(Font font, List<Component> lines, int mouseX, int mouseY) { lines.forEach(l -> record(false, l.getString(), mouseX, mouseY)); } // renderComponentTooltip
    public void m_280677_(Font font, List<Component> lines, Optional<?> image, int mouseX, int mouseY) { m_280666_(font, lines, mouseX, mouseY); } // renderTooltip(List, Optional)
    /**
     * Only the stack's name is recorded here, while the game shows its full tooltip lines.
     */
    public void m_280153_(Font font, ItemStack stack, int mouseX, int mouseY) { record(false, stack.m_41786_().getString(), mouseX, mouseY); } // renderTooltip(ItemStack)

    public void m_280509_(int x1, int y1, int x2, int y2, int color) { } // fill
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { record(true, texture.toString(), x, y); } // blit
    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) { record(true, texture.toString(), x, y); } // blit (stretched)
    public void m_280480_(ItemStack stack, int x, int y) { if (!stack.m_41619_()) record(true, "item " + net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()), x, y); } // renderItem (isEmpty; ITEM.getKey)
    public void m_280370_(Font font, ItemStack stack, int x, int y) { } // renderItemDecorations
    public void m_280246_(float r, float g, float b, float a) { } // setColor
    public void m_280588_(int x1, int y1, int x2, int y2) { } // enableScissor
    public void m_280618_() { } // disableScissor
}
