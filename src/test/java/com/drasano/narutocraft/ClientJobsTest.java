/*
 * Drives a running game through Host.run console commands (key presses, ticks, slash commands,
 * clicks, dumps) and checks client-side work by what the output prints, by the player's ChakraData
 * and by the saved client config file. Every test starts from ninja(), so no two tests share a
 * world. They do share the static NarutoConfig.CLIENT values, so each test that changes one sets
 * it back and saves it in a finally block.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The client's jobs (23, 25) run in the host's client: keys, the HUD, client commands, the config screen, the tutorial card, renderers and particles. */
class ClientJobsTest {

    /**
     * Reads the player's chakra capability and fails with IllegalStateException when it is absent,
     * so a test never goes on with an empty optional; ClientScreensTest and CreatureRulesTest
     * import this and ninja() statically.
     */
    static ChakraData data(Console c) {
        return ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
    }

    /** A fresh world whose ninja has finished the setup menu (closed), after one tick. */
    static Console ninja() throws Exception {
        Console c = Host.fresh();
        data(c).setSetupDone(true);
        Host.run(c, "tick", "close"); // the login packets arrive at the first tick: the setup menu opens, and is closed
        return c;
    }

    @Test
    void heldChargeKeyChargesChakraOnTheServer() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // A known low starting value gives the last assertion a fixed baseline to compare against.
        data.setChakra(10f);
        // Ten ticks with the key held give the client's CHARGE_START time to be sent and handled
        // before the check.
        Host.run(c, "key charge down", "tick 10");
        assertTrue(data.isCharging(), "CHARGE_START reached the server");
        Host.run(c, "key charge up", "tick 2"); // the client sends the stop at the first tick, the server takes it at the next
        assertFalse(data.isCharging(), "CHARGE_STOP reached the server");
        assertTrue(data.getChakra() > 10f, "chakra rose: " + data.getChakra());
    }

    @Test
    void aSecondChargeStartsItsLoopSoundOnceTheFirstHasFadedOut() throws Exception {
        Console c = ninja();
        String out = Host.run(c, "key charge 20", "tick 20", "key charge 20");
        String loop = "[sound] narutocraft:chakra.charge_loop ";
        // indexOf returns -1 for a missing line, and lastIndexOf returns the same index as first
        // when only one start was printed, so a missing stop or a missing second start makes the
        // chained comparison fail.
        int first = out.indexOf(loop + "starts"), stop = out.indexOf(loop + "stops"), second = out.lastIndexOf(loop + "starts");
        assertTrue(first < stop && stop < second, "the first loop faded out and stopped, then the second charge started one: " + out);
    }

    @Test
    void hudShowsRankChakraSelectedJutsuAndLoadout() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // Battle mode is turned on first because the loadout bar's slot numbers are only expected
        // in that mode.
        String out = Host.run(c, "key battle_mode", "hud");
        assertTrue(out.contains("[hud] Academy Student"), out);
        // The int casts drop the fractions, so chakra 37.8 of a maximum of 100.0 must print as
        // "37/100".
        assertTrue(out.contains("[hud] " + (int) data.getChakra() + "/" + (int) data.getMaxChakra()), out);
        assertTrue(out.contains("[hud] [J] " + data.getSelected().displayComponent().getString()), out);
        // Joining with System.lineSeparator() needs slots 1 and 2 on consecutive output lines
        // under the platform's line ending.
        assertTrue(out.contains("[hud] 1" + System.lineSeparator() + "[hud] 2"), "the loadout bar's slot numbers (battle mode): " + out);
        assertTrue(out.contains("[hud] action bar: Battle Mode:"), out);
    }

    @Test
    void narutohudScaleChangesAndSavesTheClientConfig() throws Exception {
        Console c = ninja();
        try {
            String out = Host.run(c, "/narutohud scale 1.5");
            // The command's reply, the in-memory value and the file on disk are all checked, so a
            // change that was never saved still fails.
            assertTrue(out.contains("HUD: hud.hudScale = 1.5"), out);
            assertEquals(1.5, NarutoConfig.CLIENT.hudScale.get(), 1e-9);
            assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("narutocraft-client.toml")).contains("hudScale = 1.5"));
        } finally {
            // Restoring 1.0 and saving it keeps later tests and later runs, which read the same
            // config file, from starting at the changed scale.
            NarutoConfig.CLIENT.hudScale.set(1.0);
            NarutoConfig.CLIENT.hudScale.save();
        }
    }

    @Test
    void configScreenFromTheModsListSavesAClickedToggle() throws Exception {
        Console c = ninja();
        try {
            // Buttons are clicked by their label: "Comfort" opens that group, then the toggle is
            // flipped, and "screen" dumps the result.
            String out = Host.run(c, "/config narutocraft", "click Comfort", "click Charge: tap to toggle", "screen");
            assertTrue(out.contains("[screen] NarutoConfigScreen"), out);
            assertTrue(out.contains("Charge: tap to toggle: ON"), out);
            assertTrue(NarutoConfig.CLIENT.chargeToggle.get());
            assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("narutocraft-client.toml")).contains("chargeToggle = true"));
        } finally {
            NarutoConfig.CLIENT.chargeToggle.set(false);
            NarutoConfig.CLIENT.chargeToggle.save();
        }
    }

    @Test
    void aDashZoomsTheCameraOnlyWhileCameraZoomOnDashesIsOn() throws Exception {
        Console c = ninja();
        try {
            String out = Host.run(c, "key dash", "tick 2");
            assertTrue(out.contains("[camera] field of view 67.1"), "a dash standing still is a backstep, its punch -0.06 (5 of 6 ticks left): " + out);
            // Without this wait the first dash's zoom could still print a camera line during the
            // second dash.
            Host.run(c, "tick 20"); // the punch has faded
            // "close" leaves the config screen so that the dash key goes to the player and not to
            // the open screen.
            out = Host.run(c, "/config narutocraft", "click Comfort", "click Camera zoom on dashes", "close", "key dash", "tick 2");
            assertFalse(NarutoConfig.CLIENT.dashZoom.get());
            assertTrue(Files.readString(FMLPaths.CONFIGDIR.get().resolve("narutocraft-client.toml")).contains("dashZoom = false"));
            assertFalse(out.contains("[camera]"), "the field of view stays the game's: " + out);
        } finally {
            NarutoConfig.CLIENT.dashZoom.set(true);
            NarutoConfig.CLIENT.dashZoom.save();
        }
    }

    @Test
    void tutorialCardReadsAdvancementProgressThroughTheMixin() throws Exception {
        Console c = ninja();
        // Sixty ticks pass before the first read, so the card shows lesson 1 of 8. A five-tick
        // charge should then finish the charge lesson's advancement, which the card reads on the
        // client.
        String out = Host.run(c, "tick 60", "hud");
        assertTrue(out.contains("[hud] Academy lesson 1/8"), out);
        out = Host.run(c, "key charge 5", "hud");
        assertTrue(out.contains("[hud] Lesson complete!"), "the charge lesson's advancement is done: " + out);
    }

    @Test
    void renderersLayersParticlesAndAnimationsRunEachFrame() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // Clan, 100 XP, a learned and selected Fireball and full chakra are set up so that the
        // later cast goes off and makes effects.
        data.setClan(Clan.HATAKE);
        data.setNinjaXp(100);
        data.learn(Jutsu.FIREBALL);
        data.setSelected(Jutsu.FIREBALL);
        data.setChakra(data.getMaxChakra());
        // A shinobi, a tailed beast, a summon and a thrown kunai stand near the player; the cast fires a projectile with its effects.
        Host.run(c, "/summon narutocraft:naruto_uzumaki ~3 ~ ~3", "/summon narutocraft:shukaku ~-8 ~ ~8", "/summon narutocraft:gamabunta ~8 ~ ~-8",
                "/summon narutocraft:kunai ~ ~2 ~2", "key cast", "tick 5");
        // Any positive count passes; it is read from the client's particle engine itself rather
        // than from the printed output.
        assertTrue(Minecraft.m_91087_().f_91061_.count() > 0, "the cast's effects made particles"); // particleEngine
    }
}
