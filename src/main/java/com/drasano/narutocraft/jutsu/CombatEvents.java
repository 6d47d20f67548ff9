package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.NinjaTraining;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.ShinobiAI;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.item.Gear;
import com.drasano.narutocraft.item.GearEffects;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.quest.QuestEvents;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModEffects;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Wires the buff system into the world. The combat rules live here:
 * barriers that erase projectiles, counters that reflect attacks, substitution that deletes the
 * incoming blow, shields that blunt a hit, the parry window, the sharingan dodge and the
 * taijutsu combo.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class CombatEvents {

    /** Re-entrancy guard: our reflected damage re-enters here and must not be countered again. */
    private static int reflectDepth = 0;

    /** Ticks since the last swing that let a combo carry on. */
    private static final int COMBO_WINDOW = 20;

    private CombatEvents() {}

    private static boolean isMelee(DamageSource source) {
        // Melee means the direct entity is the responsible entity. A projectile has a different
        // direct entity, and environmental damage has no responsible entity.
        return source.m_7639_() != null && source.m_7640_() == source.m_7639_();
    }

    /** True when the victim is roughly facing the attacker - used to decide if a guard covers this hit. */
    private static boolean isInFront(LivingEntity victim, Entity attacker) {
        // Both vectors are flattened to the horizontal plane and normalized, so pitch and height
        // differences do not matter. A dot product above 0.25 means the attacker is within about
        // 75° of the look direction.
        Vec3 look = victim.m_20154_().m_82542_(1, 0, 1).m_82541_();
        Vec3 toAttacker = attacker.m_20182_().m_82546_(victim.m_20182_()).m_82542_(1, 0, 1).m_82541_();
        return look.m_82526_(toAttacker) > 0.25;
    }

    // ---- Jutsu-vs-ninja guard ---------------------------------------------------------
    // Anything carrying the jutsu damage tag is our power. A jutsu hitting a player is
    // cancelled when the attacker may not affect that player and is not their ally.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void jutsuPvp(LivingAttackEvent e) {
        if (!(e.getEntity() instanceof Player vic)) return;
        if (!e.getSource().m_269533_(ModDamageTypes.IS_JUTSU)) return;
        if (!(e.getSource().m_7639_() instanceof LivingEntity atk) || atk == vic) return;
        // Allies are never blocked here.
        if (JutsuHandler.isAlly(atk, vic)) return;
        if (!JutsuHandler.canAffect(atk, vic)) e.setCanceled(true);
    }

    // Scales every NarutoCraft jutsu hit's damage in one place (NarutoConfig.jutsuDamage) rather
    // than hardcoding it into each jutsu. When a player is hit by a jutsu whose attacker is
    // controlled by a player, the PvP multiplier is stacked on top and the damage is capped so
    // that, after scaling, it comes to at most 40% of the target's max HP.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void jutsuDamageScale(LivingHurtEvent e) {
        var src = e.getSource();
        if (!src.m_269533_(ModDamageTypes.IS_JUTSU)) return;
        double scale = NarutoConfig.SERVER.jutsuDamage.get();
        LivingEntity jutsuAttacker = src.m_7639_() instanceof LivingEntity la ? la : null;
        // PvP means a player victim hit by a jutsu whose attacker, or the attacker's controller,
        // is a player. Self-hits and hits with no living attacker never count.
        boolean isPvp = e.getEntity() instanceof Player && jutsuAttacker != null
                && jutsuAttacker != e.getEntity() && ShinobiAI.controller(jutsuAttacker) instanceof Player;
        if (isPvp) {
            scale *= NarutoConfig.SERVER.pvpDamage.get();
            // The cap is divided by the scale applied at the end, so the final damage is at most
            // 40% of max HP. Example: max HP 20, jutsu 2.0 times PvP 0.5 gives scale 1.0 and a cap
            // of 8; with scale 2.0 the cap is 4, which becomes 8 after scaling. The floor of 0.01
            // stops a zero scale from dividing by zero.
            float cap = e.getEntity().m_21233_() * 0.4f / (float) Math.max(0.01, scale);
            e.setAmount(Math.min(e.getAmount(), cap));
        }
        // Attacker-side Ninjutsu training: every Ninjutsu level adds 1% more damage to a
        // jutsu you actually landed.
        if (src.m_7639_() instanceof ServerPlayer attacker && attacker != e.getEntity()) {
            // The factor is 1 + 0.01 × level, so level 25 multiplies the hit by 1.25.
            ChakraCapability.get(attacker).ifPresent(d -> e.setAmount(e.getAmount()
                    * (1f + 0.01f * d.progress().level(NinjaStat.NINJUTSU))));
            // Landing a jutsu hit on another target trains Ninjutsu.
            NinjaTraining.train(attacker, NinjaStat.NINJUTSU, 1);
        }
        // Players hit by genjutsu take less damage the higher their Genjutsu skill.
        if (src.m_276093_(ModDamageTypes.GENJUTSU) && e.getEntity() instanceof ServerPlayer defender) {
            // At Genjutsu level 100 the factor reaches zero, and past that it turns negative. The
            // level range is set by the training code.
            ChakraCapability.get(defender).ifPresent(d -> e.setAmount(e.getAmount()
                    * (1f - 0.01f * d.progress().level(NinjaStat.GENJUTSU))));
            // Being the one caught in a genjutsu trains your defense against it.
            NinjaTraining.train(defender, NinjaStat.GENJUTSU, 2);
        }
        // Scaling is applied last, after the cap and both training multipliers, so the cap above
        // holds only if nothing between them raises the amount past it. The Ninjutsu bonus can,
        // for example at level 10 a capped 8 becomes 8.8 before scaling.
        if (scale != 1.0) e.setAmount((float) (e.getAmount() * scale));
    }

    // ---- defensive abilities that erase the blow --------------------------------------
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onAttack(LivingAttackEvent e) {
        LivingEntity target = e.getEntity();
        if (!(target.m_9236_() instanceof ServerLevel level)) return;
        DamageSource src = e.getSource();

        // Damage carrying this tag skips every barrier, counter and substitution below.
        if (src.m_269533_(DamageTypeTags.f_268738_)) return;

        Entity attacker = src.m_7639_();

        if (JutsuHandler.hasBuff(target, Buff.INTANGIBLE)) {
            e.setCanceled(true);
            return;
        }
        if (attacker instanceof LivingEntity atk && atk != target
                && JutsuHandler.hasBuff(target, Buff.COUNTER) && reflectDepth == 0) {
            // The depth counter stops the reflected hit, which re-enters this handler on the
            // attacker, from being countered again. Two COUNTER holders would otherwise bounce
            // damage back and forth without end. The finally block restores the counter even when
            // the hurt call throws.
            reflectDepth++;
            try { atk.m_6469_(target.m_269291_().m_269104_(target, target), e.getAmount()); }
            finally { reflectDepth--; }
            Effects.burst(level, Effects.dust(0xFFFFFF, 1.2f),
                    target.m_20182_().m_82520_(0, 1, 0), 12, 0.4, 0.05);
            e.setCanceled(true);
            return;
        }
        // The projectile is reassigned to the target and sent back at 1.2 times its speed, so it
        // now belongs to the defender. The target also heals 2 points.
        if (src.m_7640_() instanceof Projectile proj && JutsuHandler.hasBuff(target, Buff.ABSORB)) {
            proj.m_5602_(target);
            proj.m_20256_(proj.m_20184_().m_82490_(-1.2));
            target.m_5634_(2f);
            Effects.burst(level, Effects.dust(0xE8E4F2, 1.2f), proj.m_20182_(), 10, 0.2, 0.02);
            e.setCanceled(true);
            return;
        }
        // Hydrification: the hit passes through, except for the damage tags excluded here.
        if (JutsuHandler.hasBuff(target, Buff.HYDRIFICATION)
                && !src.m_269533_(DamageTypeTags.f_268745_)
                && !src.m_269533_(DamageTypeTags.f_268731_)
                && !src.m_269533_(DamageTypeTags.f_268725_)) {
            Effects.burst(level, ModParticles.WATER.get(),
                    target.m_20182_().m_82520_(0, 1, 0), 10, 0.4, 0.05);
            e.setCanceled(true);
            return;
        }
        // Substitution: swap places, deal nothing.
        if (attacker instanceof LivingEntity && JutsuHandler.hasBuff(target, Buff.SUBSTITUTION)) {
            // The buff is cleared before teleporting, so substitution absorbs exactly one blow.
            // When no free spot is found the blow is still cancelled, but the target stays in
            // place.
            JutsuHandler.clearBuff(target, Buff.SUBSTITUTION);
            Vec3 from = target.m_20182_();
            // The destination is 1.6 blocks behind the attacker's horizontal facing.
            Vec3 behind = attacker.m_20182_()
                    .m_82549_(attacker.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(-1.6));
            Vec3 free = JutsuHandler.findFreeSpot(level, target, behind);
            Effects.burst(level, ModParticles.POOF.get(),
                    from.m_82520_(0, 1, 0), 16, 0.4, 0.03);
            Effects.burst(level, Effects.block(Blocks.f_49999_),
                    from.m_82520_(0, 1, 0), 20, 0.3, 0.1);
            if (free != null) JutsuHandler.teleport(target, free);
            Effects.sound(level, from, SoundEvents.f_12630_, 1f, 1f);
            e.setCanceled(true);
            return;
        }
        // Sand shield destroys incoming projectiles as well as blunting melee (handled at HurtEvent).
        if (JutsuHandler.hasBuff(target, Buff.SAND_SHIELD)
                && src.m_7640_() instanceof Projectile p) {
            Effects.burst(level, ModParticles.SAND.get(), p.m_20182_(), 10, 0.3, 0.05);
            p.m_146870_();
            e.setCanceled(true);
            return;
        }

        // Player guard: a hit while guarding, made in front and inside the parry window,
        // is nullified entirely and rewarded. Anything else is handled (and only blunted) in
        // the Hurt event below.
        if (target instanceof ServerPlayer player && attacker != null) {
            // A player without chakra data leaves this handler early. That also skips the
            // Sharingan dodge.
            ChakraData d = ChakraCapability.get(player).orElse(null);
            if (d == null) return;
            if (d.isGuarding() && isInFront(player, attacker)
                    && level.m_46467_() - d.getGuardStartedAt() <= NinjaActions.PERFECT_GUARD_TICKS) {
                perfectGuard(level, player, attacker);
                e.setCanceled(true);
                return;
            }
            // Sharingan dodge chance: 8% plus 4% per stage, and 25% from stage 4 on.
            if (d.isModeActive(Mode.SHARINGAN)
                    && (isMelee(src) || src.m_7640_() instanceof Projectile)) {
                // By stage: 0 gives 8%, 1 gives 12%, 2 gives 16%, 3 gives 20%, and stage 4 and
                // above gives a flat 25%. The 25% from stage 4 on also matches the linear formula
                // at stage 4.
                float chance = d.sharinganStage() >= 4 ? 0.25f : 0.08f + (0.04f * d.sharinganStage());
                if (player.m_217043_().m_188501_() < chance) {
                    Effects.burst(level, Effects.dust(0xC81E1E, 1f),
                            player.m_20182_().m_82520_(0, 1, 0), 12, 0.4, 0.05);
                    player.m_5661_(Lang.tr(
                            "message.narutocraft.combat.sharingan_dodged", "Sharingan: dodged!")
                            .m_130940_(ChatFormatting.RED), true);
                    e.setCanceled(true);
                }
            }
        }
    }

    private static void perfectGuard(ServerLevel level, ServerPlayer player, Entity attacker) {
        Vec3 at = player.m_20182_().m_82549_(player.m_20154_().m_82490_(0.8)).m_82520_(0, 1.2, 0);
        Effects.burst(level, ModParticles.IMPACT.get(), at, 2, 0.1, 0);
        Effects.burst(level, ModParticles.SPARK.get(), at, 10, 0.3, 0.1);
        Effects.sound(level, at, ModSounds.TAIJUTSU_PERFECT_GUARD.get(), 1f, 1f);
        NinjaTraining.train(player, NinjaStat.TAIJUTSU, 5);
        Advancements.award(player, "academy/perfect_guard");
        if (attacker instanceof LivingEntity living) {
            // Both effects last 30 ticks, at amplifier 5 and amplifier 2. The player is passed as
            // the effect source.
            living.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 30, 5), player);
            living.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 30, 2), player);
            Vec3 push = living.m_20182_().m_82546_(player.m_20182_())
                    .m_82542_(1, 0, 1).m_82541_().m_82490_(0.8);
            // The knockback pushes the attacker 0.8 horizontally away from the player, with a 0.2
            // upward lift.
            JutsuHandler.knock(living, push.f_82479_, 0.2, push.f_82481_);
        }
        player.m_5661_(Lang.tr("message.narutocraft.combat.perfect_guard", "Perfect guard!")
                .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD), true);
    }

    // ---- defensive abilities that blunt the blow --------------------------------------
    @SubscribeEvent
    public static void onHurt(LivingHurtEvent e) {
        LivingEntity target = e.getEntity();
        if (!(target.m_9236_() instanceof ServerLevel level)) return;
        DamageSource src = e.getSource();
        Entity attacker = src.m_7639_();

        // Armor Broken: everything the victim takes hurts 30% more.
        if (target.m_21023_(ModEffects.ARMOR_BROKEN.get())) {
            // This handler has normal priority, so it runs after jutsuDamageScale. The Armor
            // Broken bonus therefore applies on top of any PvP cap.
            e.setAmount(e.getAmount() * 1.3f);
        }

        // Remember when this player was last hurt.
        if (target instanceof ServerPlayer hurtPlayer && e.getAmount() > 0) {
            // The timestamp is stored only when there is real damage, so hits already reduced to
            // zero do not refresh it.
            hurtPlayer.getPersistentData().m_128356_("narutocraft_last_hurt", level.m_46467_());
        }

        // Tailed Beast Bomb hitting another tailed beast: the beast-vs-beast advancement.
        if (src.m_276093_(ModDamageTypes.TAILED_BEAST_BOMB)
                && target instanceof TailedBeastEntity
                && src.m_7639_() instanceof ServerPlayer bomber) {
            Advancements.award(bomber, "beasts/beast_vs_beast");
        }

        // Sand Vest: a small flat reduction of projectile damage.
        if (src.m_7640_() instanceof Projectile
                && GearEffects.wearing(target, Gear.SAND_VEST)) {
            e.setAmount(e.getAmount() * 0.85f);
        }

        // Shinobi and tailed beasts strike back at whoever hurt them.
        if (attacker instanceof LivingEntity atkNpc && atkNpc != target
                && (target instanceof ShinobiEntity
                        || target instanceof TailedBeastEntity)) {
            // The cast to Mob assumes every ShinobiEntity and TailedBeastEntity is a Mob.
            ShinobiAI.retaliate((Mob) target, atkNpc);
        }

        if (attacker instanceof LivingEntity atk && atk != target) {
            // A disguise breaks as soon as the disguised one lands a hit.
            if (JutsuHandler.hasBuff(atk, Buff.DISGUISED)) {
                JutsuHandler.clearBuff(atk, Buff.DISGUISED);
                atk.m_21195_(MobEffects.f_19609_);
            }
            // Melee-born effects ride on an actual swing, not on any damage dealt.
            if (isMelee(src)) {
                if (JutsuHandler.hasBuff(atk, Buff.CHAKRA_BLADES)) {
                    e.setAmount(e.getAmount() + 6f);
                    Effects.burst(level, ModParticles.SLASH.get(),
                            target.m_20182_().m_82520_(0, 1, 0), 1, 0.2, 0);
                }
                // Twin Lions adds damage and strips some chakra from a player target.
                if (JutsuHandler.hasBuff(atk, Buff.TWIN_LIONS)) {
                    e.setAmount(e.getAmount() + 6f);
                    if (target instanceof Player pv) ChakraCapability.get(pv).ifPresent(d -> d.addChakra(-15f));
                    Effects.burst(level, Effects.dust(0x9FD8FF, 1.4f),
                            target.m_20182_().m_82520_(0, 1, 0), 10, 0.3, 0.05);
                }
            }
            // Baryon adds a share of the victim's max health to any hit, melee or not.
            if (JutsuHandler.hasBuff(atk, Buff.BARYON)) {
                e.setAmount(e.getAmount() + target.m_21233_() * 0.08f);
                Effects.burst(level, Effects.dust(0xF08C1E, 1.4f),
                        target.m_20182_().m_82520_(0, 1, 0), 10, 0.3, 0.05);
            }
            // A scalded attacker keeps burning after striking Steam.
            if (isMelee(src) && JutsuHandler.hasBuff(target, Buff.STEAM)) {
                atk.m_20254_(3);
                Effects.burst(level, ParticleTypes.f_123796_,
                        target.m_20182_().m_82520_(0, 1, 0), 10, 0.4, 0.05);
            }
        }
        // Jashin reflects what happens to the sacrifice back onto whoever you marked.
        if (JutsuHandler.hasBuff(target, Buff.JASHIN)
                && target.getPersistentData().m_128403_("narutocraft_jashin_target")
                && level.m_8791_(target.getPersistentData()
                        .m_128342_("narutocraft_jashin_target")) instanceof LivingEntity linked
                && linked != attacker && reflectDepth == 0) {
            reflectDepth++;
            try { linked.m_6469_(target.m_269291_().m_269104_(target, target), e.getAmount()); }
            finally { reflectDepth--; }
            Effects.burst(level, Effects.dust(0x8A0A0A, 1.2f),
                    linked.m_20182_().m_82520_(0, 1, 0), 10, 0.3, 0.05);
        }
        // Izanagi converts the killing blow into nothing and costs 30 seconds of blindness.
        if (e.getAmount() >= target.m_21223_() && JutsuHandler.hasBuff(target, Buff.IZANAGI)) {
            JutsuHandler.clearBuff(target, Buff.IZANAGI);
            e.setAmount(0f);
            target.m_21153_(target.m_21233_());
            // The blindness lasts 20 × 30 = 600 ticks, which is 30 seconds.
            target.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 20 * 30, 0));
            Effects.burst(level, Effects.dust(0xC81E1E, 1.6f),
                    target.m_20182_().m_82520_(0, 1, 0), 40, 0.6, 0.05);
            if (target instanceof ServerPlayer sp) {
                sp.m_5661_(Lang.tr("message.narutocraft.izanagi",
                        "Izanagi! That death was only an illusion - but your eye has lost its light")
                        .m_130940_(ChatFormatting.RED), false);
            }
            return;
        }

        if (target instanceof ServerPlayer player && attacker != null) {
            ChakraCapability.get(player).ifPresent(d -> {
                if (!d.isGuarding() || !isInFront(player, attacker)) return;
                // A guard that misses the parry window still takes 35% of the hit. Players not in
                // creative also spend 3 chakra per blocked hit.
                e.setAmount(e.getAmount() * 0.35f);
                if (!player.m_7500_()) d.addChakra(-3f);
                Effects.burst(level, ModParticles.SPARK.get(),
                        player.m_20182_().m_82549_(player.m_20154_()).m_82520_(0, 1.2, 0), 4, 0.2, 0.05);
            });
        }
        if (JutsuHandler.hasBuff(target, Buff.SAND_SHIELD) && isMelee(src)) {
            e.setAmount(e.getAmount() * 0.5f);
            Effects.burst(level, ModParticles.SAND.get(),
                    target.m_20182_().m_82520_(0, 1, 0), 12, 0.5, 0.05);
        }
        // Larch reflects part of the melee hit onto the attacker.
        if (JutsuHandler.hasBuff(target, Buff.LARCH) && isMelee(src)
                && attacker instanceof LivingEntity reflectTo && reflectTo != target) {
            // Larch reflects 40% of the amount after guard and shield reduction. It uses a
            // separate thorns-type source and does not touch the reflect depth guard.
            reflectTo.m_6469_(target.m_269291_().m_269374_(target), e.getAmount() * 0.4f);
        }
        // Taijutsu combo + per-level scaling, applied to any unarmed melee the player lands.
        if (attacker instanceof ServerPlayer player
                && src.m_7640_() == player && player.m_21205_().m_41619_()) {
            ChakraCapability.get(player).ifPresent(d -> {
                // Order matters: the Taijutsu factor, then the clan bonus, then the finisher
                // multiplier. Example: level 20 in the Lee clan on a finisher turns 4 into
                // 4×1.2×1.25×1.6+2 = 11.6.
                e.setAmount(e.getAmount() * (1f + 0.01f * d.progress().level(NinjaStat.TAIJUTSU)));
                // The Lee clan's unarmed blows land harder.
                if (d.getClan() == Clan.LEE) {
                    e.setAmount(e.getAmount() * 1.25f);
                }
                // The comboCount value is set in onPlayerAttack, which fires before this hurt
                // event. A count of 3 or more here is the finisher, and resetting it to 0 restarts
                // the chain.
                if (d.comboCount >= 3) {
                    d.comboCount = 0;
                    d.markDirtyLight();
                    ScreenFxPacket.hitStop(player, target, 3);
                    e.setAmount(e.getAmount() * 1.6f + 2f);
                    // The finisher launches the target rather than just flinching it.
                    Vec3 push = target.m_20182_().m_82546_(player.m_20182_())
                            .m_82542_(1, 0, 1).m_82541_().m_82490_(1.4);
                    JutsuHandler.knock(target, push.f_82479_, 0.45, push.f_82481_);
                    Effects.burst(level, ModParticles.IMPACT.get(),
                            target.m_20182_().m_82520_(0, 1, 0), 2, 0.2, 0);
                    Effects.ring(level, ModParticles.SHOCKWAVE.get(),
                            target.m_20182_().m_82520_(0, 0.8, 0), 0.4, 10, 0.4);
                    Effects.sound(level, target.m_20182_(), SoundEvents.f_12314_, 1f, 0.7f);
                }
            });
        }
    }

    // ---- training hooks ---------------------------------------------------------------
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent e) {
        if (e.getEntity() instanceof ServerPlayer player
                && e.getTarget() instanceof LivingEntity victim) {
            // Beast mode reacts to every attack on a living target.
            ChakraCapability.get(player).ifPresent(d -> ModeHandler.beastOnHit(player, d, victim));
        }
        if (!(e.getEntity() instanceof ServerPlayer player)) return;
        // Combo tracking and Taijutsu training apply only to empty-hand swings. Beast mode above
        // reacts to any weapon.
        if (!player.m_21205_().m_41619_()) return;

        ChakraCapability.get(player).ifPresent(d -> {
            long now = player.m_9236_().m_46467_();
            // Higher Taijutsu stretches the window in which a combo keeps chaining.
            int comboWindow = COMBO_WINDOW + d.progress().level(NinjaStat.TAIJUTSU) / 2;
            // A swing outside the window restarts the chain at 1. The time is measured from the
            // previous swing, which is recorded below.
            d.comboCount = now - d.lastComboAt <= comboWindow ? d.comboCount + 1 : 1;
            // Taijutsu trains only on a real hit against a live, vulnerable, non-armor-stand
            // target with a mostly charged swing, and at most once every 8 ticks.
            boolean landed = e.getTarget() instanceof LivingEntity t && t.m_6084_() && !t.m_20147_()
                    && !(t instanceof ArmorStand)
                    && player.m_36403_(0.5f) >= 0.8f;
            if (landed && now - d.lastTaijutsuTrainAt >= 8L) {
                d.lastTaijutsuTrainAt = now;
                NinjaTraining.train(player, NinjaStat.TAIJUTSU, d.comboCount >= 3 ? 3 : 1);
            }
            QuestEvents.onMeleeHit(player);
            d.lastComboAt = now;
            d.markDirtyLight();
            // Third swing is the finisher: it hits harder (see the Hurt handler), so it also
            // gets a kick pose and a heavier sound.
            NinjaActions.playPose(player, d.comboCount >= 3 ? "kick" : d.comboCount == 2 ? "punch2" : "punch");
            player.m_9236_().m_5594_(null, player.m_20183_(),
                    d.comboCount >= 3 ? ModSounds.TAIJUTSU_KICK_FINISHER.get()
                            : ModSounds.TAIJUTSU_PUNCH_LIGHT.get(),
                    SoundSource.PLAYERS, 0.8f, 0.95f + player.m_217043_().m_188501_() * 0.1f);
        });
    }

    // ---- root ------------------------------------------------------------------------
    /**
     * Every other tick, a rooted entity loses its horizontal and upward motion; it can still
     * fall.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent e) {
        LivingEntity entity = e.getEntity();
        // The root runs on the server only, and only on even ticks. Only positive vertical motion
        // is removed, so a rooted entity still falls. The hurt-marked flag pushes the new velocity
        // to clients.
        if (entity.m_9236_().f_46443_ || entity.f_19797_ % 2 != 0) return;
        if (JutsuHandler.isRooted(entity)) {
            Vec3 motion = entity.m_20184_();
            entity.m_20334_(0, Math.min(motion.f_82480_, 0), 0);
            entity.f_19864_ = true;
        }
    }
}
