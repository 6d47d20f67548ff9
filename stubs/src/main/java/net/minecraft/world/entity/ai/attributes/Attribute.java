// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Attribute {
    /** Every attribute by its description id, so saved attribute lists can be read back. */
    static final Map<String, Attribute> BY_NAME = new ConcurrentHashMap<>();

    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
        BY_NAME.putIfAbsent(descriptionId, this);
    }

    public double m_22082_() { return defaultValue; } // getDefaultValue()
    public double m_6740_(double value) { return value; } // sanitizeValue(double)
    public String m_22087_() { return descriptionId; } // getDescriptionId()
    @Override public String toString() { return descriptionId; }
}
