// Stand-in for net.minecraft.world.entity.monster.Zombie (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }

    @Override
    protected void m_8099_() { // registerGoals()
        // Only players are targeted here; the game's zombie also targets villagers, golems and
        // turtles.
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false));
        f_21345_.m_25352_(7, new WaterAvoidingRandomStrollGoal(this, 1.0));
        f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
}
