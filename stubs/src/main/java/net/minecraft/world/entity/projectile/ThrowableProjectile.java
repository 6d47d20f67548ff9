// Stand-in for net.minecraft.world.entity.projectile.ThrowableProjectile (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.projectile;

public class ThrowableProjectile {
}
