/*
 * Defines the sealed set of delivery shapes a jutsu uses to reach its victims. Each record's
 * deliver finds targets by its own geometry (a look target, a sphere, a cone, a swept line or a
 * scheduled pulse) and passes each victim to Hits.land with a source point, then plays particles
 * and sounds. Instant shapes finish inside the call. Lasting shapes hand closures to
 * Scheduler.repeat or Scheduler.later that capture the cast and the Hits resolver, and they keep
 * one-element arrays, sets or maps as state shared between ticks. deliver returns false when a
 * shape cannot start, or whatever a Custom body returns, and true once hits have been landed or
 * scheduled.
 */
package com.drasano.narutocraft.jutsu.parts;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuEffect;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * How a jutsu <em>reaches</em> its targets.
 *
 * <p>Every delivery reduces to one operation: {@link #deliver} finds where the effects should
 * happen (a line, a cone, a point ahead, the whole area) and lets the {@link Hits} resolver decide
 * how to apply them.
 */
public sealed interface Delivery
        permits Delivery.Touch, Delivery.TargetLock, Delivery.Blink, Delivery.Ring, Delivery.Cone,
                Delivery.Zone, Delivery.Trap, Delivery.Dash, Delivery.Lunge, Delivery.GroundCrawl,
                Delivery.Projectile, Delivery.Volley, Delivery.Beam, Delivery.Self, Delivery.Custom,
                Delivery.Shot, Delivery.Wave, Delivery.Vortex, Delivery.Rain, Delivery.Erupt,
                Delivery.Fissure, Delivery.Prison, Delivery.Breath, Delivery.Arc, Delivery.Wall {

    /** Who a delivery may hit. */
    enum Targets { ENEMIES, ALLIES, EVERYONE }

    /**
     * Runs the shape once for a cast. It returns false when it could not start (no target, no
     * projectile), and true once effects are placed or scheduled, even if nothing is later struck.
     */
    boolean deliver(JutsuHandler.Cast cast, Hits hits);

    /** Machine name of this delivery shape. */
    String kind();

    /** Tell the caster that their target isn't there, with the standard message. */
    static boolean need(JutsuHandler.Cast cast, @Nullable LivingEntity target, double range) {
        // The range is cast to int for the message, so 7.9 reads as 7. The return value lets
        // callers write "if (!need(...)) return false" and send the message in the same step.
        if (target == null) cast.feedback(Lang.tr("message.narutocraft.jutsu.look_at_target", "Look at a target within %s blocks", (int) range));
        return target != null;
    }

    // ------------------------------------------------------------ delivery shapes

    /** Strikes whatever the caster is looking at, within hand reach. */
    record Touch(double reach, Fx onHit, Fx onMiss, @Nullable net.minecraft.network.chat.Component missMessage) implements Delivery {
        /**
         * The short form plays nothing on a miss and has a null message, so a miss falls back to
         * the standard look-at-target text.
         */
        public Touch(double reach, Fx onHit) { this(reach, onHit, Fx.NONE, null); }

        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity victim = JutsuHandler.targetOf(c, reach);
            if (victim == null) {
                // No target: play the miss effect in front of the caster and tell them why.
                onMiss.play(c, c.caster().m_146892_().m_82549_(c.caster().m_20154_().m_82490_(1.2)));
                // A custom miss message replaces the standard one. need is called with a null
                // target only to send that text, and its result is ignored.
                if (missMessage != null) {
                    c.feedback(missMessage);
                } else {
                    need(c, null, reach);
                }
                return false;
            }
            // The hit's source point is the caster's own position, read before anything moves.
            hits.land(victim, c.caster().m_20182_());
            onHit.play(c, victim.m_20182_());
            return true;
        }
        public String kind() { return "touch"; }
        @Nullable
        public net.minecraft.network.chat.Component missMessage() { return missMessage; }
    }

    /** Hits the target the caster is looking at, within reach. */
    record TargetLock(double reach, Fx onHit) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity victim = JutsuHandler.targetOf(c, reach);
            // Unlike Touch, a miss plays no effect and only the standard message is sent.
            if (!need(c, victim, reach)) return false;
            hits.land(victim, c.caster().m_20182_());
            onHit.play(c, victim.m_20182_());
            return true;
        }
        public String kind() { return "target_lock"; }
    }

    /** Appears behind the target and strikes. */
    record Blink(double reach, int color, SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity victim = JutsuHandler.targetOf(c, reach);
            if (!need(c, victim, reach)) return false;
            Vec3 from = c.caster().m_20182_();
            // About 1.4 blocks behind them, not inside them.
            Vec3 behind = victim.m_20182_().m_82546_(victim.m_20154_().m_82542_(1.4, 0.0, 1.4));
            // findFreeSpot may return null. Then the caster stays put, the hit still lands, and
            // the streak below starts and ends at the same spot.
            Vec3 spot = JutsuHandler.findFreeSpot(c.level(), c.caster(), behind);
            if (spot != null) c.caster().m_6021_(spot.f_82479_, spot.f_82480_, spot.f_82481_);
            // The source point is read after the move, so the hit comes from the spot behind the
            // victim when the blink succeeded.
            hits.land(victim, c.caster().m_20182_());

            // The flicker: a streak from departure to arrival, a bloom on the victim.
            Effects.line(c.level(), Effects.dust(color, 1.2F), from.m_82520_(0, 1, 0), c.caster().m_20182_().m_82520_(0, 1, 0), 0.60, 1, 0.02);
            Effects.burst(c.level(), Effects.dust(color, 1.5F), victim.m_20182_().m_82520_(0, 1, 0), 20, 0.4, 0.05);
            Effects.sound(c.level(), victim.m_20182_(), sound, 1.2F, 1.2F);
            return true;
        }
        public String kind() { return "blink"; }
    }

    /** Circle centred on the caster, or {@code ahead} blocks in front — a slam, a bloom, a shockwave. */
    record Ring(double radius, double ahead, Targets targets, Fx onCenter) implements Delivery {
        /**
         * The short form centres on the caster and hits enemies only.
         */
        public Ring(double radius, Fx onCenter) { this(radius, 0.0, Targets.ENEMIES, onCenter); }

        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            // An ahead of exactly zero centres on the caster. Otherwise the centre is shifted
            // along forward(c) scaled by ahead and fixed for this cast.
            Vec3 center = ahead == 0 ? c.caster().m_20182_()
                    : c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(ahead));
            // Every reached entity gets the ring centre as the source point.
            for (LivingEntity victim : reached(c, center)) hits.land(victim, center);
            onCenter.play(c, center);
            return true;
        }

        /**
         * ENEMIES uses enemiesAround. The other modes scan the box around the centre and then drop
         * entities beyond the true radius, so the box's corners are cut away.
         */
        private List<LivingEntity> reached(JutsuHandler.Cast c, Vec3 center) {
            if (targets == Targets.ENEMIES) return JutsuHandler.enemiesAround(c.level(), c.caster(), center, radius);
            java.util.List<LivingEntity> out = new java.util.ArrayList<>();
            for (LivingEntity e : c.level().m_45976_(LivingEntity.class, new AABB(center, center).m_82400_(radius))) {
                if (e.m_20182_().m_82554_(center) > radius) continue;
                // The caster counts as a friend, so ALLIES and EVERYONE include the caster when
                // they stand inside the radius.
                boolean friend = e == c.caster() || JutsuHandler.isAlly(c.caster(), e);
                if (targets == Targets.EVERYONE || friend) out.add(e);
            }
            return out;
        }
        /**
         * The same record reports two kinds, so anything keyed on kind() sees a centred ring and a
         * forward slam as different shapes.
         */
        public String kind() { return ahead == 0 ? "ring" : "slam"; }
    }

    /** Everything inside an arc ahead of the caster. */
    record Cone(double range, double halfAngle, Fx onCast) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            Vec3 at = c.caster().m_20182_();
            Vec3 dir = JutsuHandler.forward(c);
            // halfAngle is in degrees. A victim passes when the dot product of its unit direction
            // with dir is at least this cosine. For example, halfAngle 45 gives about 0.707, so a
            // victim one block ahead and one to the side sits exactly on the edge.
            double cos = Math.cos(Math.toRadians(halfAngle));
            for (LivingEntity victim : JutsuHandler.enemiesAround(c.level(), c.caster(), at, range)) {
                Vec3 to = victim.m_20182_().m_82546_(at).m_82542_(1, 0, 1);
                // A victim almost on the caster's column has no usable horizontal direction. It is
                // hit whatever the angle, and the near-zero vector is never normalised.
                if (to.m_82556_() < 1.0e-4 || to.m_82541_().m_82526_(dir) >= cos) hits.land(victim, at);
            }
            onCast.play(c, at);
            return true;
        }
        public String kind() { return "cone"; }
    }

    // ------------------------------------------------------------ things that last

    /** A pool that sits somewhere and hurts whoever stands in it, every pulse. */
    record Zone(double radius, double reach, int ticks, int every, Fx onPulse) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            // A reach of zero or less puts the pool on the caster. Otherwise it goes to the aim
            // point. Either point is fixed at cast time and does not follow the caster afterwards.
            Vec3 at = reach <= 0 ? c.caster().m_20182_() : JutsuHandler.aimPoint(c, reach);
            // Pulses every `every` ticks, ticks / every times and at least once. For example,
            // ticks 100 and every 20 give 5 pulses, while 50 and 20 give 2 because the division
            // truncates. every must be positive because it divides ticks.
            Scheduler.repeat(c.level(), every, Math.max(1, ticks / every), level -> {
                for (LivingEntity victim : JutsuHandler.enemiesAround(level, c.caster(), at, radius)) {
                    hits.land(victim, at);
                }
                onPulse.play(c, at);
            });
            // The pulse effect also plays once at cast time, so the pool shows before the first
            // scheduled pulse.
            onPulse.play(c, at);
            return true;
        }
        public String kind() { return "zone"; }
    }

    /** Set on the ground, waits for someone to stand in it. */
    record Trap(double radius, double reach, int ticks, Fx mark, Fx sprung) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            Vec3 at = JutsuHandler.aimPoint(c, reach);
            // A one-element array lets the lambda flip a flag that every later scheduled run
            // reads.
            boolean[] done = {false};
            // Checks every 5 ticks, ticks / 5 times with at least one. For example, ticks 200 give
            // 40 checks. If none finds an enemy, the trap lapses without a hit.
            Scheduler.repeat(c.level(), 5, Math.max(1, ticks / 5), level -> {
                if (done[0]) return;
                mark.play(c, at);
                for (LivingEntity victim : JutsuHandler.enemiesAround(level, c.caster(), at, radius)) {
                    // Only the first enemy found is hit. The return ends this check, and the flag
                    // makes every later check return at once.
                    done[0] = true;
                    hits.land(victim, at);
                    sprung.play(c, at);
                    return;
                }
            });
            // The mark plays once at cast time, before the first scheduled check.
            mark.play(c, at);
            return true;
        }
        public String kind() { return "trap"; }
    }

    // ------------------------------------------------------------ ways of moving

    /** A fast dash that strikes every enemy along the way, stopping at walls. */
    record Dash(double distance, ParticleOptions trail, boolean spin, SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity caster = c.caster();
            Vec3 dir = JutsuHandler.forward(c);
            Vec3 start = caster.m_20182_();
            Vec3 end = start;
            // A list of bodies already struck, checked at every sample so overlapping search
            // spheres do not hit anyone twice.
            List<LivingEntity> struck = new java.util.ArrayList<>();

            // Samples every half block up to distance. The loop breaks at the first sample where
            // the level check on the caster's box moved to that point fails, so end keeps the last
            // sample that passed. For example, distance 6 with the check first failing at 4.5 ends
            // at 4.0.
            for (double d = 0.5; d <= distance; d += 0.5) {
                Vec3 p = start.m_82549_(dir.m_82490_(d));
                if (!c.level().m_45756_(caster, caster.m_6972_(caster.m_20089_()).m_20393_(p))) break;
                end = p;
                // Each body is struck only once.
                for (LivingEntity victim : JutsuHandler.enemiesAround(c.level(), caster, p.m_82520_(0, 0.9, 0), 1.6)) {
                    if (struck.contains(victim)) continue;
                    struck.add(victim);
                    // The source point is one step behind the victim along the dash, so the hit
                    // comes from the direction of travel.
                    hits.land(victim, victim.m_20182_().m_82546_(dir));
                    Effects.burst(c.level(), ModParticles.IMPACT.get(), victim.m_20182_().m_82520_(0, 1, 0), 1, 0.2, 0);
                }
            }

            // spin raises the particle-count argument of the trail from 2 to 4.
            Effects.line(c.level(), trail, start.m_82520_(0, 0.8, 0), end.m_82520_(0, 0.8, 0), 0.40, spin ? 4 : 2, 0.40);
            // The caster moves once, after every sample is checked. Victims along the way are
            // struck before the caster arrives at the end point.
            JutsuHandler.teleport(caster, end);
            Effects.sound(c.level(), end, sound, 1.2F, 1.0F);
            return true;
        }
        public String kind() { return "dash"; }
    }

    // ------------------------------------------------------------ touch, with travel

    /** A close-range strike that dashes to meet the target instead of waiting for them to be near. */
    record Lunge(double maxDistance) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity caster = c.caster();
            Vec3 start = caster.m_20182_();
            Vec3 dir = JutsuHandler.forward(c);
            // The lunge may not carry you through a wall to reach someone on the other side.
            double max = maxDistance;
            // Two rays, one near the feet and one just below the head, each cut max to 0.6 blocks
            // short of any block they hit. For example, max 8 with a wall 5 blocks ahead leaves
            // 4.4.
            for (double h : new double[] {0.5, caster.m_20206_() - 0.2}) {
                Vec3 from = start.m_82520_(0, h, 0);
                var hit = c.level().m_45547_(new net.minecraft.world.level.ClipContext(from,
                        from.m_82549_(dir.m_82490_(max)), net.minecraft.world.level.ClipContext.Block.COLLIDER,
                        net.minecraft.world.level.ClipContext.Fluid.NONE, caster));
                if (hit.m_6662_() != net.minecraft.world.phys.HitResult.Type.MISS) {
                    max = Math.min(max, hit.m_82450_().m_82554_(from) - 0.6);
                }
            }
            // Clamped so a wall closer than 0.6 blocks leaves a lunge of zero rather than a
            // backwards one.
            max = Math.max(0.0, max);
            // Find who is actually in the swept volume — not whoever happens to be ahead.
            Vec3 mid = start.m_82520_(0, caster.m_20206_() * 0.5, 0);
            // Searches along a mid-height ray one block past max, inside the caster's box swept
            // that far and grown by one. The predicate keeps living entities that pass two state
            // checks and are not allies, and the last argument is the squared search distance.
            var entityHit = net.minecraft.world.entity.projectile.ProjectileUtil.m_37287_(caster,
                    mid, mid.m_82549_(dir.m_82490_(max + 1)),
                    caster.m_20191_().m_82369_(dir.m_82490_(max + 1)).m_82400_(1.0),
                    e -> e instanceof LivingEntity l && e.m_6087_() && !e.m_5833_()
                            && !JutsuHandler.isAlly(caster, l), (max + 1) * (max + 1));

            Vec3 end;
            if (entityHit != null && entityHit.m_82443_() instanceof LivingEntity victim) {
                // The caster stops 1.2 blocks short of the victim's horizontal distance. For
                // example, a victim 5 blocks out gives an end 3.8 blocks along dir. The clamp
                // keeps an adjacent victim from pulling the caster backwards.
                double reach = Math.max(0.0, victim.m_20182_().m_82546_(start).m_82542_(1, 0, 1).m_82553_() - 1.2);
                end = start.m_82549_(dir.m_82490_(reach));
                Vec3 at = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0);
                hits.land(victim, victim.m_20182_().m_82546_(dir));
                Effects.burst(c.level(), ModParticles.SPARK.get(), at, 30, 0.6, 0.30);
                Effects.big(c.level(), com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.BURST, at, 0x9FD8FF, 2.6F, 8);
                Effects.burst(c.level(), ModParticles.IMPACT.get(), at, 2, 0.2, 0);
            } else {
                // With no victim found, the lunge covers the full wall-limited distance.
                end = start.m_82549_(dir.m_82490_(max));
            }

            // Keep the caster's own bounding box out of blocks along the way to the end point.
            end = JutsuHandler.lastFreeAlong(c.level(), caster, start, end);
            Effects.line(c.level(), ModParticles.SPARK.get(), start.m_82520_(0, 1, 0), end.m_82520_(0, 1, 0), 0.5, 2, 0.25);
            JutsuHandler.teleport(caster, end);
            Effects.sound(c.level(), end, SoundEvents.f_12089_, 1.0F, 1.8F);
            return true;
        }
        public String kind() { return "lunge"; }
    }

    // ------------------------------------------------------------ projectiles that keep going

    /** Runs along the ground ahead until it hits someone on the ground or reaches its range. */
    record GroundCrawl(double range, double speed, Fx trail) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            Vec3 start = c.caster().m_20182_();
            Vec3 dir = JutsuHandler.forward(c);
            double[] travelled = {0.0};
            boolean[] done = {false};
            // For example, range 10 and speed 3 give 4 ticks, with the head at 3, 6, 9 and finally
            // 10, because travelled is capped at range. speed must be positive.
            int steps = (int) Math.ceil(range / speed);
            Scheduler.repeat(c.level(), 1, steps, level -> {
                // Once a victim is hit or the caster has died, the remaining scheduled ticks do
                // nothing.
                if (done[0] || !c.caster().m_6084_()) return;
                travelled[0] = Math.min(range, travelled[0] + speed);
                Vec3 head = start.m_82549_(dir.m_82490_(travelled[0]));
                trail.play(c, head);
                for (LivingEntity victim : JutsuHandler.enemiesAround(level, c.caster(), head, 1.2)) {
                    // It runs along the ground — things up in the air pass over it.
                    if (victim.m_20096_() || victim.m_20186_() <= head.f_82480_ + 0.6) {
                        done[0] = true;
                        // The source point is the crawl's origin, not the head where it struck.
                        hits.land(victim, start);
                        return;
                    }
                }
            });
            return true;
        }
        public String kind() { return "ground_crawl"; }
    }

    /**
     * A single projectile fired along the aim. The hit is left to the projectile's callback rather
     * than resolved here.
     */
    record Projectile(JutsuProjectile.Kind shape, float speed, @Nullable SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            var p = JutsuHandler.shoot(c, shape, speed, 0, sound);
            // With no projectile spawned the cast fails, and nothing is hooked.
            if (p == null) return false;
            // Each living entity the projectile strikes is passed on with the point the projectile
            // reports.
            p.onHitLiving((victim, at) -> hits.land(victim, at));
            return true;
        }
        public String kind() { return "projectile"; }
    }

    /**
     * Several projectiles in quick succession — throwing a volley of shuriken.
     *
     * <p>{@code markDelay} captures the target the caster was looking at when pressed; after that
     * many ticks it takes the hit, if still alive and within 24 blocks. Negative disables it —
     * every projectile then flies where its caster looked and lands the hit on whatever it strikes.
     */
    record Volley(JutsuProjectile.Kind shape, int count, int interval, float speed, float spread, SoundEvent sound,
                  int markDelay) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            // A target is captured at cast time, within 24 blocks, only when marking is enabled.
            LivingEntity victim = markDelay >= 0 ? JutsuHandler.targetOf(c, 24.0) : null;
            // The first projectile flies straight with no spread and plays the sound immediately.
            var first = JutsuHandler.shoot(c, shape, speed, 0, sound);
            // With no mark, each projectile lands the hit on whatever it strikes.
            if (markDelay < 0) first.onHitLiving((struck, at) -> hits.land(struck, at));
            // count - 1 follow-ups, one every interval ticks, each turned by (random - 0.5) *
            // spread, an offset centred on zero.
            Scheduler.repeat(c.level(), interval, count - 1, level -> {
                // Follow-ups stop once the caster has died. Any shots already fired stay in
                // flight.
                if (!c.caster().m_6084_()) return;
                var p = JutsuHandler.shoot(c, shape, speed, (c.caster().m_217043_().m_188501_() - 0.5F) * spread, sound);
                if (markDelay < 0) p.onHitLiving((struck, at) -> hits.land(struck, at));
            });
            if (victim != null) {
                // The marked victim takes the hit after the delay, if still alive and close enough.
                Scheduler.later(c.level(), markDelay, level -> {
                    if (!victim.m_6084_() || victim.m_20270_(c.caster()) >= 24) return;
                    // The marked hit lands whether or not any projectile actually struck the
                    // victim, and comes from the caster's position at that later moment.
                    hits.land(victim, c.caster().m_20182_());
                });
            }
            return true;
        }
        public String kind() { return count > 1 ? "volley" : "projectile"; }
    }

    /**
     * Instant line to one or more targets. A line of light, then the effect — the beam's
     * <em>travel</em> is the visual, the hit is a calculation.
     */
    record Beam(int beams, double reach, int color, SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            var targets = new java.util.ArrayList<LivingEntity>();
            // The looked-at target goes in first, before the cap is checked. With beams of zero or
            // less it is still the only target.
            LivingEntity aimed = JutsuHandler.targetOf(c, reach);
            if (aimed != null) targets.add(aimed);
            // Fills up to beams with other enemies within 20 blocks of the caster, whatever reach
            // is, skipping the aimed one. For example, beams 3 with one aimed target adds the
            // first two others returned.
            for (LivingEntity e : JutsuHandler.enemiesAround(c.level(), c.caster(), c.caster().m_20182_(), 20.0)) {
                if (targets.size() >= beams) break;
                if (!targets.contains(e)) targets.add(e);
            }
            if (targets.isEmpty()) {
                c.feedback(Lang.tr("message.narutocraft.jutsu.no_targets_for_the_beam", "No targets for the beam"));
                return false;
            }
            for (LivingEntity victim : targets) {
                Effects.line(c.level(), Effects.dust(color, 1.2F),
                        c.caster().m_146892_(), victim.m_20182_().m_82520_(0, 1, 0), 0.30, 2, 0.02);
                // Zeroing f_19802_ before each land is also done in Vortex, Rain, Prison and
                // Breath, whose hits arrive in close succession.
                victim.f_19802_ = 0;
                hits.land(victim, c.caster().m_146892_());
            }
            Effects.sound(c.level(), c.caster().m_20182_(), sound, 1.5F, 1.4F);
            return true;
        }
        public String kind() { return beams > 1 ? "multi_beam" : "beam"; }
    }

    // ------------------------------------------------------------ without a target at all

    /** Nothing is fired — the effects resolve on the caster. */
    record Self(Fx onCast) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            // The caster is both the victim and the source point, so Hits resolves the effects on
            // them.
            hits.land(c.caster(), c.caster().m_20182_());
            onCast.play(c, c.caster().m_20182_());
            return true;
        }
        public String kind() { return "self"; }
    }

    /** Escape hatch — when a jutsu's shape really is unique, it can deliver itself. */
    record Custom(String what, JutsuEffect body) implements Delivery {
        /**
         * Hits is not used. The body decides both what happens and whether the cast succeeded.
         */
        public boolean deliver(JutsuHandler.Cast c, Hits hits) { return body.cast(c); }
        public String kind() { return "custom:" + what; }
    }

    /** One or more projectiles with a shape and a flight pattern. */
    record Shot(JutsuProjectile.Kind shape, JutsuProjectile.Flight flight, int count, float speed, float spread,
                @Nullable SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            // Several shots fan out evenly across the spread; only the first plays the sound.
            for (int i = 0; i < count; i++) {
                // The yaw offsets are evenly spaced. For example, count 3 and spread 30 give -15,
                // 0 and 15, while a count of 1 fires straight.
                float yaw = count == 1 ? 0 : -spread / 2 + spread * i / (count - 1);
                var p = JutsuHandler.shoot(c, shape, speed, yaw, i == 0 ? sound : null, flight);
                // A projectile that failed to spawn is skipped, and the delivery still reports
                // success.
                if (p != null) p.onHitLiving((victim, at) -> hits.land(victim, at));
            }
            return true;
        }
        /**
         * The kind comes from the flight pattern, so Shots with different flights report different
         * kinds.
         */
        public String kind() { return flight.id(); }
    }

    // ------------------------------------------------------------ shaped attacks over time

    /** A wide front that rolls forward, carrying and striking whoever it passes. */
    record Wave(double range, double width, int color, SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            Vec3 start = c.caster().m_20182_();
            Vec3 dir = JutsuHandler.forward(c);
            // dir's horizontal part turned a quarter turn, giving the axis along which the front
            // spreads.
            Vec3 side = new Vec3(-dir.f_82481_, 0, dir.f_82479_);
            float yaw = com.drasano.narutocraft.jutsu.Effects.yawFor(dir);
            // The fixed speed is 0.75 blocks per tick. travelled starts at 0.5, so the first front
            // sits at 1.25.
            double speed = 0.75;
            double[] travelled = {0.5};
            java.util.Set<LivingEntity> struck = new java.util.HashSet<>();
            Effects.sound(c.level(), start, sound, 1.6F, 0.7F);
            // For example, range 12 gives 16 ticks, and the front ends at 12.5.
            Scheduler.repeat(c.level(), 1, (int) Math.ceil(range / speed), level -> {
                travelled[0] += speed;
                Vec3 front = start.m_82549_(dir.m_82490_(travelled[0]));
                Effects.line(level, Effects.dust(color, 2.2F),
                        front.m_82549_(side.m_82490_(-width / 2)).m_82520_(0, 1, 0),
                        front.m_82549_(side.m_82490_(width / 2)).m_82520_(0, 1, 0), 0.8, 1, 0.5);
                // travelled / speed truncates to the number of steps taken, so the large wave
                // effect spawns on steps 4, 8, 12 and so on.
                if ((int) (travelled[0] / speed) % 4 == 0) {
                    Effects.big(level, com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.WAVE,
                            front, color, (float) width * 0.6F, 10).facing(yaw, 0);
                }
                for (LivingEntity victim : JutsuHandler.enemiesAround(level, c.caster(), front, width / 2 + 1.5)) {
                    Vec3 to = victim.m_20182_().m_82546_(start);
                    double along = to.m_82526_(dir), across = Math.abs(to.m_82526_(side));
                    // A victim counts only inside a slab from 1.5 blocks behind the front to 0.5
                    // ahead of it, and within half the width to either side.
                    if (along < travelled[0] - 1.5 || along > travelled[0] + 0.5 || across > width / 2) continue;
                    // The front carries bodies along with it.
                    victim.m_20256_(victim.m_20184_()
                            .m_82549_(dir.m_82490_(0.45)).m_82520_(0, 0.05, 0));
                    victim.f_19864_ = true;
                    // Victims are pushed on every tick they sit in the slab, but the set lets each
                    // one be hit once. The source is 2 blocks behind the front.
                    if (struck.add(victim)) hits.land(victim, front.m_82546_(dir.m_82490_(2.0)));
                }
            });
            return true;
        }
        public String kind() { return "wave"; }
    }

    /** A travelling whirlwind that drags its victims to the centre and strikes them there. */
    record Vortex(double reach, double radius, int ticks, int color, SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            // The vortex starts 2.5 blocks ahead and moves to the aim point in equal steps. The
            // steps are flattened, so it stays at the start height. For example, an end 10 blocks
            // farther with ticks 20 moves 0.5 per tick.
            Vec3 start = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(2.5));
            Vec3 end = JutsuHandler.aimPoint(c, reach);
            Vec3 step = end.m_82546_(start).m_82542_(1, 0, 1).m_82490_(1.0 / Math.max(1, ticks));
            Vec3[] at = {start};
            Effects.sound(c.level(), start, sound, 1.6F, 0.6F);
            Scheduler.repeat(c.level(), 1, ticks, level -> {
                at[0] = at[0].m_82549_(step);
                Vec3 centre = at[0];
                // t follows the level's game time, not the cast's age, so when the spiral and
                // tornado cadence falls depends on the world clock.
                int t = (int) (level.m_46467_() % 1000);
                if (t % 2 == 0) {
                    Effects.spiral(level, Effects.dust(color, 1.6F), centre, radius * 0.7, 4.0, 10, (t * 3));
                }
                if (t % 10 == 0) Effects.big(level, com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.TORNADO,
                        centre, color, (float) radius, 12);
                // Victims within 1.8 radii are pulled 0.12 toward the centre and lifted 0.06 each
                // tick.
                for (LivingEntity victim : JutsuHandler.enemiesAround(level, c.caster(), centre, radius * 1.8)) {
                    Vec3 in = centre.m_82546_(victim.m_20182_()).m_82542_(1, 0, 1);
                    victim.m_20256_(victim.m_20184_().m_82549_(in.m_82541_().m_82490_(0.12)).m_82520_(0, 0.06, 0));
                    victim.f_19864_ = true;
                    // Hits come only on ticks where t is a multiple of 10, and only to victims
                    // within one radius horizontally.
                    if (t % 10 == 0 && in.m_82553_() <= radius) {
                        victim.f_19802_ = 0;
                        hits.land(victim, centre);
                    }
                }
            });
            return true;
        }
        public String kind() { return "vortex"; }
    }

    /** Strikes drop within a circle over time. */
    record Rain(double reach, double radius, int ticks, int color, SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity aimed = JutsuHandler.targetOf(c, reach);
            // An aimed target's position is taken once, so the rain does not follow them
            // afterwards.
            Vec3 at = aimed != null ? aimed.m_20182_() : JutsuHandler.aimPoint(c, reach);
            Effects.decal(c.level(), at, 0, (float) radius, 20 + ticks);
            Effects.sound(c.level(), at, sound, 1.4F, 1.2F);
            // The game tick of each victim's last hit, kept across every scheduled run of this
            // cast.
            java.util.Map<LivingEntity, Long> lastHit = new java.util.HashMap<>();
            // Drops begin 16 ticks after the cast, then come every 2 ticks, ticks / 2 times and at
            // least once, with two drops per run.
            Scheduler.later(c.level(), 16, level0 -> Scheduler.repeat(level0, 2, Math.max(1, ticks / 2), level -> {
                net.minecraft.util.RandomSource r = c.caster().m_217043_();
                for (int i = 0; i < 2; i++) {
                    double a = r.m_188500_() * Math.PI * 2;
                    // Taking the square root of the random value spreads drops evenly over the
                    // disc's area instead of bunching them at the centre.
                    double rr = Math.sqrt(r.m_188500_()) * radius;
                    Vec3 drop = at.m_82520_(Math.cos(a) * rr, 0, Math.sin(a) * rr);
                    Effects.line(level, Effects.dust(color, 1.4F), drop.m_82520_(0, 9, 0),
                            drop.m_82520_(0, 0.2, 0), 0.7, 1, 0.05);
                    for (LivingEntity victim : JutsuHandler.enemiesAround(level, c.caster(), drop, 1.4)) {
                        long now = level.m_46467_();
                        // A 10-tick cooldown per victim. The default of -100 lets the first hit
                        // through.
                        if (now - lastHit.getOrDefault(victim, -100L) < 10) continue;
                        lastHit.put(victim, now);
                        victim.f_19802_ = 0;
                        // The source is 3 blocks above the drop point.
                        hits.land(victim, drop.m_82520_(0, 3, 0));
                    }
                }
            }));
            return true;
        }
        public String kind() { return "rain"; }
    }

    /** Telegraphed spikes from below: warning circle, then the pillar rises. */
    record Erupt(double reach, double radius, int delay, int color, net.minecraft.world.level.block.Block block) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity aimed = JutsuHandler.targetOf(c, reach);
            Vec3 at = aimed != null ? aimed.m_20182_() : JutsuHandler.aimPoint(c, reach);
            // The warning decal lasts exactly the delay, so it fades as the pillar rises.
            Effects.decal(c.level(), at, 0, (float) radius, delay);
            Effects.burst(c.level(), Effects.block(block), at.m_82520_(0, 0.1, 0), 12, radius * 0.4, 0.05);
            Effects.sound(c.level(), at, net.minecraft.sounds.SoundEvents.f_144206_, 1.2F, 0.6F);
            Scheduler.later(c.level(), delay, level -> {
                Effects.big(level, com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.FANGS, at, color, (float) radius * 1.3F, 16);
                Effects.big(level, com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.PILLAR, at, color, (float) radius, 12);
                Effects.burst(level, Effects.block(block), at.m_82520_(0, 1, 0), 40, radius * 0.5, 0.3);
                Effects.sound(level, at, net.minecraft.sounds.SoundEvents.f_12601_, 1.2F, 0.6F);
                // Victims are gathered when the pillar rises, so anyone who left the warning
                // circle in time is spared.
                for (LivingEntity victim : JutsuHandler.enemiesAround(level, c.caster(), at, radius)) {
                    victim.m_20256_(victim.m_20184_().m_82520_(0, 0.9, 0));
                    victim.f_19864_ = true;
                    // Each victim gets 0.9 added to upward velocity, and the source is one block
                    // below the centre.
                    hits.land(victim, at.m_82492_(0, 1, 0));
                }
            });
            return true;
        }
        public String kind() { return "erupt"; }
    }

    /** The ground cracks along a line, then bursts up and throws anyone standing on it. */
    record Fissure(double range, int color, net.minecraft.world.level.block.Block block) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            Vec3 start = c.caster().m_20182_();
            Vec3 dir = JutsuHandler.forward(c);
            // For example, range 10 gives 9 steps, and the last crack point is capped at 10.
            int steps = (int) Math.ceil(range / 1.2);
            double[] head = {0.0};
            Scheduler.repeat(c.level(), 1, steps, level -> {
                head[0] += 1.2;
                Vec3 p = start.m_82549_(dir.m_82490_(Math.min(range, head[0])));
                level.m_8767_(Effects.block(block), p.f_82479_, p.f_82480_ + 0.1, p.f_82481_,
                        6, 0.3, 0.05, 0.3, 0.05);
            });
            // The decal is centred on the line's midpoint with half the range as its radius, and
            // it lasts 30 ticks past the crack.
            Effects.decal(c.level(), start.m_82549_(dir.m_82490_(range / 2)), 2, (float) range / 2, steps + 30);
            Effects.sound(c.level(), start, net.minecraft.sounds.SoundEvents.f_12442_, 1.5F, 0.5F);
            // The burst comes 6 ticks after the last crack step.
            Scheduler.later(c.level(), steps + 6, level -> {
                // d takes the values 1, 3, 5 and so on. The check (int) d % 4 == 1 keeps 1, 5, 9,
                // so a large fissure effect appears every 4 blocks.
                for (double d = 1; d <= range; d += 2) {
                    Vec3 p = start.m_82549_(dir.m_82490_(d));
                    Effects.burst(level, Effects.block(block), p.m_82520_(0, 0.6, 0), 8, 0.4, 0.25);
                    if ((int) d % 4 == 1) Effects.big(level, com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.FISSURE,
                            p, color, 2.2F, 12);
                }
                Effects.sound(level, start.m_82549_(dir.m_82490_(range / 2)), net.minecraft.sounds.SoundEvents.f_11913_, 1.2F, 0.6F);
                // A sphere around the midpoint with a radius of half the range plus 2 covers the
                // whole line, and the filter below trims it.
                for (LivingEntity victim : JutsuHandler.enemiesAround(level, c.caster(),
                        start.m_82549_(dir.m_82490_(range / 2)), range / 2 + 2)) {
                    Vec3 to = victim.m_20182_().m_82546_(start);
                    double along = to.m_82526_(dir);
                    // Keeps victims whose projection falls within the segment and whose offset
                    // from the line is at most 1.6.
                    if (along < 0 || along > range || to.m_82546_(dir.m_82490_(along)).m_165924_() > 1.6) continue;
                    victim.m_20256_(victim.m_20184_().m_82520_(0, 0.7, 0));
                    victim.f_19864_ = true;
                    hits.land(victim, victim.m_20182_().m_82492_(0, 1, 0));
                }
            });
            return true;
        }
        public String kind() { return "fissure"; }
    }

    /** A dome that pens in the enemies caught inside it and strikes them while it lasts. */
    record Prison(double reach, double radius, int ticks, int color) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity aimed = JutsuHandler.targetOf(c, reach);
            if (!need(c, aimed, reach)) return false;
            Vec3 at = aimed.m_20182_();
            Effects.decal(c.level(), at, 0, (float) radius, 10);
            // The dome forms 10 ticks after the cast, matching the decal's lifetime.
            Scheduler.later(c.level(), 10, level0 -> {
                Effects.big(level0, com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.DOME, at, color, (float) radius, ticks);
                Effects.big(level0, com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.CAGE, at, color, (float) radius * 0.9F, ticks);
                Effects.sound(level0, at, net.minecraft.sounds.SoundEvents.f_12055_, 1.4F, 0.5F);
                // Victims are fixed when the dome forms. Enemies who walk in later are not penned
                // or struck.
                java.util.List<LivingEntity> inside = JutsuHandler.enemiesAround(level0, c.caster(), at, radius);
                Scheduler.repeat(level0, 1, ticks, level -> {
                    for (LivingEntity victim : inside) {
                        if (!victim.m_6084_()) continue;
                        Vec3 off = victim.m_20182_().m_82546_(at).m_82542_(1, 0, 1);
                        // Within 0.6 of the wall, horizontal velocity is replaced with a 0.4 push
                        // inward and the victim's vertical velocity is kept.
                        if (off.m_82553_() > radius - 0.6) {
                            victim.m_20256_(off.m_82541_().m_82490_(-0.4).m_82520_(0, victim.m_20184_().f_82480_, 0));
                            victim.f_19864_ = true;
                        }
                        // Those held inside take a hit once a second.
                        if (level.m_46467_() % 20 == 0) { victim.f_19802_ = 0; hits.land(victim, at); }
                    }
                });
            });
            return true;
        }
        public String kind() { return "prison"; }
    }

    /** A continuous stream from the caster along where they look, slowing them while it lasts. */
    record Breath(double range, double halfAngle, int ticks, int color, SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            LivingEntity caster = c.caster();
            // The effect lasts the whole stream at amplifier 2, with the ambient and visible flags
            // both false.
            caster.m_7292_(new MobEffectInstance(MobEffects.f_19597_, ticks, 2, false, false));
            Effects.sound(c.level(), caster.m_20182_(), sound, 1.4F, 0.8F);
            double cos = Math.cos(Math.toRadians(halfAngle));
            // Particles are drawn every 2 ticks, but hits land only on every other pulse.
            int[] pulse = {0};
            // Runs every 2 ticks, ticks / 2 times and at least once.
            Scheduler.repeat(c.level(), 2, Math.max(1, ticks / 2), level -> {
                if (!caster.m_6084_()) return;
                // Eye and facing are read again each pulse, so the stream follows the caster's
                // current aim.
                Vec3 eye = caster.m_146892_().m_82492_(0, 0.3, 0);
                Vec3 dir = caster.m_20154_();
                Effects.line(level, Effects.dust(color, 2.0F), eye.m_82549_(dir), eye.m_82549_(dir.m_82490_(range)), 0.7, 2,
                        Math.tan(Math.toRadians(halfAngle)) * range * 0.35);
                // The post-increment lets pulses 0, 2, 4 and so on through, so hits come every 4
                // ticks.
                if (pulse[0]++ % 2 != 0) return;
                // Unlike Cone, the angle is measured from the eye to the victim's mid-height
                // without flattening, so looking up or down changes who is hit.
                for (LivingEntity victim : JutsuHandler.enemiesAround(level, caster, caster.m_20182_(), range)) {
                    Vec3 to = victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0).m_82546_(eye);
                    if (to.m_82541_().m_82526_(dir) < cos) continue;
                    victim.f_19802_ = 0;
                    hits.land(victim, eye);
                }
            });
            return true;
        }
        public String kind() { return "breath"; }
    }

    /** A single sweeping strike across an arc ahead of the caster. */
    record Arc(double reach, double halfAngle, int color, SoundEvent sound) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            Vec3 at = c.caster().m_20182_();
            Vec3 dir = JutsuHandler.forward(c);
            double cos = Math.cos(Math.toRadians(halfAngle));
            boolean any = false;
            for (LivingEntity victim : JutsuHandler.enemiesAround(c.level(), c.caster(), at, reach)) {
                Vec3 to = victim.m_20182_().m_82546_(at).m_82542_(1, 0, 1);
                // The inverse of Cone's test. A victim almost on the caster's column is hit
                // whatever the angle.
                if (to.m_82556_() > 1.0e-4 && to.m_82541_().m_82526_(dir) < cos) continue;
                hits.land(victim, at);
                any = true;
            }
            Effects.big(c.level(), com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.CRESCENT,
                    at.m_82549_(dir.m_82490_(reach * 0.5)).m_82520_(0, 1, 0), color, (float) reach, 8)
                    .facing(com.drasano.narutocraft.jutsu.Effects.yawFor(dir), 0);
            // The sound's pitch drops to 0.9 when anything was hit and stays at 1.3 on a whiff.
            Effects.sound(c.level(), at, sound, 1.2F, any ? 0.9F : 1.3F);
            return true;
        }
        public String kind() { return "arc"; }
    }

    /** Raises a temporary wall ahead, flinging back anyone standing where it rises. */
    record Wall(double ahead, int width, int height, int ticks, int color,
                net.minecraft.world.level.block.Block block) implements Delivery {
        public boolean deliver(JutsuHandler.Cast c, Hits hits) {
            net.minecraft.core.Direction facing = c.caster().m_6350_();
            net.minecraft.core.Direction side = facing.m_122427_();
            // The centre is the block ahead of the caster along the cardinal facing, with ahead
            // rounded. For example, 2.6 becomes 3.
            net.minecraft.core.BlockPos center = c.caster().m_20183_().m_5484_(facing, (int) Math.round(ahead));
            Vec3 dir = JutsuHandler.forward(c);
            Vec3 mid = net.minecraft.world.phys.Vec3.m_82539_(center);
            for (LivingEntity victim : JutsuHandler.enemiesAround(c.level(), c.caster(), mid, width / 2.0 + 1.5)) {
                // Only victims within 1.6 blocks of the wall's plane along dir are flung. Their
                // velocity is replaced, not added to.
                if (Math.abs(victim.m_20182_().m_82546_(mid).m_82526_(dir)) > 1.6) continue;
                victim.m_20256_(dir.m_82490_(1.2).m_82520_(0, 0.5, 0));
                victim.f_19864_ = true;
                hits.land(victim, mid.m_82546_(dir));
            }
            // Integer division makes the columns symmetric. Width 5 gives -2 to 2, and width 4
            // also gives -2 to 2, so an even width gets one extra column.
            for (int w = -width / 2; w <= width / 2; w++) {
                net.minecraft.core.BlockPos column = center.m_5484_(side, w);
                net.minecraft.core.BlockPos base = null;
                // Scans from 2 above to 3 below for the first position whose block passes
                // m_247087_ while the block beneath does not.
                for (int dy = 2; dy >= -3; dy--) {      // ground may slope
                    net.minecraft.core.BlockPos p = column.m_6630_(dy);
                    if (c.level().m_8055_(p).m_247087_() && !c.level().m_8055_(p.m_7495_()).m_247087_()) {
                        base = p;
                        break;
                    }
                }
                // A column with no such spot in the scanned range is left out of the wall.
                if (base == null) continue;
                for (int h = 0; h < height; h++) {
                    // Each block is placed through placeTemp for ticks ticks.
                    JutsuHandler.placeTemp(c.level(), base.m_6630_(h), block, ticks);
                    Effects.burst(c.level(), Effects.block(block),
                            net.minecraft.world.phys.Vec3.m_82512_(base.m_6630_(h)), 3, 0.4, 0.1);
                }
            }
            Effects.big(c.level(), com.drasano.narutocraft.entity.ChakraEffectEntity.Kind.PILLAR, mid, color, width * 0.6F, 14);
            Effects.sound(c.level(), mid, net.minecraft.sounds.SoundEvents.f_144209_, 1.6F, 0.5F);
            return true;
        }
        public String kind() { return "wall"; }
    }

    // ------------------------------------------------------------ helpers

    /** Living entities the caster can affect in a sphere around a point, excluding the caster. */
    static List<LivingEntity> around(JutsuHandler.Cast c, Vec3 at, double radius) {
        // Unlike enemiesAround, this applies canAffect and the true-distance sphere check here,
        // and it excludes the caster and any entity that fails the m_6084_ check.
        return c.level().m_6443_(LivingEntity.class, new AABB(at, at).m_82400_(radius),
                e -> e != c.caster() && e.m_6084_()
                        && JutsuHandler.canAffect(c.caster(), e)
                        && e.m_20182_().m_82554_(at) <= radius);
    }
}
