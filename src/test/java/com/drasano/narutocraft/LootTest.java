/*
 * Checks that the mod's jutsu-scroll loot modifier puts a Jutsu Scroll in the shrine chest once
 * its chance is forced to 1.0. The shipped modifier JSON is copied into a datapack inside a fresh
 * world, the server is restarted so the pack is read, and a console script is run. The test then
 * reads the first chest line of the printed output.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import standin.Console;

/** The shrine chest's loot: shrine.json plus the mod's jutsu-scroll global loot modifier. */
class LootTest {

    @Test
    void aModifierWithChanceOneAddsAScrollToTheShrineChest() throws Exception {
        Console c = Host.fresh();
        Path modifier = c.server.worldDir.resolve("datapacks/sure_scrolls/data/narutocraft/loot_modifiers/jutsu_scrolls.json");
        Files.createDirectories(modifier.getParent());
        // replaceFirst rewrites only the first "chance" key, and the pattern allows spaces around
        // the colon: "chance" : 0.25 becomes "chance":1.0, while every other field is kept as
        // shipped.
        Files.writeString(modifier, Files.readString(Path.of("src/main/resources/data/narutocraft/loot_modifiers/jutsu_scrolls.json"))
                .replaceFirst("\"chance\"\\s*:\\s*[0-9.]+", "\"chance\":1.0"));
        // The datapack was written into the world after the server started, so it is loaded only
        // by this stop and restart.
        c.server.stop();
        c.startServer();
        // Four seal_stone blocks go in a row at y 64, z 2, for x from -1 to 2. The player stands
        // just in front of each one, tilted 30 degrees down, and uses it. A last use, looking
        // straight ahead from x 0.5, comes after them.
        String out = Host.run(c, "close", "/setblock -1 64 2 narutocraft:seal_stone", "/setblock 0 64 2 narutocraft:seal_stone",
                "/setblock 1 64 2 narutocraft:seal_stone", "/setblock 2 64 2 narutocraft:seal_stone",
                "/tp -0.5 64 0.5 0 30", "use", "/tp 0.5 64 0.5 0 30", "use", "/tp 1.5 64 0.5 0 30", "use", "/tp 2.5 64 0.5 0 30", "use",
                "/tp 0.5 64 0.5 0 0", "use");
        // orElse("") makes a missing chest line fail the assertion below, with the whole output as
        // its message, rather than throw.
        String chest = out.lines().filter(l -> l.startsWith("[chest]")).findFirst().orElse("");
        assertTrue(chest.contains("Jutsu Scroll"), out);
    }
}
