// Stand-in for net.minecraft.world.entity.animal.Wolf (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A wolf; once tamed it never turns on its owner. */
public class Wolf extends PathfinderMob {
    @Nullable private UUID owner;

    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    /**
     * Only records the owner; the game's tame also sets a tamed flag.
     */
    public void m_21828_(Player player) { owner = player.m_20148_(); } // tame(Player)

    @Override public boolean m_7307_(Entity other) { return owner != null && owner.equals(other.m_20148_()) || super.m_7307_(other); } // isAlliedTo(Entity)
    @Override public boolean m_6779_(LivingEntity target) { return !m_7307_(target) && super.m_6779_(target); } // canAttack(LivingEntity)

    @Override
    protected void m_8099_() { // registerGoals()
        // The game's wolf also sits, follows and defends its owner, leaps, breeds and hunts; here
        // it only fights back.
        f_21345_.m_25352_(1, new FloatGoal(this));
        f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0, true));
        f_21345_.m_25352_(8, new WaterAvoidingRandomStrollGoal(this, 1.0));
        f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(3, new HurtByTargetGoal(this));
    }

    @Override public void m_7380_(CompoundTag tag) { super.m_7380_(tag); if (owner != null) tag.m_128362_("Owner", owner); } // addAdditionalSaveData(CompoundTag)
    @Override public void m_7378_(CompoundTag tag) { super.m_7378_(tag); owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null; } // readAdditionalSaveData(CompoundTag)
}
