/*
 * Defines jutsu traits, each pairing a condition with an effect, parses them from "when:effect"
 * strings and wraps each one as a Twist that is judged in two passes. On every hit, land() tests
 * victim-side conditions, and caster-side ones whose effect is not caster-only, then applies the
 * effect. After the cast, cast() handles caster-targeted effects and, for self-centred jutsu,
 * judges against the nearest enemy within 10 blocks. Area and caster payoffs in land(), and every
 * payoff in cast(), are claimed through a weak per-cast set so each lands at most once. Timed
 * statuses are stored in entity persistent data as game-tick expiry stamps and read back by
 * active() and marked().
 */
package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.jutsu.parts.Payload;
import com.drasano.narutocraft.jutsu.parts.Twist;
import com.drasano.narutocraft.jutsu.parts.Twists;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Jutsu traits: a condition ({@link When}) paired with an effect ({@link Do}),
 * attached to a jutsu as a {@link Twist}.
 */
public final class Traits {

    /**
     * Only static members; never instantiated.
     */
    private Traits() {}

    // --- data --------------------------------------------------------------

    /** Conditions a trait checks, on the caster or the hit victim. */
    public enum When {
        /**
         * ALWAYS counts as a caster condition, so land() applies it only to victim and area
         * effects, and caster effects under it are paid in cast().
         */
        ALWAYS(Side.CASTER, "Always"),
        
        // --- VICTIM CONDITIONS -------------------------------
        AIRBORNE(Side.VICTIM, "Against a target in the air"),
        GROUNDED(Side.VICTIM, "Against a target on the ground"),
        WET(Side.VICTIM, "Against a wet target"),
        BURNING(Side.VICTIM, "Against a burning target"),
        WALL(Side.VICTIM, "Against a target with a wall behind it"),
        RUNNING(Side.VICTIM, "Against a running target"),
        STILL(Side.VICTIM, "Against a target standing still"),
        GUARDING(Side.VICTIM, "Against a target holding up a guard"),
        BEHIND(Side.VICTIM, "From behind"),
        WOUNDED(Side.VICTIM, "Against a target under a third of its health"),
        FRESH(Side.VICTIM, "Against a target at full health"),
        MARKED(Side.VICTIM, "Against a target you marked"),
        JUST_CAST(Side.VICTIM, "Against a target that just used a jutsu"),
        SUMMON(Side.VICTIM, "Against a summon or clone"),
        CROWDED(Side.VICTIM, "Against a target with others close by"),
        ALONE(Side.VICTIM, "Against a target with no one close by"),
        /**
         * Reads the stamp that land() writes after each hit under hitKey(); 200 ticks is the 10
         * seconds in the label.
         */
        AGAIN(Side.VICTIM, "Hitting the same target again within 10 seconds"),
        FAR(Side.VICTIM, "From over 12 blocks away"),
        CLOSE(Side.VICTIM, "Within 4 blocks"),
        ABOVE(Side.VICTIM, "From above the target"),
        
        // --- CASTER CONDITIONS -------------------------------
        STANDING_STILL(Side.CASTER, "Cast standing still"),
        MIDAIR(Side.CASTER, "Cast in mid-air"),
        HURT(Side.CASTER, "Cast while you're under half health"),
        NIGHT(Side.CASTER, "At night"),
        DAY(Side.CASTER, "In daylight"),
        RAIN(Side.CASTER, "In rain"),
        WATERSIDE(Side.CASTER, "Cast near water"),
        DARK(Side.CASTER, "Cast in the dark"),
        OUTNUMBERED(Side.CASTER, "Cast with two or more enemies around you");

        /**
         * Lowercased constant name, used in trait ids and language keys; parse() maps it back by
         * uppercasing.
         */
        public String id() { return name().toLowerCase(Locale.ROOT); }
        /**
         * Selects which branch of land() and cast() judges this condition.
         */
        final Side side;
        final String english;
        When(Side side, String english) { this.side = side; this.english = english; }

