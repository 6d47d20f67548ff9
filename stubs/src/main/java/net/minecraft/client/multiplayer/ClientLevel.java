// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

/**
 * The client's copy of a dimension. The integrated server runs in this process, so instead of chunk
 * and entity packets it reads the server level it mirrors: its blocks, time and entities (the local
 * player stands in for its own server twin). Entities made on the client are kept here too.
 */
public class ClientLevel extends Level {
    private static final AABB EVERYWHERE = new AABB(-3.0E7, -1.0E4, -3.0E7, 3.0E7, 1.0E4, 3.0E7);
    private final Level server;

    /** Stand-in only: the host makes the client level of the server level the player is in. */
    public ClientLevel(Level server) {
        super(server.m_46472_(), true);
        this.server = server;
        sync();
    }

    /** Stand-in only, called each client tick: the time, weather, rules and spawn the server would send. */
    public void sync() {
        gameTime = server.m_46467_();
        dayTime = server.m_46468_();
        raining = server.m_46471_();
        thundering = server.m_46470_();
        gameRules = server.m_46469_();
        registryAccess = server.m_9598_();
        sharedSpawnPos = server.m_220360_();
    }

    /** Stand-in only: the server level this one mirrors. */
    public Level server() { return server; }

    @Override
    protected List<Entity> liveEntities() {
        LocalPlayer self = Minecraft.m_91087_().f_91074_;
        List<Entity> out = new ArrayList<>();
        for (Entity e : server.m_6249_(null, EVERYWHERE, x -> true)) { // getEntities(Entity, AABB, Predicate)
            if (self != null && e != self && e.m_20148_().equals(self.m_20148_())) { if (!self.m_213877_()) out.add(self); } // getUUID(), isRemoved()
            else out.add(e);
        }
        out.addAll(super.liveEntities());
        return out;
    }

    @Override
    public List<AbstractClientPlayer> m_6907_() { // players
        List<AbstractClientPlayer> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (e instanceof AbstractClientPlayer p) out.add(p);
        return out;
    }

    public Iterable<Entity> m_104735_() { return liveEntities(); } // entitiesForRendering

    public void m_104746_(long time) { this.dayTime = time; } // setDayTime

    @Override public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle
        // Goes straight to the engine; vanilla goes through the level renderer, which drops
        // particles far from the camera or cut by the particles setting.
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, dx, dy, dz); // particleEngine.createParticle
    }

    /** Stand-in only: the server's particles packet: count 0 is one particle moving by (dx, dy, dz) times speed; else count particles spread by a gaussian of (dx, dy, dz), each moving by a gaussian of speed. */
    public void particlesFromServer(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (count == 0) { m_7106_(particle, x, y, z, dx * speed, dy * speed, dz * speed); return; }
        for (int i = 0; i < count; i++)
            m_7106_(particle, x + f_46441_.m_188583_() * dx, y + f_46441_.m_188583_() * dy, z + f_46441_.m_188583_() * dz, // random.nextGaussian()
                    f_46441_.m_188583_() * speed, f_46441_.m_188583_() * speed, f_46441_.m_188583_() * speed);
    }

    @Override public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); } // getBlockState
    @Override public BlockEntity m_7702_(BlockPos pos) { return server.m_7702_(pos); } // getBlockEntity
    @Override public int m_6924_(Heightmap.Types type, int x, int z) { return server.m_6924_(type, x, z); } // getHeight
    @Override public boolean m_45527_(BlockPos pos) { return server.m_45527_(pos); } // canSeeSky
    @Override public int m_45517_(LightLayer layer, BlockPos pos) { return server.m_45517_(layer, pos); } // getBrightness
    @Override public Holder<Biome> m_204166_(BlockPos pos) { return server.m_204166_(pos); } // getBiome
}
