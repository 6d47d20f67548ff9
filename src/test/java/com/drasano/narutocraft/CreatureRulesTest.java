/*
 * Checks spawning and creature rules on a live server. The placement rules are called directly
 * with fixed dice, and the world's own spawner is run for many ticks in a painted biome or in
 * story mode. Despawning is tested far from the player, along with a thrown shuriken's hit and
 * drop and a Susanoo's follow, shield and sword. Config values changed here are static and are
 * restored in finally blocks. Several tests give the player Resistance so that spawned enemies
 * cannot end a long run of ticks.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.entity.SusanooEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.entity.ThrownToolEntity;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.registry.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The natural-spawn rules as the world's spawner checks them, the spawner near the player, thrown tools in flight, and the Susanoo a Sharingan user summons. */
class CreatureRulesTest {

    /** The spawner's dice, showing one face: nextInt always rolls {@code face}. */
    private static RandomSource rolling(int face) {
        // Fixed dice: the int roll returns min(face, bound - 1) so it stays in range, e.g.
        // rolling(15) with a bound of 20 gives 15 and with a bound of 12 gives 11. The boolean
        // roll is true only for face 0, and every float or double roll gives 0.
        return new RandomSource() {
            @Override public int m_188503_(int bound) { return Math.min(face, bound - 1); }
            @Override public long m_188505_() { return face; }
            @Override public boolean m_188499_() { return face == 0; }
            @Override public float m_188501_() { return 0f; }
            @Override public double m_188500_() { return 0.0; }
            @Override public double m_188583_() { return 0.0; }
        };
    }

    /** Whether a natural spawn of {@code id} passes its placement rule on the ground at x, z. */
    private static boolean spawns(Console c, String id, int x, int z, RandomSource dice) {
        // Looks the entity type up in the registry by the mod's id for the given name.
        EntityType<?> type = net.minecraft.core.registries.BuiltInRegistries.f_256780_.m_7745_(NarutoCraft.id(id)); // ENTITY_TYPE.get
        // The check always uses height 64 as the ground and a natural spawn reason, so only x, z
        // and the dice vary.
        return SpawnPlacements.m_217074_(type, c.player.m_284548_(), MobSpawnType.NATURAL, new BlockPos(x, 64, z), dice); // checkSpawnRules
    }

    @Test
    void aNamedCharacterSpawnsOnItsRollAloneAndNotWhereSixNamedAreNear() throws Exception {
        Console c = ninja();
        // Midnight supplies the darkness that the unnamed rogue ninja's monster rule needs.
        Host.run(c, "/time set midnight");
        assertTrue(ShinobiProfile.byId("naruto_uzumaki").isNamedCharacter());
        assertTrue(spawns(c, "naruto_uzumaki", 40, 0, rolling(0)), "the 1-in-20 roll comes up");
        assertFalse(spawns(c, "naruto_uzumaki", 40, 0, rolling(15)), "the roll fails");
        assertTrue(spawns(c, "rogue_ninja", 40, 0, rolling(15)), "an unnamed ninja needs no roll, only the dark (the monster rule's dice)");

        // The double stands at x 100: a spawn at x 40 is 60 blocks from him, inside 96, and one at
        // x 200 is 100 blocks away, outside it.
        Host.run(c, "/summon narutocraft:naruto_uzumaki 100 64 0");
        assertFalse(spawns(c, "naruto_uzumaki", 40, 0, rolling(0)), "his double is within 96 blocks");
        assertTrue(spawns(c, "naruto_uzumaki", 200, 0, rolling(0)), "beyond 96 blocks");
        // With Naruto these make six named characters at x 100. Rock Lee at x 200 is 100 blocks
        // from them, inside 128, and at x 300 he is 200 blocks away.
        for (String other : new String[]{"sakura_haruno", "kakashi_hatake", "sai", "yamato", "hinata_hyuga"})
            Host.run(c, "/summon narutocraft:" + other + " 100 64 0");
        assertFalse(spawns(c, "rock_lee", 200, 0, rolling(0)), "six named characters within 128 blocks");
        assertTrue(spawns(c, "rock_lee", 300, 0, rolling(0)));
    }