        /**
         * v is null in the post-cast pass when no enemy is near, so every victim case checks v
         * first and fails; caster cases never read v. from is the point the hit came from, used by
         * WALL and BEHIND.
         */
        boolean test(JutsuHandler.Cast c, @Nullable LivingEntity v, Vec3 from) {
            LivingEntity me = c.caster();
            ServerLevel level = c.level();
            return switch (this) {
                case ALWAYS -> true;
                case AIRBORNE -> v != null && !v.m_20096_() && !v.m_20069_();
                case GROUNDED -> v != null && v.m_20096_();
                case WET -> v != null && Elements.isWet(v);
                case BURNING -> v != null && v.m_6060_();
                case WALL -> v != null && wallBehind(level, v, from);
                // The two thresholds differ (0.04 for RUNNING, 0.003 for STILL), so a target
                // moving between them is neither running nor still.
                case RUNNING -> v != null && (v.m_20142_() || v.m_20184_().m_165925_() > 0.04);
                case STILL -> v != null && v.m_20184_().m_165925_() < 0.003;
                case GUARDING -> v != null && (v.m_21254_() || JutsuHandler.hasBuff(v, Buff.NPC_GUARD));
                // Compares the victim's flattened facing with the flattened unit vector from the
                // hit origin to the victim; a result above 0.3 means the hit travels roughly the
                // way the victim faces, so it comes from behind.
                case BEHIND -> v != null && v.m_20154_().m_82542_(1, 0, 1)
                        .m_82526_(v.m_20182_().m_82546_(from).m_82542_(1, 0, 1).m_82541_()) > 0.3;
                // Example: with a maximum of 20, WOUNDED holds under about 6.67, and FRESH allows
                // 0.01 below the maximum so float rounding still counts as full.
                case WOUNDED -> v != null && v.m_21223_() < v.m_21233_() / 3f;
                case FRESH -> v != null && v.m_21223_() >= v.m_21233_() - 0.01f;
                case MARKED -> v != null && marked(v, me);
                // "Just" means a cast recorded within the last 60 ticks.
                case JUST_CAST -> v != null && CombatRecap.castWithin(v, 60) != null;
                case SUMMON -> v != null && (v instanceof ShadowCloneEntity || v.getPersistentData().m_128403_("narutocraft_summoner"));
                // CROWDED needs two or more enemies within 4 blocks while ALONE allows at most one
                // within 5, so a target with two within 5 but fewer within 4 is neither.
                case CROWDED -> v != null && JutsuHandler.enemiesAround(level, me, v.m_20182_(), 4).size() >= 2;
                case ALONE -> v != null && JutsuHandler.enemiesAround(level, me, v.m_20182_(), 5).size() <= 1;
                // land() writes the hit stamp only after its checks and only for a non-null jutsu,
                // so the first hit on a target never counts as again.
                case AGAIN -> v != null && c.jutsu() != null
                        && level.m_46467_() - v.getPersistentData().m_128454_(hitKey(c)) <= 200;
                case FAR -> v != null && v.m_20270_(me) > 12;
                case CLOSE -> v != null && v.m_20270_(me) <= 4;
                // The caster must stand more than 1.5 blocks higher than the victim.
                case ABOVE -> v != null && me.m_20186_() > v.m_20186_() + 1.5;
                // Same 0.003 threshold as STILL, but the caster must also be on the ground.
                case STANDING_STILL -> me.m_20184_().m_165925_() < 0.003 && me.m_20096_();
                case MIDAIR -> !me.m_20096_() && !me.m_20069_();
                case HURT -> me.m_21223_() < me.m_21233_() / 2f;
                case NIGHT -> level.m_46462_();
                // DAY needs a second check at the caster's block as well as the level check; NIGHT
                // uses the level check alone.
                case DAY -> level.m_46461_() && level.m_45527_(me.m_20183_());
                // Tested at the caster's block and two blocks above it.
                case RAIN -> level.m_46758_(me.m_20183_()) || level.m_46758_(me.m_20183_().m_6630_(2));
                case WATERSIDE -> nearWater(level, me.m_20183_());
                // A light reading under 8 at the caster's block counts as dark.
                case DARK -> level.m_46803_(me.m_20183_()) < 8;
                // Two or more enemies within 10 blocks of the caster.
                case OUTNUMBERED -> JutsuHandler.enemiesAround(level, me, me.m_20182_(), 10).size() >= 2;
            };
        }
    }

    /** Where the effect lands. */
    enum Target { VICTIM, CASTER, AROUND }

    /** Which side of the cast a condition is judged on. */
    enum Side { VICTIM, CASTER }

