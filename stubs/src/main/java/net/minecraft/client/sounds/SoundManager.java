// Stand-in for net.minecraft.client.sounds.SoundManager (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

/** No audio output: a played sound is accepted; tickable ones are kept and ticked until they stop (one line when such a sound starts and stops). */
public class SoundManager {
    private final List<TickableSoundInstance> tickingSounds = new ArrayList<>();

    public void m_120367_(SoundInstance sound) { // play
        if (sound instanceof TickableSoundInstance tickable && !tickable.m_7801_()) {
            tickingSounds.add(tickable);
            System.out.println("[sound] " + sound.m_7904_() + " starts"); // getLocation
        }
    }

    public void m_120389_(boolean paused) { // tick
        if (paused) return;
        for (TickableSoundInstance sound : List.copyOf(tickingSounds)) {
            sound.m_7788_();
            if (sound.m_7801_() && tickingSounds.remove(sound)) System.out.println("[sound] " + sound.m_7904_() + " stops");
        }
    }
}
