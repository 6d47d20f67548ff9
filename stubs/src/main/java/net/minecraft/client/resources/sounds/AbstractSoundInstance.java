// Stand-in for net.minecraft.client.resources.sounds.AbstractSoundInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** A sound to play: which one, where, how loud and how high. */
public abstract class AbstractSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    private final SoundSource source;
    protected float f_119573_ = 1F; // volume
    protected double f_119575_; // x
    protected double f_119576_; // y
    protected double f_119577_; // z
    protected boolean f_119578_; // looping
    protected int f_119579_; // delay
    private final RandomSource random;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
        this.random = random;
    }

    @Override public net.minecraft.resources.ResourceLocation m_7904_() { return sound.m_11660_(); } // getLocation
}
