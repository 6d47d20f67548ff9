package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.NinjaTraining;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.registry.ModBlocks;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModEffects;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Shared casting logic: checks, cost and cooldown for player casts, dispatch of a
 * cast to {@link JutsuEffects}, and the helpers the effects use.
 */
public final class JutsuHandler {

    /** Everything a handler needs about the cast currently being resolved. */
    public record Cast(ServerLevel level, LivingEntity caster, @Nullable LivingEntity target, float power, @Nullable Jutsu jutsu) {
        public Cast(ServerLevel level, LivingEntity caster, @Nullable LivingEntity target, float power) {
            this(level, caster, target, power, null);
        }
        public boolean isPlayer() { return caster instanceof Player; }
        /** The damage source for this cast — carries the jutsu identity when known. */
        public DamageSource source() {
            // Casts built without a jutsu fall back to the generic jutsu source.
            return jutsu == null ? JutsuHandler.attackSource(caster)
                    : ModDamageTypes.source(level, ModDamageTypes.of(jutsu), caster, caster);
        }
        public @Nullable net.minecraft.world.entity.LivingEntity target() { return target; }
        public @Nullable Jutsu jutsu() { return jutsu; }
        /** The caster's mastery of the jutsu (1 = base): an NPC's from its profile's aliases. */
        public int mastery() {
            return jutsu != null && caster instanceof ShinobiEntity shinobi
                    ? JutsuIds.npcMastery(shinobi.profile().id, jutsu) : 1;
        }
        public @Nullable ChakraData data() {
            return caster instanceof Player player
                    ? ChakraCapability.get(player).orElse(null) : null;
        }
        public void feedback(net.minecraft.network.chat.Component message) {
            if (caster instanceof ServerPlayer player && player.f_8906_ != null) {
                player.m_5661_(message.m_6881_().m_130940_(net.minecraft.ChatFormatting.GRAY), true);
            }
        }
    }

    private JutsuHandler() {}

    /** Why this jutsu can't be cast right now, or null when it's castable. */
    @Nullable
    public static Component castProblem(Player player, ChakraData data, Jutsu jutsu,
                                        float chargeMultiplier) {
        long now = player.m_9236_().m_46467_();
        long cd = data.getCooldownUntil(jutsu);
        if (now < cd) {
            // The remaining ticks are shown in whole seconds plus one, so the message never reads
            // 0s. For example, 25 ticks left shows as 2s.
            return Lang.tr("message.narutocraft.recharging",
                    "%s is recharging (%ss)",
                    jutsu.displayComponent(), (cd - now) / 20 + 1);
        }
        if (jutsu.mode != null && data.getActiveMode() != jutsu.mode) {
            return Lang.tr("message.narutocraft.needs_mode",
                    "%s needs %s active (press O)",
                    jutsu.displayComponent(), jutsu.mode.displayComponent());
        }
        if (jutsu == Jutsu.NIGHT_GUY && data.getGates() < ChakraData.MAX_GATES) {
            return Lang.tr("message.narutocraft.night_guy_gates",
                    "Night Guy needs all eight gates open");
        }
        if (jutsu == Jutsu.SUMMONING && data.progress().contract() == null) {
            return Lang.tr("message.narutocraft.no_contract",
                    "You haven't signed a summoning contract (Quest Book > Summoning)");
        }
        // The check uses the same cost formula as the charge actually spent, so a charged cast can
        // be refused where a normal one would pass.
        if (!player.m_7500_() && data.getChakra() < cost(jutsu, chargeMultiplier, data)) {
            return Lang.tr("message.narutocraft.not_enough_chakra",
                    "Not enough chakra! Hold H to charge.");
        }
        return null;
    }

    private static float cost(Jutsu jutsu, float chargeMultiplier, ChakraData data) {
        // Each control level takes 0.5% off the cost, capped at 25%, which is reached at level 50.
        float control = Math.min(0.25F, data.progress().level(NinjaStat.CHAKRA_CONTROL) * 0.005F);
        // Half of any charge above 1 is added to the cost, then control takes off its share. For
        // example, a base cost of 40 at charge 2 with control level 20 (0.1) gives 40 × 1.5 × 0.9
        // = 54.
        return jutsu.chakraCost * (1 + 0.5F * (chargeMultiplier - 1)) * (1 - control);
    }

