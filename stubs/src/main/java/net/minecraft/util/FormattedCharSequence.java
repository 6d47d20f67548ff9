// Stand-in for net.minecraft.util.FormattedCharSequence (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.util;

import java.util.List;
import net.minecraft.network.chat.Style;

/** A line of styled characters, replayed into a sink (as the font draws it). */
@FunctionalInterface
public interface FormattedCharSequence {
    FormattedCharSequence f_13691_ = sink -> true; // EMPTY

    boolean m_13731_(FormattedCharSink sink); // accept(FormattedCharSink)

    static FormattedCharSequence m_13714_(String text, Style style) { // forward(String,Style)
        return sink -> {
            for (int i = 0; i < text.length(); ) {
                // A lone surrogate reaches the sink unchanged here; the game sends U+FFFD instead.
                int cp = text.codePointAt(i);
                if (!sink.m_6411_(i, style, cp)) return false;
                i += Character.charCount(cp);
            }
            return true;
        };
    }
    static FormattedCharSequence m_13722_(List<FormattedCharSequence> parts) { // composite(List)
        return sink -> { for (FormattedCharSequence p : parts) if (!p.m_13731_(sink)) return false; return true; };
    }
}
