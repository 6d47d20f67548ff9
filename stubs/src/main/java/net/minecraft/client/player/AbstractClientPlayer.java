// Stand-in for net.minecraft.client.player.AbstractClientPlayer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** A player as the client sees it; its skin comes from its tab-list entry. */
public abstract class AbstractClientPlayer extends Player {
    /**
     * Yaw fixed at 0; Minecraft passes the level's spawn angle.
     */
    public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, level.m_220360_(), 0F, profile); }

    public ResourceLocation m_108560_() { // getSkinTextureLocation
        ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
        PlayerInfo info = connection == null ? null : connection.m_104949_(m_20148_());
        return info != null ? info.m_105337_() : DefaultPlayerSkin.m_118627_(m_20148_());
    }
}
