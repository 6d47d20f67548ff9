package com.drasano.narutocraft.jutsu;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * The five-element interactions.
 *
 * <p><b>The wheel</b> — fire &gt; wind &gt; lightning &gt; earth &gt; water &gt; fire.
 * When two opposing projectiles meet, the winner keeps going, empowered; on a draw
 * both are destroyed.
 *
 * <p><b>Combinations</b> — a friendly fire projectile meeting a wind one absorbs it
 * and is combined with the combo bonus.
 *
 * <p><b>On hit</b> — water soaks and douses; lightning on a wet target hits harder and
 * arcs to the nearest other body; fire on a wet target is scaled and dries it; earth on
 * a wet target slows it; wind on a burning target hits harder and spreads the fire.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class Elements {

    private Elements() {}

    /**
     * Tunable numbers for this module, loaded from the {@code narutocraft/elements}
     * JSON data files.
     */
    public record Settings(
            float clashWinnerBonus,
            int wetTicks,
            float lightningOnWet,
            float chainShare,
            double chainRadius,
            float fireOnWet,
            int mudTicks,
            float windOnBurning,
            double spreadRadius,
            float comboBonus) {

        /**
         * Positional order must match the record components. The defaults are clash bonus 1.5, wet
         * for 200 ticks (10 seconds), lightning ×1.5 on wet, a 50% chain share over 6 blocks, fire
         * ×0.6 on wet, 60 ticks of mud, wind ×1.3 on burning, a 3-block spread, and a combo bonus
         * of 1.5.
         */
        static final Settings DEFAULT = new Settings(1.5F, 200, 1.5F, 0.5F, 6.0, 0.6F, 60, 1.3F, 3.0, 1.5F);

        static Settings read(JsonObject o) {
            var d = DEFAULT;
            return new Settings(
                    GsonHelper.m_13820_(o, "clash_winner_bonus", d.clashWinnerBonus),
                    GsonHelper.m_13824_(o, "wet_ticks", d.wetTicks),
                    GsonHelper.m_13820_(o, "lightning_on_wet", d.lightningOnWet),
                    GsonHelper.m_13820_(o, "chain_share", d.chainShare),
                    GsonHelper.m_144742_(o, "chain_radius", d.chainRadius),
                    GsonHelper.m_13820_(o, "fire_on_wet", d.fireOnWet),
                    GsonHelper.m_13824_(o, "mud_ticks", d.mudTicks),
                    GsonHelper.m_13820_(o, "wind_on_burning", d.windOnBurning),
                    GsonHelper.m_144742_(o, "spread_radius", d.spreadRadius),
                    GsonHelper.m_13820_(o, "combo_bonus", d.comboBonus));
        }
    }

    private static volatile Settings settings = Settings.DEFAULT;

    public static Settings settings() {
        return settings;
    }

    /** The persistent-data key holding the game time a soak dries at. */
    public static final String WET_KEY = "narutocraft_wet_until";

    /** Guards against the lightning chain re-triggering itself from the damage it deals. */
    private static final ThreadLocal<Boolean> CHAINING = ThreadLocal.withInitial(() -> false);

    // ---------------------------------------------------------------------------
    // 1. THE WHEEL
    // ---------------------------------------------------------------------------

    /** Does {@code a} beat {@code b}? Fire &gt; wind &gt; lightning &gt; earth &gt; water &gt; fire. */
    public static boolean beats(ChakraNature a, ChakraNature b) {
        // The switch has no default, so a new ChakraNature constant makes this fail to compile
        // until it is placed on the wheel. Each element beats exactly one other, so for two
        // different elements at most one direction is true.
        return switch (a) {
            case FIRE -> b == ChakraNature.WIND;
            case WIND -> b == ChakraNature.LIGHTNING;
            case LIGHTNING -> b == ChakraNature.EARTH;
            case EARTH -> b == ChakraNature.WATER;
            case WATER -> b == ChakraNature.FIRE;
        };
    }

    /** The element a damage type carries, or {@code null} for the ones that carry none. */
    @Nullable
    public static ChakraNature of(ResourceKey<DamageType> type) {
        if (type == ModDamageTypes.FIRE_RELEASE || type == ModDamageTypes.AMATERASU) return ChakraNature.FIRE;
        if (type == ModDamageTypes.WIND_RELEASE) return ChakraNature.WIND;
        if (type == ModDamageTypes.LIGHTNING_RELEASE || type == ModDamageTypes.CHIDORI) return ChakraNature.LIGHTNING;
        if (type == ModDamageTypes.WATER_RELEASE) return ChakraNature.WATER;
        if (type == ModDamageTypes.EARTH_RELEASE) return ChakraNature.EARTH;
        return null;
    }

    @Nullable
    public static ChakraNature of(DamageSource source) {
        // Damage whose type has no registry key yields null, the same as an element-less type.
        return source.m_269150_().m_203543_().map(Elements::of).orElse(null);
    }

    @Nullable
    public static ChakraNature of(JutsuProjectile.Kind kind) {
        return switch (kind) {
            case FIREBALL, PHOENIX, FIRE_DRAGON, LAVA, ASH_BONE -> ChakraNature.FIRE;
            case VACUUM, AIR_PALM, RASENSHURIKEN, TIGER -> ChakraNature.WIND;
            case LIGHTNING -> ChakraNature.LIGHTNING;
            case WATER_DRAGON, WATER_SHARK, WATER_GUN, BUBBLE -> ChakraNature.WATER;
            // Kinds not listed carry no element, including every earth kind, so earth projectiles
            // never clash.
            default -> null;
        };
    }

    // ---------------------------------------------------------------------------
    // 2. WET
    // ---------------------------------------------------------------------------

    public static boolean isWet(LivingEntity e) {
        // Standing in water or rain counts as wet even with no stored deadline; a missing key
        // reads as 0, which is never after the current game time.
        return e.m_20070_() || e.getPersistentData().m_128454_(WET_KEY) > e.m_9236_().m_46467_();
    }

    public static void soak(LivingEntity e, int ticks) {
        // Taking the max means a short soak never cuts a longer one short; for example, wet until
        // tick 1000, soaking for 200 at tick 700 keeps 1000.
        e.getPersistentData()
                .m_128356_(WET_KEY, Math.max(e.getPersistentData().m_128454_(WET_KEY), e.m_9236_().m_46467_() + ticks));
    }

    private static void dry(LivingEntity e) {
        e.getPersistentData().m_128473_(WET_KEY);
    }

    // ---------------------------------------------------------------------------
    // 3. ON HIT
    // ---------------------------------------------------------------------------

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onHurt(LivingHurtEvent event) {
        var victim = event.getEntity();
        if (!(victim.m_9236_() instanceof ServerLevel level)) return;
        var nature = of(event.getSource());
        if (nature == null) return;
        // Read the volatile field once so every step of this hit uses the same Settings even if a
        // reload swaps them midway.
        var s = settings;

        switch (nature) {
            // -- fire on what is wet: damage scaled, the target dried and put out -------
            case FIRE -> {
                // Amaterasu counts as fire but is excluded here, so it is neither scaled nor dried
                // by water.
                if (!isWet(victim) || event.getSource().m_276093_(ModDamageTypes.AMATERASU)) return;
                // With the default fireOnWet of 0.6 this weakens the hit: 10 fire damage on a wet
                // target becomes 6.
                event.setAmount(event.getAmount() * s.fireOnWet());
                dry(victim);
                victim.m_20095_();
                Effects.burst(
                        level,
                        Effects.soft(ParticleTypes.f_123796_),
                        victim.m_20182_().m_82520_(0, 1, 0),
                        12,
                        0.5,
                        0.05);
                Effects.sound(level, victim.m_20182_(), SoundEvents.f_11937_, 0.8F, 1.2F);
            }

            // -- air fans what is already aflame -----------------------------------------
            // and spreads the fire to nearby non-allies.
            case WIND -> {
                // Only a target that is already burning is boosted; the spread needs existing
                // fire.
                if (!victim.m_6060_()) return;
                event.setAmount(event.getAmount() * s.windOnBurning());
                var attacker = event.getSource().m_7639_();
                for (var e : level.m_6443_(
                        LivingEntity.class,
                        victim.m_20191_().m_82400_(s.spreadRadius()),
                        e -> e != victim
                                && e != attacker
                                && e.m_6084_()
                                && !(attacker instanceof LivingEntity a
                                        && com.drasano.narutocraft.jutsu.JutsuHandler.isAlly(a, e)))) {
                    // Nearby bodies are set alight for 4 seconds. The attacker, the victim, dead
                    // bodies and the attacker's allies are excluded.
                    e.m_20254_(4);
                }
                Effects.burst(
                        level,
                        ModParticles.FIRE.get(),
                        victim.m_20182_().m_82520_(0, 1, 0),
                        20,
                        1.0,
                        0.08);
            }

            // -- lightning arcs to the nearest OTHER body once if it is wet --------------
            // CHAINING keeps the arc's own damage from arcing again.
            case LIGHTNING -> {
                if (!isWet(victim)) return;
                event.setAmount(event.getAmount() * s.lightningOnWet());
                dry(victim);

                // The chained hit below re-enters onHurt on this thread; the flag stops that
                // nested call from arcing again, so one wet hit chains to at most one other body.
                // The damage boost and drying above still apply to the chained target if it is
                // wet.
                if (CHAINING.get()) return;
                var next = nearestOther(level, victim, event.getSource().m_7639_(), s.chainRadius());
                if (next == null) return;

                Effects.line(
                        level,
                        Effects.dust(0xBFE8FF, 1.0F),
                        victim.m_20182_().m_82520_(0, 1, 0),
                        next.m_20182_().m_82520_(0, 1, 0),
                        0.3,
                        2,
                        0.08);
                Effects.sound(level, next.m_20182_(), SoundEvents.f_12089_, 0.6F, 1.8F);
                CHAINING.set(true);
                try {
                    // Clearing the hurt-invulnerability timer lets the arc land even if the target
                    // was hit moments ago; without it the chained damage would be swallowed.
                    next.f_19802_ = 0;
                    // The share is taken from the amount already multiplied by lightningOnWet.
                    // With defaults, 10 damage becomes 15, and the arc deals 15 × 0.5 = 7.5.
                    next.m_6469_(event.getSource(), event.getAmount() * s.chainShare());
                } finally {
                    CHAINING.set(false);
                }
            }

            // -- earth roots what is wet: mud pins the feet ------------------------------
            case EARTH -> {
                if (!isWet(victim)) return;
                dry(victim);
                // Amplifier 2 is level III of the effect, lasting mudTicks ticks (60 by default, 3
                // seconds).
                victim.m_147207_(
                        new MobEffectInstance(MobEffects.f_19597_, s.mudTicks(), 2),
                        event.getSource().m_7639_() instanceof LivingEntity l ? l : null);
                Effects.burst(
                        level,
                        Effects.dust(0x6B4A2A, 1.2F),
                        victim.m_20182_().m_82520_(0, 0.3, 0),
                        16,
                        0.5,
                        0.02);
            }

            // -- water douses what is aflame and makes the next lightning worth holding --
            case WATER -> {
                // Water always douses and soaks, whatever the target's state, and never changes
                // the damage.
                victim.m_20095_();
                soak(victim, s.wetTicks());
            }
        }
    }

    /** The nearest living body inside {@code radius} worth chaining onto — ally rules
     *  ({@link JutsuHandler#canAffect}), not the source, not the attacker, alive, not a
     *  spectator. {@code null} when there is nobody. */
    @Nullable
    private static LivingEntity nearestOther(
            ServerLevel level, LivingEntity from, @Nullable Entity attacker, double radius) {
        LivingEntity best = null;
        for (var e : level.m_6443_(
                LivingEntity.class,
                from.m_20191_().m_82400_(radius),
                e -> e != from
                        && e != attacker
                        && e.m_6084_()
                        && !e.m_5833_()
                        && (!(attacker instanceof LivingEntity a) || JutsuHandler.canAffect(a, e)))) {
            // Squared distances are compared, which keeps the same order as true distances without
            // a square root.
            if (best == null || e.m_20280_(from) < best.m_20280_(from)) best = e;
        }
        return best;
    }

    // ---------------------------------------------------------------------------
    // 4. THE MEETING SPACE
    // ---------------------------------------------------------------------------

    /**
     * Resolves {@code self} against other projectiles it is about to touch. Returns
     * {@code true} if {@code self} was destroyed.
     *
     * <ul>
     *   <li>Projectiles on the same side pass each other; only a fire projectile meeting
     *       a wind one merges with it.</li>
     *   <li>If one element beats the other, the loser is destroyed and the winner is
     *       {@link JutsuProjectile#combine combined}.</li>
     *   <li>Otherwise it is a draw and both are destroyed.</li>
     * </ul>
     */
    public static boolean meet(JutsuProjectile self, ServerLevel level) {
        var mine = of(self.getKind());
        // A projectile kind with no element never takes part in meetings.
        if (mine == null) return false;

        for (var other : level.m_6443_(
                JutsuProjectile.class,
                self.m_20191_().m_82400_(0.6).m_82369_(self.m_20184_()),
                o -> o != self && !o.m_213877_())) {
            var theirs = of(other.getKind());
            if (theirs == null) continue;

            // -- same side: fire + wind is the one blend -------------------------------
            boolean friends = sameSide(self.m_19749_(), other.m_19749_());
            if (friends) {
                if (mine == ChakraNature.FIRE
                        && theirs == ChakraNature.WIND
                        && !self.isCombined()) {
                    self.combine(settings.comboBonus());
                    other.m_146870_();
                    Effects.burst(level, ModParticles.FIRE.get(), self.m_20182_(), 30, 0.8, 0.1);
                    Effects.sound(level, self.m_20182_(), SoundEvents.f_11705_, 1.2F, 0.7F);
                }
                // Allied projectiles of any other pairing simply pass each other.
                continue;
            }

            // -- the collision ---------------------------------------------------------
            Effects.burst(level, Effects.soft(ParticleTypes.f_123796_), self.m_20182_(), 16, 0.4, 0.06);
            Effects.sound(level, self.m_20182_(), SoundEvents.f_11913_, 0.6F, 1.6F);

            // The loop settles at most one clash per call: whatever the outcome, it returns right
            // after the first opposing projectile.
            if (beats(mine, theirs)) {
                other.m_146870_();
                self.combine(settings.clashWinnerBonus());
            } else if (beats(theirs, mine)) {
                self.m_146870_();
                other.combine(settings.clashWinnerBonus());
                return true;
            } else {
                // Neither wins: both are destroyed.
                self.m_146870_();
                other.m_146870_();
                return true;
            }
            // Self won and survives; the other projectiles in range wait for a later call.
            return false;
        }
        return false;
    }

    /** Same side of the line — the same owner, or owners that are allies. */
    private static boolean sameSide(@Nullable Entity a, @Nullable Entity b) {
        // Two ownerless projectiles count as the same side; an owned and an ownerless one never
        // do.
        if (a == null || b == null) return a == b;
        return a == b || (a instanceof LivingEntity la && b instanceof LivingEntity lb
                && JutsuHandler.isAlly(la, lb));
    }

    // ---------------------------------------------------------------------------
    // 5. DATA
    // ---------------------------------------------------------------------------

    @SubscribeEvent
    public static void onReloadListeners(AddReloadListenerEvent event) {
        event.addListener(new SimpleJsonResourceReloadListener(new Gson(), "narutocraft/elements") {
            @Override
            protected void apply(Map<ResourceLocation, JsonElement> files, ResourceManager m, ProfilerFiller p) {
                var s = Settings.DEFAULT;
                // Each file is read on its own against DEFAULT, so files do not merge: the last
                // JSON object in the map's iteration order wins outright, and keys it omits fall
                // back to DEFAULT, not to earlier files. Non-object files are skipped; with no
                // usable file the settings reset to DEFAULT.
                for (var e : files.values()) if (e.isJsonObject()) s = Settings.read(e.getAsJsonObject());
                // One volatile write publishes the whole record, so readers on other threads see
                // either the old or the new Settings, never a mix of fields.
                Elements.settings = s;
            }
        });
    }
}