    /** What happens. */
    public enum Do {
        /**
         * The target decides routing: VICTIM effects run through applyTo() on every qualifying
         * hit, AROUND effects through applyTo() once per cast, and CASTER effects through
         * applyCaster() once per cast.
         */
        BONUS(Target.VICTIM, "it hits 40% harder"),
        LAUNCH(Target.VICTIM, "it throws them high into the air"),
        SLAM(Target.VICTIM, "it slams them down and pins them"),
        KNOCK(Target.VICTIM, "it knocks them far back"),
        PULL(Target.VICTIM, "it drags them to you"),
        SWEEP(Target.VICTIM, "it sweeps them sideways"),
        SWAP(Target.VICTIM, "you swap places with them"),
        BEHIND(Target.VICTIM, "you appear behind them"),
        STUN(Target.VICTIM, "it stuns them for a moment"),
        FREEZE(Target.VICTIM, "it freezes them solid for a second"),
        NO_JUMP(Target.VICTIM, "they can't jump for 4 seconds"),
        HOBBLE(Target.VICTIM, "they're slowed out of any run for 5 seconds"),
        SILENCE(Target.VICTIM, "their jutsu are sealed for 2 seconds"),
        BLIND(Target.VICTIM, "it blinds them"),
        DIZZY(Target.VICTIM, "it makes them dizzy"),
        FLOAT(Target.VICTIM, "it lifts them helplessly"),
        GLOW(Target.VICTIM, "they glow for 10 seconds"),
        EXPOSE(Target.VICTIM, "they take 25% more damage for 5 seconds"),
        TAX(Target.VICTIM, "their next jutsu within 6 seconds costs half again"),
        DELAY(Target.VICTIM, "their jutsu recharge slower for 6 seconds"),
        NO_HEAL(Target.VICTIM, "they can't heal for 6 seconds"),
        BURN_CHAKRA(Target.VICTIM, "it burns their chakra"),
        MARK(Target.VICTIM, "it marks them for 12 seconds"),
        TIME_BOMB(Target.VICTIM, "it plants a charge that bursts 2 seconds later"),
        ECHO(Target.VICTIM, "it hits again a second later"),
        GROWS(Target.VICTIM, "it grows 10% stronger with each hit on them (up to five)"),
        DISARM(Target.VICTIM, "their attacks are weakened for 4 seconds"),
        CAGE(Target.VICTIM, "it cages them in spikes"),
        WALL_UP(Target.VICTIM, "a wall rises behind them"),
        IGNITE(Target.VICTIM, "it sets them alight"),
        DRENCH(Target.VICTIM, "it soaks them (lightning then hurts more)"),
        /**
         * Area effects centre on the entity passed to applyTo(); in cast() that entity is the
         * caster, so the area forms around the caster instead.
         */
        SPREAD(Target.AROUND, "it jumps to the nearest other enemy"),
        SHARDS(Target.AROUND, "it bursts into shards that hit everyone near"),
        FIRE_PATCH(Target.AROUND, "it leaves a burning patch for 3 seconds"),
        SMOKE(Target.AROUND, "it leaves a blinding smoke cloud"),
        SHOCKWAVE(Target.AROUND, "a shockwave throws everyone near back"),
        /**
         * Caster-targeted effects from here down are handled in applyCaster().
         */
        REFUND(Target.CASTER, "you get a third of its chakra back"),
        RECHARGE(Target.CASTER, "its cooldown is halved"),
        DRINK(Target.CASTER, "you heal"),
        SHELL(Target.CASTER, "you gain two extra hearts"),
        SPEED(Target.CASTER, "you speed up"),
        MIGHT(Target.CASTER, "you hit harder for 5 seconds"),
        VANISH(Target.CASTER, "you vanish for 2 seconds"),
        COMBO(Target.CASTER, "your next jutsu within 4 seconds is 30% stronger"),
        DECOY(Target.CASTER, "a decoy of you appears"),
        RETREAT(Target.CASTER, "you leap back out of reach"),
        VAULT(Target.CASTER, "you spring up into the air"),
        CLEANSE(Target.CASTER, "you shake off everything harming you");

        public String id() { return name().toLowerCase(Locale.ROOT); }
        final Target target;
        final String english;
        Do(Target target, String english) { this.target = target; this.english = english; }
    }

    /**
     * As a record, two traits with the same condition and effect are equal, which lets the
     * per-cast set in DONE treat them as one payoff.
     */
    public record Trait(When when, Do effect) {
        /**
         * Example: WET with IGNITE gives "wet:ignite", the same form parse() accepts.
         */
        public String id() { return when.id() + ":" + effect.id(); }

        /**
         * Builds "condition, effect." from three language keys, handing over each enum's English
         * text with its key.
         */
        public net.minecraft.network.chat.Component describe() {
            return com.drasano.narutocraft.Lang.tr("jutsu_info.trait", "%s, %s.",
                com.drasano.narutocraft.Lang.tr("jutsu_info.trait.when." + when.id(), when.english),
                com.drasano.narutocraft.Lang.tr("jutsu_info.trait.do." + effect.id(), effect.english));
        }
    }

    /** Parses "when:effect". */
    public static Trait parse(String s) {
        // Input is lowercased first, so "WET:Ignite" parses; "wet", "wet:" (split drops the
        // trailing empty part) and "a:b:c" all fail the length check, and surrounding spaces are
        // not trimmed.
        String[] p = s.toLowerCase(Locale.ROOT).split(":");
        if (p.length != 2) throw new IllegalArgumentException("trait: \"" + s + "\" isn't \"when:effect\"");
        When when;
        // valueOf rejects unknown names with IllegalArgumentException, rethrown here with a
        // message naming the bad part.
        try { when = When.valueOf(p[0].toUpperCase(Locale.ROOT)); }
        catch (IllegalArgumentException e) { throw new IllegalArgumentException("trait: unknown condition \"" + p[0] + "\""); }
        Do d;
        try { d = Do.valueOf(p[1].toUpperCase(Locale.ROOT)); }
        catch (IllegalArgumentException e) { throw new IllegalArgumentException("trait: unknown effect \"" + p[1] + "\""); }
        return new Trait(when, d);
    }

    // --- composer ----------------------------------------------------------

    /** The traits paid off per cast, so each trait's payoff lands at most once, however many hits land. */
    private static final Map<JutsuHandler.Cast, Set<Trait>> DONE = new WeakHashMap<>();

    /**
     * True only for the first claim of a trait in a cast; Set.add returns false for a repeat.
     */
    private static boolean once(JutsuHandler.Cast c, Trait t) {
        return DONE.computeIfAbsent(c, k -> new HashSet<>()).add(t);
    }

