// Stand-in for net.minecraft.client.resources.sounds.SimpleSoundInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.resources.sounds;

public class SimpleSoundInstance {
}
