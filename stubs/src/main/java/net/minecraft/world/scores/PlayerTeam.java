// Stand-in for net.minecraft.world.scores.PlayerTeam (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;

public class PlayerTeam extends Team {
    private final String name;
    private final Set<String> players = new LinkedHashSet<>();
    private Component displayName;
    private Component playerPrefix = Component.m_237119_();
    private boolean allowFriendlyFire = true;

    /**
     * The scoreboard argument is dropped, so the setters notify nothing; the game's setters report
     * each change to the team's scoreboard.
     */
    public PlayerTeam(Scoreboard scoreboard, String name) { this.name = name; this.displayName = Component.m_237113_(name); }

    @Override public String m_5758_() { return name; } // getName()
    @Override public Collection<String> m_6809_() { return players; } // getPlayers()
    public void m_83353_(Component name) { this.displayName = name; } // setDisplayName(Component)
    public void m_83360_(Component prefix) { this.playerPrefix = prefix; } // setPlayerPrefix(Component)
    @Override public boolean m_6260_() { return allowFriendlyFire; } // isAllowFriendlyFire()
    public void m_83355_(boolean allow) { this.allowFriendlyFire = allow; } // setAllowFriendlyFire(boolean)
}
