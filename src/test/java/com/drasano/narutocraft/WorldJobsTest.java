package com.drasano.narutocraft;

import static com.drasano.narutocraft.ClientJobsTest.ninja;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.world.NinjaDimensions;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import org.junit.jupiter.api.Test;
import standin.Console;

/** The Tsukuyomi and Kaguya realms (sent by the bosses, back by the dimension rules), and the cube feature. */
class WorldJobsTest {

    private static ResourceKey<Level> dimension(Console c) {
        return c.player.m_9236_().m_46472_(); // level().dimension()
    }

    /** Itachi six blocks north, down to half his health (his second phase), fighting the player; returns his id. */
    private static int itachiInPhaseTwo(Console c) throws Exception {
        // Six blocks along +z from the spawn, where the player stands.
        int id = CreatureJobsTest.summon(c, "/summon narutocraft:itachi_uchiha 0.5 64 6.5");
        LivingEntity itachi = (LivingEntity) CreatureJobsTest.entity(c, id);
        // Half his maximum health puts him into his second phase.
        itachi.m_21153_(itachi.m_21233_() * 0.5f); // setHealth: worn down in an earlier fight
        // Resistance and regeneration keep the player alive through the long wait. Rooting keeps
        // Itachi on his spot, and the attack makes him fight.
        Host.run(c, "/effect give @s minecraft:resistance 600 3", "/effect give @s minecraft:regeneration 600 4",
                "/effect give " + id + " narutocraft:rooted 600", "attack " + id);
        return id;
    }

    /** Ticks until Itachi warns of his Tsukuyomi (45% of his second-phase moves, one each 3.5 s); returns the output. */
    private static String untilTsukuyomi(Console c) throws Exception {
        String out = "";
        // This waits at most 300 × 10 = 3000 ticks (150 s), many times his move interval of 3.5 s.
        for (int i = 0; i < 300 && !out.contains("Look into my eyes"); i++) out += Host.run(c, "tick 10");
        assertTrue(out.contains("[chat] Itachi Uchiha: Look into my eyes... (look away!)"), out);
        return out;
    }

    @Test
    void meetingItachisEyesTrapsThePlayerInTsukuyomiUntilChargingBreaksIt() throws Exception {
        Console c = ninja();
        int id = itachiInPhaseTwo(c);
        untilTsukuyomi(c);
        // Looking straight at him meets his eyes. The start position is taken after this teleport.
        String out = Host.run(c, "/tp 0.5 64 0.5", "look " + id); // back in front of him (the fight may have pushed the player about)
        Vec3 home = c.player.m_20182_(); // position()
        out += Host.run(c, "tick 30", "status");
        assertTrue(out.contains("[actionbar] Trapped in Tsukuyomi!"), out);
        assertEquals(NinjaDimensions.TSUKUYOMI, dimension(c), out);
        // The player landed on the pad, within three blocks above SURFACE.
        assertTrue(c.player.m_20186_() >= NinjaDimensions.SURFACE && c.player.m_20186_() < NinjaDimensions.SURFACE + 3, "on the landing pad: " + c.player.m_20186_()); // getY()
        out = Host.run(c, "tick 20");
        assertTrue(out.contains("[actionbar] Tsukuyomi! Hold charge chakra to break free (0%)"), out);

        out = Host.run(c, "key charge down", "tick 20");
        java.util.regex.Matcher shown = java.util.regex.Pattern.compile("break free \\((\\d+)%\\)").matcher(out);
        assertTrue(shown.find() && Integer.parseInt(shown.group(1)) > 0, "charging counts: " + out);
        // Another 25 ticks of charging fill the bar.
        out = Host.run(c, "tick 25", "key charge up", "status");
        assertTrue(out.contains("[actionbar] You broke the genjutsu!"), out);
        assertEquals(Level.f_46428_, dimension(c)); // OVERWORLD
        assertEquals(home, c.player.m_20182_(), "back where the trip began");
    }

    @Test
    void lookingAwayFromItachiDodgesHisTsukuyomi() throws Exception {
        Console c = ninja();
        itachiInPhaseTwo(c);
        untilTsukuyomi(c);
        // Yaw 180 faces -z, away from Itachi on the +z side.
        String out = Host.run(c, "/tp 0.5 64 0.5 180 0", "tick 30"); // in front of him, facing away
        assertTrue(out.contains("[actionbar] You looked away in time."), out);
        assertEquals(Level.f_46428_, dimension(c));
    }

