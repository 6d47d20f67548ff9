// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();
    private double baseValue;

    /**
     * The game takes a change callback and starts at the attribute's default, but here the base is
     * passed in and no callback fires.
     */
    public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }

    public double m_22115_() { return baseValue; } // getBaseValue()
    public void m_22100_(double value) { baseValue = value; } // setBaseValue(double)
    @Nullable public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); } // getModifier(UUID)
    public void m_22125_(AttributeModifier modifier) { // addTransientModifier(AttributeModifier)
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22118_(AttributeModifier modifier) { m_22125_(modifier); permanent.add(modifier.m_22209_()); } // addPermanentModifier(AttributeModifier)
    public void m_22130_(AttributeModifier modifier) { m_22120_(modifier.m_22209_()); } // removeModifier(AttributeModifier)
    public void m_22120_(UUID id) { modifiers.remove(id); permanent.remove(id); } // removeModifier(UUID)

    /** base + additions, then each MULTIPLY_BASE adds a share of that, then each MULTIPLY_TOTAL scales the whole. */
    public double m_22135_() { // getValue()
        double added = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.ADDITION) added += m.m_22218_();
        double value = added;
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_BASE) value += added * m.m_22218_();
        for (AttributeModifier m : modifiers.values()) if (m.m_22217_() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.m_22218_();
        return attribute.m_6740_(value);
    }

    CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // Writes the description id where the game writes the registry key, so these names differ
        // from those in the game's saved tags.
        tag.m_128359_("Name", attribute.m_22087_());
        tag.m_128347_("Base", baseValue);
        ListTag list = new ListTag();
        for (UUID id : permanent) list.add(modifiers.get(id).m_22219_());
        if (!list.isEmpty()) tag.m_128365_("Modifiers", list);
        return tag;
    }
    void load(CompoundTag tag) {
        baseValue = tag.m_128459_("Base");
        ListTag list = tag.m_128437_("Modifiers", 10);
        for (int i = 0; i < list.size(); i++) {
            AttributeModifier m = AttributeModifier.m_22212_(list.m_128728_(i));
            if (m != null) { m_22120_(m.m_22209_()); m_22118_(m); }
        }
    }
}
