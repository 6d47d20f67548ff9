/*
 * Opens each mod screen from the console and clicks one of its buttons. The test then checks that
 * the packet the click sends changed server-side state, usually ChakraData, an NPC or a quest
 * status. Buttons are found by label, and icons or shop items by parsing lines of the form "#
 * <texture or item>  @x,y" out of the screen dump. A click then lands a few pixels inside the
 * parsed top-left corner. Setup comes from ninja() and data() in ClientJobsTest.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.quest.Quest;
import com.drasano.narutocraft.quest.QuestService;
import com.drasano.narutocraft.quest.Quests;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import standin.Console;

/** Each screen opens from its packet (or its key or item) and one of its buttons sends its packet, all from the console. */
class ClientScreensTest {

    /** The first texture of gui/jutsu/ that `screen` printed, as {jutsu, x, y}. */
    private static String[] firstIcon(String screen) {
        // Captures the jutsu's file name and its x and y. Locale.ROOT makes the upper-casing
        // independent of the JVM's default locale, so "fireball" always becomes "FIREBALL" for
        // Jutsu.valueOf.
        Matcher m = Pattern.compile("# narutocraft:textures/gui/jutsu/(\\w+)\\.png  @(\\d+),(\\d+)").matcher(screen);
        // With no icon the test fails and shows the whole dump as its message.
        assertTrue(m.find(), screen);
        return new String[]{m.group(1).toUpperCase(Locale.ROOT), m.group(2), m.group(3)};
    }

