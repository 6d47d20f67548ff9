package com.drasano.narutocraft.client.anim;

import java.util.HashMap;
import java.util.Map;

/**
 * One animation from ninja.animation.json: per-bone rotation/position keyframe
 * tracks sampled by Catmull-Rom splines.
 */
public final class NinjaAnimation {
    public final String name;
    public final float length;
    public final boolean loop;
    /** Bone name -> [time, vec3] keyframes sorted by time. */
    final Map<String, Track> rotation = new HashMap<>();
    final Map<String, Track> position = new HashMap<>();

    NinjaAnimation(String name, float length, boolean loop) {
        this.name = name;
        // Clamped to at least 0.05 s, which keeps the modulo in timeAt away from zero.
        this.length = Math.max(0.05f, length);
        this.loop = loop;
    }

    public boolean has(String bone) {
        return rotation.containsKey(bone) || position.containsKey(bone);
    }

    /** Animation time for a cast that has been playing `seconds` (clamped or wrapped). */
    public float timeAt(float seconds) {
        // Looping wraps (2.5 s in a 1 s loop gives 0.5); one-shots hold the last frame.
        return loop ? seconds % length : Math.min(seconds, length);
    }

    /** True once a one-shot cast has played its last frame. Loops never finish. */
    public boolean finished(float seconds) {
        return !loop && seconds >= length;
    }

    public boolean rotation(String bone, float t, float[] out) {
        Track track = rotation.get(bone);
        return track != null && track.sample(t, out);
    }

    public boolean position(String bone, float t, float[] out) {
        Track track = position.get(bone);
        return track != null && track.sample(t, out);
    }

    /** Catmull-Rom keyframe sampler over one vec3 channel. */
    static final class Track {
        final float[] times;
        final float[][] values; // [key][xyz]

        Track(float[] times, float[][] values) {
            this.times = times;
            this.values = values;
        }

        /** Sample at t into out[0..2]; returns false only for empty tracks. */
        boolean sample(float t, float[] out) {
            int n = times.length;
            if (n == 0) {
                return false;
            }
            // Before the first key, or with a single key, the first value is held.
            if (n == 1 || t <= times[0]) {
                System.arraycopy(values[0], 0, out, 0, 3);
                return true;
            }
            // Past the last key the final value is held.
            if (t >= times[n - 1]) {
                System.arraycopy(values[n - 1], 0, out, 0, 3);
                return true;
            }
            int i = 0;
            // Finds the segment [i, i+1] holding t; i stops at n-2 so i+1 always exists.
            while (i < n - 2 && t > times[i + 1]) {
                i++;
            }
            float span = times[i + 1] - times[i];
            // Duplicate times give a zero span; f = 1 takes the later key instead of dividing by
            // zero.
            float f = span <= 0 ? 1 : (t - times[i]) / span;
            // Catmull-Rom control points, end-duplicated at the ragged edges
            float[] p0 = values[Math.max(0, i - 1)], p1 = values[i], p2 = values[i + 1],
                    p3 = values[Math.min(n - 1, i + 2)];
            for (int a = 0; a < 3; a++) {
                out[a] = 0.5f * ((2 * p1[a])
                        + (-p0[a] + p2[a]) * f
                        + (2 * p0[a] - 5 * p1[a] + 4 * p2[a] - p3[a]) * f * f
                        + (-p0[a] + 3 * p1[a] - 3 * p2[a] + p3[a]) * f * f * f);
            }
            return true;
        }
    }
}
