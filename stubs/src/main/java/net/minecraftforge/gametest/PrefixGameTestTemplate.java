// Stand-in for net.minecraftforge.gametest.PrefixGameTestTemplate (the library it belongs to): only what the mod calls.
package net.minecraftforge.gametest;

public @interface PrefixGameTestTemplate {
}
