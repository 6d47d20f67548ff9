/*
 * Loads every animation from one JSON resource into a name-keyed map that get serves. The reload
 * callback m_6213_ builds a fresh map and swaps it in whole, so readers never see a half-built
 * map. parse turns each entry into a NinjaAnimation, and track turns each rotation or position
 * channel into a time-sorted keyframe track. get triggers a load itself when the map is empty and
 * a resource manager exists.
 */
package com.drasano.narutocraft.client.anim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drasano.narutocraft.NarutoCraft;

import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

/**
 * Client-side registry of the character animations in ninja.animation.json,
 * parsed from the single shared file at resource reload.
 */
public final class NinjaAnimations implements ResourceManagerReloadListener {
    /**
     * Single instance, used both as the reload listener and for the lazy load in get.
     */
    public static final NinjaAnimations INSTANCE = new NinjaAnimations();

    private static final ResourceLocation FILE =
            NarutoCraft.id("ninja_animations/ninja.animation.json");

    /**
     * Replaced, not mutated, on each reload; starts as an empty immutable map.
     */
    private static Map<String, NinjaAnimation> animations = Map.of();

    private NinjaAnimations() {}

    public static Optional<NinjaAnimation> get(String name) {
        // An empty map triggers a synchronous load on use; if the file is missing or holds no
        // animations, the map stays empty and each later call loads again.
        if (animations.isEmpty() && Minecraft.m_91087_().m_91098_() != null) {
            INSTANCE.m_6213_(Minecraft.m_91087_().m_91098_());
        }
        return Optional.ofNullable(animations.get(name));
    }

    @Override
    public void m_6213_(ResourceManager manager) {
        Map<String, NinjaAnimation> loaded = new HashMap<>();
        Optional<Resource> resource = manager.m_213713_(FILE);
        if (resource.isEmpty()) {
            NarutoCraft.LOGGER.error("Missing {}", FILE);
            animations = loaded;
            return;
        }
        // A failure partway keeps the animations parsed before it, since the partly filled map is
        // still assigned below.
        try (Reader reader = resource.get().m_215508_()) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations");
            for (Map.Entry<String, JsonElement> e : root.entrySet()) {
                loaded.put(e.getKey(), parse(e.getKey(), e.getValue().getAsJsonObject()));
            }
        } catch (Exception e) {
            NarutoCraft.LOGGER.error("Bad animation file {}", FILE, e);
        }
        animations = loaded;
    }

    private static NinjaAnimation parse(String name, JsonObject json) {
        // Length defaults to 1 second when absent, and the constructor raises anything under 0.05;
        // loop defaults to false.
        NinjaAnimation anim = new NinjaAnimation(
                name,
                json.has("animation_length") ? json.get("animation_length").getAsFloat() : 1,
                json.has("loop") && json.get("loop").getAsBoolean());
        JsonObject bones = json.getAsJsonObject("bones");
        // Without a bones object the animation has no tracks, so sampling reports nothing for
        // every bone.
        if (bones == null) {
            return anim;
        }
        for (Map.Entry<String, JsonElement> bone : bones.entrySet()) {
            JsonObject channels = bone.getValue().getAsJsonObject();
            // only rotation and position channels are read
            if (channels.has("rotation")) {
                anim.rotation.put(bone.getKey(), track(channels.getAsJsonObject("rotation")));
            }
            if (channels.has("position")) {
                anim.position.put(bone.getKey(), track(channels.getAsJsonObject("position")));
            }
        }
        return anim;
    }

    private static NinjaAnimation.Track track(JsonObject keys) {
        // Keys are keyframe times as strings, sorted numerically so "0.5" precedes "10"; a
        // non-numeric key throws and lands in the reload's catch.
        List<Map.Entry<String, JsonElement>> entries = keys.entrySet().stream()
                .sorted((a, b) -> Float.compare(Float.parseFloat(a.getKey()), Float.parseFloat(b.getKey())))
                .toList();
        float[] times = new float[entries.size()];
        float[][] values = new float[entries.size()][3];
        for (int i = 0; i < entries.size(); i++) {
            times[i] = Float.parseFloat(entries.get(i).getKey());
            // Each keyframe must be an object whose "vector" array has at least three numbers;
            // extra elements are ignored.
            JsonArray vec = entries.get(i).getValue().getAsJsonObject().getAsJsonArray("vector");
            for (int a = 0; a < 3; a++) {
                values[i][a] = vec.get(a).getAsFloat();
            }
        }
        return new NinjaAnimation.Track(times, values);
    }
}
