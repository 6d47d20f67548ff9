// Stand-in for net.minecraft.world.level.material.FluidState (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** The fluid in a block; no liquids are simulated here, so every block holds the empty fluid. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState();

    private FluidState() {}

    public boolean m_76178_() { return true; } // isEmpty()
    public boolean m_76170_() { return false; } // isSource()
    public boolean m_205070_(TagKey<Fluid> tag) { return false; } // is(TagKey): no fluid here is in a tag
}
