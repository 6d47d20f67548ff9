// Stand-in for net.minecraft.world.entity.ai.attributes.RangedAttribute (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class RangedAttribute extends Attribute {
    private final double minValue, maxValue;

    /**
     * Unlike the game, bounds and default go unchecked here.
     */
    public RangedAttribute(String descriptionId, double defaultValue, double min, double max) { super(descriptionId, defaultValue); this.minValue = min; this.maxValue = max; }

    @Override public double m_6740_(double value) { return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value)); } // sanitizeValue(double)
}
