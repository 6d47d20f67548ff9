// Stand-in for net.minecraft.world.level.levelgen.structure.StructureStart (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;


/** A generated structure: its pieces; a start without pieces is invalid. */
public final class StructureStart {
    public static final StructureStart f_73561_ = new StructureStart(List.of()); // INVALID_START

    private final List<StructurePiece> pieces;

    public StructureStart(List<StructurePiece> pieces) { this.pieces = List.copyOf(pieces); }

    public boolean m_73603_() { return !pieces.isEmpty(); } // isValid()
    public List<StructurePiece> m_73602_() { return pieces; } // getPieces()
}
