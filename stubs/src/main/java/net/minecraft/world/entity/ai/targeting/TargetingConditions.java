// Stand-in for net.minecraft.world.entity.ai.targeting.TargetingConditions (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.targeting;

public class TargetingConditions {
}
