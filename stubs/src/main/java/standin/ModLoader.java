// Stand-in for Forge's mod loader (FML): finds the mod by META-INF/mods.toml, constructs it, joins its subscribers and fires the loading events.
package standin;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DataPackRegistryEvent;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    public final String modId;
    public final Object mod;
    public final List<Class<?>> classes;
    public final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    public final IEventBus forgeBus = MinecraftForge.EVENT_BUS;
    public final List<DataPackRegistryEvent.DataPackRegistryData<?>> dataPackRegistries = new ArrayList<>();
    public final Map<Object, Object> attributes = new HashMap<>();
    public final Map<Object, Object> spawnPlacements = new HashMap<>();
    public int subscribers;

    private static ModLoader loaded;

    private ModLoader(String modId, Object mod, List<Class<?>> classes) {
        this.modId = modId; this.mod = mod; this.classes = classes;
    }

    /** Loads the mod once per process (Forge's registries and buses are global, as in the game). */
    public static synchronized ModLoader load() throws Exception {
        if (loaded != null) return loaded;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // Only the first mods.toml on the classpath is read, so one mod is loaded, unlike FML,
        // which loads every mod it finds.
        URL toml = loader.getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("no mod on the classpath (META-INF/mods.toml)");
        String text = new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only the first modId in the file counts, while FML loads every [[mods]] entry a
        // mods.toml lists.
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
        if (!m.find()) throw new IllegalStateException("mods.toml names no modId");
        String modId = m.group(1);
        List<Class<?>> classes = classesBeside(toml, loader);

        Class<?> modClass = null;
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) modClass = c;
        }
        if (modClass == null) throw new IllegalStateException("no @Mod(\"" + modId + "\") class");
        ModLoadingContext.get().setActiveNamespace(modId);
        Object instance = modClass.getDeclaredConstructor().newInstance();
        ModLoader l = new ModLoader(modId, instance, classes);
        // Both sides run here (an integrated client and server), so Dist.CLIENT subscribers join too.
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !(sub.modid().isEmpty() || sub.modid().equals(modId))) continue;
            sub.bus().bus().get().register(c);
            l.subscribers++;
        }
        // RegisterEvent is posted once with no registry key, while Forge posts it once per
        // registry. All these events run here on one thread, in this order.
        l.modBus.post(new RegisterEvent());
        l.modBus.post(new RegisterCapabilitiesEvent());
        l.modBus.post(new DataPackRegistryEvent.NewRegistry(l.dataPackRegistries));
        l.modBus.post(new EntityAttributeCreationEvent(cast(l.attributes)));
        l.attributes.forEach((type, supplier) -> DefaultAttributes.put(cast(type), (AttributeSupplier) supplier));
        l.modBus.post(new SpawnPlacementRegisterEvent(cast(l.spawnPlacements)));
        l.spawnPlacements.forEach((type, rule) -> { SpawnPlacementRegisterEvent.Placement<?> p = cast(rule); SpawnPlacements.put(cast(type), p.placement(), p.heightmap(), cast(p.predicate())); });
        l.modBus.post(new FMLCommonSetupEvent());
        // FMLClientSetupEvent is fired as well, because both sides run in this process; a
        // dedicated Forge server never fires it.
        l.modBus.post(new FMLClientSetupEvent());
        loaded = l;
        return l;
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) { return (T) o; }

    /** Posts an event on the MOD bus (the client's registration events). */
    public void postMod(Event event) { modBus.post(event); }

    /** Entries the mod registered, by registry name. */
    public Map<String, Integer> registryCounts() {
        Map<String, Integer> out = new TreeMap<>();
        for (Registry<?> r : BuiltInRegistries.f_257047_) count(r, out); // REGISTRY
        return out;
    }

    private <T> void count(Registry<T> registry, Map<String, Integer> out) {
        int n = 0;
        for (T value : registry) {
            ResourceLocation key = registry.m_7981_(value); // getKey(T)
            if (key != null && key.m_135827_().equals(modId)) n++; // getNamespace()
        }
        if (n > 0) out.put(registry.m_123023_().m_135782_().toString(), n); // key().location()
    }

    /** The classes in the folder that holds the mod's mods.toml (the mod is compiled to a folder here). */
    private static List<Class<?>> classesBeside(URL toml, ClassLoader loader) throws IOException, ClassNotFoundException {
        // A mod packed in a jar stops the load here, unlike FML, which reads mod jars.
        if (!"file".equals(toml.getProtocol())) throw new IllegalStateException("the mod must be a folder: " + toml);
        Path root = Paths.get(URI.create(toml.toString())).getParent().getParent();
        List<String> names = new ArrayList<>();
        try (Stream<Path> s = Files.walk(root)) {
            // Every class file under the root is loaded without being initialized so its
            // annotations can be read, where FML scans class files without loading them.
            s.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                String rel = root.relativize(p).toString();
                names.add(rel.substring(0, rel.length() - 6).replace('/', '.').replace('\\', '.'));
            });
        }
        names.sort(null);
        List<Class<?>> out = new ArrayList<>();
        for (String n : names) out.add(Class.forName(n, false, loader));
        return out;
    }
}
