// Stand-in for net.minecraftforge.network.PacketDistributor (Forge 47): which server players a clientbound packet goes to.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * Only PLAYER, TRACKING_ENTITY_AND_SELF and NEAR exist here; Forge offers more targets, such as
 * ALL and DIMENSION.
 */
public class PacketDistributor<T> {
    /** How far players see (track) an entity here, in blocks. */
    private static final double TRACKING_RANGE = 128;

    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player));

    /**
     * Forge asks the level's chunk map which players track the entity; this stub instead takes
     * each other player in the same level within 128 blocks (distance squared at most 16384), so
     * its set can differ from Forge's.
     */
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(entity -> {
        List<ServerPlayer> out = new ArrayList<>();
        if (entity instanceof ServerPlayer self) out.add(self);
        for (Player p : entity.m_9236_().m_6907_()) { // level().players()
            if (p instanceof ServerPlayer sp && sp != entity && sp.m_20280_(entity) <= TRACKING_RANGE * TRACKING_RANGE) out.add(sp); // distanceToSqr
        }
        return out;
    });

    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(tp -> {
        List<ServerPlayer> out = new ArrayList<>();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerLevel level = server == null ? null : server.m_129880_(tp.dim); // getLevel
        if (level == null) return out;
        for (Player p : level.m_6907_()) { // players()
            Vec3 pos = p.m_20182_(); // position()
            double dx = tp.x - pos.f_82479_, dy = tp.y - pos.f_82480_, dz = tp.z - pos.f_82481_;
            if (p instanceof ServerPlayer sp && sp != tp.excluded && dx * dx + dy * dy + dz * dz < tp.r2 * tp.r2) out.add(sp);
        }
        return out;
    });

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) { this.players = players; }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> players.apply(input.get()));
    }

    /** A resolved destination: the players it reaches, worked out at send time. */
    public static final class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;

        PacketTarget(Supplier<List<ServerPlayer>> players) { this.players = players; }

        public List<ServerPlayer> players() { return players.get(); }
    }

    /** A point in a dimension and a radius (in blocks) around it. */
    public static final class TargetPoint {
        private final ServerPlayer excluded;
        public final double x, y, z, r2;
        public final ResourceKey<Level> dim;

        public TargetPoint(ServerPlayer excluded, double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this.excluded = excluded; this.x = x; this.y = y; this.z = z; this.r2 = r2; this.dim = dim;
        }

        public static Supplier<TargetPoint> p(double x, double y, double z, double r2, ResourceKey<Level> dim) {
            TargetPoint point = new TargetPoint(null, x, y, z, r2, dim);
            return () -> point;
        }
    }
}
