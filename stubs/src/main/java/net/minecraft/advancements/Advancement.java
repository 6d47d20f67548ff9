// Stand-in for net.minecraft.advancements.Advancement (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.advancements;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** An advancement's id, the criteria to grant and the title its display shows (the id when it has no display). */
public class Advancement {
    private final ResourceLocation id;
    final List<String> criteria;
    private final Component title;

    public Advancement(ResourceLocation id, List<String> criteria, Component title) { this.id = id; this.criteria = List.copyOf(criteria); this.title = title; }

    public ResourceLocation m_138327_() { return id; } // getId()
    public Component title() { return title; }
}
