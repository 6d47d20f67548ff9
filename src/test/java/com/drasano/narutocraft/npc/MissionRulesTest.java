/*
 * Checks, by sampling, that NpcInteractions.generate picks mission targets by the player's ninja
 * rank. A fresh player gets iron-ingot gather missions but never gold ones. Tailed-beast targets
 * appear for a Jonin but never for a Chunin. Each test draws 60 missions from one player's chakra
 * data and collects the targets it sees. A rule about what must appear can therefore fail by
 * chance, while what must not appear is checked on every draw.
 */
package com.drasano.narutocraft.npc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.Host;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.TailedBeast;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import standin.Console;

/** The mission generator's rank rules. */
class MissionRulesTest {

    @Test
    void academyStudentsGetIronSupplyMissionsAndNoGoldOnes() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        Set<String> targets = new HashSet<>();
        for (int i = 0; i < 60; i++) {
            Mission m = NpcInteractions.generate(c.player, data, "Test");
            if (m.kind == Mission.Kind.GATHER) targets.add(m.target);
        }
        assertTrue(targets.contains("item:minecraft:iron_ingot"), "D-rank gather missions: " + targets);
        assertTrue(!targets.contains("item:minecraft:gold_ingot"), "gold is for C rank: " + targets);
    }

    @Test
    void aChuninIsNeverSentAfterATailedBeastWhileAJoninIs() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        // Set once, before either rank's XP, so the waiver stays in force for both passes of the
        // loop.
        data.waiveChuninExam(true);
        for (NinjaRank rank : new NinjaRank[] {NinjaRank.CHUNIN, NinjaRank.JONIN}) {
            // Exactly the rank's threshold; the same data object carries over from the CHUNIN pass
            // into the JONIN pass.
            data.setNinjaXp(rank.xpRequired);
            Set<String> beasts = new HashSet<>();
            for (int i = 0; i < 60; i++) {
                Mission m = NpcInteractions.generate(c.player, data, "Test");
                for (TailedBeast b : TailedBeast.values()) if (m.target.equals("entity:narutocraft:" + b.id)) beasts.add(b.id);
            }
            // CHUNIN needs an empty set, and JONIN needs at least one beast target among its 60
            // draws.
            assertEquals(rank == NinjaRank.JONIN, !beasts.isEmpty(), rank + " beast missions: " + beasts);
        }
    }
}
