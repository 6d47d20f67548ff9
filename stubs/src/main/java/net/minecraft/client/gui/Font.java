// Stand-in for net.minecraft.client.gui.Font (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

/** Text measuring with one fixed width per character, and real word wrapping; drawing draws nothing. */
public class Font {
    /**
     * Every character counts as six pixels wide in this stub, unlike Minecraft, whose font adds up
     * each glyph's own width.
     */
    static final int CHAR_WIDTH = 6;
    public final int f_92710_ = 9; // lineHeight

    public int m_92895_(String text) { return text == null ? 0 : text.length() * CHAR_WIDTH; } // width(String)
    public int m_92852_(FormattedText text) { return m_92895_(text.getString()); } // width(FormattedText)
    public int m_92724_(FormattedCharSequence text) { return m_92895_(textOf(text)); } // width(FormattedCharSequence)

    public String m_92834_(String text, int maxWidth) { // plainSubstrByWidth
        int chars = Math.max(0, maxWidth / CHAR_WIDTH);
        return text.length() <= chars ? text : text.substring(0, chars);
    }

    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) { // split: word wrap at maxWidth
        List<FormattedCharSequence> lines = new ArrayList<>();
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        for (String paragraph : text.getString().split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ", -1)) {
                while (word.length() > perLine) {
                    if (line.length() > 0) { lines.add(plain(line.toString())); line.setLength(0); }
                    lines.add(plain(word.substring(0, perLine)));
                    word = word.substring(perLine);
                }
                if (line.length() > 0 && line.length() + 1 + word.length() > perLine) {
                    lines.add(plain(line.toString()));
                    line.setLength(0);
                } else if (line.length() > 0) {
                    line.append(' ');
                }
                line.append(word);
            }
            lines.add(plain(line.toString()));
        }
        return lines;
    }

    /**
     * Nothing is drawn here, while Minecraft's font writes the glyphs into the given buffers.
     */
    public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, // drawInBatch: nothing is drawn
                         MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        return (int) x + m_92895_(text);
    }

    /**
     * Wrapped lines carry the empty style, so the colours and formatting of the source text are
     * lost, unlike Minecraft, which keeps them.
     */
    private static FormattedCharSequence plain(String text) { return FormattedCharSequence.m_13714_(text, Style.f_131099_); }

    /** The plain characters of a sequence, read back through its sink. */
    static String textOf(FormattedCharSequence text) {
        StringBuilder out = new StringBuilder();
        text.m_13731_((index, style, codePoint) -> { out.appendCodePoint(codePoint); return true; });
        return out.toString();
    }

    public enum DisplayMode { SEE_THROUGH }
}