    /** Manual cast at normal charge. Handles selection, cost, cooldown checks and
     *  training. */
    public static void playerCast(ServerPlayer player, ChakraData data,
                                  java.util.function.Consumer<net.minecraft.network.chat.Component> feedback) {
        playerCast(player, data, 1.0F, feedback);
    }

    /** Charged variant: multiplier scales the power (and part of the cost). */
    public static void playerCast(ServerPlayer player, ChakraData data, float chargeMultiplier,
                                  java.util.function.Consumer<net.minecraft.network.chat.Component> feedback) {
        playerCast(player, data, chargeMultiplier, false, feedback);
    }

    /** {@code sealed} casts go off at the normal power and still train, but cost 75%
     *  of the chakra and 70% of the cooldown. */
    public static void playerCast(ServerPlayer player, ChakraData data, float chargeMultiplier, boolean sealed,
                                  java.util.function.Consumer<net.minecraft.network.chat.Component> feedback) {
        Jutsu jutsu = data.getSelected();
        // A selection that is no longer unlocked falls back to the first unlocked jutsu. If
        // nothing is unlocked, the call returns silently with no feedback.
        if (!jutsu.unlockedFor(data)) {
            java.util.List<Jutsu> unlocked = Jutsu.unlocked(data);
            if (unlocked.isEmpty()) return;
            jutsu = unlocked.get(0);
            data.setSelected(jutsu);
        }
        Component problem = castProblem(player, data, jutsu, chargeMultiplier);
        if (problem != null) {
            feedback.accept(problem.m_6881_().m_130940_(net.minecraft.ChatFormatting.GRAY));
            return;
        }

        // Baryon Mode asks the player for confirmation before it goes off
        if (jutsu == Jutsu.BARYON_MODE && !data.baryonConfirmed) {
            com.drasano.narutocraft.network.ModNetwork.sendToPlayer(player,
                    new com.drasano.narutocraft.network.BaryonWarningPacket());
            return;
        }
        // The confirmation is used up here, before the cast is tried, so one confirmation covers
        // exactly one attempt, even one that then finds nothing to hit.
        data.baryonConfirmed = false;

        float power = data.getRank().power() * ModeHandler.powerMultiplier(data) * chargeMultiplier;
        // Power combines rank, the active mode and the charge. For example, rank power 2 × mode
        // 1.5 × charge 2 gives 6.
        if (!cast(player, jutsu, null, power)) {
            // nothing to cast at (out of range) — don't waste the windup
            NinjaActions.playPose(player, "");
            return;
        }

        // Chakra is spent only after the effect has fired, so a cast with nothing in range costs
        // nothing. Sealed casts pay 75%, so a cost of 54 becomes 40.5. Creative players never pay.
        if (!player.m_7500_()) data.consumeChakra(cost(jutsu, chargeMultiplier, data) * (sealed ? 0.75F : 1.0F));
        // Sealed casts keep 70% of the cooldown, rounded, so 100 ticks becomes 70. Unsealed casts
        // keep the full cooldown.
        data.setCooldownUntil(jutsu, player.m_9236_().m_46467_()
                + (sealed ? Math.round(jutsu.cooldownTicks * 0.7F) : jutsu.cooldownTicks));
        NinjaTraining.train(player, jutsu.stat(),
                jutsu.stat() == com.drasano.narutocraft.chakra.NinjaStat.GENJUTSU ? 5 : 2);

        net.minecraft.ChatFormatting color = jutsu.nature != null ? jutsu.nature.color
                : jutsu.clan != null ? jutsu.clan.color : net.minecraft.ChatFormatting.AQUA;
        // 1.95 or more counts as a max charge, and more than 1.2 counts as charged. A multiplier
        // between 1.0 and 1.2 shouts like a normal cast.
        net.minecraft.network.chat.Component shout = chargeMultiplier >= 1.95F
                ? com.drasano.narutocraft.Lang.tr("message.narutocraft.cast_max", "%s! (MAX)", jutsu.displayComponent())
                : chargeMultiplier > 1.2F
                ? com.drasano.narutocraft.Lang.tr("message.narutocraft.cast_charged", "%s! (charged)", jutsu.displayComponent())
                : com.drasano.narutocraft.Lang.tr("message.narutocraft.cast", "%s!", jutsu.displayComponent());
        feedback.accept(shout.m_6881_()
                .m_130944_(color, net.minecraft.ChatFormatting.BOLD));
        NinjaActions.playCast(player, jutsu, data.getRank());
        JutsuSounds.awardCast(player, jutsu, chargeMultiplier);
        // a cast can also advance the story and the quest book
        com.drasano.narutocraft.story.StoryEvents.onCast(player, jutsu);
        com.drasano.narutocraft.quest.QuestEvents.onCast(player, jutsu);
    }

