// Stand-in for net.minecraft.advancements.Advancement (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    final List<String> criteria;

    public Advancement(ResourceLocation id, List<String> criteria) { this.id = id; this.criteria = List.copyOf(criteria); }

    public ResourceLocation m_138327_() { return id; } // getId()
}
