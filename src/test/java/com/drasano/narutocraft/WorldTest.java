/*
 * Tests travel between levels and the village finder on a console server. The Kamui test casts
 * twice while sneaking and checks which level's player list holds the player. The setup and
 * go-home tests read the coordinates and cooldown messages the server prints. The courier test
 * teleports around the start that VillageFinder.locate returns. The last test checks that each
 * great village gets its own chunk corner, and that the missing village and the Kamui level locate
 * nothing.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.world.NinjaDimensions;
import com.drasano.narutocraft.world.VillageFinder;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Trips between the levels (Kamui) and to the village the finder locates from the great-village structure set, and a quest's visit there. */
class WorldTest {

    @Test
    void kamuiTakesASneakingCasterIntoTheKamuiLevelAndASecondCastBringsThemBack() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        // Uchiha clan, the exam waived and Kage XP set before learning and selecting Kamui; chakra
        // is filled last.
        data.setClan(Clan.UCHIHA);
        data.waiveChuninExam(true);
        data.setNinjaXp(NinjaRank.KAGE.xpRequired);
        data.learn(Jutsu.KAMUI);
        data.setSelected(Jutsu.KAMUI);
        data.setChakra(data.getMaxChakra());
        ServerLevel overworld = c.server.server.m_129783_(); // overworld()

        // The setup menu a new ninja meets (its packet arrives at the first tick) is closed first; a held key reaches the server player on the next tick.
        String out = Host.run(c, "tick", "close", "key mode", "key sneak down", "tick", "key cast", "tick", "status");
        // Sneak is held before the cast, and status prints the level the player is now in.
        assertTrue(out.contains("in narutocraft:kamui"), out);
        ServerLevel kamui = c.player.m_284548_(); // serverLevel()
        assertEquals(NinjaDimensions.KAMUI, kamui.m_46472_()); // dimension()
        // The player must be in exactly one level's player list, Kamui's, and no longer in the
        // overworld's.
        assertTrue(kamui.m_6907_().contains(c.player) && !overworld.m_6907_().contains(c.player), "the player moved between the levels' lists"); // players()
        assertEquals(NinjaDimensions.SURFACE, c.player.m_20186_(), 1e-6, "lands on the pad"); // getY()
        // The block below the player's position must be solid, so he stands on the pad and does
        // not fall.
        assertTrue(kamui.m_8055_(c.player.m_20183_().m_7495_()).m_280296_(), "the pad is solid"); // getBlockState(blockPosition().below()).isSolid()

