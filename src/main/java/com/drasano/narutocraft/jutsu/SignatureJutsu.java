/*
 * Binds each signature jutsu to an effect lambda in the map given to register; each lambda takes
 * the cast and returns whether it succeeded. Most entries call helpers of the other jutsu classes
 * with fixed numbers, and the rest use the static helpers below. Those helpers follow one pattern:
 * pick one target or every enemy in a radius, scale damage by cast.power(), give each victim its
 * own copy of the listed status effects with the caster as source, then play particles and a
 * sound. Delayed or repeated parts go through Scheduler, so they run on later server ticks in the
 * caster's dimension.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Signature jutsu. Most entries are wired from shared helpers of the other jutsu classes;
 * the rest are small composed effects defined here.
 */
final class SignatureJutsu {
    private SignatureJutsu() {}

    /**
     * Entries go straight into the caller's map, so if another register call puts the same Jutsu,
     * whichever put runs last wins.
     */
    static void register(Map<Jutsu, JutsuEffect> map) {
        map.put(
                Jutsu.MYSTICAL_PALM,
                cast -> LoreJutsu.heal(cast, 0.35f, 160, 1));
        // Reach 4 and base damage 10, so a cast with power 1.5 deals 15; both effects are applied
        // only when strike finds a valid target.
        map.put(
                Jutsu.CHAKRA_SCALPEL,
                cast -> strike(
                        cast,
                        4.0,
                        10f,
                        0x7FD8FF,
                        SoundEvents.f_12514_,
                        new MobEffectInstance(MobEffects.f_19613_, 160, 1),
                        new MobEffectInstance(MobEffects.f_19597_, 120, 1)));
        // Six projectiles with spread 10; the two effects reach the target about ten ticks later,
        // not on projectile impact.
        map.put(
                Jutsu.POISON_NEEDLES,
                cast -> volleyWith(
                        cast,
                        JutsuProjectile.Kind.BONE,
                        6,
                        2.6f,
                        10f,
                        SoundEvents.f_11687_,
                        new MobEffectInstance(MobEffects.f_19614_, 160, 1)));
        // A five-block cloud around the caster, dealing 6 times power to each enemy in it, plus
        // two statuses.
        map.put(
                Jutsu.POISON_MIST,
                cast -> cloud(
                        cast, 5.0, 6f, 0x8A3AA8, SoundEvents.f_12436_, new MobEffectInstance(MobEffects.f_19614_, 200, 1), new MobEffectInstance(MobEffects.f_19610_, 60, 0)));
        map.put(Jutsu.SENBON, cast -> volleyWith(cast, JutsuProjectile.Kind.BONE, 8, 3.0f, 6f, SoundEvents.f_11687_, new MobEffectInstance(MobEffects.f_19597_, 80, 2)));

        map.put(Jutsu.SHARINGAN_GENJUTSU, cast -> LoreJutsu.genjutsu(cast, 120, 1, false));
        map.put(Jutsu.INTERROGATION, cast -> LoreJutsu.genjutsu(cast, 200, 2, true));
        map.put(Jutsu.BODY_POSSESSION, cast -> LoreJutsu.mindControl(cast, 240, 0x111111));
        map.put(
                Jutsu.MELODY_ARM,
                cast -> cloud(
                        cast,
                        5.0,
                        8f,
                        0xB8B8C8,
                        SoundEvents.f_12209_.m_203334_(),
                        new MobEffectInstance(MobEffects.f_19604_, 160, 0),
                        new MobEffectInstance(MobEffects.f_19613_, 120, 1)));
        map.put(
                Jutsu.SCALE_POWDER,
                cast -> LoreJutsu.sleepArea(cast, 6.0, 80, Effects.dust(0xF2D84A, 1.2f)));
        // The widest cloud here (radius 7), with low damage of 4.
        map.put(
                Jutsu.FLASH_PILLAR,
                cast -> cloud(
                        cast, 7.0, 4f, 0xF8F8FF, SoundEvents.f_12089_, new MobEffectInstance(MobEffects.f_19610_, 140, 0)));
        // Like the other pathDash entries in this map, it differs only in the damage, distance,
        // particle, flag and sound passed through.
        map.put(
                Jutsu.WHITE_LIGHT_SABRE,
                cast -> LeafClanJutsu.pathDash(
                        cast,
                        20.0f,
                        10.0,
                        Effects.dust(0xF8F8FF, 1.4f),
                        false,
                        SoundEvents.f_12518_));

        map.put(Jutsu.NUIBARI_STITCH, cast -> stitch(cast));
        // The lambda returns true whatever groundPunch returned, so this jutsu always counts as
        // cast.
        map.put(Jutsu.EXPLOSIVE_SWORD, cast -> {
            TaijutsuJutsu.groundPunch(cast, 4.0, 16f);
            // Three particles centered two blocks along the facing direction and one block above
            // the caster's position.
            Effects.burst(
                    cast.level(),
                    ParticleTypes.f_123813_,
                    cast.caster()
                            .m_20182_()
                            .m_82549_(JutsuHandler.forward(cast).m_82490_(2))
                            .m_82520_(0, 1, 0),
                    3,
                    0.8,
                    0);
            return true;
        });
        map.put(Jutsu.KABUTOWARI_SMASH, cast -> TaijutsuJutsu.groundPunch(cast, 4.5, 20f));
        map.put(Jutsu.TWIN_FANG_LIGHTNING, cast -> BasicJutsu.lightningDash(cast, 16f, 12.0));
        map.put(Jutsu.SAMEHADA_DRAIN, cast -> drain(cast));
        map.put(
                Jutsu.HIRAMEKAREI,
                cast -> LeafClanJutsu.pathDash(
                        cast, 18.0f, 8.0, Effects.dust(0x6FB8FF, 1.6f), true, SoundEvents.f_12519_));
        map.put(Jutsu.SEVEN_SWORDS_DANCE, cast -> TaijutsuJutsu.barrage(cast, 7, 3.0f, 14f));
        map.put(
                Jutsu.CLOUD_SLASH,
                cast -> LeafClanJutsu.pathDash(
                        cast, 14.0f, 8.0, ModParticles.SPARK.get(), false, SoundEvents.f_12317_));
        map.put(
                Jutsu.IAI_SLASH,
                cast -> LeafClanJutsu.pathDash(
                        cast, 24.0f, 12.0, Effects.dust(0xE8E8F0, 1.2f), false, SoundEvents.f_12313_));
        map.put(
                Jutsu.TRIPLE_SCYTHE,
                cast -> LeafClanJutsu.pathDash(
                        cast, 16.0f, 9.0, Effects.dust(0xB01E1E, 1.4f), true, SoundEvents.f_12317_));
        // Same shape as EXPLOSIVE_SWORD, with a larger punch (5.0, 22) and a 30-particle dust
        // burst 1.5 blocks up.
        map.put(Jutsu.CHAKRA_AXE, cast -> {
            TaijutsuJutsu.groundPunch(cast, 5.0, 22f);
            Effects.burst(
                    cast.level(),
                    Effects.dust(0xE85A2A, 1.8f),
                    cast.caster()
                            .m_20182_()
                            .m_82549_(JutsuHandler.forward(cast).m_82490_(2))
                            .m_82520_(0, 1.5, 0),
                    30,
                    1.2,
                    0.05);
            return true;
        });
        // Success means shoot returned a projectile; a null result makes the cast fail.
        map.put(Jutsu.WINDMILL_SHURIKEN, cast -> JutsuHandler.shoot(cast, JutsuProjectile.Kind.ROD, 2.2f, 0f, SoundEvents.f_12520_) != null);
        map.put(Jutsu.GOLDEN_ARROW, cast -> JutsuHandler.shoot(cast, JutsuProjectile.Kind.ROD, 3.2f, 0f, SoundEvents.f_11847_) != null);
        // Calls volley directly, with ten projectiles and a wide spread of 30 but no delayed
        // payload, unlike volleyWith.
        map.put(
                Jutsu.HAIR_NEEDLES,
                cast -> BasicJutsu.volley(cast, JutsuProjectile.Kind.BONE, 10, 1, 2.4f, 30f, SoundEvents.f_11687_));
        map.put(Jutsu.HELL_STAB, cast -> BasicJutsu.lightningDash(cast, 26f, 10.0));

        map.put(Jutsu.BLACK_LIGHTNING, cast -> KekkeiGenkaiJutsu.laser(cast, 1, 24f));
        map.put(Jutsu.FALSE_DARKNESS, cast -> KekkeiGenkaiJutsu.laser(cast, 2, 16f));
        map.put(
                Jutsu.BLADE_OF_WIND,
                cast -> LeafClanJutsu.pathDash(
                        cast, 14.0f, 10.0, ParticleTypes.f_123766_, false, SoundEvents.f_12230_));
        map.put(
                Jutsu.SCORCH_RELEASE,
                cast -> volleyWith(
                        cast,
                        JutsuProjectile.Kind.FIREBALL,
                        3,
                        1.2f,
                        20f,
                        SoundEvents.f_11705_,
                        new MobEffectInstance(MobEffects.f_19615_, 100, 1)));
        map.put(
                Jutsu.BLUE_FLAME_CLAWS,
                cast -> LeafClanJutsu.pathDash(
                        cast, 16.0f, 10.0, Effects.dust(0x3E8CFF, 1.6f), false, SoundEvents.f_11705_));
        map.put(Jutsu.GOLD_DUST_WAVE, cast -> ClanJutsu.sandTsunami(cast));
        map.put(Jutsu.IRON_SAND, cast -> ClanJutsu.spikeField(cast, 6.0, 14f, Blocks.f_50730_, SoundEvents.f_11668_));
        map.put(Jutsu.ROCK_GOLEM, cast -> ClanJutsu.spikeField(cast, 6.0, 12f, Blocks.f_50069_, SoundEvents.f_12442_));
        map.put(Jutsu.ROCK_FIST, cast -> TaijutsuJutsu.groundPunch(cast, 4.0, 15f));
        map.put(Jutsu.GUILLOTINE_DROP, cast -> TaijutsuJutsu.groundPunch(cast, 5.0, 26f));
        map.put(Jutsu.TARENKEN, cast -> TaijutsuJutsu.barrage(cast, 6, 3.0f, 10f));
        // Long reach (20) with light damage; the effect is mainly the two 200-tick statuses at
        // amplifiers 4 and 2.
        map.put(
                Jutsu.LIGHT_HEAVY_ROCK,
                cast -> strike(
                        cast,
                        20.0,
                        4f,
                        0x8A7A6A,
                        SoundEvents.f_11669_,
                        new MobEffectInstance(MobEffects.f_19597_, 200, 4),
                        new MobEffectInstance(MobEffects.f_19599_, 200, 2)));
        map.put(Jutsu.EARTH_DOME_PRISON, cast -> dome(cast));
        map.put(
                Jutsu.SPIDER_WEB,
                cast -> cloud(
                        cast, 6.0, 2f, 0xF2F2F2, SoundEvents.f_12432_, new MobEffectInstance(MobEffects.f_19597_, 160, 4)));
        // Aura over 400 ticks, so Scheduler draws particles 400 / 10 = 40 times, once every ten
        // ticks.
        map.put(
                Jutsu.LAVA_CHAKRA_MODE,
                cast -> aura(
                        cast,
                        400,
                        ModParticles.FIRE.get(),
                        SoundEvents.f_12030_,
                        new MobEffectInstance(MobEffects.f_19607_, 400, 0),
                        new MobEffectInstance(MobEffects.f_19600_, 400, 1)));
        // 300 ticks gives 30 particle runs; the single caster effect also lasts 300 ticks.
        map.put(
                Jutsu.WATER_MIRROR,
                cast -> aura(cast, 300, ParticleTypes.f_123769_, SoundEvents.f_276532_, new MobEffectInstance(MobEffects.f_19606_, 300, 2)));

        // FISSION and BEAST_HUMAN_CLONE pass the same kind string and count and differ only in the
        // power-scaled value and the final number.
        map.put(Jutsu.FISSION, cast -> LoreJutsu.clones(cast, "shadow", 1, 6f * cast.power(), 600));

        map.put(Jutsu.BEAST_HUMAN_CLONE, cast -> LoreJutsu.clones(cast, "shadow", 1, 5f * cast.power(), 500));

        map.put(Jutsu.SPORE_CLONES, cast -> LoreJutsu.clones(cast, "white_zetsu", 3, 3f * cast.power(), 400));

        map.put(Jutsu.SHADOW_SEWING, cast -> sewing(cast));

        map.put(Jutsu.GOLD_SILVER_SEAL, cast -> seal(cast));

        // Pulls like Bansho Ten'in; a pulled target is also weakened.
        map.put(
                Jutsu.CHAKRA_FISHING_ROD,
                cast -> {
                    // The pull runs first and alone decides the result.
                    boolean pulled = ModeJutsu.banshoTenin(cast);
                    // The target is looked up again after the pull, within reach 20, so the effect
                    // goes to whoever is targeted once the pull has moved them.
                    LivingEntity victim = JutsuHandler.targetOf(cast, 20);
                    if (pulled && victim != null) {
                        victim.m_147207_(
                                new MobEffectInstance(MobEffects.f_19613_, 160, 1), cast.caster());
                    }
                    return pulled;
                });

        map.put(
                Jutsu.NUE_STRIKE,
                cast -> LeafClanJutsu.pathDash(
                        cast, 15.0f, 10.0, Effects.dust(0x6A3FA0, 1.6f), false, SoundEvents.f_12228_));
    }

