// Stand-in for net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (Forge 47): gives the mod its MOD event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    /**
     * One MOD bus is shared by every mod here; Forge gives each mod its own.
     */
    private final IEventBus modBus = new EventBus("MOD");

    public static FMLJavaModLoadingContext get() { return INSTANCE; }

    public IEventBus getModEventBus() { return modBus; }
}