    @Test
    void heldCycleKeyOpensTheWheelAndAClickSelectsTheJutsu() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // The cycle key is held for seven ticks before the wheel screen is expected.
        String out = Host.run(c, "key cycle down", "tick 7", "screen");
        assertTrue(out.contains("[screen] JutsuWheelScreen"), out);
        Matcher icons = Pattern.compile("# narutocraft:textures/gui/jutsu/(\\w+)\\.png  @(\\d+),(\\d+)").matcher(out);
        Jutsu pick = null;
        String point = null;
        // Takes the first icon whose jutsu is not already selected, because clicking the current
        // one would leave getSelected unchanged and the check could not tell whether SELECT
        // arrived.
        while (pick == null && icons.find()) {
            Jutsu j = Jutsu.valueOf(icons.group(1).toUpperCase(Locale.ROOT));
            // Clicks 12 pixels right of and below the icon's corner: an icon printed at @100,40
            // gives "112 52".
            if (j != data.getSelected()) { pick = j; point = (Integer.parseInt(icons.group(2)) + 12) + " " + (Integer.parseInt(icons.group(3)) + 12); }
        }
        assertNotNull(pick, out);
        // Releasing the cycle key after the click is expected to close the wheel, so the last dump
        // reports no open screen.
        out = Host.run(c, "click " + point, "tick", "key cycle up", "screen");
        assertEquals(pick, data.getSelected(), "SELECT reached the server");
        assertTrue(out.contains("no screen is open"), out);
    }

    @Test
    void ninjaMenuTabsOpenAndTheLoadoutPutsAJutsuInASlot() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        // All six slots are emptied, so slot 0 can only hold a jutsu afterwards if SET_SLOT placed
        // it there.
        for (int i = 0; i < 6; i++) data.setSlot(i, null);
        // Tabs are clicked by their numbered labels and each one is dumped; the walk ends on the
        // Loadout tab, whose icons are used next.
        String out = Host.run(c, "tick", "key ninja_menu", "click 1 Ninja", "screen", "click 3 Squad", "screen", "click 4 Village", "screen", "click 2 Loadout", "screen");
        assertTrue(out.contains("Rank: Academy Student"), "the Ninja tab: " + out);
        // "(inactive)" marks the tab buttons other than the one being shown, as the Ninja tab's
        // dump is expected to print them.
        assertTrue(out.contains("2 Loadout (inactive)") && out.contains("3 Squad (inactive)") && out.contains("4 Village (inactive)"), out);
        // Cutting at the last "[screen]" keeps only the Loadout tab's dump, so the icon taken
        // belongs to that tab.
        String[] icon = firstIcon(out.substring(out.lastIndexOf("[screen]")));
        // The icon is clicked 5 pixels inside its corner, then "click 6" follows, and a tick lets
        // the packet reach the server before slot 0 is read.
        out = Host.run(c, "click " + (Integer.parseInt(icon[1]) + 5) + " " + (Integer.parseInt(icon[2]) + 5), "click 6", "tick");
        assertEquals(Jutsu.valueOf(icon[0]), data.progress().slot(0), "SET_SLOT reached the server: " + out);
    }

    @Test
    void npcScreenOpensOnUseAndRecruitMakesTheNpcFollow() throws Exception {
        Console c = ninja();
        Host.run(c, "/summon narutocraft:tazuna ~2 ~ ~");
        // Takes the first shinobi within 4 blocks; the test needs the summoned Tazuna to be the
        // only one that close.
        ShinobiEntity npc = (ShinobiEntity) c.player.m_9236_().m_6443_(ShinobiEntity.class, c.player.m_20191_().m_82400_(4), e -> true).get(0); // getEntitiesOfClass(.., getBoundingBox().inflate(4))
        // Uses the NPC by its entity id, waits a tick for the screen packet, then recruits it from
        // the "3 Team" tab.
        String out = Host.run(c, "use " + npc.m_19879_(), "tick", "screen", "click 3 Team", "click Recruit", "tick");
        assertTrue(out.contains("[screen] NpcScreen \"Tazuna\""), out);
        assertTrue(npc.hasLeader(), "RECRUIT reached the server: " + out);
    }

    @Test
    void shopOpensFromTheMerchantAndBuysTheClickedItem() throws Exception {
        Console c = ninja();
        // A large balance lets the purchase go through and leaves room for the drop in ryo to
        // show.
        data(c).addRyo(100000);
        Host.run(c, "/summon narutocraft:weapon_merchant ~2 ~ ~");
        ShinobiEntity npc = (ShinobiEntity) c.player.m_9236_().m_6443_(ShinobiEntity.class, c.player.m_20191_().m_82400_(4), e -> true).get(0);
        String out = Host.run(c, "use " + npc.m_19879_(), "tick", "click Shop", "tick", "screen");
        assertTrue(out.contains("[screen] ShopScreen"), out);
        Matcher item = Pattern.compile("# item (\\S+)  @(\\d+),(\\d+)").matcher(out);
        assertTrue(item.find(), out);
        // The first listed item is clicked 8 pixels inside its corner, and the tick after "Buy
        // for" lets BUY reach the server before "status" prints the inventory.
        out = Host.run(c, "click " + (Integer.parseInt(item.group(2)) + 8) + " " + (Integer.parseInt(item.group(3)) + 8), "click Buy for", "tick", "status");
        assertTrue(data(c).getRyo() < 100000, "BUY reached the server: " + out);
        // The status dump shows inventory items with their ids in parentheses, so the bought item
        // is matched by the id parsed from the shop.
        assertTrue(out.contains("(" + item.group(1) + ")"), "the bought item is in the inventory: " + out);
    }

    @Test
    void chroniclesOpenTheStoryScreenAndBeginStartsTheChapter() throws Exception {
        Console c = ninja();
        // "Dev" is the test player's name. A bare "use" uses the held item, and the tick lets the
        // screen packet arrive.
        String out = Host.run(c, "/give Dev narutocraft:shinobi_chronicles", "use", "tick", "screen", "click Begin chapter", "tick");
        assertTrue(out.contains("[screen] StoryScreen \"Shinobi Chronicles\""), out);
        assertNotNull(data(c).getStoryArc(), "BEGIN reached the server: " + out);
    }

    @Test
    void characterStoriesOpenFromTheStoryScreenAndPlayBeginsALife() throws Exception {
        Console c = ninja();
        String out = Host.run(c, "/give Dev narutocraft:shinobi_chronicles", "use", "tick", "click Character Stories", "tick", "screen", "click Play chapter 1", "tick");
        assertTrue(out.contains("[screen] CharacterStoryScreen \"Character Stories\""), out);
        // String.valueOf turns a missing arc into "null", so the assertion fails with its message
        // instead of throwing a NullPointerException.
        assertTrue(String.valueOf(data(c).getStoryArc()).startsWith("char:"), "BEGIN char:... reached the server: " + data(c).getStoryArc() + "\n" + out);
    }

    @Test
    void questBookKeyOpensTheBookAndAbandonDropsTheQuest() throws Exception {
        Console c = ninja();
        Quest review = Quests.get("academy_review");
        // The quest is started directly on the server side, and the call must report success
        // before the book is opened.
        assertTrue(QuestService.start(c.player, data(c), review, true));
        String out = Host.run(c, "tick", "key quest_book", "click Side Quests", "screen", "click Abandon", "tick");
        // "| Academy Review  @" is the dump line of the quest's clickable entry, so the quest has
        // to be listed and not only named.
        assertTrue(out.contains("[screen] QuestBookScreen \"Quest Book\"") && out.contains("| Academy Review  @"), out);
        // Any status other than ACTIVE passes, since only the fact that the abandon took effect is
        // checked.
        assertNotEquals(QuestService.Status.ACTIVE, QuestService.status(data(c), review), "ABANDON reached the server: " + out);
    }

    @Test
    void missionBoardOpensOnUseAndAcceptTakesTheMission() throws Exception {
        Console c = ninja();
        // The board's offers are kept per player and day in a static map (across worlds): another day gets its own three.
        String out = Host.run(c, "/time set 100000", "/give Dev narutocraft:mission_board", "/tp ~ ~ ~ 0 45", "use", "use", "tick", "screen", "click Accept", "tick");
        assertTrue(out.contains("[screen] MissionBoardScreen"), out);
        assertNotNull(data(c).getMission(), "BOARD_ACCEPT reached the server: " + out);
    }

    /** A Kage who holds Kurama and has learned Baryon Mode. */
    private static ChakraData kuramaKage(Console c) {
        // The Chunin exam is waived before the XP is set, and the XP is set to exactly the Kage
        // threshold.
        ChakraData data = data(c);
        data.waiveChuninExam(true);
        data.setNinjaXp(NinjaRank.KAGE.xpRequired);
        data.setBeast(TailedBeast.KURAMA);
        data.learn(Jutsu.BARYON_MODE);
        return data;
    }

    @Test
    void baryonModeCastAsksFirstAndTheConfirmReachesTheServer() throws Exception {
        Console c = ninja();
        ChakraData data = kuramaKage(c);
        data.setClan(Clan.HATAKE);
        // The cast is made from an active Beast Cloak mode with full chakra, and the server is
        // expected to answer it with a confirm screen rather than casting at once.
        data.setActiveMode(Mode.BEAST_CLOAK);
        data.setSelected(Jutsu.BARYON_MODE);
        data.setChakra(data.getMaxChakra());
        String out = Host.run(c, "tick", "key cast", "tick", "screen", "click Use Baryon Mode", "tick");
        assertTrue(out.contains("[screen] ConfirmScreen \"Baryon Mode - are you sure?\""), out);
        // Only the output after the confirm click is searched, so an action bar line printed
        // before it cannot pass the check.
        String after = out.substring(out.indexOf("[client] click Use Baryon Mode"));
        assertTrue(after.contains("[actionbar] Baryon Mode!"), "BARYON_CONFIRM reached the server and the mode went off: " + out);
    }

    @Test
    void baryonModeEndingTakesAwayTheFullBeastFormsBonusHealth() throws Exception {
        Console c = ninja();
        ChakraData data = kuramaKage(c);
        data.learn(Jutsu.TAILED_BEAST_MODE);
        data.setSelected(Jutsu.TAILED_BEAST_MODE);
        data.setChakra(data.getMaxChakra());
        String cast = Host.run(c, "tick", "key mode", "key cast", "tick 5");
        // More than 20, the player's base maximum health, shows the full form's bonus has been
        // applied.
        assertTrue(c.player.m_21233_() > 20f, "the full form's bonus health: " + cast); // getMaxHealth
        data.setSelected(Jutsu.BARYON_MODE);
        // After the confirm, 605 more ticks let Baryon Mode run its course, and the maximum health
        // must then be back at exactly 20.
        String out = Host.run(c, "key cast", "tick", "click Use Baryon Mode", "tick", "tick 605");
        assertTrue(out.contains("Kurama's chakra fades from you forever"), out);
        assertEquals(20f, c.player.m_21233_(), "Baryon Mode ended: " + out);
    }

    @Test
    void handbookOpensFromTheItemAndItsChapterButtonsTurnThePage() throws Exception {
        Console c = ninja();
        String out = Host.run(c, "/give Dev narutocraft:shinobi_handbook", "use", "tick", "screen");
        assertTrue(out.contains("[screen] HandbookScreen \"Shinobi Handbook\""), out);
        // A snapshot of the first dump, from its "[screen]" line on, which the page turn has to
        // change.
        String before = out.substring(out.indexOf("[screen]"));
        out = Host.run(c, "click Fighting", "screen");
        assertTrue(out.contains("1. Getting started  @") && out.contains("2. Fighting (inactive)"), out);
        assertNotEquals(before, out.substring(out.indexOf("[screen]")));
    }
}
