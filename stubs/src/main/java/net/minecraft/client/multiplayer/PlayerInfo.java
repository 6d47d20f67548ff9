// Stand-in for net.minecraft.client.multiplayer.PlayerInfo (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

/**
 * A player in the tab list: profile, skin textures and skin model. The texture map is the first
 * Map field and the model name the first String field, as in vanilla (the mod finds them by reflection).
 */
public class PlayerInfo {
    private final Map<MinecraftProfileTexture.Type, ResourceLocation> textureLocations = new EnumMap<>(MinecraftProfileTexture.Type.class);
    /**
     * Starts as "default"; vanilla starts null and derives the model from the UUID, which may give
     * "slim".
     */
    private String skinModel = "default";
    private final GameProfile profile;

    public PlayerInfo(GameProfile profile, boolean secureChat) { this.profile = profile; }

    public GameProfile m_105312_() { return profile; } // getProfile
    public String m_105336_() { return skinModel; } // getModelName

    public ResourceLocation m_105337_() { // getSkinLocation
        ResourceLocation skin = textureLocations.get(MinecraftProfileTexture.Type.SKIN);
        return skin != null ? skin : DefaultPlayerSkin.m_118627_(profile.getId());
    }
}
