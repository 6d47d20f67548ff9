/*
 * Forge event handlers give lore items their passive effects by reading an entity's gear or the
 * CHARM-kind LoreItem found by charm(), then changing the event or applying effects. Player ticks
 * drive the umbrella and the periodic charm effects. Attack events spend poison-coat charges. Two
 * LOW-priority hurt handlers scale or cancel damage for armour and charms, a HIGH-priority death
 * handler lets the jashin charm cancel death, and an equipment-change handler reacts to leg
 * weights leaving the legs slot. Charges and cooldown deadlines live in the player's Forge
 * persistent data under narutocraft_ keys and are compared against the level's m_46467_ value.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.registry.ModDamageTypes;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Event handlers for lore items: the off-hand charms (triggers on tick / hit / hurt / death),
 * the gear set bonuses, and taking off the leg weights.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class LoreEvents {

    /**
     * Only static handlers live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private LoreEvents() {
    }

    /**
     * Returns the LoreItem only when the stack from m_21206_ holds a LoreItemItem of kind CHARM,
     * else null. Every charm reaction below goes through this, so a charm in any other stack does
     * nothing.
     */
    private static LoreItem charm(LivingEntity entity) {
        ItemStack off = entity.m_21206_();
        return off.m_41720_() instanceof LoreItemItem li && li.lore.kind == LoreItem.Kind.CHARM
                ? li.lore : null;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Acts once per tick, in the END phase only, and only for a ServerPlayer, so effects and
        // persistent data are changed on the server alone.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }

        // Feather-fall while holding an umbrella and falling.
        if (player.f_19797_ % 5 == 0 && !player.m_20096_()
                && player.m_20184_().f_82480_ < -0.1) {
            // Both stacks are checked. The effect lasts 10 and is reapplied whenever f_19797_ is a
            // multiple of 5, so the grants overlap while the fall condition holds and run out soon
            // after it stops.
            for (ItemStack held : new ItemStack[]{player.m_21205_(), player.m_21206_()}) {
                if (held.m_41720_() instanceof LoreItemItem li && li.lore == LoreItem.UMBRELLA) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19591_, 10, 0,
                            false, false));
                }
            }
        }

        // Charms tick only when f_19797_ is a multiple of 20, a coarser step than the umbrella
        // check above, which has already run by this point.
        if (player.f_19797_ % 20 != 0) {
            return;
        }
        LoreItem charm = charm(player);
        if (charm == null) {
            return;
        }
        LoreEffects.charmTick(player, charm);
    }

    // === Poison coat: each melee hit poisons the target and uses up one charge ===

    @SubscribeEvent
    public static void onAttack(AttackEntityEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getTarget() instanceof LivingEntity victim)) {
            return;
        }
        // Remaining coat charges. Zero or negative means no coat, and the hit passes unchanged.
        int coat = player.getPersistentData().m_128451_("narutocraft_poison_coat");
        if (coat <= 0) {
            return;
        }
        // Applies f_19614_ for 100 with amplifier 1, credited to the player, then spends one
        // charge. A coat of 3 affects three hits, and the fourth reads 0.
        victim.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 1), player);
        player.getPersistentData().m_128405_("narutocraft_poison_coat", coat - 1);
    }

    // === Hurt triggers: wearer reductions and charm tricks ===

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onWearerHurt(LivingHurtEvent event) {
        // The gear checks are independent, so multipliers stack. A victim in both CHAKRA_ARMOUR
        // and SLIME_SUIT, hit for 10 by living jutsu damage, takes 10 × 0.7 × 0.75 = 5.25. Gear is
        // read with GearEffects.wearing on any LivingEntity, not only players.
        LivingEntity victim = event.getEntity();
        DamageSource source = event.getSource();

        // Steam Armour
        if (GearEffects.wearing(victim, Gear.STEAM_ARMOUR)) {
            // Damage in tag f_268745_ is cancelled and the method returns, so no later gear check
            // runs. Otherwise a living m_7640_ other than the victim gets m_20254_(3).
            if (source.m_269533_(DamageTypeTags.f_268745_)) {
                event.setCanceled(true);
                return;
            } else if (source.m_7640_() instanceof LivingEntity attacker && attacker != victim) {
                attacker.m_20254_(3);
            }
        }
        // Jutsu damage drops to 70%. With the chakra_armour charm in onHurt also applying 0.6, 10
        // jutsu damage ends at 4.2, whichever handler runs first.
        if (GearEffects.wearing(victim, Gear.CHAKRA_ARMOUR) && source.m_269533_(ModDamageTypes.IS_JUTSU)) {
            event.setAmount(event.getAmount() * 0.7F);
        }
        // This cancels damage in tag f_268549_ without returning, so the SLIME_SUIT check below
        // still runs on the cancelled event.
        if (GearEffects.wearing(victim, Gear.INFINITE_ARMOUR) && source.m_269533_(DamageTypeTags.f_268549_)) {
            event.setCanceled(true);
        }
        // Any living m_7640_ qualifies here, the victim included, unlike the STEAM_ARMOUR check
        // above.
        if (GearEffects.wearing(victim, Gear.SLIME_SUIT) && source.m_7640_() instanceof LivingEntity) {
            event.setAmount(event.getAmount() * 0.75F);
        }
    }

    /**
     * Charm reactions for a ServerPlayer, chosen by the charm's effect string; unknown strings
     * fall to the empty default. Cooldown cases store an absolute deadline in persistent data and
     * fire only once m_46467_ has reached it.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity victim = event.getEntity();
        if (!(victim instanceof ServerPlayer player)) {
            return;
        }
        // A ServerLevel is needed for the particle and sound helpers and for m_46467_ as the
        // cooldown clock.
        if (!(player.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        LoreItem charm = charm(player);
        if (charm == null) {
            return;
        }
        long now = level.m_46467_();
        CompoundTag tag = player.getPersistentData();

        switch (charm.effect) {
            case "pepper_guard" -> {
                if (event.getSource().m_7640_() instanceof LivingEntity attacker
                        && now >= tag.m_128454_("narutocraft_pepper")) {
                    // Sets the deadline to now + 200. At now = 1000 the key holds 1200, so hits
                    // before 1200 land without triggering the trick.
                    tag.m_128356_("narutocraft_pepper", now + 200L);
                    attacker.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 80, 0));
                    attacker.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 120, 0));
                    Effects.burst(level, Effects.dust(0xE8_7A_30, 1.2F),
                            attacker.m_146892_(), 16, 0.3, 0.05);
                }
            }
            case "yata" -> {
                if (player.m_6144_()) {
                    // If the capability is absent, nothing happens. With under 10 chakra, the
                    // return leaves only the lambda, so the hit goes through and chakra is
                    // untouched. Otherwise 10 chakra buys cancelling this hit, with no other
                    // cooldown.
                    ChakraCapability.get(player).ifPresent(data -> {
                        if (data.getChakra() < 10.0F) {
                            return;
                        }
                        data.addChakra(-10.0F);
                        event.setCanceled(true);
                        Effects.big(level, ChakraEffectEntity.Kind.SPHERE,
                                player.m_20182_().m_82520_(0.0, 1.0, 0.0), 0xE8E0B8, 1.4F, 8);
                    });
                }
            }
            case "shield" -> {
                // Cancels only damage in tag f_268524_, and only while m_6144_ is true. Any other
                // damage passes.
                if (player.m_6144_() && event.getSource().m_269533_(DamageTypeTags.f_268524_)) {
                    event.setCanceled(true);
                    Effects.sound(level, player.m_20182_(), SoundEvents.f_12346_, 1.0F, 1.0F);
                }
            }
            case "chakra_armour" -> {
                if (event.getSource().m_269533_(ModDamageTypes.IS_JUTSU)) {
                    // Jutsu damage drops to 60%: 10 becomes 6, combined multiplicatively with any
                    // gear reduction in onWearerHurt.
                    event.setAmount(event.getAmount() * 0.6F);
                }
            }
            case "bell_charm" -> {
                // Fires when the hit would leave m_21223_ under 30% of m_21233_. For example, 8
                // minus an amount of 3 gives 5, which is below 6 when m_21233_ is 20. The deadline
                // is then set 1200 ahead, and the hit itself is not reduced.
                if (player.m_21223_() - event.getAmount() < player.m_21233_() * 0.3F
                        && now >= tag.m_128454_("narutocraft_bell_charm")) {
                    tag.m_128356_("narutocraft_bell_charm", now + 1200L);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 100, 2));
                    Effects.big(level, ChakraEffectEntity.Kind.DOME, player.m_20182_(),
                            0xF0_A0_C0, 2.0F, 100);
                }
            }
            default -> {
            }
        }
    }

    // === Jashin charm: prevents death with a cooldown ===

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onDeath(LivingDeathEvent event) {
        // HIGH priority runs this before NORMAL and LOW handlers. A death another handler has
        // already cancelled is skipped, so no cooldown is spent on it.
        if (!(event.getEntity() instanceof ServerPlayer player) || event.isCanceled()) {
            return;
        }
        LoreItem charm = charm(player);
        if (charm == null || !charm.effect.equals("jashin")) {
            return;
        }
        long now = player.m_9236_().m_46467_();
        // While now is before the stored deadline, the death goes ahead.
        if (now < player.getPersistentData().m_128454_("narutocraft_jashin")) {
            return;
        }
        // The next allowed time, 6000 ahead, is stored before the event is cancelled.
        // m_21153_(1.0F) is then applied and the message is sent with true as its second argument.
        player.getPersistentData().m_128356_("narutocraft_jashin", now + 6000L);
        event.setCanceled(true);
        player.m_21153_(1.0F);
        player.m_5661_(
                Lang.tr("message.narutocraft.lore.jashin", "Lord Jashin won't let you die yet.")
                        .m_130940_(ChatFormatting.DARK_RED), true);
    }

    // === Leg weights: taking them off grants temporary effects ===

    @SubscribeEvent
    public static void onEquip(LivingEquipmentChangeEvent event) {
        // Only the LEGS slot of a ServerPlayer matters. A leg weights stack leaving it for
        // anything other than leg weights triggers the bonus, an empty stack included.
        if (event.getSlot() != EquipmentSlot.LEGS) {
            return;
        }
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        if (!(event.getFrom().m_41720_() instanceof GearItem was)
                || was.gear() != Gear.LEG_WEIGHTS) {
            return;
        }
        if (event.getTo().m_41720_() instanceof GearItem now
                && now.gear() == Gear.LEG_WEIGHTS) {
            return; // still wearing them (e.g. armour swap)
        }
        // Grants three effects for 1200 each, with amplifiers 2, 0 and 1. There is no cooldown, so
        // taking the weights off again repeats them.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200, 2));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1200, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19603_, 1200, 1));
        // Particles and sound need a ServerLevel; the effects above and the message below are
        // given regardless.
        if (player.m_9236_() instanceof ServerLevel level) {
            Effects.burst(level, Effects.block(Blocks.f_50069_),
                    player.m_20182_(), 24, 0.4, 0.1);
            Effects.sound(level, player.m_20182_(), SoundEvents.f_11668_, 0.8F, 0.6F);
        }
        player.m_5661_(
                Lang.tr("message.narutocraft.lore.weights_off", "The weights come off!")
                        .m_130944_(new ChatFormatting[]{ChatFormatting.GREEN, ChatFormatting.BOLD}), true);
    }
}
