// Stand-in for net.minecraft.world.level.levelgen.structure.StructureStart (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/** A generated structure: its pieces and the box it covers; a start without pieces is invalid. */
public final class StructureStart {
    public static final StructureStart f_73561_ = new StructureStart(List.of(), null); // INVALID_START

    private final List<StructurePiece> pieces;
    @Nullable private final BoundingBox box;

    public StructureStart(List<StructurePiece> pieces, @Nullable BoundingBox box) { this.pieces = List.copyOf(pieces); this.box = box; }

    /** The box the structure covers (host-side: the game's getBoundingBox, the pieces' extent). */
    @Nullable public BoundingBox boundingBox() { return box; }

    public boolean m_73603_() { return !pieces.isEmpty(); } // isValid()
    public List<StructurePiece> m_73602_() { return pieces; } // getPieces()
}
