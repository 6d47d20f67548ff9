// Stand-in for net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** The client's copy of a dimension: a client-side level holding the entities the client knows. */
public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

    @Override
    public List<AbstractClientPlayer> m_6907_() { // players
        List<AbstractClientPlayer> out = new ArrayList<>();
        for (Entity e : liveEntities()) if (e instanceof AbstractClientPlayer p) out.add(p);
        return out;
    }

    public Iterable<Entity> m_104735_() { return liveEntities(); } // entitiesForRendering

    public void m_104746_(long time) { this.dayTime = time; } // setDayTime
}
