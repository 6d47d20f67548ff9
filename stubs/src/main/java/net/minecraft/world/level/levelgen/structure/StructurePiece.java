// Stand-in for net.minecraft.world.level.levelgen.structure.StructurePiece (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure;

public abstract class StructurePiece {
    protected BoundingBox f_73383_; // boundingBox

    protected StructurePiece(BoundingBox box) { this.f_73383_ = box; }

    public BoundingBox m_73547_() { return f_73383_; } // getBoundingBox()
}
