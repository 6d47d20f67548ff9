/*
 * Runs two players on one console server, the console's own and others logged in by name, and
 * checks kill rewards, the narutoPvp game rule and the caps on jutsu damage between players.
 * online looks a player up by name on each call, because a respawn replaces the ServerPlayer
 * object; joined logs one in first. rivalAhead makes the console player a fire-natured Kage facing
 * the joined rival. Health checks use the vanilla 20-point maximum: a 40% cap takes 8 and leaves
 * 12, and the half-health cap leaves 10.
 */
package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.data;
import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.jutsu.Jutsu;

import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import standin.Console;

/** PvP: rewards for killing another player, the narutoPvp rule and the caps on jutsu damage between players. */
class PvpJobsTest {

    /** The logged-in player of that name (a new one after each respawn). */
    static ServerPlayer online(Console c, String name) {
        // Vanilla's getPlayerByName returns null when nobody of that name is online.
        return c.server.server.m_6846_().m_11255_(name); // getPlayerList().getPlayerByName
    }

    /** The player of that name, logged in at the console with {@code join}. */
    static ServerPlayer joined(Console c, String name) throws Exception {
        // join is a console command that logs the named player in, so the lookup must come after
        // it.
        Host.run(c, "join " + name);
        return online(c, name);
    }

    /** A fire-natured Kage five blocks south of a second player (joined beside the console's at the spawn), facing them. */
    private static ServerPlayer rivalAhead(Console c, String name) throws Exception {
        ChakraData data = NinjaActionsTest.fireGenin(c);
        data.waiveChuninExam(true);
        data.setNinjaXp(NinjaRank.KAGE.xpRequired);
        // Chakra is filled last, after the rank change, so the first cast has the full pool.
        data.setChakra(data.getMaxChakra());
        ServerPlayer rival = joined(c, name);
        // Moves the console player to z -5 with yaw 0, which faces +z toward the rival at the
        // spawn.
        Host.run(c, "/tp 0.5 64 -5 0 0");
        return rival;
    }

    @Test
    void killingAnotherPlayerPaysOnceInHalfAnHourEitherWay() throws Exception {
        Console c = ninja();
        ChakraData data = data(c);
        ServerPlayer rival = joined(c, "Opponent");
        int xp = data.getNinjaXp();
        long ryo = data.getRyo();
        // Strength with amplifier 100 makes a single blow fatal, so one attack and one tick settle
        // the kill.
        String out = Host.run(c, "/effect give @s minecraft:strength 60 100", "attack " + rival.m_19879_(), "tick");
        assertTrue(rival.m_21224_(), "one blow: " + out); // isDeadOrDying()
        assertEquals(xp + 25, data.getNinjaXp(), "a player is worth 25 XP");
        assertEquals(ryo + 150, data.getRyo(), "and 150 Ryo");

        // The 100 ticks let the victim respawn; the old ServerPlayer is dead, so the new one is
        // fetched by name.
        out = Host.run(c, "tick 100");
        assertTrue(out.contains("[host] Opponent respawned"), out);
        rival = online(c, "Opponent");
        Host.run(c, "attack " + rival.m_19879_(), "tick");
        assertTrue(rival.m_21224_());
        // Each total still holds only the first kill's 25 XP and 150 Ryo.
        assertEquals(xp + 25, data.getNinjaXp(), "the same victim again within 30 minutes gives nothing");
        assertEquals(ryo + 150, data.getRyo());

        Host.run(c, "tick 20");
        // The 20 ticks let the Opponent respawn again before his chakra data is read.
        ChakraData theirs = ChakraCapability.get(online(c, "Opponent")).orElseThrow(IllegalStateException::new);
        long theirRyo = theirs.getRyo();
        // "as Opponent" runs the lines as the joined player. This reverse kill is his first of the
        // console's player, so it pays him even though he was just killed twice.
        out = Host.run(c, "as Opponent /effect give @s minecraft:strength 60 100", "as Opponent attack " + c.player.m_19879_(), "tick");
        assertTrue(c.player.m_21224_(), "his blow: " + out);
        assertEquals(theirRyo + 150, theirs.getRyo(), "his own first kill of the console's player pays him");
    }

    @Test
    void withNarutoPvpOffJutsuPassPlayersAndOnOneHitTakesAtMostFortyPercent() throws Exception {
        Console c = ninja();
        ServerPlayer rival = rivalAhead(c, "Rival");
        // With the rule off, the fireball is cast and given ten ticks; the rival must keep all 20
        // health.
        Host.run(c, "/gamerule narutoPvp false", "key cast", "tick 10");
        assertEquals(20f, rival.m_21223_(), "the fireball does not hurt a player"); // getHealth()
        data(c).setChakra(data(c).getMaxChakra());
        // Chakra is refilled and the fireball cooldown waited out so the second cast can fire. The
        // most one hit may take is 40% of 20, which is 8, leaving 12.
        Host.run(c, "/gamerule narutoPvp true", "tick " + Jutsu.FIREBALL.cooldownTicks, "key cast", "tick 4");
        assertEquals(12f, rival.m_21223_(), 0.01f, "a Kage's Great Fireball hits for 40% of the victim's health at most");
    }

    @Test
    void aSecondJutsuWithinASecondOnlyFillsTheBurstCap() throws Exception {
        Console c = ninja();
        ServerPlayer rival = rivalAhead(c, "Rival");
        ChakraData data = data(c);
        // A wind nature is added before Vacuum Blast is learned and selected.
        data.addExtraNature(ChakraNature.WIND);
        data.learn(Jutsu.VACUUM_BLAST);
        data.setSelected(Jutsu.VACUUM_BLAST);
        // The rooted effect is given by entity id for 10 seconds, so the rival stays in range of
        // the second cast.
        Host.run(c, "/effect give " + rival.m_19879_() + " narutocraft:rooted 10", "key cast", "tick 11"); // held in place: the blast would throw them back
        assertEquals(12f, rival.m_21223_(), 0.01f, "the Vacuum Blast's 40%");
        data.setSelected(Jutsu.FIREBALL);
        // Six ticks after the blast's eleven, the fireball lands in the same second. The burst cap
        // of half of 20 health is 10, of which the blast already took 8, so the fireball may add
        // only 2.
        Host.run(c, "key cast", "tick 6");
        assertEquals(10f, rival.m_21223_(), 0.01f, "the fireball within the same second only fills the cap of half the health");
    }
}