    public static NinjaRank rankOf(Player player) {
        // Players without chakra data are treated as academy rank.
        return ChakraCapability.get(player).map(ChakraData::getRank).orElse(NinjaRank.ACADEMY);
    }

    /** Whether a mob should deploy this jutsu from its current distance. */
    public static boolean mobCanUse(Jutsu jutsu, double distance) {
        // This switch covers every use type, so adding a new one fails to compile until its range
        // is decided here.
        return switch (jutsu.use) {
            case MELEE -> distance <= 3.5;
            case DASH -> distance >= 2.5 && distance <= 10;
            case GAP_CLOSER -> distance >= 8 && distance <= 24;
            case PROJECTILE -> distance >= 4 && distance <= 24;
            case TARGETED -> distance <= 20;
            case AREA -> distance <= 6;
            case PULL -> distance >= 6 && distance <= 20;
            case SELF -> distance <= 16;
            case NONE -> false;
        };
    }

    /** Cast a jutsu for any caster. Returns true if an effect fired. */
    public static boolean cast(LivingEntity caster, Jutsu jutsu, @Nullable LivingEntity target, float power) {
        if (!(caster.m_9236_() instanceof ServerLevel level)) return false;
        Cast c = new Cast(level, caster, target, power, jutsu);
        // shinobi play the jutsu's hand-sign animation unless it is already running
        if (caster instanceof ShinobiEntity shinobi
                && !shinobi.getAnimation().equals("jutsu_" + jutsu.name().toLowerCase(java.util.Locale.ROOT))) {
            shinobi.playAnimation("jutsu_" + jutsu.name().toLowerCase(java.util.Locale.ROOT), shinobi.castSpeed());
        }
        // Sounds and visuals play only when the effect actually fired.
        boolean done = JutsuEffects.cast(jutsu, c);
        if (done) { JutsuSounds.onCast(level, caster, jutsu); JutsuVfx.play(c); CombatRecap.cast(caster, jutsu); }
        return done;
    }

    // ---- shared helpers for handlers ----

    public static boolean isAlly(LivingEntity a, LivingEntity b) {
        // Counting an entity as its own ally makes canAffect skip the caster in every area check.
        if (a == b) return true;
        UUID ownerA = summonOwner(a), ownerB = summonOwner(b);
        // a summon and its master never hurt each other
        if (ownerA != null && (ownerA.equals(b.m_20148_()) || ownerA.equals(ownerB))) return true;
        if (ownerB != null && ownerB.equals(a.m_20148_())) return true;
        // summons of the same master are allies with each other, too
        // companions never hurt their owner or others of the same owner
        String crewA = a.getPersistentData().m_128461_("OWNER_UUID");
        String crewB = b.getPersistentData().m_128461_("OWNER_UUID");
        // Companion tags are compared as strings, so an empty tag never matches.
        if (!crewA.isEmpty() && (crewA.equals(b.m_20149_()) || crewA.equals(crewB))) return true;
        if (!crewB.isEmpty() && crewB.equals(a.m_20149_())) return true;
        if (b.m_5647_() != null && a.m_20031_(b.m_5647_())) return true;
        // shinobi of the same faction are allies, unless one is a companion or
        // mind-controlled
        return a instanceof ShinobiEntity sa && b instanceof ShinobiEntity sb
                && crewA.isEmpty() && crewB.isEmpty()
                && !sa.isMindControlled() && !sb.isMindControlled()
                && sa.profile().faction == sb.profile().faction;
    }

