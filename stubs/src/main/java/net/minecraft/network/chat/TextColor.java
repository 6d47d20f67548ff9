// Stand-in for net.minecraft.network.chat.TextColor (Minecraft 1.20.1): a text colour as RGB.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

public final class TextColor {
    private final int value;
    @Nullable private final String name;
    private TextColor(int value, @Nullable String name) { this.value = value; this.name = name; }
    public int m_131265_() { return value; } // getValue()
    @Nullable public static TextColor m_131270_(ChatFormatting f) { return f.m_126665_() == null ? null : new TextColor(f.m_126665_(), f.name().toLowerCase(java.util.Locale.ROOT)); } // fromLegacyFormat(ChatFormatting)
    public String m_131274_() { return name != null ? name : String.format("#%06X", value); } // serialize()
    @Override public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }
    @Override public int hashCode() { return value; }
    @Override public String toString() { return m_131274_(); }
}
