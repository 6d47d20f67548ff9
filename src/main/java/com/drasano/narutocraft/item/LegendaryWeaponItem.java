/*
 * Wraps one LegendaryWeapon in a sword item: the constructor gives it a fixed tier from the
 * weapon's durability and bakes the weapon's damage, speed and each extra stat into one immutable
 * modifier map, which is served for the main hand. Stacks carrying the replica flag get every
 * modifier except attack speed scaled to 60%, a "Replica" name prefix and a cooldown one and a
 * half times as long. Right-click runs the weapon's skill on the server side only, then starts the
 * item cooldown, wears the stack by 2 and posts the cast text to the action bar. Each hit runs the
 * weapon's on-hit effect, and the tooltip lists the owner, each stat and the skill with its
 * cooldown in seconds.
 */
package com.drasano.narutocraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.registry.ModItems;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** A unique legendary sword. Its damage, speed and stat modifiers are baked once and apply
 *  while it's held in the main hand. */
public class LegendaryWeaponItem extends SwordItem {

    /**
     * Source of every figure the item uses: durability, damage, speed, stats, skill, on-hit
     * effect, owner and cooldown.
     */
    private final LegendaryWeapon weapon;
    /** Baked once - the base sword plus every stat modifier. */
    private final Multimap<Attribute, AttributeModifier> modifiers;

    public LegendaryWeaponItem(LegendaryWeapon weapon) {
        // The parent gets zero damage and zero speed; the weapon's real figures reach the main
        // hand only through the baked map below. TOTSUKA is rated EPIC and every other weapon
        // RARE.
        super(tier(weapon), 0, 0f, new Item.Properties()
                .m_41503_(weapon.durability)
                .m_41497_(weapon == LegendaryWeapon.TOTSUKA ? Rarity.EPIC : Rarity.RARE));
        this.weapon = weapon;

        ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
        // One is taken off because the player's base attack damage of 1 is added on top, so a
        // weapon with damage 8 hits for 8 in total. The inherited modifier ids keep this in the
        // same slot as ordinary sword damage.
        b.put(Attributes.f_22281_, new AttributeModifier(
                f_41374_, "Weapon modifier", weapon.damage - 1, AttributeModifier.Operation.ADDITION));
        // Speed is added as an offset to the player's base attack speed, not set as an absolute
        // rate.
        b.put(Attributes.f_22283_, new AttributeModifier(
                f_41375_, "Weapon modifier", weapon.speed, AttributeModifier.Operation.ADDITION));
        int statIndex = 0;
        for (LegendaryWeapon.Stat s : weapon.stats) {
            // Ids are name-based, so they come out the same on every load. Two stats of one weapon
            // never collide because the index differs: for id "x", the first stat hashes
            // "narutocraft:x:0" and the second "narutocraft:x:1". Reordering the stats changes
            // which id each one gets.
            UUID uuid = UUID.nameUUIDFromBytes(("narutocraft:" + weapon.id + ":" + statIndex++).getBytes());
            b.put(s.attribute(), new AttributeModifier(uuid, weapon.displayName, s.amount(), s.op()));
        }
        // Built once per item and shared by every stack of it; replica stacks derive a scaled copy
        // on demand.
        modifiers = b.build();
    }

    /**
     * Only durability varies per weapon; the other tier values are fixed, and the tier's repair
     * ingredient is a single vanilla item.
     */
    private static Tier tier(LegendaryWeapon w) {
        return new Tier() {
            public int m_6609_() { return w.durability; }
            public float m_6624_() { return 8; }
            public float m_6631_() { return 0; }
            public int m_6604_() { return 4; }
            public int m_6601_() { return 15; }
            public Ingredient m_6282_() { return Ingredient.m_43929_(Items.f_42419_); }
        };
    }

    public LegendaryWeapon weapon() { return weapon; }

    // Replicas carry a "Replica" flag in the stack's tag: weaker modifiers (attack speed
    // excepted) and a longer skill cooldown.

    public static boolean isReplica(ItemStack stack) {
        // The tag is checked first, so a stack with no tag reads as a genuine weapon.
        return stack.m_41782_() && stack.m_41783_().m_128471_("Replica");
    }

