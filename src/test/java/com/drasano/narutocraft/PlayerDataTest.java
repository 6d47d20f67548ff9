/*
 * Checks that a player's ChakraData is kept across world restarts and across death. Nature, clan,
 * XP, cooldowns, the village respawn point and advancements each have a test. A restart is done
 * either by stopping the server or through the console's "quit" command, followed by
 * startServer(). The data is then looked up fresh from the capability, because the object from
 * before the restart belongs to the old player.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.jutsu.Jutsu;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;
import standin.Console;

/** The chakra capability: attached at login, saved with the world, copied on respawn; the world's time, the respawn point and advancements kept across a restart. */
class PlayerDataTest {

    @Test
    void dataIsSavedWithTheWorldAndLoadedBack() throws Exception {
        Console c = Host.fresh();
        // orElseThrow makes a missing capability fail the test at once, rather than later with a
        // null.
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        assertNotNull(data.getNature());
        data.setNinjaXp(1234);
        String nature = data.getNature().name(), clan = data.getClan().name();
        c.server.stop();
        c.startServer();
        ChakraData loaded = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        assertEquals(nature, loaded.getNature().name());
        assertEquals(clan, loaded.getClan().name());
        // Nature and clan are compared by name because the loaded values come from the saved
        // world, and XP must come back as the exact 1234.
        assertEquals(1234, loaded.getNinjaXp());
    }

    @Test
    void deathCopiesTheDataWithHalfChakraAndTheExamWaiver() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        data.waiveChuninExam(true);
        data.setNinjaXp(com.drasano.narutocraft.chakra.NinjaRank.JONIN.xpRequired);
        // The 1000 damage is enough to kill the player. The 20 ticks that follow give the console
        // time to respawn them.
        c.player.m_6469_(c.player.m_269291_().m_269341_(), 1000f); // hurt(damageSources().generic())
        Host.run(c, "tick 20");
        assertTrue(c.player.m_6084_(), "the player respawned"); // isAlive()
        ChakraData fresh = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        // The exam waiver set before death is copied over to the new data, so the Jonin XP still
        // counts as Jonin rank.
        assertEquals(com.drasano.narutocraft.chakra.NinjaRank.JONIN, fresh.getRank(), "a waived Jonin stays Jonin");
        // The respawned player starts with exactly half of their maximum chakra, within 0.01.
        assertEquals(fresh.getMaxChakra() * 0.5f, fresh.getChakra(), 0.01f);
    }

    @Test
    void aCooldownRunsOnFromWhereItStoodAfterARestart() throws Exception {
        Console c = ClientJobsTest.ninja();
        // The 100 ticks come before the cast, so the cooldown is checked well after the world's
        // start.
        Host.run(c, "tick 100", "key cast", "tick");
        long left = ClientJobsTest.data(c).getCooldownUntil(Jutsu.BODY_FLICKER) - c.player.m_9236_().m_46467_(); // level().getGameTime()
        assertTrue(left > 0, "Body Flicker is cooling down");
        c.run("quit");
        c.startServer();
        // The time left must be the same after the restart, so the cooldown's end time and the
        // game time were saved in step.
        assertEquals(left, ClientJobsTest.data(c).getCooldownUntil(Jutsu.BODY_FLICKER) - c.player.m_9236_().m_46467_(), "the game time went on from where it was saved");
    }

    @Test
    void theVillageStaysTheRespawnPointAfterARestart() throws Exception {
        Console c = Host.fresh();
        // Choosing the Hidden Leaf in the setup menu sets the respawn point, which must exist
        // before the restart.
        Host.run(c, "tick", "click Hidden Leaf", "click Begin your path", "tick");
        BlockPos home = c.player.m_8961_(); // getRespawnPosition()
        assertNotNull(home);
        c.run("quit");
        c.startServer();
        // The player is moved 300 blocks away and given wither for 60 seconds at amplifier 5, then
        // 400 ticks are run. Together these kill the player far from home and respawn them.
        Host.run(c, "/tp ~300 ~ ~", "/effect give @s minecraft:wither 60 5", "tick 400");
        assertEquals(home, c.player.m_20183_(), "respawned at the village"); // blockPosition()
    }

    @Test
    void anAdvancementIsAwardedOnceAcrossARestart() throws Exception {
        Console c = ClientJobsTest.ninja();
        // The first cast in this world earns the First Jutsu advancement.
        assertTrue(Host.run(c, "key cast", "tick").contains("[advancement] Dev has made the advancement [First Jutsu]"));
        c.run("quit");
        c.startServer();
        // After the restart, the 60 ticks let any cooldown from the first cast run out. The cast
        // must go through again without a second advancement line.
        String out = Host.run(c, "tick 60", "key cast", "tick");
        assertTrue(out.contains("Body Flicker!") && !out.contains("[advancement]"), out);
    }
}
