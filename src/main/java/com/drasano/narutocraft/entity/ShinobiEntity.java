package com.drasano.narutocraft.entity;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaProgress;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.boss.BossBrain;
import com.drasano.narutocraft.entity.boss.Bosses;
import com.drasano.narutocraft.item.LegendaryWeapon;
import com.drasano.narutocraft.item.LegendaryWeaponItem;
import com.drasano.narutocraft.item.LoreItem;
import com.drasano.narutocraft.jutsu.BattleStrikes;
import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.JutsuSounds;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.npc.NpcInteractions;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Generic ninja configured by a {@link ShinobiProfile}; every character reuses this one class.
 */
public class ShinobiEntity extends Monster {

    private static final int LOCK_ON_TICKS = 6;
    private int lockTicks = 0;
    private LivingEntity lastTarget = null;
    private int dodgeCooldown = 0;
    private int leapCooldown = 0;
    private int comboCount = 0;
    private int lastComboTick = -100;

    private static final EntityDataAccessor<String> ANIM =
            SynchedEntityData.m_135353_(ShinobiEntity.class, EntityDataSerializers.f_135030_);
    /** Tick the animation started, and the speed it plays at. */
    private static final EntityDataAccessor<Integer> ANIM_START =
            SynchedEntityData.m_135353_(ShinobiEntity.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<Float> ANIM_SPEED =
            SynchedEntityData.m_135353_(ShinobiEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Float> SCALE =
            SynchedEntityData.m_135353_(ShinobiEntity.class, EntityDataSerializers.f_135029_);

    /** Ticks before another cast can start. */
    private int jutsuCooldown = 40;
    /** A jutsu this ninja is winding up, telegraphed by its animation, lands when the windup ends. */
    private @Nullable Jutsu pendingJutsu;
    private @Nullable LivingEntity pendingTarget;
    private long castAt;

    private static final String POWER_SCALE = "narutocraft_power_scale";

    private @Nullable BossBrain brain;
    private boolean brainChecked;
    private @Nullable ServerBossEvent bossBar;

    /** Delay this ninja's next cast by at least {@code ticks}. */
    public void stunJutsu(int ticks) {
        this.jutsuCooldown = Math.max(this.jutsuCooldown, ticks);
    }

    public ShinobiEntity(EntityType<? extends ShinobiEntity> type, Level level) {
        super(type, level);
        this.f_21364_ = profile().vanillaXp;
    }

    public ShinobiProfile profile() {
        return ModEntities.profileOf(this.m_6095_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(ANIM, "");
        this.f_19804_.m_135372_(ANIM_START, 0);
        this.f_19804_.m_135372_(ANIM_SPEED, 1.0f);
        this.f_19804_.m_135372_(SCALE, 1.0f);
    }

    /** Render scale, 1 for a normal-sized ninja. Synced so every client draws it to size. */
    public float renderScale() { return this.f_19804_.m_135370_(SCALE); }

    public void setRenderScale(float value) { this.f_19804_.m_135381_(SCALE, value); }

    /** Start an animation clip on all clients at the given speed. */
    public void playAnimation(String clip, float speed) {
        this.f_19804_.m_135381_(ANIM, clip);
        this.f_19804_.m_135381_(ANIM_START, (int) m_9236_().m_46467_());
        this.f_19804_.m_135381_(ANIM_SPEED, speed);
    }

    /** Play the animation for a posture such as leaping, guarding or dodging. */
    public void showPose(Jutsu.Pose pose) {
        playAnimation(pose.name().toLowerCase(Locale.ROOT), 1.0f);
    }

    public String getAnimation() { return this.f_19804_.m_135370_(ANIM); }

    /** Animation progress in seconds, for the client to index its clip, scaled by the clip's speed. */
    public float animationTime(float partialTick) {
        float t = (this.m_9236_().m_46467_() - this.f_19804_.m_135370_(ANIM_START) + partialTick) / 20.0f;
        return t * this.f_19804_.m_135370_(ANIM_SPEED);
    }

    /** True while this ninja is winding up a cast. */
    public boolean isWindingUp() { return this.pendingJutsu != null; }

    /** Cast speed from 1 to 2; higher-level ninja seal faster. */
    public float castSpeed() {
        // Level 5 and below gives 1.0, each level above adds 0.04, and level 30 or more caps at
        // 2.0.
        return Mth.m_14036_(1.0f + (ninjaLevel() - 5) / 25.0f, 1.0f, 2.0f);
    }

    /** Start winding up {@code jutsu}, it lands after its windup so the target can read and escape. */
    public void beginCast(Jutsu jutsu, LivingEntity target) {
        float speed = castSpeed();
        // Windup is divided by cast speed and never drops below 1 tick; e.g. a 20-tick windup at
        // speed 1.6 lands after 13 ticks.
        int windup = Math.max(1, Math.round(jutsu.windupTicks() / speed));
        this.pendingJutsu = jutsu;
        this.pendingTarget = target;
        this.castAt = this.m_9236_().m_46467_() + windup;
        playAnimation("jutsu_" + jutsu.name().toLowerCase(Locale.ROOT), speed);
        if (this.m_9236_() instanceof ServerLevel sl) {
            Effects.telegraph(sl, this, jutsu, target, windup);
        }
    }

    /** Land the pending cast once its windup elapses. */
    private void tickWindup() {
        if (pendingJutsu == null) return;
        // The cast lands on the first tick where the remaining time reaches zero or below, so a
        // skipped tick still fires it.
        long remaining = castAt - this.m_9236_().m_46467_();
        // Longer windups click a seal sound every third tick.
        if (remaining > 0 && remaining % 3 == 0
                && pendingJutsu.windupTicks() >= 8
                && this.m_9236_() instanceof ServerLevel ws) {
            JutsuSounds.sealClick(ws, this);
        }
        if (remaining > 0) return;
        // The pending fields are cleared before the cast resolves, so a fizzle or failure still
        // ends the windup and frees the goal to pick again.
        Jutsu jutsu = pendingJutsu;
        LivingEntity target = pendingTarget;
        pendingJutsu = null;
        pendingTarget = null;
        // The cast fizzles if the caster was sealed or rooted, or the target is gone.
        if (JutsuHandler.hasBuff(this, Buff.SEALED)
                || JutsuHandler.isRooted(this)
                || target == null || !target.m_6084_()) {
            jutsuCooldown = 20;
            return;
        }
        if (JutsuHandler
                .cast(this, jutsu, target, profile().jutsuPower * Math.max(0.3f, powerScale()))) {
            m_6674_(m_7655_());
            // Higher aggression shortens the rest between casts.
            jutsuCooldown = (int) ((Math.max(40, jutsu.cooldownTicks / 2) + this.m_217043_().m_188503_(40))
                    / Math.max(0.3f, profile().aggression));
        } else {
            jutsuCooldown = 20;
        }
    }

    /** True while this ninja is under mind control. */
    public boolean isMindControlled() {
        return JutsuHandler.hasBuff(this, Buff.MIND_CONTROLLED);
    }

    public static AttributeSupplier.Builder createAttributes(ShinobiProfile profile) {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, profile.maxHealth)
            .m_22268_(Attributes.f_22279_, profile.speed)
            .m_22268_(Attributes.f_22281_, 1.0D)
            .m_22268_(Attributes.f_22284_, profile.armor)
            .m_22268_(Attributes.f_22278_, profile.knockbackResistance)
            .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // This goal claims no control flags, so it runs alongside movement and melee instead of
        // pausing them.
        this.f_21345_.m_25352_(2, new UseJutsuGoal());
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.25D, false) {
            @Override
            public boolean m_8036_() {
                // Melee waits until the target has been locked for more than LOCK_ON_TICKS ticks,
                // giving a short read before the first swing.
                return lockTicks > LOCK_ON_TICKS && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));

        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new ShinobiAI.EnemyScanGoal(this, 32.0));
    }

