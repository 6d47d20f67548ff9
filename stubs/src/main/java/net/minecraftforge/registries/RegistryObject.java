// Stand-in for net.minecraftforge.registries.RegistryObject (Forge 47): a registry entry that is created when registries fill (or on first get()).
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ForgeRegistry<? super T> registry;
    private Supplier<? extends T> factory;
    private T value;

    RegistryObject(ResourceLocation name, ForgeRegistry<? super T> registry, Supplier<? extends T> factory) {
        this.name = name; this.registry = registry; this.factory = factory;
    }

    /**
     * Makes and registers the value on first call here; Forge's get() throws until registration
     * filled it.
     */
    @Override
    public synchronized T get() {
        if (value == null) {
            T made = factory.get();
            if (made == null) throw new NullPointerException("Registry Object supplier returned null: " + name);
            value = made;
            factory = null;
            registry.register(name, made);
        }
        return value;
    }

    /** Whether get() gives a value: it is made or can still be made. */
    public synchronized boolean isPresent() { return value != null || factory != null; }
}
