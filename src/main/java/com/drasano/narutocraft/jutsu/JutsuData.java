package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.NarutoCraft;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DataPackRegistryEvent;

import org.jetbrains.annotations.Nullable;
import org.slf4j.LoggerFactory;

/**
 * <b>JutsuData</b> — bridges the datapack {@link JutsuDefinition} registry into the
 * live {@link Jutsu} values.
 *
 * A datapack may retune any jutsu; a jutsu it doesn't name keeps its compiled-in
 * default.
 */
public final class JutsuData {

    /** The datapack registry of jutsu definitions. */
    public static final ResourceKey<Registry<JutsuDefinition>> REGISTRY =
            ResourceKey.m_135788_(NarutoCraft.id("jutsu"));

    private JutsuData() {}

    /** The compiled-in definition. */
    public static JutsuDefinition defaultOf(Jutsu j) { return JutsuDefaults.of(j); }

    /**
     * Apply a registry over all jutsu, falling back to the compiled-in default for
     * every jutsu the registry lacks (or for all of them when it is null).
     */
    public static void apply(@Nullable Registry<JutsuDefinition> registry) {
        // Every jutsu gets an entry, so the definition set passed on is always complete even with
        // an empty or absent registry.
        Map<Jutsu, JutsuDefinition> defs = new EnumMap<>(Jutsu.class);
        for (Jutsu j : Jutsu.values()) {
            JutsuDefinition d = registry == null ? null : registry.m_7745_(j.id());
            defs.put(j, d != null ? d : JutsuDefaults.of(j));
        }
        apply(defs);
    }

    /**
     * Apply a full definition set, then reset the pool and rebuild the effect and
     * look tables from it.
     */
    public static void apply(Map<Jutsu, JutsuDefinition> defs) {
        // Definitions are installed before the pool reset and table rebuilds, which read the newly
        // defined values.
        defs.forEach(Jutsu::define);
        JutsuPool.reset();
        JutsuEffects.rebuild(defs);
        JutsuVfx.applyLooks(defs);
    }

    @Nullable
    private static Registry<JutsuDefinition> registry(RegistryAccess access) {
        // Returns null when the registry is absent from this access, which callers treat as using
        // defaults for everything.
        return access.m_6632_(REGISTRY).orElse(null);
    }

    // ── Event wiring — mod bus for the registration, split sides ──

    /** Registers the datapack registry — identical on both sides. */
    @Mod.EventBusSubscriber(modid = "narutocraft", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        private Registration() {}

        @SubscribeEvent
        public static void newRegistries(DataPackRegistryEvent.NewRegistry event) {
            event.dataPackRegistry(REGISTRY, JutsuDefinition.CODEC, JutsuDefinition.NETWORK_CODEC);
        }
    }

    /** Server side — apply what the world's datapacks loaded. */
    @Mod.EventBusSubscriber(modid = "narutocraft")
    public static final class ServerHooks {
        private ServerHooks() {}

        @SubscribeEvent
        public static void onServerStarting(ServerStartingEvent event) {
            // Datapack values replace the defaults only once the server is starting and its
            // registries are loaded.
            Registry<JutsuDefinition> registry = registry(event.getServer().m_206579_());
            apply(registry);
            LoggerFactory.getLogger("narutocraft").info(
                    "Jutsu data: {} definitions from the world's datapacks",
                    registry == null ? 0 : registry.m_13562_());
        }

        @SubscribeEvent
        public static void onServerStopped(ServerStoppedEvent event) {
            // Once the server stops, every jutsu falls back to its compiled-in default so the next
            // world starts clean.
            apply((Registry<JutsuDefinition>) null);
        }
    }

    /** Client side — a joining client adopts the SERVER's jutsu data. */
    @Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
    public static final class ClientHooks {
        private ClientHooks() {}

        @SubscribeEvent
        public static void onJoin(ClientPlayerNetworkEvent.LoggingIn event) {
            // In singleplayer the integrated server already applied the same data, so the client
            // does not apply it a second time.
            if (Minecraft.m_91087_().m_91091_()) return; // singleplayer shares the server instance
            Map<Jutsu, JutsuDefinition> defs = new EnumMap<>(Jutsu.class);
            Registry<JutsuDefinition> registry = registry(event.getPlayer().f_108617_.m_105152_());
            // Missing entries fall back to defaults as in apply, but only definitions and the pool
            // are refreshed here; the effect and look tables are left untouched.
            for (Jutsu j : Jutsu.values()) {
                JutsuDefinition d = registry == null ? null : registry.m_7745_(j.id());
                defs.put(j, d != null ? d : JutsuDefaults.of(j));
            }
            defs.forEach(Jutsu::define);
            JutsuPool.reset();
        }

        /** Restore the compiled-in defaults when leaving a remote server. */
        @SubscribeEvent
        public static void onLeave(ClientPlayerNetworkEvent.LoggingOut event) {
            if (Minecraft.m_91087_().m_91091_()) return; // integrated server still owns the tables
            // The pool is reset after redefining so it is not left holding the remote server's
            // values.
            for (Jutsu j : Jutsu.values()) j.define(JutsuDefaults.of(j));
            JutsuPool.reset();
        }
    }
}
