/*
 * Loads the mod through the host's ModLoader and pins the size of each registry the mod fills,
 * plus how many packets its network channel registers. The exact counts act as a tripwire: adding
 * or removing any block, item, entity, effect, sound, particle, feature, tab, loot-modifier
 * serializer or packet changes a number here, and that number must be updated along with it.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import net.minecraftforge.network.NetworkRegistry;
import org.junit.jupiter.api.Test;
import standin.ModLoader;

/** The mod loads through the host's loader: every registry filled, the channel's packets registered. */
class ModLoadTest {

    @Test
    void modLoadsWithItsRegistriesAndPackets() throws Exception {
        ModLoader mod = ModLoader.load();
        assertEquals("narutocraft", mod.modId);
        // The map is keyed by full registry ids such as "minecraft:item", and each value is the
        // number of the mod's entries in that registry.
        Map<String, Integer> counts = mod.registryCounts();
        assertEquals(26, counts.get("minecraft:block"));
        assertEquals(553, counts.get("minecraft:item"));
        assertEquals(243, counts.get("minecraft:entity_type"));
        assertEquals(22, counts.get("minecraft:mob_effect"));
        assertEquals(83, counts.get("minecraft:sound_event"));
        assertEquals(12, counts.get("minecraft:particle_type"));
        assertEquals(1, counts.get("minecraft:worldgen/feature"));
        assertEquals(1, counts.get("minecraft:creative_mode_tab"));
        assertEquals(1, counts.get("forge:global_loot_modifier_serializers"));
        // The first entry of NetworkRegistry.CHANNELS is taken to be the mod's channel, so the
        // count is only right while no other channel is registered ahead of it.
        assertEquals(27, NetworkRegistry.CHANNELS.get(0).messageCount());
    }
}
