// Stand-in for net.minecraft.world.entity.projectile.Arrow (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.projectile;

public class Arrow {
}
