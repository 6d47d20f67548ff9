// Stand-in for net.minecraft.network.chat.contents.LiteralContents (Minecraft 1.20.1): plain text.
package net.minecraft.network.chat.contents;

import java.util.Optional;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;

/** f_237368_ = text. */
public record LiteralContents(String f_237368_) implements ComponentContents {
    @Override public <T> Optional<T> m_213724_(FormattedText.StyledContentConsumer<T> c, Style style) { return c.m_7164_(style, f_237368_); } // visit(StyledContentConsumer,Style)
    @Override public <T> Optional<T> m_213874_(FormattedText.ContentConsumer<T> c) { return c.m_130809_(f_237368_); } // visit(ContentConsumer)
    @Override public String toString() { return "literal{" + f_237368_ + "}"; }
}
