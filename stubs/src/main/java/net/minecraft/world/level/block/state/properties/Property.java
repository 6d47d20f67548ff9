// Stand-in for net.minecraft.world.level.block.state.properties.Property (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

/** A named block-state property with a fixed set of possible values. */
public abstract class Property<T extends Comparable<T>> {
    /**
     * Identity equality here; the game compares name and class.
     */
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) { this.name = name; this.clazz = clazz; }

    public String m_61708_() { return name; } // getName()
    public Class<T> m_61709_() { return clazz; } // getValueClass()
    public abstract Collection<T> m_6908_(); // getPossibleValues()
    public abstract String m_6940_(T value); // getName(T)

    @Override public String toString() { return "Property{name=" + name + ", clazz=" + clazz + ", values=" + m_6908_() + "}"; }
}
