// Stand-in for net.minecraft.advancements.AdvancementProgress (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.advancements;

public class AdvancementProgress {
}
