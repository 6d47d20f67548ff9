// Stand-in for net.minecraft.world.phys.shapes.CollisionContext (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() { return Empty.INSTANCE; } // empty()

    final class Empty implements CollisionContext { static final Empty INSTANCE = new Empty(); private Empty() {} }
}
