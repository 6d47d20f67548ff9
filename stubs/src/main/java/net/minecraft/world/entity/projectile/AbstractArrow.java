// Stand-in for net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.projectile;

public class AbstractArrow {
}
