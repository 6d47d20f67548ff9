/*
 * Loads the mod's shipped story arcs, character stories and cutscenes and checks that every one
 * parses. It plays the academy's first chapter end to end and checks the jutsu visual table's
 * split between designed looks and the fallback. Host.fresh() is called wherever the content comes
 * from the loaded game; the visual table is checked without a world.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.cutscene.Cutscenes;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuVfx;
import com.drasano.narutocraft.story.CharacterStories;
import com.drasano.narutocraft.story.Storyline;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import standin.Console;

/** The shipped story, cutscene and look content as the mod reads it. */
class ContentDataTest {

    @Test
    void everyArcStoryAndCutsceneParses() throws Exception {
        Host.fresh();
        // Lists the arc files in the source tree relative to the working directory and needs one
        // loaded arc per file. try-with-resources closes the directory stream.
        try (Stream<Path> arcs = Files.list(Path.of("src/main/resources/data/narutocraft/story_arcs"))) {
            assertEquals(arcs.count(), Storyline.chronicleArcs().size(), "every arc file loads");
        }
        // An empty error map means every character story parsed, and the same holds for cutscenes
        // on the next line.
        assertEquals(java.util.Map.of(), CharacterStories.errors());
        assertEquals(java.util.Map.of(), Cutscenes.errors());
        assertFalse(CharacterStories.all().isEmpty());
    }

    @Test
    void threeCloneJutsuFinishTheAcademysFirstChapter() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        data.setClan(com.drasano.narutocraft.chakra.Clan.UZUMAKI); // not the Lee clan, who can't mold the Clone Jutsu
        data.setSelected(Jutsu.CLONE_JUTSU);
        // "close" leaves the setup menu. Three casts are made with 210 ticks after each of the
        // first two, and five ticks after the last let the chapter's completion be recorded.
        String out = Host.run(c, "tick", "close", "/naruto story continue", "key cast", "tick 210", "key cast", "tick 210", "key cast", "tick 5");
        assertEquals(1, data.getStoryChapter("academy"), out);
        assertTrue(data.getNinjaXp() > 0, "the chapter rewards XP");
    }

    @Test
    void canonLooksAreAuthoredAndUncoveredJutsuKeepTheFallback() {
        // Ordinal 800 falls in the covered range and ordinal 0 does not.
        Jutsu covered = Jutsu.values()[800], uncovered = Jutsu.values()[0];
        assertTrue(JutsuVfx.designed(covered), "canonLooks4 covers ordinals 799-948");
        assertFalse(JutsuVfx.designed(uncovered));
        // The fallback opens with a seal array at the feet and one puff of particles.
        assertEquals("SEAL_ARRAY", JutsuVfx.spec(uncovered).layers().get(0).kind().name());
        // The covered jutsu's first layer has to differ from the fallback's, so a designed look
        // does not open the same way the fallback does.
        assertNotEquals(JutsuVfx.spec(uncovered).layers().get(0), JutsuVfx.spec(covered).layers().get(0));
    }
}
