// Stand-in for net.minecraft.world.phys.shapes.VoxelShape (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

import java.util.List;

/** A shape kept as the list of boxes (block-local coordinates, 0..1) it is the union of. */
public class VoxelShape {
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean m_83281_() { return boxes.isEmpty(); } // isEmpty()
    public List<AABB> m_83299_() { return boxes; } // toAabbs()
}
