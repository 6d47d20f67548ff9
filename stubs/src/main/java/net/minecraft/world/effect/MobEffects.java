// Stand-in for net.minecraft.world.effect.MobEffects (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public final class MobEffects {
    private MobEffects() {}

    public static final MobEffect f_19596_ = reg("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x7CAFC6).m_19472_(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL)); // MOVEMENT_SPEED
    public static final MobEffect f_19597_ = reg("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81).m_19472_(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL)); // MOVEMENT_SLOWDOWN
    public static final MobEffect f_19598_ = reg("haste", new MobEffect(MobEffectCategory.BENEFICIAL, 0xD9C043).m_19472_(Attributes.f_22283_, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL)); // DIG_SPEED
    public static final MobEffect f_19599_ = reg("mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 0x4A4217).m_19472_(Attributes.f_22283_, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL)); // DIG_SLOWDOWN
    public static final MobEffect f_19600_ = reg("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0x932423).m_19472_(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, AttributeModifier.Operation.ADDITION)); // DAMAGE_BOOST
    /**
     * No instant damage is registered in this stub, so the damage branch of Instant is never
     * reached.
     */
    public static final MobEffect f_19601_ = reg("instant_health", new Instant(MobEffectCategory.BENEFICIAL, 0xF82423, true)); // HEAL
    public static final MobEffect f_19603_ = reg("jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 0x22FF4C)); // JUMP
    public static final MobEffect f_19604_ = reg("nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A)); // CONFUSION
    public static final MobEffect f_19605_ = reg("regeneration", new Periodic(MobEffectCategory.BENEFICIAL, 0xCD5CAB, 50)); // REGENERATION
    public static final MobEffect f_19606_ = reg("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x99453A)); // DAMAGE_RESISTANCE
    public static final MobEffect f_19607_ = reg("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xE49A3A)); // FIRE_RESISTANCE
    public static final MobEffect f_19608_ = reg("water_breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 0x2E5299)); // WATER_BREATHING
    public static final MobEffect f_19609_ = reg("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0x7F8392)); // INVISIBILITY
    public static final MobEffect f_19610_ = reg("blindness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23)); // BLINDNESS
    public static final MobEffect f_19611_ = reg("night_vision", new MobEffect(MobEffectCategory.BENEFICIAL, 0x1F1FA1)); // NIGHT_VISION
    public static final MobEffect f_19612_ = reg("hunger", new Periodic(MobEffectCategory.HARMFUL, 0x587653, 0)); // HUNGER
    public static final MobEffect f_19613_ = reg("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0x484D48).m_19472_(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION)); // WEAKNESS
    public static final MobEffect f_19614_ = reg("poison", new Periodic(MobEffectCategory.HARMFUL, 0x4E9331, 25)); // POISON
    public static final MobEffect f_19615_ = reg("wither", new Periodic(MobEffectCategory.HARMFUL, 0x352A27, 40)); // WITHER
    public static final MobEffect f_19617_ = reg("absorption", new Absorption()); // ABSORPTION
    /**
     * The game makes saturation instantaneous (isInstantenous is true) and feeds only on the
     * server, but here it is periodic and ticks every tick on both sides.
     */
    public static final MobEffect f_19618_ = reg("saturation", new Periodic(MobEffectCategory.BENEFICIAL, 0xF82423, 0)); // SATURATION
    public static final MobEffect f_19619_ = reg("glowing", new MobEffect(MobEffectCategory.NEUTRAL, 0x94A061)); // GLOWING
    public static final MobEffect f_19620_ = reg("levitation", new MobEffect(MobEffectCategory.HARMFUL, 0xCEFFFF)); // LEVITATION
    /**
     * The game's luck also adds 1 to the luck attribute per level, but this stub gives it no
     * modifier.
     */
    public static final MobEffect f_19621_ = reg("luck", new MobEffect(MobEffectCategory.BENEFICIAL, 0x339900)); // LUCK
    public static final MobEffect f_19591_ = reg("slow_falling", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFEFD1)); // SLOW_FALLING
    public static final MobEffect f_19593_ = reg("dolphins_grace", new MobEffect(MobEffectCategory.BENEFICIAL, 0x88A3BE)); // DOLPHINS_GRACE
    public static final MobEffect f_216964_ = reg("darkness", new MobEffect(MobEffectCategory.HARMFUL, 0x292721)); // DARKNESS

    private static MobEffect reg(String name, MobEffect effect) { return Registry.m_122965_(BuiltInRegistries.f_256974_, new ResourceLocation(name), effect); }

    /** Regeneration, poison, wither, hunger and saturation: act every {@code interval >> amplifier} ticks. */
    private static final class Periodic extends MobEffect {
        private final int interval;
        Periodic(MobEffectCategory category, int color, int interval) { super(category, color); this.interval = interval; }
        @Override public boolean m_6584_(int duration, int amplifier) { int k = interval >> amplifier; return k <= 0 || duration % k == 0; } // isDurationEffectTick(int,int)
        @Override public void m_6742_(LivingEntity e, int amplifier) { // applyEffectTick(LivingEntity,int)
            if (this == f_19605_) { if (e.m_21223_() < e.m_21233_()) e.m_5634_(1.0f); }
            else if (this == f_19614_) { if (e.m_21223_() > 1.0f) e.m_6469_(e.m_269291_().m_269425_(), 1.0f); }
            else if (this == f_19615_) e.m_6469_(e.m_269291_().m_269251_(), 1.0f);
            else if (this == f_19612_ && e instanceof Player p) p.m_36399_(0.005f * (amplifier + 1));
            else if (this == f_19618_ && e instanceof Player p) p.m_36324_().m_38707_(amplifier + 1, 1.0f);
        }
    }

    /** Instant health and damage: 4 << amplifier at once. */
    private static final class Instant extends MobEffect {
        private final boolean heal;
        Instant(MobEffectCategory category, int color, boolean heal) { super(category, color); this.heal = heal; }
        @Override public boolean m_6584_(int duration, int amplifier) { return duration >= 1; } // isDurationEffectTick(int,int)
        @Override public boolean m_8093_() { return true; } // isInstantenous()
        @Override public void m_6742_(LivingEntity e, int amplifier) { // applyEffectTick(LivingEntity,int)
            // The game swaps healing and harm for entities whose isInvertedHealAndHarm is true,
            // such as undead, but this stub always heals or hurts as named.
            if (heal) e.m_5634_(Math.max(4 << amplifier, 0));
            else e.m_6469_(e.m_269291_().m_269425_(), 6 << amplifier);
        }
    }

    /** Absorption: adds 4 extra hearts-worth per level while active. */
    private static final class Absorption extends MobEffect {
        Absorption() { super(MobEffectCategory.BENEFICIAL, 0x2552A5); }
        @Override public void m_6385_(LivingEntity e, AttributeMap map, int amplifier) { e.m_7911_(Math.max(e.m_6103_(), 4 * (amplifier + 1))); super.m_6385_(e, map, amplifier); } // addAttributeModifiers(...)
        @Override public void m_6386_(LivingEntity e, AttributeMap map, int amplifier) { e.m_7911_(Math.max(0, e.m_6103_() - 4 * (amplifier + 1))); super.m_6386_(e, map, amplifier); } // removeAttributeModifiers(...)
    }
}
