package com.drasano.narutocraft.jutsu.parts;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * The thing a jutsu actually <em>does</em> once its {@link Delivery} has found a victim. Payloads
 * compose — {@link #of(Payload...)} stacks any number into one — so a single definition can mix a
 * direct hit, a status, a knockback and a terrain effect.
 */
public sealed interface Payload
        permits Payload.All, Payload.Damage, Payload.Splash, Payload.Flurry, Payload.Ignite,
        Payload.ChakraDrain, Payload.Knockback, Payload.Pull, Payload.Status,
        Payload.Root, Payload.Mark, Payload.Illusion, Payload.Sleep,
        Payload.Reveal, Payload.Spikes, Payload.Heal, Payload.Cleanse, Payload.Ward,
        Payload.Vanish, Payload.Summon, Payload.Custom, Payload.Look {

    /** Land the payload on one victim. {@code from} is the point the hit came from, for knockback direction. */
    void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale);

    /** Category keys this payload produces. */
    List<String> kinds();

    /** Combine payloads, flattening nested {@link All}s. Duplicate kinds are kept. */
    static Payload of(Payload... parts) {
        // Nested All parts are inlined and null or NONE parts dropped, so the result is at most
        // one level deep.
        List<Payload> list = new ArrayList<>();
        for (Payload p : parts) {
            if (p instanceof All all) list.addAll(all.parts);
            else if (p != null && p != NONE) list.add(p);
        }
        // Nothing left yields NONE and a single part is returned as-is, avoiding a one-element
        // wrapper.
        return list.isEmpty() ? NONE : list.size() == 1 ? list.get(0) : new All(List.copyOf(list));
    }

    /**
     * Empty composite: applies nothing and reports no kinds.
     */
    Payload NONE = new All(List.of());

    // ----- composite ---------------------------------------------------------------------------

    record All(List<Payload> parts) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Every part gets the same victim, origin and scale, in the order given.
            for (Payload p : parts) p.apply(c, victim, from, scale);
        }

        @Override
        public List<String> kinds() {
            return parts.stream().flatMap(p -> p.kinds().stream()).toList();
        }
    }

    // ----- direct ------------------------------------------------------------------------------

    /** Plain scaled damage — no secondary effect. */
    record Damage(float amount) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Damage is amount × cast power × twist scale, e.g. 4 × 1.5 × 0.5 = 3; a non-positive
            // amount does nothing.
            if (amount > 0) JutsuHandler.hit(c, victim, amount * c.power() * scale);
        }

        @Override
        public List<String> kinds() {
            // Listed as a kind only when it actually deals damage, matching apply.
            return amount > 0 ? List.of("damage") : List.of();
        }
    }

    /** Area damage around the primary victim's centre. */
    record Splash(float radius, float amount) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Centred at half the victim's height; the victim is passed along too, which the area
            // call can use to set it apart.
            JutsuHandler.areaDamage(c, victim.m_20182_().m_82520_(0, victim.m_20206_() * 0.5, 0),
                    radius, amount * c.power() * scale, victim);
        }

        @Override
        public List<String> kinds() {
            return List.of("splash");
        }
    }

    /**
     * A multi-hit combo: the victim is lifted, takes several rapid hits, then a heavy finisher
     * that spikes them down. {@code scale} still applies.
     */
    record Flurry(int hits, float perHit, float finisher) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Start with a lift.
            JutsuHandler.knock(victim, 0, 1.0, 0);
            // One hit every 2 ticks, hits times, so the last falls at about tick hits × 2.
            Scheduler.repeat(c.level(), 2, hits, level -> {
                if (!victim.m_6084_()) return;
                // Hits every few ticks would be eaten by i-frames — clear them between hits.
                victim.f_19802_ = 0;
                JutsuHandler.hit(c, victim, perHit * c.power() * scale);
                Effects.burst(level, ModParticles.IMPACT.get(),
                        victim.m_20182_().m_82520_(0, 1.0, 0), 1, 0.4, 0);
                Effects.sound(level, victim.m_20182_(), SoundEvents.f_12318_, 0.7f, 1.6f);
            });
            // Brief float, then the finisher slams them into the ground.
            Scheduler.later(c.level(), hits * 2 + 4, level -> {
                if (!victim.m_6084_()) return;
                victim.f_19802_ = 0;
                victim.m_20334_(0, -2.0, 0);
                // Marks velocity as changed so the downward slam is pushed to clients.
                victim.f_19864_ = true;
                JutsuHandler.hit(c, victim, finisher * c.power() * scale);
                Effects.ring(level, ModParticles.SHOCKWAVE.get(),
                        victim.m_20182_().m_82520_(0, 0.2, 0), 0.6, 14, 0.7);
                Effects.sound(level, victim.m_20182_(), SoundEvents.f_11913_, 1.0f, 1.3f);
            });
        }

        @Override
        public List<String> kinds() {
            return List.of("flurry");
        }
    }

    /** Set alight for {@code seconds}. */
    record Ignite(int seconds) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            victim.m_20254_(seconds);
        }

        @Override
        public List<String> kinds() {
            return List.of("ignite");
        }
    }

    /**
     * Drain chakra. Players lose chakra, mobs without a chakra pool take Weakness instead, and a
     * player caster recovers half of the drained amount.
     */
    record ChakraDrain(float amount) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Neither cast power nor a chakra floor applies here: the drain is amount × scale.
            float taken = amount * scale;
            if (victim instanceof Player p) {
                ChakraCapability.get(p).ifPresent(d ->
                        d.setChakra(Math.max(0, d.getChakra() - taken)));
            } else {
                // Mobs have no chakra pool, so they get a fixed 100-tick effect at amplifier 1
                // instead.
                victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, 100, 1), c.caster());
            }
            // A player caster recovers half the nominal drain, e.g. 10 drained → 5 restored.
            if (c.caster() instanceof Player p) {
                ChakraCapability.get(p).ifPresent(d -> d.addChakra(taken * 0.5f));
            }
        }

        @Override
        public List<String> kinds() {
            return List.of("chakra_drain");
        }
    }

    /**
     * Shove horizontally away from {@code from}. {@code lift} is vertical velocity; a non-positive
     * {@code strength} counts as a launch.
     */
    record Knockback(double strength, double lift) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Vertical difference is zeroed so the shove is purely horizontal.
            Vec3 push = victim.m_20182_().m_82546_(from).m_82542_(1, 0, 1);
            // Near-zero offsets are not normalised (would divide by ~0); the push becomes zero,
            // leaving only lift.
            push = push.m_82556_() < 1.0E-4 ? Vec3.f_82478_ : push.m_82541_().m_82490_(strength);
            JutsuHandler.knock(victim, push.f_82479_, lift, push.f_82481_);
        }

        @Override
        public List<String> kinds() {
            // Kind switches to launch when strength is not positive.
            return List.of(strength > 0 ? "knockback" : "launch");
        }
    }

    /**
     * Pull the victim to a point 1.5 blocks in front of the caster, optionally rooting them there.
     */
    record Pull(int rootTicks) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            Vec3 to = c.caster().m_20182_().m_82549_(JutsuHandler.forward(c).m_82490_(1.5));
            // Y is taken from the caster's feet, not from the forward point, so the victim lands
            // level with the caster.
            victim.m_6021_(to.f_82479_, c.caster().m_20186_(), to.f_82481_);
            if (rootTicks > 0) JutsuHandler.root(victim, rootTicks);
        }

        @Override
        public List<String> kinds() {
            return List.of("pull");
        }
    }

    /** Apply status effects. When the victim is the caster, they go through {@code selfEffect}. */
    record Status(List<MobEffectInstance> effects) implements Payload {
        public Status(MobEffectInstance... effects) {
            // List.of rejects null elements and copies the array, so the record cannot change.
            this(List.of(effects));
        }

        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            for (MobEffectInstance e : effects) {
                if (victim == c.caster()) {
                    // The caster goes through selfEffect; each application gets a fresh copy of
                    // the template effect.
                    JutsuHandler.selfEffect(victim, new MobEffectInstance(e)); // instance must not be shared
                } else {
                    victim.m_147207_(new MobEffectInstance(e), c.caster());
                }
            }
        }

        @Override
        public List<String> kinds() {
            return effects.stream()
                    .map(e -> "status:" + e.m_19544_().m_19481_().replaceFirst(".*\\.", "")
                            .toLowerCase(Locale.ROOT))
                    .toList();
        }
    }

    /** Pure crowd control: pin the victim in place for {@code ticks}. */
    record Root(int ticks) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            JutsuHandler.root(victim, ticks);
        }

        @Override
        public List<String> kinds() {
            return List.of("root");
        }
    }

    /** Brand the victim with a {@link Buff} for {@code ticks}. */
    record Mark(Buff buff, int ticks) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            JutsuHandler.buff(victim, buff, ticks);
        }

        @Override
        public List<String> kinds() {
            // One distinct kind per buff id.
            return List.of("mark:" + buff.id);
        }
    }

    /**
     * Genjutsu: nausea, blindness for half the duration and weakness at level {@code weakness}.
     * A looping illusion also roots the victim; otherwise a mob victim keeps dropping its target
     * and runs away from the caster.
     */
    record Illusion(int ticks, int weakness, boolean loop) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19604_, ticks, 0),
                    c.caster());
            // Blindness lasts half the duration; integer division rounds odd ticks down.
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19610_, ticks / 2, 0),
                    c.caster());
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, ticks, weakness),
                    c.caster());
            if (loop) {
                JutsuHandler.root(victim, ticks);
            }
            if (victim instanceof Mob mob) {
                // Every 10 ticks for ticks / 10 runs; under 10 ticks no repeat runs.
                Scheduler.repeat(c.level(), 10, ticks / 10, level -> {
                    if (!mob.m_6084_()) return;
                    // The mob keeps dropping its target on every run, not just once.
                    mob.m_6710_(null);   // lose whatever it was chasing
                    Vec3 away = mob.m_20182_().m_82549_(mob.m_20182_()
                            .m_82546_(c.caster().m_20182_()).m_82541_().m_82490_(6));
                    // A looping illusion roots instead, so only the non-loop form makes the mob
                    // flee.
                    if (!loop) mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, 1.2D);
                });
            }
            Effects.burst(c.level(), Effects.dust(0x101010, 1.6f), victim.m_146892_(), 30, 0.5, 0.02);
            Effects.sound(c.level(), victim.m_20182_(), SoundEvents.f_215762_, 2.0f, 0.5f);
        }

        @Override
        public List<String> kinds() {
            return List.of(loop ? "illusion_loop" : "illusion");
        }
    }

    /** Root, blind and confuse the victim for {@code ticks}; a mob also drops its target. */
    record Sleep(int ticks, ParticleOptions particle) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            JutsuHandler.root(victim, ticks);
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19610_, ticks, 0), c.caster());
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19604_, ticks, 0), c.caster());
            if (victim instanceof Mob m) m.m_6710_(null);
            Effects.burst(c.level(), particle, victim.m_146892_().m_82520_(0, 0.6, 0), 6, 0.4, 0.05);
        }

        @Override
        public List<String> kinds() {
            return List.of("sleep");
        }
    }

    /** Make the victim glow for {@code ticks} and draw a coloured line from the caster to them. */
    record Reveal(int ticks, int color) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            victim.m_147207_(new MobEffectInstance(MobEffects.f_19619_, ticks, 0, false, false),
                    c.caster());
            Effects.line(c.level(), Effects.dust(color, 0.8f),
                    c.caster().m_20182_().m_82520_(0, 1, 0),
                    victim.m_20182_().m_82520_(0, 1, 0), 0.8, 1, 0);
        }

        @Override
        public List<String> kinds() {
            return List.of("reveal");
        }
    }

    /**
     * Knock the victim up and raise temporary two-block columns of {@code block} on the four sides
     * of where they stood, removed after {@code lifetime}.
     */
    record Spikes(Block block, int lifetime) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            JutsuHandler.knock(victim, 0, 1.0, 0);
            BlockPos at = victim.m_20183_();
            // A short ring around the feet.
            for (int i = 0; i < 4; i++) {
                // Indices 0–3 are the four horizontal directions, giving the four sides around the
                // feet.
                BlockPos p = at.m_121945_(Direction.m_122407_(i));
                for (int h = 0; h < 2; h++) {
                    // Each side gets a column two blocks high, starting at the victim's feet
                    // level.
                    JutsuHandler.placeTemp(c.level(), p.m_6630_(h), block, lifetime);
                }
            }
        }

        @Override
        public List<String> kinds() {
            return List.of("terrain");
        }
    }

    /**
     * Heal a fraction of max health, optionally add regeneration, and clear two harmful effects.
     * With {@code scaleWithPower} the fraction scales with cast power, capped at 1.5×.
     */
    record Heal(float fraction, int regenTicks, int regenLevel, boolean scaleWithPower) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Power boosts healing but is capped at 1.5×, e.g. 0.2 at power 3 gives 0.3.
            float f = scaleWithPower ? fraction * Math.min(1.5f, c.power()) : fraction;
            // Healing is a share of max health, times twist scale.
            victim.m_5634_(victim.m_21233_() * f * scale);
            if (regenTicks > 0) victim.m_7292_(new MobEffectInstance(MobEffects.f_19605_, regenTicks, regenLevel));
            victim.m_21195_(MobEffects.f_19614_);
            victim.m_21195_(MobEffects.f_19615_);
        }

        @Override
        public List<String> kinds() {
            return List.of("heal");
        }
    }

    /** Clear the sealed and mind-controlled buffs and every harmful effect, then heal a flat amount. */
    record Cleanse(float heal) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            JutsuHandler.clearBuff(victim, Buff.SEALED);
            JutsuHandler.clearBuff(victim, Buff.MIND_CONTROLLED);
            // Iterates a copy because removing effects while walking the live collection would
            // fail.
            for (MobEffectInstance m : new ArrayList<>(victim.m_21220_()))
                if (m.m_19544_().m_19483_() == MobEffectCategory.HARMFUL)
                    victim.m_21195_(m.m_19544_());
            // The flat heal ignores both cast power and scale.
            victim.m_5634_(heal);
        }

        @Override
        public List<String> kinds() {
            return List.of("cleanse");
        }
    }

    /** Slow and weaken an enemy; give the caster or an ally resistance instead. */
    record Ward(int ticks) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Same enemy test as ComposedJutsu, so the caster and allies are never debuffed.
            if (victim != c.caster() && !JutsuHandler.isAlly(c.caster(), victim)) {
                victim.m_147207_(new MobEffectInstance(MobEffects.f_19597_, ticks, 2), c.caster());
                victim.m_147207_(new MobEffectInstance(MobEffects.f_19613_, ticks, 0), c.caster());
            } else {
                victim.m_7292_(new MobEffectInstance(MobEffects.f_19606_, ticks, 1));
            }
        }

        @Override
        public List<String> kinds() {
            return List.of("ward");
        }
    }

    /** Make the victim invisible and drop every nearby mob's aggro on them. */
    record Vanish(int ticks) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            // Mobs within 32 blocks that were targeting the victim lose them.
            for (Mob m : c.level().m_6443_(
                    Mob.class, victim.m_20191_().m_82400_(32), e -> e.m_5448_() == victim))
                m.m_6710_(null);
            victim.m_7292_(new MobEffectInstance(MobEffects.f_19609_, ticks, 0, false, false));
        }

        @Override
        public List<String> kinds() {
            return List.of("vanish");
        }
    }

    /**
     * Summon at the victim. The spawn logic is supplied by the caller as a {@link Spawner}, so the
     * payload stays generic.
     */
    record Summon(String what, Spawner spawner) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            spawner.spawn(c, victim);
        }

        @Override
        public List<String> kinds() {
            return List.of("summon:" + what);
        }

        @FunctionalInterface
        public interface Spawner {
            void spawn(JutsuHandler.Cast c, LivingEntity victim);
        }
    }

    /** A one-off effect supplied by the caller as an {@link Applier}; its kind is {@code custom:<what>}. */
    record Custom(String what, Applier applier) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            applier.apply(c, victim, from, scale);
        }

        @Override
        public List<String> kinds() {
            return List.of("custom:" + what);
        }

        @FunctionalInterface
        public interface Applier {
            void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale);
        }
    }

    /** Purely visual effect played on the victim. */
    record Look(VictimFx fx) implements Payload {
        @Override
        public void apply(JutsuHandler.Cast c, LivingEntity victim, Vec3 from, float scale) {
            fx.play(c, victim);
        }

        @Override
        public List<String> kinds() {
            // Visual-only, so it never changes playKey or describe output.
            return List.of();  // contributes no kind
        }

        @FunctionalInterface
        public interface VictimFx {
            void play(JutsuHandler.Cast c, LivingEntity victim);
        }
    }

    // ----- summary -----------------------------------------------------------------------------

    static String describe(Payload p) {
        // An empty payload gives an empty string.
        return p.kinds().stream().collect(Collectors.joining("+"));
    }

    static List<String> sorted(List<String> kinds) {
        String[] a = kinds.toArray(new String[0]);
        Arrays.sort(a);
        // Returns an immutable sorted copy; a null entry makes List.of throw.
        return List.of(a);
    }
}
