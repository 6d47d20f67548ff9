/*
 * Parses a JSON cutscene description into a cast of actor specs and an ordered list of shots, each
 * holding a camera move and timed actions, and supplies the math used to replay it. parse builds
 * the scene once: actors come from an optional keyed object, shots from the "shots" array, and
 * each action object is dispatched by the key it contains into one wide Action record whose
 * generic slots mean different things per type. During playback, cameraAt samples a shot's camera
 * at a tick, easing the progress and optionally aiming at a tracked position. toWorld turns
 * anchor-relative offsets into world coordinates, and color and rgb carry packed RGB values
 * through float fields.
 */
package com.drasano.narutocraft.cutscene;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.GsonHelper;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/** A parsed cutscene: an actor cast + ordered shots. A flat, data-driven "timeline". */
public final class Cutscene {
    /**
     * key is derived from id in the constructor, so a scene with id "a/b" gets
     * "cutscene.narutocraft.a.b".
     */
    public final String id, title, subtitle, key;
    public final List<ActorSpec> actors = new ArrayList<>();
    public final List<Shot> shots = new ArrayList<>();
    /**
     * Holds the whole source object serialized back with toString, not only the parts parsed into
     * fields.
     */
    public final String json;   // raw json of the whole scene

    public record ActorSpec(String name, String profile, Vec3 pos, float yaw, float scale) {}
    public record Shot(int ticks, Camera camera, List<Action> actions) {}
    /**
     * Orbit cameras leave from and to null and glide cameras leave center null, so a reader must
     * branch on type before touching them, as cameraAt does.
     */
    public record Camera(String type,        // "glide" | "orbit"
                         double[] from, double[] to, String ease, @Nullable String track, double[] center,
                         double radius, double height, double angleFrom, double angleTo, double pitch) {
        /**
         * Overrides the generated accessor only to mark the result nullable; it is null when the
         * shot names no tracked actor.
         */
        @Nullable public String track() { return track; }
    }
    /**
     * The generic slots are reused per type: for example, duration holds "for" on say, the move
     * length on move, the particle count on particles and the fade length on fade, while a, b and
     * extra hold scale, speed, volume, strength, packed color, state, sign or ids depending on the
     * branch in action.
     */
    public record Action(int at, String type,
                         String actor, String target, String text, String speaker,
                         String portrait, Vec3 pos, float yaw, int duration, float a, float b, String extra,
                         int index) {}

    private Cutscene(String id, String title, String subtitle, String json) {
        this.id = id; this.title = title; this.subtitle = subtitle; this.json = json;
        this.key = "cutscene.narutocraft." + id.replace('/', '.');
    }

    /**
     * Each shot contributes at least 1 tick because parse clamps it, so the total is at least the
     * number of shots.
     */
    public int totalTicks() { int t = 0; for (Shot s : shots) t += s.ticks(); return t; }

    public static Cutscene parse(String id, JsonObject o) {
        Cutscene c = new Cutscene(id,
                GsonHelper.m_13851_(o, "title", ""), GsonHelper.m_13851_(o, "subtitle", ""), o.toString());
        if (o.has("actors")) for (var e : GsonHelper.m_13930_(o, "actors").entrySet()) {
            JsonObject a = e.getValue().getAsJsonObject();
            c.actors.add(new ActorSpec(e.getKey(), GsonHelper.m_13906_(a, "profile"), vec(a, "pos"),
                    GsonHelper.m_13820_(a, "yaw", 0f), GsonHelper.m_13820_(a, "scale", 1f)));
        }
        // Counts "say" actions across the whole scene, not per shot, so each line gets a running
        // index: the first say is 0 and a say in a later shot continues at 1, 2 and so on.
        int line = 0;
        for (JsonElement se : GsonHelper.m_13933_(o, "shots")) {
            JsonObject s = se.getAsJsonObject();
            List<Action> acts = new ArrayList<>();
            if (s.has("do")) for (JsonElement ae : GsonHelper.m_13933_(s, "do")) {
                Action a = action(ae.getAsJsonObject(), line);
                // The index is passed before the increment, so the current say receives the count
                // of earlier ones.
                if (a.type().equals("say")) line++;
                acts.add(a);
            }
            // A ticks value of 0 or below becomes 1, which keeps every shot playable and
            // totalTicks positive.
            c.shots.add(new Shot(Math.max(1, GsonHelper.m_13927_(s, "ticks")),
                    camera(GsonHelper.m_13930_(s, "cam")), acts));
        }
        return c;
    }

