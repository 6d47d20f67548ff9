// Stand-in for net.minecraft.world.level.Explosion (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** An explosion that took place: where, how big, and who set it off. */
public class Explosion {
    private final double x, y, z;

    /**
     * Unlike Minecraft, only the position is kept.
     */
    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius) { this.x = x; this.y = y; this.z = z; }

    public Vec3 getPosition() { return new Vec3(x, y, z); } // Forge: getPosition()
}
