// Stand-in for net.minecraft.core.BlockPos (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0); // ZERO

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(Vec3i v) { this(v.m_123341_(), v.m_123342_(), v.m_123343_()); }

    public static BlockPos m_274561_(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); } // containing(double,double,double)
    public static BlockPos m_274446_(Vec3 v) { return m_274561_(v.f_82479_, v.f_82480_, v.f_82481_); } // containing(Position)
    public static BlockPos m_122022_(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); } // of(long)
    public long m_121878_() { return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | ((long) m_123342_() & 0xFFFL); } // asLong()

    public BlockPos m_7918_(int dx, int dy, int dz) { return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz); } // offset(int,int,int)
    public BlockPos m_5484_(Direction d, int n) { return m_7918_(d.m_122429_() * n, d.m_122430_() * n, d.m_122431_() * n); } // relative(Direction,int)
    public BlockPos m_121945_(Direction d) { return m_5484_(d, 1); } // relative(Direction)
    public BlockPos m_7494_() { return m_6630_(1); } // above()
    public BlockPos m_6630_(int n) { return m_7918_(0, n, 0); } // above(int)
    public BlockPos m_7495_() { return m_6625_(1); } // below()
    public BlockPos m_6625_(int n) { return m_7918_(0, -n, 0); } // below(int)
    public BlockPos m_122012_() { return m_121945_(Direction.NORTH); } // north()
    public BlockPos m_122019_() { return m_121945_(Direction.SOUTH); } // south()
    public BlockPos m_122024_() { return m_121945_(Direction.WEST); } // west()
    public BlockPos m_122029_() { return m_121945_(Direction.EAST); } // east()
    public BlockPos m_175288_(int y) { return new BlockPos(m_123341_(), y, m_123343_()); } // atY(int)
    public BlockPos m_7949_() { return this; } // immutable()

    /**
     * Each position is a new BlockPos collected into a prebuilt list. Minecraft's version instead
     * yields one mutable position that is reused on every step, so code that keeps the returned
     * positions behaves differently against the real class.
     */
    public static Iterable<BlockPos> m_121976_(int x0, int y0, int z0, int x1, int y1, int z1) { // betweenClosed(int...)
        List<BlockPos> out = new ArrayList<>();
        for (int y = Math.min(y0, y1); y <= Math.max(y0, y1); y++)
            for (int z = Math.min(z0, z1); z <= Math.max(z0, z1); z++)
                for (int x = Math.min(x0, x1); x <= Math.max(x0, x1); x++) out.add(new BlockPos(x, y, z));
        return out;
    }
    public static java.util.stream.Stream<BlockPos> m_121990_(BlockPos a, BlockPos b) { return ((List<BlockPos>) m_121940_(a, b)).stream(); } // betweenClosedStream(BlockPos,BlockPos)
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) { return m_121976_(a.m_123341_(), a.m_123342_(), a.m_123343_(), b.m_123341_(), b.m_123342_(), b.m_123343_()); } // betweenClosed(BlockPos,BlockPos)
}
