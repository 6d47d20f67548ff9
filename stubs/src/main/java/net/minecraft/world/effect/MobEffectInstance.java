// Stand-in for net.minecraft.world.effect.MobEffectInstance (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.effect;

import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient, visible, showIcon;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) { this(effect, duration, amplifier, ambient, visible, visible); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible; this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance other) { this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon); }

    public MobEffect m_19544_() { return effect; } // getEffect()
    public int m_19557_() { return duration; } // getDuration()
    public int m_19564_() { return amplifier; } // getAmplifier()
    public boolean m_19572_() { return visible; } // isVisible()

    /** Merges a re-applied effect: a higher amplifier or a longer duration wins. */
    public boolean m_19558_(MobEffectInstance other) { // update(MobEffectInstance)
        boolean changed = false;
        // Unlike the game, no hidden effect is kept: a stronger but shorter effect simply replaces
        // this one, and the weaker one is lost.
        if (other.amplifier > amplifier) { amplifier = other.amplifier; duration = other.duration; changed = true; }
        else if (other.amplifier == amplifier && (other.duration == -1 || duration != -1 && other.duration > duration)) { duration = other.duration; changed = true; }
        if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
        if (other.visible != visible) { visible = other.visible; changed = true; }
        if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
        return changed;
    }

    /** Runs one tick; false once the effect has run out. */
    public boolean m_19552_(LivingEntity entity, Runnable onExpire) { // tick(LivingEntity,Runnable)
        if (duration == -1 || duration > 0) {
            // For an infinite effect the game passes the entity's tickCount here instead of -1, so
            // periodic effects still fire.
            if (effect.m_6584_(duration, amplifier)) effect.m_6742_(entity, amplifier);
            if (duration > 0) duration--;
            // The game runs onExpire only when a hidden effect takes over, but here it runs
            // whenever the duration reaches zero.
            if (duration == 0) onExpire.run();
        }
        return duration == -1 || duration > 0;
    }

    public CompoundTag m_19555_(CompoundTag tag) { // save(CompoundTag)
        ResourceLocation id = BuiltInRegistries.f_256974_.m_7981_(effect);
        tag.m_128359_("Id", id == null ? "" : id.toString());
        tag.m_128405_("Amplifier", amplifier);
        tag.m_128405_("Duration", duration);
        tag.m_128379_("Ambient", ambient);
        tag.m_128379_("ShowParticles", visible);
        tag.m_128379_("ShowIcon", showIcon);
        return tag;
    }
    @Nullable public static MobEffectInstance m_19560_(CompoundTag tag) { // load(CompoundTag)
        MobEffect effect = BuiltInRegistries.f_256974_.m_7745_(ResourceLocation.m_135820_(tag.m_128461_("Id")));
        if (effect == null) return null;
        return new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"), tag.m_128471_("Ambient"), tag.m_128471_("ShowParticles"), tag.m_128471_("ShowIcon"));
    }

    @Override public String toString() { return effect.m_19481_() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
