// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent {
}
