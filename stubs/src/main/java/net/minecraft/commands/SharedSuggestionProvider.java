// Stand-in for net.minecraft.commands.SharedSuggestionProvider (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.commands;

public interface SharedSuggestionProvider {
}
