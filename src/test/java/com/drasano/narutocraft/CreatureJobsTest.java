package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.registry.ModEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.ModLoader;

/** Creatures and effects (jobs 10, 18, 19) driven from the console. */
class CreatureJobsTest {

    /** Summons and returns the new entity's id from the "Summoned new ... (id N)" line. */
    static int summon(Console c, String line) throws Exception {
        String out = Host.run(c, line);
        Matcher m = Pattern.compile("\\(id (\\d+)\\)").matcher(out);
        assertTrue(m.find(), out);
        return Integer.parseInt(m.group(1));
    }

    static Entity entity(Console c, int id) {
        return c.player.m_9236_().m_6815_(id); // getEntity(int)
    }

    @Test
    void killingAShinobiGivesXpRyoAndARankUp() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        data.setNinjaXp(NinjaRank.GENIN.xpRequired - 10);
        long ryo = data.getRyo();
        int ninja = summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~2");
        String out = Host.run(c, "/effect give @s minecraft:strength 60 100", "attack " + ninja, "tick 2");
        assertFalse(entity(c, ninja).m_6084_(), "one blow kills it"); // isAlive()
        assertEquals(NinjaRank.GENIN.xpRequired + 5, data.getNinjaXp(), "a rogue ninja is worth 15 XP");
        assertEquals(ryo + 90, data.getRyo(), "and six times that in Ryo");
        assertEquals(NinjaRank.GENIN, data.getRank());
        assertTrue(out.contains("You are now a Genin!"), out);
    }

    @Test
    void rootedStopsMovement() throws Exception {
        Console c = Host.fresh();
        int rooted = summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~10");
        int free = summon(c, "/summon narutocraft:rogue_ninja ~3 ~ ~10");
        Host.run(c, "/effect give " + rooted + " narutocraft:rooted 10", "tick 40");
        assertEquals(10.5, entity(c, rooted).m_20189_(), 0.01, "the rooted ninja stays put");
        assertTrue(entity(c, free).m_20189_() < 8, "the other one walks up to the player");
    }

    @Test
    void milkCuresCurableNinjaEffectsOnly() throws Exception {
        ModLoader.load();
        assertTrue(ModEffects.ROOTED.get().getCurativeItems().stream().anyMatch(s -> s.m_150930_(Items.f_42455_))); // is(MILK_BUCKET)
        assertTrue(ModEffects.of(Buff.IZANAGI).getCurativeItems().isEmpty(), "Izanagi is not curable");
    }
}
