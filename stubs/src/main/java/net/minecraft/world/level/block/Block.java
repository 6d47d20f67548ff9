// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_; // stateDefinition
    private BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        this.f_49792_ = builder.m_61101_(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** A box in pixel coordinates (0..16). */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0); } // box(...)

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {} // createBlockStateDefinition(Builder)
    protected final void m_49959_(BlockState state) { this.defaultBlockState = state; } // registerDefaultState(BlockState)
    public final BlockState m_49966_() { return defaultBlockState; } // defaultBlockState()

    @Nullable public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); } // getStateForPlacement(BlockPlaceContext)
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {} // stepOn(...)
    /**
     * Unlike the game, the fluid state is not checked, so water, whose shape is empty here, lets
     * skylight through.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !m_5940_(state, level, pos, net.minecraft.world.phys.shapes.CollisionContext.m_82749_()).equals(Shapes.m_83144_()); } // propagatesSkylightDown(...)
    public boolean m_6724_(BlockState state) { return f_60445_; } // isRandomlyTicking(BlockState)
    public float m_7325_() { return f_60444_; } // getExplosionResistance()

    /**
     * Looks up the item registry under this block's own id, whereas the game maps each block to
     * its item through Item.byBlock, so an item registered under a different id is not found here.
     */
    @Override public Item m_5456_() { // asItem()
        ResourceLocation id = BuiltInRegistries.f_256975_.m_7981_(this);
        return BuiltInRegistries.f_257033_.m_7745_(id);
    }


    @Override public String toString() { return "Block{" + BuiltInRegistries.f_256975_.m_7981_(this) + "}"; }
}
