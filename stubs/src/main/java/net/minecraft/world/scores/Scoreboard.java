// Stand-in for net.minecraft.world.scores.Scoreboard (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/** Teams by name, and the team each player (by scoreboard name) is on. */
public class Scoreboard {
    private final Map<String, PlayerTeam> teamsByName = new LinkedHashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    @Nullable public PlayerTeam m_83489_(String name) { return teamsByName.get(name); } // getPlayerTeam(String)

    /**
     * No change is reported anywhere: the game's scoreboard calls onTeamAdded and onTeamRemoved at
     * these points, and the server's scoreboard uses them to update players.
     */
    public PlayerTeam m_83492_(String name) { // addPlayerTeam(String)
        if (teamsByName.containsKey(name)) throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        PlayerTeam team = new PlayerTeam(this, name);
        teamsByName.put(name, team);
        return team;
    }

    public void m_83475_(PlayerTeam team) { // removePlayerTeam(PlayerTeam)
        teamsByName.remove(team.m_5758_());
        for (String player : team.m_6809_()) teamsByPlayer.remove(player);
        team.m_6809_().clear();
    }

    public boolean m_6546_(String player, PlayerTeam team) { // addPlayerToTeam(String, PlayerTeam)
        PlayerTeam old = m_83500_(player);
        if (old != null) m_6519_(player, old);
        teamsByPlayer.put(player, team);
        return team.m_6809_().add(player);
    }

    public void m_6519_(String player, PlayerTeam team) { // removePlayerFromTeam(String, PlayerTeam)
        if (m_83500_(player) != team) throw new IllegalStateException("Player is either on another team or not on any team. Cannot remove from team '" + team.m_5758_() + "'.");
        teamsByPlayer.remove(player);
        team.m_6809_().remove(player);
    }

    @Nullable public PlayerTeam m_83500_(String player) { return teamsByPlayer.get(player); } // getPlayersTeam(String)
}
