// Stand-in for net.minecraftforge.fml.DistExecutor (the library it belongs to): only what the mod calls.
package net.minecraftforge.fml;

public class DistExecutor {
}