    /** Never target allies. */
    @Override
    public boolean m_6779_(LivingEntity target) {
        return super.m_6779_(target)
                && !JutsuHandler.isAlly(this, target);
    }

    /**
     * Power level of this ninja, 0.1 to 1.0, kept in its persistent data. It scales max health, melee
     * damage and jutsu strength, so a weak ninja is genuinely easier to fight.
     */
    public float powerScale() {
        CompoundTag data = this.getPersistentData();
        return data.m_128441_(POWER_SCALE) ? data.m_128457_(POWER_SCALE) : 1.0f;
    }

    /** Set this ninja's power scale and apply it to real stats. */
    public void setPowerScale(float scale) {
        scale = Mth.m_14036_(scale, 0.1f, 1.0f);
        this.getPersistentData().m_128350_(POWER_SCALE, scale);
        // Max health never drops below 20, whatever the scale; health is then refilled so the new
        // maximum starts full.
        setBase(Attributes.f_22276_, Math.max(20D, profile().maxHealth * scale));
        this.m_21153_(this.m_21233_());
        applyPowerEffects();
    }

    /**
     * Apply the profile's strength and resistance at this power scale: as effects when MinePiece compat is on,
     * otherwise as attack damage and armor toughness.
     */
    public void applyPowerEffects() {
        ShinobiProfile p = profile();
        float scale = powerScale();
        int strAmp = Math.round(p.strengthAmplifier * scale);
        // A negative resistance amplifier means none, and it stays -1 instead of being scaled
        // toward 0.
        int resAmp = p.resistanceAmplifier < 0 ? -1 : Math.round(p.resistanceAmplifier * scale);
        if (NarutoConfig.SERVER.minePieceCompat()) {
            ensureEffect(MobEffects.f_19600_, strAmp);
            if (resAmp >= 0) ensureEffect(MobEffects.f_19606_, resAmp);
        } else {
            // Drop effects left from compat mode and set the stats directly.
            removeHidden(MobEffects.f_19600_);
            removeHidden(MobEffects.f_19606_);
            setBase(Attributes.f_22281_, p.meleeDamage * Math.max(0.3f, scale));
            // Armor toughness becomes 2 per resistance level, e.g. an amplifier of 2 gives 6; no
            // resistance gives 0.
            setBase(Attributes.f_22285_, Math.max(0, resAmp + 1) * 2.0);
        }
    }