    @Test
    void aTailedBeastSpawnsOnItsRollOnlyWithNoOtherBeastWithin256Blocks() throws Exception {
        Console c = ninja();
        // Shukaku at z 250 is 200 blocks from z 50, while z 600 is 350 blocks away, outside the
        // 256-block limit.
        assertTrue(spawns(c, "kurama", 0, 50, rolling(0)));
        assertFalse(spawns(c, "kurama", 0, 50, rolling(1)), "the 1-in-12 roll fails");
        Host.run(c, "/summon narutocraft:shukaku 0 64 250");
        assertFalse(spawns(c, "kurama", 0, 50, rolling(0)), "Shukaku is 200 blocks away");
        assertTrue(spawns(c, "kurama", 0, 600, rolling(0)));
        // The server config is restored in finally, so a failed assertion cannot leave beast
        // spawns off for later tests.
        NarutoConfig.SERVER.beastsSpawn.set(false);
        try {
            assertFalse(spawns(c, "kurama", 0, 600, rolling(0)), "the server config turns beast spawns off");
        } finally {
            NarutoConfig.SERVER.beastsSpawn.set(true);
        }
    }

    /** The shinobi within 130 blocks of the player. */
    private static List<ShinobiEntity> shinobi(Console c) {
        // A 130-block box takes in everything the spawner places around the player.
        return c.player.m_9236_().m_6443_(ShinobiEntity.class, c.player.m_20191_().m_82400_(130), s -> true); // getEntitiesOfClass, getBoundingBox().inflate
    }

    private static boolean villain(ShinobiEntity s) { return s.profile().hostile && s.profile().isNamedCharacter(); }

    @Test
    void theLandOfWindSpawnsItsVillageShinobiNearThePlayer() throws Exception {
        Console c = ninja();
        // The chance is lowered to 1 only while the ticks run; the finally sets it back to 20
        // before the assertions.
        NarutoConfig.SERVER.namedSpawnChance.set(1);
        try {
            // Four fills paint the 256 by 256 square around the player as Land of Wind desert at
            // height 64, so every spawn in range is in that biome.
            Host.run(c, "/fillbiome ~-128 64 ~-128 ~ 64 ~ narutocraft:land_of_wind_desert", "/fillbiome ~ 64 ~-128 ~128 64 ~ narutocraft:land_of_wind_desert",
                    "/fillbiome ~-128 64 ~ ~ 64 ~128 narutocraft:land_of_wind_desert", "/fillbiome ~ 64 ~ ~128 64 ~128 narutocraft:land_of_wind_desert",
                    "/gamerule doMobSpawning true", "tick 2400"); // the test world's spawner is off until now
        } finally {
            NarutoConfig.SERVER.namedSpawnChance.set(20);
        }
        // 2400 ticks give six of the 400-tick spawn rounds.
        assertFalse(shinobi(c).isEmpty(), "creatures come every 400 ticks");
        assertTrue(shinobi(c).stream().allMatch(s -> s.profile().faction == ShinobiProfile.Faction.SAND), "from the Sand's biome modifier alone");
    }

    @Test
    void storyModeCancelsTheNaturalSpawnsOfVillainsAndBeasts() throws Exception {
        Console c = ninja();
        // Resistance at amplifier 4 (level V) keeps the player from taking damage during the 200
        // ticks of night spawning.
        Host.run(c, "/naruto worldmode story", "/effect give @s minecraft:resistance 600 4", "/time set midnight", "/gamerule doMobSpawning true", "tick 200");
        assertFalse(shinobi(c).isEmpty(), "the night's rogue ninja still come");
        assertTrue(shinobi(c).stream().noneMatch(CreatureRulesTest::villain), "no named villain");
        assertTrue(c.player.m_9236_().m_6443_(TailedBeastEntity.class, c.player.m_20191_().m_82400_(130), b -> true).isEmpty(), "no tailed beast");
    }

