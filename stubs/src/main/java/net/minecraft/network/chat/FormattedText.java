// Stand-in for net.minecraft.network.chat.FormattedText (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

import java.util.Optional;

public interface FormattedText {
    FormattedText f_130760_ = new FormattedText() { // EMPTY
        @Override public <T> Optional<T> m_5651_(ContentConsumer<T> c) { return Optional.empty(); } // visit()
        @Override public <T> Optional<T> m_7451_(StyledContentConsumer<T> c, Style s) { return Optional.empty(); } // visit()
    };

    interface ContentConsumer<T> { Optional<T> m_130809_(String text); } // accept(String)
    interface StyledContentConsumer<T> { Optional<T> m_7164_(Style style, String text); } // accept(Style,String)

    <T> Optional<T> m_5651_(ContentConsumer<T> consumer); // visit(ContentConsumer)
    <T> Optional<T> m_7451_(StyledContentConsumer<T> consumer, Style style); // visit(StyledContentConsumer,Style)

    default String getString() { StringBuilder b = new StringBuilder(); m_5651_(s -> { b.append(s); return Optional.empty(); }); return b.toString(); }

    static FormattedText m_130775_(String text) { return m_130762_(text, Style.f_131099_); } // of(String)
    static FormattedText m_130762_(String text, Style style) { // of(String,Style)
        return new FormattedText() {
            @Override public <T> Optional<T> m_5651_(ContentConsumer<T> c) { return c.m_130809_(text); } // visit()
            @Override public <T> Optional<T> m_7451_(StyledContentConsumer<T> c, Style s) { return c.m_7164_(style.m_131146_(s), text); } // visit()
            @Override public String toString() { return text; }
        };
    }
}
