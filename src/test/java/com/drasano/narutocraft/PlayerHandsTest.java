/*
 * Drives a console-run game through Host.run with typed commands, key presses and clicks, then
 * checks the printed output and the player's state. It covers wall running, water walking,
 * dashing, sprint laps, falling, equipping by right click, reading books, datapack lore, off-hand
 * charms, a teacher's level gate, the /xp command and scrolling with the wheel. Every test but the
 * teacher one starts from ninja(), a ready player; that one starts from Host.fresh() and clicks
 * through setup itself.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.quest.QuestService;
import com.drasano.narutocraft.quest.Quests;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The player's hands: walking keys, walls and water, wearing gear, reading books, the off hand, experience levels, the wheel. */
class PlayerHandsTest {

    /**
     * The returned string is what the given lines printed at the console, and it is what the
     * assertions search for tags such as "[Wall Runner]".
     */
    private static String run(Console c, String... lines) throws Exception { return Host.run(c, lines); }

    /**
     * Tests compare this with whole block heights at a 1e-6 tolerance: 64.0 is standing on the
     * ground the tests use, and 70.0 is on top of the six-block wall.
     */
    private static double y(Console c) { return c.player.m_20186_(); } // getY

    @Test
    void walkingIntoAWallWithJumpHeldClimbsIt() throws Exception {
        Console c = ninja();
        // Stacks stone from y 64 to 69 at z 3, so the top of the wall is y 70, the height asserted
        // below.
        for (int y = 64; y < 70; y++) run(c, "/setblock 0 " + y + " 3 stone");
        // The first ten ticks of walking reach the wall; only then is jump held with forward, so
        // the climb starts against it.
        String out = run(c, "key forward 10", "key forward+jump 30");
        assertTrue(out.contains("[Wall Runner]"), out);
        assertEquals(70.0, y(c), 1e-6, "on top of the wall");
    }

    @Test
    void chakraHoldsThePlayerOnWaterUntilHeSneaks() throws Exception {
        Console c = ninja();
        // Water at y 63 for z 2 to 8 lies one level below the ground line, so a player held on the
        // surface stays at y 64.
        for (int z = 2; z < 9; z++) run(c, "/setblock 0 63 " + z + " water");
        // The 20 ticks with no key held check that he stands still on the surface and is not just
        // passing over it.
        String out = run(c, "key forward 16", "tick 20");
        assertTrue(out.contains("[Water Walker]"), out);
        assertEquals(64.0, y(c), 1e-6, "on the surface, standing still");
        run(c, "key sneak 20");
        assertTrue(c.player.m_20069_() && y(c) < 64, "sneaking lets him sink, still as he stands: " + y(c)); // isInWater
    }

    @Test
    void aDashGoesTheWayTheKeysWalk() throws Exception {
        Console c = ninja();
        // The z check below shows the dash followed the held forward key, carrying him more than
        // four blocks toward +z.
        String out = run(c, "key forward+dash", "tick 10");
        assertTrue(out.contains("[Dash]") && c.player.m_20189_() > 4, out + c.player.m_20182_()); // getZ, position
    }

