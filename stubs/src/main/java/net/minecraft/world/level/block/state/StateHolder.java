// Stand-in for net.minecraft.world.level.block.state.StateHolder (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.state.properties.Property;

/** One combination of property values of an owner; its neighbours (one value changed) are the canonical instances. */
public abstract class StateHolder<O, S> {
    protected final O f_61112_; // owner
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Property<?>, Map<Comparable<?>, S>> neighbours = new HashMap<>();

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) { this.f_61112_ = owner; this.values = Collections.unmodifiableMap(values); }


    public <T extends Comparable<T>> T m_61143_(Property<T> property) { // getValue(Property)
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        return property.m_61709_().cast(v);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) { // setValue(Property, V)
        Map<Comparable<?>, S> row = neighbours.get(property);
        if (row == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        S s = row.get(value);
        if (s == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_ + ", it is not an allowed value");
        return s;
    }

    /**
     * Unlike the game, which throws when a state's neighbours are already set, a second call here
     * just rebuilds the rows.
     */
    void populateNeighbours(Map<Map<Property<?>, Comparable<?>>, S> all) {
        for (Property<?> p : values.keySet()) {
            Map<Comparable<?>, S> row = new HashMap<>();
            for (Comparable<?> v : p.m_6908_()) {
                Map<Property<?>, Comparable<?>> key = new HashMap<>(values);
                key.put(p, v);
                row.put(v, all.get(key));
            }
            neighbours.put(p, row);
        }
    }

    @Override public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue()).sorted().collect(Collectors.joining(","));
        return f_61112_ + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
