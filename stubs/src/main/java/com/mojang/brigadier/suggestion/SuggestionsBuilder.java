// Stand-in for com.mojang.brigadier.suggestion.SuggestionsBuilder (Brigadier, Minecraft 1.20.1): collects completions for the text being typed.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> result = new ArrayList<>();
    public SuggestionsBuilder(String input, int start) { this.input = input; this.start = start; }
    public String getInput() { return input; }
    public int getStart() { return start; }
    public String getRemaining() { return input.substring(start); }
    public String getRemainingLowerCase() { return getRemaining().toLowerCase(Locale.ROOT); }
    public SuggestionsBuilder suggest(String text) { if (!text.equals(getRemaining())) result.add(new Suggestion(start, text)); return this; }
    /**
     * Keeps the order added and any duplicates; Brigadier drops duplicates and sorts them ignoring
     * case.
     */
    public Suggestions build() { return new Suggestions(result); }
    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(build()); }
}
