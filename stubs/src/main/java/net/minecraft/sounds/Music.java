// Stand-in for net.minecraft.sounds.Music (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class Music {
    private final Holder<SoundEvent> event;
    private final int minDelay, maxDelay;
    private final boolean replaceCurrentMusic;
    public Music(Holder<SoundEvent> event, int minDelay, int maxDelay, boolean replaceCurrentMusic) { this.event = event; this.minDelay = minDelay; this.maxDelay = maxDelay; this.replaceCurrentMusic = replaceCurrentMusic; }
    public Holder<SoundEvent> m_263193_() { return event; } // getEvent()
    public int m_11636_() { return minDelay; } // getMinDelay()
    public int m_11639_() { return maxDelay; } // getMaxDelay()
    public boolean m_11642_() { return replaceCurrentMusic; } // replaceCurrentMusic()
}
