// Stand-in for net.minecraft.network.chat.ComponentContents (Minecraft 1.20.1): the own text of one component.
package net.minecraft.network.chat;

import java.util.Optional;

public interface ComponentContents {
    ComponentContents f_237124_ = new ComponentContents() { // EMPTY
        @Override public String toString() { return "empty"; }
    };
    default <T> Optional<T> m_213724_(FormattedText.StyledContentConsumer<T> consumer, Style style) { return Optional.empty(); } // visit(StyledContentConsumer,Style)
    default <T> Optional<T> m_213874_(FormattedText.ContentConsumer<T> consumer) { return Optional.empty(); } // visit(ContentConsumer)
}
