// Stand-in for net.minecraft.util.FormattedCharSink (Minecraft 1.20.1): receives styled characters one code point at a time.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

@FunctionalInterface
public interface FormattedCharSink {
    boolean m_6411_(int position, Style style, int codePoint); // accept(int,Style,int)
}
