/*
 * Runs /naruto subcommands at the console for a fresh player. One test switches the world mode
 * from story to sandbox and reads the narutoStoryMode game rule back; the other checks that story
 * continue starts the first chapter of the arc it sets.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.story.StoryManager;
import com.drasano.narutocraft.story.Storyline;
import com.drasano.narutocraft.story.WorldMode;

import org.junit.jupiter.api.Test;
import standin.Console;

/** The /naruto command's world mode and story lines, typed at the console. */
class ServerCommandTest {

    @Test
    void worldmodeSandboxSwitchesTheGameRule() throws Exception {
        Console c = Host.fresh();
        // Story mode is set first, so the later sandbox switch is a real change of the game rule.
        Host.run(c, "/naruto worldmode story");
        assertTrue(WorldMode.isStory(c.player.m_9236_()));
        // /gamerule with no value prints the rule's current value, which the last check reads.
        String out = Host.run(c, "/naruto worldmode sandbox", "/gamerule narutoStoryMode");
        assertFalse(WorldMode.isStory(c.player.m_9236_()));
        assertTrue(out.contains("is now in SANDBOX"), out);
        assertTrue(out.contains("narutoStoryMode is currently set to: false"), out);
    }

    @Test
    void storyContinueBeginsTheNextChapter() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        // The 20 ticks let the chapter start before the active chapter is read.
        String out = Host.run(c, "/naruto story continue", "tick 20");
        Storyline.Chapter chapter = StoryManager.activeChapter(data);
        assertNotNull(chapter, out);
        // The active chapter must be index 0 of whichever arc the command stored in the player's
        // data.
        assertEquals(Storyline.byId(data.getStoryArc()).chapters.get(0), chapter);
        assertTrue(out.contains("Chapter 1: The Graduation Exam"), out);
    }
}
