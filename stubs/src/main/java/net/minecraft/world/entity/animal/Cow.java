// Stand-in for net.minecraft.world.entity.animal.Cow (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.level.Level;

public class Cow extends PathfinderMob {
    public Cow(EntityType<? extends Cow> type, Level level) { super(type, level); }

    @Override
    protected void m_8099_() { // registerGoals()
        // Three goals only; the game's cow also panics, breeds, follows food and parents.
        f_21345_.m_25352_(0, new FloatGoal(this));
        f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
    }
}
