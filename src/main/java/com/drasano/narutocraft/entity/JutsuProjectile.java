/*
 * A single projectile entity type carries every ranged jutsu: a synced Kind picks its direct
 * damage, splash radius, client-side particle trail and impact effects, and a server-side Flight
 * rule rewrites its motion each tick. fly() records the steering and must be called after the
 * launch motion is set, because it reads that motion's length as the speed every steering rule
 * keeps. On the server each tick expires old shots and steers the rest; on the client each tick
 * only spawns the trail. An entity hit deals kind.damage × power plus the kind's status or push,
 * and any hit then runs splash damage, impact visuals, the onImpact callback and removal, in that
 * order. Only kind and power are saved; the flight, chased target and callbacks live only on the
 * in-memory instance.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.Comparator;
import java.util.Locale;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * One flying-projectile entity covering most ranged jutsu. Behavior + FX are picked by {@link Kind},
 * which is replicated to clients so each kind has its own thrown model / billboard and trail.
 */
public class JutsuProjectile extends ThrowableProjectile {
    /** What this projectile is — drives model selection, trail, and impact behavior. */
    public enum Kind {
        /**
         * Each constant gives base damage, splash radius, render scale and texture name, in that
         * order. The ordinal is what gets synced and what legacy saves hold, so inserting or
         * reordering constants changes which kind those numbers mean; new saves use the name
         * instead.
         */
        FIREBALL(12f, 0f, 1.6f, "fireball"),
        PHOENIX(6f, 0f, 0.8f, "fireball"),
        FIRE_DRAGON(20f, 3f, 2.6f, "fireball"),
        VACUUM(10f, 0f, 1.0f, "vacuum"),
        AIR_PALM(9f, 0f, 1.3f, "vacuum"),
        WATER_DRAGON(14f, 0f, 1.8f, "water"),
        WATER_SHARK(24f, 3.5f, 2.6f, "water"),
        WATER_GUN(7f, 0f, 0.5f, "water"),
        RASENSHURIKEN(28f, 4.5f, 2.2f, "rasenshuriken"),
        LIGHTNING(12f, 0f, 0.9f, "lightning"),
        INSECTS(5f, 2.5f, 1.4f, "insects"),
        BONE(7f, 0f, 0.5f, "bone"),
        ICE(9f, 0f, 0.9f, "ice"),
        BEAST_BOMB(60f, 6f, 3.5f, "beast_bomb"),
        CLAY(6f, 2.5f, 0.8f, "clay"),
        CLAY_BIG(30f, 6f, 2.2f, "clay"),
        LAVA(14f, 2.5f, 1.5f, "lava"),
        WOOD_DRAGON(22f, 3f, 2.4f, "wood"),
        PAPER(5f, 0f, 0.6f, "paper"),
        ASH_BONE(18f, 0f, 0.8f, "bone"),
        ROD(30f, 2f, 0.4f, "rod"),
        VANISHING(20f, 3f, 1.0f, "rasengan"),
        UZUHIKO(34f, 5f, 0.3f, "rasengan"),
        TIGER(45f, 5f, 3.2f, "vacuum"),
        SNAKE(7f, 0f, 0.9f, "snake"),
        LIME(8f, 0f, 1.0f, "lime"),
        BUBBLE(6f, 1.5f, 0.9f, "bubble"),
        TRUTH(16f, 1.5f, 0.9f, "beast_bomb");

        /**
         * Base damage of a direct hit, multiplied by power; splash and chained lightning hits take
         * 0.6 of that product.
         */
        public final float damage;
        /**
         * Radius handed to areaDamage on impact; 0 skips splash entirely.
         */
        public final float splashRadius;
        /**
         * Nothing in this class reads renderScale or texture.
         */
        public final float renderScale;
        public final String texture;

        Kind(float damage, float splashRadius, float renderScale, String texture) {
            this.damage = damage;
            this.splashRadius = splashRadius;
            this.renderScale = renderScale;
            this.texture = texture;
        }
    }

    /** How a shot steers once fired (server side); {@link #id()} is its name in data. */
    public enum Flight {
        /**
         * STRAIGHT is the default and makes the tick skip steer() entirely; every other constant
         * has its own branch there.
         */
        STRAIGHT, HOMING, SERPENT, LOB, SKIM, DIVE, LANCE, BOOMERANG, SPLIT, ORBIT;

        /**
         * Lower-case name, the inverse of byId: ORBIT gives "orbit".
         */
        public String id() {
            return name().toLowerCase(Locale.ROOT);
        }

        /** The flight named {@code id}; an unknown id throws IllegalArgumentException. */
        public static Flight byId(String id) {
            // Upper-casing with Locale.ROOT makes the lookup case-insensitive and independent of
            // the default locale, so "Orbit" and "orbit" both give ORBIT.
            return valueOf(id.toUpperCase(Locale.ROOT));
        }
    }

    /**
     * Synced int holding the Kind's ordinal; getKind maps an out-of-range value to FIREBALL.
     */
    private static final EntityDataAccessor<Integer> KIND = SynchedEntityData.m_135353_(JutsuProjectile.class, EntityDataSerializers.f_135028_);

