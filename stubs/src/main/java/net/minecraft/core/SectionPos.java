// Stand-in for net.minecraft.core.SectionPos (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;

/** A 16x16x16 section, in section coordinates. */
public class SectionPos extends Vec3i {
    private SectionPos(int x, int y, int z) { super(x, y, z); }
    public static SectionPos m_123173_(int x, int y, int z) { return new SectionPos(x, y, z); } // of(int,int,int)
    /**
     * Y fixed at -4, unlike the game.
     */
    public static SectionPos m_175562_(ChunkAccess chunk) { ChunkPos p = chunk.m_7697_(); return m_123173_(p.f_45578_, -4, p.f_45579_); } // bottomOf(ChunkAccess): the lowest section (y -64)
}
