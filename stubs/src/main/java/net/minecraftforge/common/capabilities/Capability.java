// Stand-in for net.minecraftforge.common.capabilities.Capability (Forge 47): a capability, identified by the name of its type.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

public final class Capability<T> {
    private final String name;
    boolean registered;

    Capability(String name) { this.name = name; }

    public String getName() { return name; }
    public boolean isRegistered() { return registered; }

    /** inst seen as toCheck's type when toCheck is this capability; otherwise empty. */
    public <R> LazyOptional<R> orEmpty(Capability<R> toCheck, LazyOptional<T> inst) {
        return this == toCheck ? inst.cast() : LazyOptional.empty();
    }

    @Override
    public String toString() { return "Capability[" + name + "]"; }
}
