// Stand-in for net.minecraft.network.chat.MutableComponent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private final List<Component> siblings;
    private Style style;

    public MutableComponent(ComponentContents contents, List<Component> siblings, Style style) { this.contents = contents; this.siblings = siblings; this.style = style; }
    public static MutableComponent m_237204_(ComponentContents contents) { return new MutableComponent(contents, new ArrayList<>(), Style.f_131099_); } // create(ComponentContents)

    @Override public ComponentContents m_214077_() { return contents; } // getContents()
    @Override public List<Component> m_7360_() { return siblings; } // getSiblings()
    @Override public Style m_7383_() { return style; } // getStyle()

    public MutableComponent m_6270_(Style style) { this.style = style; return this; } // setStyle(Style)
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; } // append(Component)
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); } // append(String)
    public MutableComponent m_130938_(UnaryOperator<Style> op) { return m_6270_(op.apply(style)); } // withStyle(UnaryOperator)
    public MutableComponent m_130948_(Style s) { return m_6270_(s.m_131146_(style)); } // withStyle(Style)
    public MutableComponent m_130940_(ChatFormatting f) { return m_6270_(style.m_131157_(f)); } // withStyle(ChatFormatting)
    public MutableComponent m_130944_(ChatFormatting... fs) { return m_6270_(style.m_131152_(fs)); } // withStyle(ChatFormatting...)

    @Override public boolean equals(Object o) { return o instanceof MutableComponent m && m.contents.equals(contents) && m.siblings.equals(siblings) && m.style.equals(style); }
    @Override public int hashCode() { return java.util.Objects.hash(contents, siblings, style); }
    /**
     * Gives the plain text, where Minecraft prints contents, style and siblings.
     */
    @Override public String toString() { return getString(); }
}
