// Stand-in for net.minecraft.client.multiplayer.ClientAdvancements (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.AdvancementProgress;

/** The advancements the client knows, and the player's progress on each. */
public class ClientAdvancements {
    private final AdvancementList advancements = new AdvancementList();
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public AdvancementList m_104396_() { return advancements; } // getAdvancements
}
