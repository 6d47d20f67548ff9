// Stand-in for net.minecraftforge.common.ForgeConfigSpec (the library it belongs to): only what the mod calls.
package net.minecraftforge.common;

public class ForgeConfigSpec {
}
