// Stand-in for net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen.structure.placement;

public class RandomSpreadStructurePlacement extends StructurePlacement {
    private final int spacing;
    private final int separation;

    public RandomSpreadStructurePlacement(int spacing, int separation) { this.spacing = spacing; this.separation = separation; }

    public int m_205003_() { return spacing; } // spacing()
    public int m_205004_() { return separation; } // separation()
}
