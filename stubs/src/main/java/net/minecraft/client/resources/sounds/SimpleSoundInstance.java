// Stand-in for net.minecraft.client.resources.sounds.SimpleSoundInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    private final float pitch;
    private final boolean relative;

    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random, boolean relative) {
        super(sound, source, random);
        this.f_119573_ = volume;
        this.pitch = pitch;
        this.relative = relative;
    }

    public static SimpleSoundInstance m_119755_(SoundEvent sound, float pitch, float volume) { // forUI
        return new SimpleSoundInstance(sound, SoundSource.MASTER, volume, pitch, RandomSource.m_216327_(), true);
    }
}
