// Stand-in for com.mojang.brigadier.suggestion.Suggestions (Brigadier, Minecraft 1.20.1): a list of completions.
package com.mojang.brigadier.suggestion;

import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<Suggestion> suggestions;
    public Suggestions(List<Suggestion> suggestions) { this.suggestions = List.copyOf(suggestions); }
    public List<Suggestion> getList() { return suggestions; }
    public boolean isEmpty() { return suggestions.isEmpty(); }
    public static CompletableFuture<Suggestions> empty() { return CompletableFuture.completedFuture(new Suggestions(List.of())); }
    @Override public String toString() { return suggestions.toString(); }
}