    /** Hits the target within {@code reach}, applies the given effects and shows a dust burst. */
    static boolean strike(JutsuHandler.Cast cast, double reach, float damage, int color, SoundEvent sound,
            MobEffectInstance... effects) {
        // LoreJutsu.need decides whether the looked-up target is usable; on rejection nothing is
        // hit, applied or shown.
        LivingEntity victim = JutsuHandler.targetOf(cast, reach);
        if (!LoreJutsu.need(cast, victim, reach)) {
            return false;
        }
        JutsuHandler.hit(cast, victim, damage * cast.power());
        for (MobEffectInstance effect : effects) {
            // Each effect is copied so this victim gets its own instance with its own remaining
            // duration instead of sharing the caller's.
            victim.m_147207_(new MobEffectInstance(effect), cast.caster());
        }
        // The burst is placed one block above the victim's position, roughly at body height.
        Effects.burst(cast.level(), Effects.dust(color, 1.3f), victim.m_20182_().m_82520_(0, 1, 0), 14, 0.4, 0.05);
        Effects.sound(cast.level(), victim.m_20182_(), sound, 1f, 1.1f);
        return true;
    }

    /** Fires a volley and, after a short flight, applies the payload if the target still stands. */
    static boolean volleyWith(JutsuHandler.Cast cast, JutsuProjectile.Kind kind, int count,
            float speed, float spread, SoundEvent sound, MobEffectInstance... effects) {
        // The target is captured before firing, so the payload goes to the entity aimed at, even
        // if the spread projectiles hit something else.
        LivingEntity victim = JutsuHandler.targetOf(cast, 24);
        // The projectiles are fired whether or not a target was found.
        BasicJutsu.volley(cast, kind, count, 2, speed, spread, sound);
        if (victim != null) {
            // Ten ticks of delay give the projectiles time to fly before the payload lands.
            Scheduler.later(cast.level(), 10, level -> {
                // The delayed check repeats the 24 used when the target was picked, so a target
                // that has moved out of that range gets nothing.
                if (victim.m_6084_() && victim.m_20270_(cast.caster()) < 24) {
                    for (MobEffectInstance effect : effects) {
                        victim.m_147207_(new MobEffectInstance(effect), cast.caster());
                    }
                }
            });
        }
        // Returns true even with no target, since the volley was already fired.
        return true;
    }

