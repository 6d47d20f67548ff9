/*
 * Block entity that keeps a mob of a named entity type near its block. Each server tick it
 * compares game time with nextCheck, and once that time is reached it pushes the next check one
 * day ahead. It then looks for a ShinobiEntity of that type in a 32-block box and spawns a
 * persistent one if none is found. The profile, set through setProfile, and nextCheck are both
 * saved to NBT, and an empty profile keeps the marker idle.
 */
package com.drasano.narutocraft.block;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Marker for a resident mob. Once per in-game day it looks for a shinobi of its
 * profile's entity type within 32 blocks; if none is found, it spawns a new one
 * that won't despawn.
 */
public class ResidentMarkerBlockEntity extends BlockEntity {

    /**
     * Length of one in-game day in ticks.
     */
    private static final int DAY = 24000;

    /**
     * Entity path in the mod namespace; while empty, serverTick returns at once.
     */
    private String profile = "";
    /**
     * Zero makes the first server tick run a check straight away.
     */
    private long nextCheck = 0;

    public ResidentMarkerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.RESIDENT_MARKER_ENTITY.get(), pos, state);
    }

    public void setProfile(String profile) {
        this.profile = profile;
        // Marks the block entity changed so the new profile is saved with the chunk.
        m_6596_();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ResidentMarkerBlockEntity be) {
        if (!(level instanceof ServerLevel server) || be.profile.isEmpty()) return;
        // Game time is used, so the daily check counts world ticks.
        if (level.m_46467_() < be.nextCheck) return;
        // The next check is scheduled before the search and spawn, so a check that finds a mob, or
        // a failed spawn, still waits a full day.
        be.nextCheck = level.m_46467_() + DAY;
        be.m_6596_();

        EntityType<?> type = BuiltInRegistries.f_256780_
                .m_7745_(new ResourceLocation(NarutoCraft.MODID, be.profile));
        // The box is the block's cell grown by 32 in every direction, and only ShinobiEntity
        // instances of the exact profile type count.
        boolean alive = !server.m_6443_(ShinobiEntity.class,
                new AABB(pos).m_82400_(32), e -> e.m_6095_() == type).isEmpty();
        if (alive) return;

        Entity spawned = type.m_262496_(server, pos, MobSpawnType.STRUCTURE);
        // Marks the new mob persistence-required so it is not despawned.
        if (spawned instanceof Mob mob) mob.m_21530_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128359_("Profile", profile);
        tag.m_128356_("NextCheck", nextCheck);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Tags missing these keys read back as an empty profile and a time of zero.
        profile = tag.m_128461_("Profile");
        nextCheck = tag.m_128454_("NextCheck");
    }
}
