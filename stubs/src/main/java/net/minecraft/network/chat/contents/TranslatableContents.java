// Stand-in for net.minecraft.network.chat.contents.TranslatableContents (Minecraft 1.20.1): a translation key with fallback and arguments.
package net.minecraft.network.chat.contents;

import java.util.Arrays;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.Style;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps key, fallback and arguments. The text is the translation table's entry for the key (else the
 * fallback, else the key) with %s / %n$s filled from the arguments.
 */
public class TranslatableContents implements ComponentContents {
    private final String key;
    @Nullable private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, @Nullable String fallback, Object[] args) { this.key = key; this.fallback = fallback; this.args = args; }
    public String m_237508_() { return key; } // getKey()
    @Nullable public String m_264577_() { return fallback; } // getFallback()
    public Object[] m_237523_() { return args; } // getArgs()

    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");

    /** The template with its arguments filled in, as text. */
    private String resolve() {
        String template = Language.m_128107_().m_118919_(key, fallback != null ? fallback : key); // getInstance().getOrDefault(key, fallback)
        Matcher m = FORMAT.matcher(template);
        StringBuilder out = new StringBuilder();
        int next = 0, last = 0;
        while (m.find()) {
            out.append(template, last, m.start());
            last = m.end();
            String type = m.group(2);
            if (type.equals("%")) { out.append('%'); continue; }
            // %d is filled here, but Minecraft accepts only %s and %%.
            if (!type.equals("s") && !type.equals("d")) { out.append(m.group()); continue; }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            if (index >= 0 && index < args.length) out.append(text(args[index]));
        }
        return out.append(template.substring(last)).toString();
    }
    private static String text(Object arg) { return arg instanceof Component c ? c.getString() : String.valueOf(arg); }

    /**
     * Component arguments become plain text in this one style. Minecraft keeps their own styles.
     */
    @Override public <T> Optional<T> m_213724_(FormattedText.StyledContentConsumer<T> c, Style style) { return c.m_7164_(style, resolve()); } // visit(StyledContentConsumer,Style)
    @Override public <T> Optional<T> m_213874_(FormattedText.ContentConsumer<T> c) { return c.m_130809_(resolve()); } // visit(ContentConsumer)
    @Override public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
