/*
 * Mod entry point, built by the loader through the @Mod annotation. The constructor runs the
 * world-mode and rule setup, registers a server and a client config spec, and attaches every
 * deferred register to the mod event bus. It then listens for common setup, which queues network
 * and TerraBlender registration as main-thread work. id turns a path into a resource location in
 * the mod's namespace; Advancements and the seal-stone chest loot use it.
 */
package com.drasano.narutocraft;

import com.drasano.narutocraft.compat.TerraBlenderCompat;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.config.NarutoRules;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.registry.JutsuScrollLootModifier;
import com.drasano.narutocraft.registry.ModBlocks;
import com.drasano.narutocraft.registry.ModCreativeTab;
import com.drasano.narutocraft.registry.ModEffects;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModFeatures;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;
import com.drasano.narutocraft.story.WorldMode;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(NarutoCraft.MODID)
public class NarutoCraft {

    /**
     * Shared logger for the whole mod.
     */
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * The annotation above and id both use this value, so it must equal the mod id the loader
     * knows the mod by.
     */
    public static final String MODID = "narutocraft";

    public NarutoCraft() {
        // Deferred registers and lifecycle listeners go on the mod bus, not the global game event
        // bus.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        WorldMode.init();
        NarutoRules.init();

        // Configs: server-enforced vs client-only.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, NarutoConfig.SERVER_SPEC);
        // SERVER configs are per-world and sent to clients; CLIENT configs stay on the local side
        // only.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, NarutoConfig.CLIENT_SPEC);

        // Deferred registers have to be attached here in the constructor, before registry events
        // fire, or their entries are never created.
        ModBlocks.BLOCKS.register(modBus);
        ModBlocks.BLOCK_ENTITIES.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModEntities.ENTITY_TYPES.register(modBus);
        ModFeatures.FEATURES.register(modBus);
        ModCreativeTab.TABS.register(modBus);
        JutsuScrollLootModifier.SERIALIZERS.register(modBus);

        // Common setup runs after the registries are filled.
        modBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the call to the main thread after the parallel setup phase, so the
        // registration does not run concurrently with other mods.
        event.enqueueWork(ModNetwork::register);
        // Soft compat with TerraBlender.
        event.enqueueWork(TerraBlenderCompat::register);
    }

    /**
     * For example, id("chests/shrine") gives narutocraft:chests/shrine.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
