// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import net.minecraft.core.Vec3i;

/** A saved structure template; only its size is kept. */
public class StructureTemplate {
    private Vec3i size = new Vec3i(0, 0, 0);

    public Vec3i m_163801_() { return size; } // getSize()
    public void m_163806_(Vec3i size) { this.size = size; } // setSize(Vec3i)
}
