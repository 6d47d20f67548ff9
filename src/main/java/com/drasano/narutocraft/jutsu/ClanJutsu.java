/*
 * Binds each clan, villain and gate jutsu to a JutsuEffect lambda in register, and implements here
 * the effects that take more than one call. Each effect receives a JutsuHandler.Cast carrying the
 * caster, level, power and chakra data, and returns whether the cast counted. Most of them act
 * through JutsuHandler hits, knockbacks and roots, plus Effects particles and sounds. Delayed
 * parts are queued on Scheduler with later or repeat, and most of those callbacks re-check the
 * entity through m_6084_ before acting, because its state can change between cast and callback.
 * Targeted jutsu call needTarget first and return false with no effect when JutsuHandler.targetOf
 * finds nothing.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/** Signature jutsu of the clans (Eye, Uzumaki/Senju, Nara/Yamanaka/Akimichi, Leaf taijutsu),
 *  the elemental villains plus Sand, and Gai's eight opening gates. */
final class ClanJutsu
{
    /**
     * Private so the class is never instantiated; everything is reached through its static
     * methods.
     */
    private ClanJutsu()
    {
    }

    /**
     * Fills the shared jutsu-to-effect map; a key put again would replace the earlier entry, so
     * each Jutsu constant appears once here.
     */
    static void register(Map<Jutsu, JutsuEffect> m)
    {
        // -- Eye clans -----------------------------------------------------------------
        m.put(Jutsu.AMATERASU, c -> EyeClanJutsu.amaterasu(c));
        m.put(Jutsu.TSUKUYOMI, c -> EyeClanJutsu.tsukuyomi(c));
        m.put(Jutsu.SUSANOO, c -> EyeClanJutsu.susanoo(c));
        m.put(Jutsu.KAMUI, c -> EyeClanJutsu.kamui(c));
        m.put(Jutsu.GENTLE_FIST, c -> EyeClanJutsu.gentleFist(c));
        // shoot yields null when no projectile was fired, so the != null turns that into a failed
        // cast instead of a spent one.
        m.put(Jutsu.AIR_PALM, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.AIR_PALM, 2.2f, 0, SoundEvents.f_12314_) != null);
        m.put(Jutsu.ROTATION, c -> EyeClanJutsu.rotation(c));
        m.put(Jutsu.SIXTY_FOUR_PALMS, c -> EyeClanJutsu.sixtyFourPalms(c));

        // -- Uzumaki / Senju -----------------------------------------------------------
        m.put(Jutsu.SEALING_CHAINS, c -> UzumakiSenjuJutsu.sealingChains(c));
        m.put(Jutsu.FUINJUTSU, c -> UzumakiSenjuJutsu.fuinjutsu(c));
        m.put(Jutsu.WOOD_SPIKES, c -> UzumakiSenjuJutsu.woodSpikes(c));
        m.put(Jutsu.WOOD_DOME, c -> UzumakiSenjuJutsu.woodDome(c));
        m.put(Jutsu.DEEP_FOREST, c -> UzumakiSenjuJutsu.deepForest(c));

        // -- Nara / Yamanaka / Akimichi ------------------------------------------------
        m.put(Jutsu.SHADOW_POSSESSION, c -> InoShikaChoJutsu.shadow(c, false));
        m.put(Jutsu.SHADOW_STRANGLE, c -> InoShikaChoJutsu.shadow(c, true));
        m.put(Jutsu.PARTIAL_EXPANSION, c -> InoShikaChoJutsu.partialExpansion(c));
        // Reuses the Leaf pathDash with 10 damage and a distance argument of 12 rather than having
        // its own method; only the block particle and sound differ from Fang over Fang.
        m.put(Jutsu.HUMAN_BOULDER, c -> LeafClanJutsu.pathDash(c, 10f, 12, Effects.block(Blocks.f_50493_),
                true, SoundEvents.f_12361_));
        m.put(Jutsu.BUTTERFLY_MODE, c -> InoShikaChoJutsu.butterfly(c));
        m.put(Jutsu.MIND_TRANSFER, c -> InoShikaChoJutsu.mindTransfer(c));
        m.put(Jutsu.MIND_DESTRUCTION, c -> InoShikaChoJutsu.mindDestruction(c));

