/*
 * Runs one boss mob per tailed beast, whose per-beast numbers, colors, jutsu and sounds all come
 * from the TailedBeast looked up by entity type. Combat state lives in plain fields: two
 * cooldowns, a bomb charge window with a damage tally, and the last health fraction that caused a
 * stagger. The string action and its start tick are synced to clients for animation timing. The
 * hit handler feeds the bomb interrupt and the stagger at thirds, the AI step counts cooldowns
 * down, and the private jutsu goal reads them to choose a move. Death hands the beast to the
 * credited player.
 */
package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.ModeJutsu;
import com.drasano.narutocraft.jutsu.Scheduler;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * The tailed beasts. Boss mobs that fight with heavy melee, a close-range
 * roar, their own signature jutsu and a charged Tailed Beast Bomb, and
 * stagger as their health crosses thirds. The player credited with the kill
 * seals the beast inside themselves.
 */
public class TailedBeastEntity extends Monster implements BeastAnimatable {

    /**
     * Both cooldowns are in AI steps and are only decremented in m_8024_; they start nonzero, so a
     * fresh beast waits 100 steps before a bomb and 60 before a jutsu.
     */
    private int bombCooldown = 100;
    private int jutsuCooldown = 60;
    /**
     * Charge window of the Tailed Beast Bomb: enough damage taken before it
     * ends interrupts the bomb and sets the interruption flag.
     */
    private long bombChargeUntil;
    /**
     * Damage that has landed since the current charge began, after the flat resistance reduction;
     * it is compared against 8% of max health in m_6469_.
     */
    private float bombChargeDamage;
    /**
     * Set when the charge is broken and cleared only by consumeBombInterrupted or a new charge, so
     * one interruption is reported exactly once.
     */
    private boolean bombInterrupted;

    /**
     * The window is measured in absolute game time, so a charge of 60 ticks started at time 1000
     * stays interruptible until 1059; the tally and flag are reset so an earlier charge cannot
     * count toward this one.
     */
    public void startBombCharge(int chargeTicks) {
        bombChargeUntil = m_9236_().m_46467_() + chargeTicks;
        bombChargeDamage = 0;
        bombInterrupted = false;
    }

    /** Consumes the interruption flag when the timed charge resolves. */
    public boolean consumeBombInterrupted() {
        boolean was = bombInterrupted;
        bombInterrupted = false;
        return was;
    }
    /**
     * Health fraction at the last stagger, starting at full health (1); each threshold fires only
     * while this is still above it.
     */
    private float lastPhase = 1f;

    /**
     * Name of the current animation; an empty string means none, which m_6469_ uses to decide
     * whether a hurt animation may start.
     */
    private static final net.minecraft.network.syncher.EntityDataAccessor<String> ACTION =
            SynchedEntityData.m_135353_(TailedBeastEntity.class,
                    net.minecraft.network.syncher.EntityDataSerializers.f_135030_);
    /**
     * Game time when the action began, stored as an int; it is only read back through
     * actionSeconds.
     */
    private static final net.minecraft.network.syncher.EntityDataAccessor<Integer> ACTION_START =
            SynchedEntityData.m_135353_(TailedBeastEntity.class,
                    net.minecraft.network.syncher.EntityDataSerializers.f_135028_);

    /**
     * Registers both synced values with defaults, so getAction returns an empty string rather than
     * nothing before the first playAction.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(ACTION, "");
        f_19804_.m_135372_(ACTION_START, 0);
    }

    /** Starts one of the beast's animations, synced to clients. */
    public void playAction(String action) {
        // The start time is rewritten even when the same action is replayed, so repeating an
        // attack restarts its clock from zero.
        f_19804_.m_135381_(ACTION, action);
        f_19804_.m_135381_(ACTION_START, (int) m_9236_().m_46467_());
    }

    @Override
    public String getAction() {
        return f_19804_.m_135370_(ACTION);
    }

