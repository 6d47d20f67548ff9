// Stand-in for net.minecraft.world.item.UseAnim (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

public enum UseAnim { NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS, TOOT_HORN, BRUSH }
