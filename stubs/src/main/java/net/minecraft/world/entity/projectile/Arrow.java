// Stand-in for net.minecraft.world.entity.projectile.Arrow (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
    private final List<MobEffectInstance> effects = new ArrayList<>();

    public Arrow(EntityType<? extends Arrow> type, Level level) { super(type, level); }
    public Arrow(Level level, LivingEntity shooter) { super(EntityType.f_20548_, shooter, level); }

    public void m_36870_(MobEffectInstance effect) { effects.add(effect); } // addEffect(MobEffectInstance)
    @Override
    protected void m_7761_(LivingEntity target) { // doPostHurtEffects(LivingEntity)
        // Unlike the game's Arrow, only effects added by m_36870_ are applied here; the arrow's
        // potion is not.
        for (MobEffectInstance e : effects) target.m_147207_(new MobEffectInstance(e), m_19749_());
    }
}
