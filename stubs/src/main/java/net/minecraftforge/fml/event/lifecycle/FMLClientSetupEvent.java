// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
