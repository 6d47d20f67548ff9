/*
 * Holds a fixed set of situational twists that change a jutsu through four hooks. canCast can
 * refuse a cast and send feedback, scale returns a per-target damage multiplier, onLand runs after
 * a payload hits a target, and afterCast runs once with the list of hit entities. Each constant
 * overrides only the hooks it needs and inherits the rest from Twist, and each stores a counter
 * hint. LIFESTEAL needs scale to run on a target before onLand, because it records health in
 * HEALTH_BEFORE and reads it back. CHAIN and CLEAVE share the thread-local CHAINING flag so that
 * their extra payloads cannot spread again, and EXPOSE and FIRST_STRIKE write game-time deadlines
 * into entity persistent data.
 */
package com.drasano.narutocraft.jutsu.parts;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModEntities;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

/**
 * Situational twists attached to jutsu. Each one carries a hint on how to counter it.
 */
public enum Twists implements Twist {

    // ----- targeting & situation (scale) -----
    OPEN_SKY("Fight under a roof - it needs open sky.") {
        @Override
        public boolean canCast(JutsuHandler.Cast c) {
            BlockPos pos = c.caster().m_20183_();
            // Refuses the cast when the reported height in the caster's column is more than one
            // above the caster's block Y; with the caster at Y 64, a height of 66 fails and 65
            // passes.
            if (c.level().m_5452_(Heightmap.Types.MOTION_BLOCKING, pos).m_123342_() > pos.m_123342_() + 1) {
                c.feedback(Lang.tr("message.narutocraft.twist.open_sky", "This needs open sky above you"));
                return false;
            }
            return true;
        }
    },
    STORM("Wait out the storm.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // The first check wins when both hold, giving 1.5. Only the second holding gives 1.2,
            // and neither gives a neutral 1.
            return c.level().m_46470_() ? 1.5f : c.level().m_46471_() ? 1.2f : 1f;
        }
    },
    NIGHT("Weaker in daylight - fight it by day.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Unlike the storm twist, this one also penalises: 0.85 when the check fails, so the
            // jutsu loses 15% instead of staying neutral.
            return c.level().m_46462_() ? 1.35f : 0.85f;
        }
    },
    SUN("Weaker at night and underground.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Both checks must pass for 1.3. The second one is made at the block above the
            // caster's position, and failing either gives 0.85.
            return c.level().m_46461_() && c.level().m_45527_(c.caster().m_20183_().m_7494_()) ? 1.3f : 0.85f;
        }
    },
    WATER_SOURCE("Lure them away from water.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            LivingEntity me = c.caster();
            // Depends only on the caster, never on the target t.
            return me.m_20070_() ? 1.35f : 0.9f;
        }
    },
    HEAT("Fight where it's cool and wet.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            float temp = c.level().m_204166_(c.caster().m_20183_()).m_203334_().m_47554_();
            // The value read from the biome at the caster's position must be at least 1.5 and
            // m_46471_ must be false; a value of 2.0 while m_46471_ holds still yields 1.
            return temp >= 1.5f && !c.level().m_46471_() ? 1.3f : 1f;
        }
    },
    COLD("Fight where it's warm.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            float temp = c.level().m_204166_(c.caster().m_20183_()).m_203334_().m_47554_();
            // Strictly below 0.3 gives 1.35, so exactly 0.3 stays at 1.
            return temp < 0.3f ? 1.35f : 1f;
        }
    },
    HIGH_GROUND("Don't let them get above you.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // The gap is caster Y minus target Y. A caster at 70 and a target at 67 give 3, which
            // already qualifies; a caster below the target gives a negative gap and 1.
            return (c.caster().m_20186_() - t.m_20186_()) >= 3 ? 1.35f : 1f;
        }
    },
    GROUNDED("Jump just before it reaches you.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Either check alone keeps the full multiplier; returning 0 cancels the scaled effect
            // entirely.
            return t.m_20096_() || t.m_20069_() ? 1f : 0f; // airborne targets are untouchable
        }
    },
    ANTI_AIR("Stay on the ground.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Mirrors GROUNDED, boosting to 1.6 exactly when its first check fails.
            return t.m_20096_() ? 1f : 1.6f;
        }
    },
    POINT_BLANK("Keep your distance.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Distances under 3.5 get 1.4, and anything further, including exactly 3.5, drops to
            // 0.8.
            return t.m_20270_(c.caster()) < 3.5 ? 1.4f : 0.8f;
        }
    },
    LONG_RANGE("Close the distance.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Strictly greater than 12, so a target at exactly 12 stays neutral.
            return t.m_20270_(c.caster()) > 12 ? 1.35f : 1f;
        }
    },
    MOMENTUM("Make them stop moving.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Only the caster's state matters. Either m_20142_ or a second motion component below
            // -0.4 counts, so -0.5 qualifies and -0.3 does not.
            boolean charging = c.caster().m_20142_() || c.caster().m_20184_().f_82480_ < -0.4;
            return charging ? 1.4f : 1f;
        }
    },
    EXECUTE("Heal before you're at a third of your health.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // With m_21233_ at 20 the threshold is 6.6, so a target at 6 takes 1.6 and one at 7
            // takes 1.
            return t.m_21223_() < t.m_21233_() * 0.33f ? 1.6f : 1f;
        }
    },
    FANS_FLAMES("Put the fire out first (water, or step out of it).") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            return t.m_6060_() ? 1.45f : 1f;
        }
    },
    FOLLOW_UP("Break free of slows before it lands.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Either the effect or JutsuHandler.isRooted is enough.
            boolean rooted = t.m_21023_(MobEffects.f_19597_)
                    || JutsuHandler.isRooted(t);
            return rooted ? 1.4f : 1f;
        }
    },
    AMBUSH("Keep your eyes on them.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            Vec3 toCaster = c.caster().m_20182_().m_82546_(t.m_20182_()).m_82541_();
            // The dot product of the target's m_20154_ vector with the unit vector toward the
            // caster must exceed 0.5. A Mob whose m_5448_ is the caster also counts as watching
            // regardless of facing; otherwise the multiplier is 1.5.
            boolean watching = t.m_20154_().m_82526_(toCaster) > 0.5
                    || (t instanceof Mob m && m.m_5448_() == c.caster());
            return watching ? 1f : 1.5f;
        }
    },
    EYE_CONTACT("Don't meet their eyes - look away when they stare.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            Vec3 toCaster = c.caster().m_146892_().m_82546_(t.m_146892_()).m_82541_();
            // Uses m_146892_ positions and a looser 0.4 threshold than AMBUSH, and returns 0 when
            // the test fails, so averting the gaze nullifies the jutsu.
            return t.m_20154_().m_82526_(toCaster) > 0.4 ? 1f : 0f;
        }
    },
    GUARD_BREAK("Don't just block - dodge it.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Players are checked through the chakra capability, and a missing capability counts
            // as not guarding. All other entities are checked for the NPC_GUARD buff.
            boolean guarding = t instanceof Player p
                    ? ChakraCapability.get(p).map(ChakraData::isGuarding).orElse(false)
                    : JutsuHandler.hasBuff(t, Buff.NPC_GUARD);
            return guarding ? 1.6f : 1f;
        }
    },
    PIERCE("Armour won't help - dodge it.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // Adds a separate hit of m_21230_ × 0.4 × power. For example 10 × 0.4 × 1.5 gives 6. A
            // zero value or a target failing m_6084_ skips it, and f_19802_ is zeroed first, as
            // CHAIN and ECHO do before their follow-up hits.
            float bonus = t.m_21230_() * 0.4f * c.power();
            if (bonus > 0 && t.m_6084_()) {
                t.f_19802_ = 0;
                t.m_6469_(JutsuHandler.chakraStrike(c.caster()), bonus);
            }
        }
    },

    // ----- on your casts (regular effects) -----
    DISPEL("Buff yourself after it lands, not before.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // Iterates a copy because removing effects from the live collection while looping over
            // it would change it mid-loop.
            for (MobEffectInstance inst : List.copyOf(t.m_21220_())) {
                if (inst.m_19544_().m_19483_() == MobEffectCategory.BENEFICIAL) {
                    t.m_21195_(inst.m_19544_());
                }
            }
        }
    },
    SHATTER("Don't rely on a shield against it.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // Removes two specific effects and sets m_7911_ to zero, regardless of what else the
            // target has.
            t.m_21195_(MobEffects.f_19617_);
            t.m_21195_(MobEffects.f_19606_);
            t.m_7911_(0f);
        }
    },
    SILENCE("Cast before it reaches you.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            JutsuHandler.buff(t, Buff.SEALED, 40);
        }
    },
    EXPOSE("Back off for five seconds after it lands.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // The deadline is the current game time plus 100 and is read back by exposed(); the
            // red burst 2.2 above the target marks it visibly.
            t.getPersistentData().m_128356_(EXPOSED_KEY, t.m_9236_().m_46467_() + 100);
            Effects.burst(c.level(), Effects.dust(0xFF4040, 1f),
                    t.m_20182_().m_82520_(0, 2.2, 0), 8, 0.3, 0.02);
        }
    },
    FEAR("Stand your ground - it passes in three seconds.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // Mobs drop their target and path to a point 8 blocks straight away from the caster at
            // speed 1.3; for example, a caster at x 0 and a mob at x 2 send it toward x 10.
            // Non-mobs get two effects for 60 instead.
            if (t instanceof Mob mob) {
                mob.m_6710_(null);
                Vec3 away = mob.m_20182_().m_82549_(
                        mob.m_20182_().m_82546_(c.caster().m_20182_()).m_82541_().m_82490_(8));
                mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.3);
            } else {
                t.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 1), c.caster());
                t.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 60, 3), c.caster());
            }
        }
    },
    TAUNT("") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // Carries an empty counter hint and affects only Mob targets, which it forces onto the
            // caster.
            if (t instanceof Mob mob) mob.m_6710_(c.caster());
        }
    },
    LIFESTEAL("Burst them down before they heal back.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Records the sum of m_21223_ and m_6103_ before the payload lands, keyed by target,
            // and never changes the multiplier.
            HEALTH_BEFORE.put(t, t.m_21223_() + t.m_6103_());
            return 1f;
        }

        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // Removing the entry means each record is used once, and a target whose scale was
            // never called yields null and no heal. From 20 down to 14 the loss is 6, which heals
            // the caster 2; a gain clamps to 0.
            Float before = HEALTH_BEFORE.remove(t);
            if (before != null) {
                float lost = Math.max(0, before - t.m_21223_() - t.m_6103_());
                c.caster().m_5634_(lost / 3f);
            }
        }
    },
    CHAIN("Don't bunch up.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // Skips when CHAIN or CLEAVE is already applying a payload on this thread, so a hop
            // never spawns further hops.
            if (CHAINING.get()) return;
            LivingEntity next = null;
            // Picks the entity nearest the first target by squared distance within radius 6,
            // excluding the target itself; with none found nothing happens.
            for (LivingEntity e : Delivery.around(c, t.m_20182_(), 6)) {
                if (e != t && (next == null || e.m_20280_(t) < next.m_20280_(t))) next = e;
            }
            if (next == null) return;
            Effects.line(c.level(), Effects.dust(0xBFE8FF, 0.9f), t.m_20182_().m_82520_(0, 1, 0),
                    next.m_20182_().m_82520_(0, 1, 0), 0.3, 1, 0.05);
            // The flag is set before applying the half-strength payload from the first target's
            // position and cleared in finally, so an exception cannot leave chaining disabled for
            // this thread.
            CHAINING.set(true);
            try {
                next.f_19802_ = 0;
                payload.apply(c, next, t.m_20182_(), 0.5f);
            } finally {
                CHAINING.set(false);
            }
        }
    },
    ECHO("Move right after the first hit.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            // Snapshots the position now so the delayed check can tell whether the target moved.
            Vec3 where = t.m_20182_();
            Scheduler.later(c.level(), 20, level -> {
                // After the 20 delay the echo lands only if the target passes m_6084_ and has
                // moved at most 2.5 from the snapshot; it reuses the original impact point at half
                // strength.
                if (!t.m_6084_() || t.m_20182_().m_82554_(where) > 2.5) return;
                t.f_19802_ = 0;
                payload.apply(c, t, at, 0.5f);
            });
        }
    },
    DELAYED_BURST("Get away from your friends when you're marked.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            Effects.burst(c.level(), Effects.dust(0xFFB040, 1f),
                    t.m_20182_().m_82520_(0, 1, 0), 10, 0.3, 0.02);
            // The area hit uses the target's position when the delay ends, not when marked, with
            // radius 3 and damage 6 × power, so power 1.5 gives 9. A target failing m_6084_
            // cancels it.
            Scheduler.later(c.level(), 40, level -> {
                if (!t.m_6084_()) return;
                Vec3 burstAt = t.m_20182_().m_82520_(0, 1, 0);
                JutsuHandler.areaDamage(c, burstAt, 3, 6 * c.power(), null);
                Effects.burst(level, ParticleTypes.f_123813_, burstAt, 2, 0.5, 0);
                Effects.sound(level, burstAt, SoundEvents.f_11913_, 0.8f, 1.4f);
            });
        }
    },
    CLEAVE("Don't stand behind your friends.") {
        @Override
        public void onLand(JutsuHandler.Cast c, LivingEntity t, Vec3 at, Payload payload) {
            if (CHAINING.get()) return;
            // Flattens the caster-to-target direction by zeroing Y; when caster and target share a
            // column the squared length falls below 1.0E-4 and nothing happens.
            Vec3 dir = t.m_20182_().m_82546_(c.caster().m_20182_()).m_82542_(1, 0, 1);
            if (dir.m_82556_() < 1.0E-4) return;
            // Looks 2 blocks past the target along that direction and hits every other entity
            // within radius 2 at 0.6 strength, under the same CHAINING guard as CHAIN.
            Vec3 behind = t.m_20182_().m_82549_(dir.m_82541_().m_82490_(2));
            CHAINING.set(true);
            try {
                for (LivingEntity e : Delivery.around(c, behind, 2)) {
                    if (e != t) payload.apply(c, e, t.m_20182_(), 0.6f);
                }
            } finally {
                CHAINING.set(false);
            }
        }
    },

    // ----- on your own stance / use of the jutsu -----
    RECOIL("It hurts them too - outlast them.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // Null data counts as not sage, so the caster still pays 8% of m_21233_; 20 gives 1.6.
            boolean sage = c.data() != null && c.data().isModeActive(Mode.SAGE);
            if (!sage) c.caster().m_6469_(c.level().m_269111_().m_269425_(), c.caster().m_21233_() * 0.08f);
        }
    },
    CHANNEL("Hit them while they're rooted to the spot.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            JutsuHandler.root(c.caster(), 30);
        }
    },
    HIT_AND_RUN("Ranged attacks catch them as they run.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            JutsuHandler.selfEffect(c.caster(), new MobEffectInstance(MobEffects.f_19596_, 60, 1));
        }
    },
    GUARD_UP("Wait for the shield to fade.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            JutsuHandler.selfEffect(c.caster(), new MobEffectInstance(MobEffects.f_19617_, 100, 1));
        }
    },
    BLOOD_PRICE("It costs them health - make them use it often.") {
        @Override
        public boolean canCast(JutsuHandler.Cast c) {
            // The caster must be strictly above 15% of m_21233_. At 20 that means above 3, and
            // afterCast then costs 10%, so a caster at 3.5 pays 2 and ends at 1.5.
            if (c.caster().m_21223_() > c.caster().m_21233_() * 0.15f) return true;
            c.feedback(Lang.tr("message.narutocraft.twist.blood_price", "You're too hurt to pay for this technique"));
            return false;
        }

        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            c.caster().m_6469_(c.level().m_269111_().m_269425_(), c.caster().m_21233_() * 0.1f);
        }
    },
    EYE_STRAIN("They're half blind right after - strike then.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // The two false flags make the effect non-ambient and hide its particles.
            JutsuHandler.selfEffect(c.caster(), new MobEffectInstance(MobEffects.f_216964_, 80, 0, false, false));
        }
    },
    HUNGER("") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // Only players are affected, through m_36399_ with 12.
            if (c.caster() instanceof Player p) p.m_36399_(12f);
        }
    },

    // ----- tells -----
    MEND("Finish them before they recover.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // Heals 15% of m_21233_, so 20 gives 3.
            c.caster().m_5634_(c.caster().m_21233_() * 0.15f);
        }
    },
    
    DECOY("Ignore the decoy - find the real one.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // A null from m_20615_ abandons the decoy silently.
            var clone = ModEntities.SHADOW_CLONE.get().m_20615_(c.level());
            if (clone == null) return;
            LivingEntity me = c.caster();
            // Place the clone a step to one side so the two are easy to tell apart.
            Vec3 side = me.m_20154_().m_82542_(1, 0, 1).m_82524_((float) (Math.PI / 2));
            // Looking straight up or down leaves a near-zero flattened vector, so +X is used;
            // otherwise it is normalised so the offset is exactly 1.2 blocks.
            if (side.m_82556_() < 1.0E-4) side = new Vec3(1, 0, 0); else side = side.m_82541_();
            clone.m_7678_(me.m_20185_() + side.f_82479_ * 1.2, me.m_20186_(), me.m_20189_() + side.f_82481_ * 1.2, me.m_146908_(), 0);
            // The look string is "player:" plus the UUID for players, the profile id for a
            // ShinobiEntity, and a fixed fallback for anything else.
            String look = me instanceof Player p ? "player:" + p.m_20148_()
                    : me instanceof ShinobiEntity s ? s.profile().id : "rogue_ninja";
            clone.setup(me, look, 100, 0.0);
            c.level().m_7967_(clone);
        }
    },
    SMOKE_SCREEN("Back out of the smoke.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // Only enemies within 5 of the caster get the 60-duration effect, and mobs lose their
            // target only when that target was the caster.
            for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), 5)) {
                e.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 60, 0), c.caster());
                if (e instanceof Mob m && m.m_5448_() == c.caster()) m.m_6710_(null);
            }
            Effects.burst(c.level(), Effects.soft(ParticleTypes.f_123755_),
                    c.caster().m_20182_().m_82520_(0, 1, 0), 40, 1.5, 0.02);
        }
    },
    RETREAT("Chase them - they always jump back.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // Reverses the caster's horizontal facing, skips near-vertical looks, and knocks back
            // with 1.4 horizontal and 0.45 upward.
            Vec3 back = c.caster().m_20154_().m_82542_(-1, 0, -1);
            if (back.m_82556_() < 1.0E-4) return;
            back = back.m_82541_().m_82490_(1.4);
            JutsuHandler.knock(c.caster(), back.f_82479_, 0.45, back.f_82481_);
        }
    },
    FIRST_STRIKE("Expect the opening blow to hurt - guard it.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // Stores a deadline of game time plus 100 on the caster, mirroring EXPOSE but marking
            // the caster rather than the target.
            c.caster().getPersistentData().m_128356_(FIRST_STRIKE_KEY, c.level().m_46467_() + 100);
        }
    },
    PURGE("Their slows and poisons won't stick for long.") {
        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // Same copy-then-remove loop as DISPEL, but it strips HARMFUL effects from the caster.
            for (MobEffectInstance inst : List.copyOf(c.caster().m_21220_())) {
                if (inst.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                    c.caster().m_21195_(inst.m_19544_());
                }
            }
        }
    },

    // ----- requirements -----
    NEEDS_WATER("Keep them away from water.") {
        @Override
        public boolean canCast(JutsuHandler.Cast c) {
            // Non-players and casters passing m_20070_ succeed at once. Otherwise the box four
            // blocks out horizontally, two below and one above is scanned, and the first water
            // fluid found allows the cast.
            if (c.caster().m_20070_() || !(c.caster() instanceof Player)) return true;
            BlockPos center = c.caster().m_20183_();
            for (BlockPos p : BlockPos.m_121940_(center.m_7918_(-4, -2, -4), center.m_7918_(4, 1, 4))) {
                if (c.level().m_6425_(p).m_205070_(FluidTags.f_13131_)) return true;
            }
            c.feedback(Lang.tr("message.narutocraft.twist.needs_water", "This needs water nearby (or rain)"));
            return false;
        }
    },
    NEEDS_EARTH("Fight them on wood or in the air.") {
        @Override
        public boolean canCast(JutsuHandler.Cast c) {
            if (!(c.caster() instanceof Player)) return true;
            // Checks the block directly below the caster's block against three tags and one
            // specific block; non-players always pass.
            var under = c.level().m_8055_(c.caster().m_20183_().m_7495_());
            if (under.m_204336_(BlockTags.f_13061_) || under.m_204336_(BlockTags.f_144274_)
                    || under.m_204336_(BlockTags.f_13029_) || under.m_60713_(Blocks.f_49994_)) return true;
            c.feedback(Lang.tr("message.narutocraft.twist.needs_earth", "This needs earth or stone under your feet"));
            return false;
        }
    },
    NEEDS_DARK("Bring light - torches stop it.") {
        @Override
        public boolean canCast(JutsuHandler.Cast c) {
            if (!(c.caster() instanceof Player)) return true;
            // A value of 9 or less passes and 10 fails; only players are restricted.
            if (c.level().m_46803_(c.caster().m_20183_()) <= 9) return true;
            c.feedback(Lang.tr("message.narutocraft.twist.needs_dark", "This only works in darkness or shadow"));
            return false;
        }
    },

    // ----- ally / mode rewards -----
    TEAMWORK("Pick them off when they're alone.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Searches the target's box inflated by 6, returning 1.3 on the first ally of the
            // caster other than the caster and the target.
            for (LivingEntity e : c.level().m_45976_(LivingEntity.class, t.m_20191_().m_82400_(6))) {
                if (e != c.caster() && e != t && JutsuHandler.isAlly(c.caster(), e)) return 1.3f;
            }
            return 1f;
        }
    },
    CLONE_ASSIST("Take out the clones first.") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Counts only clones whose owner id equals the caster's m_20148_ within the caster's
            // box inflated by 8; one clone is enough for 1.5.
            List<ShadowCloneEntity> clones = c.level().m_6443_(
                    ShadowCloneEntity.class,
                    c.caster().m_20191_().m_82400_(8),
                    e -> c.caster().m_20148_().equals(e.getOwnerId()));
            return clones.isEmpty() ? 1f : 1.5f;
        }
    },
    SAGE_POWER("") {
        @Override
        public float scale(JutsuHandler.Cast c, LivingEntity t) {
            // Null data gives the neutral 1.
            return c.data() != null && c.data().isModeActive(Mode.SAGE) ? 1.4f : 1f;
        }
    },

    REPORT_SENSED("") {
        @Override
        public String id() {
            // Replaces the lowercased constant name with a fixed underscore-prefixed id.
            return "_report_sensed";
        }

        @Override
        public void afterCast(JutsuHandler.Cast c, List<LivingEntity> hit) {
            // Reports the size of the hit list, and only when the caster is a player.
            if (c.isPlayer()) c.feedback(Component.m_237113_(hit.size() + " sensed nearby"));
        }
    };

    /**
     * Persistent-data keys holding game-time deadlines; the exposed mark is written by EXPOSE and
     * checked by exposed().
     */
    public static final String EXPOSED_KEY = "narutocraft_exposed_until";
    public static final String FIRST_STRIKE_KEY = "narutocraft_first_strike_until";

    /**
     * Weak keys let an entry drop once its target is no longer referenced elsewhere, so a missing
     * onLand does not pin the entity in memory.
     */
    private static final Map<LivingEntity, Float> HEALTH_BEFORE = new WeakHashMap<>();
    /**
     * Per-thread and false by default; only CHAIN and CLEAVE set it, always resetting it in
     * finally.
     */
    private static final ThreadLocal<Boolean> CHAINING = ThreadLocal.withInitial(() -> false);

    private final String counter;

    Twists(String counter) {
        this.counter = counter;
    }

    @Override
    public String id() {
        // Locale.ROOT keeps the lowercase id independent of the server's default locale.
        return name().toLowerCase(Locale.ROOT);
    }

    @Override
    public String counter() {
        return counter;
    }

    /** True while the entity's exposed mark has not yet expired. */
    public static boolean exposed(LivingEntity e) {
        // The comparison is strict, so the mark has already expired on the exact deadline tick.
        return e.getPersistentData().m_128454_(EXPOSED_KEY) > e.m_9236_().m_46467_();
    }

    public static Twists byId(String id) {
        // Uppercases with Locale.ROOT and resolves through valueOf, which throws
        // IllegalArgumentException for an unknown name.
        return valueOf(id.toUpperCase(Locale.ROOT));
    }
}
