// Stand-in for net.minecraft.world.level.BlockGetter (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter extends LevelHeightAccessor {
    BlockState m_8055_(BlockPos pos); // getBlockState(BlockPos)
    @Nullable BlockEntity m_7702_(BlockPos pos); // getBlockEntity(BlockPos)
    FluidState m_6425_(BlockPos pos); // getFluidState(BlockPos)

    /** Walks the ray through the block grid and returns the first block (or fluid) shape it hits. */
    default BlockHitResult m_45547_(ClipContext ctx) { // clip(ClipContext)
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        double dx = to.f_82479_ - from.f_82479_, dy = to.f_82480_ - from.f_82480_, dz = to.f_82481_ - from.f_82481_;
        Vec3 back = new Vec3(-dx, -dy, -dz);
        BlockPos end = BlockPos.m_274446_(to);
        if (dx == 0 && dy == 0 && dz == 0) return BlockHitResult.m_82426_(to, Direction.m_122366_(back.f_82479_, back.f_82480_, back.f_82481_), end);
        int x = (int) Math.floor(from.f_82479_), y = (int) Math.floor(from.f_82480_), z = (int) Math.floor(from.f_82481_);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx, tdy = sy == 0 ? Double.MAX_VALUE : sy / dy, tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
        double tx = tdx * (sx > 0 ? 1 - frac(from.f_82479_) : frac(from.f_82479_));
        double ty = tdy * (sy > 0 ? 1 - frac(from.f_82480_) : frac(from.f_82480_));
        double tz = tdz * (sz > 0 ? 1 - frac(from.f_82481_) : frac(from.f_82481_));
        // The walk gives up after 4096 blocks and reports a miss, while vanilla's traversal runs
        // the whole ray.
        for (int steps = 0; steps < 4096; steps++) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockHitResult hit = clipIn(ctx, pos, from, to);
            if (hit != null) return hit;
            if (tx > 1 && ty > 1 && tz > 1) break;
            if (tx < ty && tx < tz) { x += sx; tx += tdx; }
            else if (ty < tz) { y += sy; ty += tdy; }
            else { z += sz; tz += tdz; }
        }
        return BlockHitResult.m_82426_(to, Direction.m_122366_(back.f_82479_, back.f_82480_, back.f_82481_), end);
    }

    private static double frac(double v) { return v - Math.floor(v); }

    @Nullable private BlockHitResult clipIn(ClipContext ctx, BlockPos pos, Vec3 from, Vec3 to) {
        BlockHitResult best = null;
        double bestDist = Double.MAX_VALUE;
        java.util.List<AABB> boxes = new java.util.ArrayList<>(ctx.m_45694_(m_8055_(pos), this, pos).m_83299_());
        boxes.addAll(ctx.m_45698_(m_6425_(pos), this, pos).m_83299_());
        for (AABB local : boxes) {
            AABB box = local.m_82386_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            Vec3 at = box.m_82371_(from, to).orElse(null);
            if (at == null) continue;
            double d = at.m_82557_(from);
            // The inside flag is always false here, where vanilla sets it when the ray starts
            // within the shape.
            if (d < bestDist) { bestDist = d; best = new BlockHitResult(at, faceOf(box, at, from, to), pos, false); }
        }
        return best;
    }

    /** The face of the box the ray entered through: the one the hit point lies on, facing the ray's start. */
    private static Direction faceOf(AABB box, Vec3 at, Vec3 from, Vec3 to) {
        double e = 1.0E-7;
        if (Math.abs(at.f_82479_ - box.f_82288_) < e && to.f_82479_ > from.f_82479_) return Direction.WEST;
        if (Math.abs(at.f_82479_ - box.f_82291_) < e && to.f_82479_ < from.f_82479_) return Direction.EAST;
        if (Math.abs(at.f_82480_ - box.f_82289_) < e && to.f_82480_ > from.f_82480_) return Direction.DOWN;
        if (Math.abs(at.f_82480_ - box.f_82292_) < e && to.f_82480_ < from.f_82480_) return Direction.UP;
        if (Math.abs(at.f_82481_ - box.f_82290_) < e && to.f_82481_ > from.f_82481_) return Direction.NORTH;
        if (Math.abs(at.f_82481_ - box.f_82293_) < e && to.f_82481_ < from.f_82481_) return Direction.SOUTH;
        return Direction.m_122366_(from.f_82479_ - to.f_82479_, from.f_82480_ - to.f_82480_, from.f_82481_ - to.f_82481_);
    }
}
