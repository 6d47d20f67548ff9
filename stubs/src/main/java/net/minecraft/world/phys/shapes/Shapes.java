// Stand-in for net.minecraft.world.phys.shapes.Shapes (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.List;

public final class Shapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape BLOCK = new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1)));

    private Shapes() {}

    public static VoxelShape m_83040_() { return EMPTY; } // empty()
    public static VoxelShape m_83144_() { return BLOCK; } // block()
    /**
     * Reversed bounds give an empty shape in this stub, while the game's box throws
     * IllegalArgumentException for them.
     */
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) { // box(double...)
        return x1 < x2 && y1 < y2 && z1 < z2 ? new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))) : EMPTY;
    }
    public static VoxelShape m_83110_(VoxelShape a, VoxelShape b) { // or(VoxelShape, VoxelShape)
        List<AABB> all = new ArrayList<>(a.m_83299_());
        all.addAll(b.m_83299_());
        return new VoxelShape(all);
    }
}
