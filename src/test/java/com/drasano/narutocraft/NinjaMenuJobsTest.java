/*
 * Drives the ninja menu's Squad and Village tabs by clicking labels and typing text through the
 * console. Each test sets ChakraData directly to meet a condition, then reopens the menu and reads
 * the "[screen]" dumps in the output. The squad test recruits a summoned NPC and goes through its
 * stance, renaming, paid resummoning and dismissal. The village test covers second and third
 * natures and a two-click defection.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.NinjaProgress;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.entity.ShinobiEntity;

import java.util.List;

import org.junit.jupiter.api.Test;
import standin.Console;

/** The ninja menu's squad and village tabs, clicked from the console. */
class NinjaMenuJobsTest {

    @Test
    void squadTabSetsTheStanceRenamesResummonsForRyoAndDismisses() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        ShinobiEntity npc = NinjaActionsTest.summoned(c, "tazuna", "~2 ~ ~");
        // The NPC is recruited through its Team tab first. The menu is then reopened on the Squad
        // tab so the stance can be changed and the squad renamed with typed text.
        String out = Host.run(c, "use " + npc.m_19879_(), "tick", "click 3 Team", "click Recruit", "tick", "close", "key ninja_menu", "click 3 Squad", "screen",
                "click Follow", "tick", "click 8", "type Team <Seven>!", "click Rename", "tick");
        assertTrue(out.contains("| Tazuna  @") && out.contains(". Follow  @"), out);
        // The button was labelled Follow, but clicking it moves on to the next stance, so the NPC
        // and its squad entry must both be on HOLD.
        assertEquals(NinjaProgress.Stance.HOLD, npc.stance(), "the stance button sets the next stance: " + out);
        assertEquals(NinjaProgress.Stance.HOLD, data.progress().squad().get(0).stance());
        // The typed "Team <Seven>!" is stored as "Team Seven", so the brackets and the exclamation
        // mark are dropped from the name.
        assertEquals("Team Seven", data.progress().squadName(), "the typed name, without its symbols");

        // Far away, the member can be summoned back for Ryo: refused without it, then paid.
        out = Host.run(c, "close", "/tp ~300 ~ ~", "key ninja_menu", "click 3 Squad", "click Summon (500", "tick");
        assertTrue(out.contains("[actionbar] You can't afford that."), out);
        assertTrue(npc.m_6084_() && npc.m_20270_(c.player) > 290, "the member stays where it was"); // isAlive, distanceTo
        // With 1000 Ryo the summon goes through, and 1000 - 500 leaves 500.
        data.addRyo(1000);
        Host.run(c, "click Summon (500", "tick");
        assertEquals(500, data.getRyo());
        assertFalse(npc.m_6084_(), "the far body is gone");
        // The summoned member must be a new entity within 4 blocks. The old far one is removed.
        List<ShinobiEntity> near = c.player.m_9236_().m_6443_(ShinobiEntity.class, c.player.m_20191_().m_82400_(4), e -> true); // getEntitiesOfClass
        assertEquals(1, near.size());
        ShinobiEntity back = near.get(0);
        assertTrue(back.hasLeader() && back.stance() == NinjaProgress.Stance.HOLD, "a fresh Tazuna, led, in the same stance");
        // The squad entry now points at the new body's UUID, so later stance and dismiss actions
        // reach the right entity.
        assertEquals(back.m_20148_(), data.progress().squad().get(0).entityId()); // getUUID

        // The ✖ button dismisses the member. The squad list empties, the NPC loses its leader, and
        // the member's row disappears from the next dump.
        out = Host.run(c, "click ✖", "tick", "screen");
        assertTrue(data.progress().squad().isEmpty(), out);
        assertFalse(back.hasLeader(), "dismissed");
        assertFalse(out.contains("| Tazuna  @"), out);
    }

    @Test
    void villageTabUnlocksASecondNatureAndDefectingMakesAMissingNin() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        data.setVillage(Village.LEAF);
        data.setNature(ChakraNature.FIRE);
        String out = Host.run(c, "key ninja_menu", "click 4 Village", "screen");
        // A player still short of Chunin sees only the requirement for a second nature, and no
        // nature buttons.
        assertTrue(out.contains("Second nature: reach Chunin and Ninjutsu level 10.") && !out.contains(". Wind  @"), "an Academy student is offered no nature: " + out);

        // The exam is waived, the XP for Chunin is set, and Ninjutsu is raised to level 10, which
        // meets the second-nature requirement shown above.
        data.waiveChuninExam(true);
        data.setNinjaXp(NinjaRank.CHUNIN.xpRequired);
        data.addStatXp(NinjaStat.NINJUTSU, NinjaStat.xpFor(10));
        // Picking Wind and then reopening the Village tab by way of the Ninja tab makes the menu
        // redraw from the updated data.
        out = Host.run(c, "close", "tick", "key ninja_menu", "click 4 Village", "screen", "click Wind", "tick", "click 1 Ninja", "click 4 Village", "screen");
        assertTrue(out.contains(". Wind  @") && out.contains(". Earth  @") && !out.contains(". Fire  @"), "the natures not yet had: " + out);
        assertTrue(out.contains("You can now mould Wind chakra!"), out);
        assertTrue(data.hasNature(ChakraNature.WIND));
        // Only the last screen dump is checked, which is the view after Wind was learned. That
        // view now has to show the Jonin requirement for a third nature.
        String reopened = out.substring(out.lastIndexOf("[screen]"));
        assertTrue(reopened.contains("Third nature: reach Jonin and Ninjutsu level 25.") && !reopened.contains(". Lightning  @"),
                "a Chunin is offered no third nature: " + reopened);

        // The first click on "Leave your village" only turns the button into a confirmation, and
        // the second click makes the player defect.
        out = Host.run(c, "click Leave your village", "screen", "click Click again", "tick", "screen");
        assertTrue(out.contains(". Click again: leave the village for good  @"), "the first click only asks: " + out);
        assertTrue(out.contains("You scratch through your headband. You are a missing-nin of the Hidden Leaf now."), out);
        assertEquals(Village.MISSING, data.progress().village());
        // Defecting drops the player's standing with the Leaf to -40 and with the Sand to -10.
        assertEquals(-40, data.progress().reputation(Village.LEAF));
        assertEquals(-10, data.progress().reputation(Village.SAND));
        String after = out.substring(out.lastIndexOf("[screen]"));
        assertTrue(after.contains("| Your village: Missing-nin") && !after.contains("Go to my village") && !after.contains("Leave your village"), after);
    }
}