    @Test
    void kaguyaShiftsTheFightThroughHerRealmsAndTheRealmCollapsesHomeOnceSheIsDead() throws Exception {
        Console c = ninja();
        // Invulnerable rather than protected by effects, since her attacks clear them.
        c.player.m_150110_().f_35934_ = true; // getAbilities().invulnerable, as in creative: her Truth-Seeking Balls strip every effect
        int id = CreatureJobsTest.summon(c, "/summon narutocraft:kaguya_otsutsuki 0.5 64 6.5");
        Vec3 home = c.player.m_20182_();
        String out = Host.run(c, "attack " + id);
        String[] shouts = {"An ice dimension!", "A lava dimension!", "Crushing gravity!", "An endless desert!"};
        // Every third move she shifts into one of her four realms (another than the current one), pulling the player along.
        for (int i = 0; i < 400 && dimension(c) != NinjaDimensions.KAGUYA_GRAVITY; i++) {
            String tick = Host.run(c, "tick 10");
            out += tick;
            // The index is -1 outside her realms. Realm index and shouts index must match: the
            // gravity realm is index 2.
            int realm = NinjaDimensions.KAGUYA.indexOf(dimension(c));
            if (tick.contains("Kaguya Otsutsuki: ")) {
                assertTrue(realm >= 0, "pulled into a realm: " + tick);
                assertTrue(tick.contains("[chat] Kaguya Otsutsuki: " + shouts[realm]), tick);
            }
        }
        assertEquals(NinjaDimensions.KAGUYA_GRAVITY, dimension(c), out);
        Host.run(c, "tick"); // the realm's rules apply on the player's next tick there
        // The default entity gravity 0.08 × 2.5 = 0.2.
        assertEquals(0.08 * 2.5, c.player.m_21133_(ForgeMod.ENTITY_GRAVITY.get()), 1e-6, "gravity +150% in the gravity realm"); // getAttributeValue
        assertTrue(c.player.m_21023_(net.minecraft.world.effect.MobEffects.f_19597_), "and crushed slow"); // hasEffect(MOVEMENT_SLOWDOWN)

        // She came along (as a new entity in the realm's level); her resistance lets a fifth of each blow through.
        ShinobiEntity kaguya = c.player.m_284548_().m_6443_(ShinobiEntity.class, c.player.m_20191_().m_82400_(32), e -> true).get(0); // getEntitiesOfClass
        out = Host.run(c, "/effect give @s minecraft:strength 60 255");
        // Eleven ticks between blows let each one land past the target's hurt cooldown.
        for (int i = 0; i < 20 && kaguya.m_6084_(); i++) out += Host.run(c, "attack " + kaguya.m_19879_(), "tick 11");
        assertFalse(kaguya.m_6084_(), out);
        out += Host.run(c, "tick 20");
        assertTrue(out.contains("[actionbar] The dimension is collapsing - you'll be back in 10 seconds."), out);
        // 200 ticks = the announced 10 seconds.
        out = Host.run(c, "tick 200");
        assertEquals(Level.f_46428_, dimension(c), out);
        // Only x and z must match the start; y is not checked.
        assertEquals(home.f_82479_, c.player.m_20185_(), 1e-6);
        assertEquals(home.f_82481_, c.player.m_20189_(), 1e-6);
        assertEquals(0.08, c.player.m_21133_(ForgeMod.ENTITY_GRAVITY.get()), 1e-6, "the weight is left behind");
    }

    @Test
    void placeFeaturePutsAHollowCubeOfOneStone() throws Exception {
        Console c = ninja();
        String out = Host.run(c, "/place feature narutocraft:cube 100 64 100");
        assertTrue(out.contains("Placed \"narutocraft:cube\" at 100, 64, 100"), out);
        // One time in three it floats 4 to 27 blocks up: find its corner, then measure it.
        net.minecraft.server.level.ServerLevel level = c.player.m_284548_();
        BlockPos corner = null;
        // Heights 64 to 91 cover a cube on the ground or floating up to 27 blocks.
        for (int y = 64; y < 92 && corner == null; y++) if (!level.m_8055_(new BlockPos(100, y, 100)).m_60795_()) corner = new BlockPos(100, y, 100);
        assertTrue(corner != null, "a block at the origin's column");
        net.minecraft.world.level.block.state.BlockState look = level.m_8055_(corner);
        int size = 0;
        while (level.m_8055_(corner.m_7918_(size, 0, 0)) == look) size++; // offset
        assertTrue(size >= 2 && size <= 11, "edge " + size);
        int shell = 0;
        // The box runs from one block below and beside the cube to one block past its far sides,
        // so stray blocks outside it also fail.
        for (BlockPos p : BlockPos.m_121976_(99, corner.m_123342_() - 1, 99, 100 + size, corner.m_123342_() + size, 100 + size)) { // betweenClosed, one block around
            boolean inside = p.m_123341_() >= 100 && p.m_123341_() < 100 + size && p.m_123342_() >= corner.m_123342_() && p.m_123342_() < corner.m_123342_() + size
                    && p.m_123343_() >= 100 && p.m_123343_() < 100 + size;
            boolean edge = inside && (p.m_123341_() == 100 || p.m_123341_() == 99 + size || p.m_123342_() == corner.m_123342_()
                    || p.m_123342_() == corner.m_123342_() + size - 1 || p.m_123343_() == 100 || p.m_123343_() == 99 + size);
            net.minecraft.world.level.block.state.BlockState s = level.m_8055_(p);
            if (edge) { assertEquals(look, s, "shell at " + p); shell++; }
            else if (inside || p.m_123342_() >= 64) assertTrue(s.m_60795_(), "air at " + p); // isAir (the ground below stays stone)
        }
        // A hollow cube of edge n has n³ - (n-2)³ shell blocks, e.g. 125 - 27 = 98 for n = 5, and
        // 8 for n = 2.
        assertEquals(size * size * size - (int) Math.pow(Math.max(0, size - 2), 3), shell);

        out = Host.run(c, "/place feature narutocraft:no_such_cube");
        assertTrue(out.contains("Unknown feature narutocraft:no_such_cube"), out);
    }
}