    @Test
    void sprintingForwardRunsMightGuysLaps() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // The LEE clan and exactly the Genin XP threshold are set before the quest starts, and the
        // start call is asserted to succeed.
        data.setClan(Clan.LEE);
        data.setNinjaXp(NinjaRank.GENIN.xpRequired);
        assertTrue(QuestService.start(c.player, data, Quests.get("gates_1"), true));
        run(c, "key sprint+forward 60");
        // Counter index 1 of gates_1 holds the laps, and sixty ticks of sprinting forward must log
        // at least 12 of them.
        assertTrue(data.progress().quests().counter("gates_1", 1) >= 12, "laps run: " + data.progress().quests().counter("gates_1", 1));
    }

    @Test
    void teleportingIntoTheAirFalls() throws Exception {
        Console c = ninja();
        // A relative teleport five blocks up, then 30 ticks, which is enough to fall back to y 64.
        run(c, "/tp ~ ~5 ~", "tick 30");
        assertEquals(64.0, y(c), 1e-6);
    }

    @Test
    void rightClickWearsAHeadbandAndAChestPiece() throws Exception {
        Console c = ninja();
        // The first use wears the headband from the selected slot; hotbar.2 selects the jacket for
        // the second use. Inventory slots 39 and 38 are the head and chest armour slots.
        String out = run(c, "/give Dev narutocraft:leaf_headband", "/give Dev narutocraft:leaf_flak_jacket", "use", "key hotbar.2", "use", "status");
        assertTrue(out.contains("slot 39: 1 Leaf Headband") && out.contains("slot 38: 1 Leaf Flak Jacket"), out);
    }

    @Test
    void theBingoBookOpensInTheReaderPageByPage() throws Exception {
        Console c = ninja();
        // The tick after use lets the reader screen open before Next Page is clicked; the "Bounty:
        // " line on page 2 shows the book's content.
        String out = run(c, "/give Dev narutocraft:bingo_book", "use", "tick", "click Next Page", "screen");
        assertTrue(out.contains("[screen] BookViewScreen") && out.contains("| Page 2 of ") && out.contains("| Bounty: "), out);
        // Using the item again after closing must open it at page 1, which the assertion message
        // ties to the written book it became.
        out = run(c, "close", "use", "tick", "screen");
        assertTrue(out.contains("[screen] BookViewScreen") && out.contains("| Page 1 of "), "the written book it became opens again: " + out);
    }

    @Test
    void aWorldDatapackThatBlanksTheCodexLoreLeavesTheScrollBlank() throws Exception {
        Console c = ninja();
        Path lore = c.server.worldDir.resolve("datapacks/blank/data/narutocraft/lore/beasts.json");
        // The pack sits under the world's datapacks folder and replaces the beasts lore with an
        // empty JSON list; the server restart makes the new pack load.
        Files.createDirectories(lore.getParent());
        Files.writeString(lore, "[]");
        c.server.stop();
        c.startServer();
        String out = run(c, "/give Dev narutocraft:beast_codex", "use", "status");
        // The codex is still held afterwards, so a blank scroll does not use the item up.
        assertTrue(out.contains("[actionbar] The scroll is blank (lore data missing)") && out.contains("held: 1 Tailed Beast Codex (narutocraft:beast_codex)"), out);
    }

    @Test
    void aCharmSwappedIntoTheOffHandWorks() throws Exception {
        Console c = ninja();
        // For forty ticks the braces are only in the main hand, which must give no Resistance
        // effect.
        String out = run(c, "/give Dev narutocraft:sealing_arm_braces", "tick 40", "status");
        assertTrue(!out.contains("effect: Resistance"), "not from the main hand: " + out);
        out = run(c, "key swapOffhand", "tick 40", "status");
        // Slot 40 is the off-hand slot that swapOffhand moved the braces into.
        assertTrue(out.contains("slot 40: 1 Sealing Arm Braces") && out.contains("effect: Resistance"), out);
    }

    @Test
    void aTeacherRefusesUntilKillsEarnTheLevels() throws Exception {
        Console c = Host.fresh();
        data(c).setClan(Clan.HATAKE);
        // Picks the Hidden Leaf and begins, then summons Rock Lee and Sai; each summon prints an
        // "(id N)" entry, Lee's first.
        String out = run(c, "tick", "click Hidden Leaf", "click Begin your path", "tick", "/summon narutocraft:rock_lee ~ ~ ~3", "/summon narutocraft:sai ~2 ~ ~");
        Matcher id = Pattern.compile("\\(id (\\d+)\\)").matcher(out);
        assertTrue(id.find());
        String lee = id.group(1);
        // The second match is Sai's id, which is looked up in the player's level to get the
        // entity.
        assertTrue(id.find());
        LivingEntity sai = (LivingEntity) c.player.m_9236_().m_6815_(Integer.parseInt(id.group(1))); // getEntity
        out = run(c, "use " + lee, "tick", "click Train", "screen");
        // With 0 levels, the Train screen lists Leaf Hurricane as needing 4 levels and inactive.
        assertTrue(out.contains("Leaf Hurricane (4 lv) (inactive)  @"), "refused for 0 levels: " + out);
        sai.m_21153_(1f); // setHealth: a hit that lands kills (he may dodge)
        run(c, "close", "/effect give @s resistance 60 4"); // his answer can't kill the player
        // Up to ten rounds of look, attack and 10 ticks, stopping once Sai is dead; a dodge only
        // costs a round.
        for (int i = 0; i < 10 && sai.m_6084_(); i++) run(c, "look " + sai.m_19879_(), "attack " + sai.m_19879_(), "tick 10"); // isAlive
        out = run(c, "status");
        // Levels 0 to 3 need 7 + 9 + 11 + 13 = 40 points, so Sai's 40 points reach exactly level
        // 4.
        assertTrue(out.contains("level 4 at"), "a Sai's 40 points: " + out);
        // With the levels earned, clicking the jutsu now gets Lee's spar challenge instead of a
        // refusal.
        out = run(c, "use " + lee, "tick", "click Train", "click Leaf Hurricane", "tick");
        assertTrue(out.contains("Beat me in a spar"), out);
    }

    @Test
    void xpCommandAddsAndSetsLevels() throws Exception {
        Console c = ninja();
        // Adds 5 levels, then 11 points (no "levels" word means points), then tries to set 100
        // points, which fails because level 5 holds only 2*5+7 = 17.
        String out = run(c, "/xp add Dev 5 levels", "/xp add @s 11", "/xp set Dev 100");
        assertTrue(out.contains("Gave 5 experience levels to Dev") && out.contains("Cannot set experience points above"), out);
        // The failed set leaves the level at 5 and the 11 points from before.
        assertEquals(5, c.player.f_36078_); // experienceLevel
        assertEquals(11f / 17, c.player.f_36080_, 1e-6); // experienceProgress: 11 of the 17 points level 5 needs
    }

    @Test
    void theWheelScrollsTheQuestBookToTheBounties() throws Exception {
        Console c = ninja();
        data(c).setNinjaXp(NinjaRank.GENIN.xpRequired);
        // The screen's rows print with their "@x,y" positions; scroll -10 turns the wheel so the
        // bounty row is listed.
        String out = run(c, "key quest_book", "click Side Quests", "scroll -10", "screen");
        // Captures the two click coordinates printed after the bounty row's label.
        Matcher row = Pattern.compile("\\| Bounty: Rogue Nin\\S*  @(\\d+),(\\d+)").matcher(out);
        assertTrue(row.find(), out);
        // Clicks the row at the captured coordinates, then Start; after the tick the quest must be
        // ACTIVE.
        out = run(c, "click " + row.group(1) + " " + row.group(2), "click Start", "tick");
        assertEquals(QuestService.Status.ACTIVE, QuestService.status(data(c), Quests.get("bounty_rogues")), out);
    }
}
