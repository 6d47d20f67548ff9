// Stand-in for net.minecraft.world.level.ClipContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A ray from one point to another, and which block shapes and fluids stop it. */
public class ClipContext {
    private final net.minecraft.world.phys.Vec3 from;
    private final net.minecraft.world.phys.Vec3 to;
    private final Block block;
    private final Fluid fluid;
    @Nullable private final Entity entity;

    public ClipContext(net.minecraft.world.phys.Vec3 from, net.minecraft.world.phys.Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from; this.to = to; this.block = block; this.fluid = fluid; this.entity = entity;
    }

    public net.minecraft.world.phys.Vec3 m_45702_() { return from; } // getFrom()
    public net.minecraft.world.phys.Vec3 m_45693_() { return to; } // getTo()
    /**
     * Unlike vanilla, VISUAL and FALLDAMAGE_RESETTING fall back to the outline shape, and the
     * entity is ignored.
     */
    public VoxelShape m_45694_(BlockState state, BlockGetter level, BlockPos pos) { return block == Block.COLLIDER ? state.m_60812_(level, pos) : state.m_60808_(level, pos); } // getBlockShape(...)
    /**
     * Unlike vanilla, a picked fluid is a full cube, and WATER also picks lava.
     */
    public VoxelShape m_45698_(FluidState state, BlockGetter level, BlockPos pos) { return fluid != Fluid.NONE && !state.m_76178_() && (fluid != Fluid.SOURCE_ONLY || state.m_76170_()) ? Shapes.m_83144_() : Shapes.m_83040_(); } // getFluidShape(...)

    public enum Block { COLLIDER, OUTLINE, VISUAL, FALLDAMAGE_RESETTING }
    public enum Fluid { NONE, SOURCE_ONLY, ANY, WATER }
}