    /** Remove an effect only if it is one of the long-running hidden ones. */
    private void removeHidden(MobEffect effect) {
        MobEffectInstance cur = this.m_21124_(effect);
        // Only effects longer than 72000 ticks are removed, so ordinary potions applied by other
        // sources stay.
        if (cur != null && cur.m_19557_() > 72000) this.m_21195_(effect);
    }

    /** Set an attribute's base value if it differs. */
    private void setBase(Attribute attr, double value) {
        AttributeInstance inst = m_21051_(attr);
        // Writing only on change avoids resetting the attribute every refresh.
        if (inst != null && inst.m_22115_() != value) inst.m_22100_(value);
    }

    /** Apply an effect at the desired level unless the ninja already has it at an equal or stronger one. */
    private void ensureEffect(MobEffect effect, int amplifier) {
        MobEffectInstance cur = this.m_21124_(effect);
        // Effects are reapplied only when missing or weaker, so the periodic refresh does not
        // reset a stronger effect.
        if (cur == null || cur.m_19564_() < amplifier) {
            // Infinite duration with particles and icon hidden; removeHidden relies on the long
            // duration to tell these apart.
            this.m_7292_(new MobEffectInstance(effect, Integer.MAX_VALUE, amplifier, false, false));
        }
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // Runs on load as well as on spawn so saved ninja that predate the flag are armed; the
        // persistent flag makes it run once.
        if (!this.m_9236_().f_46443_) armSignatureWeapon();
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().f_46443_) {
            // Refreshed every second so a config change to MinePiece compat takes effect on live
            // ninja.
            if (this.f_19797_ % 20 == 0) applyPowerEffects(); // keep stat effects refreshed
            tickWindup();
        }
    }

    /** Game tick the boss fight began, 0 if there is no boss brain. */
    public long bossFightStart() { return brain == null ? 0 : brain.fightStart(); }

    /** True for ninja with a boss brain, or hostile ones of very high strength. */
    public boolean isBoss() {
        return Bosses.hasBrain(profile().id)
                || (profile().hostile && profile().strengthAmplifier >= 16);
    }

    private @Nullable BossBrain brain() {
        // The brain is created at most once, server side only, and never while the ninja has a
        // leader.
        if (!brainChecked && !this.m_9236_().f_46443_ && !hasLeader()) {
            brainChecked = true;
            brain = Bosses.create(this);
        }
        // A ninja that gains a leader later keeps its brain object but stops using it.
        return hasLeader() ? null : brain; // a led ninja fights as a follower, without boss phases
    }

    private ServerBossEvent bossBar() {
        if (bossBar == null) {
            bossBar = new ServerBossEvent(this.m_5446_(),
                    BossEvent.BossBarColor.RED,
                    BossEvent.BossBarOverlay.NOTCHED_10);
            // The bar starts hidden and is shown only while the boss has a target.
            bossBar.m_8321_(false);
        }
        return bossBar;
    }

    @Override
    public void m_6457_(ServerPlayer player) {
        super.m_6457_(player);
        // Only bosses create the bar, but removal checks the field, so a ninja that stops being a
        // boss still drops its viewers.
        if (isBoss()) bossBar().m_6543_(player);
    }

    @Override
    public void m_6452_(ServerPlayer player) {
        super.m_6452_(player);
        if (bossBar != null) bossBar.m_6539_(player);
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        if (jutsuCooldown > 0) jutsuCooldown--;
        if (isBoss() && !hasLeader()) {
            ServerBossEvent bar = bossBar();
            bar.m_142711_(this.m_21223_() / this.m_21233_());
            bar.m_8321_(this.m_5448_() != null);
            // Show the brain's hearts after the name.
            int hearts = Bosses.hearts(brain());
            // A brain reporting 0 or fewer hearts shows the plain name.
            bar.m_6456_(hearts > 0 ? this.m_5446_()
                    .m_6881_().m_130946_(" " + "♥".repeat(hearts)) : this.m_5446_());
        } else if (bossBar != null) bossBar.m_8321_(false);
        BossBrain b = brain();
        if (b != null && this.m_9236_() instanceof ServerLevel sl) b.tick(sl);
        LivingEntity leader = getLeader();
        if (leader instanceof ServerPlayer sp) {
            // Dismissed from the squad: stop here this tick.
            if (f_19797_ % 40 == 0 && !stillInSquad(sp)) return;
        }
        if (leader != null) {
            // A led ninja follows and respects its leader's stance.
            followLeader(leader);
        }
        combatTick();
    }

    /** Lock on to the current target at once, skipping the lock-on delay. */
    public void lockOn() {
        this.lastTarget = this.m_5448_();
        // Set just past the threshold so melee, jutsu and dodging are allowed on the next check.
        this.lockTicks = LOCK_ON_TICKS + 1;
    }

    public int ninjaLevel() {
        // E.g. strength 16 at scale 0.5 gives level 9; a profile with strength 0 is level 1.
        return Math.round(profile().strengthAmplifier * powerScale()) + 1;
    }

    /** Lore items of this character may drop on a player kill, unless it is holding that item. */
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean killedByPlayer) {
        super.m_7472_(source, looting, killedByPlayer);
        if (!killedByPlayer) return;
        for (LoreItem item : LoreItem.values()) {
            if (item.owner.equals(profile().id)
                    && !this.m_21205_().m_150930_(ModItems.LORE.get(item).get())
                    && this.m_217043_().m_188501_() < 0.15f + 0.05f * looting) {
                this.m_19983_(new ItemStack(ModItems.LORE.get(item).get()));
            }
        }
    }

    /** Give this character its legendary weapon or carried lore item once, if its hand is empty. */
    private void armSignatureWeapon() {
        if (this.getPersistentData().m_128471_("narutocraft_armed")) return;
        this.getPersistentData().m_128379_("narutocraft_armed", true);
        LegendaryWeapon weapon = LegendaryWeapon.ownedBy(profile().id);
        if (weapon != null && this.m_21205_().m_41619_()) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.WEAPONS.get(weapon).get()));
            this.m_21409_(EquipmentSlot.MAINHAND, 0.25f);
            return;
        }
        LoreItem carried = LoreItem.carriedBy(profile().id);
        if (carried != null && this.m_21205_().m_41619_()) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.LORE.get(carried).get()));
            this.m_21409_(EquipmentSlot.MAINHAND, 0.2f);
        }
    }

    /** Lock on, close the gap, leap, use weapon skills and dodge; stands down while rooted. */
    private void combatTick() {
        if (dodgeCooldown > 0) dodgeCooldown--;
        if (leapCooldown > 0) leapCooldown--;
        LivingEntity target = this.m_5448_();
        // A new target, or losing one, restarts the lock-on count.
        if (target != lastTarget) {
            lastTarget = target;
            lockTicks = 0;
        }
        if (target == null || !target.m_6084_() || JutsuHandler.isRooted(this)) {
            // Nothing to chase: stop sprinting.
            this.m_6858_(false);
            return;
        }
        lockTicks++;
        double dist = this.m_20270_(target);
        // Only reached from the server AI tick, so the level is a ServerLevel here.
        ServerLevel sl = (ServerLevel) this.m_9236_();

        // Sprint to close a long gap while moving; higher levels also get Speed.
        if (dist > 4.0 && this.m_21573_().m_26572_()) {
            this.m_6858_(true);
            // Speed starts at level 7 and caps at amplifier 2 from level 21; the 12-tick effect is
            // refreshed every 10 ticks so it never lapses mid-chase.
            int speedLevel = Math.min(3, ninjaLevel() / 7);
            if (speedLevel > 0 && this.f_19797_ % 10 == 0) {
                this.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 12, speedLevel - 1, false, false));
            }
        } else {
            this.m_6858_(false);
        }

        // Leap at a mid-range target in sight.
        if (this.m_20096_() && leapCooldown <= 0 && dist > 8.0 && dist < 24.0
                && this.f_19797_ % 10 == 0 && this.f_19796_.m_188503_(3) == 0
                && this.m_142582_(target)) {
            Vec3 dir = target.m_20182_().m_82546_(this.m_20182_()).m_82542_(1, 0, 1).m_82541_();
            this.m_20334_(dir.f_82479_ * 1.1, 0.55, dir.f_82481_ * 1.1);
            this.f_19812_ = true;
            // E.g. level 10 waits 50 ticks; from level 40 the wait is always 20.
            leapCooldown = 60 - Math.min(40, ninjaLevel());
            showPose(Jutsu.Pose.LEAP);
            Effects.burst(sl, ModParticles.LEAF.get(),
                    this.m_20182_().m_82520_(0, 0.5, 0), 6, 0.3, 0.05);
        }

        // Face a close target and use the held legendary weapon's skill.
        if (weaponSkillCooldown > 0) weaponSkillCooldown--;
        if (weaponSkillCooldown <= 0 && dist < 7 && this.f_19797_ % 10 == 0
                && this.f_19796_.m_188503_(3) == 0
                && this.m_21205_().m_41720_() instanceof LegendaryWeaponItem weaponItem) {
            this.m_21563_().m_24960_(target, 60f, 60f);
            // Yaw is set directly so the skill fires toward the target on this tick rather than
            // after the head turns.
            this.m_146922_((float) Math.toDegrees(Math.atan2(-(target.m_20185_() - this.m_20185_()), target.m_20189_() - this.m_20189_())));
            if (weaponItem.weapon().useSkill(this)) {
                // The extra 20 ticks apply only when the skill reports it was used; a refused
                // skill can retry on the next roll.
                weaponSkillCooldown = weaponItem.weapon().cooldown + 20;
                this.m_6674_(InteractionHand.MAIN_HAND);
            }
        }

        // Dodge an incoming projectile or a target winding up a cast.
        if (f_19797_ % 5 == 0 && dodgeCooldown <= 0 && this.m_20096_() && lockTicks > LOCK_ON_TICKS) {
            Vec3 threat = incomingThreat(sl, target, dist);
            if (threat != null && this.f_19796_.m_188501_() < profile().dodgeChance) {
                dodge(sl, threat);
            }
        }
    }

    private int weaponSkillCooldown = 40;
    public static final String LEADER_KEY = "narutocraft_leader";
    public static final String STANCE_KEY = "narutocraft_stance";
    private static final String HOLD_KEY = "narutocraft_hold";

    /** Position of an inbound threat worth dodging, or null. */
    private @Nullable Vec3 incomingThreat(ServerLevel sl, LivingEntity target, double dist) {
        // A projectile actually flying at us.
        for (Projectile p : sl.m_45976_(Projectile.class, this.m_20191_().m_82400_(12))) {
            if (p.m_19749_() == this || (p.m_19749_() instanceof LivingEntity owner
                    && JutsuHandler.isAlly(this, owner))) continue; // skip our own and allies' projectiles
            Vec3 toMe = this.m_20182_().m_82520_(0, this.m_20206_() / 2, 0).m_82546_(p.m_20182_());
            Vec3 v = p.m_20184_();
            // A projectile counts only if it moves faster than about 0.14 blocks per tick and has
            // a component toward this ninja's middle.
            if (v.m_82556_() > 0.02 && toMe.m_82526_(v) > 0) return p.m_20182_();
        }
        // A target winding up a jutsu cast nearby.
        if (dist < 10) {
            boolean winding = target instanceof ShinobiEntity s && s.isWindingUp()
                    || target instanceof Player pl
                            && ChakraCapability.get(pl)
                                    .map(d -> d.getJutsuCharge() >= 0).orElse(false);
            if (winding && this.f_19796_.m_188501_() < 0.5f) return target.m_20182_();
        }
        return null;
    }

    /** Sidestep away from the threat with a dodge effect. */
    private void dodge(ServerLevel sl, Vec3 threat) {
        Vec3 away = this.m_20182_().m_82546_(threat).m_82542_(1, 0, 1);
        if (away.m_82556_() < 1.0e-4) {
            // Standing on the threat's spot gives no away direction, so a random one is used
            // before normalizing.
            away = new Vec3(this.f_19796_.m_188583_(), 0, this.f_19796_.m_188583_());
        }
        away = away.m_82541_();
        // Sometimes slip sideways rather than straight back.
        if (this.f_19796_.m_188499_()) away = away.m_82524_((this.f_19796_.m_188499_() ? 1 : -1) * (float) Math.PI / 2.0F);
        this.m_20334_(away.f_82479_ * 1.1, 0.3, away.f_82481_ * 1.1);
        this.f_19812_ = true;
        this.m_21573_().m_26573_();
        // E.g. level 10 waits 40 ticks; level 20 and above always waits 20.
        dodgeCooldown = Math.max(20, 60 - ninjaLevel() * 2);
        showPose(Jutsu.Pose.DODGE);
        Effects.burst(sl, ModParticles.POOF.get(),
                this.m_20182_().m_82520_(0, 0.5, 0), 6, 0.3, 0.02);
        Effects.burst(sl, ModParticles.LEAF.get(),
                this.m_20182_().m_82520_(0, 1.0, 0), 4, 0.4, 0.05);
    }

    /**
     * Whether this ninja is still on its player leader's squad. If not, it is discarded when the same
     * character is already on the squad, otherwise released from its leader.
     */
    private boolean stillInSquad(ServerPlayer sp) {
        CompoundTag data = this.getPersistentData();
        // Story, reanimated and summoned ninja are not checked against the squad.
        if (data.m_128441_("narutocraft_story_chapter")
                || data.m_128441_("narutocraft_story_guest")
                || data.m_128471_("narutocraft_reanimated")
                || data.m_128471_("narutocraft_summoned_body")) return true;
        ChakraData chakra = ChakraCapability.get(sp).orElse(null);
        if (chakra == null) return true; // no capability data, keep the ninja
        boolean listed = false;
        boolean sibling = false;
        for (NinjaProgress.SquadMember m : chakra.progress().squad()) {
            if (m_20148_().equals(m.entityId())) { listed = true; continue; }
            // Another entity of the same character on the squad means this one is a duplicate.
            if (profile().id.equals(m.profileId())) sibling = true;
        }
        if (listed) return true;
        // A duplicate is removed from the world; otherwise the ninja is just released and fights
        // on its own.
        if (sibling) m_146870_();
        else setLeader(null);
        return false;
    }

    /** Make this ninja a squad member following {@code leader}, or release it with null. */
    public void setLeader(@Nullable LivingEntity leader) {
        if (leader == null) this.getPersistentData().m_128473_(LEADER_KEY);
        else {
            this.getPersistentData().m_128362_(LEADER_KEY, leader.m_20148_());
            // Persistence is not undone on release.
            this.m_21530_(); // a squad member never despawns
        }
        // Any current target is dropped when joining or leaving a squad.
        this.m_6710_(null);
    }

    public boolean hasLeader() {
        return this.getPersistentData().m_128403_(LEADER_KEY);
    }

    public @Nullable UUID getLeaderId() {
        return hasLeader() ? this.getPersistentData().m_128342_(LEADER_KEY) : null;
    }

    public @Nullable LivingEntity getLeader() {
        UUID id = getLeaderId();
        if (id == null || !(this.m_9236_() instanceof ServerLevel sl)) return null;
        // A leader that is unloaded, in another dimension or dead counts as no leader, though the
        // stored id remains.
        return sl.m_8791_(id) instanceof LivingEntity e && e.m_6084_() ? e : null;
    }

    public NinjaProgress.Stance stance() {
        try {
            String s = this.getPersistentData().m_128461_(STANCE_KEY);
            // A missing or unknown stance string falls back to FOLLOW.
            return s.isEmpty() ? NinjaProgress.Stance.FOLLOW
                    : NinjaProgress.Stance.valueOf(s);
        } catch (IllegalArgumentException ex) {
            return NinjaProgress.Stance.FOLLOW;
        }
    }

    public void setStance(NinjaProgress.Stance stance) {
        this.getPersistentData().m_128359_(STANCE_KEY, stance.name());
        if (stance == NinjaProgress.Stance.HOLD) {
            // The hold point is recorded only when HOLD is chosen, so the spot stays fixed until
            // HOLD is set again.
            this.getPersistentData().m_128356_(HOLD_KEY,
                    this.m_20183_().m_121878_());
        }
        if (stance == NinjaProgress.Stance.PASSIVE) this.m_6710_(null);
    }

    /**
     * Whether this ninja picks fights on its own; led ninja in a defensive or passive stance don't.
     */
    public boolean seeksFights() {
        if (!hasLeader()) return true;
        NinjaProgress.Stance s = stance();
        return s != NinjaProgress.Stance.DEFENSIVE
                && s != NinjaProgress.Stance.PASSIVE;
    }

    /** Make sure this ninja is on its player leader's squad list. */
    private void checkRoster(LivingEntity leader) {
        if (!(leader instanceof ServerPlayer sp)) return;
        CompoundTag data = this.getPersistentData();
        // Reanimated ninja and story allies are not kept on the squad roster.
        if (data.m_128471_("narutocraft_reanimated")
                || data.m_128403_("narutocraft_story_ally")) return;
        ChakraCapability.get(sp).ifPresent(cap -> {
            List<NinjaProgress.SquadMember> squad = cap.progress().squad();
            if (squad.stream().anyMatch(m -> m.entityId().equals(m_20148_()))) return;
            // A named character already on the squad under another entity discards this copy.
            if (profile().named
                    && squad.stream().anyMatch(m -> m.profileId().equals(profile().id))) m_146870_();
            else cap.addSquadMember(new NinjaProgress.SquadMember(profile().id, m_20148_(), stance()));
        });
    }

    /** Keep close to the leader, take their combat target, and respect the current stance. */
    private void followLeader(LivingEntity leader) {
        if (f_19797_ % 100 == 0) checkRoster(leader);
        // Stop if the roster check just removed this ninja.
        if (m_213877_()) return;
        NinjaProgress.Stance s = stance();
        if (s == NinjaProgress.Stance.PASSIVE) {
            if (this.m_5448_() != null) this.m_6710_(null);
        } else if (f_19797_ % 10 == 0) {
            // Adopt the leader's target, or whoever recently hurt the leader or was hurt by it.
            LivingEntity wanted = leader instanceof Mob lm ? lm.m_5448_() : null;
            if (wanted == null && leader.m_21188_() != null
                    && leader.f_19797_ - leader.m_21213_() < 200)
                wanted = leader.m_21188_();
            if (wanted == null && leader.m_21214_() != null
                    && leader.f_19797_ - leader.m_21215_() < 200)
                wanted = leader.m_21214_();
            if (wanted != null && wanted.m_6084_() && !JutsuHandler.isAlly(this, wanted))
                this.m_6710_(wanted);
            if (this.m_5448_() != null && (!this.m_5448_().m_6084_()
                    || JutsuHandler.isAlly(this, this.m_5448_())))
                this.m_6710_(null);
        }
        // While fighting, don't return to the leader.
        if (this.m_5448_() != null) return;
        if (s == NinjaProgress.Stance.HOLD) {
            BlockPos hold = BlockPos.m_122022_(this.getPersistentData().m_128454_(HOLD_KEY));
            // The squared distance 9 means the ninja returns once more than 3 blocks from the hold
            // point.
            if (this.m_20183_().m_123331_(hold) > 9) {
                this.m_21573_().m_26519_(hold.m_123341_() + 0.5, hold.m_123342_(), hold.m_123343_() + 0.5, 1.0);
            }
            return;
        }
        // Wander roams wider; too far from the leader (48 blocks, or 32 outside Wander) teleports back.
        double near = (s == NinjaProgress.Stance.WANDER) ? 16.0 : 5.0;
        double distSqr = this.m_20280_(leader);
        // 2304 and 1024 are the squares of 48 and 32 blocks; teleport lands within a random offset
        // of the leader.
        if (distSqr > 2304.0 || (s != NinjaProgress.Stance.WANDER && distSqr > 1024.0)) {
            this.m_6021_(leader.m_20185_() + this.f_19796_.m_188583_(),
                    leader.m_20186_(), leader.m_20189_() + this.f_19796_.m_188583_());
        } else if (distSqr > near * near) {
            this.m_21573_().m_5624_(leader, 1.2);
        }
    }

    /** An empty-handed right click opens this ninja's interaction menu. */
    @Override
    protected InteractionResult m_6071_(Player player,
            InteractionHand hand) {
        if (hand == InteractionHand.MAIN_HAND
                && player.m_21120_(hand).m_41619_()) {
            if (player instanceof ServerPlayer sp) {
                NpcInteractions.open(sp, this);
            }
            // Success on the client and consume on the server, so the hand swings once and the
            // click is not passed on.
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    /** Defeated = at or below a quarter health. */
    public boolean isDefeated() {
        return this.m_21223_() <= this.m_21233_() * 0.25f;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level,
            DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData,
            @Nullable CompoundTag dataTag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, dataTag);
        this.m_213945_(level.m_213780_(), difficulty);
        // Attributes from the profile apply before health is refilled, so a spawn starts at its
        // true maximum.
        this.applyPowerEffects(); // give spawns their real strength, not a vanilla-only baseline
        this.m_21153_(this.m_21233_());
        return data;
    }

    /** Signature gear first; otherwise rogues, and some others, carry a kunai. */
    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        ShinobiProfile p = profile();
        armSignatureWeapon();
        // A signature item in hand skips the kunai roll, which otherwise gives a never-dropping
        // kunai to rogues and a quarter of the rest.
        if (!this.m_21205_().m_41619_()) return; // keep the signature item
        if (p == ShinobiProfile.ROGUE_NINJA || p.faction == ShinobiProfile.Faction.ROGUE || random.m_188503_(4) == 0) {
            this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.KUNAI.get()));
            this.m_21409_(EquipmentSlot.MAINHAND, 0.0f);
        }
    }

    private static final Set<Jutsu> HEALING =
            EnumSet.of(Jutsu.HUNDRED_HEALINGS,
                    Jutsu.LIVING_CORPSE_REINCARNATION,
                    Jutsu.HEALING_BITE,
                    Jutsu.KISHO_TENSEI,
                    Jutsu.SAGE_TRANSFORMATION);

    /** Melee combo: the third hit within 30 ticks of the one before is a stronger finisher. */
    @Override
    public boolean m_7327_(Entity entity) {
        // A gap over 30 ticks restarts the combo at 1; the counter resets to 0 after a finisher so
        // the next hit starts over.
        this.comboCount = (this.f_19797_ - this.lastComboTick <= 30) ? this.comboCount + 1 : 1;
        this.lastComboTick = this.f_19797_;
        final boolean finisher = this.comboCount >= 3;
        if (finisher) this.comboCount = 0;

        float damage = (float) this.m_21133_(Attributes.f_22281_) * (finisher ? 1.6f : 1.0f)
                * (this.m_21205_().m_41720_()
                        instanceof LegendaryWeaponItem ? 1.25f : 1.0f);
        // Stage is 1 or 2 for ordinary hits and 3 for a finisher.
        int stage = finisher ? 3 : this.comboCount;

        // Punch or finisher sound; the finisher also gets a brief hit-stop.
        this.m_5496_(finisher
                ? ModSounds.TAIJUTSU_KICK_FINISHER.get()
                : ModSounds.TAIJUTSU_PUNCH_LIGHT.get(),
                0.9F, 0.95F + this.m_217043_().m_188501_() * 0.1F);
        if (finisher) ScreenFxPacket.hitStop(this, entity, 3);

        boolean hit = entity.m_6469_(this.m_269291_().m_269333_(this), damage);
        // Strike animation, chosen by BattleStrikes when the target is a living entity.
        String clip;
        if (this.m_9236_() instanceof ServerLevel sl
                && entity instanceof LivingEntity le) {
            clip = BattleStrikes.mobHit(sl, this, le, stage, finisher);
            playAnimation(clip, 1.1f);
        } else {
            clip = finisher ? "kick_finisher" : this.comboCount == 2 ? "punch_2" : "punch_1";
            playAnimation(clip, 1.0f);
        }
        if (hit) {
            if (entity instanceof LivingEntity le) {
                // Knockback points along the attacker's facing; a finisher pushes three times
                // harder.
                le.m_147240_(finisher ? 1.2 : 0.4, Math.sin(this.m_146908_() * Math.PI / 180),
                        -Math.cos(this.m_146908_() * Math.PI / 180));
                // Legendary weapons apply their on-hit trait.
                if (this.m_21205_().m_41720_() instanceof LegendaryWeaponItem lw) {
                    lw.weapon().onHit(this, le);
                }
            }
            // Finisher impact and shockwave particles.
            if (finisher && this.m_9236_() instanceof ServerLevel sl) {
                Effects.burst(sl, ModParticles.IMPACT.get(),
                        entity.m_20182_().m_82520_(0, 1.0, 0), 1, 0.2, 0);
                Effects.ring(sl, ModParticles.SHOCKWAVE.get(),
                        entity.m_20182_().m_82520_(0, 0.8, 0), 0.4, 8, 0.4);
            }
            this.m_19970_(this, entity);
            this.m_21335_(entity);
        }
        // The arm swings even on a miss.
        this.m_6674_(this.m_7655_());
        return hit;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // A boss brain can reduce, counter or refuse an attack first.
        BossBrain b = this.m_9236_().f_46443_ ? null : brain();
        // Damage that bypasses invulnerability skips the brain entirely.
        if (b != null && !source.m_269533_(DamageTypeTags.f_268738_)) {
            amount = b.onHurt(source, amount);
            // A negative amount from the brain means the attack was countered and deals nothing.
            if (amount < 0) return false; // fully countered
            // The brain may refuse a killing blow.
            if (amount >= this.m_21223_() && b.preventDeath(source)) return false;
        }
        if (!this.m_9236_().f_46443_ && !NarutoConfig.SERVER.minePieceCompat()
                && !source.m_269533_(DamageTypeTags.f_268630_)) {
            int resistance = profile().resistanceAmplifier;
            if (resistance >= 0) {
                // Each resistance level cuts 20%, floored at 20% of the damage; e.g. amplifier 1
                // takes 60%.
                amount *= Math.max(0.2f, 1.0f - 0.2f * (resistance + 1));
            }
        }
        // Allies can't hurt this ninja.
        if (source.m_7639_() instanceof LivingEntity owner
                && owner != this && JutsuHandler.isAlly(this, owner)) {
            return false;
        }
        // Direct melee: a guarded hit from the front is reduced, otherwise the ninja may raise its guard.
        if (!this.m_9236_().f_46443_ && source.m_7639_() instanceof LivingEntity attacker
                && source.m_7640_() == attacker) {
            if (JutsuHandler.hasBuff(this, Buff.NPC_GUARD)
                    && this.m_20154_().m_82526_(attacker.m_20182_().m_82546_(this.m_20182_()).m_82541_()) > 0.2) {
                amount *= 0.4f; // blocked
                Effects.burst((ServerLevel) this.m_9236_(),
                        ModParticles.SPARK.get(),
                        this.m_20182_().m_82549_(this.m_20154_()).m_82520_(0, 1.2, 0), 4, 0.2, 0.05);
            } else if (this.f_19796_.m_188501_() < 0.2f + ninjaLevel() * 0.01f) {
                JutsuHandler.buff(this, Buff.NPC_GUARD, 25);
                showPose(Jutsu.Pose.GUARD);
            }
        }
        return super.m_6469_(source, amount);
    }

    /** Hostile ninja without a leader keep nearby players from sleeping. */
    @Override
    public boolean m_6935_(Player player) {
        return profile().hostile && !hasLeader();
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Owned, named or led ninja never despawn; others only when out of a fight.
        if (!this.getPersistentData().m_128461_("OWNER_UUID").isEmpty()
                || this.m_8077_() || this.hasLeader()) return false;
        return this.m_21188_() == null && this.m_5448_() == null;
    }

    @Override
    public boolean m_8023_() {
        return !this.getPersistentData().m_128461_("OWNER_UUID").isEmpty()
                || this.hasLeader() || super.m_8023_();
    }

    @Override
    protected boolean m_8028_() { return profile().hostile && !hasLeader(); }

    /** Roll for a named character's natural spawn: enabled in config, then a 1-in-N chance. */
    public static boolean namedSpawnRoll(RandomSource random) {
        var cfg = NarutoConfig.SERVER;
        // A chance setting of N gives a 1-in-N roll; the config value must be positive for the
        // random call.
        return cfg.namedCharactersSpawn.get() && random.m_188503_(cfg.namedSpawnChance.get()) == 0;
    }

    /** Number of named characters within 128 blocks of {@code pos}. */
    public static int namedNearby(ServerLevelAccessor level, BlockPos pos) {
        return level.m_6443_(ShinobiEntity.class, new AABB(pos).m_82400_(128),
                e -> e.profile().isNamedCharacter()).size();
    }

    /** True if no ninja of this EntityType is within 96 blocks of {@code pos}. */
    public static boolean noDuplicateNearby(EntityType<?> type, ServerLevelAccessor level, BlockPos pos) {
        return level.m_6443_(ShinobiEntity.class, new AABB(pos).m_82400_(96),
                e -> e.m_6095_() == type).isEmpty();
    }

    private class UseJutsuGoal extends Goal {
        UseJutsuGoal() { this.m_7021_(EnumSet.noneOf(Goal.Flag.class)); }

        @Override
        public boolean m_8036_() {
            LivingEntity target = ShinobiEntity.this.m_5448_();
            // Ninja with an active boss brain never use this goal; the brain drives their casts.
            return ShinobiEntity.this.brain() == null
                    && ShinobiEntity.this.jutsuCooldown <= 0
                    && ShinobiEntity.this.pendingJutsu == null
                    && ShinobiEntity.this.lockTicks > LOCK_ON_TICKS
                    && target != null && target.m_6084_()
                    && !ShinobiEntity.this.profile().jutsu.isEmpty()
                    && ShinobiEntity.this.m_142582_(target)
                    && !JutsuHandler.hasBuff(ShinobiEntity.this, Buff.SEALED);
        }

        @Override
        public void m_8056_() {
            LivingEntity target = ShinobiEntity.this.m_5448_();
            if (target == null) return;
            double distance = ShinobiEntity.this.m_20270_(target);
            boolean wounded = ShinobiEntity.this.m_21223_() < ShinobiEntity.this.m_21233_() * 0.5f;
            List<Jutsu> options = ShinobiEntity.this.profile().jutsu.stream()
                .filter(j -> JutsuHandler.mobCanUse(j, distance)
                        && (!HEALING.contains(j) || wounded)) // healing jutsu only below half health
                .toList();
            if (options.isEmpty()) {
                // With nothing usable at this range, retry after 10 ticks.
                ShinobiEntity.this.jutsuCooldown = 10;
                return;
            }
            ShinobiEntity.this.beginCast(
                options.get(ShinobiEntity.this.m_217043_().m_188503_(options.size())), target);
        }

        @Override
        public boolean m_8045_() { return false; }
    }
}