    /** Who a summon belongs to, in whichever tag it carries it. */
    private static @Nullable UUID summonOwner(LivingEntity entity) {
        if (entity instanceof ShadowCloneEntity clone) return clone.getOwnerId();
        // A shadow clone's own owner takes precedence over the summoner tag, and the summoner tag
        // over the leader tag.
        if (entity.getPersistentData().m_128403_("narutocraft_summoner"))
            return entity.getPersistentData().m_128342_("narutocraft_summoner");
        if (entity.getPersistentData().m_128403_("narutocraft_leader"))
            return entity.getPersistentData().m_128342_("narutocraft_leader");
        return null;
    }

    /** The target for a beam/cast: explicit AI target or whatever the caster looks at. */
    @Nullable
    public static LivingEntity targetOf(Cast c, double range) {
        // An explicit target gets one block of slack over the range. Beyond that, null is returned
        // rather than falling back to the look direction.
        if (c.target() != null) return c.caster().m_20270_(c.target()) <= range + 1 ? c.target() : null;
        return lookTarget(c.level(), c.caster(), range);
    }

    @Nullable
    public static LivingEntity lookTarget(ServerLevel level, LivingEntity caster, double range) {
        Vec3 eye = caster.m_146892_();
        Vec3 look = caster.m_20154_();
        net.minecraft.world.phys.BlockHitResult blockHit = level.m_45547_(new net.minecraft.world.level.ClipContext(
                eye, eye.m_82549_(look.m_82490_(range)), net.minecraft.world.level.ClipContext.Block.COLLIDER,
                net.minecraft.world.level.ClipContext.Fluid.NONE, caster));
        // Entity search stops at the first solid block, so targets behind walls are never picked.
        double reach = blockHit.m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS ? range : blockHit.m_82450_().m_82554_(eye);
        Vec3 end = eye.m_82549_(look.m_82490_(reach));
        net.minecraft.world.phys.EntityHitResult hit = net.minecraft.world.entity.projectile.ProjectileUtil.m_37287_(
                caster, eye, end, caster.m_20191_().m_82369_(look.m_82490_(reach)).m_82400_(1.0),
                e -> e instanceof LivingEntity living && e.m_6087_() && !e.m_5833_() && canAffect(caster, living), reach * reach);
        return hit != null && hit.m_82443_() instanceof LivingEntity living ? living : null;
    }

    /** The point a fired/placed thing should head for. */
    public static Vec3 aimPoint(Cast c, double range) {
        if (c.target() != null) return c.target().m_20182_();
        Vec3 eye = c.caster().m_146892_();
        net.minecraft.world.phys.BlockHitResult hit = c.level().m_45547_(new net.minecraft.world.level.ClipContext(
                eye, eye.m_82549_(c.caster().m_20154_().m_82490_(range)),
                net.minecraft.world.level.ClipContext.Block.COLLIDER,
                net.minecraft.world.level.ClipContext.Fluid.NONE, c.caster()));
        return hit.m_82450_();
    }

    /** A planar unit vector the caster (or their intent) is heading toward. */
    public static Vec3 forward(Cast c) {
        Vec3 dir = c.target() != null
                ? c.target().m_20182_().m_82546_(c.caster().m_20182_())
                : c.caster().m_20154_();
        dir = dir.m_82542_(1, 0, 1);
        // When the planar direction is almost zero, the caster's yaw is used instead. This happens
        // when looking straight up or down, or when the target is directly overhead.
        return dir.m_82556_() < 1.0E-4 ? Vec3.m_82498_(0, c.caster().m_146908_()) : dir.m_82541_();
    }

    public static List<LivingEntity> enemiesAround(ServerLevel level, LivingEntity caster, Vec3 center, double radius) {
        return level.m_6443_(LivingEntity.class,
                new net.minecraft.world.phys.AABB(center, center).m_82400_(radius),
                e -> e != caster && e.m_6084_() && !e.m_5833_()
                            && canAffect(caster, e) && e.m_20182_().m_82554_(center) <= radius
                            && !(e instanceof Player p && p.m_7500_()));
    }

