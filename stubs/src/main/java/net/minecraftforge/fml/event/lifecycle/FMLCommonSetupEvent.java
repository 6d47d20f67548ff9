// Stand-in for net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (Forge 47): common setup, on the MOD bus.
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
