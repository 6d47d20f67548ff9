// Stand-in for net.minecraftforge.fml.loading.FMLPaths (Forge 47): the game folder (system property narutocraft.gameDir, default run/) and its config/ folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR(gameDir()),
    CONFIGDIR(gameDir().resolve("config"));

    private final Path path;

    FMLPaths(Path path) { this.path = path; }

    public Path get() { return path; }

    private static Path gameDir() { return Paths.get(System.getProperty("narutocraft.gameDir", "run")).toAbsolutePath().normalize(); }
}
