// Stand-in for net.minecraftforge.common.ForgeMod (the library it belongs to): only what the mod calls.
package net.minecraftforge.common;

public class ForgeMod {
}