    private static Camera camera(JsonObject o) {
        // A shot's camera is "orbit" (needs an "orbit" block) or a plain position glide.
        // track:"<actor>" makes the camera always look at a live actor instead.
        if (o.has("orbit")) {
            JsonObject r = GsonHelper.m_13930_(o, "orbit");
            return new Camera("orbit", null, null, GsonHelper.m_13851_(o, "ease", "inout"), GsonHelper.m_13851_(o, "track", null),
                    nums(r, "center", 3), GsonHelper.m_144742_(r, "radius", 5), GsonHelper.m_144742_(r, "height", 1.8),
                    GsonHelper.m_144742_(r, "from", 0), GsonHelper.m_144742_(r, "to", 90), GsonHelper.m_144742_(r, "pitch", 10));
        }
        double[] a = nums(o, "from", 5);
        // Without "to" both ends share the same array, so interpolation yields a static camera.
        double[] b = o.has("to") ? nums(o, "to", 5) : a;
        return new Camera("glide", a, b, GsonHelper.m_13851_(o, "ease", "inout"), GsonHelper.m_13851_(o, "track", null), null, 0, 0, 0, 0, 0);
    }

    /**
     * Only the first matching key in this chain is used, so an object containing both "say" and
     * "spawn" is read as a say; an object matching none of the keys throws.
     */
    private static Action action(JsonObject o, int line) {
        int at = GsonHelper.m_13824_(o, "at", 0);
        if (o.has("say")) {
            JsonArray a = o.getAsJsonArray("say");
            String by = GsonHelper.m_13851_(o, "by", "");
            // The say array is read as [speaker, text], so element 1 is the text and element 0 the
            // speaker.
            return new Action(at, "say", by, "", a.get(1).getAsString(), a.get(0).getAsString(),
                    GsonHelper.m_13851_(o, "portrait", ""), Vec3.f_82478_, 0, GsonHelper.m_13824_(o, "for", 0), 0, 0, "", line);
        } else if (o.has("spawn")) {
            JsonArray a = o.getAsJsonArray("spawn");                    // [name, profile, [x,y,z], yaw?, scale?]
            return new Action(at, "spawn", a.get(0).getAsString(), "", "", "", a.get(1).getAsString(),
                    vec(a.get(2).getAsJsonArray()), a.size() > 3 ? a.get(3).getAsFloat() : 0f, 0,
                    a.size() > 4 ? a.get(4).getAsFloat() : 1f, 0, "", 0);
        } else if (o.has("move")) {
            JsonArray a = o.getAsJsonArray("move");                     // [name, [x,y,z], over?, expr?]
            return new Action(at, "move", a.get(0).getAsString(), "", "", "", "", vec(a.get(1).getAsJsonArray()), 0,
                    a.size() > 2 ? a.get(2).getAsInt() : 20, 0, 0, a.size() > 3 ? a.get(3).getAsString() : "", 0);
        } else if (o.has("look")) {
            JsonArray a = o.getAsJsonArray("look");                     // [name, "<other>" | [x,y,z]]
            JsonElement t = a.get(1);
            // A string target names another actor and leaves pos at the default; an array target
            // gives a position and leaves target empty.
            return new Action(at, "look", a.get(0).getAsString(), t.isJsonPrimitive() ? t.getAsString() : "", "", "", "",
                    t.isJsonArray() ? vec(t.getAsJsonArray()) : Vec3.f_82478_, 0, 0, 0, 0, "", 0);
        } else if (o.has("turn")) {
            JsonArray a = o.getAsJsonArray("turn");                     // [name, bodyAngle]
            return new Action(at, "turn", a.get(0).getAsString(), "", "", "", "", Vec3.f_82478_, a.get(1).getAsFloat(), 0, 0, 0, "", 0);
        } else if (o.has("anim")) {
            JsonArray a = o.getAsJsonArray("anim");                     // [name, state, speed?]
            return new Action(at, "anim", a.get(0).getAsString(), "", "", "", "", Vec3.f_82478_, 0, 0,
                    a.size() > 2 ? a.get(2).getAsFloat() : 1f, 0, a.get(1).getAsString(), 0);
        } else if (o.has("cast")) {
            JsonArray a = o.getAsJsonArray("cast");                     // [name, sign, jutsu?]
            return new Action(at, "cast", a.get(0).getAsString(), a.size() > 2 ? a.get(2).getAsString() : "", "", "", "",
                    Vec3.f_82478_, 0, 0, 0, 0, a.get(1).getAsString(), 0);
        } else if (o.has("fx")) {
            JsonArray a = o.getAsJsonArray("fx");                       // [kind, [x,y,z], color, size, ticks, yaw?]
            return new Action(at, "fx", "", "", "", "", "", vec(a.get(1).getAsJsonArray()),
                    a.size() > 5 ? a.get(5).getAsFloat() : 0f, a.get(4).getAsInt(), a.get(3).getAsFloat(),
                    color(a.get(2).getAsString()), a.get(0).getAsString(), 0);
        } else if (o.has("particles")) {
            JsonArray a = o.getAsJsonArray("particles");                // [type, [x,y,z], count, spread?]
            return new Action(at, "particles", "", "", "", "", "", vec(a.get(1).getAsJsonArray()), 0,
                    a.get(2).getAsInt(), a.size() > 3 ? a.get(3).getAsFloat() : 0.5f, 0, a.get(0).getAsString(), 0);
        } else if (o.has("sound")) {
            JsonArray a = o.getAsJsonArray("sound");                    // [soundId, vol?, pitch?]
            return new Action(at, "sound", "", "", "", "", "", Vec3.f_82478_, 0, 0,
                    a.size() > 1 ? a.get(1).getAsFloat() : 1f, a.size() > 2 ? a.get(2).getAsFloat() : 1f, a.get(0).getAsString(), 0);
        } else if (o.has("flash")) {
            JsonArray a = o.getAsJsonArray("flash");                    // [color, strength, ticks?]
            return new Action(at, "flash", "", "", "", "", "", Vec3.f_82478_, 0, a.size() > 2 ? a.get(2).getAsInt() : 8,
                    a.get(1).getAsFloat(), color(a.get(0).getAsString()), "", 0);
        } else if (o.has("shake")) {
            return new Action(at, "shake", "", "", "", "", "", Vec3.f_82478_, 0, 0, GsonHelper.m_13915_(o, "shake"), 0, "", 0);
        } else if (o.has("despawn")) {
            return new Action(at, "despawn", GsonHelper.m_13906_(o, "despawn"), "", "", "", "", Vec3.f_82478_, 0, 0, 0, 0, "", 0);
        } else if (o.has("poof")) {
            return new Action(at, "poof", GsonHelper.m_13906_(o, "poof"), "", "", "", "", Vec3.f_82478_, 0, 0, 0, 0, "", 0);
        } else if (o.has("prop")) {
            JsonArray a = o.getAsJsonArray("prop");                     // [name, model, [x,y,z], yaw?, scale?]
            return new Action(at, "prop", a.get(0).getAsString(), "", "", "", "", vec(a.get(2).getAsJsonArray()),
                    a.size() > 3 ? a.get(3).getAsFloat() : 0f, 0, a.size() > 4 ? a.get(4).getAsFloat() : 1f, 0,
                    a.get(1).getAsString(), 0);
        } else if (o.has("item")) {
            JsonArray a = o.getAsJsonArray("item");                     // [name, itemId, [x,y,z], yaw?, scale?]
            return new Action(at, "item", a.get(0).getAsString(), "", "", "", "", vec(a.get(2).getAsJsonArray()),
                    a.size() > 3 ? a.get(3).getAsFloat() : 0f, 0, a.size() > 4 ? a.get(4).getAsFloat() : 1f, 0,
                    a.get(1).getAsString(), 0);
        } else if (o.has("fade")) {
            return new Action(at, "fade", "", "", "", "", "", Vec3.f_82478_, 0, GsonHelper.m_13927_(o, "fade"), 0, 0, "", 0);
        } else if (o.has("tint")) {
            JsonArray a = o.getAsJsonArray("tint");                     // [color, strength, ticks]
            return new Action(at, "tint", "", "", "", "", "", Vec3.f_82478_, 0, a.get(2).getAsInt(),
                    a.get(1).getAsFloat(), color(a.get(0).getAsString()), "", 0);
        } else if (o.has("time")) {
            return new Action(at, "time", "", "", "", "", "", Vec3.f_82478_, 0, GsonHelper.m_13927_(o, "time"), 0, 0, "", 0);
        }
        throw new IllegalArgumentException("unknown cutscene action " + o);
    }

