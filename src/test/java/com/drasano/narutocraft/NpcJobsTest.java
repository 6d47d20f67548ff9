/*
 * Tests NPC dealings through the console: sparring a teacher for a jutsu, taking and completing a
 * Kage's supply mission, the merchant shop without Ryo, a jutsu-training quest from the quest
 * book, and player squads built on scoreboard teams. Several scripts run in loops because the
 * outcome depends on random offers or on how a fight moves. Each loop is capped so the test fails
 * instead of hanging.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static com.drasano.narutocraft.NinjaActionsTest.summoned;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.npc.Mission;
import com.drasano.narutocraft.npc.Squads;
import com.drasano.narutocraft.quest.QuestService;
import com.drasano.narutocraft.quest.Quests;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Talking to shinobi (training, missions, the shop), the quest book and player squads, from the console. */
class NpcJobsTest {

    /** A fresh Hatake Genin who finished the setup menu as a ninja of the Hidden Leaf (+20 standing there). */
    private static Console leafGenin() throws Exception {
        // The clan and Genin XP are set before the setup menu is finished, so the choice of Hidden
        // Leaf and "Begin your path" finalize a Hatake Genin.
        Console c = Host.fresh();
        ChakraData data = data(c);
        data.setClan(Clan.HATAKE);
        data.setNinjaXp(NinjaRank.GENIN.xpRequired);
        Host.run(c, "tick", "click Hidden Leaf", "click Begin your path", "tick");
        return c;
    }

    @Test
    void trainingWithALeafChuninIsASparThatTeachesTheJutsuWhenTheTeacherYields() throws Exception {
        Console c = leafGenin();
        ChakraData data = data(c);
        // The 2000 stat XP is added to whichever stat Fireball uses, so the check follows the
        // jutsu if its stat changes.
        data.addStatXp(Jutsu.FIREBALL.stat(), 2000); // past Genin's stat threshold
        c.player.m_6749_(10); // giveExperienceLevels: lessons cost levels
        ShinobiEntity teacher = summoned(c, "leaf_chunin", "~ ~ ~2");
        String id = String.valueOf(teacher.m_19879_());
        // The spar is started from the Train tab, and the /give hands the player a weapon to fight
        // with.
        String out = Host.run(c, "use " + id, "tick", "click Train", "screen", "click Great Fireball", "/give Dev narutocraft:kubikiribocho", "tick 40");
        assertTrue(out.contains("Great Fireball (8 lv)  @"), out);
        assertTrue(out.contains("Beat me in a spar - bring me down to 50% health!"), out);
        // The loop runs at most 60 rounds. Each round swings when the teacher is closer than 4
        // blocks and otherwise waits 5 ticks. It stops as soon as Fireball is learned.
        for (int i = 0; i < 60 && !data.hasLearned(Jutsu.FIREBALL); i++) // swing when the teacher is within reach, else let the spar come back
            out = c.player.m_20270_(teacher) < 4 ? Host.run(c, "look " + id, "attack " + id, "tick 10") : Host.run(c, "tick 5"); // distanceTo
        assertTrue(data.hasLearned(Jutsu.FIREBALL), out);
        assertTrue(out.contains("Leaf Chunin yields - \"Not bad. Now watch closely.\" You learned Great Fireball!"), out);
        assertEquals(Jutsu.FIREBALL, data.getSelected());
        // The player had 10 levels and the lesson cost 8, so 2 are left.
        assertEquals(2, c.player.f_36078_, "the lesson cost 8 levels"); // experienceLevel
        assertFalse(com.drasano.narutocraft.npc.JutsuTrial.sparring(teacher, c.player), "the spar is over");
    }

    @Test
    void aKagesSupplyMissionIsAcceptedAndTurnedInForItsReward() throws Exception {
        Console c = leafGenin();
        ChakraData data = data(c);
        ShinobiEntity kage = summoned(c, "kakashi_hatake", "~ ~ ~2");
        String use = "use " + kage.m_19879_();
        String out = "";
        // Each talk rolls a new offer, so the loop talks until a gold supply mission appears. It
        // gives up after 30 tries.
        for (int i = 0; i < 30 && !out.contains("Bring supplies: Gold"); i++) out = Host.run(c, use, "tick", "click Talk", "tick", "screen"); // each talk offers a new mission
        assertTrue(out.contains("C-rank mission: Bring supplies: Gold"), out); // the offer (wrapped before "Ingot")
        out = Host.run(c, "click Accept mission", "tick");
        Mission mission = data.getMission();
        assertNotNull(mission, out);
        assertTrue(out.contains("Mission accepted: Bring supplies: Gold Ingot"), out);
        long ryo = data.getRyo();
        int xp = data.getNinjaXp();
        out = Host.run(c, "close", "/give Dev minecraft:gold_ingot " + mission.needed, "key hotbar.2", use, "tick", "screen", "click Turn in", "tick", "status"); // talk with an empty hand
        assertNull(data.getMission(), out);
        assertTrue(out.contains("Mission complete! (C-rank)"), out);
        // The reward is checked against the mission's own rewardRyo(), so the test holds whatever
        // amount the mission rolled.
        assertEquals(ryo + mission.rewardRyo(), data.getRyo());
        assertTrue(data.getNinjaXp() > xp);
        // The gold must no longer appear in the status printed after the turn-in, so the items
        // were taken.
        assertFalse(out.substring(out.indexOf("click Turn in")).contains("(minecraft:gold_ingot)"), "the supplies were handed over: " + out);
    }

