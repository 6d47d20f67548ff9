// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The overridable behaviour of a block plus the properties it was built from. */
public abstract class BlockBehaviour {
    protected final BlockBehaviour.Properties f_60439_; // properties
    protected final boolean f_60443_; // hasCollision
    protected final float f_60444_; // explosionResistance
    protected final boolean f_60445_; // isRandomlyTicking

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.f_60439_ = properties;
        this.f_60443_ = properties.hasCollision;
        this.f_60444_ = properties.explosionResistance;
        this.f_60445_ = properties.isRandomlyTicking;
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; } // use(...)
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {} // tick(...)
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {} // randomTick(...)
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {} // entityInside(...)
    public boolean m_6104_(BlockState state, BlockState other, Direction face) { return false; } // skipRendering(...)
    /**
     * The game's base class returns a full block for every state, air included, and air blocks get
     * an empty outline by overriding it; here the base itself gives an empty shape to any block
     * whose properties are marked air.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60439_.isAir ? Shapes.m_83040_() : Shapes.m_83144_(); } // getShape(...): air has no outline
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60443_ ? state.m_60808_(level, pos) : Shapes.m_83040_(); } // getCollisionShape(...)
    public net.minecraft.world.level.material.FluidState m_5888_(BlockState state) { return net.minecraft.world.level.material.FluidState.EMPTY; } // getFluidState(BlockState)
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; } // rotate(BlockState, Rotation)
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; } // mirror(BlockState, Mirror)
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; } // getRenderShape(BlockState)
    public float m_155943_() { return f_60439_.destroyTime; } // defaultDestroyTime()
    public MapColor m_284356_() { return f_60439_.mapColor; } // defaultMapColor()

    /** BlockBehaviour.StatePredicate */
    @FunctionalInterface public interface StatePredicate { boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos); } // test(...)
    /** BlockBehaviour.StateArgumentPredicate */
    @FunctionalInterface public interface StateArgumentPredicate<A> { boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A arg); } // test(...)

    public static class Properties {
        MapColor mapColor = MapColor.f_283808_;
        boolean hasCollision = true;
        SoundType soundType = new SoundType(1.0F, 1.0F);
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance;
        float destroyTime;
        boolean isRandomlyTicking;
        boolean canOcclude = true;
        boolean isAir;
        boolean replaceable;
        boolean noLootTable;
        PushReaction pushReaction = PushReaction.NORMAL;
        /**
         * Always true here; the game's default allows a spawn only on a state with a sturdy top
         * face and a light emission below 14.
         */
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, t) -> true;
        /**
         * Always true here; the game's default is whether the state's collision shape is a full
         * block.
         */
        StatePredicate isRedstoneConductor = (s, l, p) -> true;
        /**
         * Always true here; the game's default is that the state blocks motion and its collision
         * shape is a full block.
         */
        StatePredicate isSuffocating = (s, l, p) -> true;
        /**
         * Always true here; the game's default uses the same test as suffocation.
         */
        StatePredicate isViewBlocking = (s, l, p) -> true;

        private Properties() {}

        public static Properties m_284310_() { return new Properties(); } // of()
        public static Properties m_60926_(BlockBehaviour block) { // copy(BlockBehaviour)
            Properties o = block.f_60439_, p = new Properties();
            p.mapColor = o.mapColor; p.hasCollision = o.hasCollision; p.soundType = o.soundType; p.lightEmission = o.lightEmission;
            p.explosionResistance = o.explosionResistance; p.destroyTime = o.destroyTime; p.isRandomlyTicking = o.isRandomlyTicking;
            p.canOcclude = o.canOcclude; p.isAir = o.isAir; p.replaceable = o.replaceable; p.pushReaction = o.pushReaction;
            p.isValidSpawn = o.isValidSpawn; p.isRedstoneConductor = o.isRedstoneConductor; p.isSuffocating = o.isSuffocating; p.isViewBlocking = o.isViewBlocking;
            return p;
        }

        public Properties m_284180_(MapColor color) { mapColor = color; return this; } // mapColor(MapColor)
        public Properties m_60913_(float destroy, float resistance) { destroyTime = destroy; explosionResistance = Math.max(0.0F, resistance); return this; } // strength(float, float)
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); } // strength(float)
        public Properties m_222994_() { noLootTable = true; return this; } // noLootTable()
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; } // lightLevel(ToIntFunction)
        public Properties m_60955_() { canOcclude = false; return this; } // noOcclusion()
        public Properties m_60910_() { hasCollision = false; canOcclude = false; return this; } // noCollission()
        public Properties m_60918_(SoundType sound) { soundType = sound; return this; } // sound(SoundType)
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; } // pushReaction(PushReaction)
        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> p) { isValidSpawn = p; return this; } // isValidSpawn(...)
        public Properties m_60924_(StatePredicate p) { isRedstoneConductor = p; return this; } // isRedstoneConductor(...)
        public Properties m_60960_(StatePredicate p) { isSuffocating = p; return this; } // isSuffocating(...)
        public Properties m_60971_(StatePredicate p) { isViewBlocking = p; return this; } // isViewBlocking(...)
        public Properties m_280170_() { replaceable = true; return this; } // replaceable()
        public Properties m_60977_() { isRandomlyTicking = true; return this; } // randomTicks()
        public Properties m_280658_() { isAir = true; return this; } // air()
    }
}