    /** Wraps a trait as a Twist: judged per hit on landing and once after the cast. */
    public static Twist twist(Trait t, boolean selfCentred) {
        return new Twist() {
            public String id() { return "trait:" + t.id(); }
            @Override public void onLand(JutsuHandler.Cast c, LivingEntity v, Vec3 from, Payload payload) {
                // Passes amount 0, so TIME_BOMB and SHARDS deal only their base damage and the
                // payload-free ECHO and SPREAD fall back to 3; the returned multiplier is dropped,
                // so BONUS and GROWS act through the payload.
                land(t, c, v, from, payload, 0f);
            }
            @Override public void afterCast(JutsuHandler.Cast c, List<LivingEntity> reached) {
                // The reached list is not used; cast() finds its own nearest enemy.
                Traits.cast(t, c, selfCentred);
            }
        };
    }

    // --- evaluation --------------------------------------------------------

    /**
     * Applies a trait when a jutsu's payload lands on a victim. Returns the
     * damage multiplier for BONUS and GROWS.
     */
    static float land(Trait t, JutsuHandler.Cast c, LivingEntity v, Vec3 from,
                      @Nullable Payload payload, float amount) {
        // Stays 1 unless BONUS or GROWS without a payload asks the caller to scale damage.
        float perk = 1f;
        // Victim effects apply on every qualifying hit; area and caster effects go through once()
        // so many hits pay them only once.
        if (t.when.side == Side.VICTIM && t.when.test(c, v, from)) {
            if (t.effect.target == Target.VICTIM) {
                perk = applyTo(t.effect, c, v, from, payload, amount);
            } else if (once(c, t)) {
                if (t.effect.target == Target.AROUND) applyTo(t.effect, c, v, from, payload, amount);
                else applyCaster(t.effect, c);
            }
        } else if (t.when.side == Side.CASTER && t.effect.target != Target.CASTER
                && t.when.test(c, v, from)) {
            // Caster-conditioned victim and area effects also land when the cast reaches its victim.
            if (t.effect.target == Target.VICTIM) {
                perk = applyTo(t.effect, c, v, from, payload, amount);
            } else if (once(c, t)) {
                applyTo(t.effect, c, v, from, payload, amount);
            }
        }
        // Stamped per jutsu and caster, whether or not the trait fired, so AGAIN can check the gap
        // between hits.
        if (c.jutsu() != null) v.getPersistentData().m_128356_(hitKey(c), c.level().m_46467_());
        return perk;
    }

    /** Post-cast pass for a trait. */
    static void cast(Trait t, JutsuHandler.Cast c, boolean selfCentred) {
        LivingEntity me = c.caster();
        // Closest enemy within 10 blocks by squared distance, found only for self-centred jutsu;
        // null otherwise or when none is near.
        LivingEntity nearest = selfCentred ? JutsuHandler
                .enemiesAround(c.level(), me, me.m_20182_(), 10).stream()
                .min(java.util.Comparator.comparingDouble(e -> e.m_20280_(me))).orElse(null) : null;
        if (t.effect.target == Target.CASTER) {
            // Caster effects with a victim condition are judged here only for self-centred jutsu,
            // against the nearest enemy; otherwise land() pays them on a hit.
            if (t.when.side == Side.CASTER || selfCentred) {
                // The check comes before the payoff is claimed, so a failed condition does not use
                // up the trait's single payoff.
                if (t.when.test(c, nearest, me.m_20182_()) && once(c, t)) applyCaster(t.effect, c);
            }
            // Caster effects are finished; nothing below handles them.
            return;
        }
        // Victim and area effects: the centred form judges at the nearest enemy.
        if (!selfCentred) return; // otherwise judged per hit in land()
        // Victim conditions need an enemy to judge, and the check also runs before once() so a
        // failed test keeps the payoff available.
        if (t.when.side == Side.VICTIM) {
            if (nearest != null && t.when.test(c, nearest, me.m_20182_()) && once(c, t))
                applyTo(t.effect, c, nearest, me.m_20182_(), null, 0f);
        } else {
            // Caster conditions; victim Dos apply to the nearest enemy,
            // area Dos around the caster.
            if (t.when.test(c, nearest, me.m_20182_()) && once(c, t)) {
                // Passing the caster as the victim centres area effects on the caster; in
                // applyTo() the away direction then falls back to the caster's facing.
                if (t.effect.target == Target.AROUND) applyTo(t.effect, c, me, me.m_20182_(), null, 0f);
                else if (nearest != null) applyTo(t.effect, c, nearest, me.m_20182_(), null, 0f);
            }
        }
    }

    // --- effects -----------------------------------------------------------

