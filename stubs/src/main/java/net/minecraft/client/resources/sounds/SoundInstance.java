// Stand-in for net.minecraft.client.resources.sounds.SoundInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
    net.minecraft.resources.ResourceLocation m_7904_(); // getLocation
}
