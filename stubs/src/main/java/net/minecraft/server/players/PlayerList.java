// Stand-in for net.minecraft.server.players.PlayerList (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.jetbrains.annotations.Nullable;

/** The players logged in to the server. */
public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> m_11314_() { return Collections.unmodifiableList(players); } // getPlayers()
    @Nullable public ServerPlayer m_11259_(@Nullable UUID id) { for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p; return null; } // getPlayer(UUID)
    @Nullable public ServerPlayer m_11255_(String name) { for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p; return null; } // getPlayerByName(String)

    /** Logs the player in: gives it a connection, puts it in its level, and fires the Forge login event. */
    public void m_11261_(Connection connection, ServerPlayer player) { // placeNewPlayer(Connection,ServerPlayer)
        player.f_8906_ = new ServerGamePacketListenerImpl(server, connection, player);
        players.add(player);
        player.m_284548_().m_8834_(player);
        // Minecraft broadcasts a translated join message to every player; this stub only prints
        // it.
        System.out.println(player.m_36316_().getName() + " joined the game");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }
    /**
     * A new player object for a dead one (or one back from the End when alive): at its respawn point
     * (or the world spawn), after the Forge Clone event, then the Forge respawn event.
     */
    public ServerPlayer m_11236_(ServerPlayer old, boolean alive) { // respawn(ServerPlayer,boolean)
        players.remove(old);
        old.m_284548_().m_143261_(old, Entity.RemovalReason.DISCARDED);
        ServerLevel level = server.m_129880_(old.m_8963_());
        BlockPos spawn = old.m_8961_();
        // The saved spawn is used unchecked; Minecraft first checks the bed or anchor is still
        // there.
        if (level == null || spawn == null) { level = server.m_129783_(); spawn = level.m_220360_(); }
        ServerPlayer player = new ServerPlayer(server, level, old.m_36316_());
        player.f_8906_ = old.f_8906_;
        if (player.f_8906_ != null) player.f_8906_.f_9743_ = player;
        player.m_9015_(old, alive);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !alive));
        player.m_7678_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5, old.m_8962_(), 0.0F);
        level.m_8834_(player);
        players.add(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, alive));
        return player;
    }
    /** Logs the player out: Forge logout event, then out of the level and the list. */
    public void m_11286_(ServerPlayer player) { // remove(ServerPlayer)
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        player.m_284548_().m_143261_(player, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
        player.m_9230_();
        player.f_8906_ = null;
    }
}
