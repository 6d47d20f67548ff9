/*
 * Checks behaviour tied to keys and client settings on a console ninja. Sneak plus the mode key
 * releases an active mode, or cycles the mode key's choice when none is active. Music switches to
 * boss music near Shukaku once music is on. With charge toggle, one tap starts charging and
 * another stops it. /naruto visit moves the player to a named dimension and suggests names. Tests
 * that change client config restore it in finally, so later tests see the default again.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.world.NinjaDimensions;

import java.util.List;

import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Jobs the mod had left unjoined: sneak + Mode releasing a mode, the situational music, tap-to-toggle charge, /naruto visit. */
class LooseEndsJobsTest {

    @Test
    void sneakModeReleasesTheCloakAndTheGatesAndShiftModeWithNoModeCycles() throws Exception {
        Console c = ninja();
        ChakraData data = NinjaActionsTest.fireGenin(c);
        data.setBeast(TailedBeast.SHUKAKU);
        // Holding Shukaku, the player enters the beast cloak with the mode key.
        Host.run(c, "key mode");
        assertEquals(Mode.BEAST_CLOAK, data.getActiveMode());
        assertTrue(Host.run(c, "key sneak+mode").contains("Tailed Beast Cloak released"));
        data.setBeast(null);
        data.setClan(Clan.LEE);
        // With two gates unlocked, the mode key opens the first gate, and sneak+mode must then
        // release the gates entirely rather than open the second.
        data.progress().setGatesUnlocked(2);
        Host.run(c, "key mode");
        assertEquals(1, data.getGates());
        String out = Host.run(c, "key sneak+mode");
        assertTrue(out.contains("Eight Inner Gates released"), "released, not the second gate: " + out);
        assertNull(data.getActiveMode());
        // With no mode active, sneak+mode cycles what the mode key will use, here to Eight Inner
        // Gates.
        assertTrue(Host.run(c, "key sneak+mode").contains("Mode key set to: Eight Inner Gates"));
    }

    @Test
    void bossMusicPlaysNearShukakuAndTheGamesOwnWithTheMusicOff() throws Exception {
        Console c = ninja();
        NarutoConfig.CLIENT.music.set(false);
        try {
            // With Shukaku 30 blocks away and music off, the game's own track plays and no boss
            // track does.
            String out = Host.run(c, "tick 100", "/summon narutocraft:shukaku ~ ~ ~30", "tick 10");
            assertTrue(out.contains("[music] playing minecraft:music.game") && !out.contains("music.boss"), out);
            NarutoConfig.CLIENT.music.set(true);
            assertTrue(Host.run(c, "tick 20").contains("[music] playing narutocraft:music.boss"), "boss music replaces the game's");
        } finally {
            // Sets music back on even when an assertion fails, because the config is shared with
            // later tests.
            NarutoConfig.CLIENT.music.set(true);
        }
    }

    @Test
    void withChargeToggleATapStartsChargingAndASecondTapStopsIt() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        NarutoConfig.CLIENT.chargeToggle.set(true);
        try {
            // Ten ticks after the tap the player is still charging, so letting the key go did not
            // stop it.
            Host.run(c, "key charge", "tick 10");
            assertTrue(data.isCharging(), "still charging after the key was let go");
            Host.run(c, "key charge");
            assertFalse(data.isCharging());
        } finally {
            NarutoConfig.CLIENT.chargeToggle.set(false);
        }
    }

    @Test
    void narutoVisitLandsOnThePlayersPadSuggestsTheNamesAndRefusesAWrongOne() throws Exception {
        Console c = ninja();
        // The pad position comes from the player's UUID, and the visit must land at the pad's x
        // centre and at the SURFACE height.
        BlockPos pad = NinjaDimensions.stashFor(c.player.m_20148_()); // getUUID
        Host.run(c, "/naruto visit kamui", "tick");
        assertEquals(NinjaDimensions.KAMUI, c.player.m_9236_().m_46472_()); // level().dimension()
        assertEquals(pad.m_123341_() + 0.5, c.player.m_20185_(), 1e-6); // getX, getX
        assertEquals(NinjaDimensions.SURFACE, c.player.m_20186_(), 1e-6); // getY
        // 40 ticks later the player is still in the visited dimension.
        Host.run(c, "/naruto visit kaguya_ice", "tick 40");
        assertEquals(NinjaDimensions.KAGUYA_ICE, c.player.m_9236_().m_46472_(), "a visit is not sent home");
        // An unknown name is refused and leaves the player where they were.
        assertTrue(Host.run(c, "/naruto visit konoha").contains("No ninja dimension konoha"));
        assertEquals(NinjaDimensions.KAGUYA_ICE, c.player.m_9236_().m_46472_());
        // Completions for the prefix "kag" must list the four kaguya dimensions, in this order.
        assertEquals(List.of("kaguya_ice", "kaguya_lava", "kaguya_gravity", "kaguya_desert"), c.server.server.m_129892_().m_82094_() // getCommands().getDispatcher()
                .getCompletionSuggestions("naruto visit kag", c.server.source(c.player)));
    }
}
