// Stand-in for net.minecraftforge.fml.ModLoadingContext (Forge 47): the loading mod's context; keeps the configs and extension points it registers.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final List<ModConfig> configs = new ArrayList<>();
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();
    private String namespace = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }

    /** Set by the loader while it constructs a mod: the configs it registers are named after it. */
    public void setActiveNamespace(String modId) { this.namespace = modId; }
    public String getActiveNamespace() { return namespace; }

    /** Names the file "<modid>-<type>.toml" in config/, loads values already saved there, and writes it. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.add(new ModConfig(type, spec, namespace));
    }

    public List<ModConfig> getConfigs() { return Collections.unmodifiableList(configs); }

    public <T extends Record & IExtensionPoint<T>> void registerExtensionPoint(Class<? extends IExtensionPoint<T>> point, Supplier<T> extension) {
        extensions.put(point, extension);
    }

    @SuppressWarnings("unchecked")
    public <T extends Record & IExtensionPoint<T>> Optional<T> getExtensionPoint(Class<? extends IExtensionPoint<T>> point) {
        Supplier<?> s = extensions.get(point);
        return s == null ? Optional.empty() : Optional.of((T) s.get());
    }
}
