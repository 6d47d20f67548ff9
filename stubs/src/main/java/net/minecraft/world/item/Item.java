// Stand-in for net.minecraft.world.item.Item (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    /**
     * These two UUIDs come from a name here, so they differ from the fixed UUIDs the game uses for
     * base attack damage and speed.
     */
    protected static final UUID f_41374_ = UUID.nameUUIDFromBytes("item:base_attack_damage".getBytes(StandardCharsets.UTF_8)); // BASE_ATTACK_DAMAGE_UUID
    protected static final UUID f_41375_ = UUID.nameUUIDFromBytes("item:base_attack_speed".getBytes(StandardCharsets.UTF_8)); // BASE_ATTACK_SPEED_UUID

    final int maxStackSize, maxDamage;
    final Rarity rarity;
    @Nullable final FoodProperties food;
    final boolean fireResistant;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize; maxDamage = properties.maxDamage; rarity = properties.rarity;
        food = properties.food; fireResistant = properties.fireResistant;
    }

    public Item m_5456_() { return this; } // asItem()

    public String m_5524_() { // getDescriptionId()
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    public Component m_41466_() { return Component.m_237115_(m_5524_()); } // getDescription()
    public Component m_7626_(ItemStack stack) { return Component.m_237115_(m_5524_()); } // getName()
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {} // appendHoverText()
    public boolean m_5812_(ItemStack stack) { return stack.m_41782_() && stack.m_41783_().m_128425_("Enchantments", 9); } // isFoil()
    public UseAnim m_6164_(ItemStack stack) { return food != null ? UseAnim.EAT : UseAnim.NONE; } // getUseAnimation()
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {} // inventoryTick()
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; } // hurtEnemy()
    public boolean m_6832_(ItemStack stack, ItemStack repair) { return false; } // isValidRepairItem()
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); } // getDefaultAttributeModifiers()

    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; } // interactLivingEntity()

    /** Food is eaten at once here (no use-duration ticking); anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) { // use()
        // Unlike the game, food is eaten here even when the player's hunger is full, whatever the
        // always-eat flag says.
        ItemStack stack = player.m_21120_(hand);
        return food != null ? InteractionResultHolder.m_19096_(m_5922_(stack, level, player)) : InteractionResultHolder.m_19098_(stack);
    }

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { // finishUsingItem()
        if (food != null && entity instanceof Player p) p.m_36324_().m_38707_(food.m_38744_(), food.m_38745_()); // getFoodData().eat(nutrition, saturation)
        // The game's eating also plays a sound and applies the food's effects, and this stub does
        // neither.
        if (food != null && !(entity instanceof Player p && p.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }

    // Forge (IForgeItem)
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }
    @Nullable public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) { return null; }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        Rarity rarity = Rarity.COMMON;
        @Nullable FoodProperties food;
        boolean fireResistant;

        /**
         * The game throws when stacksTo is set on an item that has durability, but this stub
         * accepts it.
         */
        public Properties m_41487_(int size) { maxStackSize = size; return this; } // stacksTo()
        public Properties m_41503_(int damage) { maxDamage = damage; maxStackSize = 1; return this; } // durability()
        public Properties m_41497_(Rarity r) { rarity = r; return this; } // rarity()
        public Properties m_41489_(FoodProperties f) { food = f; return this; } // food()
        public Properties m_41486_() { fireResistant = true; return this; } // fireResistant()
    }
}
