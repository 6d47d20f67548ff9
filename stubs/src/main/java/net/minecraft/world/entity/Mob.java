// Stand-in for net.minecraft.world.entity.Mob (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity;

import java.util.EnumMap;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
    protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
    protected int f_21364_; // xpReward
    private final LookControl lookControl;
    private final PathNavigation navigation;
    private final Sensing sensing;
    @Nullable private LivingEntity target;
    private boolean persistenceRequired, noAi, aggressive;
    private final EnumMap<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.lookControl = new LookControl(this);
        // Always a plain PathNavigation in this stub, while vanilla builds it through the
        // overridable createNavigation(level).
        this.navigation = new PathNavigation(this);
        this.sensing = new Sensing(this);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() { return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_); } // createMobAttributes()

    /** Vanilla spawn rule: a solid block to stand on. */
    public static boolean m_217057_(EntityType<? extends Mob> type, ServerLevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) { // checkMobSpawnRules(...)
        // Any non-air block below passes here, while vanilla asks that block state's isValidSpawn
        // for this entity type.
        return reason == MobSpawnType.SPAWNER || !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    protected void m_8099_() { } // registerGoals()
    /**
     * Returns xpReward alone, unlike vanilla, which adds extra experience for equipped items when
     * xpReward is positive.
     */
    @Override public int m_213860_() { return f_21364_; } // getExperienceReward(): its xpReward
    protected void m_8024_() { } // customServerAiStep()

    // ---- target, AI parts ----
    @Nullable public LivingEntity m_5448_() { return target; } // getTarget()
    public void m_6710_(@Nullable LivingEntity target) { this.target = target; } // setTarget(LivingEntity)
    public LookControl m_21563_() { return lookControl; } // getLookControl()
    public PathNavigation m_21573_() { return navigation; } // getNavigation()
    public Sensing m_21574_() { return sensing; } // getSensing()
    public boolean m_5912_() { return aggressive; } // isAggressive()
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; } // setAggressive(boolean)
    public void m_21557_(boolean noAi) { this.noAi = noAi; } // setNoAi(boolean)
    public void m_21530_() { persistenceRequired = true; } // setPersistenceRequired()
    public boolean isPersistenceRequired() { return persistenceRequired; } // host-side (the natural spawner's mob count)
    public boolean m_8023_() { return false; } // requiresCustomPersistence()
    public boolean m_6785_(double distanceToClosestPlayer) { return true; } // removeWhenFarAway(double)
    protected boolean m_8028_() { return false; } // shouldDespawnInPeaceful()
    public boolean m_6573_(Player player) { return false; } // canBeLeashed(Player)
    public double m_142593_(LivingEntity target) { double w = m_20205_() * 2.0; return w * w + target.m_20205_(); } // getMeleeAttackRangeSqr(LivingEntity)
    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); } // setDropChance(EquipmentSlot,float)

    /** Turns this mob to face {@code e}, by at most the given steps. */
    public void m_21391_(Entity e, float maxYaw, float maxPitch) { // lookAt(Entity,float,float)
        double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
        double dy = (e instanceof LivingEntity l ? l.m_20188_() : e.m_20186_() + e.m_20206_() / 2.0) - m_20188_();
        double h = Math.sqrt(dx * dx + dz * dz);
        float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0f, pitch = (float) -(Math.atan2(dy, h) * 180.0 / Math.PI);
        m_146926_(rotlerp(m_146909_(), pitch, maxPitch));
        m_146922_(rotlerp(m_146908_(), yaw, maxYaw));
    }
    private static float rotlerp(float from, float to, float max) {
        float d = ((to - from) % 360.0f + 540.0f) % 360.0f - 180.0f;
        return from + Math.max(-max, Math.min(max, d));
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) { // finalizeSpawn(...)
        // Passes data through unchanged, while vanilla also adds a random follow-range bonus and
        // may make the mob left-handed.
        return data;
    }
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) { } // populateDefaultEquipmentSlots(RandomSource,DifficultyInstance)

    // ---- interaction and combat ----
    public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact(Player,InteractionHand)
        if (!m_6084_()) return InteractionResult.PASS;
        // Goes straight to mobInteract, while vanilla first handles lead interactions here.
        return m_6071_(player, hand);
    }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; } // mobInteract(Player,InteractionHand)
    @Override
    public boolean m_7327_(Entity target) { // doHurtTarget(Entity)
        // Unlike vanilla, this stub adds no enchantment damage, knockback or fire bonus and does
        // not slow the attacker after a hit.
        float damage = (float) m_21133_(Attributes.f_22281_);
        float knockback = (float) m_21133_(Attributes.f_22282_);
        boolean hit = target.m_6469_(m_269291_().m_269333_(this), damage);
        if (hit) {
            if (knockback > 0 && target instanceof LivingEntity l) {
                double yaw = m_146908_() * Math.PI / 180.0;
                l.m_147240_(knockback * 0.5, Math.sin(yaw), -Math.cos(yaw));
            }
            m_21335_(target);
        }
        return hit;
    }
    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { // dropCustomDeathLoot(DamageSource,int,boolean)
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = m_6844_(slot);
            float chance = dropChances.getOrDefault(slot, 0.085f);
            // Looting is ignored here, while vanilla raises the chance by 0.01 per level and
            // damages drops whose chance is 1 or less.
            if (!stack.m_41619_() && (chance > 1.0f || recentlyHit && m_217043_().m_188501_() < chance)) {
                m_19983_(stack);
                m_8061_(slot, ItemStack.f_41583_);
            }
        }
    }
    @Nullable protected SoundEvent m_7515_() { return null; } // getAmbientSound()

    // ---- ticking ----
    /**
     * Removes mobs that should not be in a peaceful world, and mobs that may despawn (neither persistent nor
     * requiring it, removeWhenFarAway true) far from the level's nearest player: at once past their category's
     * despawn distance, one chance in 800 a tick past its no-despawn distance once 600 ticks passed with no action.
     */
    public void m_6043_() { // checkDespawn()
        if (m_9236_().m_46791_() == Difficulty.PEACEFUL && m_8028_()) { m_146870_(); return; } // discard()
        if (persistenceRequired || m_8023_()) { noActionTime = 0; return; }
        double nearest = -1;
        for (Player p : m_9236_().m_6907_()) if (!p.m_5833_() && (nearest < 0 || m_20280_(p) < nearest)) nearest = m_20280_(p); // players(), isSpectator, distanceToSqr
        if (nearest < 0) return;
        int far = m_6095_().category().despawnDistance(), near = m_6095_().category().noDespawnDistance();
        if (nearest > far * far && m_6785_(nearest)) m_146870_();
        else if (nearest < near * near) noActionTime = 0;
        else if (noActionTime > 600 && m_217043_().m_188503_(800) == 0 && m_6785_(nearest)) m_146870_(); // getRandom().nextInt
    }
    @Override
    protected void m_6140_() { // serverAiStep()
        // Sensing and the move and jump controls are not ticked here, unlike vanilla.
        noActionTime++;
        m_6043_();
        if (m_213877_() || noAi) return;
        f_20899_ = false;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        navigation.m_7638_();
        m_8024_();
        lookControl.m_8128_();
        if (target != null && !target.m_6084_()) target = null;
    }

    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData(CompoundTag)
        // Equipment and drop chances are neither saved nor read in this stub, unlike vanilla.
        super.m_7380_(tag);
        tag.m_128379_("PersistenceRequired", persistenceRequired);
        if (noAi) tag.m_128379_("NoAI", true);
    }
    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData(CompoundTag)
        super.m_7378_(tag);
        persistenceRequired = tag.m_128471_("PersistenceRequired");
        noAi = tag.m_128471_("NoAI");
    }
}
