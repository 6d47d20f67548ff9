package com.drasano.narutocraft.world;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Helpers for the ninja dimensions.
 *
 * <p>Every trip is **remembered**: entering from outside the ninja dimensions
 * saves the player's position, and leaving returns the player exactly there —
 * fights, traps and collapsing arenas all unwind through the same mechanism.
 * Arrivals land on a cleared pad at a fixed Y so players can't fall into the
 * void or get stuck in terrain.
 *
 * <p>NPCs follow: a player's team travels with them on boss trips and comes
 * back beside them on return.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class NinjaDimensions {

    private NinjaDimensions() {}

    public static final ResourceKey<Level> KAMUI = key("kamui");
    public static final ResourceKey<Level> TSUKUYOMI = key("tsukuyomi");
    public static final ResourceKey<Level> KAGUYA_ICE = key("kaguya_ice");
    public static final ResourceKey<Level> KAGUYA_LAVA = key("kaguya_lava");
    public static final ResourceKey<Level> KAGUYA_GRAVITY = key("kaguya_gravity");
    public static final ResourceKey<Level> KAGUYA_DESERT = key("kaguya_desert");

    /** Kaguya's four arena dimensions. */
    public static final List<ResourceKey<Level>> KAGUYA =
            List.of(KAGUYA_ICE, KAGUYA_LAVA, KAGUYA_GRAVITY, KAGUYA_DESERT);

    private static final List<ResourceKey<Level>> ALL = List.of(
            KAMUI, TSUKUYOMI, KAGUYA_ICE, KAGUYA_LAVA, KAGUYA_GRAVITY, KAGUYA_DESERT);

    /** Y of the landing pad. */
    public static final int SURFACE = 42;

    private static ResourceKey<Level> key(String id) {
        return ResourceKey.m_135785_(Registries.f_256858_, NarutoCraft.id(id));
    }

    public static boolean isNinjaDimension(Level level) {
        return ALL.contains(level.m_46472_());
    }

    private static final String TRIP = "narutocraft_trip";

    private static CompoundTag persisted(Player player) {
        CompoundTag root = player.getPersistentData();
        if (!root.m_128441_("PlayerPersisted")) root.m_128365_("PlayerPersisted", new CompoundTag());
        return root.m_128469_("PlayerPersisted");
    }

    private static CompoundTag trip(Player player) {
        return persisted(player).m_128469_(TRIP);
    }

    private static void saveTrip(Player player, CompoundTag trip) {
        if (trip.m_128456_()) persisted(player).m_128473_(TRIP);
        else persisted(player).m_128365_(TRIP, trip);
    }

    /**
     * Sends a player into a dimension; with a {@code boss}, their team comes
     * along. A null {@code boss} means no boss is tied to the trip.
     *
     * @param trapTicks  a positive value traps the player (genjutsu) for that
     *                   long; they must hold charge chakra to break free
     */
    public static boolean send(ServerPlayer player, ResourceKey<Level> dim, BlockPos at,
                               @Nullable java.util.UUID boss, int trapTicks) {
        ServerLevel dest = player.f_8924_.m_129880_(dim);
        if (dest == null) return false;

        CompoundTag trip = trip(player);
        // Home is only captured when leaving the normal world, so hopping between ninja dimensions
        // keeps the first origin and the return goes back to where the trip started.
        if (!isNinjaDimension(player.m_9236_())) {
            // Remember where "home" is so the return is exact.
            trip = new CompoundTag();
            trip.m_128359_("Dim", player.m_9236_().m_46472_().m_135782_().toString());
            trip.m_128347_("X", player.m_20185_());
            trip.m_128347_("Y", player.m_20186_());
            trip.m_128347_("Z", player.m_20189_());
            trip.m_128350_("Yaw", player.m_146908_());
        }
        if (boss != null) trip.m_128362_("Boss", boss);
        else trip.m_128473_("Boss");
        // Every new send clears any pending collapse and break-free progress, so an earlier
        // arena's countdown cannot carry into this trip.
        trip.m_128473_("CollapseAt");
        // TrapUntil is an absolute game time in the destination level, for example 1000 + 600
        // gives 1600; 0 means not trapped, so a trapTicks of zero or below never traps.
        trip.m_128356_("TrapUntil", trapTicks > 0 ? dest.m_46467_() + trapTicks : 0);
        trip.m_128405_("BreakFree", 0);
        saveTrip(player, trip);

        clearLanding(dest, at);
        // Gather the team before we teleport.
        List<Mob> team = boss != null ? teamOf(player) : List.of();

        // A burst of smoke where you leave.
        Effects.burst(player.m_284548_(), ModParticles.POOF.get(),
                player.m_20182_().m_82520_(0, 1, 0), 20, 0.5, 0.05);
        player.m_8999_(dest, at.m_123341_() + 0.5, SURFACE, at.m_123343_() + 0.5,
                player.m_146908_(), player.m_146909_());
        player.m_183634_();
        bringTeam(team, player);
        return true;
    }

    /** Visits a ninja dimension for exploration. */
    public static boolean visit(ServerPlayer player, String name) {
        ResourceKey<Level> dim = ALL.stream()
                .filter(d -> d.m_135782_().m_135815_().equals(name))
                .findFirst().orElse(null);
        // Visits land on the player's own stash pad and carry no boss and no trap; the Visit flag
        // is stored only after send has succeeded.
        if (dim == null || !send(player, dim, stashFor(player.m_20148_()), null, 0)) return false;
        CompoundTag trip = trip(player);
        trip.m_128379_("Visit", true);
        saveTrip(player, trip);
        return true;
    }

    public static List<String> names() {
        return ALL.stream().map(d -> d.m_135782_().m_135815_()).toList();
    }

    /**
     * Returns a player — and their team — to where they came from. Called when
     * an arena collapses or a trap breaks.
     */
    public static void returnHome(ServerPlayer player) {
        CompoundTag trip = trip(player);
        ServerLevel home = null;
        if (trip.m_128441_("Dim")) {
            home = player.f_8924_.m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
                    new ResourceLocation(trip.m_128461_("Dim"))));
        }
        // The trip is wiped before teleporting, so the next tick in the new level finds no trap or
        // boss and will not call returnHome again.
        saveTrip(player, new CompoundTag());
        removeGravity(player);

        // Teammates are only collected inside a ninja dimension, so calling this from the normal
        // world moves no mobs.
        List<Mob> team = isNinjaDimension(player.m_9236_()) ? teamOf(player) : List.of();

        // Without a saved Dim, or when that level no longer exists, the player goes to the
        // overworld shared spawn instead of the saved coordinates.
        if (home == null) {
            // No saved origin - fall back to the overworld spawn.
            home = player.f_8924_.m_129783_();
            BlockPos spawn = home.m_220360_();
            player.m_8999_(home, spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5,
                    player.m_146908_(), player.m_146909_());
        } else {
            player.m_8999_(home, trip.m_128459_("X"), trip.m_128459_("Y"), trip.m_128459_("Z"),
                    trip.m_128457_("Yaw"), player.m_146909_());
        }
        player.m_183634_();
        Effects.burst(home, ModParticles.POOF.get(), player.m_20182_().m_82520_(0, 1, 0), 20, 0.5, 0.05);
        bringTeam(team, player);
    }

    // --- Teammates ("NPCs go with you") -----------------------------------

    /** A mob is on the player's team if the player leads it or it is their story ally. */
    public static boolean isTeammate(Mob mob, ServerPlayer player) {
        CompoundTag tag = mob.getPersistentData();
        return (mob instanceof ShinobiEntity shinobi && player.m_20148_().equals(shinobi.getLeaderId()))
                || (tag.m_128403_("narutocraft_story_ally")
                && tag.m_128342_("narutocraft_story_ally").equals(player.m_20148_()));
    }

    public static List<Mob> teamOf(ServerPlayer player) {
        return new ArrayList<>(player.m_284548_().m_6443_(Mob.class,
                player.m_20191_().m_82400_(48),
                mob -> mob.m_6084_() && isTeammate(mob, player)));
    }

    /** Brings the team to a circle around the leader. */
    public static void bringTeam(List<Mob> team, ServerPlayer player) {
        int i = 0;
        for (Mob mob : team) {
            if (!mob.m_6084_() || mob.m_213877_()) continue;
            // The player's yaw, which is in degrees, is added to a radian angle here. It only
            // rotates the circle, so the spacing is unchanged. Skipped mobs don't advance i, but
            // the divisor is the full list size, so gaps can remain. For example, 4 mobs get
            // angles of 0, 90, 180 and 270 degrees at a radius of 2.5.
            double a = Math.PI * 2 * (i++) / Math.max(1, team.size()) + player.m_146908_();
            Vec3 at = new Vec3(player.m_20185_() + Math.cos(a) * 2.5, player.m_20186_(),
                    player.m_20189_() + Math.sin(a) * 2.5);
            Entity moved = moveEntity(mob, player.m_284548_(), at);
            if (moved != null) {
                moved.m_183634_();
                Effects.burst(player.m_284548_(), ModParticles.POOF.get(),
                        moved.m_20182_().m_82520_(0, 1, 0), 10, 0.4, 0.02);
            }
        }
    }

    /** Moves an entity to pos, changing dimension when it is in another server level. */
    @Nullable
    public static Entity moveEntity(Entity entity, ServerLevel dest, Vec3 pos) {
        // A dimension change returns a new entity instance, or null if it fails. Callers must use
        // the returned value, not the argument.
        if (entity.m_9236_() instanceof ServerLevel && entity.m_9236_() != dest) {
            clearLanding(dest, BlockPos.m_274446_(pos));
            // Place the entity at pos instead of searching for a portal.
            return entity.changeDimension(dest, new ITeleporter() {
                @Override public Entity placeEntity(Entity e, ServerLevel from, ServerLevel to, float yaw,
                                                    java.util.function.Function<Boolean, Entity> reposition) {
                    // Passing false skips the vanilla portal search, and the entity is placed at
                    // the PortalInfo position.
                    return reposition.apply(false);
                }
                @Override public PortalInfo getPortalInfo(Entity e, ServerLevel to,
                                                          java.util.function.Function<ServerLevel, PortalInfo> vanilla) {
                    return new PortalInfo(pos, Vec3.f_82478_, e.m_146908_(), e.m_146909_());
                }
                @Override public boolean playTeleportSound(ServerPlayer player, ServerLevel from, ServerLevel to) { return false; }
            });
        }
        // Within the same level this runs as a plain teleport. After a dimension change it runs
        // again on the original entity to set the position.
        entity.m_6021_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        return entity;
    }

    /**
     * Clears a 3x3 landing pad (three blocks of air over a solid floor) in a
     * ninja dimension, so arrivals don't suffocate, drown or fall.
     */
    private static void clearLanding(ServerLevel level, BlockPos at) {
        // Outside the ninja dimensions no blocks are changed, so returning home or moving an
        // entity there never touches the terrain.
        if (!isNinjaDimension(level)) return;
        // Air to stand in...
        for (BlockPos p : BlockPos.m_121976_(at.m_123341_() - 1, SURFACE, at.m_123343_() - 1,
                at.m_123341_() + 1, SURFACE + 2, at.m_123343_() + 1))
            level.m_7731_(p, Blocks.f_50016_.m_49966_(), 2);
        // ...and a floor under it where there is air or fluid.
        for (BlockPos p : BlockPos.m_121976_(at.m_123341_() - 1, SURFACE - 1, at.m_123343_() - 1,
                at.m_123341_() + 1, SURFACE - 1, at.m_123343_() + 1)) {
            // Only air or fluid gets a floor, and existing solid blocks are kept. The floor sits
            // one block below SURFACE, so an arrival at Y = SURFACE stands on it.
            if (level.m_8055_(p).m_60795_() || !level.m_6425_(p).m_76178_())
                level.m_7731_(p, Blocks.f_50470_.m_49966_(), 2);
        }
    }

    // --- Landing spots -------------------------------------------------------

    /** A landing spot for a boss fight, spread out by the boss's uuid. */
    public static BlockPos arenaFor(java.util.UUID boss) {
        // Spread arenas so different bosses rarely share one.
        int x = Math.floorMod(boss.hashCode(), 4000) * 256 - 512_000;
        return new BlockPos(x, SURFACE, 64_000);
    }

    /** A landing spot for a player's visit, spread out by the player's uuid. */
    public static BlockPos stashFor(java.util.UUID player) {
        int x = Math.floorMod(player.hashCode(), 4000) * 256 - 512_000;
        return new BlockPos(x, SURFACE, -64_000);
    }

    /** Finds an entity anywhere on the server by uuid. */
    @Nullable
    public static Entity find(MinecraftServer server, java.util.UUID id) {
        for (ServerLevel level : server.m_129785_()) {
            Entity entity = level.m_8791_(id);
            if (entity != null) return entity;
        }
        return null;
    }

    /** Whether the player is in a ninja dimension on a trip tied to one of these bosses. */
    public static boolean inArenaOf(ServerPlayer player, java.util.Collection<java.util.UUID> bosses) {
        CompoundTag trip = trip(player);
        return isNinjaDimension(player.m_9236_()) && trip.m_128403_("Boss")
                && bosses.contains(trip.m_128342_("Boss"));
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // This only handles the END phase on the server. Client-side player copies are ignored.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        Level level = player.m_9236_();

        // Gravity dimension: the player is heavier (entity gravity +150%).
        if (level.m_46472_() == KAGUYA_GRAVITY) addGravity(player);
        else if (player.f_19797_ % 20 == 0) removeGravity(player);

        if (!isNinjaDimension(level)) return;
        CompoundTag trip = trip(player);
        long now = level.m_46467_();

        // Tsukuyomi capture: punishment until the player breaks free.
        long trapUntil = trip.m_128454_("TrapUntil");
        if (trapUntil > 0) {
            // Every tick spent charging chakra counts towards breaking free.
            boolean charging = ChakraCapability.get(player).map(d -> d.isCharging()).orElse(false);
            // Progress only ever rises and never decays. 40 charging ticks are needed, and the
            // percentage shown is breakFree * 100 / 40, capped at 100; for example, 10 ticks shows
            // 25%.
            int breakFree = trip.m_128451_("BreakFree") + (charging ? 1 : 0);
            trip.m_128405_("BreakFree", breakFree);
            saveTrip(player, trip);
            if (player.f_19797_ % 20 == 0) {
                player.m_6469_(ModDamageTypes.source(level, ModDamageTypes.GENJUTSU), 1.0f);
                player.m_5661_(Lang.tr("message.narutocraft.tsukuyomi.struggle",
                        "Tsukuyomi! Hold charge chakra to break free (%s%%)",
                        Math.min(100, breakFree * 100 / 40)).m_130940_(ChatFormatting.DARK_RED), true);
            }
            // A trap ends either by charging or when its time runs out, and both paths send the
            // player home.
            if (breakFree >= 40 || now >= trapUntil) {
                player.m_5661_(Lang.tr("message.narutocraft.tsukuyomi.free",
                        "You broke the genjutsu!").m_130940_(ChatFormatting.AQUA), true);
                returnHome(player);
            }
            // While trapped, the boss and collapse checks below are skipped.
            return;
        }

        // The boss lookup scans every level, so it is throttled to once every 20 ticks.
        if (player.f_19797_ % 20 != 0) return;

        if (trip.m_128403_("Boss")) {
            Entity boss = find(player.f_8924_, trip.m_128342_("Boss"));
            // A missing boss, a non-living entity or a dead one all count as gone, and that
            // includes a boss that is only unloaded.
            boolean gone = !(boss instanceof LivingEntity living) || !living.m_6084_();
            // CollapseAt is set only once, so later checks don't push the deadline back. 200 ticks
            // equals the 10 seconds given in the message.
            if (gone && !trip.m_128441_("CollapseAt")) {
                // Arena is collapsing — 10 seconds before you're yanked home.
                trip.m_128356_("CollapseAt", now + 200);
                saveTrip(player, trip);
                player.m_5661_(Lang.tr("message.narutocraft.dimension.collapsing",
                        "The dimension is collapsing - you'll be back in 10 seconds.")
                        .m_130940_(ChatFormatting.GOLD), true);
            }
            if (trip.m_128441_("CollapseAt") && now >= trip.m_128454_("CollapseAt")) {
                returnHome(player);
            }
            return;
        }

        // No boss and not a visit: send the player home, except from Kamui.
        if (level.m_46472_() != KAMUI && !trip.m_128471_("Visit")) returnHome(player);
    }

    /** Forgets the trip when a player respawns outside the ninja dimensions. */
    @SubscribeEvent
    public static void onRespawn(net.minecraftforge.event.entity.player.PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // After a respawn inside a ninja dimension the trip is kept, so its return and collapse
        // handling still apply.
        if (!isNinjaDimension(player.m_9236_())) {
            saveTrip(player, new CompoundTag());
            removeGravity(player);
        }
    }

    /**
     * This fixed UUID identifies the modifier, so addGravity can skip adding a second copy and
     * removeGravity can find the one to remove.
     */
    private static final java.util.UUID GRAVITY =
            java.util.UUID.fromString("5d0b2c3e-7a43-4f0e-9a8f-2b6f0e7c9d11");

    private static void addGravity(ServerPlayer player) {
        var gravity = player.m_21051_(net.minecraftforge.common.ForgeMod.ENTITY_GRAVITY.get());
        if (gravity != null && gravity.m_22111_(GRAVITY) == null) {
            gravity.m_22118_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
                    GRAVITY, "Kaguya's gravity dimension", 1.5,
                    net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    private static void removeGravity(ServerPlayer player) {
        var gravity = player.m_21051_(net.minecraftforge.common.ForgeMod.ENTITY_GRAVITY.get());
        if (gravity != null && gravity.m_22111_(GRAVITY) != null) gravity.m_22120_(GRAVITY);
    }
}
