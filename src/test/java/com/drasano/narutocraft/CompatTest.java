/*
 * Checks the mod's hooks into other mods, either by reading tagged output lines ([jade], [jei])
 * after console actions or by calling the other mod's API directly, as with the TerraBlender
 * region. Every test starts from Host.fresh(), and the JEI tests send "close" first so that the
 * later key press reaches the game.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.config.NarutoConfig;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import org.junit.jupiter.api.Test;
import standin.Console;
import terrablender.api.Region;
import terrablender.api.Regions;

/** The other mods call the mod's plug-ins: Jade's NPC tooltip, JEI's info pages, the Curios head slot, the TerraBlender region. */
class CompatTest {

    @Test
    void lookingAtAShinobiPrintsItsJadeLines() throws Exception {
        Console c = Host.fresh();
        String summoned = Host.run(c, "/summon narutocraft:leaf_genin ~3 ~ ~");
        // The summon's output carries the new entity's number as "(id N)", which "look" needs.
        Matcher id = Pattern.compile("\\(id (\\d+)\\)").matcher(summoned);
        assertTrue(id.find(), summoned);
        String out = Host.run(c, "tick", "look " + id.group(1)); // the client learns of the new entity at its next tick
        // The Jade lines end in "\n" whatever the platform, and the bounty is printed with a
        // grouping comma ("4,000").
        assertTrue(out.contains("[jade] Genin · Leaf\n"), out);
        assertTrue(out.contains("[jade] Lv.2 · Bounty 4,000\n"), out);
        assertTrue(out.contains("[jade] Teaches 2 jutsu ("), out);
    }

    @Test
    void jeiShowsTheChakraPillInfoPageForTheHeldPill() throws Exception {
        Console c = Host.fresh();
        // The JEI "show uses" key is pressed while the given pill is in hand, and the info page's
        // title and body are matched as exact lines.
        String out = Host.run(c, "close", "/give Dev narutocraft:chakra_pill", "key key.jei.showUses");
        assertTrue(out.contains("[jei] information: Chakra Pill\n[jei]   Eat to restore 60 chakra right away. Sold by tool shops.\n"), out);
    }

    @Test
    void spawnEggsAreHiddenFromJeiWhenTheClientConfigSaysSo() throws Exception {
        // The option is set before Host.fresh(), so it is already on when the world and the JEI
        // plugin load. It is only reset in finally and never saved.
        NarutoConfig.CLIENT.jeiHideSpawnEggs.set(true);
        try {
            Console c = Host.fresh();
            String out = Host.run(c, "close", "/give Dev narutocraft:leaf_genin_spawn_egg", "key key.jei.showUses");
            assertTrue(out.contains("[jei] Leaf Genin Spawn Egg is hidden from the ingredient list"), out);
        } finally {
            NarutoConfig.CLIENT.jeiHideSpawnEggs.set(false);
        }
    }

    @Test
    void aHeadbandInTheCuriosHeadSlotRaisesMaxChakra() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        // A first tick settles the maximum chakra with the head slot empty before the baseline is
        // read.
        Host.run(c, "tick");
        float before = data.getMaxChakra();
        String out = Host.run(c, "/curios replace head 0 Dev with narutocraft:leaf_headband", "tick");
        assertTrue(out.contains("Replaced curio in slot head 0 of Dev with Leaf Headband"), out);
        // The headband has to add exactly 25, within a tolerance of 0.01.
        assertEquals(before + 25, data.getMaxChakra(), 0.01f);
    }

    @Test
    void theFiveNationsRegionSwapsSixVanillaBiomes() throws Exception {
        Host.fresh();
        // orElseThrow fails the test when no region with this name is registered.
        Region region = Regions.REGIONS.stream().filter(r -> r.getName().equals(NarutoCraft.id("five_nations"))).findFirst().orElseThrow();
        Map<ResourceKey<Biome>, ResourceKey<Biome>> swaps = region.biomeSwaps();
        assertEquals(6, swaps.size());
        assertEquals("narutocraft:land_of_fire_forest", swaps.get(net.minecraft.world.level.biome.Biomes.f_48205_).m_135782_().toString()); // FOREST
        assertEquals("narutocraft:land_of_water_marsh", swaps.get(net.minecraft.world.level.biome.Biomes.f_220595_).m_135782_().toString()); // MANGROVE_SWAMP
    }
}