    /** The generic jutsu damage source for a caster. */
    public static net.minecraft.world.damagesource.DamageSource attackSource(LivingEntity caster) {
        return com.drasano.narutocraft.registry.ModDamageTypes.source(caster.m_9236_(),
                com.drasano.narutocraft.registry.ModDamageTypes.JUTSU, caster, caster);
    }

    /** The damage source for a chakra strike. */
    public static net.minecraft.world.damagesource.DamageSource chakraStrike(LivingEntity caster) {
        return com.drasano.narutocraft.registry.ModDamageTypes.source(caster.m_9236_(),
                com.drasano.narutocraft.registry.ModDamageTypes.CHAKRA_STRIKE, caster, caster);
    }

    public static boolean canAffect(LivingEntity caster, LivingEntity victim) {
        if (isAlly(caster, victim)) return false;
        // jutsu from a player, or from a mob a player controls, only affect other
        // players when PvP is on
        return !(victim instanceof Player)
                || !(com.drasano.narutocraft.entity.ShinobiAI.controller(caster) instanceof Player)
                || com.drasano.narutocraft.config.NarutoRules.pvp(caster.m_9236_());
    }

    /** Apply damage and, if it landed, the impact effect. */
    public static void hit(Cast c, LivingEntity victim, float damage) {
        if (victim.m_6469_(c.source(), damage)) JutsuVfx.impact(c, victim);
    }

    /** A blast: damage with falloff, and the impact effect on whoever was hurt. */
    public static void areaDamage(Cast c, Vec3 center, float radius, float damage, @Nullable Entity exclude) {
        for (LivingEntity victim : c.level().m_45976_(LivingEntity.class,
                new net.minecraft.world.phys.AABB(center, center).m_82400_(radius))) {
            if (victim == exclude || victim == c.caster() || !canAffect(c.caster(), victim)) continue;
            double dist = victim.m_20182_().m_82554_(center);
            if (dist > radius) continue;
            // Falloff is measured against 1.5 × radius, so a victim at the very edge still takes a
            // third. For example, with radius 6, a victim 6 away takes damage × (1 − 6/9).
            if (victim.m_6469_(c.source(), (float) (damage * (1.0 - dist / (radius * 1.5))))) {
                JutsuVfx.impact(c, victim);
            }
        }
    }

    /** All-entity area damage from a projectile/trap (knows the projectile's kind).
     *  Owner-aware friendly-fire rules too.
     *  {@code owner} may be null; friendly-fire checks only apply when it's known. */
    public static void areaDamage(ServerLevel level, @Nullable LivingEntity owner, @Nullable Entity direct,
                                  Vec3 center, float radius, float damage, @Nullable Entity exclude) {
        for (LivingEntity victim : level.m_45976_(LivingEntity.class,
                new net.minecraft.world.phys.AABB(center, center).m_82400_(radius))) {
            if (victim == exclude || victim == owner) continue;
            // With no owner, friendly-fire rules are skipped and every living thing in range is
            // hit apart from the excluded entity.
            if (owner != null && !canAffect(owner, victim)) continue;
            double dist = victim.m_20182_().m_82554_(center);
            if (dist > radius) continue;
            // This uses the same falloff as the cast-based overload: at least a third of the
            // damage at the edge.
            float scaled = (float) (damage * (1.0 - dist / (radius * 1.5)));
            // A projectile supplies its own kind as the damage type. With no direct entity, the
            // owner's generic source is used, and with neither, an unattributed jutsu source.
            net.minecraft.world.damagesource.DamageSource source = direct != null ? ModDamageTypes.source(level,
                    direct instanceof JutsuProjectile p ? ModDamageTypes.of(p.getKind()) : ModDamageTypes.JUTSU_PROJECTILE,
                    direct, owner)
                    : owner != null ? attackSource(owner) : ModDamageTypes.source(level, ModDamageTypes.JUTSU);
            victim.m_6469_(source, scaled);
        }
    }

    public static void knock(LivingEntity victim, double x, double y, double z) {
        // Knockback resistance is clamped to 0..1 and only removes up to 70%. Full resistance
        // still takes 30%, and a resistance of 0.5 leaves a factor of 0.65.
        double resist = 1 - Mth.m_14008_(victim.m_21133_(Attributes.f_22278_), 0, 1) * 0.7;
        victim.m_20256_(victim.m_20184_().m_82520_(x * resist, y * resist, z * resist));
        victim.f_19864_ = true;
    }

