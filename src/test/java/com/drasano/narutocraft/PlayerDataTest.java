package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;

import org.junit.jupiter.api.Test;
import standin.Console;

/** The chakra capability: attached at login, saved with the world, copied on respawn. */
class PlayerDataTest {

    @Test
    void dataIsSavedWithTheWorldAndLoadedBack() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        assertNotNull(data.getNature());
        data.setNinjaXp(1234);
        String nature = data.getNature().name(), clan = data.getClan().name();
        c.server.stop();
        c.startServer();
        ChakraData loaded = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        assertEquals(nature, loaded.getNature().name());
        assertEquals(clan, loaded.getClan().name());
        assertEquals(1234, loaded.getNinjaXp());
    }

    @Test
    void deathCopiesTheDataWithHalfChakraAndTheExamWaiver() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        data.waiveChuninExam(true);
        data.setNinjaXp(com.drasano.narutocraft.chakra.NinjaRank.JONIN.xpRequired);
        c.player.m_6469_(c.player.m_269291_().m_269341_(), 1000f); // hurt(damageSources().generic())
        Host.run(c, "tick 20");
        assertTrue(c.player.m_6084_(), "the player respawned"); // isAlive()
        ChakraData fresh = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        assertEquals(com.drasano.narutocraft.chakra.NinjaRank.JONIN, fresh.getRank(), "a waived Jonin stays Jonin");
        assertEquals(fresh.getMaxChakra() * 0.5f, fresh.getChakra(), 0.01f);
    }
}