    @Override
    public float actionSeconds(float partialTicks) {
        // Elapsed seconds at 20 ticks per second, e.g. 30 ticks after the start with partialTicks
        // 0.5 gives 30.5 / 20 = 1.525 seconds.
        return (m_9236_().m_46467_() - f_19804_.m_135370_(ACTION_START) + partialTicks) / 20f;
    }

    public TailedBeastEntity(EntityType<? extends TailedBeastEntity> type, Level level) {
        super(type, level);
        // Grows by 30 per tail, e.g. 150 + 9 * 30 = 420 for a nine-tailed beast.
        this.f_21364_ = 150 + beast().tails * 30;
        this.m_274367_(2f);
    }

    /**
     * Every per-beast value in this class comes through here, so the entity type must be one that
     * ModEntities maps to a beast.
     */
    public TailedBeast beast() {
        return com.drasano.narutocraft.registry.ModEntities.beastOf(m_6095_());
    }

    /**
     * Only the first value differs between beasts; the other five are the same for every beast.
     */
    public static AttributeSupplier.Builder createAttributes(TailedBeast beast) {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, beast.maxHealth)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22281_, 1.0)
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // With no control flags (set in its constructor) this goal never competes with melee at
        // priority 3, so a beast can cast and keep chasing at once.
        this.f_21345_.m_25352_(2, new BeastJutsuGoal());
        this.f_21345_.m_25352_(3, new net.minecraft.world.entity.ai.goal.MeleeAttackGoal(this, 1.1, false));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.7));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 16f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Picks up nearby enemies as targets.
        this.f_21346_.m_25352_(2, new ShinobiAI.EnemyScanGoal(this, 40));
    }

    /** Reach generous enough that the beast's melee can actually land. */
    @Override
    public double m_142593_(LivingEntity target) {
        // Returns the reach squared, e.g. width 6 gives 6 * 0.9 + 1.5 = 6.9, returned as 47.61.
        double reach = this.m_20205_() * 0.9 + 1.5;
        return reach * reach;
    }

    /**
     * With Mine-and-Piece compatibility on, the beast's strength and
     * resistance come from permanent effects, re-imposed every 20 ticks;
     * otherwise those effects are removed and resistance is applied in
     * {@code m_6469_} instead. Kurama, Matatabi and Son Goku also get a
     * permanent extra effect.
     */
    public void applyPowerEffects() {
        TailedBeast beast = beast();
        if (com.drasano.narutocraft.config.NarutoConfig.SERVER.minePieceCompat()) {
            ensure(net.minecraft.world.effect.MobEffects.f_19600_, beast.strengthAmplifier);
            ensure(net.minecraft.world.effect.MobEffects.f_19606_, beast.resistanceAmplifier);
        } else {
            // Strip effects left over from when compatibility was on.
            m_21195_(net.minecraft.world.effect.MobEffects.f_19600_);
            m_21195_(net.minecraft.world.effect.MobEffects.f_19606_);
        }
        // Applied in both config modes, so these three beasts keep this effect even when strength
        // and resistance are handled in m_6469_.
        if (beast == TailedBeast.KURAMA || beast == TailedBeast.MATATABI || beast == TailedBeast.SON_GOKU) {
            ensure(net.minecraft.world.effect.MobEffects.f_19607_, 0);
        }
    }

    /**
     * Adds an endless effect with both flags off, and only when it is missing or weaker, so a
     * stronger copy from elsewhere is kept and the effect is not restarted every call.
     */
    private void ensure(net.minecraft.world.effect.MobEffect effect, int amplifier) {
        MobEffectInstance current = m_21124_(effect);
        if (current == null || current.m_19564_() < amplifier) {
            m_7292_(new MobEffectInstance(effect, Integer.MAX_VALUE, amplifier, false, false));
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Everything below runs on the server only; the client just runs the parent logic.
        if (!(m_9236_() instanceof ServerLevel server)) return;
        // Reapplying every 20 ticks restores effects removed by milk or other clearing within a
        // second, and picks up a config change at the same pace.
        if (f_19797_ % 20 == 0) {
            applyPowerEffects();
        }
        // Every fifth tick, three dust particles in the beast's color are spread around its
        // middle, with spread scaled to its width.
        if (f_19797_ % 5 == 0) {
            Effects.burst(server, Effects.dust(beast().primaryColor, 2.0f),
                    m_20182_().m_82520_(0, m_20206_() * 0.5, 0), 3, m_20205_() * 0.4, 0.01);
        }
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        // The bar shows the health fraction, e.g. 300 of 400 shows 0.75, and its second setting is
        // on only while the beast has a target or a recent attacker.
        bossEvent.m_142711_(m_21223_() / m_21233_());
        bossEvent.m_8321_(m_5448_() != null || m_21188_() != null);
        // Cooldowns count down here, once per AI step, which is what BeastJutsuGoal waits on.
        if (bombCooldown > 0) bombCooldown--;
        if (jutsuCooldown > 0) jutsuCooldown--;
    }

    @Override
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
        // Without Mine-and-Piece compatibility, resistance is applied here as
        // a flat damage reduction instead of through the effect.
        if (!m_9236_().f_46443_
                && !com.drasano.narutocraft.config.NarutoConfig.SERVER.minePieceCompat()
                && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268630_)) {
            // Each resistance level removes another 20% of damage, floored at keeping 20%: level 1
            // keeps 1 - 0.4 = 60%, and level 4 or higher keeps 20%.
            amount *= Math.max(0.2f, 1f - 0.2f * (beast().resistanceAmplifier + 1));
        }
        boolean hurt = super.m_6469_(source, amount);
        // Only damage that actually landed while the beast is alive and the charge window is still
        // open counts toward the interrupt.
        if (hurt && !m_9236_().f_46443_ && m_6084_() && m_9236_().m_46467_() < bombChargeUntil) {
            bombChargeDamage += amount;
            // The threshold is 8% of max health, e.g. 40 damage for a 500-health beast, added up
            // over however many hits it takes.
            if (bombChargeDamage >= m_21233_() * 0.08f) {
                bombChargeUntil = 0;
                bombInterrupted = true;
                playAction("stagger");
                Effects.burst((ServerLevel) m_9236_(), ModParticles.IMPACT.get(),
                        m_146892_(), 6, 1.0, 0.1);
                if (source.m_7639_() instanceof ServerPlayer p) {
                    p.m_5661_(Lang.tr("message.narutocraft.bomb_interrupted",
                            "You broke the Tailed Beast Bomb!").m_130940_(ChatFormatting.GOLD), true);
                    com.drasano.narutocraft.Advancements.award(p, "beasts/interrupt_bomb");
                }
                // Returning here skips the thirds check for this hit; because lastPhase is
                // unchanged, a threshold crossed now still triggers a stagger on the next hit.
                return true;
            }
        }
        if (hurt && !m_9236_().f_46443_ && m_6084_()) {
            // Stagger as health crosses thirds.
            float frac = m_21223_() / m_21233_();
            // One big hit that crosses both lines, e.g. from 0.9 to 0.2, sets lastPhase to 0.2 and
            // staggers once, after which neither condition can fire again.
            if ((lastPhase > 2f / 3f && frac <= 2f / 3f) || (lastPhase > 1f / 3f && frac <= 1f / 3f)) {
                lastPhase = frac;
                playAction("stagger");
                m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 5, false, false));
                jutsuCooldown = Math.max(jutsuCooldown, 40);
            } else if (getAction().isEmpty() || actionSeconds(0) > 1.5f) {
                playAction("hurt");
            }
        }
        return hurt;
    }

    @Override
    public boolean m_7327_(Entity target) {
        TailedBeast beast = beast();
        // Damage grows 1.5 per tail, e.g. 14 + 9 * 1.5 = 27.5, and enemies within 2.5 blocks of
        // the target take half, 13.75.
        float damage = 14.0f + beast.tails * 1.5f;
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (m_9236_() instanceof ServerLevel server) {
            // Enemies next to the target take half the blow.
            for (LivingEntity near : JutsuHandler.enemiesAround(server, this, target.m_20182_(), 2.5)) {
                // The main target is skipped here because it was already hit at full damage above.
                if (near != target) near.m_6469_(m_269291_().m_269333_(this), damage * 0.5f);
            }
            // Knock the target back.
            Vec3 push = target.m_20182_().m_82546_(m_20182_()).m_82542_(1.0, 0.0, 1.0)
                    .m_82541_().m_82490_(1.6);
            // Knockback is 1.6 along the flattened direction from beast to target, plus a fixed
            // upward 0.5.
            target.m_5997_(push.f_82479_, 0.5, push.f_82481_);
            target.f_19864_ = true;
            Effects.burst(server, ModParticles.SLASH.get(),
                    target.m_20182_().m_82520_(0, 1, 0), 2, 0.6, 0.0);
            Effects.burst(server, ModParticles.IMPACT.get(),
                    target.m_20182_().m_82520_(0, 1, 0), 1, 0.2, 0.0);
        }
        m_6674_(m_7655_());
        // Chomei draws from a five-move set with a wing gust and no tail moves; every other beast
        // uses the seven-move set.
        String[] attacks = beast == TailedBeast.CHOMEI
                ? new String[]{"swipe_left", "swipe_right", "bite", "wing_gust", "lunge"}
                : new String[]{"swipe_left", "swipe_right", "bite", "tail_slam", "stomp", "lunge", "tail_whip"};
        // An attack is picked uniformly and played even if the blow did not land, so the animation
        // and effects always match the swing while the return value reports the actual hit.
        String attack = attacks[this.m_217043_().m_188503_(attacks.length)];
        playAction(attack);
        if (m_9236_() instanceof ServerLevel server) beastStrikeFx(server, this, target, attack, beast.primaryColor);
        return hit;
    }

    /**
     * The chakra effects drawn for each of the beasts' attacks, in a lighter
     * shade of the body color: swipes leave a slash and a crescent on the
     * ground, bites show fangs, slams and stomps ring a shockwave with a
     * fissure and a ripple, and the lunge sends growing shockwaves toward
     * the target.
     */
    public static void beastStrikeFx(ServerLevel level, LivingEntity beast, Entity target, String attack, int bodyColor) {
        // Each channel is averaged with 255 to lighten it, e.g. 0xFF8000 becomes 255, (128 + 255)
        // / 2 = 191 and (0 + 255) / 2 = 127, giving 0xFFBF7F.
        int rgb = ((((bodyColor >> 16) & 0xff) + 0xff) / 2) << 16
                | ((((bodyColor >> 8) & 0xff) + 0xff) / 2) << 8
                | (((bodyColor & 0xff) + 0xff) / 2);
        Vec3 dir = target.m_20182_().m_82546_(beast.m_20182_()).m_82542_(1.0, 0.0, 1.0);
        // When the target is almost straight above or below, the flattened offset is near zero and
        // cannot be normalized, so the beast's own flattened facing is used instead.
        if (dir.m_82556_() < 1.0E-4) dir = beast.m_20154_().m_82542_(1.0, 0.0, 1.0);
        dir = dir.m_82541_();
        float yaw = Effects.yawFor(dir);
        // Effects grow with the beast's width but never shrink, e.g. width 5 doubles them and
        // width 2 leaves them at 1.
        float scale = Math.max(1f, beast.m_20205_() / 2.5f);
        Vec3 ground = target.m_20182_().m_82520_(0, 0.05, 0);
        Vec3 chest = target.m_20182_().m_82520_(0, target.m_20206_() * 0.6, 0);
        switch (attack) {
            case "swipe_left", "swipe_right" -> {
                Effects.big(level, ChakraEffectEntity.Kind.SLASH, chest, rgb, 2.6f * scale, 8)
                        .facing(yaw + (attack.equals("swipe_left") ? 20 : -20),
                                attack.equals("swipe_left") ? 25f : -25f);
                Effects.big(level, ChakraEffectEntity.Kind.CRESCENT, ground, rgb, 1.4f * scale, 8) // floor scar
                        .facing(yaw, 0f);
            }
            case "bite" -> Effects.big(level, ChakraEffectEntity.Kind.FANGS,
                    ground.m_82546_(dir.m_82490_(1.2)), rgb, 1.2f * scale, 10).facing(yaw, 0f);
            case "tail_slam", "stomp" -> {
                Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, ground, rgb, 4.0f * scale, 14);
                Effects.big(level, ChakraEffectEntity.Kind.FISSURE, ground, rgb, 3.0f * scale, 18);
                Effects.big(level, ChakraEffectEntity.Kind.RIPPLE, ground, rgb, 5.0f * scale, 16);
                com.drasano.narutocraft.network.ScreenFxPacket.impact(level, ground, 3.0f, false);
            }
            case "lunge" -> {
                Vec3 from = beast.m_146892_();
                // Three shockwaves are placed at one third, two thirds and all of the way from the
                // beast's eye to the target's chest, one tick apart, and grow 1, 1.4 and 1.8 times
                // scale, so the attack appears to travel.
                for (int i = 0; i < 3; i++) {
                    Vec3 at = from.m_82549_(chest.m_82546_(from).m_82490_((i + 1) / 3.0));
                    float size = (1f + i * 0.4f) * scale;
                    // at and size are new locals on each pass, so each delayed task keeps its own
                    // position and size.
                    Scheduler.later(level, i + 1, sl -> Effects.big(sl, ChakraEffectEntity.Kind.SHOCKWAVE,
                            at, rgb, size, 7).facing(yaw, -90f));
                }
            }
            case "tail_whip" -> {
                Effects.big(level, ChakraEffectEntity.Kind.SWIRL,
                        beast.m_20182_().m_82520_(0, 0.05, 0), rgb, 3.5f * scale, 12).facing(yaw, 0f);
                // This slash is turned 180 degrees from the target direction, so it sweeps behind
                // the beast where the tail is.
                Effects.big(level, ChakraEffectEntity.Kind.SLASH,
                        beast.m_20182_().m_82520_(0, 1, 0), rgb, 4.0f * scale, 9).facing(yaw + 180f, 0f);
            }
            case "wing_gust" -> {
                Effects.big(level, ChakraEffectEntity.Kind.WAVE, beast.m_20182_(), rgb, 1.8f * scale, 14)
                        .facing(yaw, 0f);
                Effects.burst(level, ParticleTypes.f_123796_, chest, 30, 1.2, 0.2);
            }
            // Any other action name, such as roar or stagger, draws nothing.
            default -> { }
        }
    }

    @Override
    public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
        super.m_6667_(source);
        // Nothing below runs when no player is credited, so a beast killed by other causes seals
        // into nobody.
        ServerPlayer player = ChakraEvents.creditedPlayer(source.m_7639_());
        if (player != null) {
            TailedBeast beast = beast();
            com.drasano.narutocraft.Advancements.award(player, "beasts/beast_" + beast.id);
            // If the player has no chakra data, only the advancement above is granted.
            ChakraCapability.get(player).ifPresent(data -> {
                if (data.getBeast() == null) {
                    data.setBeast(beast);
                    player.m_213846_(
                            Lang.tr("message.narutocraft.beast_sealed",
                                    "You sealed %s inside yourself! You are now its jinchuriki. Press O for the Tailed Beast Cloak.",
                                    beast.displayComponent().m_130944_(beast.color, ChatFormatting.BOLD)));
                } else {
                    player.m_213846_(
                            Lang.tr("message.narutocraft.beast_scatters",
                                    "%s's chakra scatters - you already carry %s.",
                                    beast.displayComponent(), data.getBeast().displayComponent())
                                    .m_130940_(ChatFormatting.GRAY));
                }
                // Checked outside the sealing branch, so a player who already carries another
                // beast still gains the Rinnegan from the Ten-Tails.
                if (beast == TailedBeast.TEN_TAILS && !data.hasRinnegan()) {
                    // Only the Ten-Tails grants the Rinnegan.
                    data.setRinnegan(true);
                    player.m_213846_(
                            Lang.tr("message.narutocraft.tailed_beast.the_ten_tails_power_awakens_the",
                                    "The Ten-Tails' power awakens the Rinnegan in your eyes!")
                                    .m_130944_(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
                }
            });
        }
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty,
                                  MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
        SpawnGroupData result = super.m_6518_(level, difficulty, reason, data, tag);
        applyPowerEffects();
        // Health is set to max after the parent setup, so the beast spawns at full health from its
        // own attribute.
        this.m_21153_(this.m_21233_());
        return result;
    }

    /**
     * Natural spawning is switchable by config, random, and blocked while
     * another tailed beast is within 256 blocks.
     */
    public static boolean canSpawnNaturally(EntityType<?> type, ServerLevelAccessor level, BlockPos pos, RandomSource random) {
        var cfg = com.drasano.narutocraft.config.NarutoConfig.SERVER;
        // All three conditions must hold: spawning is on in config, the random roll against
        // beastSpawnChance comes up zero, and no TailedBeastEntity lies in the box grown 256
        // blocks in every direction around the position.
        return cfg.beastsSpawn.get()
                && random.m_188503_(cfg.beastSpawnChance.get()) == 0
                && level.m_45976_(TailedBeastEntity.class,
                new AABB(pos).m_82400_(256)).isEmpty();
    }

    @Override
    public boolean m_6785_(double distance) {
        // Only despawn after ~10 minutes, and never while it has a target or
        // an attacker.
        return m_5448_() == null && m_21188_() == null && f_19797_ > 12_000;
    }

    @Override
    public boolean m_8023_() {
        // Having a recent attacker alone is enough, whatever the parent method decides.
        return m_21188_() != null || super.m_8023_();
    }

    /**
     * Red bar with ten notches; it holds only the players passed through m_6457_ and m_6452_
     * below.
     */
    private final ServerBossEvent bossEvent = (ServerBossEvent) new ServerBossEvent(m_5446_(),
            BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_10).m_7003_(true);

    @Override
    public void m_6457_(net.minecraft.server.level.ServerPlayer player) {
        super.m_6457_(player);
        // Paired with m_6452_, which takes the same player back off the bar.
        bossEvent.m_6543_(player);
    }

    @Override
    public void m_6452_(net.minecraft.server.level.ServerPlayer player) {
        super.m_6452_(player);
        bossEvent.m_6539_(player);
    }

    /**
     * Always false, so this method never lets other entities push the beast.
     */
    @Override
    public boolean m_6094_() { return false; }

    @Override
    protected net.minecraft.sounds.SoundEvent m_7515_() {
        // All three sound hooks return the same roar, looked up by the beast's id.
        return ModSounds.get("beast.roar." + beast().id);
    }

    @Override
    protected net.minecraft.sounds.SoundEvent m_7975_(DamageSource source) {
        return ModSounds.get("beast.roar." + beast().id);
    }

    @Override
    protected net.minecraft.sounds.SoundEvent m_5592_() {
        return ModSounds.get("beast.roar." + beast().id);
    }

    /**
     * A fixed 3.0 for every beast.
     */
    @Override
    protected float m_6121_() {
        return 3.0F;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // Footsteps use a random pitch from 0.9 to 1.1 so repeated steps do not sound identical.
        this.m_5496_(ModSounds.BEAST_STEP.get(), 1.2F, 0.9F + m_217043_().m_188501_() * 0.2F);
    }

    /**
     * A fixed 0.6 for every beast.
     */
    @Override
    public float m_6100_() {
        return 0.6F;
    }

    /**
     * Picks between the Tailed Beast Bomb at range, a roar up close and one
     * of the beast's own jutsu, each on its own cooldown, so the boss
     * alternates moves rather than spamming one.
     */
    private class BeastJutsuGoal extends Goal {
        BeastJutsuGoal() {
            // An empty flag set lets this goal run beside movement and melee instead of pausing
            // them.
            m_7021_(EnumSet.noneOf(Flag.class));
        }

        @Override
        public boolean m_8036_() {
            LivingEntity target = m_5448_();
            if (target == null || !target.m_6084_()) return false;
            // The goal is skipped only while both moves are cooling down; if either is ready,
            // m_8056_ decides which one may fire.
            if (bombCooldown > 0 && jutsuCooldown > 0) return false;
            // Final gate on the beast's own check against the target, so no move is started unless
            // it passes.
            return TailedBeastEntity.this.m_142582_(target);
        }

        @Override
        public void m_8056_() {
            LivingEntity target = m_5448_();
            if (target == null) return;
            double dist = m_20270_(target);
            // Power grows 0.08 per tail, e.g. 1.2 + 9 * 0.08 = 1.92 for a nine-tailed beast.
            float power = 1.2f + beast().tails * 0.08f;
            // The bomb needs its own cooldown ready and a distance of 8 to 48 blocks; closer or
            // farther targets fall through to the jutsu choice.
            if (bombCooldown <= 0 && dist >= 8 && dist <= 48) {
                ModeJutsu.tailedBeastBomb(new JutsuHandler.Cast((ServerLevel) m_9236_(), TailedBeastEntity.this, target, power),
                        beast().primaryColor);
                // The next bomb waits 240 to 359 steps, and the jutsu cooldown is raised to at
                // least 40 so another move does not follow at once.
                bombCooldown = 240 + m_217043_().m_188503_(120);
                jutsuCooldown = Math.max(jutsuCooldown, 40);
                return;
            }
            // Reached when the bomb was ready but out of range while jutsu is still cooling down;
            // this run then does nothing.
            if (jutsuCooldown > 0) return;
            // Up close, a roar a third of the time; otherwise one of the beast's jutsu.
            if (dist <= 7 + m_20205_() / 2 && m_217043_().m_188503_(3) == 0) {
                // The roar range grows with size, e.g. 7 + 6 / 2 = 10 blocks for a width-6 beast.
                playAction("roar");
                JutsuHandler.cast(TailedBeastEntity.this, Jutsu.BEAST_ROAR, target, power);
                jutsuCooldown = 100;
            } else {
                // Only the beast's own jutsu that JutsuHandler allows at this distance are kept.
                List<Jutsu> options = beast().jutsu.stream()
                        .filter(j -> JutsuHandler.mobCanUse(j, dist)).toList();
                // With nothing usable at this distance, the goal tries again after 20 steps
                // instead of a full cooldown.
                if (options.isEmpty()) {
                    jutsuCooldown = 20;
                    return;
                }
                Jutsu jutsu = options.get(m_217043_().m_188503_(options.size()));
                playAction("signature");
                JutsuHandler.cast(TailedBeastEntity.this, jutsu, target, power);
                // After a signature jutsu the next one waits 80 to 139 steps.
                jutsuCooldown = 80 + m_217043_().m_188503_(60);
            }
        }

        /**
         * Always false, so each run is a single decision made in m_8056_; the goal ends at once
         * and must pass m_8036_ again to act.
         */
        @Override
        public boolean m_8045_() {
            return false;
        }
    }
}
