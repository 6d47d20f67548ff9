/*
 * Runs scripted sessions through Host, made of console commands and tick counts, and checks how
 * the mod's creatures and status effects behave: kill rewards, rank-ups, scaled melee, rooting,
 * milk cures, a tailed beast's bomb, a boss's final phase, allies joining fights, and invasions.
 * Each test starts from Host.fresh() and then checks two things: the text Host.run printed, and
 * the player's ChakraData. The summon and entity helpers are shared with JutsuDataTest. summon
 * turns a printed summon line into an entity id, and entity turns that id back into the entity in
 * the player's level. Config changes are undone in finally so later tests see defaults.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Contract;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.SummonAnimalEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.world.Invasion;
import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.registry.ModEffects;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.ModLoader;

/** Creatures and effects driven from the console. */
class CreatureJobsTest {

    /** Summons and returns the new entity's id from the "Summoned new ... (id N)" line. */
    static int summon(Console c, String line) throws Exception {
        // The summon command's printed reply is the only place the new entity's id appears, so it
        // is scanned for "(id N)". Passing out as the assertion message shows the whole reply if
        // the pattern is absent.
        String out = Host.run(c, line);
        Matcher m = Pattern.compile("\\(id (\\d+)\\)").matcher(out);
        assertTrue(m.find(), out);
        return Integer.parseInt(m.group(1));
    }

    /**
     * Looks the id up in the player's current level; tests that may have killed the entity check
     * the result for null before using it.
     */
    static Entity entity(Console c, int id) {
        return c.player.m_9236_().m_6815_(id); // getEntity(int)
    }

