// Stand-in for dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry (PlayerAnimator 1.0, Minecraft 1.20.1): only what the mod calls.
package dev.kosmx.playerAnim.minecraftApi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.kosmx.playerAnim.core.data.KeyframeAnimation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

/** The animations of assets/NAMESPACE/player_animation/NAME.json on the classpath, read on first request. */
public final class PlayerAnimationRegistry {
    private static final Map<ResourceLocation, Optional<KeyframeAnimation>> ANIMATIONS = new HashMap<>();

    private PlayerAnimationRegistry() { }

    @Nullable
    public static KeyframeAnimation getAnimation(ResourceLocation id) {
        // Unlike PlayerAnimator, which loads these files from resource packs on each resource
        // reload, this stub reads a file from the classpath on first request and caches the result
        // for good, a miss included.
        return ANIMATIONS.computeIfAbsent(id, PlayerAnimationRegistry::load).orElse(null);
    }

    private static Optional<KeyframeAnimation> load(ResourceLocation id) {
        String path = "assets/" + id.m_135827_() + "/player_animation/" + id.m_135815_() + ".json";
        try (InputStream in = PlayerAnimationRegistry.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject emote = root.has("emote") ? root.getAsJsonObject("emote") : root;
            JsonElement end = emote.get("endTick");
            JsonElement loop = emote.get("isLoop");
            // Only endTick and isLoop are read, as 0 and false when absent; a missing or malformed
            // file gives null instead of an error.
            return Optional.of(new KeyframeAnimation(end == null ? 0 : end.getAsInt(), loop != null && loop.getAsBoolean()));
        } catch (IOException | RuntimeException e) {
            return Optional.empty();
        }
    }
}
