// Stand-in for net.minecraft.sounds.Music (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.sounds;

public interface Music {
}
