/*
 * Keeps, on the client, which character each player is playing, keyed by UUID, and makes that
 * player look and be named like the character. handle() stores or clears the entry from a
 * PersonaPacket, then swaps in the character's skin and the "default" model, or writes back the
 * saved originals. The NameFormat handler replaces the display name, and the tick handler
 * reapplies every persona each 10 game ticks, so a skin or model set again elsewhere gets
 * replaced. The originals are saved only the first time they differ and are removed on restore,
 * while the reflected PlayerInfo fields are looked up once and cached.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.network.PersonaPacket;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side player personas. When a player is in character mode their skin is
 * replaced by the shinobi's and their display name by the shinobi's name; the
 * original skin and model are remembered and written back when the persona
 * ends. Server-synced via {@link PersonaPacket}; PlayerInfo's internals are
 * reached by reflection and every failure there is ignored.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class PersonaClient {
    /**
     * Entries are added or removed only by handle(), and both event handlers read from this map.
     */
    private static final Map<UUID, String> PERSONAS = new HashMap<>();
    // Per-player originals we must restore when un-transforming.
    private static final Map<UUID, ResourceLocation> ORIGINAL_SKIN = new HashMap<>();
    /**
     * Filled with putIfAbsent, so reapplying the persona every 10 ticks never overwrites the saved
     * original with the persona's own skin or model.
     */
    private static final Map<UUID, String> ORIGINAL_MODEL = new HashMap<>();
    // Reflection handles, found on first use by field type.
    private static Field texturesField;
    /**
     * Stays null until a matching field is found, so a failed lookup is retried on every later
     * call.
     */
    private static Field modelField;

    private PersonaClient() {
    }

    @Nullable
    public static String of(UUID player) {
        return PERSONAS.get(player);
    }

    public static void handle(PersonaPacket packet) {
        Minecraft mc = Minecraft.m_91087_();
        // Packets for an unknown or non-player entity are dropped entirely, without being stored
        // for later.
        if (mc.f_91073_ == null) return;
        Entity entity = mc.f_91073_.m_6815_(packet.entityId());
        if (!(entity instanceof AbstractClientPlayer player)) return;
        if (packet.character().isEmpty()) {
            PERSONAS.remove(player.m_20148_());
            restore(player);
        } else {
            PERSONAS.put(player.m_20148_(), packet.character());
            apply(player, packet.character());
        }
        // Refreshing forces the NameFormat event again, so name() picks up the new persona, or its
        // absence, right away.
        player.refreshDisplayName();
    }

    /** Shows the persona's name in place of the player's own. */
    @SubscribeEvent
    public static void name(PlayerEvent.NameFormat event) {
        // Runs only for client-side worlds, where PERSONAS is meaningful.
        if (!event.getEntity().m_9236_().f_46443_) return;
        String character = PERSONAS.get(event.getEntity().m_20148_());
        // Unknown character ids leave the player's normal name in place.
        ShinobiProfile profile = character == null ? null : ShinobiProfile.byId(character);
        if (profile != null) event.setDisplayname(Component.m_237113_(profile.displayName));
    }

    /** Re-applies the personas every 10 ticks. */
    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.m_91087_();
        if (event.phase != TickEvent.Phase.END || mc.f_91073_ == null || PERSONAS.isEmpty()) return;
        // Uses world game time, so the reapply happens on ticks that are multiples of 10.
        if (mc.f_91073_.m_46467_() % 10L != 0L) return;
        for (AbstractClientPlayer player : mc.f_91073_.m_6907_()) {
            String character = PERSONAS.get(player.m_20148_());
            if (character != null) apply(player, character);
        }
    }

    private static void apply(AbstractClientPlayer player, String character) {
        PlayerInfo info = info(player);
        Map<MinecraftProfileTexture.Type, ResourceLocation> textures = textures(info);
        // When the texture map cannot be reached the model is left untouched as well, so skin and
        // model change together or not at all.
        if (textures == null) return; // couldn't reach the map
        ResourceLocation skin = ShinobiRenderer.texture(character);
        ResourceLocation current = textures.get(MinecraftProfileTexture.Type.SKIN);
        if (!skin.equals(current)) {
            // The current skin may be null; storing it lets restore() remove the entry instead of
            // leaving the persona skin behind.
            ORIGINAL_SKIN.putIfAbsent(player.m_20148_(), current);
            textures.put(MinecraftProfileTexture.Type.SKIN, skin);
        }
        // Force the default (wide-arm) model, remembering the original one.
        String model = model(info);
        // A null model means the field was unreachable, and no change is made.
        if (model != null && !model.equals("default")) {
            ORIGINAL_MODEL.putIfAbsent(player.m_20148_(), model);
            setModel(info, "default");
        }
    }

    private static void restore(AbstractClientPlayer player) {
        PlayerInfo info = info(player);
        Map<MinecraftProfileTexture.Type, ResourceLocation> textures = textures(info);
        // The original is removed whether or not the map is reachable; with no saved original, the
        // skin entry is deleted rather than left as the persona's.
        ResourceLocation original = ORIGINAL_SKIN.remove(player.m_20148_());
        if (textures != null) {
            if (original != null) textures.put(MinecraftProfileTexture.Type.SKIN, original);
            else textures.remove(MinecraftProfileTexture.Type.SKIN);
        }
        String model = ORIGINAL_MODEL.remove(player.m_20148_());
        // setModel needs modelField, which is found only by a previous model() call, as apply()
        // makes before saving any original model.
        if (model != null) setModel(info, model);
    }

    @Nullable
    private static PlayerInfo info(AbstractClientPlayer player) {
        ClientPacketListener conn = Minecraft.m_91087_().m_91403_();
        // Null when not connected or when the player has no entry in the player list, and every
        // helper below treats that as nothing to do.
        return conn == null ? null : conn.m_104949_(player.m_20148_());
    }

    /** The PlayerInfo's live texture map, found as its first Map-typed field. */
    @SuppressWarnings("unchecked")
    @Nullable
    private static Map<MinecraftProfileTexture.Type, ResourceLocation> textures(@Nullable PlayerInfo info) {
        if (info == null) return null;
        try {
            if (texturesField == null) {
                // Takes the first declared field of a Map type and treats it as the skin texture
                // map.
                for (Field f : PlayerInfo.class.getDeclaredFields()) {
                    if (Map.class.isAssignableFrom(f.getType())) {
                        f.setAccessible(true);
                        texturesField = f;
                        break;
                    }
                }
            }
            return texturesField == null ? null
                    : (Map<MinecraftProfileTexture.Type, ResourceLocation>) texturesField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any reflection failure gives null, which callers handle the same as an unreachable
            // PlayerInfo.
            return null;
        }
    }

    @Nullable
    private static String model(@Nullable PlayerInfo info) {
        if (info == null) return null;
        try {
            if (modelField == null) {
                for (Field f : PlayerInfo.class.getDeclaredFields()) {
                    if (f.getType() == String.class) {
                        f.setAccessible(true);
                        modelField = f;
                        break;
                    }
                }
            }
            return modelField == null ? null : (String) modelField.get(info);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static void setModel(@Nullable PlayerInfo info, String model) {
        // A no-op without PlayerInfo or before model() has located the String field, and write
        // failures are ignored.
        if (info == null || modelField == null) return;
        try {
            modelField.set(info, model);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
    }
}
