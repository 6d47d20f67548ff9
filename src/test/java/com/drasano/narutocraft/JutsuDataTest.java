/*
 * Tests the jutsu data registry, where data packs retune jutsu stats and effects, and casting
 * through the cast key's network packets. restartWithPack writes a pack into the world's datapacks
 * folder and restarts the server, so a retune applies only from that restart until the next stop.
 * ready and cast set up a player and send the CAST_START and CAST_RELEASE packets. They are shared
 * with CreatureJobsTest, and cast returns whatever the cast printed. Other tests rebuild the
 * effect table straight from definitions, or check the projectile flight ids, with no server
 * running.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.entity.JutsuProjectile;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuData;
import com.drasano.narutocraft.jutsu.JutsuDefinition;
import com.drasano.narutocraft.jutsu.JutsuEffects;
import com.drasano.narutocraft.jutsu.parts.ComposedJutsu;
import com.drasano.narutocraft.jutsu.signature.Rasengan;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Console;
import standin.ModLoader;

/** The jutsu data registry (a data pack's retuning) and casting through the cast key's packets. */
class JutsuDataTest {

    /** Writes a data-pack file retuning jutsu into the world's datapacks and restarts the server on it. */
    private static void restartWithPack(Console c, String jutsu, String json) throws Exception {
        // The server is stopped before the file is written, so the pack is read fresh when the
        // server comes back up.
        c.server.stop();
        // The file name is the jutsu's id, so the pack overrides the bundled definition of that
        // jutsu rather than adding a new one.
        Path file = c.server.worldDir.resolve("datapacks/retune/data/narutocraft/narutocraft/jutsu/" + jutsu + ".json");
        // A fresh world has no datapacks folder, so the whole folder path is created first.
        Files.createDirectories(file.getParent());
        Files.writeString(file, json);
        c.startServer();
    }

    /** A Genin of a chakra-molding clan who has learned the jutsu, selected it and has full chakra. */
    static ChakraData ready(Console c, Jutsu jutsu) {
        ChakraData data = ChakraCapability.get(c.player).orElseThrow(IllegalStateException::new);
        data.setClan(Clan.HATAKE);
        // The clan and XP are set before the chakra refill, so the refill fills up to the maximum
        // the player has at that point.
        data.setNinjaXp(100);
        data.learn(jutsu);
        // The jutsu is learned before it is selected, so the selection is of a known jutsu.
        data.setSelected(jutsu);
        data.setChakra(data.getMaxChakra());
        return data;
    }

