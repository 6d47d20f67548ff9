// Stand-in for net.minecraft.world.entity.AreaEffectCloud (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

/** A lingering cloud: every waitTime-th tick it gives its effects to living things inside its radius, which changes per tick. */
public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final Map<Entity, Integer> victims = new HashMap<>();
    private float radius = 3.0f, radiusPerTick;
    private int duration = 600, waitTime = 20, reapplicationDelay = 20, color;
    @Nullable private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) { super(type, level); f_19794_ = true; }
    public AreaEffectCloud(Level level, double x, double y, double z) { this(EntityType.f_20476_, level); m_6034_(x, y, z); }

    public void m_19712_(float radius) { this.radius = radius; } // setRadius(float)
    public void m_19738_(float perTick) { this.radiusPerTick = perTick; } // setRadiusPerTick(float)
    public void m_19734_(int duration) { this.duration = duration; } // setDuration(int)
    public void m_19714_(int rgb) { this.color = rgb; } // setFixedColor(int)
    public void m_19724_(ParticleOptions particle) { } // setParticle(ParticleOptions): drawn by clients only
    public void m_19716_(MobEffectInstance effect) { effects.add(effect); } // addEffect(MobEffectInstance)
    public void m_19718_(@Nullable LivingEntity owner) { this.owner = owner; } // setOwner(LivingEntity)

    @Override
    public void m_8119_() { // tick()
        super.m_8119_();
        if (m_9236_().f_46443_) return;
        if (f_19797_ >= waitTime + duration) { m_146870_(); return; }
        radius += radiusPerTick;
        if (radius < 0.5f) { m_146870_(); return; }
        if (f_19797_ < waitTime || f_19797_ % 5 != 0) return;
        victims.entrySet().removeIf(en -> f_19797_ >= en.getValue());
        double r2 = radius * radius;
        for (LivingEntity e : m_9236_().m_45976_(LivingEntity.class, m_20191_().m_82377_(radius, 0.5, radius))) {
            if (victims.containsKey(e) || !e.m_6084_()) continue;
            double dx = e.m_20185_() - m_20185_(), dz = e.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > r2) continue;
            victims.put(e, f_19797_ + reapplicationDelay);
            // The game applies instantaneous effects at once through applyInstantenousEffect and
            // skips entities not affected by potions, but here each effect is added as an
            // instance.
            for (MobEffectInstance inst : effects) e.m_147207_(new MobEffectInstance(inst), this);
        }
    }

    @Override protected void m_8097_() { } // defineSynchedData()
    /**
     * Only Radius and Duration persist, while the game also saves age, wait time, effects, color,
     * particle and owner.
     */
    @Override protected void m_7378_(CompoundTag tag) { radius = tag.m_128457_("Radius"); duration = tag.m_128451_("Duration"); } // readAdditionalSaveData(CompoundTag)
    @Override protected void m_7380_(CompoundTag tag) { tag.m_128350_("Radius", radius); tag.m_128405_("Duration", duration); } // addAdditionalSaveData(CompoundTag)
}