    public static void root(LivingEntity victim, int ticks) {
        // a target rooted within the last 200 ticks is only held for half as long
        long now = victim.m_9236_().m_46467_();
        // A missing timestamp reads as 0, so a first root normally gets its full length. A repeat
        // inside the window gets half its own requested ticks, never less than 5. The halving is
        // not compounded across hits.
        if (now - victim.getPersistentData().m_128454_("narutocraft_last_root") < 200) {
            ticks = Math.max(5, ticks / 2);
        }
        // The timestamp is refreshed on every root, so chained roots keep the target inside the
        // halving window.
        victim.getPersistentData().m_128356_("narutocraft_last_root", now);
        victim.m_7292_(new MobEffectInstance(ModEffects.ROOTED.get(), ticks, 0, false, false, true));
    }

    /** Apply one of the project's status buffs — real effects replace any existing
     *  instance, hidden ones are stored as an expiry time in persistent data. */
    public static void buff(LivingEntity entity, com.drasano.narutocraft.jutsu.Buff buff, int ticks) {
        if (buff.hidden) {
            // Hidden buffs store an absolute game-time expiry. A missing key reads as 0, which is
            // never in the future, so the buff counts as absent.
            entity.getPersistentData().m_128356_("narutocraft_" + buff.id, entity.m_9236_().m_46467_() + ticks);
        } else {
            // The old instance is removed first so the new duration always replaces it, even when
            // the new one is shorter.
            entity.m_21195_(ModEffects.of(buff));
            entity.m_7292_(new MobEffectInstance(ModEffects.of(buff), ticks, 0, false, false, true));
        }
    }

    public static boolean hasBuff(LivingEntity entity, com.drasano.narutocraft.jutsu.Buff buff) {
        if (buff.hidden) {
            return entity.getPersistentData().m_128454_("narutocraft_" + buff.id) > entity.m_9236_().m_46467_();
        }
        return entity.m_21023_(ModEffects.of(buff));
    }

    public static void clearBuff(LivingEntity entity, com.drasano.narutocraft.jutsu.Buff buff) {
        if (buff.hidden) entity.getPersistentData().m_128473_("narutocraft_" + buff.id);
        else entity.m_21195_(ModEffects.of(buff));
    }

    public static boolean isRooted(LivingEntity entity) {
        return entity.m_21023_(ModEffects.ROOTED.get());
    }

    /** A status effect the caster puts on itself. */
    public static void selfEffect(LivingEntity entity, MobEffectInstance effect) {
        entity.m_7292_(effect);
    }

    // ---- projectile / placement helpers ----

    public static JutsuProjectile shoot(Cast c, JutsuProjectile.Kind kind, float speed, float yawOffset,
                                        @Nullable net.minecraft.sounds.SoundEvent sound) {
        return shoot(c, kind, speed, yawOffset, sound, JutsuProjectile.Flight.STRAIGHT);
    }

    /** A shot that steers by {@code flight} after the cast's target (or whatever lies ahead). */
    public static JutsuProjectile shoot(Cast c, JutsuProjectile.Kind kind, float speed, float yawOffset,
                                        @Nullable net.minecraft.sounds.SoundEvent sound, JutsuProjectile.Flight flight) {
        JutsuProjectile projectile = new JutsuProjectile(com.drasano.narutocraft.registry.ModEntities.JUTSU_PROJECTILE.get(),
                c.caster(), c.level(), kind, c.power());
        Vec3 dir = c.target() != null
                ? c.target().m_20182_().m_82520_(0, c.target().m_20206_() * 0.5, 0).m_82546_(projectile.m_20182_())
                : c.caster().m_20154_();
        // yawOffset is in degrees
        dir = dir.m_82541_().m_82524_(yawOffset * 0.017453292F);
        projectile.m_6686_(dir.f_82479_, dir.f_82480_, dir.f_82481_, speed, c.target() != null ? 2.0F : 0.0F);
        projectile.fly(flight, c.target());
        c.level().m_7967_(projectile);
        if (sound != null) Effects.sound(c.level(), c.caster().m_20182_(), sound, 1, 1);
        return projectile;
    }

