// Stand-in for net.minecraft.world.entity.ai.goal.Goal (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

public class Goal {
}
