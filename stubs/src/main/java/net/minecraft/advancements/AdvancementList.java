// Stand-in for net.minecraft.advancements.AdvancementList (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class AdvancementList {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    @Nullable public Advancement m_139337_(ResourceLocation id) { return advancements.get(id); } // get()

    /** Stand-in only: adds (or replaces) an advancement, as the client's list does from the server's advancements packet. */
    public void add(Advancement advancement) { advancements.put(advancement.m_138327_(), advancement); }
}
