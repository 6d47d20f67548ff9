// Stand-in for net.minecraft.client.particle.SpriteSet (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

@FunctionalInterface
public interface SpriteSet {
    TextureAtlasSprite m_5819_(int age, int lifetime); // get(int, int)
}