    @Test
    void aBoardHuntsRogueNinjaComesAtNightAndItsKillCounts() throws Exception {
        Console c = ninja();
        String out = Host.run(c, "/effect give @s minecraft:resistance 600 4", "/give Dev narutocraft:mission_board", "/tp ~ ~ ~ 0 45", "use");
        // The board's three offers are kept per player and day (across worlds): a day offering the rogue-ninja hunt is taken, at its midnight.
        for (int day = 40; !out.contains("Drive off rogue ninja"); day++) out = Host.run(c, "close", "/time set " + (day * 24000 + 18000), "use", "tick", "screen");
        String board = out.substring(out.lastIndexOf("[screen]"));
        // Counts the "D-rank" labels before the hunt's text to get its button number: two earlier
        // labels split the text into 3 pieces, giving "click 2".
        Host.run(c, "click " + (board.substring(0, board.indexOf("Drive off rogue ninja")).split("D-rank").length - 1), "close", "/gamerule doMobSpawning true", "tick 200");
        assertTrue(shinobi(c).stream().anyMatch(CreatureRulesTest::villain), "the sandbox lets villains come too");
        ShinobiEntity rogue = shinobi(c).stream().filter(s -> s.profile().id.equals("rogue_ninja")).findFirst().orElseThrow();
        // The player is moved one block from the rogue on x and given Strength at amplifier 100,
        // so the single attack kills it.
        out = Host.run(c, "/tp " + (rogue.m_20185_() + 1) + " 64 " + rogue.m_20189_(), "/effect give @s minecraft:strength 60 100", "attack " + rogue.m_19879_(), "tick 2"); // getX, getZ, getId
        assertFalse(rogue.m_6084_(), out); // isAlive()
        // The kill has to raise the taken mission's progress to exactly 1.
        assertEquals(1, data(c).getMission().progress, "the hunt's first kill");
    }

    @Test
    void farFromEveryPlayerAnUnnamedNinjaDespawnsWhileANamedOneStays() throws Exception {
        Console c = ninja();
        // CreatureJobsTest.summon returns the new entity's id, and entity(c, id) returns null once
        // that entity is gone.
        int unnamed = CreatureJobsTest.summon(c, "/summon narutocraft:tazuna ~3 ~ ~");
        int named = CreatureJobsTest.summon(c, "/summon narutocraft:tazuna ~-3 ~ ~ {CustomName:\"Old Tazuna\"}");
        Host.run(c, "tick 5");
        assertTrue(CreatureJobsTest.entity(c, unnamed).m_6084_(), "within 32 blocks both stay"); // isAlive
        // Moving 200 blocks along z puts both NPCs past 128 blocks from the only player.
        Host.run(c, "/tp ~ ~ ~200", "tick");
        assertEquals(null, CreatureJobsTest.entity(c, unnamed), "past 128 blocks it despawns at once");
        assertEquals("Old Tazuna", CreatureJobsTest.entity(c, named).m_7755_().getString(), "a named ninja never despawns"); // getName
    }

    @Test
    void farFromEveryPlayerANinjaHitThenLeftAloneDespawnsOnceItsAttackerIsForgottenWhileOneStillFightingStays() throws Exception {
        Console c = ninja();
        int leftAlone = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja ~3 ~ ~");
        int fighting = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja ~-3 ~ ~");
        // leftAlone is hit, then 60 + 2 + 45 = 107 ticks pass before the check, and fighting is
        // hit 2 + 45 = 47 ticks before it.
        Host.run(c, "/effect give @s minecraft:resistance 600 4", "tick 5", "attack " + leftAlone, "tick 60", "attack " + fighting, "tick 2", "/tp ~ ~ ~200", "tick 45");
        assertEquals(null, CreatureJobsTest.entity(c, leftAlone), "hit over 100 ticks ago, it is out of the fight and despawns");
        assertTrue(CreatureJobsTest.entity(c, fighting).m_6084_(), "hit 47 ticks ago, it is still fighting and stays"); // isAlive
    }

