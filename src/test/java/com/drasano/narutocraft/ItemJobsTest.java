/*
 * Uses items and blocks from the console, on a fresh world or on a ninja set up by another test
 * class. It then checks the printed output, the inventory, the chakra data, entity health or block
 * state. Sent packets are read from a SentPackets recorder, and incoming packets are fed straight
 * into the mod channel, followed by a tick so the server handles them. Output from such direct
 * calls is captured by the local run helper, which swaps System.out the same way the console
 * runner does.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.block.TempJutsuBlock;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.npc.NpcInteractions;
import com.drasano.narutocraft.network.MissionBoardPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NinjaMenuActionPacket;
import com.drasano.narutocraft.network.NpcActionPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Items and blocks used from the console as a player would. */
class ItemJobsTest {

    private static ChakraData data(Console c) {
        // Throws if the player has no chakra capability, so a test fails at once rather than on a
        // null later.
        return ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
    }

    @Test
    void theChroniclesAreCraftedFromBookKunaiAndOrangeDyeAndRefusedWithOneMissing() throws Exception {
        Console c = Host.fresh();
        // With one ingredient missing, crafting must name it and leave the given items, so the
        // kunai still shows in status.
        String out = Host.run(c, "/give Dev minecraft:book", "/give Dev narutocraft:kunai", "craft narutocraft:shinobi_chronicles", "status");
        assertTrue(out.contains("[host] can't craft Shinobi Chronicles: missing Orange Dye") && out.contains("1 Kunai (narutocraft:kunai)"), out);
        out = Host.run(c, "/give Dev minecraft:orange_dye", "craft narutocraft:shinobi_chronicles", "status");
        assertTrue(out.contains("[host] crafted 1 Shinobi Chronicles (narutocraft:shinobi_chronicles)"), out);
        // Cutting at "held:" searches only the inventory listing, not the crafting messages
        // printed before it.
        String inventory = out.substring(out.indexOf("held:"));
        assertTrue(inventory.contains("1 Shinobi Chronicles") && !inventory.contains("Book") && !inventory.contains("Kunai") && !inventory.contains("Dye"), inventory);
    }

    @Test
    void missionBoardPlacedAndUsedOpensTheBoardAndAcceptsAMission() throws Exception {
        Console c = Host.fresh();
        try (SentPackets sent = new SentPackets(c.player)) {
            // Pitch 45 looks down at the ground: the first use places the board, and the second
            // right-clicks the placed board.
            String out = Host.run(c, "/give Dev narutocraft:mission_board", "/tp ~ ~ ~ 0 45", "use", "use");
            assertTrue(out.contains("placed narutocraft:mission_board"), out);
            assertEquals(1, sent.of(MissionBoardPacket.class).size(), "right-clicking the board opens it");
            // A fresh board offers 3 missions.
            assertEquals(3, sent.of(MissionBoardPacket.class).get(0).missions().size());
            // The board screen's Accept button sends BOARD_ACCEPT with the offer's index.
            ModNetwork.CHANNEL.receive(c.player, new NinjaMenuActionPacket(NinjaMenuActionPacket.Action.BOARD_ACCEPT, 0));
            // A tick lets the server handle the received packet before the mission is read.
            c.tick(1);
            assertNotNull(data(c).getMission());
            // Index 1 is the refresh sent after accepting; it is marked busy and offers one
            // mission fewer.
            MissionBoardPacket refreshed = sent.of(MissionBoardPacket.class).get(1);
            assertTrue(refreshed.busy());
            assertEquals(2, refreshed.missions().size());
        }
    }

    @Test
    void natureScrollChangesTheNatureAndSaysTheNewOne() throws Exception {
        Console c = Host.fresh();
        ChakraNature before = data(c).getNature();
        String out = Host.run(c, "/give Dev narutocraft:nature_scroll", "use", "status");
        ChakraNature after = data(c).getNature();
        assertNotEquals(before, after);
        assertTrue(out.contains("Your chakra nature is " + after.displayComponent().getString() + "!"), out);
        // "held: nothing" shows the single scroll was consumed.
        assertTrue(out.contains("held: nothing"), "the scroll is used up: " + out);
    }

