/*
 * Turns each Gear constant into an armour item. The material and slot come from the Gear, and
 * every piece uses one texture named by its id. A few constants add a movement modifier in the
 * piece's own slot. The tooltip shows the ability line, plus a set line when the piece belongs to
 * a set.
 */
package com.drasano.narutocraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.drasano.narutocraft.Lang;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Wearable pieces get their armour stats from {@link Gear#material}; everything
 * the material doesn't do - movement, and where the ability and set live - is
 * read here and in {@link GearEffects}.
 */
public class GearItem extends ArmorItem {

    private final Gear gear;

    public GearItem(Gear gear) {
        // Material and slot both come from the Gear constant, so the slot chosen in Gear decides
        // where the piece is worn.
        super(gear.material, gear.slot, new Item.Properties());
        this.gear = gear;
    }

    public Gear gear() {
        return gear;
    }

    /** One texture per piece, used for every slot and layer. */
    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return "narutocraft:textures/models/armor/" + gear.id + ".png";
    }

    /**
     * One fixed UUID serves every speed piece, in whichever slot it sits.
     */
    private static final UUID SPEED_ID = UUID.fromString("3c1f8e52-6b0d-4a7e-9f21-5d4a8c2b7e10");

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        Multimap<Attribute, AttributeModifier> base = super.m_7167_(slot);
        // Amounts use MULTIPLY_BASE, so 0.1 adds 10% of the base speed: a base of 0.1 becomes
        // 0.11, and LEG_WEIGHTS' -0.15 turns it into 0.085.
        double speed = switch (gear) {
            case LEG_WEIGHTS -> -0.15;
            case GREEN_JUMPSUIT, FOURTH_HOKAGE_HAORI -> 0.1;
            case WANDERER_CLOAK, NARUTO_GOGGLES, OBITO_GOGGLES -> 0.05;
            case LIGHTNING_RELEASE_SUIT -> 0.15;
            default -> 0.0;
        };
        // Pieces with no speed change get the parent's map unchanged, and so do queries for any
        // slot other than the one this.m_40402_() returns.
        if (speed == 0 || slot != this.m_40402_()) {
            return base;
        }
        ImmutableMultimap.Builder<Attribute, AttributeModifier> map = ImmutableMultimap.builder();
        map.putAll(base);
        map.put(Attributes.f_22279_, new AttributeModifier(SPEED_ID, gear.displayName, speed,
                AttributeModifier.Operation.MULTIPLY_BASE));
        return map.build();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Lang.tr("tooltip.narutocraft.legendary_weapon.ability", "[Ability] ")
                .m_130940_(ChatFormatting.GREEN)
                .m_7220_(Lang.tr("gear.narutocraft." + gear.id + ".ability", gear.ability)
                        .m_130940_(ChatFormatting.GRAY)));
        // A set piece names its set through a second translated key, built from the set string and
        // passed as the format argument.
        if (gear.set != null) {
            tooltip.add(Lang.tr("tooltip.narutocraft.gear_set", "Part of the %s set",
                    Lang.tr("gear.narutocraft.set." + gear.set, gear.set))
                    .m_130940_(ChatFormatting.DARK_AQUA));
        }
    }
}
