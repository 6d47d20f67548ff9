// Stand-in for net.minecraft.world.level.material.FluidState (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

/** The fluid in a block; no liquids are simulated here, so every block holds the empty fluid. */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState(new Fluid(), false);

    private final Fluid fluid;
    private final boolean source;

    private FluidState(Fluid fluid, boolean source) { this.fluid = fluid; this.source = source; }

    public Fluid m_76152_() { return fluid; } // getType()
    public boolean m_76178_() { return this == EMPTY; } // isEmpty()
    public boolean m_76170_() { return source; } // isSource()
    public boolean m_205070_(TagKey<Fluid> tag) { return false; } // is(TagKey): no fluid here is in a tag
}
