// Stand-in for net.minecraft.client.sounds.MusicManager (Minecraft 1.20.1): the background music the client picks and starts.
package net.minecraft.client.sounds;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.Music;

/**
 * Each client tick asks the game for its situational music. With nothing playing, a track starts when
 * the delay runs out (100 ticks at first, never more than the music's longest delay); a music that
 * replaces the current one stops a different track and starts after a short pause. No audio here: a
 * started track prints one line and, having no length, plays until it is replaced or stopped (as the
 * client leaves a world).
 */
public class MusicManager {
    private final Minecraft minecraft;
    private final Random random = new Random();
    private ResourceLocation current;
    private int nextSongDelay = 100;

    public MusicManager(Minecraft minecraft) { this.minecraft = minecraft; }

    public void m_120183_() { // tick
        Music music = minecraft.m_91107_(); // getSituationalMusic
        ResourceLocation track = music.m_263193_().m_203334_().m_11660_(); // getEvent().value().getLocation()
        if (current != null && !current.equals(track) && music.m_11642_()) { // replaceCurrentMusic
            current = null;
            // Draws from 0 to half the minimum delay minus one; vanilla's Mth.nextInt includes the
            // half itself.
            nextSongDelay = random.nextInt(Math.max(1, music.m_11636_() / 2)); // getMinDelay
        }
        nextSongDelay = Math.min(nextSongDelay, music.m_11639_()); // getMaxDelay
        if (current == null && nextSongDelay-- <= 0) {
            current = track;
            nextSongDelay = Integer.MAX_VALUE;
            System.out.println("[music] playing " + track);
        }
    }

    public void m_120186_() { // stopPlaying: the track stops; the next starts after the first delay again
        current = null;
        nextSongDelay = 100;
    }
}
