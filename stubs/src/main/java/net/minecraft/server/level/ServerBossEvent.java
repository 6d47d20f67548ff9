// Stand-in for net.minecraft.server.level.ServerBossEvent (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.level;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

/** A boss bar shown to a set of players (no client packets: the state is kept here). */
public class ServerBossEvent extends BossEvent {
    private final Set<ServerPlayer> players = new LinkedHashSet<>();
    private boolean visible = true;

    public ServerBossEvent(Component name, BossEvent.BossBarColor color, BossEvent.BossBarOverlay overlay) { super(java.util.UUID.randomUUID(), name, color, overlay); }

    /** The bar as its players would see it on screen, printed (there is no screen here): when a player first sees it, when it is shown or hidden and when its title changes; a hidden bar is on no screen. */
    public void m_6543_(ServerPlayer player) { if (players.add(player) && visible) sees(player); } // addPlayer(ServerPlayer)
    public void m_6539_(ServerPlayer player) { if (players.remove(player) && visible) lost(player, "gone"); } // removePlayer(ServerPlayer)
    private void sees(ServerPlayer player) { System.out.println("[bossbar] " + player.m_36316_().getName() + " sees " + describe()); }
    private void lost(ServerPlayer player, String how) { System.out.println("[bossbar] " + how + " for " + player.m_36316_().getName() + ": " + f_18840_.getString()); }
    public void m_7706_() { for (ServerPlayer p : List.copyOf(players)) m_6539_(p); } // removeAllPlayers()
    @Override public void m_6456_(Component name) { // setName(Component)
        // The game sends the new name whenever the component differs; here only a change in its
        // plain text is printed.
        boolean changed = !name.getString().equals(f_18840_.getString());
        super.m_6456_(name);
        if (changed && visible && !players.isEmpty()) System.out.println("[bossbar] " + name.getString());
    }
    private String describe() { return f_18840_.getString() + " (" + Math.round(f_146638_ * 100) + "%)"; }
    public Collection<ServerPlayer> m_8324_() { return Collections.unmodifiableSet(players); } // getPlayers()
    public boolean m_8323_() { return visible; } // isVisible()
    public void m_8321_(boolean visible) { // setVisible(boolean)
        if (visible == this.visible) return;
        this.visible = visible;
        for (ServerPlayer p : players) if (visible) sees(p); else lost(p, "hidden");
    }
}
