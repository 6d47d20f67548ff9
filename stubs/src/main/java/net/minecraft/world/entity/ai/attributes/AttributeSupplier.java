// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes a kind of entity starts with, and their base values. */
public class AttributeSupplier {
    /**
     * A missing attribute gets its default here; Minecraft returns null instead.
     */
    private final Map<Attribute, Double> baseValues;

    private AttributeSupplier(Map<Attribute, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }

    public static Builder m_22244_() { return new Builder(); } // builder()
    AttributeInstance create(Attribute attribute) { return new AttributeInstance(attribute, baseValues.getOrDefault(attribute, attribute.m_22082_())); }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public Builder m_22266_(Attribute attribute) { baseValues.put(attribute, attribute.m_22082_()); return this; } // add(Attribute)
        public Builder m_22268_(Attribute attribute, double value) { baseValues.put(attribute, value); return this; } // add(Attribute,double)
        public AttributeSupplier m_22265_() { return new AttributeSupplier(baseValues); } // build()
    }
}