    @Test
    void anExplosiveTagHurtsTheZombieItLandsByButNotItsThrower() throws Exception {
        Console c = ClientJobsTest.ninja();
        int zombie = CreatureJobsTest.summon(c, "/summon minecraft:zombie ~ ~ ~4");
        // Rooting keeps the zombie from walking off so the tag lands where aimed, and the 40 ticks
        // let it go off.
        String out = Host.run(c, "/effect give " + zombie + " narutocraft:rooted 30", "/give Dev narutocraft:explosive_tag", "look " + zombie, "use", "tick 40");
        LivingEntity hurt = (LivingEntity) CreatureJobsTest.entity(c, zombie);
        assertTrue(hurt.m_21223_() < hurt.m_21233_(), "the blast hurt the zombie: " + out); // getHealth, getMaxHealth
        // The player's health is still full, so the one who set off the blast was not hit by it.
        assertEquals(c.player.m_21233_(), c.player.m_21223_(), "the one who set it off is not hit");
    }

    @Test
    void chakraPillRestoresChakra() throws Exception {
        Console c = Host.fresh();
        data(c).setChakra(10);
        Host.run(c, "/give Dev narutocraft:chakra_pill", "use");
        // From 10 chakra the pill brings the bar to 70, within half a point.
        assertEquals(70f, data(c).getChakra(), 0.5f);
        assertTrue(c.player.m_21205_().m_41619_(), "the pill is eaten"); // getMainHandItem().isEmpty()
    }

    @Test
    void rationPouchSealsHunger() throws Exception {
        Console c = Host.fresh();
        String out = Host.run(c, "/give Dev narutocraft:ration_pouch", "use");
        assertTrue(out.contains("Your hunger is sealed"), out);
        // Dropping the food level to 5 after eating tests the seal: one tick must bring it back to
        // 20.
        c.player.m_36324_().m_38705_(5); // getFoodData().setFoodLevel
        Host.run(c, "tick 1");
        assertEquals(20, c.player.m_36324_().m_38702_(), "the seal keeps the hunger bar full");
    }

    @Test
    void ryoPouchAddsRyo() throws Exception {
        Console c = Host.fresh();
        String out = Host.run(c, "/give Dev narutocraft:ryo_pouch", "use");
        long ryo = data(c).getRyo();
        // The amount varies, so only its range is checked, and the printed gain must match the
        // stored balance.
        assertTrue(ryo >= 200 && ryo < 800, "a pouch holds 200-799: " + ryo);
        assertTrue(out.contains("+" + ryo + " Ry"), out);
    }

    @Test
    void jutsuScrollTeachesAndSelectsItsJutsu() throws Exception {
        Console c = Host.fresh();
        data(c).setClan(Clan.HATAKE);
        // The scroll's Jutsu tag names the enum constant it teaches; the clan was set on the data
        // just before.
        String out = Host.run(c, "/give Dev narutocraft:jutsu_scroll{Jutsu:\"SHADOW_SHURIKEN\"}", "use");
        assertTrue(out.contains("You learned Shadow Shuriken Technique!"), out);
        assertTrue(data(c).hasLearned(Jutsu.SHADOW_SHURIKEN));
        assertEquals(Jutsu.SHADOW_SHURIKEN, data(c).getSelected());
    }

    @Test
    void kunaiIsThrownAndCoolsDown() throws Exception {
        Console c = Host.fresh();
        int ninja = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~6");
        // With three kunai, the first use throws one and the second is refused by the cooldown, so
        // two remain; the 6 ticks let the thrown kunai reach the rooted ninja 6 blocks ahead.
        String out = Host.run(c, "/effect give " + ninja + " narutocraft:rooted 10", "/give Dev narutocraft:kunai 3", "use", "use", "tick 6");
        assertTrue(out.contains("Kunai is cooling down"), out);
        assertEquals(2, c.player.m_21205_().m_41613_(), "one kunai thrown"); // getMainHandItem().getCount()
        LivingEntity hit = (LivingEntity) CreatureJobsTest.entity(c, ninja);
        assertTrue(hit.m_21223_() < hit.m_21233_(), "the kunai hit the ninja ahead"); // getHealth, getMaxHealth
    }

    @Test
    void legendaryWeaponSkillCleavesAround() throws Exception {
        Console c = Host.fresh();
        int ninja = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~-2");
        // The ninja stands 2 blocks behind the player's facing, which checks the sweep's reach
        // behind the wielder; the second use runs into the cooldown.
        String out = Host.run(c, "/effect give " + ninja + " narutocraft:rooted 10", "/give Dev narutocraft:kubikiribocho", "tick 1", "use", "use");
        assertTrue(out.contains("Decapitating Sweep!"), out);
        assertTrue(out.contains("Kubikiribocho is cooling down"), out);
        LivingEntity hit = (LivingEntity) CreatureJobsTest.entity(c, ninja);
        assertTrue(hit.m_21223_() < hit.m_21233_(), "the sweep reaches behind the wielder");
    }

