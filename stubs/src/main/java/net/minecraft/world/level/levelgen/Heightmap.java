// Stand-in for net.minecraft.world.level.levelgen.Heightmap (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.m_60795_()),
        WORLD_SURFACE(s -> !s.m_60795_()),
        OCEAN_FLOOR_WG(BlockState::m_280296_),
        OCEAN_FLOOR(BlockState::m_280296_),
        MOTION_BLOCKING(s -> s.m_280296_() || !s.m_60819_().m_76178_()),
        MOTION_BLOCKING_NO_LEAVES(s -> (s.m_280296_() || !s.m_60819_().m_76178_()) && !isLeaves(s));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) { this.isOpaque = isOpaque; }

        public Predicate<BlockState> m_64299_() { return isOpaque; } // isOpaque()

        /**
         * Any block whose registry path ends in "leaves" counts as leaves here, whereas the game
         * tests for a LeavesBlock instead.
         */
        private static boolean isLeaves(BlockState s) {
            ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(s.m_60734_());
            return id != null && id.m_135815_().endsWith("leaves");
        }
    }
}