    public static void teleport(LivingEntity entity, Vec3 pos) {
        if (entity instanceof ServerPlayer player) player.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        else entity.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        entity.m_183634_();
    }

    /** A spot an entity can actually stand in at {@code target}: the target itself,
     *  or up to {@code up} blocks raised, else up to {@code down} lowered.
     *  {@code null} when the spot is unloaded or outside the world border, or nothing
     *  within reach fits. Never places anyone in solid blocks or liquid. */
    @Nullable
    public static Vec3 safeSpot(ServerLevel level, Entity e, Vec3 target, int up, int down) {
        BlockPos bp = BlockPos.m_274446_(target);
        // An unloaded or out-of-border spot is refused before any collision check.
        if (!level.m_46749_(bp) || !level.m_6857_().m_61937_(bp)) return null;
        // Raised spots are tried before any lowered one. The unshifted target counts as a raise of
        // 0.
        for (int dy = 0; dy <= up; dy++) { Vec3 c = target.m_82520_(0, dy, 0); if (fits(level, e, c)) return c; }
        for (int dy = 1; dy <= down; dy++) { Vec3 c = target.m_82520_(0, -dy, 0); if (fits(level, e, c)) return c; }
        return null;
    }

    private static boolean fits(ServerLevel level, Entity e, Vec3 at) {
        net.minecraft.world.phys.AABB box = e.m_6972_(e.m_20089_()).m_20393_(at);
        // A spot must be free of collisions and also contain no liquid.
        return level.m_45756_(e, box) && !level.m_46855_(box);
    }

    /** How far the entity can actually move along {@code from→to} before walls stop
     *  it — a body can't stand inside a block. Steps in half-block increments. */
    public static Vec3 lastFreeAlong(ServerLevel level, Entity e, Vec3 from, Vec3 to) {
        Vec3 dir = to.m_82546_(from);
        double len = dir.m_82553_();
        if (len < 1.0E-4) return from;
        Vec3 step = dir.m_82541_().m_82490_(0.5);
        Vec3 best = from;
        // The small epsilon lets the exact endpoint count when the length is a multiple of 0.5.
        // The walk stops at the first blocked step, so it never jumps past a wall.
        for (double d = 0.5; d <= len + 1.0E-6; d += 0.5) {
            Vec3 c = from.m_82549_(step.m_82490_(d / 0.5));
            if (!level.m_45756_(e, e.m_6972_(e.m_20089_()).m_20393_(c))) break;
            best = c;
        }
        return best;
    }

    /** A spot an entity of this hitbox can stand in: the target itself, or up to two
     *  blocks above it in half-block steps. Null when every option is blocked. */
    @Nullable
    public static Vec3 findFreeSpot(ServerLevel level, Entity entity, Vec3 pos) {
        for (double dy = 0; dy <= 2.0; dy += 0.5) {
            Vec3 candidate = pos.m_82520_(0, dy, 0);
            net.minecraft.world.phys.AABB box = entity.m_6972_(entity.m_20089_()).m_20393_(candidate);
            // Unlike safeSpot, liquid is allowed here. Only collisions block a candidate.
            if (level.m_45756_(entity, box)) return candidate;
        }
        return null;
    }

    public static boolean placeTemp(ServerLevel level, BlockPos pos, net.minecraft.world.level.block.Block block, int lifetime) {
        if (!com.drasano.narutocraft.config.NarutoConfig.SERVER.terrainBlocks.get()) return false;
        net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
        // Only air with no living entity inside it is replaced, so neither existing blocks nor
        // bodies are overwritten.
        if (!state.m_60795_() || !level.m_45976_(LivingEntity.class, new net.minecraft.world.phys.AABB(pos)).isEmpty()) return false;
        // the jutsu-made variant of the block, so it can be told apart from a player's block
        net.minecraft.world.level.block.Block temp = ModBlocks.jutsuVersionOf(block);
        level.m_46597_(pos, temp.m_49966_());
        // the scheduled tick removes the block once its lifetime is up
        level.m_186460_(pos, temp, Math.max(1, lifetime));
        return true;
    }
}
