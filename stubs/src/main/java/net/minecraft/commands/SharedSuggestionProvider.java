// Stand-in for net.minecraft.commands.SharedSuggestionProvider (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> m_82967_(String[] options, SuggestionsBuilder builder) { // suggest(String[],SuggestionsBuilder)
        String typed = builder.getRemaining().toLowerCase(Locale.ROOT);
        // Prefix only; Minecraft also matches text that follows an underscore.
        for (String s : options) if (s.toLowerCase(Locale.ROOT).startsWith(typed)) builder.suggest(s);
        return builder.buildFuture();
    }
}
