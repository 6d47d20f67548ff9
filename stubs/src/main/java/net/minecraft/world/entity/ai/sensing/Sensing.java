// Stand-in for net.minecraft.world.entity.ai.sensing.Sensing (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) { this.mob = mob; }

    /**
     * There is no per-tick cache; Minecraft's Sensing keeps each answer until the next tick.
     */
    public boolean m_148306_(Entity target) { return mob.m_142582_(target); } // hasLineOfSight(Entity)
}
