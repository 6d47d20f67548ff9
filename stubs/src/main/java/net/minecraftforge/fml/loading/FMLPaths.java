// Stand-in for net.minecraftforge.fml.loading.FMLPaths (Forge 47): the game folder (the working directory) and its config/ folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    GAMEDIR(Paths.get(".").toAbsolutePath().normalize()),
    CONFIGDIR(Paths.get(".").toAbsolutePath().normalize().resolve("config"));

    private final Path path;

    FMLPaths(Path path) { this.path = path; }

    public Path get() { return path; }
}
