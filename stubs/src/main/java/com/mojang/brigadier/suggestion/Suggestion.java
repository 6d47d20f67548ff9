// Stand-in for com.mojang.brigadier.suggestion.Suggestion (Brigadier, Minecraft 1.20.1): one completion.
package com.mojang.brigadier.suggestion;

public record Suggestion(int start, String getText) {
    @Override public String toString() { return getText; }
}
