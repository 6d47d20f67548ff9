/*
 * Plays story features through console lines. It begins chapter 1 from the chronicle item and
 * checks the HUD tracker and intro dialogue, then abandons the chapter. Other tests skip a
 * cutscene by holding jump, check that the death screen's recap names the killing jutsu, and check
 * the story skip command's rewards. Assertions read the printed hud, screen and chat lines, and
 * the player's ChakraData for arc and chapter state.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.jutsu.Jutsu;

import org.junit.jupiter.api.Test;
import standin.Console;

/**
 * The story packets at work (the story screen's Begin/Abandon reaching the server, the death recap
 * reaching the client) and the story skip, from the console. Baryon Mode's warning screen is
 * ClientScreensTest's.
 */
class StoryJobsTest {

    @Test
    void beginningAnArcSendsItsIntroDialogueAndObjectiveToTheHudAndAbandonEndsIt() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // The 40 ticks let the tracker and dialogue reach the HUD before hud prints them.
        String out = Host.run(c, "/give Dev narutocraft:shinobi_chronicles", "use", "tick", "click Begin chapter 1", "tick 40", "hud");
        assertEquals("academy", data.getStoryArc(), out);
        assertTrue(out.contains("[hud] Story: The Graduation Exam") && out.contains("[hud] Cast the Clone Jutsu (0/3)"), "the objective tracker: " + out);
        assertTrue(out.contains("[hud] Iruka") && out.contains("[hud] Today is the graduation exam."), "the intro dialogue box: " + out);
        net.minecraft.world.phys.Vec3 at = c.player.m_20182_(); // position
        // Ten ticks of walking forward while the dialogue is active must move the player less than
        // half a block.
        Host.run(c, "close", "key forward 10"); // the story screen closed, the dialogue plays on
        assertTrue(com.drasano.narutocraft.client.DialogueBox.active() && c.player.m_20182_().m_82554_(at) < 0.5, "the dialogue holds the player in place: " + c.player.m_20182_()); // distanceTo
        // Using the item again reopens the story screen, where the Abandon chapter button is now
        // listed.
        out = Host.run(c, "use", "tick", "screen", "click Abandon chapter", "tick", "hud");
        assertTrue(out.contains("Abandon chapter  @"), out);
        assertTrue(out.contains("Chapter abandoned."), out);
        assertNull(data.getStoryArc());
        // Only the output from the last "Chapter abandoned." onward is searched, so tracker lines
        // printed before it do not count.
        assertFalse(out.substring(out.lastIndexOf("Chapter abandoned.")).contains("[hud] Story: "), "the tracker is gone: " + out);
    }

    @Test
    void holdingJumpSkipsTheCutsceneAndTheChapterGoesOn() throws Exception {
        Console c = Host.fresh();
        // Continue and skip finish chapter 1, then the next continue starts chapter 2, whose
        // cutscene is playing 40 ticks later.
        Host.run(c, "tick", "close", "/naruto story continue", "tick 5", "/naruto story skip", "tick 5", "/naruto story continue", "tick 40");
        assertTrue(com.drasano.narutocraft.cutscene.CutscenePlayer.isWatching(c.player), "Mizuki's cutscene plays");
        // Holding jump for 25 ticks must end the cutscene, and the chapter 2 title must be
        // printed.
        String out = Host.run(c, "key jump 25");
        assertFalse(com.drasano.narutocraft.cutscene.CutscenePlayer.isWatching(c.player), out);
        assertTrue(out.contains("Chapter 2: Mizuki's Betrayal"), out);
    }

    @Test
    void aPlayerKilledByAShinobisJutsuSeesTheDeathRecapNamingIt() throws Exception {
        Console c = ninja();
        // At 1 health, the first hit of Zaku's jutsu is enough to kill.
        c.player.m_21153_(1f); // setHealth: one hit from death
        // Zaku fights only with projectile jutsu (Vacuum Blast, Vacuum Spheres); sixteen blocks off, his first cast lands before he is near.
        String out = Host.run(c, "/summon narutocraft:zaku_abumi ~ ~ ~16");
        // Up to 40 rounds of 5 ticks, 200 in all, stopping as soon as the player is dead.
        for (int i = 0; i < 40 && !c.player.m_21224_(); i++) out = Host.run(c, "tick 5"); // isDeadOrDying
        assertTrue(c.player.m_21224_(), out);
        out = Host.run(c, "screen");
        assertTrue(out.contains("[screen] DeathScreen"), out);
        // Either of Zaku's jutsu may land first, so the recap may name either one.
        assertTrue(out.contains("| Zaku Abumi's " + Jutsu.VACUUM_BLAST.displayComponent().getString() + " - ")
                || out.contains("| Zaku Abumi's " + Jutsu.VACUUM_SPHERES.displayComponent().getString() + " - "), "the recap names the jutsu: " + out);
        // 25 ticks after death the player has respawned and no screen is left open.
        out = Host.run(c, "tick 25", "screen");
        assertTrue(out.contains("respawned") && out.contains("no screen is open"), out);
    }

    @Test
    void storySkipCompletesTheActiveChapterAndDoesNothingWithoutOne() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        int xp = data.getNinjaXp();
        // With no active chapter, the skip must leave the XP unchanged.
        String out = Host.run(c, "/naruto story skip");
        assertEquals(xp, data.getNinjaXp(), "no chapter, no reward: " + out);
        // Continue starts the academy chapter and skip completes it; the 300 ticks cover the
        // outro, after which the tally prints.
        out = Host.run(c, "/naruto story continue", "tick 20", "/naruto story skip", "tick 300"); // the tally follows the outro
        // Chapter count 1 for academy and a cleared arc show the chapter was completed, not
        // abandoned.
        assertEquals(1, data.getStoryChapter("academy"), out);
        assertNull(data.getStoryArc(), out);
        assertTrue(data.getNinjaXp() > xp, "the chapter's reward: " + out);
        assertTrue(out.contains("Rewards: +") && out.contains("Next chapter ready. [Continue: Mizuki's Betrayal]"), out);
    }
}
