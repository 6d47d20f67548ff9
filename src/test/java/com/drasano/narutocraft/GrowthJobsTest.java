/*
 * Drives a console ninja through casting, a full charge, dashing, meditating and attacking a rogue
 * ninja while close to Chunin XP. After each action it reads stat XP, ninja XP and rank from the
 * player's chakra data. It checks that each action trains its stat, that the XP multiplier
 * gamerule scales gains with a floor of one point, and that reaching Chunin XP without the exam
 * keeps the player at Genin.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.jutsu.Jutsu;

import org.junit.jupiter.api.Test;
import standin.Console;

/** Stats grow from what the player does (casting, a full charge, dashing, meditation), and the Chunin exam holds the rank. */
class GrowthJobsTest {

    /**
     * Reads the stored XP of one stat from the data's progress record.
     */
    private static int xp(ChakraData data, NinjaStat stat) {
        return data.progress().statXp(stat);
    }

    @Test
    void castingTrainsItsStatAndAFullChargeTrainsChakraControl() throws Exception {
        Console c = ninja();
        ChakraData data = NinjaActionsTest.fireGenin(c);
        // 23 plus one cast's 2 XP makes 25, which the test expects to raise Ninjutsu to level 1
        // and print the level-up message.
        data.addStatXp(NinjaStat.NINJUTSU, 23);
        String out = Host.run(c, "key cast", "tick");
        assertEquals(25, xp(data, NinjaStat.NINJUTSU), "a cast trains its stat by 2: " + out);
        assertTrue(out.contains("[actionbar] Ninjutsu rose to level 1!"), out);
        // Waiting out the fireball's cooldown lets the second cast go ahead. Holding cast for 45
        // ticks reaches a full charge, which adds 3 Chakra Control XP, while the cast itself adds
        // 2 more Ninjutsu (25 to 27).
        out = Host.run(c, "tick " + Jutsu.FIREBALL.cooldownTicks, "key cast 45", "tick");
        assertTrue(out.contains("[actionbar] Great Fireball! (MAX)"), out);
        assertEquals(3, xp(data, NinjaStat.CHAKRA_CONTROL), "the stance charge reaching full trains Chakra Control");
        assertEquals(27, xp(data, NinjaStat.NINJUTSU));
    }

    @Test
    void theXpRuleScalesTrainingButEveryGainIsAtLeastOnePoint() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // A full chakra bar lets the dash go ahead.
        data.setChakra(data.getMaxChakra());
        Host.run(c, "/gamerule narutoXpMultiplier 300", "key dash");
        assertEquals(3, xp(data, NinjaStat.STAMINA), "a dash's 1 Stamina XP at 300%");
        // At 0% the dash's gain is held at the one-point floor, so Stamina goes from 3 to 4.
        Host.run(c, "tick 20", "/gamerule narutoXpMultiplier 0", "key dash");
        assertEquals(4, xp(data, NinjaStat.STAMINA), "at 0% a dash still gives 1");
    }

    @Test
    void meditatingStillForTenSecondsRestoresChakraAndTrainsChakraControl() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        data.setChakra(0);
        // Sneaking starts meditation. After 150 ticks a half-block teleport counts as moving, so
        // the next 150 ticks start from zero, and 300 ticks of sneaking give no XP.
        String out = Host.run(c, "key sneak down", "tick 150", "/tp ~0.5 ~ ~", "tick 150");
        assertEquals(0, xp(data, NinjaStat.CHAKRA_CONTROL), "a step restarts the ten seconds: " + out);
        // 100 more ticks make 250 still ticks since the step, past the 200 ticks of ten seconds,
        // so meditation completes and grants 6 Chakra Control XP.
        out = Host.run(c, "tick 100", "key sneak up");
        assertEquals(6, xp(data, NinjaStat.CHAKRA_CONTROL), out);
        assertTrue(out.contains("[advancement] Dev has made the advancement [Meditation]"), out);
        // 150 + 150 + 100 = 400 ticks in total, so this is what regeneration alone gives at
        // Academy rank; the bonus must add 15% of max chakra on top, with half a point of slack.
        float regenOnly = 400 * NinjaRank.ACADEMY.regenPerTick;
        assertTrue(data.getChakra() >= regenOnly + 0.15f * data.getMaxChakra() - 0.5f, "15% of max chakra on top of regen: " + data.getChakra());
    }

    @Test
    void chuninStrengthWithoutTheExamStaysGeninAndPointsToTheExams() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // The player starts 10 XP short of Chunin. The attack adds 15, leaving xpRequired + 5,
        // which is enough XP for the rank, but the exam still blocks promotion.
        data.setNinjaXp(NinjaRank.CHUNIN.xpRequired - 10);
        int ninja = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~2");
        String out = Host.run(c, "/effect give @s minecraft:strength 60 100", "attack " + ninja, "tick 2", "hud");
        assertEquals(NinjaRank.CHUNIN.xpRequired + 5, data.getNinjaXp());
        assertEquals(NinjaRank.GENIN, data.getRank());
        assertTrue(out.contains("You're strong enough to be a Chunin - but you have to pass the Chunin Exams first (Shinobi Chronicles)."), out);
        assertFalse(out.contains("You are now a Chunin!"), out);
        assertTrue(out.contains("[hud] Genin"), out);
    }
}