    /** @return damage multiplier (1 = unchanged). */
    private static float applyTo(Do d, JutsuHandler.Cast c, LivingEntity v, Vec3 from,
                                 @Nullable Payload payload, float amount) {
        // Every case reads the caster and level from the cast, so effects scheduled for later
        // still credit the same cast.
        LivingEntity me = c.caster();
        ServerLevel level = c.level();
        // Horizontal unit direction from caster to victim; when the two nearly coincide (or the
        // victim is the caster) the caster's flattened facing is used instead.
        Vec3 away = v.m_20182_().m_82546_(me.m_20182_()).m_82542_(1, 0, 1);
        away = away.m_82556_() < 1.0e-4 ? me.m_20154_().m_82542_(1, 0, 1).m_82541_() : away.m_82541_();
        // Half the victim's height above its feet, where most particles and area hits are centred.
        Vec3 at = v.m_20182_().m_82520_(0, v.m_20206_() * 0.5, 0);
        switch (d) {
            // With a payload, the extra 40% is dealt as a second payload application at 0.4 scale;
            // without one, the multiplier goes back to the caller.
            case BONUS -> {
                if (payload == null) return 1.4f; // no payload: the caller scales the damage
                v.f_19802_ = 0;
                payload.apply(c, v, from, 0.4f);
                Effects.burst(level, com.drasano.narutocraft.registry.ModParticles.IMPACT.get(), at, 2, 0.3, 0);
            }
            // Straight up at 1.2 with no sideways push.
            case LAUNCH -> JutsuHandler.knock(v, 0, 1.2, 0);
            case SLAM -> {
                v.m_20334_(0, -1.6, 0);
                v.f_19864_ = true;
                v.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 40, 3), me);
                Effects.ring(level, com.drasano.narutocraft.registry.ModParticles.SHOCKWAVE.get(), v.m_20182_().m_82520_(0, 0.2, 0), 0.4, 12, 0.5);
            }
            // Pushes 2.2 along the away direction with 0.5 lift.
            case KNOCK -> JutsuHandler.knock(v, away.f_82479_ * 2.2, 0.5, away.f_82481_ * 2.2);
            case PULL -> {
                // Aims 1.5 blocks ahead of the caster; if safeSpot finds nothing, the victim stays
                // put.
                Vec3 to = me.m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(1.5));
                Vec3 safe = JutsuHandler.safeSpot(level, v, to, 2, 2);
                if (safe != null) v.m_6021_(safe.f_82479_, safe.f_82480_, safe.f_82481_);
            }
            case SWEEP -> {
                // The sideways vector is away rotated a quarter turn, with a random sign; example:
                // away (1,0,0) gives (0,0,1.8) or (0,0,-1.8).
                Vec3 side = new Vec3(-away.f_82481_, 0, away.f_82479_).m_82490_(me.m_217043_().m_188499_() ? 1.8 : -1.8);
                JutsuHandler.knock(v, side.f_82479_, 0.3, side.f_82481_);
            }
            case SWAP -> {
                // Both positions are captured before either entity moves, so each lands on the
                // other's original spot.
                Vec3 a = me.m_20182_(), b = v.m_20182_();
                v.m_6021_(a.f_82479_, a.f_82480_, a.f_82481_);
                JutsuHandler.teleport(me, b);
                Effects.burst(level,
                        ParticleTypes.f_123759_, a.m_82520_(0, 1, 0), 12, 0.3, 0.02);
                Effects.burst(level,
                        ParticleTypes.f_123759_, b.m_82520_(0, 1, 0), 12, 0.3, 0.02);
            }
            case BEHIND -> {
                // 1.6 blocks opposite the victim's flattened facing; no teleport if no safe spot
                // is found there.
                Vec3 spot = v.m_20182_().m_82546_(v.m_20154_().m_82542_(1, 0, 1).m_82541_().m_82490_(1.6));
                Vec3 safe = JutsuHandler.safeSpot(level, me, spot, 2, 2);
                if (safe != null) {
                    Effects.burst(level,
                            ParticleTypes.f_123759_, me.m_20182_().m_82520_(0, 1, 0), 10, 0.3, 0.02);
                    JutsuHandler.teleport(me, safe);
                }
            }
            // STUN roots for 20 ticks; FREEZE roots for 24.
            case STUN -> JutsuHandler.root(v, 20);
            case FREEZE -> {
                JutsuHandler.root(v, 24);
                // Keeps the larger of the current value and 200, so an existing higher value is
                // never lowered.
                v.m_146917_(Math.max(v.m_146888_(), 200));
                Effects.burst(level, Effects.block(net.minecraft.world.level.block.Blocks.f_50126_), at, 16, 0.4, 0.05);
            }
            // Each until() stamp is an expiry read back through active(); 80 ticks matches the 4
            // seconds in the label.
            case NO_JUMP -> until(v, "narutocraft_trait_nojump_until", 80);
            case HOBBLE -> {
                until(v, "narutocraft_trait_norun_until", 100);
                v.m_6858_(false);
                v.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 100, 1), me);
            }
            case SILENCE -> JutsuHandler.buff(v, Buff.SEALED, 40);
            case BLIND -> v.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 50, 0), me);
            case DIZZY -> v.m_147207_(new MobEffectInstance(MobEffects.f_19604_, 120, 0), me);
            case FLOAT -> v.m_147207_(new MobEffectInstance(MobEffects.f_19620_, 25, 1), me);
            case GLOW -> v.m_147207_(new MobEffectInstance(MobEffects.f_19619_, 200, 0), me);
            // Written directly rather than through until(), so a new hit replaces the stamp
            // instead of keeping the later one.
            case EXPOSE -> v.getPersistentData().m_128356_("narutocraft_exposed_until", level.m_46467_() + 100);
            case TAX -> until(v, "narutocraft_trait_tax_until", 120);
            case DELAY -> until(v, "narutocraft_trait_slowcd_until", 120);
            case NO_HEAL -> until(v, "narutocraft_trait_noheal_until", 120);
            // Drains 20 through a payload at full scale.
            case BURN_CHAKRA -> new Payload.ChakraDrain(20).apply(c, v, from, 1f);
            case MARK -> {
                // The mark stores both an expiry and the caster's UUID; marked() needs both to
                // match.
                until(v, "narutocraft_trait_mark_until", 240);
                v.getPersistentData().m_128362_("narutocraft_trait_mark_by", me.m_20148_());
                Effects.burst(level, Effects.dust(0xFF3030, 1f), v.m_20182_().m_82520_(0, v.m_20206_() + 0.4, 0), 8, 0.2, 0.01);
            }
            case TIME_BOMB -> {
                Effects.burst(level, Effects.dust(0xFFB040, 1f),
                        at, 10, 0.3, 0.01);
                // Fires 40 ticks later only if the victim is still alive; damage is (5 + 0.3 ×
                // amount) × power in a 2.5 radius, e.g. amount 10 and power 1 give 8.
                com.drasano.narutocraft.jutsu.Scheduler.later(level, 40, l -> {
                    if (!v.m_6084_()) return;
                    Vec3 blastAt = v.m_20182_().m_82520_(0, 1, 0);
                    Effects.explosionVisual(l, blastAt, 1.2f);
                    JutsuHandler.areaDamage(c, blastAt, 2.5f, (5f + amount * 0.3f) * c.power(), null);
                });
            }
            // One hit 20 ticks later at half scale, or max(3, amount / 2) without a payload, e.g.
            // amount 0 gives 3.
            case ECHO -> com.drasano.narutocraft.jutsu.Scheduler.later(level, 20, l -> {
                if (!v.m_6084_()) return;
                v.f_19802_ = 0;
                if (payload != null) payload.apply(c, v, from, 0.5f);
                else JutsuHandler.hit(c, v, Math.max(3f, amount * 0.5f));
                Effects.burst(l, com.drasano.narutocraft.registry.ModParticles.IMPACT.get(), v.m_20182_().m_82520_(0, 1, 0), 2, 0.3, 0);
            });
            case GROWS -> {
                // Stacks per victim and jutsu; resets after 10 seconds without a hit.
                String key = "narutocraft_grows_" + (c.jutsu() == null ? "x" : c.jutsu().name());
                long last = v.getPersistentData().m_128454_(key + "_at");
                // n is the earlier hit count, capped at 5 and reset to 0 after more than 200 ticks
                // without a hit; hits give +0%, +10% ... up to +50%.
                int n = level.m_46467_() - last > 200 ? 0
                        : Math.min(5, v.getPersistentData().m_128451_(key));
                v.getPersistentData().m_128405_(key, n + 1);
                v.getPersistentData().m_128356_(key + "_at", level.m_46467_());
                if (n > 0) {
                    // Without a payload the bonus goes back as a multiplier, e.g. n = 2 gives 1.2.
                    if (payload == null) return 1f + 0.1f * n;
                    v.f_19802_ = 0;
                    payload.apply(c, v, from, 0.1f * n);
                }
            }
            // 80 ticks at amplifier 2.
            case DISARM -> v.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 80, 2), me);
            case CAGE -> {
                // The four blocks beside the victim's block, each two high, placed for 80 ticks.
                BlockPos base = v.m_20183_();
                for (BlockPos p : new BlockPos[]{base.m_122012_(), base.m_122019_(),
                        base.m_122029_(), base.m_122024_()}) {
                    JutsuHandler.placeTemp(level, p, net.minecraft.world.level.block.Blocks.f_152537_, 80);
                    JutsuHandler.placeTemp(level, p.m_7494_(), net.minecraft.world.level.block.Blocks.f_152537_, 80);
                }
            }
            case WALL_UP -> {
                // The axis direction nearest to away; the wall stands one block past the victim on
                // the side away from the caster.
                Direction dir = Direction.m_122366_(away.f_82479_, 0, away.f_82481_);
                BlockPos back = v.m_20183_().m_121945_(dir);
                for (int w = -1; w <= 1; w++) {
                    // Three columns at offsets -1, 0 and 1 along the perpendicular direction, each
                    // two blocks high, for 100 ticks.
                    BlockPos col = back.m_5484_(dir.m_122427_(), w);
                    JutsuHandler.placeTemp(level, col, net.minecraft.world.level.block.Blocks.f_220843_, 100);
                    JutsuHandler.placeTemp(level, col.m_7494_(), net.minecraft.world.level.block.Blocks.f_220843_, 100);
                }
            }
            case IGNITE -> v.m_20254_(5);
            case DRENCH -> {
                // The first call runs before soaking for 200 ticks.
                v.m_20095_();
                com.drasano.narutocraft.jutsu.Elements.soak(v, 200);
                Effects.burst(level, net.minecraft.core.particles.ParticleTypes.f_123769_, at, 20, 0.4, 0.1);
            }
            case SPREAD -> {
                // Nearest other enemy within 6 blocks of the victim, hit at 0.6 scale or max(3,
                // 0.6 × amount) without a payload.
                LivingEntity next = JutsuHandler.enemiesAround(level, me, v.m_20182_(), 6)
                        .stream().filter(e -> e != v)
                        .min(java.util.Comparator.comparingDouble(e -> e.m_20280_(v))).orElse(null);
                if (next != null) {
                    Effects.line(level, Effects.dust(0xFFFFFF, 1f),
                            at, next.m_20182_().m_82520_(0, 1, 0), 0.4, 1, 0.05);
                    next.f_19802_ = 0;
                    if (payload != null) payload.apply(c, next, at, 0.6f);
                    else JutsuHandler.hit(c, next, Math.max(3f, amount * 0.6f));
                }
            }
            case SHARDS -> {
                Effects.burst(level, Effects.dust(0xE0E0E0, 1f), at, 30, 1.5, 0.2);
                // Radius 3 around the victim's centre, excluding the victim itself; damage is (3 +
                // 0.25 × amount) × power.
                JutsuHandler.areaDamage(c, at, 3, (3f + amount * 0.25f) * c.power(), v);
            }
            case FIRE_PATCH -> {
                // Position captured once, so the patch stays where the victim stood even if the
                // victim moves.
                Vec3 p = v.m_20182_();
                com.drasano.narutocraft.jutsu.Scheduler.repeat(level, 10, 6, l -> {
                    Effects.burst(l, net.minecraft.core.particles.ParticleTypes.f_123744_, p.m_82520_(0, 0.2, 0), 12, 1, 0.02);
                    for (LivingEntity e : JutsuHandler.enemiesAround(l, me, p, 2)) e.m_20254_(3);
                });
            }
            case SMOKE -> {
                Vec3 p = v.m_20182_();
                // Same scheduling as FIRE_PATCH; each run reapplies a 30-tick effect to enemies
                // within 3 blocks of the fixed spot.
                com.drasano.narutocraft.jutsu.Scheduler.repeat(level, 10, 6, l -> {
                    Effects.burst(l, net.minecraft.core.particles.ParticleTypes.f_123777_, p.m_82520_(0, 1, 0), 8, 1.6, 0.01);
                    for (LivingEntity e : JutsuHandler.enemiesAround(l, me, p, 3))
                        e.m_147207_(new MobEffectInstance(MobEffects.f_19610_, 30, 0), me);
                });
            }
            case SHOCKWAVE -> {
                Effects.ring(level, com.drasano.narutocraft.registry.ModParticles.SHOCKWAVE.get(), v.m_20182_().m_82520_(0, 0.3, 0), 0.5, 20, 0.8);
                // Each enemy within 4 blocks is pushed outward from the victim at 1.4; one
                // standing on the victim's spot, including the victim, is pushed along away.
                for (LivingEntity e : JutsuHandler.enemiesAround(level, me, v.m_20182_(), 4)) {
                    Vec3 out = e.m_20182_().m_82546_(v.m_20182_()).m_82542_(1, 0, 1);
                    out = out.m_82556_() < 1.0e-4 ? away : out.m_82541_();
                    JutsuHandler.knock(e, out.f_82479_ * 1.4, 0.4, out.f_82481_ * 1.4);
                }
            }
            // Caster effects that reach this method still work by routing to applyCaster().
            default -> applyCaster(d, c); // caster effects
        }
        // Only BONUS and GROWS without a payload return anything but 1.
        return 1f;
    }

    private static void applyCaster(Do d, JutsuHandler.Cast c) {
        LivingEntity me = c.caster();
        ServerLevel level = c.level();
        switch (d) {
            case REFUND -> {
                // Players with a known jutsu only; regains a third of its chakra cost.
                if (me instanceof Player p && c.jutsu() != null)
                    ChakraCapability.get(p).ifPresent(cap ->
                            cap.addChakra(c.jutsu().chakraCost / 3f));
            }
            case RECHARGE -> {
                if (me instanceof Player p && c.jutsu() != null)
                    ChakraCapability.get(p).ifPresent(cap -> {
                        long now = level.m_46467_();
                        long until = cap.getCooldownUntil(c.jutsu());
                        // Halves only the time still remaining; example: now 1000, until 1100
                        // gives 1050. Nothing changes if the cooldown has already ended.
                        if (until > now) cap.setCooldownUntil(c.jutsu(), now + (until - now) / 2);
                    });
            }
            // Example: power 1 heals 5.
            case DRINK -> me.m_5634_(3f + 2f * c.power());
            case SHELL -> JutsuHandler.selfEffect(me, new MobEffectInstance(MobEffects.f_19617_, 200, 0, false, true));
            case SPEED -> JutsuHandler.selfEffect(me, new MobEffectInstance(MobEffects.f_19596_, 100, 1, false, true));
            case MIGHT -> JutsuHandler.selfEffect(me, new MobEffectInstance(MobEffects.f_19600_, 100, 0, false, true));
            // Besides the 40-tick effect, every mob within 24 blocks targeting the caster drops
            // its target.
            case VANISH -> {
                JutsuHandler.selfEffect(me, new MobEffectInstance(MobEffects.f_19609_, 40, 0, false, false));
                for (Mob mob : level.m_6443_(Mob.class, me.m_20191_().m_82400_(24),
                        m -> m.m_5448_() == me)) mob.m_6710_(null);
                Effects.burst(level, ParticleTypes.f_123759_,
                        me.m_20182_().m_82520_(0, 1, 0), 16, 0.4, 0.02);
            }
            case COMBO -> until(me, "narutocraft_trait_combo_until", 80);
            // Runs the decoy twist's post-cast step with an empty reached list.
            case DECOY -> Twists.DECOY.afterCast(c, java.util.List.of());
            case RETREAT -> {
                // Velocity opposite the caster's flattened facing at 1.3, with 0.5 upward.
                Vec3 back = me.m_20154_().m_82542_(-1, 0, -1).m_82541_().m_82490_(1.3);
                me.m_20334_(back.f_82479_, 0.5, back.f_82481_);
                me.f_19864_ = true;
                me.m_183634_();
            }
            case VAULT -> {
                // Keeps horizontal velocity and sets the vertical to 1.0.
                me.m_20334_(me.m_20184_().f_82479_, 1.0, me.m_20184_().f_82481_);
                me.f_19864_ = true;
                JutsuHandler.selfEffect(me, new MobEffectInstance(MobEffects.f_19591_, 40, 0, false, false));
            }
            case CLEANSE -> {
                // Iterates over a copy because removing effects from the live collection during
                // the loop would change what is being iterated; only effects whose type fails the
                // check are removed.
                for (MobEffectInstance e : java.util.List.copyOf(me.m_21220_()))
                    if (!e.m_19544_().m_19486_()) me.m_21195_(e.m_19544_());
                me.m_20095_();
                JutsuHandler.clearBuff(me, Buff.SEALED);
            }
            default -> {} // VICTIM/AROUND effects are handled in applyTo
        }
        // Played after every call, including the empty default branch.
        Effects.sound(level, me.m_20182_(), SoundEvents.f_144243_, 0.6f, 1.4f);
    }

    // --- status helpers (expiry timestamps in game ticks) ---

    private static void until(LivingEntity e, String key, int ticks) {
        // Keeps the later expiry, so a shorter reapplication never cuts a status short; example:
        // stored 1200, now 1000, ticks 80 keeps 1200.
        e.getPersistentData().m_128356_(key, Math.max(e.getPersistentData().m_128454_(key),
                e.m_9236_().m_46467_() + ticks));
    }

    static boolean active(LivingEntity e, String key) {
        // Strict comparison: a status ends on its expiry tick.
        return e.getPersistentData().m_128454_(key) > e.m_9236_().m_46467_();
    }

    private static boolean marked(LivingEntity v, LivingEntity by) {
        // A mark placed by a different caster does not count.
        return active(v, "narutocraft_trait_mark_until")
                && v.getPersistentData().m_128403_("narutocraft_trait_mark_by")
                && v.getPersistentData().m_128342_("narutocraft_trait_mark_by").equals(by.m_20148_());
    }

    private static String hitKey(JutsuHandler.Cast c) {
        // Separate stamps per jutsu name and caster UUID; "x" stands in for a cast with no jutsu.
        return "narutocraft_traithit_" + (c.jutsu() == null ? "x" : c.jutsu().name())
                + "_" + c.caster().m_20148_();
    }

    private static boolean wallBehind(ServerLevel level, LivingEntity v, Vec3 from) {
        // Direction from the hit origin to the victim, flattened; when the two coincide there is
        // no behind side, so the check fails.
        Vec3 dir = v.m_20182_().m_82546_(from).m_82542_(1, 0, 1);
        if (dir.m_82556_() < 1.0e-4) return false;
        // Probes half the victim's width plus 0.7 beyond its centre, e.g. width 0.6 probes 1.0
        // block behind.
        Vec3 behind = v.m_20182_().m_82549_(dir.m_82541_().m_82490_(v.m_20205_() * 0.5 + 0.7));
        BlockPos p = BlockPos.m_274561_(behind.f_82479_, v.m_20186_() + 0.5, behind.f_82481_);
        // A non-empty collision shape at either the lower probed block or the one above counts as
        // a wall.
        return !level.m_8055_(p).m_60812_(level, p).m_83281_()
                || !level.m_8055_(p.m_7494_()).m_60812_(level, p.m_7494_()).m_83281_();
    }

    private static boolean nearWater(ServerLevel level, BlockPos at) {
        // Scans x and z from -3 to 3 and y from -2 to 1 around the position, 196 blocks, returning
        // on the first water-tagged fluid.
        for (BlockPos p : BlockPos.m_121940_(at.m_7918_(-3, -2, -3), at.m_7918_(3, 1, 3)))
            if (level.m_6425_(p).m_205070_(net.minecraft.tags.FluidTags.f_13131_)) return true;
        return false;
    }
}