    @Test
    void loreFoodGivesItsEffect() throws Exception {
        Console c = Host.fresh();
        String out = Host.run(c, "/give Dev narutocraft:dango", "use", "status");
        assertTrue(out.contains("effect: Speed 1"), out);
    }

    @Test
    void sealStoneShrineOpensOnceAllFourAreLit() throws Exception {
        Console c = Host.fresh();
        float chakra = data(c).getChakra();
        // Four stones stand in a row at z 2, and the player stands before each in turn, looking 30
        // degrees down at it before using it. The third use prints 3/4, and the fourth opens the
        // vault.
        String out = Host.run(c, "/setblock -1 64 2 narutocraft:seal_stone", "/setblock 0 64 2 narutocraft:seal_stone",
                "/setblock 1 64 2 narutocraft:seal_stone", "/setblock 2 64 2 narutocraft:seal_stone",
                "/tp -0.5 64 0.5 0 30", "use", "/tp 0.5 64 0.5 0 30", "use", "/tp 1.5 64 0.5 0 30", "use", "/tp 2.5 64 0.5 0 30", "use");
        assertTrue(out.contains("Seals lit: 3/4"), out);
        assertTrue(out.contains("The seals break - the shrine's vault opens!"), out);
        assertEquals(Blocks.f_50087_, c.player.m_9236_().m_8055_(new BlockPos(0, 65, 2)).m_60734_(), "a chest stands over the stones"); // CHEST
        // Each lit seal costs 20 chakra, so four cost 80, within one point.
        assertEquals(chakra - 4 * 20, data(c).getChakra(), 1f, "each seal took 20 chakra");
    }

    @Test
    void earthWallBlocksVanishWhenTheirTimeIsUp() throws Exception {
        Console c = Host.fresh();
        JutsuDataTest.ready(c, Jutsu.EARTH_WALL);
        JutsuDataTest.cast(c);
        BlockPos wall = new BlockPos(0, 64, 3); // three blocks ahead, on the ground
        assertTrue(c.player.m_9236_().m_8055_(wall).m_60734_() instanceof TempJutsuBlock, "the wall rose");
        // 400 ticks outlast the wall's lifetime, after which the temporary block has turned to
        // air.
        Host.run(c, "tick 400");
        assertTrue(c.player.m_9236_().m_8055_(wall).m_60795_(), "and crumbled away"); // isAir()
    }

    @Test
    void buyingWithoutRyoIsRefused() throws Exception {
        Console c = Host.fresh();
        int merchant = CreatureJobsTest.summon(c, "/summon narutocraft:apothecary ~ ~ ~2");
        String out = Host.run(c, "use " + merchant);
        // No console line sends a BUY, so the packet for offer 0 is fed in and ticked directly,
        // and its output is captured with the local run helper.
        out += run(c, () -> { ModNetwork.CHANNEL.receive(c.player, new NpcActionPacket(merchant, NpcInteractions.Action.BUY, 0)); c.tick(1); });
        assertTrue(out.contains("You can't afford that."), out);
        assertEquals(0, data(c).getRyo());
        // With no ryo the purchase is refused, the balance stays 0 and every main inventory slot
        // stays empty.
        assertTrue(c.player.m_150109_().f_35974_.stream().allMatch(ItemStack::m_41619_), "nothing was handed over");
    }

    @Test
    void warScrollIsRefusedWhereAnInvasionIsUnderWay() throws Exception {
        Console c = Host.fresh();
        // Genin XP is set first so the war scroll can be used.
        data(c).setNinjaXp(NinjaRank.GENIN.xpRequired);
        // With two scrolls, the first starts the ambush and the second is refused in the same
        // place, so it stays in hand.
        String out = Host.run(c, "/give Dev narutocraft:war_scroll 2", "use", "use");
        assertTrue(out.contains("Invasion! Rogue Ninja Ambush"), out);
        assertTrue(out.contains("An invasion is already under way here."), out);
        assertEquals(1, c.player.m_21205_().m_41613_(), "the second scroll is kept");
    }

    /** What the action printed. */
    static String run(Console c, Runnable action) {
        // Swaps System.out for a UTF-8 buffer while the action runs and restores it in finally,
        // even if the action throws. It then echoes the captured text to the real output and
        // returns it.
        java.io.PrintStream old = System.out;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(out, true, java.nio.charset.StandardCharsets.UTF_8));
        try { action.run(); } finally { System.setOut(old); }
        old.print(out);
        return out.toString(java.nio.charset.StandardCharsets.UTF_8);
    }
}
