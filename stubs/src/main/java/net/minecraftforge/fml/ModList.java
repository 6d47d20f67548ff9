// Stand-in for net.minecraftforge.fml.ModList (the library it belongs to): only what the mod calls.
package net.minecraftforge.fml;

public class ModList {
}
