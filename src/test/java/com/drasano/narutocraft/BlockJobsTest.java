/*
 * Places decor from a scripted console and reads back each block's FACING to check how it is
 * oriented. Summons three rogue ninja on, in and beside chakra barriers and checks which ones
 * burn. Places a resident marker, then checks its shinobi, kills it and ticks a day to see it
 * return. Each test builds its own console through ClientJobsTest.ninja.
 */
package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.entity.ShinobiEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Console;

/** Decor placed by the player, the chakra barrier and the resident marker. */
class BlockJobsTest {

    /**
     * Reads the block state at pos in the player's level and returns its horizontal FACING value.
     */
    private static Direction facing(Console c, BlockPos pos) {
        return c.player.m_9236_().m_8055_(pos).m_61143_(HorizontalDirectionalBlock.f_54117_); // getBlockState, getValue(FACING)
    }

    @Test
    void decorFacesThePlayerButAWallPieceFacesOutFromTheClickedWall() throws Exception {
        Console c = ClientJobsTest.ninja();
        // Looking mostly north (yaw 150) at the east face of a stone block to the north-west.
        String out = Host.run(c, "/setblock -1 65 -1 minecraft:stone", "/give Dev narutocraft:wanted_poster", "/tp 0.5 64 0.5 150 0", "use",
                "/setblock -1 65 5 minecraft:stone", "/give Dev narutocraft:stone_lantern", "/tp 0.5 64 6.5 150 0", "use",
                "/give Dev narutocraft:weapon_rack", "/tp 0.5 64 10.5 150 60", "use");
        // The poster lands at [0, 65, -1], the air cell east of the stone, which shows that the
        // click hit the stone's east face.
        assertTrue(out.contains("[host] placed narutocraft:wanted_poster at [0, 65, -1]"), out);
        assertEquals(Direction.EAST, facing(c, new BlockPos(0, 65, -1)), "the poster faces out from the wall");
        assertTrue(out.contains("[host] placed narutocraft:stone_lantern at [0, 65, 5]"), out);
        // The lantern is also set against a stone's side, yet it faces SOUTH, back toward a player
        // looking mostly north.
        assertEquals(Direction.SOUTH, facing(c, new BlockPos(0, 65, 5)), "the lantern on the same kind of wall faces the player");
        // Pitch 60 looks down, so from z 10.5 the click lands on the floor and the rack sits at
        // [0, 64, 9].
        assertTrue(out.contains("[host] placed narutocraft:weapon_rack at [0, 64, 9]"), out);
        assertEquals(Direction.SOUTH, facing(c, new BlockPos(0, 64, 9)), "a wall piece set on the ground faces the player");
    }

    @Test
    void chakraBarrierSetsWhatStandsOnOrInItOnFire() throws Exception {
        Console c = ClientJobsTest.ninja();
        // "on" stands at y 65 above the barrier at [5, 64, 0], and "in" shares the barrier's cell
        // at [8, 64, 0]. "beside" stands in cell x 11, next to the barrier at x 12.
        int on = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja 5.5 65 0.5");
        int in = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja 8.5 64 0.5");
        int beside = CreatureJobsTest.summon(c, "/summon narutocraft:rogue_ninja 11.5 64 0.5");
        // The checks compare fixed summon spots with the barrier cells, so all three are given
        // narutocraft:rooted before the barriers are placed.
        for (int id : new int[]{on, in, beside}) Host.run(c, "/effect give " + id + " narutocraft:rooted 30");
        Host.run(c, "/setblock 5 64 0 narutocraft:chakra_barrier", "/setblock 8 64 0 narutocraft:chakra_barrier", "/setblock 12 64 0 narutocraft:chakra_barrier", "tick 15");
        assertTrue(CreatureJobsTest.entity(c, on).m_6060_(), "standing on it"); // isOnFire()
        assertTrue(CreatureJobsTest.entity(c, in).m_6060_(), "standing in it");
        assertFalse(CreatureJobsTest.entity(c, beside).m_6060_(), "standing next to it");
    }

    @Test
    void residentMarkerSpawnsItsPersistentShinobiAndAgainADayAfterItDied() throws Exception {
        Console c = ClientJobsTest.ninja();
        // One block widened by 32 on every side gives a box from x -22 to 43 around the marker.
        AABB around = new AABB(new BlockPos(10, 64, 0)).m_82400_(32); // inflate
        // The Profile tag in the setblock NBT picks the resident that the marker spawns.
        String out = Host.run(c, "/setblock 10 64 0 narutocraft:resident_marker{Profile:\"leaf_chunin\"}", "tick", "list 12");
        List<ShinobiEntity> residents = c.player.m_9236_().m_6443_(ShinobiEntity.class, around, e -> true); // getEntitiesOfClass
        assertEquals(1, residents.size(), out);
        ShinobiEntity resident = residents.get(0);
        assertEquals("leaf_chunin", resident.profile().id);
        assertEquals(new BlockPos(10, 64, 0), resident.m_20183_()); // blockPosition()
        // The shinobi's saved NBT must have PersistenceRequired set.
        assertTrue(resident.m_20240_(new CompoundTag()).m_128471_("PersistenceRequired"), "it never despawns"); // saveWithoutId, getBoolean

        // Strength with amplifier 100, from two blocks north of the resident, lets a single attack
        // kill it within the 100 ticks.
        Host.run(c, "/effect give @s minecraft:strength 10 100", "/tp 10.5 64 -1.5", "attack " + resident.m_19879_(), "tick 100");
        assertFalse(resident.m_6084_());
        // The filter keeps only living shinobi, so the killed resident's body does not count.
        assertTrue(c.player.m_9236_().m_6443_(ShinobiEntity.class, around, Entity::m_6084_).isEmpty(), "no new one the same day");
        // 100 ticks plus 23900 makes 24000, one full day after the kill, when the marker spawns
        // again.
        Host.run(c, "tick 23900");
        residents = c.player.m_9236_().m_6443_(ShinobiEntity.class, around, Entity::m_6084_);
        assertEquals(1, residents.size(), "a day after the last check, a new resident");
        assertEquals("leaf_chunin", residents.get(0).profile().id);
    }
}