    /** Instant-contact cloud jutsu: dust, instant damage (when positive), and statuses in {@code radius}. */
    static boolean cloud(JutsuHandler.Cast cast, double radius, float damage, int color, SoundEvent sound,
            MobEffectInstance... effects) {
        Vec3 at = cast.caster().m_20182_();
        // Every enemy within the radius of the caster's position is affected, so one cast can hit
        // several victims.
        for (LivingEntity victim : JutsuHandler.enemiesAround(cast.level(), cast.caster(), at, radius)) {
            // A cloud with zero damage skips the hit entirely and only applies statuses.
            if (damage > 0) {
                JutsuHandler.hit(cast, victim, damage * cast.power());
            }
            for (MobEffectInstance effect : effects) {
                victim.m_147207_(new MobEffectInstance(effect), cast.caster());
            }
        }
        // The particle spread scales with the radius: radius 5 gives 3.0 for the burst and 2.5 for
        // the ring below.
        Effects.burst(cast.level(), Effects.dust(color, 2.0f), at.m_82520_(0, 1, 0), 60, radius * 0.6, 0.02);
        Effects.ring(cast.level(), Effects.dust(color, 1.6f), at.m_82520_(0, 0.5, 0), radius * 0.5, 36, 0.3);
        Effects.sound(cast.level(), at, sound, 1.4f, 0.8f);
        return true;
    }

