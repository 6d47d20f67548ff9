// Stand-in for net.minecraft.world.entity.player.Player (Minecraft 1.20.1 + Forge 47 additions): only what the mod calls.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final net.minecraft.world.inventory.PlayerEnderChestContainer enderChest = new net.minecraft.world.inventory.PlayerEnderChestContainer();
    /** The menu open now; the player's own inventory when no other is open. */
    public net.minecraft.world.inventory.AbstractContainerMenu f_36096_ = new net.minecraft.world.inventory.AbstractContainerMenu() { }; // containerMenu
    public int f_36078_; // experienceLevel
    public int f_36079_; // totalExperience
    public float f_36080_; // experienceProgress
    protected int f_36085_; // attackStrengthTicker
    @Nullable private Component displayname;

    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.f_20532_, level);
        this.gameProfile = profile;
        this.m_20084_(profile.getId());
        // Puts the player at the block's own height, while the game's constructor places it one
        // block above pos.
        this.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0.0f);
    }

    /**
     * Leaves out the luck attribute and Forge's reach attributes, which the game's player also
     * gets.
     */
    public static AttributeSupplier.Builder m_36340_() { // createAttributes()
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_);
    }

    /**
     * Swimming, gliding and spin-attack poses get 1.62 here; the game gives them 0.4.
     */
    @Override protected float m_6380_(Pose pose, EntityDimensions dims) { return pose == Pose.CROUCHING ? 1.27f : 1.62f; } // getStandingEyeHeight(Pose,EntityDimensions)

    // ---- identity ----
    public GameProfile m_36316_() { return gameProfile; } // getGameProfile()
    @Override public Component m_7755_() { return Component.m_237113_(gameProfile.getName()); } // getName()
    @Override public String m_6302_() { return gameProfile.getName(); } // getScoreboardName()
    /**
     * Returns the event's name as it is, without the team formatting and hover text the game adds.
     */
    @Override public Component m_5446_() { if (displayname == null) refreshDisplayName(); return displayname; } // getDisplayName()
    /** Forge: asks PlayerEvent.NameFormat listeners for the shown name again. */
    public void refreshDisplayName() {
        PlayerEvent.NameFormat ev = new PlayerEvent.NameFormat(this, m_7755_());
        MinecraftForge.EVENT_BUS.post(ev);
        displayname = ev.getDisplayname();
    }
    public Scoreboard m_36329_() { return m_9236_().m_6188_(); } // getScoreboard()
    public boolean m_7500_() { return abilities.f_35937_; } // isCreative()
    @Override public boolean m_5833_() { return false; } // isSpectator()

    // ---- parts ----
    public Inventory m_150109_() { return inventory; } // getInventory()
    public Abilities m_150110_() { return abilities; } // getAbilities()
    public FoodData m_36324_() { return foodData; } // getFoodData()
    public ItemCooldowns m_36335_() { return cooldowns; } // getCooldowns()
    public net.minecraft.world.inventory.PlayerEnderChestContainer m_36327_() { return enderChest; } // getEnderChestInventory()
    public void m_6749_(int levels) { f_36078_ += levels; if (f_36078_ < 0) { f_36078_ = 0; f_36080_ = 0; f_36079_ = 0; } } // giveExperienceLevels(int)
    /** Points fill the bar toward the next level; a full bar is a level (the bar keeps the rest). */
    public void m_6756_(int points) { // giveExperiencePoints(int)
        f_36080_ += (float) points / m_36323_();
        f_36079_ = Math.max(0, f_36079_ + points);
        while (f_36080_ >= 1.0F) {
            float rest = (f_36080_ - 1.0F) * m_36323_();
            m_6749_(1);
            f_36080_ = rest / m_36323_();
        }
    }
    public int m_36323_() { return f_36078_ >= 30 ? 112 + (f_36078_ - 30) * 9 : f_36078_ >= 15 ? 37 + (f_36078_ - 15) * 5 : 7 + f_36078_ * 2; } // getXpNeededForNextLevel()
    public void m_6885_() { } // onUpdateAbilities(): the server player sends them
    public void m_36399_(float exhaustion) { if (!abilities.f_35934_ && !m_9236_().f_46443_) foodData.m_38703_(exhaustion); } // causeFoodExhaustion(float)

    // ---- messages and screens (the server and client players show them) ----
    public void m_5661_(Component message, boolean actionBar) { } // displayClientMessage(Component,boolean)
    public void m_6986_(ItemStack stack, InteractionHand hand) { } // openItemGui(ItemStack,InteractionHand)
    public void m_6330_(net.minecraft.sounds.SoundEvent sound, net.minecraft.sounds.SoundSource source, float volume, float pitch) { } // playNotifySound(...): no audio here

    // ---- equipment lives in the inventory ----
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) { // getItemBySlot(EquipmentSlot)
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            case FEET -> inventory.f_35975_.get(0);
            case LEGS -> inventory.f_35975_.get(1);
            case CHEST -> inventory.f_35975_.get(2);
            case HEAD -> inventory.f_35975_.get(3);
        };
    }
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { // setItemSlot(EquipmentSlot,ItemStack)
        ItemStack s = stack == null ? ItemStack.f_41583_ : stack;
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, s);
            case OFFHAND -> inventory.f_35976_.set(0, s);
            case FEET -> inventory.f_35975_.set(0, s);
            case LEGS -> inventory.f_35975_.set(1, s);
            case CHEST -> inventory.f_35975_.set(2, s);
            case HEAD -> inventory.f_35975_.set(3, s);
        }
    }

    /** Throws {@code stack} in front of the player; Forge's ItemTossEvent may cancel it. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) { // drop(ItemStack,boolean)
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        item.m_32010_(40);
        if (includeThrower) item.m_32052_(m_20148_());
        // Flies straight along the look direction at 0.3, without the game's random spread and
        // upward lift.
        item.m_20256_(m_20154_().m_82490_(0.3));
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, this))) return null;
        m_9236_().m_7967_(item);
        return item;
    }

    // ---- combat ----
    public float m_36403_(float partialTick) { // getAttackStrengthScale(float)
        float delay = (float) (20.0 / m_21133_(Attributes.f_22283_));
        return Math.max(0.0f, Math.min(1.0f, (f_36085_ + partialTick) / delay));
    }
    public void m_36334_() { f_36085_ = 0; } // resetAttackStrengthTicker()
    /** Melee hit on {@code target} with the held item; Forge's AttackEntityEvent may cancel it. */
    public void m_5706_(Entity target) { // attack(Entity)
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        if (!target.m_6087_() || target == this) return;
        float strength = m_36403_(0.5f);
        // Only the attack attribute scaled by charge; the game also adds enchantments, critical
        // hits, sweeps and sprint knockback.
        float damage = (float) m_21133_(Attributes.f_22281_) * (0.2f + strength * strength * 0.8f);
        m_36334_();
        if (!target.m_6469_(m_269291_().m_269075_(this), damage)) return;
        if (target instanceof LivingEntity living) {
            double yaw = m_146908_() * Math.PI / 180.0;
            double extra = m_21133_(Attributes.f_22282_);
            if (extra > 0) living.m_147240_(extra * 0.5, Math.sin(yaw), -Math.cos(yaw));
            ItemStack held = m_21205_();
            if (!held.m_41619_()) held.m_41720_().m_7579_(held, living, this);
        }
        m_21335_(target);
        m_36399_(0.1f);
    }
    /** Right-click on an entity. */
    public InteractionResult m_36157_(Entity entity, InteractionHand hand) { // interactOn(Entity,InteractionHand)
        return entity.m_6096_(this, hand);
    }
    @Override
    public boolean m_6673_(DamageSource source) { // isInvulnerableTo(DamageSource)
        // Folds in the invulnerable ability, which the game checks in hurt, and skips its
        // drowning, fall, fire and freeze gamerule checks.
        return super.m_6673_(source) || abilities.f_35934_ && !source.m_269533_(net.minecraft.tags.DamageTypeTags.f_268738_);
    }

    // ---- ticking ----
    @Override
    public void m_8119_() { // tick()
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        f_36085_++;
        super.m_8119_();
        cooldowns.m_41518_();
        if (!m_9236_().f_46443_ && m_6084_()) foodData.m_38710_(this);
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    // ---- save and load ----
    @Override
    public void m_7380_(CompoundTag tag) { // addAdditionalSaveData(CompoundTag)
        super.m_7380_(tag);
        // Ender chest contents go unsaved here, though the game stores them as EnderItems.
        tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag()));
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
        tag.m_128405_("XpLevel", f_36078_);
        tag.m_128405_("XpTotal", f_36079_);
        tag.m_128350_("XpP", f_36080_);
        foodData.m_38719_(tag);
        // Only four ability keys; the game also writes mayBuild and the fly and walk speeds.
        CompoundTag ab = new CompoundTag();
        ab.m_128379_("invulnerable", abilities.f_35934_);
        ab.m_128379_("flying", abilities.f_35935_);
        ab.m_128379_("mayfly", abilities.f_35936_);
        ab.m_128379_("instabuild", abilities.f_35937_);
        tag.m_128365_("abilities", ab);
    }
    @Override
    public void m_7378_(CompoundTag tag) { // readAdditionalSaveData(CompoundTag)
        super.m_7378_(tag);
        inventory.m_36035_(tag.m_128437_("Inventory", 10));
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
        f_36078_ = tag.m_128451_("XpLevel");
        f_36079_ = tag.m_128451_("XpTotal");
        f_36080_ = tag.m_128457_("XpP");
        foodData.m_38715_(tag);
        CompoundTag ab = tag.m_128469_("abilities");
        abilities.f_35934_ = ab.m_128471_("invulnerable");
        abilities.f_35935_ = ab.m_128471_("flying");
        abilities.f_35936_ = ab.m_128471_("mayfly");
        abilities.f_35937_ = ab.m_128471_("instabuild");
    }
}
