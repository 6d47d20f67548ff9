/*
 * Mixin accessor that lets mod code read the client advancement tracker's private progress map,
 * keyed by each advancement.
 */
package com.drasano.narutocraft.mixin;

import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.multiplayer.ClientAdvancements;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the client's advancement progress map. */
@Mixin(ClientAdvancements.class)
public interface ClientAdvancementsAccessor {
    /**
     * Mixin generates this getter for the field named progress, and the narutocraft$ prefix keeps
     * its name apart from other members.
     */
    @Accessor("progress")
    Map<Advancement, AdvancementProgress> narutocraft$progress();
}