    /** Presses the cast key, holds it a tick and releases it, as the client sends them; returns what was printed. */
    static String cast(Console c) {
        // Captures standard output around the packets, because the cast's chat replies are printed
        // there.
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            // Start and release are one tick apart, like a short key press from the client.
            ModNetwork.CHANNEL.receive(c.player, new JutsuActionPacket(JutsuActionPacket.Action.CAST_START));
            c.tick(1);
            ModNetwork.CHANNEL.receive(c.player, new JutsuActionPacket(JutsuActionPacket.Action.CAST_RELEASE));
            c.tick(1); // handled at the server's next tick
        } finally {
            // Restored in finally, so a failing cast cannot leave standard output redirected for
            // later tests.
            System.setOut(old);
        }
        // Echoes the captured text to the real output so it still shows in the test log.
        old.print(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static List<JutsuProjectile> shots(Console c) {
        // Searches a box 40 blocks out from the player's block position for any jutsu projectile.
        return c.player.m_9236_().m_6443_(JutsuProjectile.class, new AABB(c.player.m_20183_()).m_82400_(40), e -> true); // getEntitiesOfClass, inflate
    }

    @Test
    void dataPackRetuneIsInForceUntilTheServerStops() throws Exception {
        Console c = Host.fresh();
        // 1057 is the number of bundled default definitions that the registry must hold before any
        // pack is added.
        assertEquals(1057, c.server.server.m_206579_().m_175515_(JutsuData.REGISTRY).m_13562_(), "every bundled default is read"); // registryAccess().registryOrThrow().size()
        assertEquals(30f, Jutsu.RASENGAN.chakraCost);
        restartWithPack(c, "rasengan", "{\"name\":\"Rasengan\",\"rank\":\"genin\",\"chakra_cost\":5,\"cooldown\":60,\"ai_use\":\"melee\",\"pose\":\"rasengan\"}");
        assertEquals(5f, Jutsu.RASENGAN.chakraCost);
        ChakraData data = ready(c, Jutsu.RASENGAN);
        float full = data.getChakra();
        cast(c);
        // Starting at full chakra and paying 5 leaves full minus 5; the tolerance allows for a
        // little regeneration during the ticks.
        assertEquals(full - 5f, data.getChakra(), 0.1f, "the cast costs the retuned amount (not 30)");
        c.server.stop();
        assertEquals(30f, Jutsu.RASENGAN.chakraCost, "the default is back once the world stops");
        // Restarts without the pack so the console has a running server again.
        c.startServer();
    }

    @Test
    void castingRasenganHoldsTheOrb() throws Exception {
        Console c = Host.fresh();
        ready(c, Jutsu.RASENGAN);
        String out = cast(c);
        assertTrue(Rasengan.holding(c.player), out);
        assertTrue(out.contains("Rasengan formed - land a blow within 10s"), out);
        // The ninja is placed two blocks behind the player's default facing, within punching
        // reach.
        int ninja = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja ~ ~ ~-2");
        // Twelve ticks let the held orb's blow land and finish grinding.
        Host.run(c, "attack " + ninja, "tick 12");
        assertFalse(Rasengan.holding(c.player), "the blow spends the orb");
        LivingEntity hit = (LivingEntity) CreatureJobsTest.entity(c, ninja);
        assertTrue(hit.m_21223_() < hit.m_21233_() - 10, "and grinds into the ninja: " + hit.m_21223_());
    }

    @Test
    void fireballStillFliesStraight() throws Exception {
        Console c = Host.fresh();
        ready(c, Jutsu.FIREBALL);
        cast(c);
        JutsuProjectile shot = shots(c).get(0);
        assertEquals(JutsuProjectile.Kind.FIREBALL, shot.getKind());
        Host.run(c, "tick 5");
        Vec3 p = shot.m_20182_();
        // With yaw 0 the player faces +z, so after 5 ticks the fireball's x must still equal the
        // player's.
        assertEquals(c.player.m_20185_(), p.f_82479_, 0.01, "no sideways drift");
        assertTrue(p.f_82481_ > c.player.m_20189_() + 4, "flew ahead along the look: " + p);
    }

    @Test
    void homingShotFromDataTurnsTowardItsTarget() throws Exception {
        Console c = Host.fresh();
        restartWithPack(c, "water_bullet", "{\"name\":\"Water Bullet\",\"rank\":\"genin\",\"nature\":\"water\",\"chakra_cost\":10,\"cooldown\":20,\"learn_only\":true,"
                + "\"effect\":{\"type\":\"narutocraft:shot\",\"kind\":\"water_dragon\",\"flight\":\"homing\",\"speed\":0.5,\"sound\":\"narutocraft:water.shark\"}}");
        ready(c, Jutsu.WATER_BULLET);
        // The target is 5 blocks to the side in x and 9 ahead, so turning toward it shows up as
        // growing x velocity.
        int target = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja ~5 ~ ~9");
        Host.run(c, "/effect give " + target + " narutocraft:rooted 20");
        cast(c);
        JutsuProjectile shot = shots(c).get(0);
        // After one tick of flight, the x velocity may only have turned by up to 0.06.
        assertEquals(0, shot.m_20184_().f_82479_, 0.06, "fired straight ahead (turning for the one tick it has flown)");
        Host.run(c, "tick 4");
        assertTrue(shot.m_20184_().f_82479_ > 0.1, "turned toward the ninja off to the side: " + shot.m_20184_());
    }

    @Test
    void aBreathFormFromDataHitsOnOddAndEvenTicksAndSharesItsDamageOverThePulses() throws Exception {
        Console c = Host.fresh();
        restartWithPack(c, "water_bullet", "{\"name\":\"Water Bullet\",\"rank\":\"genin\",\"nature\":\"water\",\"chakra_cost\":10,\"cooldown\":20,\"learn_only\":true,"
                + "\"effect\":{\"type\":\"narutocraft:form\",\"form\":\"Breath\",\"hit\":\"crush\",\"damage\":8,\"size\":6,\"color\":\"#3070FF\",\"sound\":\"narutocraft:water.shark\"}}");
        int[] zombies = {CreatureJobsTest.summon(c, "/summon minecraft:zombie ~ ~ ~3"), CreatureJobsTest.summon(c, "/summon minecraft:zombie ~ ~ ~-3")};
        // Runs twice, aiming at one zombie at a time: pass 0 faces +z on an even game tick, and
        // pass 1 turns 180 degrees to face -z on an odd tick.
        for (int parity = 0; parity < 2; parity++) {
            Host.run(c, "/effect give " + zombies[parity] + " narutocraft:rooted 60", "/tp ~ ~ ~ " + parity * 180 + " 0");
            // Waits one tick when the game time's parity does not match the pass, so the cast
            // starts on the wanted tick.
            if (c.player.m_9236_().m_46467_() % 2 != parity) Host.run(c, "tick"); // getGameTime
            // Called again on each pass to refill chakra and re-select the jutsu before casting.
            ready(c, Jutsu.WATER_BULLET);
            cast(c);
            Host.run(c, "tick 30");
            LivingEntity zombie = (LivingEntity) CreatureJobsTest.entity(c, zombies[parity]);
            // A zombie has 20 health. Because the 8 damage is split across pulses, it must be hurt
            // on either parity without being killed.
            assertTrue(zombie != null && zombie.m_6084_() && zombie.m_21223_() < 20f, "hurt by a quarter of the damage a pulse, not killed, cast on an "
                    + (parity == 0 ? "even" : "odd") + " tick: " + (zombie == null ? "killed" : zombie.m_21223_())); // isAlive, getHealth
        }
    }

    @Test
    void aVolleyFromDataWithNoMarkLandsItsHitWhereItsShotsStrike() throws Exception {
        Console c = Host.fresh();
        restartWithPack(c, "water_bullet", "{\"name\":\"Water Bullet\",\"rank\":\"genin\",\"nature\":\"water\",\"chakra_cost\":10,\"cooldown\":20,\"learn_only\":true,"
                + "\"effect\":{\"type\":\"narutocraft:volley\",\"kind\":\"paper\",\"count\":2,\"speed\":1.5,\"spread\":0,\"sound\":\"narutocraft:water.shark\",\"also\":\"soak\"}}");
        int zombie = CreatureJobsTest.summon(c, "/summon minecraft:zombie ~ ~ ~4");
        Host.run(c, "/effect give " + zombie + " narutocraft:rooted 60");
        ready(c, Jutsu.WATER_BULLET);
        cast(c);
        Host.run(c, "tick 10");
        LivingEntity struck = (LivingEntity) CreatureJobsTest.entity(c, zombie);
        // Health below 20 shows a shot hit; slowness shows the "soak" extra hit was applied where
        // the shot struck, since the jutsu has no mark.
        assertTrue(struck.m_21223_() < 20f && struck.m_21023_(MobEffects.f_19597_), "struck and slowed by the soak: " + struck.m_21223_()); // getHealth, hasEffect(SLOWNESS)
    }

    @Test
    void castWithTooLittleChakraIsRefused() throws Exception {
        Console c = Host.fresh();
        ChakraData data = ready(c, Jutsu.FIREBALL);
        data.setChakra(5);
        String out = cast(c);
        assertTrue(out.contains("Not enough chakra! Hold H to charge."), out);
        assertTrue(shots(c).isEmpty());
        assertEquals(5f, data.getChakra(), 0.5f);
    }

    @Test
    void rebuildUsesAnAuthoredEffectButKeepsTheCodeForJava() throws Exception {
        ModLoader.load();
        Map<Jutsu, JutsuDefinition> defs = new EnumMap<>(Jutsu.class);
        // Starts from every jutsu's bundled default, then replaces two of them below.
        for (Jutsu j : Jutsu.values()) defs.put(j, JutsuData.defaultOf(j));
        defs.put(Jutsu.FIREBALL, withEffect(Jutsu.FIREBALL, "{\"type\":\"narutocraft:shot\",\"kind\":\"fireball\",\"flight\":\"lance\",\"speed\":1.5,\"sound\":\"narutocraft:fire.roar\"}"));
        // A narutocraft:java effect keeps the hand-written code and adds only the named trait.
        defs.put(Jutsu.CHIDORI, withEffect(Jutsu.CHIDORI, "{\"type\":\"narutocraft:java\",\"trait\":\"wet:bonus\"}"));
        try {
            JutsuData.apply(defs);
            assertInstanceOf(ComposedJutsu.class, JutsuEffects.all().get(Jutsu.FIREBALL), "the authored shot replaces the code");
            assertFalse(JutsuEffects.all().get(Jutsu.CHIDORI) instanceof ComposedJutsu, "a java effect keeps the hand-written one");
            assertNotNull(JutsuEffects.handTrait(Jutsu.CHIDORI));
        } finally {
            // Applying a null registry resets the table to the defaults; the cast picks the
            // overload that takes a registry.
            JutsuData.apply((net.minecraft.core.Registry<JutsuDefinition>) null);
        }
        // Outside the try, this confirms the reset really removed the authored fireball.
        assertFalse(JutsuEffects.all().get(Jutsu.FIREBALL) instanceof ComposedJutsu);
    }

    private static JutsuDefinition withEffect(Jutsu j, String effect) {
        // Builds a minimal Genin definition, with chakra cost 30 and cooldown 40, using the
        // jutsu's display name.
        JsonObject o = JsonParser.parseString("{\"name\":\"" + j.displayName + "\",\"rank\":\"genin\",\"chakra_cost\":30,\"cooldown\":40}").getAsJsonObject();
        o.add("effect", JsonParser.parseString(effect));
        return JutsuDefinition.parse(o, true);
    }

    @Test
    void flightByIdReadsDataNamesAndRejectsOthers() {
        // Each flight's id must map back to the same flight.
        for (JutsuProjectile.Flight f : JutsuProjectile.Flight.values()) assertEquals(f, JutsuProjectile.Flight.byId(f.id()));
        // An id that matches no flight must throw rather than fall back to a default.
        assertThrows(IllegalArgumentException.class, () -> JutsuProjectile.Flight.byId("zigzag"));
    }

    @Test
    void theTenSignatureJutsuRunTheirSignatureCode() throws Exception {
        ModLoader.load();
        for (Jutsu j : List.of(Jutsu.RASENGAN, Jutsu.CHIDORI, Jutsu.RASENSHURIKEN, Jutsu.SHADOW_POSSESSION, Jutsu.WATER_PRISON,
                Jutsu.AMATERASU, Jutsu.KAMUI, Jutsu.KIRIN, Jutsu.GENTLE_FIST, Jutsu.SIXTY_FOUR_PALMS)) {
            String effect = JutsuEffects.all().get(j).getClass().getName();
            // startsWith also accepts nested classes of Signatures, whose names carry a $ suffix.
            assertTrue(effect.startsWith("com.drasano.narutocraft.jutsu.signature.Signatures"), j + " runs " + effect);
        }
    }
}
