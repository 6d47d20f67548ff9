// Stand-in for net.minecraft.world.entity.monster.Monster (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.monster;

public class Monster {
}