    /**
     * Multiplier on every damage this shot deals; saved with the entity, and halved for SPLIT
     * pieces.
     */
    private float power = 1f;
    // Server-side only: the steering, what it chases, and the callbacks of the jutsu that fired it.
    private Flight flight = Flight.STRAIGHT;
    /**
     * Current quarry; quarry() replaces it when it is null or no longer passes m_6084_, and a
     * SPLIT hands it to its pieces.
     */
    @Nullable private LivingEntity chased;
    /**
     * Length of the motion when fly() ran; each steering rule that renormalizes motion scales it
     * back to this. It stays 0 if fly() is never called, which is harmless while flight is
     * STRAIGHT, since steer() is then skipped.
     */
    private float speed;
    private boolean combined;
    /**
     * The defaults do nothing, so the hit handlers call them without null checks; each setter
     * replaces the previous callback rather than adding to it.
     */
    private BiConsumer<LivingEntity, Vec3> onHitLiving = (victim, at) -> {};
    private Consumer<Vec3> onImpact = at -> {};

    public JutsuProjectile(EntityType<? extends JutsuProjectile> type, Level level) {
        super(type, level);
    }

    public JutsuProjectile(EntityType<? extends JutsuProjectile> type, LivingEntity shooter, Level level, Kind kind, float power) {
        super(type, shooter, level);
        // The kind goes into synced data here, so clients learn it from the entity's data rather
        // than from the constructor arguments.
        this.f_19804_.m_135381_(KIND, kind.ordinal());
        this.power = power;
        // Spawn at about eye height, near the shooter.
        this.m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.3D, shooter.m_20189_());
    }

    @Override
    protected void m_8097_() {
        // Registers KIND with 0, the ordinal of FIREBALL, so an instance built with the
        // two-argument constructor is a fireball until loading or the full constructor sets it.
        this.f_19804_.m_135372_(KIND, 0);
    }

    /** Steers by {@code flight} at the launch speed, chasing {@code target} if given. */
    public void fly(Flight flight, @Nullable LivingEntity target) {
        this.flight = flight;
        this.chased = target;
        // Reads the length of the current motion, so the launch motion must already be set: motion
        // (0.6, 0, 0.8) gives speed 1.0 for every later renormalization.
        this.speed = (float) m_20184_().m_82553_();
    }

    /** Runs after this projectile's own damage on each living thing it hits. */
    public void onHitLiving(BiConsumer<LivingEntity, Vec3> onHitLiving) {
        this.onHitLiving = onHitLiving;
    }

    /** Runs where this projectile hits anything, just before it is removed. */
    public void onImpact(Consumer<Vec3> onImpact) {
        this.onImpact = onImpact;
    }

    /** Empowers the projectile: its power is multiplied by {@code bonus}, and it counts as combined. */
    public void combine(float bonus) {
        // Compounds with the constructor's power and earlier calls: power 1.0 combined with 1.5
        // and then 2.0 becomes 3.0.
        power *= bonus;
        combined = true;
    }

    public boolean isCombined() {
        return combined;
    }

    public Kind getKind() {
        int id = this.f_19804_.m_135370_(KIND);
        // Falls back to FIREBALL when the stored ordinal is out of range, as a legacy save's int
        // can be.
        return id >= 0 && id < Kind.values().length ? Kind.values()[id] : Kind.FIREBALL;
    }

    /**
     * The flight outranks the kind: a LOB shot returns 0.05 whatever its kind, so a lobbed bubble
     * falls instead of rising.
     */
    @Override
    protected float m_7139_() {
        // Bones drop a touch so the thrown model arcs, bubbles drift upward; everything else flies straight.
        // A lob falls under real gravity.
        if (flight == Flight.LOB) return 0.05f;
        return getKind() == Kind.BONE ? 0.01f : getKind() == Kind.BUBBLE ? -0.002f : 0f;
    }

    // Never counts as on fire.
    @Override
    public boolean m_6060_() {
        return false;
    }

    @Override
    public void m_8119_() {
        // The base tick runs first, then the age check, so an expired shot is removed before any
        // steering or trail for that tick.
        super.m_8119_();
        // Lifetime cap by age: over 120 ticks for BEAST_BOMB and CLAY_BIG, over 80 for the rest.
        // Expiring this way bypasses the hit path, so no splash, impact effects or onImpact run.
        if (f_19797_ > (getKind() == Kind.BEAST_BOMB || getKind() == Kind.CLAY_BIG ? 120 : 80)) {
            m_146870_();
            return;
        }
        // Steering runs only on the server and only for non-STRAIGHT flights; clients just draw
        // trails from the motion they receive.
        if (!m_9236_().f_46443_ && flight != Flight.STRAIGHT) steer();
        if (m_9236_().f_46443_) {
            Level level = m_9236_();
            // Trail particles are centered 0.2 above the entity's position.
            Vec3 p = m_20182_().m_82520_(0, 0.2, 0);
            switch (getKind()) {
                case FIREBALL, PHOENIX, FIRE_DRAGON -> {
                    // PHOENIX uses 2 fire particles instead of 5, the only trail difference among
                    // the three fire kinds.
                    trail(level, ModParticles.FIRE.get(), p, getKind() == Kind.PHOENIX ? 2 : 5, 0.35);
                    trail(level, ParticleTypes.f_123762_, p, 2, 0.3);
                }
                case VACUUM, AIR_PALM -> trail(level, Effects.dust(0xC0FFE6, 1.4f), p, 5, 0.3);
                case WATER_DRAGON, WATER_SHARK, WATER_GUN -> {
                    trail(level, ModParticles.WATER.get(), p, 4, 0.4);
                    trail(level, ParticleTypes.f_123769_, p, 6, 0.5);
                }
                case RASENSHURIKEN -> {
                    trail(level, ModParticles.CHAKRA_SWIRL.get(), p, 4, 0.7);
                    trail(level, ModParticles.SLASH.get(), p, 1, 0.5);
                }
                case LIGHTNING -> trail(level, ModParticles.SPARK.get(), p, 4, 0.4);
                case INSECTS -> trail(level, Effects.dust(0x1A1A1A, 0.7f), p, 14, 0.6);
                case BONE -> trail(level, Effects.dust(0xF2EEE0, 0.6f), p, 1, 0.05);
                case ICE -> trail(level, ParticleTypes.f_175821_, p, 3, 0.2);
                case BEAST_BOMB -> {
                    trail(level, Effects.dust(0x2A0A3A, 3.0f), p, 10, 1.4);
                    trail(level, ModParticles.SPARK.get(), p, 2, 1.2);
                }
                case CLAY, CLAY_BIG -> trail(level, Effects.dust(0xF2F0E8, 0.8f), p, 2, 0.2);
                case LAVA -> {
                    trail(level, ParticleTypes.f_123756_, p, 1, 0.3);
                    trail(level, ParticleTypes.f_123762_, p, 3, 0.4);
                }
                case WOOD_DRAGON -> trail(level, Effects.block(Blocks.f_49999_), p, 4, 0.6);
                case PAPER -> trail(level, Effects.dust(0xE8F0FF, 0.6f), p, 1, 0.1);
                case ASH_BONE -> trail(level, ParticleTypes.f_123783_, p, 6, 0.2);
                case VANISHING -> {
                    // Emits only during the first 6 ticks, the same window in which isVisibleNow
                    // reports VANISHING as visible.
                    if (f_19797_ < 6) trail(level, ModParticles.CHAKRA_SWIRL.get(), p, 2, 0.2);
                }
                case UZUHIKO -> trail(level, Effects.dust(0x9FD8FF, 0.4f), p, 1, 0.02); // barely there
                case TIGER -> {
                    trail(level, ParticleTypes.f_123796_, p, 8, 1.2);
                    trail(level, Effects.dust(0xF08C1E, 2.5f), p, 4, 1.0);
                }
                case SNAKE -> trail(level, Effects.dust(0x6A3FA0, 0.9f), p, 3, 0.2);
                case LIME -> trail(level, Effects.dust(0xE8E8E0, 1.0f), p, 3, 0.2);
                case BUBBLE -> trail(level, ParticleTypes.f_123772_, p, 1, 0.2);
                case TRUTH -> trail(level, Effects.dust(0x050505, 1.6f), p, 3, 0.2);
            }
        }
    }

    /** One tick of the flight's steering rule; the new motion reaches clients with the next update. */
    private void steer() {
        Vec3 v = m_20184_();
        // The owner counts only if it is a LivingEntity; with none, BOOMERANG, SPLIT and ORBIT
        // leave the motion untouched and quarry searches without an owner exclusion or canAffect
        // check.
        LivingEntity owner = m_19749_() instanceof LivingEntity le ? le : null;
        switch (flight) {
            // Turns a fifth of the way toward its quarry each tick.
            case HOMING -> {
                LivingEntity q = quarry(owner);
                if (q != null) v = toward(v, q.m_146892_(), 0.2);
            }
            // Chases more lazily, weaving from side to side.
            case SERPENT -> {
                LivingEntity q = quarry(owner);
                if (q != null) v = toward(v, q.m_146892_(), 0.1);
                // Adds a weave on top of the chase: the heading turns by 0.3·sin(age·0.5) rad each
                // tick, a swing that repeats about every 12.6 ticks. Rotation keeps the length, so
                // the speed is unchanged.
                v = v.m_82524_((float) Math.sin(f_19797_ * 0.5) * 0.3F);
            }
            // Thrown upward once; gravity (m_7139_) draws the arc.
            case LOB -> {
                // Applies once, at age 1, adding 0.4 to the vertical motion; after that only the
                // 0.05 gravity bends the path.
                if (f_19797_ == 1) v = v.m_82520_(0, 0.4, 0);
            }
            // Sinks to just above the ground and runs along it after its quarry.
            case SKIM -> {
                LivingEntity q = quarry(owner);
                if (q != null) v = toward(v, q.m_20182_(), 0.2);
                // Vertical motion is forced to -0.3 while the block below is air and 0 otherwise,
                // so it sinks until something is under it and then holds height. Because the chase
                // set the whole vector to speed first, dropping its y part leaves a horizontal
                // speed at or below the launch speed.
                v = new Vec3(v.f_82479_, m_9236_().m_8055_(m_20183_().m_7495_()).m_60795_() ? -0.3 : 0, v.f_82481_);
            }
            // Climbs for 10 ticks, then drops onto its quarry, or straight down.
            case DIVE -> {
                // During the climb horizontal motion shrinks by 0.8 each tick while vertical is
                // fixed at 0.5: an x of 1.0 becomes 0.8, 0.64, then 0.512.
                if (f_19797_ < 10) v = new Vec3(v.f_82479_ * 0.8, 0.5, v.f_82481_ * 0.8);
                else {
                    LivingEntity q = quarry(owner);
                    // After the climb it turns half-way toward the quarry's position each tick, or
                    // with no quarry gains 0.15 downward speed per tick.
                    v = q != null ? toward(v, q.m_20182_(), 0.5) : v.m_82520_(0, -0.15, 0);
                }
            }
            // Keeps its full launch speed in a dead straight line.
            case LANCE -> v = v.m_82541_().m_82490_(speed);
            // Turns back after 15 ticks and is caught when it reaches its owner.
            case BOOMERANG -> {
                if (f_19797_ < 15 || owner == null) return;
                // m_20280_ is a squared distance, so 2.25 = 1.5² catches the shot within 1.5
                // blocks of the owner.
                if (m_20280_(owner) < 2.25) { m_146870_(); return; }
                v = toward(v, owner.m_146892_(), 0.3);
            }
            // Bursts into five homing pieces after 8 ticks.
            case SPLIT -> {
                // SPLIT never changes its own motion: it returns here every tick, and at age 8
                // replaces itself with the pieces.
                if (f_19797_ == 8 && owner != null) split(owner, v);
                return;
            }
            // Circles 2.5 blocks around its owner for 40 ticks, then launches at its quarry or
            // where the owner looks.
            case ORBIT -> {
                // Past age 40 the rule stops, so the launch motion set at age 40 is kept from then
                // on.
                if (owner == null || f_19797_ > 40) return;
                Vec3 center = owner.m_20182_().m_82520_(0, 1, 0);
                if (f_19797_ < 40) {
                    // Each tick moves to the next point on the circle, 0.35 rad further round.
                    Vec3 off = m_20182_().m_82546_(center).m_82542_(1, 0, 1).m_82541_().m_82490_(2.5);
                    // off is the horizontal offset from a center one block above the owner, scaled
                    // to radius 2.5; rotating it 0.35 rad and subtracting the current position
                    // aims the motion at the next circle point, about 18 steps per lap (2π / 0.35
                    // ≈ 17.95).
                    v = center.m_82549_(off.m_82524_(0.35F)).m_82546_(m_20182_());
                } else {
                    LivingEntity q = quarry(owner);
                    // Runs only at age exactly 40: one launch at the stored speed toward the
                    // quarry's eyes, or along the owner's m_20154_ vector when there is no quarry.
                    v = (q != null ? q.m_146892_().m_82546_(m_20182_()) : owner.m_20154_()).m_82541_().m_82490_(speed);
                }
            }
            default -> {}
        }
        // BOOMERANG, SPLIT and ORBIT can return before this line, leaving the motion as it was.
        m_20256_(v);
    }

    /** {@code v} turned by {@code share} toward {@code to}, at the launch speed. */
    private Vec3 toward(Vec3 v, Vec3 to, double share) {
        // Blends unit vectors, (1 − share) of the current heading plus share of the direction to
        // the target, then renormalizes to speed. With share 0.2, heading +x and the target along
        // +z, (0.8, 0, 0.2) normalizes to about (0.970, 0, 0.243), a turn of roughly 14° this
        // tick.
        return v.m_82541_().m_82490_(1 - share).m_82549_(to.m_82546_(m_20182_()).m_82541_().m_82490_(share))
                .m_82541_().m_82490_(speed);
    }

    /** The cast's target while it lives, else the nearest living thing ahead within 16 blocks it may hit. */
    @Nullable
    private LivingEntity quarry(@Nullable LivingEntity owner) {
        // A set chase target is kept while it is alive, even when it is behind the shot or far
        // away; only otherwise does a fresh search run.
        if (chased != null && chased.m_6084_()) return chased;
        // Horizontal unit heading; a candidate counts as ahead when its horizontal unit direction
        // has a dot product above 0.5 with this, i.e. within 60° either side.
        Vec3 ahead = m_20184_().m_82542_(1, 0, 1).m_82541_();
        // The search area is the bounding box grown 16 blocks on every axis, a box rather than a
        // sphere. The nearest survivor is stored in chased; no match stores null, so the next tick
        // searches again.
        chased = m_9236_().m_6443_(LivingEntity.class, m_20191_().m_82400_(16), e -> e != owner && e.m_6084_()
                        && e.m_20182_().m_82546_(m_20182_()).m_82542_(1, 0, 1).m_82541_().m_82526_(ahead) > 0.5
                        && (owner == null || JutsuHandler.canAffect(owner, e)))
                .stream().min(Comparator.comparingDouble(e -> e.m_20280_(this))).orElse(null);
        return chased;
    }

    /** Five homing pieces at half power fanned from here, with this shot's callbacks; this one is spent. */
    private void split(LivingEntity owner, Vec3 v) {
        // i from −2 to 2 rotates the heading by i·0.35 rad, so the five pieces fan over 1.4 rad,
        // about 80°, centered on the current heading.
        for (int i = -2; i <= 2; i++) {
            // Each piece is a new shot owned by the same owner at half power: a parent at power
            // 2.0 gives pieces at 1.0.
            JutsuProjectile piece = new JutsuProjectile(ModEntities.JUTSU_PROJECTILE.get(),
                    owner, m_9236_(), getKind(), power * 0.5f);
            piece.m_6034_(m_20185_(), m_20186_(), m_20189_());
            Vec3 d = v.m_82524_(i * 0.35F);
            // Sets the piece's motion along d at this shot's speed with no spread; fly() then
            // reads that motion's length as the piece's own speed.
            piece.m_6686_(d.f_82479_, d.f_82480_, d.f_82481_, speed, 0);
            // All pieces start homing on the parent's chased entity, which may be null, in which
            // case each searches on its own.
            piece.fly(Flight.HOMING, chased);
            // Pieces share the parent's callbacks, so onHitLiving and onImpact can each run up to
            // five times for one cast.
            piece.onHitLiving = onHitLiving;
            piece.onImpact = onImpact;
            m_9236_().m_7967_(piece);
        }
        // The parent is removed without a hit, so its own splash and onImpact never run.
        m_146870_();
    }

    /** Whether this projectile should currently be visibly rendered. Vanishing is only visible for its first few ticks. */
    public boolean isVisibleNow() {
        // VANISHING is hidden from age 6 on; every other kind is always visible.
        return getKind() != Kind.VANISHING || f_19797_ < 6;
    }

    private static void trail(Level level, ParticleOptions p, Vec3 c, int count, double spread) {
        // The trail is the heaviest per-tick particle source — thin it with the density setting
        // (but never to zero).
        p = Effects.soft(p);
        // Thins by the client density setting but keeps at least one particle when count is
        // positive: count 5 at density 0.3 gives round(1.5) = 2, count 1 at 0.1 rounds to 0 and is
        // lifted to 1, and count 0 stays 0.
        int n = Math.max(count > 0 ? 1 : 0, (int) Math.round(count * NarutoConfig.CLIENT.particleDensity.get()));
        RandomSource r = level.f_46441_;
        for (int i = 0; i < n; i++) {
            // Each particle gets a random offset scaled by spread on every axis and a tiny random
            // velocity at 0.01 scale.
            level.m_7106_(p, c.f_82479_ + r.m_188583_() * spread, c.f_82480_ + r.m_188583_() * spread, c.f_82481_ + r.m_188583_() * spread,
                    r.m_188583_() * 0.01, r.m_188583_() * 0.01, r.m_188583_() * 0.01);
        }
    }

    // ----- Hit handling -----

    @Override
    protected boolean m_5603_(Entity target) {
        // Rejects other JutsuProjectiles, so shots never collide with each other, and, when the
        // owner is living, any living target canAffect refuses, so those targets are not hit.
        return super.m_5603_(target) && !(target instanceof JutsuProjectile) && !(m_19749_() instanceof LivingEntity o && target instanceof LivingEntity t && !JutsuHandler.canAffect(o, t));
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        // The super call runs on both sides; everything after it runs only on the server.
        super.m_5790_(result);
        if (!(m_9236_() instanceof ServerLevel server)) return;
        Kind kind = getKind();
        Entity target = result.m_82443_();
        LivingEntity shooter = m_19749_() instanceof LivingEntity le ? le : null;
        // Direct damage is kind.damage × power with a source built from the kind, this projectile
        // and the shooter, which may be null: FIREBALL at power 1.5 deals 18.
        target.m_6469_(ModDamageTypes.source(m_9236_(), ModDamageTypes.of(kind), this, shooter), kind.damage * power);
        // Runs after the damage and only for living targets, with the hit position.
        if (target instanceof LivingEntity victim) onHitLiving.accept(victim, result.m_82450_());

        Vec3 dir = m_20184_().m_82541_();
        switch (kind) {
            // PHOENIX passes 3 to m_20254_, the other fire kinds 6.
            case FIREBALL, PHOENIX, FIRE_DRAGON -> target.m_20254_(kind == Kind.PHOENIX ? 3 : 6);
            case VACUUM -> knock(target, dir.m_82490_(0.8), 0.15);
            case AIR_PALM -> knock(target, dir.m_82490_(2.2), 0.4);
            case WATER_DRAGON, WATER_SHARK -> {
                target.m_20095_();
                knock(target, dir.m_82490_(kind == Kind.WATER_SHARK ? 2.0 : 1.4), 0.35);
            }
            case LIGHTNING -> chainLightning(server, shooter, target);
            case INSECTS -> {
                if (target instanceof LivingEntity le) {
                    le.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 1), shooter);
                    // Players also lose 25 chakra through their capability when it is present;
                    // other living targets only get the effect.
                    if (le instanceof Player v) ChakraCapability.get(v).ifPresent(d -> d.addChakra(-25f));
                }
            }
            case ICE -> {
                if (target instanceof LivingEntity le) {
                    le.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 3), shooter);
                    // Raises the value read by m_146888_ to at least 140, never lowering one that
                    // is already higher.
                    le.m_146917_(Math.max(le.m_146888_(), 140));
                }
            }
            case LAVA -> {
                target.m_20254_(8);
                if (target instanceof LivingEntity le) le.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 1), shooter);
            }
            case WOOD_DRAGON, LIME -> {
                // LIME passes 100 to root, WOOD_DRAGON 60.
                if (target instanceof LivingEntity le) JutsuHandler.root(le, kind == Kind.LIME ? 100 : 60);
            }
            case ASH_BONE -> {
                if (target instanceof LivingEntity le) le.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 200, 3), shooter);
            }
            case SNAKE -> {
                if (target instanceof LivingEntity le) {
                    le.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 100, 1), shooter);
                    // Pulls rather than pushes: the direction runs from target to shooter, scaled
                    // to 0.8, with 0.2 lift; skipped when there is no shooter.
                    if (shooter != null) knock(target, shooter.m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(0.8), 0.2);
                }
            }
            case TRUTH -> {
                if (target instanceof LivingEntity le) {
                    le.m_21219_();
                    le.m_147207_(new MobEffectInstance(MobEffects.f_19615_, 100, 1), shooter);
                }
            }
            default -> {}
        }
    }

    private void knock(Entity target, Vec3 dir, double up) {
        // Only dir's x and z are used; the vertical part comes from up, so dir's own y is dropped.
        target.m_5997_(dir.f_82479_, up, dir.f_82481_);
        target.f_19864_ = true;
    }

    private void chainLightning(ServerLevel server, LivingEntity shooter, Entity first) {
        // Arcs to at most two more living, non-allied targets near the first hit.
        var near = server.m_6443_(LivingEntity.class, first.m_20191_().m_82400_(5),
                e -> e != first && e != shooter && e.m_6084_() && (shooter == null || !JutsuHandler.isAlly(shooter, e)));
        int hits = 0;
        for (LivingEntity e : near) {
            // hits is tested before it is incremented, so the third candidate ends the loop: at
            // most two extra targets, in the order the level returns them rather than by distance.
            if (hits++ >= 2) break;
            // Each chained hit deals 0.6 of the direct damage: LIGHTNING at power 1 deals 12
            // direct and 7.2 per chain.
            e.m_6469_(ModDamageTypes.source(m_9236_(), ModDamageTypes.of(getKind()), this, shooter), getKind().damage * power * 0.6f);
            Effects.line(server, ModParticles.SPARK.get(), first.m_20182_().m_82520_(0, 1, 0), e.m_20182_().m_82520_(0, 1, 0), 0.5, 1, 0.1);
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        // The super call comes first and dispatches an entity hit to m_5790_, so direct damage
        // lands before the splash below.
        super.m_6532_(result);
        if (!(m_9236_() instanceof ServerLevel server)) return;
        Kind kind = getKind();
        Vec3 p = result.m_82450_();
        LivingEntity shooter = m_19749_() instanceof LivingEntity le ? le : null;

        // Splash damage for the kinds that have a blast radius.
        if (kind.splashRadius > 0) {
            // Splash is 0.6 of the direct damage over splashRadius, e.g. BEAST_BOMB at power 1
            // deals 36 within radius 6; the entity struck directly is passed along, and a block
            // hit passes null.
            JutsuHandler.areaDamage(server, shooter, this, p, kind.splashRadius, kind.damage * power * 0.6f, result instanceof EntityHitResult er ? er.m_82443_() : null);
        }

        switch (kind) {
            case FIREBALL, PHOENIX, FIRE_DRAGON -> {
                // FIRE_DRAGON scales every part up: 60 fire particles instead of 25, dome 5 and
                // burst 4 instead of 2.5, decal 3.5 instead of 2.
                Effects.burst(server, ModParticles.FIRE.get(), p, kind == Kind.FIRE_DRAGON ? 60 : 25, 0.9, 0.08);
                // A brief dome + burst, then a scorch decal.
                Effects.big(server, ChakraEffectEntity.Kind.DOME, p.m_82520_(0, -0.5, 0), 0xFF7A1A, kind == Kind.FIRE_DRAGON ? 5f : 2.5f, 14);
                Effects.big(server, ChakraEffectEntity.Kind.BURST, p, 0xFFB040, kind == Kind.FIRE_DRAGON ? 4f : 2.5f, 8);
                Effects.burst(server, ParticleTypes.f_123755_, p, 8, 0.6, 0.02);
                Effects.sound(server, p, ModSounds.FIRE_IMPACT.get(), 1.2f, 1.0f);
                Effects.decal(server, p, 1, kind == Kind.FIRE_DRAGON ? 3.5f : 2f, 200);
            }
            case VACUUM, AIR_PALM -> {
                Effects.burst(server, ParticleTypes.f_123796_, p, 15, 0.4, 0.05);
                Effects.burst(server, ModParticles.SHOCKWAVE.get(), p, 1, 0, 0);
                Effects.big(server, ChakraEffectEntity.Kind.SHOCKWAVE, p, 0xD8F0FF, 3.5f, 12);
            }
            case WATER_DRAGON, WATER_SHARK, WATER_GUN -> {
                // WATER_GUN is the small variant: fewer particles, a 1.5 shockwave instead of 5,
                // and no dome.
                Effects.burst(server, ParticleTypes.f_123769_, p, kind == Kind.WATER_GUN ? 15 : 80, 1.2, 0.2);
                Effects.burst(server, ModParticles.WATER.get(), p, kind == Kind.WATER_GUN ? 4 : 25, 1.0, 0.05);
                Effects.sound(server, p, SoundEvents.f_11917_, 1.2f, 0.8f);
                Effects.big(server, ChakraEffectEntity.Kind.SHOCKWAVE, p, 0x4A9BFF, kind == Kind.WATER_GUN ? 1.5f : 5f, 14);
                if (kind != Kind.WATER_GUN) Effects.big(server, ChakraEffectEntity.Kind.DOME, p.m_82520_(0, -0.5, 0), 0x3A7BEF, 3f, 14);
            }
            case LIGHTNING -> {
                Effects.burst(server, ModParticles.SPARK.get(), p, 20, 0.6, 0.1);
                Effects.sound(server, p, SoundEvents.f_12089_, 0.8f, 1.6f);
                Effects.big(server, ChakraEffectEntity.Kind.BURST, p, 0x9FD8FF, 2.2f, 7);
            }
            case RASENSHURIKEN -> {
                Effects.burst(server, ParticleTypes.f_123812_, p, 1, 0, 0);
                // A storm of chakra swirls and slashes with an expanding shockwave ring.
                Effects.burst(server, ModParticles.CHAKRA_SWIRL.get(), p, 60, 2.5, 0.1);
                Effects.burst(server, ModParticles.SLASH.get(), p, 25, 2.0, 0.0);
                Effects.ring(server, ModParticles.SHOCKWAVE.get(), p, 1.0, 12, 0.6);
                Effects.sound(server, p, ModSounds.WIND_RASENSHURIKEN_DETONATE.get(), 2f, 1f);
                // The shuriken shape where it stopped, plus a dome and a shockwave.
                Effects.big(server, ChakraEffectEntity.Kind.SHURIKEN, p, 0xBFF4FF, 5f, 40);
                Effects.big(server, ChakraEffectEntity.Kind.DOME, p.m_82520_(0, -1, 0), 0x9FE8FF, 6f, 30);
                Effects.big(server, ChakraEffectEntity.Kind.SHOCKWAVE, p.m_82520_(0, -0.8, 0), 0xDDF8FF, 10f, 22);
                ScreenFxPacket.impact(server, p, 3.5f, true);
                Effects.decal(server, p, 2, 5f, 200);
            }
            case BEAST_BOMB -> {
                ScreenFxPacket.impact(server, p, 5f, true);
                Effects.sound(server, p, ModSounds.BEAST_BOMB_EXPLODE.get(), 3f, 1f);
                Effects.decal(server, p, 1, 7f, 200);
                Effects.explosionVisual(server, p, 3f);
                // A radius-3 crater, given the shooter.
                Effects.crater(server, BlockPos.m_274446_(p), 3, shooter);
                // A colossal blast — same language as clay, scaled to the beast.
                Effects.burst(server, ParticleTypes.f_123812_, p, 4, 3.0, 0);
                Effects.ring(server, ModParticles.SHOCKWAVE.get(), p, 2.0, 24, 1.2);
                Effects.burst(server, Effects.dust(0x2A0A3A, 4f), p, 120, 4.0, 0.2);
                Effects.sound(server, p, SoundEvents.f_11913_, 3f, 0.5f);
                // ...capped by a towering dome, a wide shockwave and a bright core burst.
                Effects.big(server, ChakraEffectEntity.Kind.DOME, p.m_82520_(0, -1, 0), 0x9A3BFF, 9f, 28);
                Effects.big(server, ChakraEffectEntity.Kind.SHOCKWAVE, p.m_82520_(0, -1, 0), 0xC890FF, 16f, 24);
                Effects.big(server, ChakraEffectEntity.Kind.BURST, p, 0xE0C0FF, 7f, 12);
            }
            case CLAY, CLAY_BIG, VANISHING, UZUHIKO, BUBBLE -> {
                // Only CLAY_BIG and UZUHIKO count as big: a larger explosion visual, a radius-2
                // crater, more impact particles and an extra shockwave.
                boolean big = kind == Kind.CLAY_BIG || kind == Kind.UZUHIKO;
                Effects.explosionVisual(server, p, big ? 3.5f : 1.0f);
                if (big) Effects.crater(server, BlockPos.m_274446_(p), 2, shooter);
                Effects.burst(server, kind == Kind.BUBBLE ? ParticleTypes.f_123772_ : ModParticles.IMPACT.get(), p, big ? 6 : 2, big ? 2.0 : 0.4, 0);
                if (kind == Kind.VANISHING || kind == Kind.UZUHIKO) Effects.burst(server, ModParticles.CHAKRA_SWIRL.get(), p, big ? 80 : 30, big ? 2.5 : 1.2, 0.1);
                // A dome (a sphere for Uzuhiko) swelling out of the point of impact,
                // with an extra shockwave for the big kinds.
                int rgb = kind == Kind.VANISHING || kind == Kind.UZUHIKO ? 0x8FD8FF : (kind == Kind.BUBBLE ? 0xE0F4FF : 0xFFE08A);
                Effects.big(server, kind == Kind.UZUHIKO ? ChakraEffectEntity.Kind.SPHERE : ChakraEffectEntity.Kind.DOME,
                        p.m_82520_(0, -0.5, 0), rgb, big ? 5f : 1.8f, big ? 20 : 10);
                if (big) Effects.big(server, ChakraEffectEntity.Kind.SHOCKWAVE, p.m_82520_(0, -0.5, 0), rgb, 9f, 18);
            }
            case LAVA -> {
                Effects.burst(server, ParticleTypes.f_123756_, p, 20, 1.2, 0.1);
                Effects.sound(server, p, SoundEvents.f_12031_, 1f, 0.8f);
                Effects.big(server, ChakraEffectEntity.Kind.DOME, p.m_82520_(0, -0.5, 0), 0xFF5A1A, 3f, 16);
            }
            case WOOD_DRAGON -> {
                Effects.burst(server, Effects.block(Blocks.f_49999_), p, 50, 1.5, 0.2);
                Effects.sound(server, p, SoundEvents.f_12630_, 1.5f, 0.6f);
            }
            case INSECTS -> Effects.burst(server, Effects.dust(0x1A1A1A, 0.7f), p, 80, 1.5, 0.05);
            case BONE -> Effects.burst(server, Effects.block(Blocks.f_50453_), p, 8, 0.2, 0.1);
            case ICE -> { Effects.burst(server, Effects.block(Blocks.f_50126_), p, 15, 0.3, 0.1); Effects.sound(server, p, SoundEvents.f_11983_, 0.8f, 1.4f); }
            case PAPER, SNAKE, LIME -> Effects.burst(server, Effects.dust(kind == Kind.SNAKE ? 0x6A3FA0 : 0xF2F2F2, 1.0f), p, 10, 0.3, 0.05);
            case ASH_BONE -> Effects.burst(server, ParticleTypes.f_123783_, p, 40, 0.8, 0.05);
            case TIGER -> {
                // An explosion with a shockwave ring, a dust cloud, a dome and a wide shockwave.
                Effects.explosionVisual(server, p, 3f);
                Effects.ring(server, ModParticles.SHOCKWAVE.get(), p, 2.0, 24, 1.2);
                Effects.burst(server, Effects.dust(0xF08C1E, 3f), p, 80, 3.0, 0.2);
                Effects.big(server, ChakraEffectEntity.Kind.DOME, p.m_82520_(0, -1, 0), 0xF08C1E, 6f, 22);
                Effects.big(server, ChakraEffectEntity.Kind.SHOCKWAVE, p.m_82520_(0, -1, 0), 0xFFB060, 11f, 20);
            }
            case TRUTH -> Effects.burst(server, Effects.dust(0x050505, 2f), p, 30, 0.8, 0.1);
            case ROD -> { Effects.burst(server, Effects.block(Blocks.f_50080_), p, 30, 1.0, 0.2); Effects.sound(server, p, SoundEvents.f_11668_, 0.8f, 1.2f); }
        }

        // onImpact runs after every built-in effect and just before removal, once per hit.
        onImpact.accept(p);
        m_146870_();
    }

    // ----- NBT -----

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Saves the kind by name, so reordering the enum does not change what a new save loads as.
        tag.m_128359_("KindName", getKind().name());
        tag.m_128350_("Power", power);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("KindName")) {
            // An unknown name removes the entity instead of picking a kind.
            try { this.f_19804_.m_135381_(KIND, Kind.valueOf(tag.m_128461_("KindName")).ordinal()); }
            catch (IllegalArgumentException ignored) { m_146870_(); }
        } else {
            // Legacy saves stored the kind as an ordinal int.
            this.f_19804_.m_135381_(KIND, tag.m_128451_("Kind"));
        }
        power = tag.m_128457_("Power");
    }
}
