// Stand-in for net.minecraftforge.fml.loading.FMLPaths (the library it belongs to): only what the mod calls.
package net.minecraftforge.fml.loading;

public class FMLPaths {
}
