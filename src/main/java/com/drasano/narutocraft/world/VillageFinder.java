package com.drasano.narutocraft.world;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.npc.NpcInteractions;
import com.mojang.datafixers.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.SectionPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * Finds the village structures and moves players to them. A chosen ninja is
 * welcomed home with {@link #welcomeHome}, pointed the way with
 * {@link #pointTheWay}, and {@link #tripHome} is the once a day,
 * out-of-combat convenience travel.
 */
public final class VillageFinder {
    private VillageFinder() {}

    /** The structure for a village, or {@code null} for {@link Village#MISSING}. */
    @Nullable
    public static ResourceLocation structureOf(Village village) {
        return switch (village) {
            case LEAF -> NarutoCraft.id("konohagakure");
            case SAND -> NarutoCraft.id("sunagakure");
            case MIST -> NarutoCraft.id("kirigakure");
            case CLOUD -> NarutoCraft.id("kumogakure");
            case STONE -> NarutoCraft.id("iwagakure");
            case MISSING -> null;
        };
    }

    /** The village's structure path, capitalised ("Konohagakure"). */
    public static String placeName(Village village) {
        ResourceLocation structure = structureOf(village);
        return structure == null ? "" : Character.toUpperCase(structure.m_135815_().charAt(0))
                + structure.m_135815_().substring(1);
    }

    @Nullable
    private static Holder<Structure> holder(ServerLevel level, Village village) {
        ResourceLocation id = structureOf(village);
        if (id == null) return null;
        return level.m_9598_().m_175515_(Registries.f_256944_)
                .m_203636_(ResourceKey.m_135785_(Registries.f_256944_, id))
                .orElse(null);
    }

    /**
     * Where a village can be found near {@code from}, using the structure
     * placement index. Null if it is not registered, structures are disabled,
     * it has no random-spread placement, or nothing is found within
     * {@code radiusChunks}.
     */
    @Nullable
    public static BlockPos locate(ServerLevel level, Village village, BlockPos from, int radiusChunks) {
        Holder<Structure> structure = holder(level, village);
        // Skips the search when structure generation is turned off for the world, since no village
        // can exist then.
        if (structure != null && level.m_7654_().m_129910_().m_246337_().m_247749_()) {
            // The search radius is counted in placement cells, so convert
            // chunks to cells using the widest spacing.
            int spacing = 0;
            for (StructurePlacement placement : level.m_7726_().m_255415_().m_255260_(structure)) {
                if (placement instanceof RandomSpreadStructurePlacement spread) {
                    // Several placements can apply to one structure; taking the widest spacing
                    // gives the fewest cells for the radius.
                    spacing = Math.max(spacing, spread.m_205003_());
                }
            }
            // No random-spread placement leaves spacing at 0, which would divide by zero below, so
            // the search gives up here.
            if (spacing == 0) return null;
            Pair<BlockPos, Holder<Structure>> found = level.m_7726_().m_8481_().m_223037_(
                    level, HolderSet.m_205809_(structure), from,
                    Math.max(1, (radiusChunks + spacing - 1) / spacing), false);
            return found == null ? null : found.getFirst();
        }
        return null;
    }

    /**
     * A landing spot near the centre of the village that {@code located}
     * names, or {@code null} if its structure start is missing or no safe
     * spot is found.
     */
    @Nullable
    public static Vec3 arrival(ServerLevel level, Village village, BlockPos located, Player who) {
        Holder<Structure> structure = holder(level, village);
        if (structure == null) return null;
        // Load the matched chunk up to its structure starts.
        ChunkAccess origin = level.m_6522_(located.m_123341_() >> 4, located.m_123343_() >> 4, ChunkStatus.f_62315_, true);
        StructureStart structureStart = level.m_215010_().m_220512_(SectionPos.m_175562_(origin), structure.m_203334_(), origin);
        // A start that is missing, invalid or has no pieces gives no centre to land at.
        if (structureStart == null || !structureStart.m_73603_() || structureStart.m_73602_().isEmpty()) return null;
        // Centre of the first piece's bounding box.
        BlockPos centre = structureStart.m_73602_().get(0).m_73547_().m_162394_();
        // The street level comes from the generator's surface height at the centre rather than the
        // loaded world, so blocks placed in the built village do not shift it.
        int street = level.m_7726_().m_8481_().m_223221_(
                centre.m_123341_(), centre.m_123343_(), Heightmap.Types.WORLD_SURFACE_WG,
                level, level.m_7726_().m_214994_());
        return standingSpot(level, centre, street, who);
    }

    /**
     * The nearest dry column to {@code centre}, within 16 blocks, whose
     * surface is within 3 blocks of {@code street}. Falls back to a wider
     * safe-spot search at the centre column.
     */
    @Nullable
    public static Vec3 standingSpot(ServerLevel level, BlockPos centre, int street, Player who) {
        // Reach sets both the chunks loaded and the rings scanned; the two must keep using the
        // same value.
        int reach = 16;
        // Load every chunk the scan could read.
        ChunkPos lo = new ChunkPos(centre.m_7918_(-reach, 0, -reach));
        ChunkPos hi = new ChunkPos(centre.m_7918_(reach, 0, reach));
        for (int cx = lo.f_45578_; cx <= hi.f_45578_; cx++)
            for (int cz = lo.f_45579_; cz <= hi.f_45579_; cz++)
                level.m_6325_(cx, cz);

        // Square rings outward from the centre, nearest first.
        for (int r = 0; r <= reach; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Only cells on the edge of the current ring are tried, so each column is
                    // checked once and nearer rings always win. Ring r has 8r cells, and ring 0 is
                    // just the centre.
                    if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
                    int x = centre.m_123341_() + dx, z = centre.m_123343_() + dz;
                    int top = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
                    // The surface must sit within 3 blocks of the street either way, which keeps
                    // landings off roofs and out of pits.
                    if (top >= street - 3 && top <= street + 3
                            && level.m_6425_(new BlockPos(x, top - 1, z)).m_76178_()) {
                        Vec3 stand = JutsuHandler.safeSpot(level, who, new Vec3(x + 0.5, top, z + 0.5), 1, 0);
                        if (stand != null) return stand;
                    }
                }
            }
        }
        int top = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, centre.m_123341_(), centre.m_123343_());
        // When no column in reach qualifies, this wider search at the centre column is the last
        // try and may still return null.
        return JutsuHandler.safeSpot(level, who, new Vec3(centre.m_123341_() + 0.5, top, centre.m_123343_() + 0.5), 8, 0);
    }

    /** Welcome {@code player} to {@code village}: travel, set respawn, announce. */
    public static void welcomeHome(ServerPlayer player, Village village) {
        if (structureOf(village) == null) return;
        ServerLevel overworld = player.f_8924_.m_129783_();
        // The wide setup search runs from the Overworld spawn when the player is in another
        // dimension.
        BlockPos located = locate(overworld, village, searchFrom(player, overworld), SETUP_RADIUS);
        // Finding the structure is not enough - the spot inside it must also be
        // safe to stand.
        Vec3 arrival = located == null ? null : arrival(overworld, village, located, player);
        if (arrival == null) {
            player.m_213846_(Lang.tr("message.narutocraft.village_not_near",
                    "The %s is too far from here to reach today. Use /naruto village or the Ninja menu's Village tab to find the way.",
                    village.displayComponent().m_130940_(village.color)).m_130940_(ChatFormatting.YELLOW));
            return;
        }
        travel(player, overworld, arrival);
        // Respawn is set only after travel succeeded, so a failed welcome never moves the respawn
        // point.
        player.m_9158_(overworld.m_46472_(), BlockPos.m_274446_(arrival), player.m_146908_(), true, false);
        player.m_213846_(Lang.tr("message.narutocraft.village_arrived",
                "Welcome home to the %s (%s). You will respawn here.",
                village.displayComponent().m_130944_(new ChatFormatting[]{village.color, ChatFormatting.BOLD}),
                placeName(village)).m_130940_(ChatFormatting.GOLD));
    }

    /**
     * Tell the player the distance and direction to their village.
     */
    public static void pointTheWay(ServerPlayer player, @Nullable Village village) {
        if (village == null) {
            player.m_213846_(Lang.tr("message.narutocraft.village_unchosen",
                    "Choose your village first (Ninja menu, key U).").m_130940_(ChatFormatting.GRAY));
            return;
        }
        if (structureOf(village) == null) {
            player.m_213846_(Lang.tr("message.narutocraft.village_none",
                    "A missing-nin has no village to return to.").m_130940_(ChatFormatting.GRAY));
            return;
        }
        ServerLevel overworld = player.f_8924_.m_129783_();
        // Compared by reference with the Overworld instance, since only the Overworld is searched.
        if (player.m_9236_() != overworld) {
            player.m_213846_(Lang.tr("message.narutocraft.village_other_world",
                    "Your village is in the Overworld.").m_130940_(ChatFormatting.YELLOW));
            return;
        }
        // Checked after the cheap early returns, so a message-only call does not use up the
        // player's search allowance.
        if (!searchAllowed(player)) return;
        BlockPos located = locate(overworld, village, player.m_20183_(), FINDER_RADIUS);
        if (located == null) {
            player.m_213846_(Lang.tr("message.narutocraft.village_lost",
                    "No sign of the %s within %s blocks.",
                    village.displayComponent().m_130940_(village.color), FINDER_RADIUS * 16)
                    .m_130940_(ChatFormatting.YELLOW));
            return;
        }
        // Adding 8 aims at the middle of the found chunk, assuming the located position is a chunk
        // corner.
        double dx = located.m_123341_() + 8 - player.m_20185_();
        double dz = located.m_123343_() + 8 - player.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        // atan2 takes dz first, giving the angle in the x/z plane that the direction lookup turns
        // into words.
        double degrees = Math.toDegrees(Math.atan2(dz, dx));
        player.m_213846_(Lang.tr("message.narutocraft.village_direction",
                "The %s (%s) lies about %s blocks to the %s, near x %s, z %s.",
                village.displayComponent().m_130944_(new ChatFormatting[]{village.color, ChatFormatting.BOLD}),
                placeName(village), (int) distance, NpcInteractions.direction(degrees),
                located.m_123341_() + 8, located.m_123343_() + 8).m_130940_(ChatFormatting.YELLOW));
    }

    // A village search walks chunks, so it is rate-limited per player: spam
    // becomes a chat line, not a lagspike.
    private static final Map<UUID, Long> LAST_SEARCH = new HashMap<>();

    /** A search is permitted at most once per 100 ticks; otherwise the player gets a chat warning. */
    private static boolean searchAllowed(ServerPlayer player) {
        long now = player.f_8924_.m_129783_().m_46467_();
        Long last = LAST_SEARCH.get(player.m_20148_());
        // The now >= last check lets a search through when world time has gone backwards, so a
        // time rollback never locks a player out.
        if (last != null && now - last < 100 && now >= last) {
            player.m_213846_(Lang.tr("message.narutocraft.village_search_wait",
                    "Your scouts are still searching - try again in a moment.").m_130940_(ChatFormatting.GRAY));
            return false;
        }
        // The time is recorded even if the search then finds nothing, so failed searches count
        // toward the limit.
        LAST_SEARCH.put(player.m_20148_(), now);
        return true;
    }

    /**
     * The once a day, out-of-combat convenience trip home. Declines when you
     * are in a fight or the cooldown has not elapsed (creative players skip
     * the cooldown). This <em>travels</em> home; it does not set your respawn.
     * Without a village to travel to, or when no landing spot is found, it
     * points the way instead.
     */
    public static void tripHome(ServerPlayer player, @Nullable Village village) {
        if (village == null || structureOf(village) == null) {
            pointTheWay(player, village);
            return;
        }
        if (inCombat(player)) {
            player.m_213846_(Lang.tr("message.narutocraft.village_trip_combat",
                    "You can't slip away home in the middle of a fight.").m_130940_(ChatFormatting.RED));
            return;
        }
        long now = player.f_8924_.m_129783_().m_46467_();
        CompoundTag persisted = persisted(player);
        long wait = ticksUntilTrip(persisted.m_128454_(NEXT_TRIP), now);
        // Creative players skip the cooldown but still pass the combat check and the search limit.
        if (wait > 0 && !player.m_7500_()) {
            player.m_213846_(Lang.tr("message.narutocraft.village_trip_wait",
                    "You can travel home once a day. Next trip in %s minutes.", (wait + 1199) / 1200)
                    .m_130940_(ChatFormatting.RED));
            return;
        }

        ServerLevel overworld = player.f_8924_.m_129783_();
        // The search limit is checked after the cooldown, so a player still on cooldown does not
        // use up a search.
        if (!searchAllowed(player)) return;
        BlockPos located = locate(overworld, village, searchFrom(player, overworld), FINDER_RADIUS);
        Vec3 arrival = located == null ? null : arrival(overworld, village, located, player);
        if (arrival == null) {
            LAST_SEARCH.remove(player.m_20148_());
            pointTheWay(player, village);
            return;
        }
        // The cooldown starts only once a landing spot is found; a failed trip falls back to
        // pointing the way without costing the daily trip.
        persisted.m_128356_(NEXT_TRIP, now + TRIP_COOLDOWN);
        travel(player, overworld, arrival);
        player.m_213846_(Lang.tr("message.narutocraft.village_trip",
                "You travel home to the %s.",
                village.displayComponent().m_130944_(new ChatFormatting[]{village.color, ChatFormatting.BOLD}))
                .m_130940_(ChatFormatting.GOLD));
    }

    // --- helpers ---------------------------------------------------------

    /** Search from the player when already in the Overworld, else from the Overworld's spawn. */
    private static BlockPos searchFrom(ServerPlayer player, ServerLevel overworld) {
        return player.m_9236_() == overworld ? player.m_20183_() : overworld.m_220360_();
    }

    private static void travel(ServerPlayer player, ServerLevel level, Vec3 arrival) {
        // Dismounting first means the player is moved alone and not with the mount.
        player.m_8127_(); // dismount first
        player.m_8999_(level, arrival.f_82479_, arrival.f_82480_, arrival.f_82481_,
                player.m_146908_(), player.m_146909_());
        // Clearing fall distance keeps a fall in progress before the trip from hurting the player
        // on landing.
        player.m_183634_(); // clear fall distance
    }

    /** Search radii, in chunks. */
    public static final int SETUP_RADIUS = 100;
    /**
     * 256 chunks is 4096 blocks, the figure shown in the not-found message.
     */
    public static final int FINDER_RADIUS = 256;

    /** Once a day, measured in game ticks (24000 = one Minecraft day). */
    public static final long TRIP_COOLDOWN = 24000;
    /** "Settled in": no hurt for this many ticks counts as no longer in a fight. */
    public static final long COMBAT_TICKS = 200;

    /**
     * Kept under the persisted tag so the cooldown outlives death.
     */
    private static final String NEXT_TRIP = "narutocraft:next_village_trip";
    private static final String LAST_HURT = "narutocraft_last_hurt";

    /** Pure combat test. */
    public static boolean inCombat(long lastHurt, long now) {
        // A player with no hurt time recorded is treated as out of combat by the caller, not here.
        // A hurt time ahead of now also counts as in combat.
        return now - lastHurt < COMBAT_TICKS;
    }

    /** Pure cooldown arithmetic: 0 when a trip is free, else ticks until one is. */
    public static long ticksUntilTrip(long next, long now) {
        // A missing NEXT_TRIP reads as 0, so a player who never travelled gets a free trip as long
        // as world time is positive.
        return Math.max(0, next - now);
    }

    /** Hurt within the last {@link #COMBAT_TICKS} ticks. */
    public static boolean inCombat(ServerPlayer player) {
        CompoundTag data = player.getPersistentData();
        return data.m_128441_(LAST_HURT)
                && inCombat(data.m_128454_(LAST_HURT), player.m_284548_().m_46467_());
    }

    private static CompoundTag persisted(Player player) {
        CompoundTag data = player.getPersistentData();
        // The persisted tag is created on first use, so later writes always land in the same
        // compound.
        if (!data.m_128441_("PlayerPersisted")) data.m_128365_("PlayerPersisted", new CompoundTag());
        return data.m_128469_("PlayerPersisted");
    }
}
