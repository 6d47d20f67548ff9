// Stand-in for net.minecraft.client.resources.sounds.TickableSoundInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean m_7801_(); // isStopped
    void m_7788_(); // tick
}