    @Test
    void aThrownShurikenHitsForFourPlusRankOrDropsBackOffAWall() throws Exception {
        Console c = ninja();
        // The XP is set to exactly the Genin threshold, which adds the rank's +1 to the throw.
        data(c).setNinjaXp(NinjaRank.GENIN.xpRequired);
        int ninja = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja 0.5 64 -4.5");
        // The target is rooted so it cannot move. Yaw 180 faces negative z, toward the ninja at z
        // -4.5, and two shuriken are given so the wall test can throw the second.
        String out = Host.run(c, "/effect give " + ninja + " narutocraft:rooted 30", "/give Dev narutocraft:shuriken 2", "/tp 0.5 64 0.5 180 0", "use", "tick 5");
        LivingEntity hit = (LivingEntity) CreatureJobsTest.entity(c, ninja);
        // The tolerance of 0.25 lets the check pass on a 5-point hit without matching the health
        // exactly.
        assertEquals(hit.m_21233_() - 5, hit.m_21223_(), 0.25, "4 for a shuriken, +1 for a Genin: " + out); // getMaxHealth, getHealth

        // A stone block at z 7 stands in the path. Yaw 0 faces positive z, and 20 ticks pass
        // before the second throw.
        out = Host.run(c, "/setblock 0 65 7 minecraft:stone", "/tp 0.5 64 0.5 0 0", "tick 20", "use", "tick 5", "list 10");
        List<net.minecraft.world.entity.item.ItemEntity> dropped = c.player.m_9236_().m_6443_(net.minecraft.world.entity.item.ItemEntity.class,
                new net.minecraft.world.phys.AABB(new BlockPos(0, 65, 7)).m_82400_(3), e -> e.m_32055_().m_150930_(ModItems.SHURIKEN.get())); // getItem().is
        assertEquals(1, dropped.size(), "the shuriken lies before the wall: " + out);
        assertTrue(c.player.m_9236_().m_6443_(ThrownToolEntity.class, c.player.m_20191_().m_82400_(20), e -> true).isEmpty(), "nothing still flies");
    }

    @Test
    void susanooFollowsItsOwnerShieldsThemFromAnothersKunaiAndCutsTheFoeAhead() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        data.setClan(Clan.UCHIHA);
        data.waiveChuninExam(true);
        data.setNinjaXp(NinjaRank.JONIN.xpRequired);
        data.learn(Jutsu.SUSANOO);
        data.setSelected(Jutsu.SUSANOO);
        data.setChakra(data.getMaxChakra());
        // "key mode" comes before the cast, and "status" lists the owner's effects, among them the
        // Resistance the Susanoo grants.
        String out = Host.run(c, "key mode", "tick", "key cast", "tick", "status");
        assertTrue(out.contains("[actionbar] Susanoo!") && out.contains("effect: Resistance 3"), out);
        List<SusanooEntity> made = c.player.m_9236_().m_6443_(SusanooEntity.class, c.player.m_20191_().m_82400_(3), s -> true);
        assertEquals(1, made.size());
        SusanooEntity susanoo = made.get(0);
        assertEquals(c.player, susanoo.getOwner());

        out = Host.run(c, "/tp 20.5 64 0.5 0 0", "tick");
        // One tick after the teleport, the Susanoo's position must equal its owner's exactly.
        assertEquals(c.player.m_20182_(), susanoo.m_20182_(), "it follows its owner"); // position()

        // Another player throws a kunai at the Susanoo's owner: it is struck down near them.
        ServerPlayer rival = c.server.login("Rival", p -> {});
        // The rival stands at z -5.5 with yaw 0, facing positive z toward the owner at z 0.5, so
        // the kunai flies at them.
        rival.m_7678_(20.5, 64, -5.5, 0f, 0f); // moveTo, facing the owner
        rival.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.KUNAI.get())); // setItemInHand
        rival.m_21205_().m_41720_().m_7203_(rival.m_9236_(), rival, InteractionHand.MAIN_HAND); // getMainHandItem().getItem().use: the rival's right-click
        Host.run(c, "tick 6");
        // 20 is the owner's full health, untouched by the kunai.
        assertEquals(20f, c.player.m_21223_(), "the kunai never reached its target");
        assertTrue(c.player.m_9236_().m_6443_(ThrownToolEntity.class, c.player.m_20191_().m_82400_(10), e -> true).isEmpty());

        // At z 3.5 the foe stands 3 blocks ahead of the owner, who still faces positive z from the
        // teleport.
        int foe = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja 20.5 64 3.5");
        Host.run(c, "/effect give " + foe + " narutocraft:rooted 30", "tick 40");
        LivingEntity cut = (LivingEntity) CreatureJobsTest.entity(c, foe);
        // Forty ticks give two one-second swings, which have to take off more than 10 health in
        // all.
        assertTrue(cut.m_21223_() < cut.m_21233_() - 10, "the sword swings each second at the foe ahead: " + cut.m_21223_());
    }
}
