// Stand-in for net.minecraft.world.scores.Team (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.scores;

import java.util.Collection;

public abstract class Team {
    public abstract String m_5758_(); // getName()
    public abstract Collection<String> m_6809_(); // getPlayers()
    public abstract boolean m_6260_(); // isAllowFriendlyFire()

}
