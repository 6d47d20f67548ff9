/*
 * Builds part of the table that maps each Jutsu to its JutsuEffect, and holds the helpers that
 * several of those entries share. register fills the given map in one of two ways: with lambdas
 * that call clones, selfBuff, genjutsu, mindControl, sleepArea or heal here with fixed numbers, or
 * with method references into sibling handler classes. Every effect receives a JutsuHandler.Cast
 * and returns a boolean. The helpers here return false only when need finds no target, and true
 * otherwise. They reach the world only through the Cast's level and caster, so their state lives
 * in entities and in Scheduler callbacks.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/** Everything that does not fit a dedicated handler: clones, summons, genjutsu, healing ninjutsu. */
final class LoreJutsu {

    /**
     * Static-only holder; the private constructor keeps it from being instantiated.
     */
    private LoreJutsu() {
    }

    /**
     * Each entry is added with put, so the map must be mutable, and a Jutsu already present is
     * overwritten. The order of registrars therefore decides which effect wins for a shared key.
     */
    static void register(Map<Jutsu, JutsuEffect> effects) {
        // Three clones with zero attack. Because the look is "decoy", clones takes the skin from
        // the caster rather than using the string.
        effects.put(Jutsu.CLONE_JUTSU, c -> clones(c, "decoy", 3, 0f, 200));
        effects.put(Jutsu.TRANSFORMATION, LoreJutsu::transformation);
        // Attack scales with power: power 3 gives 4 + 3 × 2 = 10 for each of the eight clones.
        effects.put(Jutsu.MULTI_SHADOW_CLONE, c -> clones(c, "shadow", 8, 4f + c.power() * 2f, 600));

        effects.put(Jutsu.KOTOAMATSUKAMI, c -> mindControl(c, 1200, 0xC81E1E));
        effects.put(Jutsu.IZANAGI, c -> selfBuff(c, Buff.IZANAGI, 200,
                Effects.dust(0xC81E1E, 1f), SoundEvents.f_11739_));
        // Izanami roots the target for the full 200 with weakness level 4. Hell Viewing passes 2
        // and no trap, so its mob is sent walking away instead.
        effects.put(Jutsu.IZANAMI, c -> genjutsu(c, 200, 4, true));
        effects.put(Jutsu.AMENOTEJIKARA, DojutsuJutsu::swap);
        effects.put(Jutsu.LIMBO, DojutsuJutsu::limbo);
        effects.put(Jutsu.INFINITE_TSUKUYOMI, DojutsuJutsu::infiniteTsukuyomi);
        effects.put(Jutsu.RINNE_REBIRTH, DojutsuJutsu::rinneRebirth);
        effects.put(Jutsu.SIX_PATHS_OF_PAIN, BasicJutsu::sixPathsOfPain);
        effects.put(Jutsu.TENGAI_SHINSEI, DojutsuJutsu::meteor);
        effects.put(Jutsu.EDO_TENSEI, ForbiddenJutsu::edoTensei);
        effects.put(Jutsu.REAPER_DEATH_SEAL, ForbiddenJutsu::reaperSeal);
        effects.put(Jutsu.FIVE_ELEMENTS_SEAL, ForbiddenJutsu::fiveElementsSeal);

        // The heal arguments are the fraction of m_21233_, the regeneration ticks and the
        // amplifier. Healing Bite passes 0 ticks, so it skips the regeneration effect entirely.
        effects.put(Jutsu.LIVING_CORPSE_REINCARNATION, c -> heal(c, 0.6f, 200, 1));
        effects.put(Jutsu.KISHO_TENSEI, ForbiddenJutsu::kishoTensei);
        effects.put(Jutsu.HUNDRED_HEALINGS, c -> heal(c, 0.3f, 400, 3));
        effects.put(Jutsu.HEALING_BITE, c -> heal(c, 0.5f, 0, 0));
        effects.put(Jutsu.TRUTH_SEEKING_BALLS, ForbiddenJutsu::truthSeekingBalls);

        effects.put(Jutsu.EXPLOSIVE_CLAY, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.CLAY, 4, 4, 1.2f, 30f, SoundEvents.f_12388_));
        // The result of shoot is compared to null, so the effect reports failure when no
        // projectile was produced.
        effects.put(Jutsu.C3_BOMB, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.CLAY_BIG, 0.7f, 0f, SoundEvents.f_12387_) != null);
        effects.put(Jutsu.C4_KARURA, ArtJutsu::c4);
        effects.put(Jutsu.PAPER_SHURIKEN, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.PAPER, 6, 2, 2.4f, 16f, SoundEvents.f_11713_));
        effects.put(Jutsu.PAPER_BOMBS, ArtJutsu::paperBombs);

        effects.put(Jutsu.CHOJU_GIGA, ArtJutsu::inkBeasts);

        // "third_kazekage" is neither "decoy" nor "shadow", so clones uses it verbatim as the
        // skin; attack is 6 × power.
        effects.put(Jutsu.PUPPET_ARMY, c -> clones(c, "third_kazekage", 3, 6f * c.power(), 600));
        effects.put(Jutsu.EARTH_GRUDGE_FEAR, AkatsukiJutsu::earthGrudge);
        effects.put(Jutsu.JASHIN_RITUAL, AkatsukiJutsu::jashin);
        effects.put(Jutsu.SHARK_DANCE, AkatsukiJutsu::sharkDance);
        effects.put(Jutsu.SILENT_KILLING, AkatsukiJutsu::silentKilling);

        effects.put(Jutsu.DUST_RELEASE, KekkeiGenkaiJutsu::dustRelease);
        effects.put(Jutsu.LAVA_RELEASE, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LAVA, 1.3f, 0f,
                SoundEvents.f_12032_) != null);
        effects.put(Jutsu.BOIL_RELEASE, KekkeiGenkaiJutsu::boilMist);
        effects.put(Jutsu.STORM_RELEASE, KekkeiGenkaiJutsu::laserCircus);
        effects.put(Jutsu.WOOD_DRAGON, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.WOOD_DRAGON, 1.1f, 0f,
                SoundEvents.f_12630_) != null);
        effects.put(Jutsu.WOOD_GOLEM, KekkeiGenkaiJutsu::woodGolem);
        effects.put(Jutsu.THOUSAND_HANDS, KekkeiGenkaiJutsu::thousandHands);
        effects.put(Jutsu.QUICKLIME, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIME, 1.6f, 0f,
                SoundEvents.f_12334_) != null);
        effects.put(Jutsu.STEAM_ARMOR, c -> selfBuff(c, Buff.STEAM, 400, ParticleTypes.f_123796_,
                SoundEvents.f_11937_,
                new MobEffectInstance(MobEffects.f_19606_, 400, 1),
                new MobEffectInstance(MobEffects.f_19600_, 400, 1)));
        effects.put(Jutsu.BUBBLE_STORM, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.BUBBLE, 8, 2, 0.9f, 40f, SoundEvents.f_11774_));
        effects.put(Jutsu.CORAL_PALM, KekkeiGenkaiJutsu::coralPalm);
        effects.put(Jutsu.INK_MIST, ArtJutsu::ink);
        effects.put(Jutsu.AMENOMINAKA, OtsutsukiJutsu::amenominaka);
        effects.put(Jutsu.ASH_BONES, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.ASH_BONE, 2.2f, 0f,
                SoundEvents.f_12382_) != null);
        effects.put(Jutsu.SUKUNAHIKONA, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.ROD, 3, 3, 2.8f, 6f, SoundEvents.f_12520_));
        effects.put(Jutsu.DAIKOKUTEN, OtsutsukiJutsu::daikokuten);
        effects.put(Jutsu.ABSORB_JUTSU, c -> selfBuff(c, Buff.ABSORB, 200,
                Effects.dust(0xE8E4F2, 1.2f), SoundEvents.f_11736_));
        effects.put(Jutsu.OMNIPOTENCE, OtsutsukiJutsu::omnipotence);
        effects.put(Jutsu.ABSOLUTE_COUNTER, c -> selfBuff(c, Buff.COUNTER, 200,
                Effects.dust(0xFFFFFF, 1f), SoundEvents.f_276532_));
        effects.put(Jutsu.VANISHING_RASENGAN, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.VANISHING, 1.8f, 0f,
                SoundEvents.f_11886_) != null);
        effects.put(Jutsu.RASENGAN_UZUHIKO, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.UZUHIKO, 3.0f, 0f,
                SoundEvents.f_11886_) != null);
        effects.put(Jutsu.BARYON_MODE, OtsutsukiJutsu::baryon);

        effects.put(Jutsu.CLAW_MARKS, c -> LeafClanJutsu.pathDash(c, 16f, 12.0, Effects.dust(0x1A1A1A, 1.6f),
                false, SoundEvents.f_215778_));
        effects.put(Jutsu.EYE_LASER, c -> KekkeiGenkaiJutsu.laser(c, 1, 22f));
        effects.put(Jutsu.TWIN_LION_FISTS, c -> selfBuff(c, Buff.TWIN_LIONS, 300,
                Effects.dust(0x9FD8FF, 1.2f), SoundEvents.f_11701_));
        effects.put(Jutsu.DYNAMIC_ENTRY, c -> LeafClanJutsu.pathDash(c, 12f, 12.0, ModParticles.LEAF.get(),
                false, SoundEvents.f_12314_));
        effects.put(Jutsu.REVERSE_LOTUS, c -> TaijutsuJutsu.barrage(c, 10, 3f, 26f));
        effects.put(Jutsu.MORNING_PEACOCK, TaijutsuJutsu::morningPeacock);
        effects.put(Jutsu.DAYTIME_TIGER, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.TIGER, 1.6f, 0f,
                SoundEvents.f_11894_) != null);
        effects.put(Jutsu.EVENING_ELEPHANT, TaijutsuJutsu::eveningElephant);
        effects.put(Jutsu.LION_COMBO, c -> TaijutsuJutsu.barrage(c, 4, 4f, 12f));
        effects.put(Jutsu.NARUTO_BARRAGE, TaijutsuJutsu::narutoBarrage);
        effects.put(Jutsu.LIGHTNING_ARMOR, c -> selfBuff(c, Buff.LIGHTNING_ARMOR, 400, ModParticles.SPARK.get(),
                SoundEvents.f_12089_,
                new MobEffectInstance(MobEffects.f_19596_, 400, 3),
                new MobEffectInstance(MobEffects.f_19600_, 400, 2),
                new MobEffectInstance(MobEffects.f_19606_, 400, 1)));
        effects.put(Jutsu.LIGER_BOMB, c -> LeafClanJutsu.pathDash(c, 22f, 10.0, ModParticles.SPARK.get(),
                false, SoundEvents.f_12089_));
        effects.put(Jutsu.CHERRY_BLOSSOM_IMPACT, c -> TaijutsuJutsu.groundPunch(c, 5.0, 18f));
        effects.put(Jutsu.HEAVENLY_FOOT, c -> TaijutsuJutsu.groundPunch(c, 6.0, 26f));
        effects.put(Jutsu.CHAKRA_BLADES, c -> selfBuff(c, Buff.CHAKRA_BLADES, 600,
                Effects.dust(0x9FD8FF, 0.8f), SoundEvents.f_12517_));
        effects.put(Jutsu.WEAPON_RAIN, TaijutsuJutsu::weaponRain);
        effects.put(Jutsu.SICKLE_WEASEL, TaijutsuJutsu::sickleWeasel);
        // The two shots are offset by -6 and 6. Only the second passes a sound, so it plays once.
        // Both results are ignored, and the effect reports success even if neither shot produced a
        // projectile.
        effects.put(Jutsu.TOAD_OIL_FLAME, c -> {
            JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1f, -6f, null);
            JutsuHandler.shoot(c, JutsuProjectile.Kind.FIRE_DRAGON, 1f, 6f, SoundEvents.f_11705_);
            return true;
        });
        effects.put(Jutsu.SNAKE_HANDS, c -> BasicJutsu.volley(c, JutsuProjectile.Kind.SNAKE, 4, 2, 1.8f, 12f, SoundEvents.f_11789_));
        effects.put(Jutsu.CURSE_MARK, TaijutsuJutsu::curseMark);
        effects.put(Jutsu.SAGE_TRANSFORMATION, c -> selfBuff(c, Buff.SAGE_TRANSFORM, 600,
                Effects.dust(0xE8742A, 1.2f), SoundEvents.f_12363_,
                new MobEffectInstance(MobEffects.f_19600_, 600, 3),
                new MobEffectInstance(MobEffects.f_19605_, 600, 1)));
        effects.put(Jutsu.HELL_VIEWING, c -> genjutsu(c, 200, 2, false));
        effects.put(Jutsu.TREE_BINDING, TaijutsuJutsu::treeBinding);

        // The three sleep jutsu differ only in radius, duration and particle; Demonic Flute trades
        // a shorter 120 for a wider 14 radius.
        effects.put(Jutsu.TEMPLE_OF_NIRVANA, c -> sleepArea(c, 12, 160, Effects.dust(0xF2F2F2, 1f)));
        effects.put(Jutsu.DEMONIC_FLUTE, c -> sleepArea(c, 14, 120, ParticleTypes.f_123758_));
        effects.put(Jutsu.SAGE_FROG_SONG, c -> sleepArea(c, 12, 160, ParticleTypes.f_123758_));
        // Reuses clones with a shorter 160 lifetime and ignores its result. It then gives the
        // caster an effect for 120 ticks with both visibility flags false.
        effects.put(Jutsu.CLAM_MIRAGE, c -> {
            clones(c, "decoy", 3, 0f, 160);
            c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19609_, 120, 0, false, false));
            return true;
        });
    }

    // ---------- shared helpers ----------

    static boolean need(JutsuHandler.Cast c, LivingEntity target, double range) {
        // need both reports and gates. On a null target it sends the range, truncated by the int
        // cast so 24.0 shows as 24, and returns false so callers stop before using the target.
        if (target == null) {
            c.feedback(Lang.tr("message.narutocraft.jutsu.look_at_target",
                    "Look at a target within %s blocks", (int) range));
            return false;
        }
        return true;
    }

    static boolean selfBuff(JutsuHandler.Cast c, Buff buff, int duration, ParticleOptions particle,
                            SoundEvent sound, MobEffectInstance... mobEffects) {
        // Forwards to ClanJutsu.selfBuff so entries in this class can call selfBuff unqualified;
        // the varargs array is passed straight through.
        return ClanJutsu.selfBuff(c, buff, duration, particle, sound, mobEffects);
    }

    // ---------- clones ----------

    /** Spawns {@code count} shadow-clone entities around the caster. */
    static boolean clones(JutsuHandler.Cast c, String look, int count, float attack, int lifetime) {
        LivingEntity caster = c.caster();
        for (int i = 0; i < count; i++) {
            ShadowCloneEntity clone = ModEntities.SHADOW_CLONE.get().m_20615_(c.level());
            // A null from the factory skips only that slot. The loop goes on, so fewer than count
            // clones may appear while the method still returns true.
            if (clone == null) {
                continue;
            }
            // Clones are spread evenly on a circle of radius 2.2 around the caster. With count 8
            // the step is 2π/8, so clone 2 sits at π/2, straight along the z offset.
            double angle = (Math.PI * 2 / count) * i;
            Vec3 spot = caster.m_20182_().m_82520_(Math.cos(angle) * 2.2, 0, Math.sin(angle) * 2.2);
            Vec3 placed = JutsuHandler.findFreeSpot(c.level(), clone, spot);
            // When findFreeSpot has no spot, the clone falls back to the caster's own position
            // rather than being dropped.
            if (placed == null) {
                placed = caster.m_20182_();
            }
            clone.m_7678_(placed.f_82479_, placed.f_82480_, placed.f_82481_, caster.m_146908_(), 0f);
            // For "decoy" or "shadow" the clone copies the caster: "player:" plus m_20148_ for a
            // Player, the profile id for a ShinobiEntity, otherwise "rogue_ninja". Any other look
            // string is used as the skin unchanged.
            String skin = look.equals("decoy") || look.equals("shadow")
                    ? (caster instanceof Player p ? "player:" + p.m_20148_()
                    : caster instanceof ShinobiEntity s ? s.profile().id : "rogue_ninja")
                    : look;
            // setup runs before the clone is handed to m_7967_, so owner, skin, lifetime and
            // attack are already set when the level receives it.
            clone.setup(caster, skin, lifetime, attack);
            // Only a Mob caster with a non-null m_5448_ passes that value on to each clone; for a
            // Player caster this step is skipped.
            if (caster instanceof net.minecraft.world.entity.Mob mob && mob.m_5448_() != null) {
                clone.m_6710_(mob.m_5448_());
            }
            c.level().m_7967_(clone);
            Effects.burst(c.level(), ModParticles.POOF.get(), placed.m_82520_(0, 1, 0), 12, 0.4, 0.03);
        }
        // The sound plays once per cast after the loop, not once per clone.
        Effects.sound(c.level(), caster.m_20182_(), ModSounds.JUTSU_SHADOW_CLONE.get(), 1f, 1.1f);
        return true;
    }

    static boolean transformation(JutsuHandler.Cast c) {
        Effects.burst(c.level(), ModParticles.POOF.get(), c.caster().m_20182_().m_82520_(0, 1, 0), 20, 0.4, 0.03);
        // Searches Mobs within 32 whose m_5448_ is the caster, compared by identity, and passes
        // null to m_6710_ for each. The DISGUISED buff and the caster's effect both last 600.
        for (net.minecraft.world.entity.Mob mob : c.level().m_6443_(
                net.minecraft.world.entity.Mob.class, c.caster().m_20191_().m_82400_(32),
                m -> m.m_5448_() == c.caster())) {
            mob.m_6710_(null);
        }
        JutsuHandler.buff(c.caster(), Buff.DISGUISED, 600);
        c.caster().m_7292_(new MobEffectInstance(MobEffects.f_19609_, 600, 0, false, false));
        c.feedback(Lang.tr("message.narutocraft.jutsu.transformed_enemies_lose_track_of_you",
                "Transformed - enemies lose track of you until you attack"));
        return true;
    }

    // ---------- genjutsu ----------

    static boolean mindControl(JutsuHandler.Cast c, int duration, int color) {
        // The search range and the range given to need are both 24, so the message quotes the
        // distance actually searched.
        LivingEntity target = JutsuHandler.targetOf(c, 24);
        if (!need(c, target, 24)) {
            return false;
        }
        Effects.line(c.level(), Effects.dust(color, 1f), c.caster().m_146892_(),
                target.m_146892_(), 0.4, 1, 0.02);
        // Only Mob targets are turned. Any other living target gets two effects for 300 ticks and
        // a root for 100, whatever duration was passed.
        if (target instanceof net.minecraft.world.entity.Mob mob) {
            JutsuHandler.buff(mob, Buff.MIND_CONTROLLED, duration);
            // The victim fights its own side for a while: retarget onto the nearest other enemy of the caster.
            mob.getPersistentData().m_128362_("narutocraft_summoner", c.caster().m_20148_());
            List<LivingEntity> others = JutsuHandler.enemiesAround(c.level(), c.caster(), mob.m_20182_(), 20);
            // The victim is removed from the candidates so it cannot pick itself. If no one else
            // is within 20, orElse(null) leaves it with no target.
            others.remove(mob);
            mob.m_6710_(others.stream().min(Comparator.comparingDouble(e -> e.m_20280_(mob))).orElse(null));
            // The key is removed after the same duration given to MIND_CONTROLLED, so both end
            // together; 1200 for Kotoamatsukami.
            Scheduler.later(c.level(), duration, lvl -> mob.getPersistentData().m_128473_("narutocraft_summoner"));
        } else {
            target.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 300, 0), c.caster());
            target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 300, 2), c.caster());
            JutsuHandler.root(target, 100);
        }
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_12054_, 1.2f, 0.7f);
        return true;
    }

    /** Confuses, blinds and weakens a target; mobs drop their target and, unless rooted, wander away. */
    static boolean genjutsu(JutsuHandler.Cast c, int duration, int weakness, boolean trap) {
        // A range of 20 here, against 24 for mindControl.
        LivingEntity target = JutsuHandler.targetOf(c, 20);
        if (!need(c, target, 20)) {
            return false;
        }
        target.m_147207_(new MobEffectInstance(MobEffects.f_19604_, duration, 0), c.caster());
        // This effect lasts half the duration by integer division, so 200 gives 100, while the
        // other two last the full duration.
        target.m_147207_(new MobEffectInstance(MobEffects.f_19610_, duration / 2, 0), c.caster());
        target.m_147207_(new MobEffectInstance(MobEffects.f_19613_, duration, weakness), c.caster());
        if (trap) {
            JutsuHandler.root(target, duration);
        }
        if (target instanceof net.minecraft.world.entity.Mob mob) {
            // Scheduled through Scheduler.repeat with 10 and duration / 10, which is 20 for 200.
            // Each run returns early when m_6084_ is false; otherwise it clears the mob's target
            // again, so one clearing cannot simply be undone.
            Scheduler.repeat(c.level(), 10, duration / 10, lvl -> {
                if (!mob.m_6084_()) {
                    return;
                }
                mob.m_6710_(null);
                // The point comes from the mob's position and its offset from the caster, with
                // factor 6. It is computed every run but only used without trap, because a trapped
                // mob is rooted instead of given a path.
                Vec3 away = mob.m_20182_().m_82549_(mob.m_20182_().m_82546_(c.caster().m_20182_()).m_82541_().m_82490_(6));
                if (!trap) {
                    mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.2);
                }
            });
        }
        Effects.burst(c.level(), Effects.dust(0x101010, 1.6f), target.m_146892_(), 30, 0.5, 0.02);
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_215762_, 2f, 0.5f);
        return true;
    }

    static boolean sleepArea(JutsuHandler.Cast c, double radius, int duration, ParticleOptions particle) {
        // Every enemy within radius of the caster gets a root and two effects, all lasting
        // duration, and a Mob also has its target cleared.
        List<LivingEntity> hit = JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), radius);
        for (LivingEntity e : hit) {
            JutsuHandler.root(e, duration);
            e.m_147207_(new MobEffectInstance(MobEffects.f_19610_, duration, 0), c.caster());
            e.m_147207_(new MobEffectInstance(MobEffects.f_19604_, duration, 0), c.caster());
            if (e instanceof net.minecraft.world.entity.Mob mob) {
                mob.m_6710_(null);
            }
            Effects.burst(c.level(), particle, e.m_146892_().m_82520_(0, 0.6, 0), 6, 0.4, 0.05);
        }
        // The same particle serves both the burst on each target and the ring at the caster, so
        // the caster still sees the ring when no one is hit.
        Effects.ring(c.level(), particle, c.caster().m_20182_().m_82520_(0, 1, 0), 2.0, 32, 0.4);
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_12212_.m_203334_(), 2f, 0.6f);
        return true;
    }

    // ---------- healing ----------

    static boolean heal(JutsuHandler.Cast c, float fraction, int regenTicks, int regenLevel) {
        LivingEntity caster = c.caster();
        // The amount is m_21233_ times fraction, so 0.6 with 20 gives 12.
        caster.m_5634_(caster.m_21233_() * fraction);
        // Zero or negative ticks skip the effect; regenLevel is its amplifier, so 3 for Hundred
        // Healings.
        if (regenTicks > 0) {
            caster.m_7292_(new MobEffectInstance(MobEffects.f_19605_, regenTicks, regenLevel));
        }
        // Both effects are removed on every heal, whatever the fraction or regeneration settings.
        caster.m_21195_(MobEffects.f_19614_);
        caster.m_21195_(MobEffects.f_19615_);
        Effects.spiral(c.level(), Effects.dust(0x5AD06A, 1.2f), caster.m_20182_(), 0.8, 2.0, 30, 0);
        Effects.sound(c.level(), caster.m_20182_(), SoundEvents.f_12275_, 0.6f, 1.6f);
        return true;
    }
}
