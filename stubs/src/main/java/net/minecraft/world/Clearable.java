// Stand-in for net.minecraft.world.Clearable (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world;

public interface Clearable {
    void m_6211_(); // clearContent()
}
