/*
 * Drives the ninja controls from the console: the first-join rolls and setup menu, then the cast,
 * cycle, hand-seal, mode, guard, dash, jump and battle-mode keys. Each key is handled by
 * NinjaActions on the server. Most tests start from ClientJobsTest.ninja() and change the player's
 * ChakraData directly through fireGenin, then feed Host.run a script of keys, ticks and dumps.
 * Each test checks both the printed output and the changed data. Timing matters throughout: a key
 * reaches the server only on a later tick, so scripts put "tick" steps between a key and the
 * checks that rely on it.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.NinjaActions;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import standin.Console;

/** The first join, and the ninja keys reaching NinjaActions on the server, all from the console. */
class NinjaActionsTest {

    /** A Genin of the Fire nature who knows the Great Fireball and has it selected, at full chakra. */
    static ChakraData fireGenin(Console c) {
        // Clan, nature, 100 ninja XP, the learned and selected Fireball, and full chakra are all
        // set straight on the live data object. Chakra is set last, so it fills up to the maximum
        // the earlier changes produce.
        ChakraData data = data(c);
        data.setClan(Clan.HATAKE);
        data.setNature(ChakraNature.FIRE);
        data.setNinjaXp(100);
        data.learn(Jutsu.FIREBALL);
        data.setSelected(Jutsu.FIREBALL);
        data.setChakra(data.getMaxChakra());
        return data;
    }

    /** Summons a shinobi with the console's /summon and returns it. */
    static ShinobiEntity summoned(Console c, String id, String where) throws Exception {
        // The summon is run through the console so it goes through the real command. The newly
        // summoned shinobi is then fetched from a 16-block box around the player.
        Host.run(c, "/summon narutocraft:" + id + " " + where);
        // get(0) takes whichever shinobi the search lists first, so callers summon only one within
        // 16 blocks.
        return (ShinobiEntity) c.player.m_9236_().m_6443_(ShinobiEntity.class, c.player.m_20191_().m_82400_(16), e -> true).get(0); // getEntitiesOfClass(.., getBoundingBox().inflate(16))
    }

    /**
     * Cooldowns are stored as an absolute game time, so the tests compare them against this value
     * rather than against a tick count.
     */
    private static long now(Console c) {
        return c.player.m_9236_().m_46467_(); // getGameTime
    }

    @Test
    void firstJoinRollsNatureAndClanAndOpensTheSetupMenuWithOneFreeReRoll() throws Exception {
        // The welcome messages are printed while Host.fresh() joins the player, so stdout is
        // swapped out beforehand to capture them.
        PrintStream old = System.out;
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        System.setOut(new PrintStream(joined, true, StandardCharsets.UTF_8));
        Console c;
        try {
            c = Host.fresh();
        } finally {
            // The finally block restores the real stdout even if the join throws, so later tests
            // still print normally.
            System.setOut(old);
        }
        ChakraData data = data(c);
        String welcome = joined.toString(StandardCharsets.UTF_8);
        assertTrue(data.hasNature() && data.getClan() != null);
        assertTrue(welcome.contains("Your chakra nature is " + data.getNature().displayComponent().getString() + "!"), welcome);
        assertTrue(welcome.contains("You were born into the " + data.getClan().displayComponent().getString() + " clan"), welcome);
        assertTrue(welcome.contains("/naruto info for details."), welcome);

        // "/naruto info" has to repeat the rolled nature. The tick lets the setup menu open, and
        // "screen" dumps that menu.
        String out = Host.run(c, "/naruto info", "tick", "screen");
        assertTrue(out.contains("Your chakra nature is " + data.getNature().displayComponent().getString() + "!"), "info repeats the rolls: " + out);
        assertTrue(out.contains("[screen] NinjaMenuScreen") && out.contains("Begin your path") && out.contains("Chakra nature: "
                + data.getNature().displayComponent().getString()), out);
        Clan born = data.getClan();
        // The first re-roll has to land on a different clan and reprint the clan line. It also has
        // to show the new clan in the menu.
        out = Host.run(c, "click Re-roll clan", "tick", "screen");
        Clan rerolled = data.getClan();
        assertNotEquals(born, rerolled, out);
        assertTrue(out.contains("You were born into the " + rerolled.displayComponent().getString() + " clan"), out);
        assertTrue(out.contains("| " + rerolled.displayComponent().getString() + "  @"), "the menu shows the new clan: " + out);
        // A second re-roll leaves the clan unchanged, so only one re-roll is free.
        Host.run(c, "click Re-roll clan", "tick");
        assertEquals(rerolled, data.getClan(), "the re-roll is free only once");
    }