    @Test
    void killingAShinobiGivesXpRyoAndARankUp() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        // Puts the player 10 XP short of Genin, so one 15 XP kill lands at xpRequired + 5 and must
        // trigger the rank-up.
        data.setNinjaXp(NinjaRank.GENIN.xpRequired - 10);
        long ryo = data.getRyo();
        int ninja = summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~2");
        // Strength amplifier 100 makes a single punch lethal; the two ticks let the death and its
        // rewards be processed before the checks.
        String out = Host.run(c, "/effect give @s minecraft:strength 60 100", "attack " + ninja, "tick 2");
        assertFalse(entity(c, ninja).m_6084_(), "one blow kills it"); // isAlive()
        assertEquals(NinjaRank.GENIN.xpRequired + 5, data.getNinjaXp(), "a rogue ninja is worth 15 XP");
        // 15 XP times six gives the expected 90 Ryo.
        assertEquals(ryo + 90, data.getRyo(), "and six times that in Ryo");
        assertEquals(NinjaRank.GENIN, data.getRank());
        assertTrue(out.contains("You are now a Genin!"), out);
    }

    @Test
    void aSpawnersZombiePaysNothingWhenKilledWhileASummonedOnePays() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        // Places a zombie spawner six blocks from the player, well inside the 16-block activation
        // range, and gives the player a one-hit strength boost.
        Host.run(c, "/setblock 6 64 0 minecraft:spawner{SpawnData:{entity:{id:\"minecraft:zombie\"}}}", "/effect give @s minecraft:strength 60 100");
        // Starts empty so the loop below runs until the spawner produces something or 20 ticks
        // pass.
        List<Zombie> spawned = List.of();
        // Each tick's four tries land at random spots, and all of them may miss: it tries again the next tick.
        for (int i = 0; i < 20 && spawned.isEmpty(); i++) {
            Host.run(c, "tick");
            // Searches a box 16 blocks out from the player, which covers the spawner and wherever
            // its zombies land.
            spawned = c.player.m_9236_().m_45976_(Zombie.class, c.player.m_20191_().m_82400_(16)); // getEntitiesOfClass(.., getBoundingBox().inflate(16))
        }
        assertFalse(spawned.isEmpty(), "a player within 16 blocks: the spawner spawned");
        // The mod tags mobs it sees spawned with the SPAWNER reason; this flag is what later makes
        // the kill pay nothing.
        assertTrue(spawned.get(0).getPersistentData().m_128471_("narutocraft_from_spawner"), "FinalizeSpawn (SPAWNER) reached the mod");
        // Snapshots XP and Ryo just before the spawner kill, so both the nothing-paid check and
        // the summoned-zombie comparison use the same baseline.
        int xp = data.getNinjaXp();
        long ryo = data.getRyo();
        Host.run(c, "attack " + spawned.get(0).m_19879_(), "tick");
        assertFalse(spawned.get(0).m_6084_(), "one blow kills it"); // isAlive()
        assertEquals(xp, data.getNinjaXp(), "a spawner's mob is worth nothing");
        assertEquals(ryo, data.getRyo());
        int zombie = summon(c, "/summon minecraft:zombie ~ ~ ~-2");
        Host.run(c, "attack " + zombie, "tick");
        // A summoned zombie pays 5 XP, and Ryo is half of that with the remainder dropped, so 2.
        assertEquals(xp + 5, data.getNinjaXp(), "a summoned zombie is worth 20 / 4 XP");
        assertEquals(ryo + 2, data.getRyo(), "and half that in Ryo");
    }

    @Test
    void aLowPowerNinjasMeleeBlowIsScaledDown() throws Exception {
        Console c = Host.fresh();
        ShinobiEntity ninja = (ShinobiEntity) entity(c, summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~2"));
        // Sets the rogue's power scale well below the floor, so the clamp is what gets tested.
        ninja.setPowerScale(0.1f); // as the story scales a weak foe
        ninja.m_7327_(c.player); // doHurtTarget, as its melee goal swings
        // Health 20 minus 4 damage times the 0.3 floor gives 18.8. The 0.1 scale alone would have
        // given 19.6.
        assertEquals(20f - 4f * 0.3f, c.player.m_21223_(), 0.01f, "a tenth-power rogue hits at the 30% floor of its 4 damage");
    }

    @Test
    void rootedStopsMovement() throws Exception {
        Console c = Host.fresh();
        // Both ninjas start 10 blocks ahead of the player and three blocks apart, so they differ
        // only in the rooted effect.
        int rooted = summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~10");
        int free = summon(c, "/summon narutocraft:rogue_ninja ~3 ~ ~10");
        // Forty ticks gives the free ninja time to walk toward the player while the rooted one
        // stays held for the effect's full 10 seconds.
        Host.run(c, "/effect give " + rooted + " narutocraft:rooted 10", "tick 40");
        // The rooted ninja was summoned at player z plus 10, so an unchanged z of 10.5 means it
        // never moved.
        assertEquals(10.5, entity(c, rooted).m_20189_(), 0.01, "the rooted ninja stays put");
        assertTrue(entity(c, free).m_20189_() < 8, "the other one walks up to the player");
    }

    @Test
    void milkCuresCurableNinjaEffectsOnly() throws Exception {
        ModLoader.load();
        // Loads the mod registries without a server, since the effects' curative item lists can be
        // read statically.
        assertTrue(ModEffects.ROOTED.get().getCurativeItems().stream().anyMatch(s -> s.m_150930_(Items.f_42455_))); // is(MILK_BUCKET)
        assertTrue(ModEffects.of(Buff.IZANAGI).getCurativeItems().isEmpty(), "Izanagi is not curable");
    }

    @Test
    void tailedBeastBombIsBrokenByDamage() throws Exception {
        Console c = Host.fresh();
        int id = summon(c, "/summon narutocraft:shukaku ~ ~ ~20");
        TailedBeastEntity beast = (TailedBeastEntity) entity(c, id);
        // Rooting keeps the beast 20 blocks away, at bomb range, and Resistance V keeps the player
        // from taking any damage while waiting.
        Host.run(c, "/effect give " + id + " narutocraft:rooted 60", "/effect give @s minecraft:resistance 60 4");
        // Steps one tick at a time for up to 300 ticks and stops as soon as the beast starts
        // charging, so the attack lands during the charge.
        for (int i = 0; i < 300 && !beast.getAction().equals("bomb_charge"); i++) Host.run(c, "tick 1");
        assertEquals("bomb_charge", beast.getAction(), "the beast gathers a bomb at range");
        String out = Host.run(c, "/effect give @s minecraft:strength 10 30", "attack " + id, "tick 40");
        assertTrue(out.contains("You broke the Tailed Beast Bomb!"), out);
        // Looks for a BEAST_BOMB owned by this beast anywhere within 60 blocks; finding none
        // proves that breaking the charge also cancels the shot.
        assertTrue(c.player.m_9236_().m_6443_(JutsuProjectile.class, beast.m_20191_().m_82400_(60), p -> p.m_19749_() == beast && p.getKind() == JutsuProjectile.Kind.BEAST_BOMB).isEmpty(), // getEntitiesOfClass, getOwner
                "no bomb was fired");
    }

    @Test
    void bossEntersItsLastPhaseBelowAThird() throws Exception {
        Console c = Host.fresh();
        // A fixed clan: with the Lee clan's harder unarmed blows, the third hit (the combo finisher) can kill it from above a third.
        ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new).setClan(Clan.UZUMAKI);
        int id = summon(c, "/summon narutocraft:zabuza_momochi ~ ~ ~3");
        // The 20 ticks let the boss bar appear; resistance protects the player while strength 7
        // lets a few hits wear the boss down.
        String out = Host.run(c, "/effect give @s minecraft:resistance 60 4", "/effect give @s minecraft:strength 60 7", "tick 20");
        assertTrue(out.contains("[bossbar] Dev sees Zabuza Momochi"), out);
        // Attacks at most eight times, each blow followed by 20 ticks so it lands in full and the
        // boss can react, stopping once the last-phase line is printed.
        for (int i = 0; i < 8 && !out.contains("demon of the Hidden Mist"); i++) out += Host.run(c, "attack " + id, "tick 20");
        assertTrue(out.contains("Zabuza Momochi: I'll show you the demon of the Hidden Mist!"), out);
        // The boss keeps its phase number in persistent data; 3 is the last phase, entered below a
        // third of its health.
        assertEquals(3, entity(c, id).getPersistentData().m_128451_("narutocraft_boss_phase")); // getInt
    }

    @Test
    void summonAndShadowClonesFightTheOwnersFoe() throws Exception {
        Console c = Host.fresh();
        // ready gives the Genin setup with Summoning learned and selected.
        ChakraData data = JutsuDataTest.ready(c, Jutsu.SUMMONING);
        data.waiveChuninExam(true);
        data.setNinjaXp(NinjaRank.CHUNIN.xpRequired);
        data.progress().setContract(Contract.TOAD);
        data.learn(Jutsu.SHADOW_CLONE);
        // Refills to the current maximum after the rank and learning changes, so both casts have
        // chakra to spend.
        data.setChakra(data.getMaxChakra());
        int foe = summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~5");
        // Punching the rooted foe marks it as the owner's foe, which the summon and clones must
        // then pick up as their target.
        Host.run(c, "/effect give " + foe + " narutocraft:rooted 60", "/effect give @s minecraft:resistance 60 4", "attack " + foe);
        // Summoning is cast first; the selection is then switched so the second cast makes the
        // shadow clones.
        JutsuDataTest.cast(c);
        data.setSelected(Jutsu.SHADOW_CLONE);
        JutsuDataTest.cast(c);
        // Sixty ticks let the summon and clones pick the foe and land some hits.
        Host.run(c, "tick 60");
        LivingEntity enemy = (LivingEntity) entity(c, foe);
        List<SummonAnimalEntity> summons = c.player.m_9236_().m_6443_(SummonAnimalEntity.class, c.player.m_20191_().m_82400_(32), e -> true);
        List<ShadowCloneEntity> clones = c.player.m_9236_().m_6443_(ShadowCloneEntity.class, c.player.m_20191_().m_82400_(32), e -> true);
        assertEquals(1, summons.size());
        assertEquals(2, clones.size(), "a Chunin makes two clones");
        assertEquals(enemy, summons.get(0).m_5448_(), "the summon takes on the owner's foe"); // getTarget
        assertTrue(clones.stream().allMatch(cl -> cl.m_5448_() == enemy), "so do the clones");
        // The foe must have lost more than 5 health, so at least some real blows landed beyond the
        // single punch.
        assertTrue(enemy.m_21223_() < enemy.m_21233_() - 5, "and they hurt it: " + enemy.m_21223_());
    }

    @Test
    void invasionRunsItsWavesAndPaysTheDefenders() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        data.setNinjaXp(NinjaRank.GENIN.xpRequired);
        // Long resistance and one-hit strength let the player survive every wave and kill invaders
        // with one punch each; the war scroll is used to start an invasion by hand.
        String out = Host.run(c, "/effect give @s minecraft:resistance 600 4", "/effect give @s minecraft:strength 600 100",
                "/give Dev narutocraft:war_scroll", "use");
        assertTrue(out.contains("Invasion! Rogue Ninja Ambush - defend the area!"), out);
        // Each round ticks 20 and punches every living invader within 64 blocks, for at most 150
        // rounds, until the repelled message is printed.
        for (int i = 0; i < 150 && !out.contains("repelled!"); i++) {
            out += Host.run(c, "tick 20");
            // Only entities tagged narutocraft_invader are attacked, so other shinobi nearby are
            // left alone.
            for (ShinobiEntity s : c.player.m_9236_().m_6443_(ShinobiEntity.class, c.player.m_20191_().m_82400_(64),
                    s -> s.m_6084_() && s.getPersistentData().m_128471_("narutocraft_invader"))) // getBoolean
                out += Host.run(c, "attack " + s.m_19879_());
        }
        for (String line : List.of("Wave 1 of 3!", "Wave 3 of 3!", "The leaders of the invasion appear!", "Rogue Ninja Ambush repelled!"))
            assertTrue(out.contains(line), line + " in " + out);
        assertTrue(out.contains("[bossbar] Rogue Ninja Ambush - wave 1/3"), out);
        assertTrue(data.beatenInvasions().contains(Invasion.ROGUE_AMBUSH));
        // The lower bound allows for both the invasion reward and the per-kill bounties.
        assertTrue(data.getRyo() >= 3_000, "the reward Ryo, with the kills' bounties");
        // Searches the player's main inventory list for this invasion's trophy item.
        assertTrue(c.player.m_150109_().f_35974_.stream().anyMatch(s -> s.m_150930_(ModItems.TROPHIES.get(Invasion.ROGUE_AMBUSH).get())), "and a trophy");
    }

    @Test
    void anAutomaticInvasionComesAnIntervalAfterTheDayTimeIsSetBack() throws Exception {
        Console c = Host.fresh();
        ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new).setNinjaXp(NinjaRank.GENIN.xpRequired);
        // Shortens the automatic interval to one day; the finally block puts back 7, since the
        // config is shared across tests.
        NarutoConfig.SERVER.invasionIntervalDays.set(1);
        try {
            // Moving the clock forward and then back to 1000 must not trigger an invasion; the
            // interval is counted again from the set-back time.
            String out = Host.run(c, "/effect give @s minecraft:resistance 600 4", "/time set 30000", "tick 20", "/time set 1000", "tick 20");
            assertFalse(out.contains("Invasion!"), out);
            // 25100 is 24100 ticks after 1000, just past one 24000-tick day, so the interval has
            // now elapsed.
            out = Host.run(c, "/time set 25100", "tick 20");
            assertTrue(out.contains("Invasion! Rogue Ninja Ambush - defend the area!"), "a day after the time was set back: " + out);
        } finally {
            NarutoConfig.SERVER.invasionIntervalDays.set(7);
        }
    }

    @Test
    void invasionUnderWayIsSavedOnQuitAndGoesOnAtStart() throws Exception {
        Console c = Host.fresh();
        ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new).setNinjaXp(NinjaRank.GENIN.xpRequired);
        // The 120 ticks let the invasion announce its first wave and spawn its invaders before the
        // server stops.
        String out = Host.run(c, "/effect give @s minecraft:resistance 600 4", "/give Dev narutocraft:war_scroll", "use", "tick 120");
        assertTrue(out.contains("Wave 1 of 3!"), out);
        // Stopping saves the world, and startServer loads it again, so the invasion must survive
        // only through saved data.
        c.server.stop();
        c.startServer();
        out = Host.run(c, "tick 20");
        // Passes only if both the wave number and the 4 remaining invaders are restored.
        assertTrue(out.contains("[bossbar] Dev sees Rogue Ninja Ambush - wave 1/3, 4 enemies left"), "the wave and its invaders came back: " + out);
    }
}
