// Stand-in for net.minecraftforge.fml.common.Mod (the library it belongs to): only what the mod calls.
package net.minecraftforge.fml.common;

public @interface Mod {
}
