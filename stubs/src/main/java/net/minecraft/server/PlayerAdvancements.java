// Stand-in for net.minecraft.server.PlayerAdvancements (Minecraft 1.20.1): one player's advancement progress.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    private ServerPlayer player;
    public PlayerAdvancements(ServerPlayer player) { this.player = player; }
    public void m_135979_(ServerPlayer player) { this.player = player; } // setPlayer(ServerPlayer)
    public AdvancementProgress m_135996_(Advancement a) { return progress.computeIfAbsent(a, AdvancementProgress::new); } // getOrStartProgress(Advancement)

    /** Grants one criterion; prints one line when the advancement becomes done (a criterion is granted once, so the line comes once). */
    public boolean m_135988_(Advancement advancement, String criterion) { // award(Advancement,String)
        AdvancementProgress p = m_135996_(advancement);
        boolean wasDone = p.m_8193_();
        boolean granted = p.m_8196_(criterion);
        if (granted && !wasDone && p.m_8193_())
            System.out.println("[advancement] " + player.m_7755_().getString() + " has made the advancement [" + advancement.title().getString() + "]");
        return granted;
    }
}
