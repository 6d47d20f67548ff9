// Stand-in for net.minecraft.world.level.material.FluidState (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;

/** The fluid in a block: none, or still water (a source; nothing flows in this world). */
public final class FluidState {
    public static final FluidState EMPTY = new FluidState(null);
    /** Stand-in only: the fluid state of a water block. */
    public static final FluidState WATER = new FluidState(FluidTags.f_13131_);

    private final TagKey<Fluid> tag;

    private FluidState(TagKey<Fluid> tag) { this.tag = tag; }

    public boolean m_76178_() { return tag == null; } // isEmpty()
    public boolean m_76170_() { return tag != null; } // isSource()
    public boolean m_205070_(TagKey<Fluid> tag) { return this.tag != null && this.tag.equals(tag); } // is(TagKey)
}
