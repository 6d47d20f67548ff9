// Stand-in for net.minecraft.world.effect.MobEffect (Minecraft 1.20.1 + Forge 47): only what the mod calls.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; this.color = color; }

    public MobEffectCategory m_19483_() { return category; } // getCategory()
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; } // isBeneficial()
    public String m_19481_() { // getDescriptionId()
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.f_256974_.m_7981_(this);
            // A key-less effect gets "effect.unknown" here, while the game's
            // Util.makeDescriptionId gives "effect.unregistered_sadface" for a null key.
            descriptionId = id == null ? "effect.unknown" : "effect." + id.m_135827_() + "." + id.m_135815_();
        }
        return descriptionId;
    }

    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) { // addAttributeModifier(Attribute,String,double,Operation)
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), "effect", amount, op));
        return this;
    }
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) { // addAttributeModifiers(LivingEntity,AttributeMap,int)
        attributeModifiers.forEach((attr, mod) -> {
            AttributeInstance inst = map.m_22146_(attr);
            if (inst == null) return;
            inst.m_22130_(mod);
            inst.m_22118_(new AttributeModifier(mod.m_22209_(), m_19481_() + " " + amplifier, mod.m_22218_() * (amplifier + 1), mod.m_22217_()));
        });
    }
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) { // removeAttributeModifiers(LivingEntity,AttributeMap,int)
        attributeModifiers.forEach((attr, mod) -> { AttributeInstance inst = map.m_22146_(attr); if (inst != null) inst.m_22130_(mod); });
    }

    /** Whether {@link #m_6742_} runs on this tick of the remaining duration. */
    public boolean m_6584_(int duration, int amplifier) { return false; } // isDurationEffectTick(int,int)
    public boolean m_8093_() { return false; } // isInstantenous()
    public void m_6742_(LivingEntity entity, int amplifier) { } // applyEffectTick(LivingEntity,int)

    /** Items that cure this effect (Forge): the milk bucket unless overridden. */
    public List<ItemStack> getCurativeItems() { List<ItemStack> items = new ArrayList<>(); items.add(new ItemStack(net.minecraft.world.item.Items.f_42455_)); return items; }
}
