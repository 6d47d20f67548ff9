// Stand-in for net.minecraft.client.multiplayer.ClientPacketListener (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.RegistryAccess;

/** The client's side of the connection: the tab list and the advancements the server sent. */
public class ClientPacketListener {
    private final Map<UUID, PlayerInfo> playerInfoMap = new HashMap<>();
    private final ClientAdvancements advancements;
    private final RegistryAccess registryAccess;

    /** Stand-in only: the host makes the connection with the registries and the advancements object (made with its mixins applied). */
    public ClientPacketListener(RegistryAccess registryAccess, ClientAdvancements advancements) {
        this.registryAccess = registryAccess;
        this.advancements = advancements;
    }

    /** Stand-in only: the host lists each logged-in player here. */
    public void addPlayerInfo(PlayerInfo info) { playerInfoMap.put(info.m_105312_().getId(), info); }

    public PlayerInfo m_104949_(UUID id) { return playerInfoMap.get(id); } // getPlayerInfo
    public ClientAdvancements m_105145_() { return advancements; } // getAdvancements
    public RegistryAccess m_105152_() { return registryAccess; } // registryAccess
}
