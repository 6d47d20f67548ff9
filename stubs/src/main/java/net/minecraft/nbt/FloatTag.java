// Stand-in for net.minecraft.nbt.FloatTag (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.nbt;

public class FloatTag {
}
