// Stand-in for net.minecraft.world.level.block.SoundType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

/** A block's sound set; only the volume and pitch are kept (sound output is not rebuilt). */
public class SoundType {
    public static final SoundType f_154654_ = new SoundType(1.0F, 1.0F); // AMETHYST

    public final float f_56727_; // volume
    public final float f_56728_; // pitch

    public SoundType(float volume, float pitch) { this.f_56727_ = volume; this.f_56728_ = pitch; }
}
