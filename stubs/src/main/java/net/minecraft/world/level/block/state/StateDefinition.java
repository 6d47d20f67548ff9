// Stand-in for net.minecraft.world.level.block.state.StateDefinition (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.level.block.state.properties.Property;

/** All states of an owner: one canonical instance per combination of property values. */
public class StateDefinition<O, S extends StateHolder<O, S>> {
    private final List<S> states;

    protected StateDefinition(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new HashMap<>());
        for (Property<?> p : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.m_6908_()) { Map<Property<?>, Comparable<?>> m = new HashMap<>(c); m.put(p, v); next.add(m); }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> all = new HashMap<>();
        List<S> list = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> c : combos) { S s = factory.create(owner, c); all.put(c, s); list.add(s); }
        for (S s : list) s.populateNeighbours(all);
        this.states = Collections.unmodifiableList(list);
    }

    public S m_61090_() { return states.get(0); } // any()

    public interface Factory<O, S> { S create(O owner, Map<Property<?>, Comparable<?>> values); }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) { this.owner = owner; }

        public Builder<O, S> m_61104_(Property<?>... props) { // add(Property...)
            for (Property<?> p : props) {
                // Only duplicate names are rejected here; the game also throws for a property name
                // outside its allowed characters or with fewer than two possible values.
                if (properties.containsKey(p.m_61708_())) throw new IllegalArgumentException(owner + " has duplicate property: " + p.m_61708_());
                properties.put(p.m_61708_(), p);
            }
            return this;
        }

        public StateDefinition<O, S> m_61101_(Factory<O, S> factory) { return new StateDefinition<>(owner, properties, factory); } // create(Function, Factory)
    }
}
