package com.drasano.narutocraft;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.loading.FMLPaths;
import standin.Console;
import standin.Launcher;

/** The launcher's console for tests: a fresh world per call of {@link #fresh}, lines run as typed. */
public final class Host {
    /**
     * The counter gives each fresh() in this JVM its own world-N directory; numbering starts again
     * on the next run, hence the delete below.
     */
    private static final AtomicInteger WORLDS = new AtomicInteger();
    private static Console console;

    private Host() {}

    /** Stops the running server (if any) and starts a new world with one logged-in player; its natural spawner is off (doMobSpawning false) for tests that count who stands around, and tests of the spawner turn it on. */
    public static synchronized Console fresh() throws Exception {
        // quit stops the previous server before the next starts, so only one runs at a time.
        if (console != null) console.run("quit");
        Path dir = FMLPaths.GAMEDIR.get().resolve("world-" + WORLDS.incrementAndGet());
        if (java.nio.file.Files.exists(dir)) try (var files = java.nio.file.Files.walk(dir)) { // a world left by an earlier run starts anew
            // Reverse order deletes files before their directories, since a directory must be
            // empty to be deleted.
            for (Path p : files.sorted(java.util.Comparator.reverseOrder()).toList()) java.nio.file.Files.delete(p);
        }
        console = Console.start(dir, "Dev", Launcher.client());
        console.server.server.m_129900_().m_46170_(GameRules.f_46134_).m_46246_(false, null); // getGameRules().getRule(RULE_DOMOBSPAWNING).set
        return console;
    }

    /** Runs the lines and returns what they printed. */
    public static String run(Console c, String... lines) throws Exception {
        // System.out is global and swapped only while the lines run; finally restores it even when
        // a line throws.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) c.run(line);
        } finally {
            System.setOut(old);
        }
        String text = out.toString(StandardCharsets.UTF_8);
        // Echoed to the real output afterwards, so the test log still shows it.
        old.print(text);
        return text;
    }
}
