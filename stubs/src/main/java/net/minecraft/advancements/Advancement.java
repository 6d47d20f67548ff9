// Stand-in for net.minecraft.advancements.Advancement (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.advancements;

public class Advancement {
}