    /**
     * Stores the parsed hex as raw float bits so a color fits a float slot of Action; "#FF0000"
     * becomes 0xFF0000 and rgb returns the same int.
     */
    static float color(String hex) { return Float.intBitsToFloat(Integer.parseInt(hex.replace("#", ""), 16)); }
    public static int rgb(float c) { return Float.floatToRawIntBits(c); }

    private static Vec3 vec(JsonObject o, String key) { return o.has(key) ? vec(GsonHelper.m_13933_(o, key)) : Vec3.f_82478_; }
    private static Vec3 vec(JsonArray a) { return new Vec3(a.get(0).getAsDouble(), a.get(1).getAsDouble(), a.get(2).getAsDouble()); }
    /**
     * Returns exactly n values: missing entries stay 0.0 and extra entries are ignored, so a glide
     * "from" of [1,2,3] gets yaw and pitch 0.
     */
    private static double[] nums(JsonObject o, String key, int n) {
        JsonArray a = GsonHelper.m_13933_(o, key);
        double[] r = new double[n];
        for (int i = 0; i < n && i < a.size(); i++) r[i] = a.get(i).getAsDouble();
        return r;
    }

    /** Sample the camera at float {@code tick} (0..ticks) -> {x, y, z, yaw, pitch}. On a {@code track}ed
     * shot the position still glides/orbits but yaw/pitch are recomputed to look at trackPos. */
    public static double[] cameraAt(Camera c, int ticks, float tick, @Nullable Vec3 trackPos) {
        // Progress is tick over ticks, so tick 10 of a 40-tick shot gives 0.25 before easing.
        float t = ease(c.ease(), Mth.m_14036_(tick / Math.max(1, ticks), 0f, 1f));
        double[] o;
        if (c.type().equals("orbit")) {
            // With from 0, to 90 and eased t 0.5 the angle is 45 degrees; a radius of 5 then puts
            // x about 3.54 right of the center and z about 3.54 below it.
            double ang = Math.toRadians(Mth.m_14139_(t, c.angleFrom(), c.angleTo()));
            double x = c.center()[0] + Math.sin(ang) * c.radius();
            double z = c.center()[2] - Math.cos(ang) * c.radius();
            double y = c.center()[1] + c.height();
            // For a positive radius the atan2 arguments are sin and cos of the angle scaled by the
            // radius, so yaw equals the interpolated orbit angle.
            double yaw = Math.toDegrees(Math.atan2(x - c.center()[0], c.center()[2] - z));
            o = new double[]{x, y, z, yaw, c.pitch()};
        } else {
            double[] a = c.from(), b = c.to(); o = new double[5];
            // Each of the five slots, x, y, z, yaw and pitch, is interpolated independently with
            // the same eased t.
            for (int k = 0; k < 5; k++) o[k] = a[k] + (b[k] - a[k]) * t;
        }
        if (trackPos != null) {                                   // always look at the tracked actor (chest height)
            double dx = trackPos.f_82479_ - o[0], dy = trackPos.f_82480_ + 1.4 - o[1], dz = trackPos.f_82481_ - o[2];
            // Overwrites only yaw and pitch; a target straight ahead on +z gives yaw 0, and one on
            // +x gives yaw -90.
            o[3] = Math.toDegrees(Math.atan2(-dx, dz));
            // Pitch is the negated elevation angle, so a target above the camera yields a negative
            // pitch.
            o[4] = -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        }
        return o;
    }

    /**
     * At t 0.25, "linear" gives 0.25, "in" 0.0625, "out" 0.4375, and the default smoothstep
     * 0.15625; any unrecognized ease name also falls through to smoothstep.
     */
    private static float ease(String e, float t) {
        return switch (e) {
            case "linear" -> t;
            case "in" -> t * t;
            case "out" -> 1f - (1f - t) * (1f - t);
            default -> t * t * (3f - 2f * t);   // inout smoothstep
        };
    }

    /** Local (x=right, z=forward, y=up; yaw degrees) -> world position, relative to {@code anchor}. */
    public static Vec3 toWorld(Vec3 anchor, float anchorYaw, double x, double y, double z) {
        double r = Math.toRadians(anchorYaw);
        // At yaw 0 forward is +z and right is -x, so a local offset x=1, z=2 lands at anchor plus
        // (-1, y, 2).
        double fx = -Math.sin(r), fz = Math.cos(r);     // forward
        double rx = -fz, rz = fx;                       // right
        // y is added directly, so vertical offsets ignore the anchor yaw.
        return new Vec3(anchor.f_82479_ + x * rx + z * fx, anchor.f_82480_ + y,
                anchor.f_82481_ + x * rz + z * fz);
    }
}
