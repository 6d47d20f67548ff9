// Stand-in for net.minecraft.network.chat.Style (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import org.jetbrains.annotations.Nullable;

/**
 * Lacks Minecraft's equals and hashCode, so styles compare by identity, which also makes
 * MutableComponent.equals depend on sharing one Style object.
 */
public class Style {
    public static final Style f_131099_ = new Style(null, null, null, null, null, null, null, null); // EMPTY
    @Nullable final TextColor color;
    @Nullable final Boolean bold, italic, underlined, strikethrough, obfuscated;
    @Nullable final ClickEvent clickEvent;
    @Nullable final HoverEvent hoverEvent;

    private Style(@Nullable TextColor color, @Nullable Boolean bold, @Nullable Boolean italic, @Nullable Boolean underlined,
                  @Nullable Boolean strikethrough, @Nullable Boolean obfuscated, @Nullable ClickEvent clickEvent, @Nullable HoverEvent hoverEvent) {
        this.color = color; this.bold = bold; this.italic = italic; this.underlined = underlined;
        this.strikethrough = strikethrough; this.obfuscated = obfuscated; this.clickEvent = clickEvent; this.hoverEvent = hoverEvent;
    }

    @Nullable public TextColor m_131135_() { return color; } // getColor()
    public boolean m_131179_() { return this == f_131099_ || (color == null && bold == null && italic == null && underlined == null && strikethrough == null && obfuscated == null && clickEvent == null && hoverEvent == null); } // isEmpty()

    public Style m_131148_(@Nullable TextColor c) { return new Style(c, bold, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent); } // withColor(TextColor)
    public Style m_131140_(@Nullable ChatFormatting f) { return m_131148_(f == null ? null : TextColor.m_131270_(f)); } // withColor(ChatFormatting)
    public Style m_131136_(@Nullable Boolean v) { return new Style(color, v, italic, underlined, strikethrough, obfuscated, clickEvent, hoverEvent); } // withBold(Boolean)
    public Style m_131155_(@Nullable Boolean v) { return new Style(color, bold, v, underlined, strikethrough, obfuscated, clickEvent, hoverEvent); } // withItalic(Boolean)
    public Style m_131162_(@Nullable Boolean v) { return new Style(color, bold, italic, v, strikethrough, obfuscated, clickEvent, hoverEvent); } // withUnderlined(Boolean)
    public Style m_131142_(@Nullable ClickEvent e) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, e, hoverEvent); } // withClickEvent(ClickEvent)
    public Style m_131144_(@Nullable HoverEvent e) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent, e); } // withHoverEvent(HoverEvent)

    public Style m_131157_(ChatFormatting f) { // applyFormat(ChatFormatting)
        return switch (f) {
            case OBFUSCATED -> new Style(color, bold, italic, underlined, strikethrough, true, clickEvent, hoverEvent);
            case BOLD -> m_131136_(true);
            case STRIKETHROUGH -> new Style(color, bold, italic, underlined, true, obfuscated, clickEvent, hoverEvent);
            case UNDERLINE -> m_131162_(true);
            case ITALIC -> m_131155_(true);
            case RESET -> f_131099_;
            default -> m_131140_(f);
        };
    }
    public Style m_131152_(ChatFormatting... fs) { Style s = this; for (ChatFormatting f : fs) s = s.m_131157_(f); return s; } // applyFormats(ChatFormatting...)
    /** Fills what this style leaves unset from the parent. */
    public Style m_131146_(Style parent) { // applyTo(Style)
        if (this.m_131179_()) return parent;
        if (parent.m_131179_()) return this;
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold, italic != null ? italic : parent.italic,
                underlined != null ? underlined : parent.underlined, strikethrough != null ? strikethrough : parent.strikethrough,
                obfuscated != null ? obfuscated : parent.obfuscated, clickEvent != null ? clickEvent : parent.clickEvent, hoverEvent != null ? hoverEvent : parent.hoverEvent);
    }
    @Override public String toString() { return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined + ", clickEvent=" + clickEvent + "}"; }
}
