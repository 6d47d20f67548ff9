// Stand-in for net.minecraftforge.fml.config.ModConfig (the library it belongs to): only what the mod calls.
package net.minecraftforge.fml.config;

public class ModConfig {
}
