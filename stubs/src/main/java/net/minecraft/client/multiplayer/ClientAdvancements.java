// Stand-in for net.minecraft.client.multiplayer.ClientAdvancements (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementList;
import net.minecraft.advancements.AdvancementProgress;

/** The advancements the client knows, and the player's progress on each (the private map a mixin accessor reads). */
public class ClientAdvancements {
    private final AdvancementList advancements = new AdvancementList();
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

    public AdvancementList m_104396_() { return advancements; } // getAdvancements

    /** Stand-in only: what the server's advancements packet brings (every advancement and the player's progress on each). */
    public void update(Collection<Advancement> all, Function<Advancement, AdvancementProgress> progressOf) {
        for (Advancement a : all) {
            advancements.add(a);
            progress.put(a, progressOf.apply(a));
        }
    }
}
