// Stand-in for net.minecraft.nbt.NbtUtils (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.nbt;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public final class NbtUtils {
    private NbtUtils() {}
    public static IntArrayTag m_129226_(UUID id) { // createUUID(UUID)
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        return new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }
    public static UUID m_129233_(Tag tag) { // loadUUID(Tag)
        if (!(tag instanceof IntArrayTag a) || a.m_128648_().length != 4) throw new IllegalArgumentException("Expected UUID-Tag to be of type IntArrayTag with 4 ints, but found " + tag);
        int[] i = a.m_128648_();
        return new UUID((long) i[0] << 32 | i[1] & 0xFFFFFFFFL, (long) i[2] << 32 | i[3] & 0xFFFFFFFFL);
    }
    public static CompoundTag m_129224_(BlockPos pos) { // writeBlockPos(BlockPos)
        CompoundTag t = new CompoundTag();
        t.m_128405_("X", pos.m_123341_()); t.m_128405_("Y", pos.m_123342_()); t.m_128405_("Z", pos.m_123343_());
        return t;
    }
    public static BlockPos m_129239_(CompoundTag t) { return new BlockPos(t.m_128451_("X"), t.m_128451_("Y"), t.m_128451_("Z")); } // readBlockPos(CompoundTag)
    /**
     * Only the block's Name is written; the game also writes a Properties compound when the state
     * has properties.
     */
    public static CompoundTag m_129202_(BlockState state) { // writeBlockState(BlockState)
        CompoundTag t = new CompoundTag();
        t.m_128359_("Name", String.valueOf(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_())));
        return t;
    }
}
