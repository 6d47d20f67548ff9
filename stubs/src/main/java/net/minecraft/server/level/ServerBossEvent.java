// Stand-in for net.minecraft.server.level.ServerBossEvent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A boss bar shown to a set of players (no client packets: the state is kept here). */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) { super(java.util.UUID.randomUUID(), name, color, overlay); }

    public void m_6543_(ServerPlayer player) { players.add(player); } // addPlayer(ServerPlayer)
    public void m_6539_(ServerPlayer player) { players.remove(player); } // removePlayer(ServerPlayer)
    public void m_7706_() { players.clear(); } // removeAllPlayers()
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(players); } // getPlayers()
    public boolean m_8323_() { return visible; } // isVisible()
    public void m_8321_(boolean visible) { this.visible = visible; } // setVisible(boolean)
}