    /** A persistent caster-centered aura: ticker-driven particles for {@code ticks} plus given effects. */
    static boolean aura(JutsuHandler.Cast cast, int ticks, ParticleOptions particle, SoundEvent sound,
            MobEffectInstance... effects) {
        for (MobEffectInstance effect : effects) {
            // The effects go on the caster, with no source entity.
            cast.caster().m_7292_(new MobEffectInstance(effect));
        }
        // Runs every ten ticks for ticks / 10 runs, rounded down: 400 gives 40. A value below 10
        // gives zero, which Scheduler still runs once before dropping it.
        Scheduler.repeat(cast.level(), 10, ticks / 10, level -> {
            // The task keeps counting after the caster dies but stops drawing; the position is
            // re-read each run, so the spiral follows the caster.
            if (cast.caster().m_6084_()) {
                Effects.spiral(level, particle, cast.caster().m_20182_(), 0.8, 2.0, 6, cast.caster().f_19797_);
            }
        });
        Effects.sound(cast.level(), cast.caster().m_20182_(), sound, 1.2f, 0.8f);
        return true;
    }

    /** Short-range hit that applies an effect and heals the caster for half the damage dealt. */
    static boolean drain(JutsuHandler.Cast cast) {
        LivingEntity victim = JutsuHandler.targetOf(cast, 4.5);
        if (!LoreJutsu.need(cast, victim, 4.5)) {
            return false;
        }
        // With power 1 this deals 12 and heals the caster 6; the heal uses the value passed to
        // hit, not any result hit returns.
        float dealt = 12f * cast.power();
        JutsuHandler.hit(cast, victim, dealt);
        victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 1), cast.caster());
        cast.caster().m_5634_(dealt * 0.5f);
        Effects.line(
                cast.level(),
                Effects.dust(0x3A6E9A, 1.4f),
                victim.m_20182_().m_82520_(0, 1, 0),
                cast.caster().m_20182_().m_82520_(0, 1, 0),
                0.4,
                1,
                0.05);
        Effects.sound(cast.level(), victim.m_20182_(), SoundEvents.f_215778_, 1f, 1.2f);
        return true;
    }

    /** Hits and roots every enemy in the area ahead of the caster; succeeds for players even on a miss. */
    static boolean stitch(JutsuHandler.Cast cast) {
        // Lines and the search area start one block above the caster's position.
        Vec3 start = cast.caster().m_20182_().m_82520_(0, 1, 0);
        Vec3 dir = JutsuHandler.forward(cast);
        int caught = 0;
        // The search circle is centered six blocks ahead with radius 6, so it covers up to twelve
        // blocks forward, the same length as the line drawn below.
        for (LivingEntity victim : JutsuHandler.enemiesAround(
                cast.level(), cast.caster(), start.m_82549_(dir.m_82490_(6)), 6)) {
            JutsuHandler.hit(cast, victim, 12f * cast.power());
            JutsuHandler.root(victim, 60);
            caught++;
        }
        Effects.line(cast.level(), Effects.dust(0xC8C8D8, 1.0f), start, start.m_82549_(dir.m_82490_(12)), 0.3, 1, 0);
        Effects.sound(cast.level(), start, SoundEvents.f_12517_, 1f, 1.5f);
        // Players succeed even on a miss; other casters fail when no enemy was caught.
        return caught > 0 || cast.isPlayer();
    }

    /**
     * Damages and roots every enemy within ten blocks, tying each one to the caster with a dark line.
     */
    static boolean sewing(JutsuHandler.Cast cast) {
        for (LivingEntity victim :
                JutsuHandler.enemiesAround(cast.level(), cast.caster(), cast.caster().m_20182_(), 10)) {
            JutsuHandler.hit(cast, victim, 8f * cast.power());
            JutsuHandler.root(victim, 80);
            Effects.line(
                    cast.level(),
                    Effects.dust(0x101010, 1.2f),
                    cast.caster().m_20182_().m_82520_(0, 0.2, 0),
                    victim.m_20182_().m_82520_(0, 1, 0),
                    0.4,
                    1,
                    0);
        }
        Effects.sound(cast.level(), cast.caster().m_20182_(), SoundEvents.f_144212_, 1.4f, 0.6f);
        return true;
    }

    /**
     * Roots the target inside a ring of temporary columns and damages it repeatedly while healing
     * the caster.
     */
    static boolean dome(JutsuHandler.Cast cast) {
        LivingEntity victim = JutsuHandler.targetOf(cast, 16);
        if (!LoreJutsu.need(cast, victim, 16)) {
            return false;
        }
        // The 120-tick root matches the six repeats of 20 ticks scheduled below, with hits at 20,
        // 40, and so on up to 120.
        JutsuHandler.root(victim, 120);
        victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 200, 2), cast.caster());
        // Every second for six seconds: reset the hurt cooldown so each hit lands, and heal the caster.
        Scheduler.repeat(cast.level(), 20, 6, level -> {
            // A dead victim skips both the hit and the caster's heal, but the run still counts
            // toward the six.
            if (!victim.m_6084_()) {
                return;
            }
            victim.f_19802_ = 0;
            // Each run deals 3 times power, so power 1 totals 18 over six runs on top of the
            // initial effect.
            JutsuHandler.hit(cast, victim, 3f * cast.power());
            cast.caster().m_5634_(1.5f);
        });
        // six columns in a ring around the victim
        for (int i = 0; i < 6; i++) {
            // Angles step by sixty degrees: 0, 60, 120, 180, 240, 300.
            double angle = 2 * Math.PI * i / 6;
            // Offsets are rounded to whole blocks at radius 2: 60 degrees gives cos 1.0 and sin
            // 1.73, so the column sits at (1, 0, 2); 0 degrees gives (2, 0, 0).
            BlockPos wall = victim.m_20183_()
                    .m_7918_((int) Math.round(Math.cos(angle) * 2), 0, (int) Math.round(Math.sin(angle) * 2));
            // Each column is passed the same 120 ticks used for the root.
            BasicJutsu.spikeColumn(cast, wall, Blocks.f_220843_, 120);
        }
        Effects.sound(cast.level(), victim.m_20182_(), SoundEvents.f_144209_, 1.4f, 0.6f);
        return true;
    }

    /**
     * Applies the sealed buff to the target together with a short root and some damage.
     */
    static boolean seal(JutsuHandler.Cast cast) {
        // Reach 18; LoreJutsu.need gates the buff, root and damage together, so a rejected target
        // gets none of them.
        LivingEntity victim = JutsuHandler.targetOf(cast, 18);
        if (!LoreJutsu.need(cast, victim, 18)) {
            return false;
        }
        // The buff lasts 160 ticks, longer than the 60-tick root applied next.
        JutsuHandler.buff(victim, Buff.SEALED, 160);
        JutsuHandler.root(victim, 60);
        JutsuHandler.hit(cast, victim, 6f * cast.power());
        Effects.spiral(
                cast.level(),
                Effects.dust(0xE8C040, 1.4f),
                victim.m_20182_(),
                0.6,
                2.2,
                30,
                0);
        Effects.sound(cast.level(), victim.m_20182_(), SoundEvents.f_11897_, 1.2f, 0.7f);
        return true;
    }
}