    @Test
    void withoutRyoTheMerchantsBuyButtonIsInactiveAndBuysNothing() throws Exception {
        Console c = ninja();
        ShinobiEntity merchant = summoned(c, "weapon_merchant", "~2 ~ ~");
        String out = Host.run(c, "use " + merchant.m_19879_(), "tick", "click Shop", "tick", "screen");
        // The first item cell's id and top-left x and y are captured from the shop dump.
        java.util.regex.Matcher item = java.util.regex.Pattern.compile("# item (\\S+)  @(\\d+),(\\d+)").matcher(out);
        assertTrue(item.find(), out);
        // Clicking 8 pixels right and 8 down from that corner selects the item, and then Buy is
        // pressed.
        out = Host.run(c, "click " + (Integer.parseInt(item.group(2)) + 8) + " " + (Integer.parseInt(item.group(3)) + 8), "click Buy for", "tick", "status");
        assertTrue(out.contains("Buy for ") && out.contains(" Ryō (inactive)"), out);
        assertFalse(out.contains("(" + item.group(1) + ")"), "nothing was handed over: " + out);
        // The player started with 0 Ryo and the purchase was refused, so the balance must still be
        // 0.
        assertEquals(0, data(c).getRyo());
    }

    @Test
    void questBookStartsATrainingQuestThatCastsProgressAndTheClaimTeachesTheJutsu() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        data.setClan(Clan.HATAKE);
        data.setNature(ChakraNature.FIRE);
        data.setNinjaXp(NinjaRank.GENIN.xpRequired);
        data.addStatXp(Jutsu.RASENGAN.stat(), 2000);
        data.setSelected(Jutsu.BODY_FLICKER);
        // Stat XP and Genin rank are set before the quest book opens, so the Rasengan training
        // quest can be started.
        String out = Host.run(c, "tick", "key quest_book", "click Jutsu Training", "screen", "click Start", "tick", "close");
        assertTrue(out.contains("| Rasengan  @") && out.contains("times (0/8)"), out);
        assertTrue(out.contains("Quest started: Rasengan"), out);
        assertEquals(QuestService.Status.ACTIVE, QuestService.status(data, Quests.get(Quests.jutsuQuestId(Jutsu.RASENGAN))));
        String look = "look " + summoned(c, "tazuna", "~ ~ ~8").m_19879_();
        // Eight casts of the selected Body Flicker at a shinobi 8 blocks away match the quest's
        // 0/8 target. Charging for 39 ticks after each cast brings chakra back and lets the
        // cooldown pass before the next.
        for (int i = 0; i < 8; i++) Host.run(c, look, "key cast", "key charge 39"); // Body Flicker at the shinobi, charging chakra through the cooldown
        long ryo = data.getRyo();
        out = Host.run(c, "key quest_book", "click Jutsu Training", "screen", "click Claim", "tick");
        assertTrue(out.contains("times (8/8)"), out);
        assertTrue(data.hasLearned(Jutsu.RASENGAN), out);
        // Claiming the quest teaches Rasengan and adds 150 Ryo.
        assertEquals(ryo + 150, data.getRyo());
    }

    @Test
    void squadInviteAcceptAndLeaveMakeAndEmptyTheScoreboardTeam() throws Exception {
        Console c = ninja();
        // PvpJobsTest.joined adds a second server player named Ally, so the squad commands have
        // someone to invite.
        ServerPlayer ally = PvpJobsTest.joined(c, "Ally");
        String out = Host.run(c, "/naruto squad accept");
        assertTrue(out.contains("You have no squad invitation."), out);
        // Prefixing a command with "as Ally" runs it as that player. Messages to Ally show up as
        // "[chat to Ally]".
        out = Host.run(c, "/naruto squad invite Ally", "as Ally /naruto squad accept");
        assertTrue(out.contains("[chat] Invited Ally to your squad.") && out.contains("[chat to Ally] Dev invites you to their squad."), out);
        assertTrue(out.contains("[chat] Ally joined the squad!") && out.contains("[chat to Ally] Ally joined the squad!"), out);
        assertEquals(2, Squads.members(c.player).size());
        String squad = Squads.teamOf(ally).m_5758_(); // getName
        out = Host.run(c, "/naruto squad leave");
        assertTrue(out.contains("You left the squad."), out);
        assertNull(Squads.teamOf(c.player));
        // When Dev leaves, the squad is not removed: Ally is left as its only member.
        assertEquals(java.util.List.of(ally), Squads.members(ally), "Ally keeps the squad");
        out = Host.run(c, "as Ally /naruto squad leave");
        assertTrue(out.contains("[chat to Ally] You left the squad."), out);
        // The team name was read before anyone left, because once the last member goes the
        // scoreboard team no longer exists.
        assertNull(c.player.m_36329_().m_83489_(squad), "the emptied squad's team is gone"); // getScoreboard().getPlayerTeam
    }
}
