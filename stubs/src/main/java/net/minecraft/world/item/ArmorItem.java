// Stand-in for net.minecraft.world.item.ArmorItem (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    private final ArmorItem.Type type;
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
        super(withDurability(properties, material.m_266425_(type)));
        this.type = type;
        // These UUIDs come from the type name, so they differ from the fixed per-slot UUIDs the
        // game uses.
        UUID id = UUID.nameUUIDFromBytes(("armor:" + type.name()).getBytes(StandardCharsets.UTF_8));
        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        b.put(Attributes.f_22284_, new AttributeModifier(id, "Armor modifier", material.m_7366_(type), AttributeModifier.Operation.ADDITION));
        b.put(Attributes.f_22285_, new AttributeModifier(id, "Armor toughness", material.m_6651_(), AttributeModifier.Operation.ADDITION));
        if (material.m_6649_() > 0) b.put(Attributes.f_22278_, new AttributeModifier(id, "Armor knockback resistance", material.m_6649_(), AttributeModifier.Operation.ADDITION));
        defaultModifiers = b.build();
    }

    private static Item.Properties withDurability(Item.Properties p, int durability) {
        if (p.maxDamage == 0) p.m_41503_(durability);
        return p;
    }

    public EquipmentSlot m_40402_() { return type.m_266308_(); } // getEquipmentSlot()

    /** Right-click wears the piece: it goes into its slot, and what was worn there comes into the hand (nothing happens if that is the same stack). */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use()
        ItemStack held = player.m_21120_(hand), worn = player.m_6844_(m_40402_()); // getItemInHand, getItemBySlot
        // The game also refuses the swap when the worn piece has Curse of Binding, but this stub
        // does not check that.
        if (ItemStack.m_150942_(held, worn) && held.m_41613_() == worn.m_41613_()) return InteractionResultHolder.m_19100_(held); // isSameItemSameTags, getCount; fail
        player.m_8061_(m_40402_(), held.m_41777_()); // setItemSlot(copy)
        return InteractionResultHolder.m_19092_(worn.m_41619_() ? ItemStack.f_41583_ : worn, level.f_46443_); // sidedSuccess(the hand's new stack)
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { // getDefaultAttributeModifiers()
        return slot == m_40402_() ? defaultModifiers : super.m_7167_(slot);
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) { this.slot = slot; }

        public EquipmentSlot m_266308_() { return slot; } // getSlot()
    }
}
