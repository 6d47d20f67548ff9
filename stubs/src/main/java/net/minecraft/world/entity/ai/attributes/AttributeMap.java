// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

/** An entity's attributes. Unlike the game, an attribute the supplier lacks is created on first use at its default. */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final AttributeSupplier supplier;

    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }

    public AttributeInstance m_22146_(Attribute attribute) { return attributes.computeIfAbsent(attribute, supplier::create); } // getInstance(Attribute)
    public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); } // getValue(Attribute)
    public double m_22185_(Attribute attribute) { return m_22146_(attribute).m_22115_(); } // getBaseValue(Attribute)

    public ListTag m_22180_() { // save()
        ListTag list = new ListTag();
        for (AttributeInstance inst : attributes.values()) list.add(inst.save());
        return list;
    }
    public void m_22168_(ListTag list) { // load(ListTag)
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            // This stub looks the name up by description id, whereas the game reads it as a
            // registry key.
            Attribute a = Attribute.BY_NAME.get(tag.m_128461_("Name"));
            if (a != null) m_22146_(a).load(tag);
        }
    }
}