    @Test
    void castKeyFiresTheFireballThatBurnsAShinobiAndTheCooldownRefusesASecondCast() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        ShinobiEntity target = summoned(c, "tazuna", "~ ~ ~6");
        float chakra = data.getChakra(), health = target.m_21223_(); // getHealth
        // Facing the target by its entity id makes the projectile fly at it, and "list 10" prints
        // the nearby entities, the projectile among them.
        String out = Host.run(c, "look " + target.m_19879_(), "key cast", "tick", "list 10");
        assertTrue(out.contains("Great Fireball!") && out.contains("narutocraft:jutsu_projectile"), out);
        // A tolerance of 1 allows for a little chakra regained in the ticks that pass between the
        // cast and this check.
        assertEquals(chakra - Jutsu.FIREBALL.chakraCost, data.getChakra(), 1f, "the cast's cost");
        assertTrue(data.getCooldownUntil(Jutsu.FIREBALL) > now(c), "the cooldown runs");
        // The 20 ticks give the projectile time to reach the target six blocks away. "key cast 2"
        // then tries a second cast while the cooldown is still running.
        out = Host.run(c, "tick 20", "list 10", "key cast 2");
        assertTrue(target.m_21223_() < health, "the projectile hurt the shinobi: " + out);
        assertTrue(out.contains("Great Fireball is recharging"), out);
        // The tolerance is widened to 3 because 20 more ticks have passed since the first cost
        // check; the cost must still be Fireball's, taken only once.
        assertEquals(chakra - Jutsu.FIREBALL.chakraCost, data.getChakra(), 3f, "the refused cast cost nothing");
    }

    @Test
    void inBattleModeANumberKeyCastsItsLoadoutSlotAndKeepsTheSelection() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        // Slot 0 holds Fireball while Body Flicker stays selected. The hotbar.1 key must cast from
        // the slot without touching the selection.
        data.setSlot(0, Jutsu.FIREBALL);
        data.setSelected(Jutsu.BODY_FLICKER);
        String out = Host.run(c, "/summon narutocraft:tazuna ~ ~ ~6", "key battle_mode", "key hotbar.1", "list 10");
        assertTrue(out.contains("Great Fireball!") && out.contains("narutocraft:jutsu_projectile"), out);
        assertTrue(data.getCooldownUntil(Jutsu.FIREBALL) > now(c));
        assertEquals(Jutsu.BODY_FLICKER, data.getSelected());
        // The hotbar index must still be 0, so in battle mode the number key is taken by the cast
        // and the vanilla hotbar switch does not happen.
        assertEquals(0, c.player.m_150109_().f_35977_, "the hotbar did not switch"); // getInventory().selected
    }

    @Test
    void castWithTooLittleChakraIsRefusedAndCostsNothing() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        // Five chakra is below Fireball's cost, so the cast has to be refused before any
        // projectile or cooldown is created.
        data.setChakra(5);
        String out = Host.run(c, "key cast", "list 10");
        assertTrue(out.contains("Not enough chakra! Hold H to charge."), out);
        assertFalse(out.contains("jutsu_projectile"), out);
        assertTrue(data.getCooldownUntil(Jutsu.FIREBALL) <= now(c), "no cooldown");
    }

    @Test
    void cycleKeyTapSelectsTheNextJutsuAndShiftTapThePrevious() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        // The expected next jutsu is worked out from the same unlocked list the key uses. With [A,
        // FIREBALL, B] it is B; if Fireball came last, the modulo would wrap around to index 0.
        var unlocked = Jutsu.unlocked(data);
        int at = unlocked.indexOf(Jutsu.FIREBALL);
        String out = Host.run(c, "key cycle", "tick", "hud");
        Jutsu next = unlocked.get((at + 1) % unlocked.size());
        assertEquals(next, data.getSelected());
        assertTrue(out.contains("[hud] [J] " + next.displayComponent().getString()), out);
        // With sneak held down, a tap of the cycle key steps back by one, returning to Fireball;
        // sneak is released afterwards so later keys are unaffected.
        Host.run(c, "key sneak down", "key cycle", "tick", "key sneak up");
        assertEquals(Jutsu.FIREBALL, data.getSelected(), "shift + tap went back");
    }

    @Test
    void handSealsCastTheirJutsuAtTheSealedDiscountAndKeepTheSelection() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        data.setSelected(Jutsu.BODY_FLICKER);
        float chakra = data.getChakra();
        // The six seals in this order make up Fireball's sequence, and the HUD shows the seals
        // entered so far, joined by middle dots.
        String out = Host.run(c, "key seal.snake", "key seal.ram", "key seal.monkey", "key seal.boar", "key seal.horse", "key seal.tiger", "hud");
        assertTrue(out.contains("[hud] Snake · Ram · Monkey · Boar · Horse · Tiger"), out);
        // The cast lands only after these 24 ticks, not at the last seal, so the checks on its
        // result follow them.
        out = Host.run(c, "tick 24");
        assertTrue(out.contains("Great Fireball!") && out.contains("[Hand Seals]"), out);
        // A sealed cast costs three quarters of the cost, so a cost of 40 would take 30. The
        // tolerance of 2 allows for the chakra regained over the 24 ticks.
        assertEquals(chakra - Jutsu.FIREBALL.chakraCost * 0.75f, data.getChakra(), 2f, "a sealed cast costs 75%");
        long cooldown = data.getCooldownUntil(Jutsu.FIREBALL) - now(c);
        // The cooldown left must be no more than 70% of the full one, rounded: 100 ticks would
        // give at most 70. Ticks already run off lower it further, so the check uses at most
        // rather than equals.
        assertTrue(cooldown > 0 && cooldown <= Math.round(Jutsu.FIREBALL.cooldownTicks * 0.7f), "70% of the cooldown: " + cooldown);
        assertEquals(Jutsu.BODY_FLICKER, data.getSelected());
    }

    @Test
    void modeKeyEntersByakuganWhoseDrainRunsAndRefusesEntryWithoutChakra() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        // The clan is switched to Hyuga after fireGenin, so the mode key has Byakugan to enter.
        data.setClan(Clan.HYUGA);
        String out = Host.run(c, "key mode");
        assertTrue(out.contains("Byakugan!"), out);
        assertEquals(Mode.BYAKUGAN, data.getActiveMode());
        float entered = data.getChakra();
        // Entering costs 30 chakra out of a full bar, give or take 1 for regeneration.
        assertEquals(data.getMaxChakra() - 30, entered, 1f, "entry cost");
        out = Host.run(c, "tick 40", "status");
        // After 40 ticks in the mode, chakra must be lower than on entry, so the drain is larger
        // than regeneration. The status dump must also show Night Vision among the player's
        // effects.
        assertTrue(data.getChakra() < entered, "the drain outruns the regen: " + data.getChakra());
        assertTrue(out.contains("effect: Night Vision"), out);
        out = Host.run(c, "key mode");
        assertTrue(out.contains("Byakugan released"), out);
        assertNull(data.getActiveMode());
        // With chakra at 5 and 20 more ticks, the next press of the mode key must fail the entry
        // check and leave no mode active.
        data.setChakra(5);
        out = Host.run(c, "tick 20", "key mode");
        assertTrue(out.contains("Not enough chakra to enter Byakugan"), out);
        assertNull(data.getActiveMode());
    }

    @Test
    void guardKeyRaisesASlowingGuardThatCannotBeRaisedAgainRightAfterLowering() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        // Holding the key down raises the guard, and the status dump must list Slowness among the
        // player's effects while it is up.
        String out = Host.run(c, "key guard down", "tick 5", "status");
        assertTrue(data.isGuarding());
        assertTrue(out.contains("effect: Slowness"), out);
        Host.run(c, "key guard up", "tick 2"); // sent at the first tick, taken by the server at the next
        assertFalse(data.isGuarding());
        // Pressing again two ticks after lowering falls inside NinjaActions.GUARD_REARM_TICKS, so
        // the guard must stay down.
        Host.run(c, "key guard down", "tick 2");
        assertFalse(data.isGuarding(), "re-armed only " + NinjaActions.GUARD_REARM_TICKS + " ticks after lowering");
        // After 10 more ticks the guard can be raised again.
        Host.run(c, "key guard up", "tick 10", "key guard down", "tick 2");
        assertTrue(data.isGuarding());
    }

    @Test
    void dashKeyBackstepsForChakraOnceWithinItsCooldownAndNotWithoutChakra() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        double z = c.player.m_20189_(); // getZ
        float chakra = data.getChakra();
        String out = Host.run(c, "key dash", "tick 5", "status");
        // The player faces +z with no movement keys held, so a dash moves them back toward lower z
        // by more than two blocks.
        assertTrue(c.player.m_20189_() < z - 2, "no walking keys held: a backstep (facing +z): " + out);
        assertEquals(chakra - NinjaActions.DASH_COST, data.getChakra(), 1f);
        chakra = data.getChakra();
        Host.run(c, "key dash");
        // An immediate second dash must cost nothing, because it falls inside
        // NinjaActions.DASH_COOLDOWN.
        assertEquals(chakra, data.getChakra(), 1f, "within " + NinjaActions.DASH_COOLDOWN + " ticks the dash is refused");
        // With 3 chakra and 20 ticks for the cooldown to end, the dash is refused for chakra
        // alone.
        data.setChakra(3);
        out = Host.run(c, "tick 20", "key dash");
        assertTrue(out.contains("Not enough chakra to dash"), out);
    }

    @Test
    void secondJumpInMidAirIsAChakraDoubleJump() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        // The first jump is a normal jump. The check that the player has left the ground makes
        // sure the second press happens in mid-air.
        Host.run(c, "key jump");
        assertFalse(c.player.m_20096_(), "the first jump left the ground"); // onGround
        float chakra = data.getChakra();
        String out = Host.run(c, "key jump");
        // The mid-air press must set the double-jump flag and charge
        // NinjaActions.DOUBLE_JUMP_COST. It must also push the player upward faster than 0.3
        // blocks per tick.
        assertTrue(data.isDoubleJumpUsed() && out.contains("[Double Jump]"), out);
        assertEquals(chakra - NinjaActions.DOUBLE_JUMP_COST, data.getChakra(), 1f);
        assertTrue(c.player.m_20184_().f_82480_ > 0.3, "launched upwards: " + c.player.m_20184_()); // getDeltaMovement().y
    }

    @Test
    void battleModeStrikesHitTheShinobiAheadAndAHeldStrikeLandsAChargedBlow() throws Exception {
        Console c = ninja();
        ChakraData data = fireGenin(c);
        ShinobiEntity target = summoned(c, "tazuna", "~ ~ ~2");
        float health = target.m_21223_();
        // The shinobi stands two blocks ahead, within reach. In battle mode, a single attack key
        // press must be a quick strike that lowers its health.
        String out = Host.run(c, "key battle_mode", "look " + target.m_19879_(), "key attack");
        assertTrue(out.contains("Battle Mode:"), out);
        assertTrue(target.m_21223_() < health, "the quick strike landed");
        health = target.m_21223_();
        float chakra = data.getChakra();
        // The 20 ticks let the quick strike's recovery pass. "key attack 25" holds the key for 25
        // ticks, which makes a charged strike that costs more than 5 chakra.
        out = Host.run(c, "tick 20", "look " + target.m_19879_(), "key attack 25", "tick");
        assertTrue(target.m_21223_() < health, "the charged strike landed: " + out);
        assertTrue(data.getChakra() < chakra - 5, "the charged strike cost chakra");
        assertNotNull(target.m_21124_(net.minecraft.world.effect.MobEffects.f_19597_), "a charged strike slows"); // getEffect(MOVEMENT_SLOWDOWN)
    }
}