    /** Forge a replica in place. */
    public static ItemStack replica(ItemStack stack) {
        // Mutates and returns the same stack, creating its tag if it has none.
        stack.m_41784_().m_128379_("Replica", true);
        return stack;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Rebuilt on every call for a replica in the main hand. Each modifier keeps its id, name
        // and operation but its amount is scaled by 0.6, so a damage modifier of 7 becomes 4.2.
        // Attack speed passes through unchanged.
        if (slot == EquipmentSlot.MAINHAND && isReplica(stack)) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> b = ImmutableMultimap.builder();
            modifiers.forEach((attr, m) -> b.put(attr, attr == Attributes.f_22283_ ? m :
                    new AttributeModifier(m.m_22209_(), m.m_22214_(), m.m_22218_() * 0.6, m.m_22217_())));
            return b.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        Component base = super.m_7626_(stack);
        return isReplica(stack)
                ? Lang.tr("item.narutocraft.replica", "Replica %s", base) : base;
    }

    /** Also mended by chakra metal. */
    @Override
    public boolean m_6832_(ItemStack stack, ItemStack repair) {
        // Chakra metal repairs any legendary weapon; anything else falls back to the tier's
        // ingredient check in the parent.
        return repair.m_150930_(ModItems.CHAKRA_METAL.get()) || super.m_6832_(stack, repair);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // Any slot other than the main hand gets the parent's map, so the weapon grants nothing
        // from the off hand or armour slots.
        return slot == EquipmentSlot.MAINHAND ? modifiers
                : super.m_7167_(slot);
    }

    /** Every blow carries the sword's on-hit effect. */
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The effect fires before the parent's handling of the hit.
        weapon.onHit(attacker, target);
        return super.m_7579_(stack, target, attacker);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Right-click casts the skill; the item cooldown keeps it from being spammed.
        if (player.m_36335_().m_41519_(this)) return InteractionResultHolder.m_19098_(stack);
        if (!level.f_46443_) {
            // A skill that reports failure starts no cooldown and costs no durability.
            if (!weapon.useSkill(player)) return InteractionResultHolder.m_19098_(stack);
            // Cooldowns are in ticks: a base of 200 becomes 300 for a replica, while the m_7500_
            // case always gets 10.
            player.m_36335_().m_41524_(this,
                    player.m_7500_() ? 10 : isReplica(stack)
                            ? weapon.cooldown * 3 / 2 : weapon.cooldown);
            // Each cast costs 2 durability; the callback fires for the hand that held the stack if
            // it breaks.
            stack.m_41622_(2, player, p -> p.m_21190_(hand));
            // Cast text goes to the action bar.
            player.m_5661_(Lang.tr("message.narutocraft.cast", "%s!", weapon.skillComponent())
                    .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), true);
        }
        // The swing runs on both sides, including the client, which never casts.
        player.m_21011_(hand, true);
        return InteractionResultHolder.m_19092_(stack, level.f_46443_);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        // Whose blade this is.
        tooltip.add(Lang.tr("tooltip.narutocraft.wielded_by", "Wielded by %s",
                    Component.m_264568_(
                            "entity.narutocraft." + weapon.owner,
                            ShinobiProfile.byId(weapon.owner).displayName))
                .m_130944_(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));

        // One line per stat, coloured green at zero or above and red below. An additive 2.5 prints
        // "+2.5", a non-additive 0.5 prints "+50%", and -3 prints "-3" with no added sign.
        for (LegendaryWeapon.Stat s : weapon.stats) {
            boolean pct = s.op() != AttributeModifier.Operation.ADDITION;
            double v = pct ? s.amount() * 100 : s.amount();
            // Non-additive stats are shown scaled to percent with a percent sign;
            // whole numbers print without decimals.
            String num = (v > 0 ? "+" : "")
                    + (v == Math.floor(v) ? String.valueOf((int) v) : String.valueOf(v))
                    + (pct ? "%" : "");
            tooltip.add(Lang.tr("tooltip.narutocraft.legendary_weapon.ability", "[Ability] ")
                    .m_130940_(v >= 0 ? ChatFormatting.GREEN : ChatFormatting.RED)
                    .m_7220_(LegendaryWeapon.statComponent(s).m_130946_(": ")
                            .m_130940_(ChatFormatting.GRAY))
                    .m_7220_(Component.m_237113_(num)
                            .m_130940_(v >= 0 ? ChatFormatting.GREEN : ChatFormatting.RED)));
        }
        tooltip.add(Lang.tr("tooltip.narutocraft.legendary_weapon.right_click", "Right-Click ")
                .m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)
                .m_7220_(weapon.skillComponent().m_130938_(style ->
                        style.m_131140_(ChatFormatting.YELLOW).m_131136_(false))));
        // Integer division, so a cooldown of 30 ticks shows as 1s.
        tooltip.add(Lang.tr("tooltip.narutocraft.skill_info", "  %s (%ss)",
                    weapon.skillInfoComponent(), weapon.cooldown / 20)
                .m_130940_(ChatFormatting.GRAY));
    }
}
