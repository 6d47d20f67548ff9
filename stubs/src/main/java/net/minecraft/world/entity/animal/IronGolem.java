// Stand-in for net.minecraft.world.entity.animal.IronGolem (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.level.Level;

public class IronGolem extends PathfinderMob {
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }

    public void m_28887_(boolean playerCreated) { this.playerCreated = playerCreated; } // setPlayerCreated(boolean)

    @Override
    protected void m_8099_() { // registerGoals()
        // Fewer goals than the game's golem, which also defends villages, keeps near them and
        // targets hostile mobs.
        f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0, true));
        f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.6));
        f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(2, new HurtByTargetGoal(this));
    }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); tag.m_128379_("PlayerCreated", playerCreated); } // addAdditionalSaveData(CompoundTag)
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); playerCreated = tag.m_128471_("PlayerCreated"); } // readAdditionalSaveData(CompoundTag)
}
