/*
 * Maps each basic jutsu to the effect that runs when it is cast, and provides shared helpers that
 * other effect code can call: a projectile volley, a lightning dash, animal and Path summons, a
 * temporary spike column and a mode check. register fills the map with lambdas. Each lambda takes
 * a JutsuHandler.Cast and returns true if the cast went through. Effects act on the level and
 * caster the Cast carries. They pass aiming, damage, knockback, teleporting and temporary blocks
 * to JutsuHandler, visuals and sounds to Effects, and delayed or repeated work to Scheduler.
 * Flying Thunder God keeps its mark in ChakraData between casts, while clones and contract summons
 * replace the caster's earlier ones found nearby.
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.Contract;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.entity.SummonAnimal;
import com.drasano.narutocraft.registry.ModBlocks;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Basic jutsu effects plus the summon and dash helpers they share.
 */
final class BasicJutsu {
    /**
     * Static holder only; nothing creates an instance.
     */
    private BasicJutsu() {}

    /**
     * Map.put replaces any earlier effect under the same key. Lambdas that wrap JutsuHandler.shoot
     * succeed only when it returns a non-null projectile. The volley entries and Fire Annihilation
     * return true however many shots actually spawned.
     */
    static void register(Map<Jutsu, JutsuEffect> m) {
        // ---- Movement ----
        m.put(Jutsu.BODY_FLICKER, c -> bodyFlicker(c));
        m.put(Jutsu.SHADOW_CLONE, c -> shadowClone(c));
        m.put(Jutsu.SUBSTITUTION, c -> substitution(c));

        // ---- Rasengan, barrier, teleport ----
        m.put(Jutsu.RASENGAN, c -> rasengan(c, false));
        m.put(Jutsu.PURPLE_FLAME_FORMATION, c -> purpleFlames(c));
        m.put(Jutsu.FLYING_THUNDER_GOD, c -> flyingThunderGod(c));

        // ---- Summons ----
        m.put(Jutsu.SUMMONING, c -> summoning(c));

        // ---- Fire ----
        m.put(Jutsu.FIREBALL, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.FIREBALL, 1.4f, 0, SoundEvents.f_11705_) != null);
        // Six shots: one straight now, then five more spaced 3 apart on the scheduler, each
        // jittered within a spread of 14.
        m.put(Jutsu.PHOENIX_FLOWER, c -> volley(c, JutsuProjectile.Kind.PHOENIX, 6, 3, 1.6f, 14f, SoundEvents.f_11705_));
        m.put(Jutsu.FIRE_ANNIHILATION, c -> {
            // Fan of five fireballs at offsets -24, -12, 0, 12 and 24. Each passes a null sound,
            // and one louder sound is played once after the loop.
            for (int angle = -24; angle <= 24; angle += 12) {
                JutsuHandler.shoot(c, JutsuProjectile.Kind.FIREBALL, 1.3f, angle, null);
            }
            Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11705_, 1.5f, 0.6f);
            return true;
        });

        // ---- Wind ----
        m.put(Jutsu.VACUUM_BLAST, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.VACUUM, 2.2f, 0, SoundEvents.f_12317_) != null);
        // Five shots, four of them repeated at interval 2 with a spread of 10.
        m.put(Jutsu.VACUUM_SPHERES, c -> volley(c, JutsuProjectile.Kind.VACUUM, 5, 2, 2.4f, 10f, SoundEvents.f_12317_));
        m.put(Jutsu.RASENSHURIKEN, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.RASENSHURIKEN, 1.2f, 0, SoundEvents.f_11886_) != null);

        // ---- Lightning ----
        m.put(Jutsu.CHIDORI, c -> lightningDash(c, 18f, 10));
        m.put(Jutsu.LIGHTNING_HOUND, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.LIGHTNING, 2.0f, 0, SoundEvents.f_12619_) != null);
        m.put(Jutsu.KIRIN, c -> kirin(c));

        // ---- Water ----
        m.put(Jutsu.WATER_DRAGON, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.WATER_DRAGON, 1.3f, 0, SoundEvents.f_12278_) != null);
        m.put(Jutsu.WATER_PRISON, c -> waterPrison(c));
        m.put(Jutsu.WATER_SHARK, c -> JutsuHandler.shoot(c, JutsuProjectile.Kind.WATER_SHARK, 1.0f, 0, SoundEvents.f_12278_) != null);

        // ---- Earth ----
        m.put(Jutsu.EARTH_WALL, c -> earthWall(c));
        m.put(Jutsu.MUD_RIVER, c -> mudRiver(c));
        m.put(Jutsu.EARTH_SPEARS, c -> earthSpears(c));
    }

    // =================== helpers ===================

    /** Spread volley of a projectile kind. */
    static boolean volley(JutsuHandler.Cast c, JutsuProjectile.Kind kind, int count, int interval,
            float speed, float spread, net.minecraft.sounds.SoundEvent sound) {
        // first one immediately
        JutsuHandler.shoot(c, kind, speed, 0, sound);
        // the rest on a timer
        Scheduler.repeat(c.level(), interval, count - 1, level -> {
            // Each scheduled shot re-checks the caster with m_6084_ and is skipped when that
            // returns false, because the caster can change during the delay between shots.
            if (c.caster().m_6084_()) {
                // The offset is (random draw - 0.5) times spread. For example, a draw of 0.25 with
                // spread 14 gives (0.25 - 0.5) * 14 = -3.5, and a draw of 0.75 gives +3.5. The
                // first shot above always has offset 0.
                JutsuHandler.shoot(c, kind, speed, (c.caster().m_217043_().m_188501_() - 0.5f) * spread, sound);
            }
        });
        return true;
    }

    /** Blink up to 12 blocks the way the caster faces, or behind the locked target. */
    static boolean bodyFlicker(JutsuHandler.Cast c) {
        LivingEntity caster = c.caster();
        // Only a ServerPlayer caster gets the FOV punch packet; NPC casters skip it.
        if (caster instanceof net.minecraft.server.level.ServerPlayer sp) {
            com.drasano.narutocraft.network.ScreenFxPacket.fovPunch(sp, 0.18f);
        }
        Vec3 from = caster.m_20182_();
        Vec3 to;
        // The offset opposite the target's facing has its vertical part zeroed before it is
        // normalized and scaled by -1.8. The caster therefore lands 1.8 blocks behind the target
        // at any look pitch.
        if (c.target() != null) {
            // stand just behind the target
            Vec3 back = c.target().m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(-1.8);
            to = c.target().m_20182_().m_82549_(back);
        } else {
            // Without a target, a 12-block ray is cast from the eye along the look direction. It
            // stops at block colliders and ignores fluids, and the hit point is pulled back 0.8
            // along the look so the destination is not inside the struck block.
            Vec3 eye = caster.m_146892_();
            Vec3 look = caster.m_20154_();
            BlockHitResult hit = c.level().m_45547_(new ClipContext(eye, eye.m_82549_(look.m_82490_(12)),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
            Vec3 pos = hit.m_82450_().m_82546_(look.m_82490_(0.8));
            // The ray point sits at eye level, so the caster's m_20192_ value is subtracted and
            // 0.2 added to give the position the teleport uses.
            to = new Vec3(pos.f_82479_, pos.f_82480_ - caster.m_20192_() + 0.2, pos.f_82481_);
        }
        // A null from findFreeSpot aborts with false before any particles or teleport, so a failed
        // flicker shows nothing.
        to = JutsuHandler.findFreeSpot(c.level(), caster, to);
        if (to == null) {
            return false;
        }
        // from was captured before the teleport so the puff also appears where the caster left.
        leafPuff(c, from);
        JutsuHandler.teleport(caster, to);
        leafPuff(c, to);
        Effects.sound(c.level(), to, SoundEvents.f_11852_, 0.7f, 1.6f);
        return true;
    }

    static void leafPuff(JutsuHandler.Cast c, Vec3 pos) {
        // Both bursts are raised 1 block above pos: 10 POOF particles and 12 LEAF particles.
        Effects.burst(c.level(), ModParticles.POOF.get(), pos.m_82520_(0, 1, 0), 10, 0.3, 0.03);
        Effects.burst(c.level(), ModParticles.LEAF.get(), pos.m_82520_(0, 1, 0), 12, 0.5, 0.08);
    }

    /** Create a number of decoys that mimic the caster and fight for them. */
    static boolean shadowClone(JutsuHandler.Cast c) {
        LivingEntity caster = c.caster();
        // Earlier clones are found by matching owner UUID inside the caster's box grown by 64.
        // Clones outside that box are neither blocked on nor poofed.
        List<ShadowCloneEntity> old = c.level().m_6443_(ShadowCloneEntity.class,
                caster.m_20191_().m_82400_(64),
                cl -> caster.m_20148_().equals(cl.getOwnerId()));
        // For non-players, any found clone blocks the cast with false. Players always pass this
        // check.
        if (!(caster instanceof Player) && !old.isEmpty()) {
            return false;                       // NPCs don't recast while their clones are out
        }
        // For players, every found clone is poofed first, so the new set replaces the old one in
        // range.
        old.forEach(ShadowCloneEntity::poof);

        int count;
        double power;
        int life;
        String skin;
        if (caster instanceof Player p) {
            NinjaRank rank = JutsuHandler.rankOf(p);
            // JONIN or above gives 3 clones, GENIN or above gives 2, and any lower rank gives 1.
            // Power rises 1.5 per rank ordinal: ordinal 2 gives 4.0 + 3.0 = 7.0.
            count = rank.atLeast(NinjaRank.JONIN) ? 3 : rank.atLeast(NinjaRank.GENIN) ? 2 : 1;
            power = 4.0 + rank.ordinal() * 1.5;
            life = 600;
            skin = "player:" + p.m_20148_();          // skin the clone as the player
        } else {
            count = 2;
            // Non-players always get 2 clones. A ShinobiEntity passes half its profile melee
            // damage (10 gives 5.0) and its profile id as skin. Any other caster uses 3.0 and
            // "naruto".
            power = caster instanceof ShinobiEntity si ? si.profile().meleeDamage * 0.5 : 3.0;
            life = 400;
            skin = caster instanceof ShinobiEntity si ? si.profile().id : "naruto";
        }

        for (int i = 0; i < count; i++) {
            ShadowCloneEntity clone = ModEntities.SHADOW_CLONE.get().m_20615_(c.level());
            // A null from the factory skips this clone, but the loop still counts it, so fewer
            // than count clones can appear.
            if (clone == null) {
                continue;
            }
            // Clones sit evenly on a circle of radius 1.8, 2π/count apart, turned by the caster's
            // m_146908_ value converted from degrees to radians. With 3 clones the angles are 0,
            // 120 and 240 degrees plus that turn.
            double ang = (Math.PI * 2 / count) * i + caster.m_146908_() * 0.017453292F;
            Vec3 spot = caster.m_20182_().m_82520_(Math.cos(ang) * 1.8, 0, Math.sin(ang) * 1.8);
            Vec3 free = JutsuHandler.findFreeSpot(c.level(), clone, spot);
            // If no free spot is found near the circle point, the clone spawns at the caster's
            // position instead of being dropped.
            if (free == null) {
                free = caster.m_20182_();
            }
            clone.m_7678_(free.f_82479_, free.f_82480_, free.f_82481_, caster.m_146908_(), 0);
            clone.setup(caster, skin, life, power);
            // A Mob caster passes its current m_5448_ target to each clone, so the clones join
            // that fight at once.
            if (caster instanceof Mob m && m.m_5448_() != null) {
                clone.m_6710_(m.m_5448_());
            }
            c.level().m_7967_(clone);
            Effects.burst(c.level(), ModParticles.POOF.get(), free.m_82520_(0, 1, 0), 14, 0.4, 0.03);
        }
        Effects.sound(c.level(), caster.m_20182_(), ModSounds.JUTSU_SHADOW_CLONE.get(), 1f, 1f);
        return true;
    }

    /** The next hit on you is dodged. */
    static boolean substitution(JutsuHandler.Cast c) {
        // The buff lasts 200; the message's 10 seconds matches that at 20 ticks per second.
        JutsuHandler.buff(c.caster(), Buff.SUBSTITUTION, 200);
        Effects.burst(c.level(), ModParticles.POOF.get(), c.caster().m_20182_().m_82520_(0, 1, 0), 6, 0.3, 0.02);
        c.feedback(Lang.tr("message.narutocraft.jutsu.substitution_ready_the_next_hit_in", "Substitution ready: the next hit in 10s will be dodged"));
        return true;
    }

    /** Ram the spiral into a target within reach for big damage. */
    static boolean rasengan(JutsuHandler.Cast c, boolean reachUpgrade) {
        // The upgrade raises the range from 4.5 to 5.5, damage from 16 to 34, push from 2.2 to 3.2
        // and every visual size. It also adds a splash below. This file only registers the
        // non-upgraded call.
        double range = reachUpgrade ? 5.5 : 4.5;
        LivingEntity target = JutsuHandler.targetOf(c, range);
        // With no target in range, only a small swirl and a message appear, and the cast reports
        // failure.
        if (target == null) {
            // no one close enough - just a small swirl at the hand
            Vec3 spot = c.caster().m_146892_().m_82549_(c.caster().m_20154_().m_82490_(1.2));
            Effects.burst(c.level(), ModParticles.CHAKRA_SWIRL.get(), spot, 12, 0.2, 0.02);
            c.feedback(Lang.tr("message.narutocraft.jutsu.get_closer_rasengan_has_short_range", "Get closer - Rasengan has short range!"));
            return false;
        }
        // Damage scales by power. For example, power 1.5 gives 16 * 1.5 = 24, or 34 * 1.5 = 51
        // upgraded.
        float dmg = (reachUpgrade ? 34f : 16f) * c.power();
        // The impact point is at half the target's height. It is taken before the hit and the
        // knockback, so the visuals mark where the blow landed.
        Vec3 at = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
        JutsuHandler.hit(c, target, dmg);
        // The push runs horizontally from caster to target, normalized and then scaled. knock adds
        // the 0.5 vertical part separately.
        Vec3 push = target.m_20182_().m_82546_(c.caster().m_20182_()).m_82542_(1, 0, 1).m_82541_().m_82490_(reachUpgrade ? 3.2 : 2.2);
        JutsuHandler.knock(target, push.f_82479_, 0.5, push.f_82481_);
        if (reachUpgrade) {
            // Upgraded casts also deal 18 times power within 3.5 of the impact, passing the struck
            // target as the final argument.
            JutsuHandler.areaDamage(c, at, 3.5f, 18f * c.power(), target);
        }
        Effects.burst(c.level(), ModParticles.CHAKRA_SWIRL.get(), at, reachUpgrade ? 60 : 30, reachUpgrade ? 1.2 : 0.6, 0.15);
        Effects.burst(c.level(), ModParticles.IMPACT.get(), at, reachUpgrade ? 4 : 2, 0.3, 0);
        Effects.ring(c.level(), ModParticles.SHOCKWAVE.get(), at, 0.6, reachUpgrade ? 16 : 8, 0.5);
        Effects.sound(c.level(), at, SoundEvents.f_11913_, 1f, reachUpgrade ? 0.9f : 1.5f);
        Effects.big(c.level(), ChakraEffectEntity.Kind.SPHERE, at, reachUpgrade ? 0xFFB347 : 0x7FD8FF,
                reachUpgrade ? 2.6f : 1.3f, reachUpgrade ? 14 : 10);
        Effects.big(c.level(), ChakraEffectEntity.Kind.SHOCKWAVE, target.m_20182_(), reachUpgrade ? 0xFFD08A : 0xBFEFFF,
                reachUpgrade ? 9f : 4.5f, 14);
        return true;
    }

    /** Wall of purple flames around the caster. */
    static boolean purpleFlames(JutsuHandler.Cast c) {
        BlockPos center = c.caster().m_20183_();
        // Builds a box of radius 7 and height 8. Cells with |x| or |z| equal to 7, from y -1 to 8,
        // form the walls, and y = 8 forms a full 15 by 15 roof. Interior cells fail the wall test,
        // giving 560 wall cells plus 169 more roof cells = 729 attempts, each lasting 600.
        int r = 7, h = 8, made = 0;
        for (int x = -r; x <= r; x++) {
            for (int z = -r; z <= r; z++) {
                for (int y = -1; y <= h; y++) {
                    boolean wall = Math.abs(x) == r || Math.abs(z) == r || y == h;
                    if (wall && JutsuHandler.placeTemp(c.level(), center.m_7918_(x, y, z), ModBlocks.CHAKRA_BARRIER.get(), 600)) {
                        made++;
                    }
                }
            }
        }
        // If placeTemp accepted no cell, nothing else happens and the cast fails.
        if (made == 0) {
            return false;
        }
        // The caster gets two effects for 600, at amplifiers 1 and 0.
        c.caster().m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                net.minecraft.world.effect.MobEffects.f_19600_, 600, 1));
        c.caster().m_7292_(new net.minecraft.world.effect.MobEffectInstance(
                net.minecraft.world.effect.MobEffects.f_19605_, 600, 0));
        // Enemies within 7 at cast time get a third effect for 600, credited to the caster. Anyone
        // entering later is unaffected.
        for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), r)) {
            e.m_147207_(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.f_19613_, 600, 0), c.caster());
        }
        Effects.ring(c.level(), Effects.dust(0x9B4DFF, 2f), c.caster().m_20182_().m_82520_(0, 0.5, 0), r, 64, 0);
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11736_, 2f, 0.6f);
        return true;
    }

    /** First cast marks the spot, second teleports. */
    static boolean flyingThunderGod(JutsuHandler.Cast c) {
        // Only a ServerPlayer with ChakraData can use this, because ChakraData stores the mark and
        // its dimension.
        if (!(c.caster() instanceof net.minecraft.server.level.ServerPlayer p)) {
            return false;
        }
        com.drasano.narutocraft.chakra.ChakraData cd = c.data();
        if (cd == null) {
            return false;
        }
        net.minecraft.core.BlockPos mark = cd.getThunderGodMark();
        // samedim compares the player's current dimension id with the stored one. A mark in
        // another dimension counts as no mark, so the cast falls through and re-marks here.
        boolean samedim = mark != null
                && p.m_9236_().m_46472_().m_135782_().equals(cd.getThunderGodDimension());
        // Teleport only when the m_6144_ check is false and a same-dimension mark exists. As the
        // message below tells players, sneaking while casting moves the mark instead.
        if (!p.m_6144_() && mark != null && samedim) {
            Vec3 from = p.m_20182_();
            // safeSpot searches around the mark with arguments 6 and 6. If it finds nothing, the
            // player stays put, keeps the old mark and the cast fails.
            Vec3 to = JutsuHandler.safeSpot(c.level(), p, Vec3.m_82539_(mark), 6, 6);
            if (to == null) {
                c.feedback(Lang.tr("message.narutocraft.jutsu.something_is_blocking_your_flying_thunder", "Something is blocking your Flying Thunder God mark."));
                return false;
            }
            Effects.burst(c.level(), Effects.dust(0xFFE14D, 2f), from.m_82520_(0, 1, 0), 30, 0.4, 0.1);
            JutsuHandler.teleport(p, to);
            Effects.burst(c.level(), Effects.dust(0xFFE14D, 2f), to.m_82520_(0, 1, 0), 30, 0.4, 0.1);
            Effects.burst(c.level(), ModParticles.IMPACT.get(), to.m_82520_(0, 1, 0), 2, 0.2, 0);
            Effects.sound(c.level(), to, SoundEvents.f_11852_, 1f, 2f);
            return true;
        }
        // Position and dimension are stored together so the samedim check can match them on the
        // next cast. Any previous mark is replaced.
        cd.setThunderGodMark(p.m_20183_(), p.m_9236_().m_46472_().m_135782_());
        Effects.burst(c.level(), Effects.dust(0xFFE14D, 1.5f), p.m_20182_().m_82520_(0, 0.2, 0), 20, 0.4, 0.02);
        c.feedback(Lang.tr("message.narutocraft.jutsu.flying_thunder_god_mark_placed_here", "Flying Thunder God mark placed here. Cast again to return (sneak + cast to move the mark)."));
        return true;
    }

    // =================== summons ===================

    /** NPC shinobi -> the contract that fits their lore. */
    private static final java.util.Map<String, Contract> NPC_CONTRACTS = java.util.Map.ofEntries(
            java.util.Map.entry("jiraiya", Contract.TOAD),
            java.util.Map.entry("minato_namikaze", Contract.TOAD),
            java.util.Map.entry("koji_kashin", Contract.TOAD),
            java.util.Map.entry("naruto_uzumaki", Contract.TOAD),
            java.util.Map.entry("konohamaru_sarutobi", Contract.TOAD),
            java.util.Map.entry("tsunade", Contract.SLUG),
            java.util.Map.entry("sakura_haruno", Contract.SLUG),
            java.util.Map.entry("orochimaru", Contract.SNAKE),
            java.util.Map.entry("anko_mitarashi", Contract.SNAKE),
            java.util.Map.entry("hiruzen_sarutobi", Contract.MONKEY));

    /**
     * Summon this shinobi's contract animal. Players use their own
     * contract; NPCs use the contract that fits their lore, and Nagato
     * calls a random Animal Path beast. Only one summon is out at a
     * time (new summoning dismisses the old one).
     */
    static boolean summoning(JutsuHandler.Cast c) {
        SummonAnimal animal;
        com.drasano.narutocraft.chakra.ChakraData cdData = c.data();
        // A caster with ChakraData uses the contract from its progress and fails if it has none.
        // The animal depends on rank and on whether SAGE mode is active.
        if (cdData != null) {
            com.drasano.narutocraft.chakra.Contract contract = cdData.progress().contract();
            if (contract == null) {
                return false;
            }
            animal = contract.animal(cdData.getRank(), cdData.isModeActive(com.drasano.narutocraft.chakra.Mode.SAGE));
        } else if (c.caster() instanceof com.drasano.narutocraft.entity.ShinobiEntity si && si.profile().id.equals("nagato")) {
            animal = SummonAnimal.ANIMAL_PATH.get(c.level().f_46441_.m_188503_(SummonAnimal.ANIMAL_PATH.size()));
        } else {
            Contract contract = c.caster() instanceof com.drasano.narutocraft.entity.ShinobiEntity si
                    ? NPC_CONTRACTS.get(si.profile().id) : null;
            if (contract == null) {
                return false;
            }
            // Listed NPCs always get the KAGE, non-sage animal of their contract.
            animal = contract.animal(com.drasano.narutocraft.chakra.NinjaRank.KAGE, false);
        }
        // only one summon out at a time
        java.util.List<com.drasano.narutocraft.entity.SummonAnimalEntity> old = c.level().m_6443_(
                com.drasano.narutocraft.entity.SummonAnimalEntity.class, c.caster().m_20191_().m_82400_(64),
                s -> s.getOwner() == c.caster());
        // Old summons match by owner reference within the caster's box grown by 64. They are
        // removed before the new one spawns, so they are gone even if the new spawn fails.
        old.forEach(Entity::m_146870_);
        return summonAnimal(c, animal, 1200, 0) != null;
    }

    /** Spawn a summon animal in front (side = -1 left / 0 centre / +1 right). */
    @Nullable
    public static com.drasano.narutocraft.entity.SummonAnimalEntity summonAnimal(JutsuHandler.Cast c, SummonAnimal animal,
            int lifetimeTicks, int side) {
        // ModEntities.SUMMONS needs an entry for every animal passed in; a missing entry makes the
        // chained get call throw. A null entity from the factory returns null before anything is
        // placed.
        com.drasano.narutocraft.entity.SummonAnimalEntity summon =
                ModEntities.SUMMONS.get(animal).get().m_20615_(c.level());
        if (summon == null) {
            return null;
        }
        Vec3 forward = JutsuHandler.forward(c);
        // The spawn point is 3 + width/2 ahead so larger animals clear the caster. It then shifts
        // along the perpendicular (-z, 0, x) by side times (width + 1). For example, width 4 with
        // side -1 gives 5 ahead and 5 toward the negative perpendicular.
        Vec3 place = c.caster().m_20182_().m_82549_(forward.m_82490_(3.0f + animal.width / 2f))
                .m_82549_(new Vec3(-forward.f_82481_, 0.0, forward.f_82479_).m_82490_(side * (animal.width + 1.0f)));
        Vec3 free = JutsuHandler.findFreeSpot(c.level(), summon, place);
        if (free == null) {
            // With no free spot, the summon appears at the caster's position.
            free = c.caster().m_20182_();
        }
        summon.m_7678_(free.f_82479_, free.f_82480_, free.f_82481_, c.caster().m_146908_(), 0f);
        summon.setOwner(c.caster());
        c.level().m_7967_(summon);
        // Scheduler.expire bounds the summon's life by lifetimeTicks, separately from the
        // replacement done in summoning.
        Scheduler.expire(summon, lifetimeTicks);
        Effects.burst(c.level(), ModParticles.POOF.get(), free.m_82520_(0.0, animal.height / 2f, 0.0), 60,
                animal.width / 2f, 0.05);
        // The ring color marks whether the animal belongs to the Animal Path.
        Effects.ring(c.level(), Effects.dust(animal.animalPath() ? 0x6A4A8A : 0x111111, 1.5f),
                c.caster().m_20182_().m_82520_(0.0, 0.05, 0.0), 1.5, 32, 0);
        Effects.sound(c.level(), free, SoundEvents.f_11868_, 1.5f, 0.8f);
        c.feedback(com.drasano.narutocraft.Lang.tr("message.narutocraft.jutsu.summoned", "Summoned %s!", animal.displayName));
        return summon;
    }

    /** Animal Path: two of the Animal Path beasts appear at once. */
    static boolean animalPath(JutsuHandler.Cast c) {
        // A shuffled copy of ANIMAL_PATH, seeded from the level RNG, keeps the shared list
        // untouched. The first beast spawns on side -1 and the second on side +1. The list needs
        // at least two entries, or pool.get(1) throws.
        java.util.List<SummonAnimal> pool = new java.util.ArrayList<>(SummonAnimal.ANIMAL_PATH);
        java.util.Collections.shuffle(pool, new java.util.Random(c.level().f_46441_.m_188505_()));
        boolean any = false;
        for (int i = 0; i < 2; i++) {
            // any becomes true if at least one of the two spawned.
            any |= summonAnimal(c, pool.get(i), 900, i == 0 ? -1 : 1) != null;
        }
        return any;
    }

    // ---- Six Paths monks ----

    /** ShinobiProfile ids of the six Paths. */
    public static final List<String> PATHS =
            List.of("yahiko", "asura_path", "human_path", "animal_path", "preta_path", "naraka_path");

    /** Persistent-data flag set on summoned Path bodies. */
    public static final String SUMMONED_BODY = "narutocraft_summoned_body";

    /** Summon two random Paths as temporary allies. */
    static boolean summoningRinnegan(JutsuHandler.Cast c) {
        // Two Paths that last 900.
        return summonPaths(c, 2, 900);
    }

    /** Three random Paths at once. */
    static boolean sixPathsOfPain(JutsuHandler.Cast c) {
        // Three Paths that last 600.
        return summonPaths(c, 3, 600);
    }

    private static boolean summonPaths(JutsuHandler.Cast c, int count, int lifetimeTicks) {
        List<String> pool = new ArrayList<>(PATHS);
        // a Path should not summon itself
        if (c.caster() instanceof com.drasano.narutocraft.entity.ShinobiEntity si) {
            // remove(Object) removes by value. A caster that is itself a Path leaves five
            // candidates; any other caster leaves all six.
            pool.remove(si.profile().id);
        }
        java.util.Collections.shuffle(pool, new java.util.Random(c.level().f_46441_.m_188505_()));
        int made = 0;
        // The first count ids of the shuffled pool are tried. An id skipped for a missing profile,
        // entity type or entity is not replaced, so fewer Paths than count can appear.
        for (String id : pool.subList(0, Math.min(count, pool.size()))) {
            ShinobiProfile profile = ShinobiProfile.byId(id);
            if (profile == null || ModEntities.SHINOBI.get(profile) == null) {
                continue;
            }
            ShinobiEntity body = ModEntities.SHINOBI.get(profile).get().m_20615_(c.level());
            if (body == null) {
                continue;
            }
            Vec3 forward = JutsuHandler.forward(c);
            // Bodies stand 2 ahead and spread sideways by (made - (count - 1) / 2) * 2.4. For
            // count 3 that gives -2.4, 0 and 2.4. Using made rather than the loop index means
            // skipped ids leave no gaps.
            Vec3 place = c.caster().m_20182_().m_82549_(forward.m_82490_(2.0))
                    .m_82549_(new Vec3(-forward.f_82481_, 0, forward.f_82479_).m_82490_((made - (count - 1) / 2.0) * 2.4));
            Vec3 free = JutsuHandler.findFreeSpot(c.level(), body, place);
            if (free == null) {
                free = c.caster().m_20182_();
            }
            body.m_7678_(free.f_82479_, free.f_82480_, free.f_82481_, c.caster().m_146908_(), 0);
            body.setLeader(c.caster());
            // Each body gets a boolean SUMMONED_BODY tag and the summoner's UUID in its persistent
            // data, and follows the caster through setLeader.
            body.getPersistentData().m_128379_(SUMMONED_BODY, true);
            body.getPersistentData().m_128362_("narutocraft_summoner", c.caster().m_20148_());
            c.level().m_7967_(body);
            Scheduler.expire(body, lifetimeTicks);
            Effects.burst(c.level(), ModParticles.POOF.get(), free.m_82520_(0, 1, 0), 30, 0.6, 0.05);
            Effects.big(c.level(), ChakraEffectEntity.Kind.RIPPLE_EYE, free.m_82520_(0, 2.2, 0), 0xA08CD8, 0.8f, 20);
            made++;
        }
        // One sound plays if any body spawned; the result is false only when none did.
        if (made > 0) {
            Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11868_, 1.5f, 0.6f);
        }
        return made > 0;
    }

    /** Amplification Summoning: call the multi-headed dog. */
    static boolean amplificationSummoning(JutsuHandler.Cast c) {
        // A centred multi-headed dog that lasts 900.
        return summonAnimal(c, SummonAnimal.MULTI_HEADED_DOG, 900, 0) != null;
    }

    // =================== lightning dash (shared) ===================

    /** Blink forward up to maxDist as a lightning streak, shocking whoever is in the way. */
    static boolean lightningDash(JutsuHandler.Cast c, float hitDamage, double maxDist) {
        LivingEntity caster = c.caster();
        Vec3 start = caster.m_20182_();
        Vec3 dir = JutsuHandler.forward(c);
        // clip against terrain first
        double best = maxDist;
        // Two rays, one at 0.5 above the feet and one at 0.2 below the caster's m_20206_ value. An
        // obstacle at either height stops the dash, and each hit cuts best to the hit distance
        // minus 0.6.
        for (double yOff : new double[] { 0.5, caster.m_20206_() - 0.2 }) {
            Vec3 from = start.m_82520_(0, yOff, 0);
            BlockHitResult hit = c.level().m_45547_(new ClipContext(from, from.m_82549_(dir.m_82490_(maxDist)),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, caster));
            if (hit.m_6662_() != HitResult.Type.MISS) {
                best = Math.min(best, hit.m_82450_().m_82554_(from) - 0.6);
            }
        }
        // A wall closer than 0.6 would make best negative, so it is clamped to 0 and the caster
        // stays put.
        best = Math.max(0, best);
        // shock anything in the line
        Vec3 mid = start.m_82520_(0, caster.m_20206_() * 0.5, 0);
        // The search runs from mid-body out to best + 1, inside the caster's box swept by the same
        // vector and grown by 1. It keeps living, non-ally entities that pass the two m_ checks.
        // The last argument is the squared reach: best 10 gives 11 and 121.
        net.minecraft.world.phys.EntityHitResult eh = net.minecraft.world.entity.projectile.ProjectileUtil.m_37287_(caster, mid,
                mid.m_82549_(dir.m_82490_(best + 1)), caster.m_20191_().m_82369_(dir.m_82490_(best + 1)).m_82400_(1),
                e -> e instanceof LivingEntity le && e.m_6087_() && !e.m_5833_()
                        && !JutsuHandler.isAlly(caster, le),
                (best + 1) * (best + 1));
        Vec3 to;
        if (eh != null && eh.m_82443_() instanceof LivingEntity target) {
            // On a hit, the dash stops 1.2 short of the target's horizontal distance but stays on
            // the aim line. For example, a target 6 away gives 4.8.
            best = Math.max(0, target.m_20182_().m_82546_(start).m_82542_(1, 0, 1).m_82553_() - 1.2);
            to = start.m_82549_(dir.m_82490_(best));
            Vec3 at = target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0);
            // Damage is hitDamage times power, with knockback 0.8 along the dash and 0.3 upward.
            JutsuHandler.hit(c, target, hitDamage * c.power());
            JutsuHandler.knock(target, dir.f_82479_ * 0.8, 0.3, dir.f_82481_ * 0.8);
            Effects.burst(c.level(), ModParticles.SPARK.get(), at, 30, 0.6, 0.3);
            Effects.big(c.level(), ChakraEffectEntity.Kind.BURST, at, 0x9FD8FF, 2.6f, 8);
            Effects.burst(c.level(), ModParticles.IMPACT.get(), at, 2, 0.2, 0);
        } else {
            to = start.m_82549_(dir.m_82490_(best));
        }
        // lastFreeAlong picks the final point, and the particle streak is drawn to that point
        // rather than to the planned one. The dash always returns true, even when it moves 0
        // blocks.
        Vec3 dest = JutsuHandler.lastFreeAlong(c.level(), caster, start, to);
        Effects.line(c.level(), ModParticles.SPARK.get(), start.m_82520_(0, 1.0, 0), dest.m_82520_(0, 1.0, 0), 0.5, 2, 0.25);
        JutsuHandler.teleport(caster, dest);
        Effects.sound(c.level(), dest, SoundEvents.f_12089_, 1f, 1.8f);
        return true;
    }

    // =================== Kirin ===================

    /** Strike a calling lightning: telegraphed, then a massive AOE burst on the spot. */
    static boolean kirin(JutsuHandler.Cast c) {
        LivingEntity tgt = JutsuHandler.targetOf(c, 40.0);
        // A target within 40 is preferred; otherwise the strike goes to the aim point up to 60
        // away.
        Vec3 spot = tgt != null ? tgt.m_20182_() : JutsuHandler.aimPoint(c, 60.0);
        // The cast fails only with no target, no locked target and an aim point more than 59 from
        // the eye, which is near the 60 limit.
        if (tgt == null && c.target() == null && spot.m_82554_(c.caster().m_146892_()) > 59.0) {
            return false;
        }
        // Telegraph: particles 12 above the spot and a low-pitched sound now, with the strike 20
        // later.
        Effects.burst(c.level(), net.minecraft.core.particles.ParticleTypes.f_123755_,
                spot.m_82520_(0, 12, 0), 60, 3, 0.02);
        Effects.sound(c.level(), spot, SoundEvents.f_12090_, 1f, 0.6f);
        // spot is fixed now, so the strike lands there even if the target walks away during the
        // delay.
        Scheduler.later(c.level(), 20, level -> {
            LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
            if (bolt != null) {
                bolt.m_6027_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
                bolt.m_20874_(true);
                level.m_7967_(bolt);
            }
            // The burst deals 30 times power within 3.5 and passes null as the final argument.
            JutsuHandler.areaDamage(c, spot, 3.5f, 30f * c.power(), null);
            Effects.burst(level, ModParticles.SPARK.get(), spot.m_82520_(0, 1, 0), 80, 1.5, 0.5);
            Effects.big(level, ChakraEffectEntity.Kind.PILLAR, spot, 0x9FD8FF, 3f, 16);
            Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, spot.m_82520_(0, 0.1, 0), 0xBFE8FF, 8f, 16);
            Effects.ring(level, ModParticles.SHOCKWAVE.get(), spot.m_82520_(0, 0.2, 0), 1, 16, 0.8);
            Effects.sound(level, spot, SoundEvents.f_12090_, 2f, 1f);
        });
        return true;
    }

    // =================== Water Prison ===================

    /** Trap a target in a water bubble that drowns them. */
    static boolean waterPrison(JutsuHandler.Cast c) {
        LivingEntity target = JutsuHandler.targetOf(c, 12.0);
        if (target == null) {
            c.feedback(Lang.tr("message.narutocraft.jutsu.look_at_a_target_within_12", "Look at a target within 12 blocks"));
            return false;
        }
        // The root lasts 80, matching the 8 pulses at interval 10 below.
        JutsuHandler.root(target, 80);
        // Each pulse first checks the target with m_6084_. It then sets m_20301_ to the m_20146_
        // value minus 40, floored at 0, and deals 2 times power, so a full prison deals 16 times
        // power.
        Scheduler.repeat(c.level(), 10, 8, level -> {
            if (!target.m_6084_()) {
                return;
            }
            Effects.burst(level, ModParticles.WATER.get(), target.m_20182_().m_82520_(0, 1, 0), 20, 0.6, 0.02);
            target.m_20301_(Math.max(0, target.m_20146_() - 40));
            JutsuHandler.hit(c, target, 2f * c.power());
        });
        Effects.sound(c.level(), target.m_20182_(), SoundEvents.f_12278_, 1f, 0.7f);
        return true;
    }

    // =================== Earth Wall ===================

    /** Raise an earth wall in front of the caster. */
    static boolean earthWall(JutsuHandler.Cast c) {
        net.minecraft.core.Direction facing = c.caster().m_6350_();
        net.minecraft.core.Direction side = facing.m_122427_();
        // The wall is 5 columns wide, running along the m_122427_ direction of facing and centred
        // 3 blocks ahead of the caster.
        BlockPos center = c.caster().m_20183_().m_5484_(facing, 3);
        int made = 0;
        for (int w = -2; w <= 2; w++) {
            // drop down to the ground under this column
            BlockPos col = center.m_5484_(side, w);
            BlockPos ground = null;
            // Scans from 2 above down to 3 below for the first cell that passes m_247087_ while
            // the cell under it does not. That highest match becomes the base, so the wall follows
            // uneven ground; columns without a match are skipped.
            for (int dy = 2; dy >= -3; dy--) {
                BlockPos p = col.m_6630_(dy);
                if (c.level().m_8055_(p).m_247087_() && !c.level().m_8055_(p.m_7495_()).m_247087_()) {
                    ground = p;
                    break;
                }
            }
            if (ground == null) {
                continue;
            }
            // Up to 3 blocks per column, each lasting 400, so at most 15 blocks in total.
            for (int h = 0; h < 3; h++) {
                if (JutsuHandler.placeTemp(c.level(), ground.m_6630_(h), Blocks.f_220843_, 400)) {
                    Effects.burst(c.level(), Effects.block(net.minecraft.world.level.block.Blocks.f_220864_),
                            net.minecraft.world.phys.Vec3.m_82512_(ground.m_6630_(h)), 6, 0.4, 0.1);
                    made++;
                }
            }
        }
        // The cast fails only if no block at all could be placed.
        if (made == 0) {
            return false;
        }
        Effects.sound(c.level(), net.minecraft.world.phys.Vec3.m_82512_(center), SoundEvents.f_144209_, 1.5f, 0.6f);
        return true;
    }

    // =================== Mud River ===================

    /** Flood a lane with mud, slowing and pushing enemies in front of the caster. */
    static boolean mudRiver(JutsuHandler.Cast c) {
        Vec3 dir = JutsuHandler.forward(c);
        // enemies are caught around a spot 4 blocks ahead
        Vec3 center = c.caster().m_20182_().m_82549_(dir.m_82490_(4.0));
        // The particle lane runs from 1 to 6 ahead. The damage zone has radius 5 around the point
        // 4 ahead, so it reaches from about 1 behind the caster to 9 ahead.
        for (int i = 0; i < 6; i++) {
            Vec3 p = c.caster().m_20182_().m_82549_(dir.m_82490_(1 + i));
            Effects.burst(c.level(), Effects.block(net.minecraft.world.level.block.Blocks.f_220864_), p.m_82520_(0, 0.2, 0), 15, 0.8, 0.1);
        }
        for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), center, 5.0)) {
            JutsuHandler.hit(c, e, 6f * c.power());
            // Each enemy takes 6 times power and an effect for 120 at amplifier 4, and is pushed
            // 1.2 along the lane with 0.1 lift. The cast returns true even if no enemy was caught.
            e.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 120, 4), c.caster());
            JutsuHandler.knock(e, dir.f_82479_ * 1.2, 0.1, dir.f_82481_ * 1.2);
        }
        Effects.sound(c.level(), center, SoundEvents.f_215708_, 1.5f, 0.6f);
        return true;
    }

    // =================== Earth Spears ===================

    /** Thrust spikes up in a ring around the caster. */
    static boolean earthSpears(JutsuHandler.Cast c) {
        // 24 angles spaced π/12 (15 degrees) apart, times radii 1.5, 3.0, 4.5 and 6.0, give 96
        // puff points.
        int spikes = 24;
        for (int i = 0; i < spikes; i++) {
            double ang = i * Math.PI / 12.0;
            for (double r = 1.5; r <= 6.0; r += 1.5) {
                Effects.burst(c.level(),
                        Effects.block(net.minecraft.world.level.block.Blocks.f_50493_),
                        c.caster().m_20182_().m_82520_(Math.cos(ang) * r, 0.3, Math.sin(ang) * r), 4, 0.2, 0.2);
            }
        }
        // The damage radius 6 matches the outermost ring. Each enemy takes 18 times power, is
        // knocked straight up by 1.0 and gets a 2-high column one block to a random horizontal
        // side, lasting 60.
        for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), 6)) {
            JutsuHandler.hit(c, e, 18f * c.power());
            JutsuHandler.knock(e, 0, 1.0, 0);
            // raise a small column beside them
            spikeColumn(c, e.m_20183_().m_121945_(net.minecraft.core.Direction.Plane.HORIZONTAL
                    .m_235690_(c.caster().m_217043_())), net.minecraft.world.level.block.Blocks.f_152537_, 60);
        }
        Effects.sound(c.level(), c.caster().m_20182_(), SoundEvents.f_11993_, 1.5f, 0.5f);
        return true;
    }

    static void spikeColumn(JutsuHandler.Cast c, BlockPos at, net.minecraft.world.level.block.Block block, int life) {
        // Places the block at at and one above. The placeTemp result is ignored, so a refused cell
        // is simply skipped.
        for (int h = 0; h < 2; h++) {
            JutsuHandler.placeTemp(c.level(), at.m_6630_(h), block, life);
        }
    }

    // =================== shared mode lookup ===================

    static boolean isActive(JutsuHandler.Cast c, Mode mode) {
        // False whenever the Cast carries no ChakraData, whatever the mode.
        com.drasano.narutocraft.chakra.ChakraData cd = c.data();
        return cd != null && cd.isModeActive(mode);
    }
}
