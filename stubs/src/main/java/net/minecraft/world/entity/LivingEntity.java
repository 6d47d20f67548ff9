// Stand-in for net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1 + Forge 47 events): only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final EnumMap<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private float absorption;
    private float lastHurt;
    protected boolean dead;
    public float f_20883_, f_20884_; // yBodyRot, yBodyRotO
    public float f_20885_, f_20886_; // yHeadRot, yHeadRotO
    public int f_20916_; // hurtTime
    public int f_20917_; // hurtDuration
    public int f_20919_; // deathTime
    protected int noActionTime; // host-side: ticks since it was last hurt (a mob's, or near a player)
    public final WalkAnimationState f_267362_ = new WalkAnimationState(); // walkAnimation
    public boolean f_20911_; // swinging
    public InteractionHand f_20912_ = InteractionHand.MAIN_HAND; // swingingArm
    public int f_20913_; // swingTime
    protected boolean f_20899_; // jumping
    public float f_20900_, f_20902_; // xxa, zza: the walking input, strafe and forward
    @Nullable private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    @Nullable private Entity lastHurtMob;
    private int lastHurtMobTimestamp;
    @Nullable protected Player f_20888_; // lastHurtByPlayer
    protected int f_20889_; // lastHurtByPlayerTime
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
        for (EquipmentSlot s : EquipmentSlot.values()) { equipment.put(s, ItemStack.f_41583_); lastEquipment.put(s, ItemStack.f_41583_); }
        this.health = m_21233_();
        this.f_20883_ = this.f_20885_ = m_146908_();
    }

    public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes()
        // Forge's entity gravity, swim speed, name tag distance and step height attributes are
        // missing here, unlike the game.
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }

    @Override protected void m_8097_() { } // defineSynchedData()

    // ---- attributes and health ----
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.m_22146_(attribute); } // getAttribute(Attribute)
    public double m_21133_(Attribute attribute) { return attributes.m_22181_(attribute); } // getAttributeValue(Attribute)
    public double m_21172_(Attribute attribute) { return attributes.m_22185_(attribute); } // getAttributeBaseValue(Attribute)
    public float m_21223_() { return health; } // getHealth()
    public void m_21153_(float value) { health = Math.max(0.0f, Math.min(value, m_21233_())); } // setHealth(float)
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); } // getMaxHealth()
    public int m_21230_() { return (int) Math.floor(m_21133_(Attributes.f_22284_)); } // getArmorValue()
    public float m_6103_() { return absorption; } // getAbsorptionAmount()
    public void m_7911_(float amount) { absorption = Math.max(0.0f, amount); } // setAbsorptionAmount(float)
    public boolean m_21224_() { return health <= 0.0f; } // isDeadOrDying()
    @Override public boolean m_6084_() { return !m_213877_() && health > 0.0f; } // isAlive()
    public void m_5634_(float amount) { // heal(float)
        LivingHealEvent ev = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(ev)) return;
        amount = ev.getAmount();
        if (amount > 0 && health > 0) m_21153_(health + amount);
    }

    // ---- effects ----
    public Collection<MobEffectInstance> m_21220_() { return activeEffects.values(); } // getActiveEffects()
    public boolean m_21023_(MobEffect effect) { return activeEffects.containsKey(effect); } // hasEffect(MobEffect)
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return activeEffects.get(effect); } // getEffect(MobEffect)
    public boolean m_7292_(MobEffectInstance inst) { return m_147207_(inst, null); } // addEffect(MobEffectInstance)
    /**
     * Unlike the game, there is no canBeAffected check, so undead take poison, and no
     * MobEffectEvent; a copy is stored instead of the passed instance.
     */
    public boolean m_147207_(MobEffectInstance inst, @Nullable Entity source) { // addEffect(MobEffectInstance,Entity)
        MobEffectInstance old = activeEffects.get(inst.m_19544_());
        if (old == null) {
            MobEffectInstance copy = new MobEffectInstance(inst);
            activeEffects.put(inst.m_19544_(), copy);
            copy.m_19544_().m_6385_(this, attributes, copy.m_19564_());
            return true;
        }
        if (old.m_19558_(inst)) {
            old.m_19544_().m_6386_(this, attributes, old.m_19564_());
            old.m_19544_().m_6385_(this, attributes, old.m_19564_());
            return true;
        }
        return false;
    }
    public boolean m_21195_(MobEffect effect) { // removeEffect(MobEffect)
        MobEffectInstance old = activeEffects.remove(effect);
        if (old == null) return false;
        effect.m_6386_(this, attributes, old.m_19564_());
        return true;
    }
    /**
     * Clears effects on the client too, where the game returns false.
     */
    public boolean m_21219_() { // removeAllEffects()
        boolean any = !activeEffects.isEmpty();
        for (MobEffect e : List.copyOf(activeEffects.keySet())) m_21195_(e);
        return any;
    }
    private void tickEffects() {
        for (MobEffectInstance inst : List.copyOf(activeEffects.values())) {
            if (!inst.m_19552_(this, () -> { })) m_21195_(inst.m_19544_());
        }
    }

    // ---- equipment and hands ----
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.get(slot); } // getItemBySlot(EquipmentSlot)
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack); } // setItemSlot(EquipmentSlot,ItemStack)
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); } // getItemInHand(InteractionHand)
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); } // setItemInHand(InteractionHand,ItemStack)
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); } // getMainHandItem()
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); } // getOffhandItem()
    public InteractionHand m_7655_() { return usedItemHand; } // getUsedItemHand()
    public boolean m_6147_() { return false; } // onClimbable(): no ladders or vines in this world
    public boolean m_21254_() { return false; } // isBlocking(): no shield use in this world
    public void m_6674_(InteractionHand hand) { m_21011_(hand, false); } // swing(InteractionHand)
    /**
     * updateSelf is ignored and no packet is sent, and the swing always lasts 6 ticks; in the game
     * Haste shortens it and Mining Fatigue lengthens it.
     */
    public void m_21011_(InteractionHand hand, boolean updateSelf) { // swing(InteractionHand,boolean)
        if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) { f_20913_ = -1; f_20911_ = true; f_20912_ = hand; }
    }
    public float m_21324_(float partialTick) { return f_20911_ ? Math.min(1.0f, (f_20913_ + partialTick) / 6.0f) : 0.0f; } // getAttackAnim(float)
    public void m_21190_(InteractionHand hand) { } // broadcastBreakEvent(InteractionHand): particles only
    public void m_21166_(EquipmentSlot slot) { } // broadcastBreakEvent(EquipmentSlot): particles only
    /** Swaps attribute modifiers of changed equipment and fires LivingEquipmentChangeEvent. */
    private void detectEquipmentChanges() {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack before = lastEquipment.get(slot), now = m_6844_(slot);
            // Stacks are compared by identity, where the game compares contents with a saved copy:
            // an in-place change to a held stack fires nothing here, but an equal replacement
            // does.
            if (before == now || before.m_41619_() && now.m_41619_()) continue;
            MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, before, now));
            if (!before.m_41619_()) before.m_41720_().getAttributeModifiers(slot, before).forEach((a, m) -> { AttributeInstance i = attributes.m_22146_(a); if (i != null) i.m_22130_(m); });
            if (!now.m_41619_()) now.m_41720_().getAttributeModifiers(slot, now).forEach((a, m) -> { AttributeInstance i = attributes.m_22146_(a); if (i != null) { i.m_22130_(m); i.m_22125_(m); } });
            lastEquipment.put(slot, now);
        }
    }

    // ---- combat memory ----
    @Nullable public LivingEntity m_21188_() { return lastHurtByMob; } // getLastHurtByMob()
    public int m_21213_() { return lastHurtByMobTimestamp; } // getLastHurtByMobTimestamp()
    public void m_6703_(@Nullable LivingEntity mob) { lastHurtByMob = mob; lastHurtByMobTimestamp = f_19797_; } // setLastHurtByMob(LivingEntity)
    @Nullable public LivingEntity m_21214_() { return lastHurtMob instanceof LivingEntity l ? l : null; } // getLastHurtMob()
    public int m_21215_() { return lastHurtMobTimestamp; } // getLastHurtMobTimestamp()
    public void m_21335_(Entity target) { lastHurtMob = target instanceof LivingEntity ? target : null; lastHurtMobTimestamp = f_19797_; } // setLastHurtMob(Entity)
    public boolean m_6779_(LivingEntity target) { return !(target instanceof Player p && (p.m_5833_() || p.m_7500_())) && target.m_6084_(); } // canAttack(LivingEntity)
    public boolean m_142582_(Entity other) { // hasLineOfSight(Entity)
        if (other.m_9236_() != m_9236_()) return false;
        Vec3 from = m_146892_(), to = other.m_146892_();
        if (to.m_82554_(from) > 128.0) return false;
        return m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
    }
    public boolean m_7327_(Entity target) { m_21335_(target); return false; } // doHurtTarget(Entity)
    /**
     * No LivingKnockBackEvent is posted, unlike the game. With no horizontal direction the motion
     * is kept as is, where the game still halves it.
     */
    public void m_147240_(double strength, double x, double z) { // knockback(double,double,double)
        strength *= 1.0 - m_21133_(Attributes.f_22278_);
        if (strength <= 0) return;
        f_19812_ = true;
        double len = Math.sqrt(x * x + z * z);
        if (len < 1.0E-5) return;
        Vec3 v = m_20184_();
        double nx = x / len * strength, nz = z / len * strength;
        m_20334_(v.f_82479_ / 2.0 - nx, m_20096_() ? Math.min(0.4, v.f_82480_ / 2.0 + strength) : v.f_82480_, v.f_82481_ / 2.0 - nz);
    }

    // ---- damage and death ----
    @Override
    public boolean m_6469_(DamageSource source, float amount) { // hurt(DamageSource,float)
        if (m_6673_(source) || m_9236_().f_46443_ || m_21224_()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) return false;
        boolean full = true;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            m_6475_(source, amount - lastHurt);
            lastHurt = amount;
            full = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            m_6475_(source, amount);
            f_20917_ = 10;
            f_20916_ = 10;
        }
        noActionTime = 0;
        Entity attacker = source.m_7639_();
        if (attacker instanceof LivingEntity living) m_6703_(living);
        if (attacker instanceof Player p) { f_20888_ = p; f_20889_ = 100; }
        if (full) {
            f_19864_ = true;
            Entity direct = source.m_7640_();
            if (direct != null && direct != this) m_147240_(0.4, direct.m_20185_() - m_20185_(), direct.m_20189_() - m_20189_());
        }
        // There is no totem of undying check, unlike the game, where a held totem prevents the
        // death.
        if (m_21224_()) m_6667_(source);
        return true;
    }
    protected void m_6475_(DamageSource source, float amount) { // actuallyHurt(DamageSource,float)
        LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0) return;
        if (!source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268490_)) {
            float armor = m_21230_();
            // Armor toughness is ignored (the game divides damage by 2 + toughness/4, not by 2),
            // and armor is not worn down.
            amount = amount * (1.0f - Math.min(20.0f, Math.max(armor / 5.0f, armor - amount / 2.0f)) / 25.0f);
        }
        MobEffectInstance resistance = m_21124_(net.minecraft.world.effect.MobEffects.f_19606_);
        if (resistance != null && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268630_)) amount *= Math.max(0, 1.0f - (resistance.m_19564_() + 1) * 0.2f);
        // The game's hurt returns false for fire damage under Fire Resistance; here hurt still
        // returns true, starts invulnerability and knocks back, skipping only the damage.
        if (source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268745_) && (m_5825_() || m_21023_(net.minecraft.world.effect.MobEffects.f_19607_))) return;
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        amount -= absorbed;
        LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        amount = damage.getAmount();
        if (amount > 0) m_21153_(health - amount);
    }
    public void m_6667_(DamageSource source) { // die(DamageSource)
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) return;
        if (m_213877_() || dead) return;
        dead = true;
        Entity killer = source.m_7639_();
        if (killer instanceof LivingEntity k && m_9236_() instanceof ServerLevel) k.m_21335_(this);
        if (!m_9236_().f_46443_) dropAllDeathLoot(source);
        m_20124_(Pose.DYING);
    }
    private void dropAllDeathLoot(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        dropsCollector = drops;
        try {
            // Only custom loot runs, with looting 0; the game also rolls the loot table, uses the
            // killer's Looting level and obeys doMobLoot.
            if (m_6125_()) m_7472_(source, 0, f_20889_ > 0);
        } finally {
            dropsCollector = null;
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, 0, f_20889_ > 0))) {
            for (ItemEntity item : drops) m_9236_().m_7967_(item);
        }
        if (f_20888_ != null && f_20889_ > 0 && m_213860_() > 0) f_20888_.m_6756_(m_213860_()); // the experience orbs, picked up by the player who hit it last: giveExperiencePoints(getExperienceReward)
    }
    public int m_213860_() { return 0; } // getExperienceReward()
    @Nullable private List<ItemEntity> dropsCollector;
    protected boolean m_6125_() { return true; } // shouldDropLoot()
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) { } // dropCustomDeathLoot(DamageSource,int,boolean)
    @Nullable public ItemEntity m_19983_(ItemStack stack) { // spawnAtLocation(ItemStack)
        if (stack.m_41619_() || m_9236_().f_46443_) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
        item.m_32060_();
        if (dropsCollector != null) dropsCollector.add(item); else m_9236_().m_7967_(item);
        return item;
    }
    protected void m_19970_(LivingEntity attacker, Entity target) { } // doEnchantDamageEffects(LivingEntity,Entity): no enchantments here

    // ---- sounds (no audio here) ----
    @Nullable protected SoundEvent m_7975_(DamageSource source) { return null; } // getHurtSound(DamageSource)
    @Nullable protected SoundEvent m_5592_() { return null; } // getDeathSound()
    protected float m_6121_() { return 1.0f; } // getSoundVolume()
    public float m_6100_() { return 1.0f; } // getVoicePitch()
    protected void m_7355_(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) { } // playStepSound(BlockPos,BlockState)

    /**
     * The UUID is derived from a name, not the game's fixed sprint UUID, so looking the modifier
     * up by the game's UUID finds nothing.
     */
    private static final AttributeModifier SPRINTING = new AttributeModifier(java.util.UUID.nameUUIDFromBytes("sprinting".getBytes()), "Sprinting speed boost", 0.3, AttributeModifier.Operation.MULTIPLY_TOTAL);
    @Override public void m_6858_(boolean sprinting) { // setSprinting(boolean): a sprint is 30% faster
        super.m_6858_(sprinting);
        AttributeInstance speed = m_21051_(Attributes.f_22279_);
        if (speed == null) return;
        speed.m_22130_(SPRINTING);
        if (sprinting) speed.m_22125_(SPRINTING);
    }

    // ---- rotation ----
    @Override public float m_6080_() { return f_20885_; } // getYHeadRot()
    @Override public void m_5616_(float rot) { f_20885_ = rot; } // setYHeadRot(float)
    @Override public void m_5618_(float rot) { f_20883_ = rot; } // setYBodyRot(float)
    @Override public boolean m_6094_() { return m_6084_() && !m_5833_(); } // isPushable()
    @Override public boolean m_6087_() { return !m_213877_(); } // isPickable()

    // ---- ticking ----
    /** The base tick; an attacker is forgotten once it is dead or more than 100 ticks after it was set. */
    @Override
    public void m_6075_() { // baseTick()
        // There is no suffocation or drowning damage here, unlike the game's base tick.
        super.m_6075_();
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) m_6703_(null); // isAlive()
    }
    @Override
    public void m_8119_() { // tick()
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
        if (f_20916_ > 0) f_20916_--;
        if (f_20889_ > 0 && --f_20889_ == 0) f_20888_ = null;
        if (m_21224_()) {
            // The entity is removed on the client too after 20 death ticks; the game removes it
            // only on the server.
            if (++f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED);
            return;
        }
        if (!m_9236_().f_46443_) { tickEffects(); detectEquipmentChanges(); }
        if (f_20911_ && ++f_20913_ >= 6) { f_20913_ = 0; f_20911_ = false; }
        if (!m_9236_().f_46443_) m_6140_();
        travel();
        float dx = (float) (m_20185_() - f_19854_), dz = (float) (m_20189_() - f_19856_);
        f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dz * dz) * 4.0f, 1.0f), 0.4f);
        f_20883_ = f_20883_ + (m_146908_() - f_20883_) * 0.3f;
    }
    protected void m_6140_() { } // serverAiStep()
    /** Applies motion: jump (or swim up), the walking input, gravity, movement and drag (water's is stronger), stopping at blocks. */
    private void travel() {
        boolean water = m_20069_();
        if (f_20899_ && water) m_20256_(m_20184_().m_82520_(0, 0.04, 0)); // add: swimming up
        else if (f_20899_ && m_20096_()) jumpFromGround();
        // Ground speed is the attribute as is; the game multiplies it by 0.216 over the cube of
        // friction times 0.91, about 1.33 on ordinary blocks.
        float speed = water ? 0.02f : m_20096_() ? (float) m_21133_(Attributes.f_22279_) : m_20142_() ? 0.026f : 0.02f; // the ground's: movement speed
        moveRelative(speed, f_20900_, f_20902_);
        Vec3 v = m_20184_();
        // Drag is fixed here; the game uses the friction of the block below, so ice (0.98 × 0.91)
        // gives about 0.89.
        double drag = m_20096_() ? 0.546 : 0.91; // as it stood before the move: the ground's grip, else the air's
        m_6478_(MoverType.SELF, v);
        boolean flying = this instanceof Player p && p.m_150110_().f_35935_;
        double gravity = m_20068_() || flying ? 0.0 : (ForgeMod.ENTITY_GRAVITY.isPresent() ? m_21133_(ForgeMod.ENTITY_GRAVITY.get()) : 0.08);
        Vec3 after = m_20184_();
        // Water drag stays 0.8 during a sprint swim, where the game uses 0.9.
        if (water) { m_20334_(after.f_82479_ * 0.8, after.f_82480_ * 0.8 - gravity / 16, after.f_82481_ * 0.8); return; }
        m_20334_(after.f_82479_ * drag, (after.f_82480_ - gravity) * 0.98, after.f_82481_ * drag); // on the ground too: each tick's move lands it again
    }
    /** The input (strafe, forward; at most 1 long) times speed, turned by the body's yaw into world x/z and added to the motion. */
    private void moveRelative(float speed, float strafe, float forward) {
        double len = Math.sqrt(strafe * strafe + forward * forward);
        if (len < 1.0E-7) return;
        if (len > 1) { strafe /= len; forward /= len; }
        double yaw = m_146908_() * Math.PI / 180.0, sin = Math.sin(yaw), cos = Math.cos(yaw);
        m_20256_(m_20184_().m_82520_((strafe * cos - forward * sin) * speed, 0, (forward * cos + strafe * sin) * speed));
    }
    private void jumpFromGround() {
        Vec3 v = m_20184_();
        // The jump is a fixed 0.42; the game adds 0.1 per Jump Boost level and a 0.2 forward push
        // when sprinting.
        m_20334_(v.f_82479_, 0.42, v.f_82481_);
        m_6853_(false);
        f_19812_ = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }
    public void m_6862_(boolean jumping) { f_20899_ = jumping; } // setJumping(boolean)

    // ---- save and load ----
    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData(CompoundTag)
        tag.m_128350_("Health", health);
        tag.m_128350_("AbsorptionAmount", absorption);
        tag.m_128405_("HurtTime", f_20916_);
        tag.m_128405_("DeathTime", f_20919_);
        tag.m_128365_("Attributes", attributes.m_22180_());
        ListTag effects = new ListTag();
        for (MobEffectInstance e : activeEffects.values()) effects.add(e.m_19555_(new CompoundTag()));
        if (!effects.isEmpty()) tag.m_128365_("ActiveEffects", effects);
        // Equipment is saved as one list in slot order; in the game Mob saves ArmorItems and
        // HandItems and a player saves its inventory, so the formats differ.
        ListTag items = new ListTag();
        for (EquipmentSlot s : EquipmentSlot.values()) {
            CompoundTag t = new CompoundTag();
            if (!m_6844_(s).m_41619_()) m_6844_(s).m_41739_(t);
            items.add(t);
        }
        tag.m_128365_("Equipment", items);
    }
    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData(CompoundTag)
        absorption = tag.m_128457_("AbsorptionAmount");
        if (tag.m_128441_("Attributes")) attributes.m_22168_(tag.m_128437_("Attributes", 10));
        if (tag.m_128441_("ActiveEffects")) {
            ListTag effects = tag.m_128437_("ActiveEffects", 10);
            for (int i = 0; i < effects.size(); i++) {
                MobEffectInstance e = MobEffectInstance.m_19560_(effects.m_128728_(i));
                if (e != null) m_7292_(e);
            }
        }
        if (tag.m_128441_("Equipment")) {
            ListTag items = tag.m_128437_("Equipment", 10);
            EquipmentSlot[] slots = EquipmentSlot.values();
            for (int i = 0; i < items.size() && i < slots.length; i++) m_8061_(slots[i], ItemStack.m_41712_(items.m_128728_(i)));
        }
        if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health"));
        f_20916_ = tag.m_128451_("HurtTime");
        f_20919_ = tag.m_128451_("DeathTime");
    }
}