        // -- Leaf taijutsu & insects ---------------------------------------------------
        m.put(Jutsu.INSECT_SWARM, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.INSECTS, 0.9f, 0,
                SoundEvents.f_11698_) != null);
        m.put(Jutsu.INSECT_SPHERE, c -> LeafClanJutsu.insectSphere(c));
        m.put(Jutsu.FANG_OVER_FANG, c -> LeafClanJutsu.pathDash(c, 12f, 10, Effects.dust(0xE0E0E0, 1.2f),
                true, SoundEvents.f_12619_));
        m.put(Jutsu.SUMMON_NINKEN, c -> LeafClanJutsu.summonNinken(c));
        m.put(Jutsu.LIGHTNING_BLADE, c -> BasicJutsu.lightningDash(c, 26f, 12));
        m.put(Jutsu.ASH_PILE_BURNING, c -> LeafClanJutsu.ashPile(c));

        // -- Villain elements ----------------------------------------------------------
        m.put(Jutsu.FIRE_DRAGON, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1.1f, 0,
                SoundEvents.f_11896_) != null);
        m.put(Jutsu.BONE_BULLETS, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.BONE, 6, 2, 2.6f, 6f,
                SoundEvents.f_12382_));
        // Dance of Larch - timed self-buff with an extra mob effect
        m.put(Jutsu.DANCE_OF_LARCH, c -> selfBuff(c, Buff.LARCH, 400, Effects.block(Blocks.f_50453_),
                SoundEvents.f_12381_, new MobEffectInstance(MobEffects.f_19606_, 400, 1)));
        // Bracken Dance - spike eruption
        m.put(Jutsu.BRACKEN_DANCE, c -> spikeField(c, 8, 24f, Blocks.f_50453_, SoundEvents.f_12424_));
        m.put(Jutsu.WATER_GUN, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.WATER_GUN, 3, 3, 2.8f, 4f,
                SoundEvents.f_12277_));
        // Hydrification - short water self-buff
        m.put(Jutsu.HYDRIFICATION, c -> selfBuff(c, Buff.HYDRIFICATION, 80, ModParticles.WATER.get(),
                SoundEvents.f_12278_));
        m.put(Jutsu.ICE_SPEARS, c ->
        {
            // Three spears at -10, 0 and 10 degrees; each shot gets a null sound so that only the
            // single sound after the loop plays.
            for (int angle = -10; angle <= 10; angle += 10)
            {
                JutsuHandler.shoot(c, JutsuProjectile.Kind.ICE, 2f, angle, null);
            }
            Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11986_, 1f, 1.6f);
            // Returns true even if some or all of the shots returned null, unlike the
            // single-projectile entries above.
            return true;
        });
        // Ice Mirrors - encase the target in ice shards
        m.put(Jutsu.ICE_MIRRORS, c -> iceMirrors(c));
        m.put(Jutsu.SAND_SHIELD, c -> selfBuff(c, Buff.SAND_SHIELD, 400, ModParticles.SAND.get(),
                SoundEvents.f_12334_));
        // Sand Coffin - squeeze a trapped target
        m.put(Jutsu.SAND_COFFIN, c -> sandCoffin(c));
        // Sand Tsunami - wall that sweeps forward
        m.put(Jutsu.SAND_TSUNAMI, c -> sandTsunami(c));
        // Leaf Hurricane - sweeping kick in front of the caster
        m.put(Jutsu.LEAF_HURRICANE, c -> leafHurricane(c));

        // -- Gai's gates ---------------------------------------------------------------
        m.put(Jutsu.PRIMARY_LOTUS, c -> primaryLotus(c));
        m.put(Jutsu.NIGHT_GUY, c -> nightGuy(c));
    }

    // ---------------------------------------------------------------- helpers

    /** True when a target is available; otherwise explains to the player. */
    static boolean needTarget(JutsuHandler.Cast c, LivingEntity target, double range)
    {
        // Only a missing target gets the message; the range is cast to int for it, so a range of
        // 16.0 reads as 16.
        if (target == null)
        {
            c.feedback(Lang.tr("message.narutocraft.jutsu.look_at_target",
                    "Look at a target within %s blocks", (int) range));
        }
        return target != null;
    }

    /** Self-buff: timed buff + mob effects + particle spiral + sound. */
    static boolean selfBuff(JutsuHandler.Cast c, Buff buff, int ticks, ParticleOptions particle, SoundEvent sound,
                            MobEffectInstance... effects)
    {
        // The buff is applied before the visuals, so it holds even if the caster fails m_6084_ on
        // a later tick.
        JutsuHandler.buff(c.caster(), buff, ticks);
        for (MobEffectInstance e : effects)
        {
            c.caster().m_7292_(e);
        }
        // The spiral repeats every 10 ticks, ticks / 10 times; with integer division 400 gives 40
        // repeats, 80 gives 8, and a value below 10 gives none.
        Scheduler.repeat(c.level(), 10, ticks / 10, l ->
        {
            // Reads c.caster() on each run, so the spiral follows the caster's current position
            // and stops drawing when m_6084_ fails.
            if (c.caster().m_6084_())
            {
                Effects.spiral(l, particle, c.caster().m_20182_(), 0.8, 2.0, 8, c.caster().f_19797_);
            }
        });
        Effects.sound(c.level(), c.caster().m_20182_(), sound, 1.2f, 0.8f);
        return true;
    }

    /** Eruption of spikes around every enemy near the caster. */
    static boolean spikeField(JutsuHandler.Cast c, double radius, float damage, Block block, SoundEvent sound)
    {
        // Every enemy in range is handled independently; with no enemies the ring and sound still
        // play and the method still returns true.
        for (LivingEntity target : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster()
                .m_20182_(), radius))
        {
            // Damage is scaled by cast power, so Bracken Dance at power 1.5 deals 24 × 1.5 = 36
            // per enemy.
            JutsuHandler.hit(c, target, damage * c.power());
            JutsuHandler.knock(target, 0, 1.0, 0);
            BlockPos base = target.m_20183_();
            // Four spike columns per target, one at each neighbouring block given by Direction
            // index 0 to 3, each passed 80 as its lifetime argument.
            for (int s = 0; s < 4; s++)
            {
                BasicJutsu.spikeColumn(c, base.m_121945_(Direction.m_122407_(s)), block, 80);
            }
        }
        // The ring is drawn at 0.6 of the search radius, so a radius of 8 gives a ring of 4.8.
        Effects.ring(c.level(), Effects.block(block), c.caster().m_20182_().m_82520_(0, 0.3, 0), radius * 0.6, 40, 0.5);
        Effects.sound(c.level(), c.caster().m_20182_(), sound, 1.5f, 0.6f);
        return true;
    }

    /** Ice Mirrors - encase the TARGET in a crystal prison and crush them. */
    static boolean iceMirrors(JutsuHandler.Cast c)
    {
        LivingEntity target = JutsuHandler.targetOf(c, 16);
        if (!needTarget(c, target, 16))
        {
            return false;
        }
        var pos = target.m_20183_();
        // Scans a 7×4×7 box over the target's feet; the y range starts at 0, so only the upper
        // half of the shell is built.
        for (int x = -3; x <= 3; x++)
        {
            for (int y = 0; y <= 3; y++)
            {
                for (int z = -3; z <= 3; z++)
                {
                    double d = Math.sqrt(x * x + y * y + z * z);
                    // Keeps cells between 2.6 and 3.5 blocks away with an even coordinate sum,
                    // giving a checkered shell: (3,1,0) has d≈3.16 and sum 4 so it is placed,
                    // while (3,0,0) has sum 3 and is skipped. Java's % yields -1 for odd negative
                    // sums, so those are skipped as well.
                    if (d > 2.6 && d < 3.5 && (x + y + z) % 2 == 0)
                    {
                        // Each ice block is passed 200 as its duration, longer than the 60-tick
                        // root, so the shell outlasts the hold.
                        JutsuHandler.placeTemp(c.level(), pos.m_7918_(x, y, z), Blocks.f_50354_, 200);
                    }
                }
            }
        }
        JutsuHandler.root(target, 60);
        Scheduler.repeat(c.level(), 8, 10, l ->
        {
            if (!target.m_6084_())
            {
                return;
            }
            // f_19802_ is zeroed before every hit so that each of the repeated small hits is
            // applied in turn.
            target.f_19802_ = 0;
            JutsuHandler.hit(c, target, 3.5f * c.power());
            // Math.max keeps any higher existing value, so this only ever raises it, to at least
            // 160.
            target.m_146917_(Math.max(target.m_146888_(), 160));
            Effects.burst(l, ParticleTypes.f_175821_, target.m_20182_().m_82520_(0, 1, 0), 10, 0.4, 0.05);
        });
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_11986_, 2.0f, 0.6f);
        return true;
    }

    /** Sand Coffin - compress and hold the TARGET, then burst. */
    static boolean sandCoffin(JutsuHandler.Cast c)
    {
        LivingEntity target = JutsuHandler.targetOf(c, 20);
        if (!needTarget(c, target, 20))
        {
            return false;
        }
        // The 40-tick root is shorter than the 34-tick delay plus the spiral, so the target is
        // held through the squeeze and released soon after the burst.
        JutsuHandler.root(target, 40);
        Scheduler.repeat(c.level(), 4, 8, l ->
        {
            if (target.m_6084_())
            {
                Effects.spiral(l, ModParticles.SAND.get(), target.m_20182_(), 1.0, 2.2, 14, target.f_19797_);
            }
        });
        // The burst is scheduled separately from the spiral; 34 ticks later a target that now
        // fails m_6084_ takes no damage.
        Scheduler.later(c.level(), 34, l ->
        {
            if (!target.m_6084_())
            {
                return;
            }
            JutsuHandler.hit(c, target, 26f * c.power());
            Effects.burst(l, ModParticles.SAND.get(), target.m_20182_().m_82520_(0, 1, 0), 60, 0.6, 0.15);
            Effects.sound(l, target.m_20182_(), SoundEvents.f_12331_, 2f, 0.5f);
        });
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_12334_, 1.5f, 0.7f);
        return true;
    }

    /** Sand Tsunami - a wall that surges forward sweeping everyone in its path. */
    static boolean sandTsunami(JutsuHandler.Cast c)
    {
        Vec3 dir = JutsuHandler.forward(c);
        // start and dir are taken once at cast time, so the wall keeps its line even if the caster
        // moves or turns.
        Vec3 start = c.caster().m_20182_();
        // Shared by all ten scheduled steps, so each enemy is struck by the wave once even though
        // neighbouring step areas overlap.
        List<LivingEntity> struck = new ArrayList<>();
        for (int step = 1; step <= 10; step++)
        {
            final int s = step;
            // Step s runs after s × 2 ticks at start + dir × s, so the wall moves one dir length
            // every 2 ticks and finishes its tenth step at tick 20.
            Scheduler.later(c.level(), step * 2, l ->
            {
                Vec3 at = start.m_82549_(dir.m_82490_(s));
                Effects.burst(l, ModParticles.SAND.get(), at.m_82520_(0, 1, 0), 40, 1.6, 0.05);
                for (LivingEntity target : JutsuHandler.enemiesAround(l, c.caster(), at, 3.0))
                {
                    if (struck.contains(target))
                    {
                        continue;
                    }
                    struck.add(target);
                    JutsuHandler.hit(c, target, 16f * c.power());
                    // Knockback uses only the horizontal parts of dir, times 1.6, with a fixed
                    // lift of 0.4.
                    JutsuHandler.knock(target, dir.f_82479_ * 1.6, 0.4, dir.f_82481_ * 1.6);
                    target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 80, 2), c.caster());
                }
            });
        }
        Effects.sound(c.level(), start, SoundEvents.f_12331_, 2f, 0.4f);
        return true;
    }

    /** Leaf Hurricane - a sweeping kick that knocks enemies in front of the caster sideways. */
    static boolean leafHurricane(JutsuHandler.Cast c)
    {
        // The hit area is centred 1.5 forward lengths ahead of the caster, so it reaches about 4.5
        // blocks forward and 1.5 behind.
        Vec3 center = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(1.5));
        boolean any = false;
        for (LivingEntity target : JutsuHandler.enemiesAround(c.level(), c.caster(), center, 3.0))
        {
            // Sideways push: the forward vector is rotated by π/2 through m_82524_ and scaled to
            // 1.4.
            Vec3 out = JutsuHandler.forward(c).m_82524_((float) (Math.PI / 2)).m_82490_(1.4);
            JutsuHandler.hit(c, target, 8f * c.power());
            JutsuHandler.knock(target, out.f_82479_, 0.4, out.f_82481_);
            any = true;
        }
        Effects.ring(c.level(), ModParticles.LEAF.get(), c.caster().m_20182_().m_82520_(0, 0.6, 0), 1.2, 16, 0.3);
        Effects.big(c.level(), ChakraEffectEntity.Kind.VORTEX, c.caster().m_20182_(), 0x9FF0A0, 1.6f, 12);
        Effects.burst(c.level(), ModParticles.SLASH.get(), center.m_82520_(0, 0.8, 0), 2, 0.3, 0);
        Effects.sound(c.level(), center, SoundEvents.f_12317_, 1f, 0.8f);
        // A player's cast always counts; for any other caster it counts only when at least one
        // enemy was struck.
        return any || c.isPlayer();
    }

    /** Gai's gate force multiplier - +25% per opened gate; 2x when there is no chakra data. */
    static float gateBonus(JutsuHandler.Cast c)
    {
        ChakraData d = c.data();
        // With chakra data: 0 gates gives 1.0, 4 gives 2.0, 8 gives 3.0; with no data the fixed
        // 2.0 applies.
        return d != null ? 1f + 0.25f * d.getGates() : 2f;
    }

    /** Primary Lotus - launches the target upward, then slams it down for gate-scaled damage. */
    static boolean primaryLotus(JutsuHandler.Cast c)
    {
        LivingEntity target = JutsuHandler.targetOf(c, 4);
        if (!needTarget(c, target, 4))
        {
            return false;
        }
        // First phase: an upward knock of 1.8 with no horizontal push.
        JutsuHandler.knock(target, 0, 1.8, 0);
        Effects.burst(c.level(), ModParticles.IMPACT.get(), target.m_20182_(), 2, 0.2, 0);
        Scheduler.later(c.level(), 14, l ->
        {
            if (!target.m_6084_())
            {
                return;
            }
            // After 14 ticks the target's motion is replaced outright with a downward 2.5, and
            // f_19864_ is set, before the impact is scheduled.
            target.m_20334_(0, -2.5, 0);
            target.f_19864_ = true;
            // The impact is queued from inside the first callback, 6 ticks after it, and checks
            // m_6084_ again before dealing damage.
            Scheduler.later(l, 6, l2 ->
            {
                if (!target.m_6084_())
                {
                    return;
                }
                // gateBonus is read at impact time, not at cast, so a change in gates during the
                // delay is counted; 4 gates at power 1 gives 20 × 2 = 40.
                JutsuHandler.hit(c, target, 20f * c.power() * gateBonus(c));
                Effects.ring(l2, ModParticles.SHOCKWAVE.get(), target.m_20182_().m_82520_(0, 0.2, 0),
                        0.6, 14, 0.7);
                Effects.burst(l2, Effects.block(Blocks.f_50493_), target.m_20182_(), 30, 1.0, 0.2);
                Effects.sound(l2, target.m_20182_(), SoundEvents.f_11913_, 1f, 1.2f);
            });
        });
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_12314_, 1.5f, 0.6f);
        return true;
    }

    /** Night Guy - a massive dash; afterwards a player caster loses the active mode and is left
     *  at low health, weakened and slowed. */
    static boolean nightGuy(JutsuHandler.Cast c)
    {
        ScreenFxPacket.impact(c.level(), c.caster().m_20182_(), 6f, true);
        // The pathDash result is ignored, so Night Guy always returns true and always applies its
        // cost.
        LeafClanJutsu.pathDash(c, 80f, 20, Effects.dust(0xC81E1E, 2.5f), true, SoundEvents.f_11894_);
        Effects.burst(c.level(), Effects.dust(0xC81E1E, 3f), c.caster().m_20182_().m_82520_(0, 1, 0),
                120, 2.0, 0.2);
        Effects.big(c.level(), ChakraEffectEntity.Kind.PILLAR, c.caster().m_20182_(), 0xFF2A1A, 3.5f, 24);
        Effects.big(c.level(), ChakraEffectEntity.Kind.SLASH, c.caster().m_20182_().m_82520_(0, 1, 0),
                0xFF4030, 7f, 10).facing(c.caster().m_146908_(), 0);
        // self-destruction
        LivingEntity caster = c.caster();
        // Only a ServerPlayer pays the cost; other casters get the dash and visuals only.
        if (caster instanceof ServerPlayer sp)
        {
            // Clears the active mode whenever the capability is present; without it this step is
            // skipped, but the health and effects below still apply.
            ChakraCapability.get(sp).ifPresent(d -> d.setActiveMode(null));
            // Lowers the value to 2 when it is above that and never raises it.
            sp.m_21153_(Math.min(sp.m_21223_(), 2f));
            // Both effects last 1200 ticks, with amplifiers 3 and 2.
            sp.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200, 3));
            sp.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 1200, 2));
            sp.m_5661_(Lang.tr("message.narutocraft.clan_jutsu.the_eighth_gate_burns_your_body",
                    "The Eighth Gate burns your body to ash...").m_130940_(ChatFormatting.RED), false);
        }
        return true;
    }

    /**
     * A shinobi counts as sealed only while it holds the SEALED buff.
     */
    static boolean isSealed(ShinobiEntity shinobi)
    {
        return JutsuHandler.hasBuff(shinobi, Buff.SEALED);
    }
}
