// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (the library it belongs to): only what the mod calls.
package net.minecraftforge.fml.javafmlmod;

public class FMLJavaModLoadingContext {
}
