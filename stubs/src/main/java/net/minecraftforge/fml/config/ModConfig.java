// Stand-in for net.minecraftforge.fml.config.ModConfig (Forge 47): one registered config spec and its file in config/.
package net.minecraftforge.fml.config;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModConfig {
    /**
     * Forge also has a COMMON type and keeps SERVER files in the world's serverconfig folder; here
     * both kinds go to config/.
     */
    public enum Type { CLIENT, SERVER }

    private final Type type;
    private final ForgeConfigSpec spec;
    private final Path file;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.file = FMLPaths.CONFIGDIR.get().resolve(modId + "-" + type.name().toLowerCase(java.util.Locale.ROOT) + ".toml");
        spec.setConfig(file);
    }

    public Type getType() { return type; }
    public ForgeConfigSpec getSpec() { return spec; }
    public Path getFullPath() { return file; }
}