        data.setChakra(data.getMaxChakra());
        // Waits the full Kamui cooldown before the second cast; sneak is released after it, then
        // status must show 0.5 64 0.5 in the overworld.
        out = Host.run(c, "tick " + Jutsu.KAMUI.cooldownTicks, "key cast", "tick", "key sneak up", "status");
        assertTrue(out.contains("at 0.5 64.0 0.5 in minecraft:overworld"), out);
        assertTrue(overworld.m_6907_().contains(c.player) && !kamui.m_6907_().contains(c.player));
    }

    @Test
    void finishingSetupTakesThePlayerToTheVillageTheFinderPointsTo() throws Exception {
        Console c = Host.fresh();
        // Chooses the Hidden Sand in setup, then /naruto village prints the way to it.
        String out = Host.run(c, "tick", "click Hidden Sand", "click Begin your path", "tick", "/naruto village");
        assertTrue(out.contains("Welcome home to the Hidden Sand (Sunagakure). You will respawn here."), out);
        // The way is given to the middle of the located chunk: the player landed at its corner column.
        Matcher near = Pattern.compile("lies about \\d+ blocks to the .*, near x (-?\\d+), z (-?\\d+)").matcher(out);
        assertTrue(near.find(), out);
        // The printed x and z are chunk middles, and subtracting 8 gives the corner. For example,
        // near x 520, z -88 gives the corner 512, 64, -96.
        BlockPos corner = new BlockPos(Integer.parseInt(near.group(1)) - 8, 64, Integer.parseInt(near.group(2)) - 8);
        assertEquals(corner, c.player.m_20183_()); // blockPosition()
        // The respawn point is set to the same corner block.
        assertEquals(corner, c.player.m_8961_()); // getRespawnPosition()
    }

    @Test
    void goHomeTravelsOnceADay() throws Exception {
        Console c = Host.fresh();
        Host.run(c, "tick", "click Hidden Mist", "click Begin your path", "tick", "close");
        // The finder allows one search per player every 100 ticks, remembered across worlds: let any earlier test's search pass.
        String out = Host.run(c, "tick 100", "/tp 3000 64 3000", "key ninja_menu", "click 4 Village", "click Go to my village", "tick", "close");
        // The 100 ticks clear the finder's per-player wait; the teleport to 3000, 3000 makes the
        // trip home detectable.
        assertTrue(out.contains("You travel home to the Hidden Mist."), out);
        BlockPos home = c.player.m_20183_(); // blockPosition()
        assertNotEquals(3000, home.m_123341_());

        // 200 ticks later a second trip is refused, and the status line shows the player still at
        // 3000, 64, 3000.
        out = Host.run(c, "tick 200", "/tp 3000 64 3000", "key ninja_menu", "click 4 Village", "click Go to my village", "tick", "status");
        assertTrue(out.contains("You can travel home once a day. Next trip in 20 minutes."), out);
        assertTrue(out.contains("at 3000.0 64.0 3000.0 in minecraft:overworld"), out);
    }

    @Test
    void theCouriersVisitCountsOnlyWithinSunagakuresReach() throws Exception {
        Console c = ClientJobsTest.ninja();
        ChakraData data = ClientJobsTest.data(c);
        data.setNinjaXp(NinjaRank.GENIN.xpRequired);
        int merchant = CreatureJobsTest.summon(c, "/summon narutocraft:scroll_merchant ~ ~ ~2");
        assertTrue(Host.run(c, "use " + merchant, "tick", "click Begin: The Courier", "tick", "close").contains("Quest started: The Courier"));
        // The start piece is the located chunk's corner block; the jigsaw reaches 80 blocks (max_distance_from_center) around it.
        BlockPos start = VillageFinder.locate(c.server.server.m_129783_(), Village.SAND, BlockPos.f_121853_, VillageFinder.SETUP_RADIUS); // overworld(), ZERO
        // Distances are measured along z from the start: 90 blocks is outside the 80-block reach,
        // and 10 blocks is inside it.
        Host.run(c, "/tp " + start.m_123341_() + " 64 " + (start.m_123343_() - 90), "tick 40");
        // Counter 0 of scroll_courier records the visit: it stays 0 outside the reach and becomes
        // 1 inside.
        assertEquals(0, data.progress().quests().counter("scroll_courier", 0), "90 blocks away");
        Host.run(c, "/tp " + start.m_123341_() + " 64 " + (start.m_123343_() - 10), "tick 40");
        assertEquals(1, data.progress().quests().counter("scroll_courier", 0), "10 blocks away");
    }

    @Test
    void eachGreatVillageStandsInItsOwnChunkAndTheNinjaDimensionsHaveNone() throws Exception {
        Console c = Host.fresh();
        ServerLevel overworld = c.server.server.m_129783_(); // overworld()
        Set<BlockPos> spots = new HashSet<>();
        for (Village v : new Village[]{Village.LEAF, Village.SAND, Village.MIST, Village.CLOUD, Village.STONE}) {
            BlockPos at = VillageFinder.locate(overworld, v, BlockPos.f_121853_, VillageFinder.SETUP_RADIUS); // ZERO
            assertNotNull(at, v + " is found within the setup radius");
            // A multiple of 16 leaves a Java remainder of 0 even when negative, so this also
            // accepts negative chunk corners.
            assertTrue(at.m_123341_() % 16 == 0 && at.m_123343_() % 16 == 0, "a chunk corner: " + at);
            assertNotNull(VillageFinder.arrival(overworld, v, at, c.player), "its start gives a landing spot");
            // Set.add returns false for a position already in the set, which fails the check if
            // two villages share a spot.
            assertTrue(spots.add(at), v + " shares its spot");
        }
        assertNull(VillageFinder.locate(overworld, Village.MISSING, BlockPos.f_121853_, VillageFinder.SETUP_RADIUS));
        ServerLevel kamui = c.server.server.m_129880_(NinjaDimensions.KAMUI); // getLevel(ResourceKey)
        // Kamui is a flat level, and the finder must return null there.
        assertNull(VillageFinder.locate(kamui, Village.LEAF, BlockPos.f_121853_, VillageFinder.SETUP_RADIUS), "a flat ninja dimension places no structure sets");
    }
}
