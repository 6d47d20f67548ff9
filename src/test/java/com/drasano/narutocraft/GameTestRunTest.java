/*
 * Runs the mod's game tests from a fresh world's console and parses the printed gametest lines.
 * Each test must report PASS or FAIL, only names in the expected-failure set may fail, and the
 * summary must match the counts. A second test runs one test by name, then an unknown name, then
 * saves the world and counts the player files.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import standin.Console;

/** The mod's game tests (gametest/NarutoGameTests) run in the host's runner from the console. */
class GameTestRunTest {
    /** Game tests that need what the stand-in does not do or looks the first commit lacks; README ("Game tests expected to fail") gives the reasons. */
    private static final Set<String> EXPECTED_TO_FAIL = Set.of("narutogametests.structuresgenerate", "narutogametests.everyjutsulooksdifferent");

    @Test
    void everyGameTestPassesFromTheConsole() throws Exception {
        String out = Host.run(Host.fresh(), "/test runall");
        // Only lines starting with a PASS or FAIL marker count as results, so the summary line and
        // other log output are left out.
        List<String> results = out.lines().filter(l -> l.startsWith("[gametest] PASS ") || l.startsWith("[gametest] FAIL ")).toList();
        assertEquals(22, results.size(), "one line per game test");
        List<String> failed = results.stream().filter(l -> l.startsWith("[gametest] FAIL ")).toList();
        // Splitting on spaces makes index 2 the test name, e.g. "[gametest] FAIL
        // narutogametests.structuresgenerate" gives narutogametests.structuresgenerate; any
        // failure outside the set leaves this list non-empty.
        assertEquals(List.of(), failed.stream().filter(l -> !EXPECTED_TO_FAIL.contains(l.split(" ")[2])).toList());
        // With the 2 expected failures the summary must read "20 passed, 2 failed".
        assertTrue(out.contains("[gametest] " + (22 - failed.size()) + " passed, " + failed.size() + " failed"), "the summary");
    }

    @Test
    void oneTestRunsByNameAndItsPlayerIsNotSavedWithTheWorld() throws Exception {
        Console c = Host.fresh();
        // Names are matched without regard to case: chuninNeedsTheExam reports as
        // narutogametests.chuninneedstheexam, and the unknown name is echoed in lower case.
        String out = Host.run(c, "/test run chuninNeedsTheExam", "/test run noSuchTest");
        assertTrue(out.contains("[gametest] PASS narutogametests.chuninneedstheexam"), out);
        assertTrue(out.contains("[gametest] 1 passed, 0 failed"), out);
        assertTrue(out.contains("[gametest] no test named nosuchtest"), out);
        c.server.save();
        try (Stream<Path> files = Files.list(c.server.worldDir.resolve("playerdata"))) {
            // The game test's own player is not written to playerdata, so the only file left is
            // the console's logged-in player.
            assertEquals(1, files.count(), "only the console's player is saved");
        }
    }
}
