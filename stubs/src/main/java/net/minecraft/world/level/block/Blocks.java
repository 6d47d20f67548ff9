// Stand-in for net.minecraft.world.level.block.Blocks (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** The vanilla blocks the mod names (and water, for the console's /setblock), registered under their ids in the block registry. */
public class Blocks {
    /**
     * Air is a plain Block here rather than the game's AirBlock.
     */
    public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().m_280170_().m_60910_().m_222994_().m_280658_())); // AIR
    public static final Block f_50069_ = reg("stone", stone(1.5F, 6.0F)); // STONE
    public static final Block f_50387_ = reg("polished_andesite", stone(1.5F, 6.0F)); // POLISHED_ANDESITE
    public static final Block f_50493_ = reg("dirt", stone(0.5F, 0.5F)); // DIRT
    public static final Block f_50546_ = reg("coarse_dirt", stone(0.5F, 0.5F)); // COARSE_DIRT
    public static final Block f_50705_ = reg("oak_planks", stone(2.0F, 3.0F)); // OAK_PLANKS
    public static final Block f_50741_ = reg("spruce_planks", stone(2.0F, 3.0F)); // SPRUCE_PLANKS
    public static final Block f_49992_ = reg("sand", stone(0.5F, 0.5F)); // SAND
    public static final Block f_49994_ = reg("gravel", stone(0.6F, 0.6F)); // GRAVEL
    /**
     * Logs are plain blocks with no axis property, unlike the game's pillar blocks.
     */
    public static final Block f_49999_ = reg("oak_log", stone(2.0F, 2.0F)); // OAK_LOG
    public static final Block f_50000_ = reg("spruce_log", stone(2.0F, 2.0F)); // SPRUCE_LOG
    public static final Block f_50002_ = reg("jungle_log", stone(2.0F, 2.0F)); // JUNGLE_LOG
    public static final Block f_50004_ = reg("dark_oak_log", stone(2.0F, 2.0F)); // DARK_OAK_LOG
    /**
     * A plain block with no level property, so every water state is a still source that never
     * flows, unlike the game's LiquidBlock.
     */
    public static final Block f_49990_ = reg("water", new Block(Properties.m_284310_().m_280170_().m_60910_().m_60978_(100.0F).m_222994_()) { // WATER: a still source, no outline or collision
        @Override public FluidState m_5888_(BlockState state) { return FluidState.WATER; } // getFluidState
        @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Shapes.m_83040_(); } // getShape: empty
    });
    public static final Block f_50050_ = reg("oak_leaves", new Block(Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_())); // OAK_LEAVES
    public static final Block f_50062_ = reg("sandstone", stone(0.8F, 0.8F)); // SANDSTONE
    public static final Block f_50041_ = reg("white_wool", stone(0.8F, 0.8F)); // WHITE_WOOL
    public static final Block f_50108_ = reg("red_wool", stone(0.8F, 0.8F)); // RED_WOOL
    public static final Block f_50074_ = reg("gold_block", stone(3.0F, 6.0F)); // GOLD_BLOCK
    public static final Block f_50076_ = reg("bricks", stone(2.0F, 6.0F)); // BRICKS
    public static final Block f_50078_ = reg("bookshelf", stone(1.5F, 1.5F)); // BOOKSHELF
    public static final Block f_50080_ = reg("obsidian", stone(50.0F, 1200.0F)); // OBSIDIAN
    /**
     * Unlike the game's FireBlock, this fire has no age or side properties and never spreads or
     * burns out.
     */
    public static final Block f_50083_ = reg("fire", new BaseFireBlock(Properties.m_284310_().m_280170_().m_60910_().m_60978_(0.0F).m_60953_(s -> 15).m_222994_(), 1.0F) {}); // FIRE
    public static final Block f_50087_ = reg("chest", new ChestBlock(Properties.m_284310_().m_60978_(2.5F))); // CHEST
    public static final Block SPAWNER = reg("spawner", new SpawnerBlock(Properties.m_284310_().m_60978_(5.0F).m_60955_())); // host-side: the mob spawner (noOcclusion)
    /**
     * Snow is a plain block with no layers property, unlike the game's snow layer block.
     */
    public static final Block f_50125_ = reg("snow", new Block(Properties.m_284310_().m_280170_().m_60978_(0.1F).m_60955_())); // SNOW
    public static final Block f_50126_ = reg("ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60955_())); // ICE
    public static final Block f_50203_ = reg("light_blue_stained_glass", new Block(Properties.m_284310_().m_60978_(0.3F).m_60955_())); // LIGHT_BLUE_STAINED_GLASS
    public static final Block f_50222_ = reg("stone_bricks", stone(1.5F, 6.0F)); // STONE_BRICKS
    public static final Block f_50225_ = reg("chiseled_stone_bricks", stone(1.5F, 6.0F)); // CHISELED_STONE_BRICKS
    public static final Block f_50335_ = reg("hay_block", stone(0.5F, 0.5F)); // HAY_BLOCK
    public static final Block f_50354_ = reg("packed_ice", stone(0.5F, 0.5F)); // PACKED_ICE
    public static final Block f_50377_ = reg("prismarine", stone(1.5F, 6.0F)); // PRISMARINE
    public static final Block f_50450_ = reg("magma_block", new Block(Properties.m_284310_().m_60978_(0.5F).m_60953_(s -> 3).m_60977_())); // MAGMA_BLOCK
    public static final Block f_50452_ = reg("red_nether_bricks", stone(2.0F, 6.0F)); // RED_NETHER_BRICKS
    public static final Block f_50453_ = reg("bone_block", stone(2.0F, 2.0F)); // BONE_BLOCK
    public static final Block f_50470_ = reg("smooth_stone", stone(2.0F, 6.0F)); // SMOOTH_STONE
    public static final Block f_50498_ = reg("light_gray_concrete", stone(1.8F, 1.8F)); // LIGHT_GRAY_CONCRETE
    public static final Block f_50505_ = reg("black_concrete", stone(1.8F, 1.8F)); // BLACK_CONCRETE
    public static final Block f_50585_ = reg("brain_coral_block", stone(1.5F, 6.0F)); // BRAIN_CORAL_BLOCK
    public static final Block f_50587_ = reg("fire_coral_block", stone(1.5F, 6.0F)); // FIRE_CORAL_BLOCK
    public static final Block f_50730_ = reg("blackstone", stone(1.5F, 6.0F)); // BLACKSTONE
    public static final Block f_152490_ = reg("amethyst_block", stone(1.5F, 1.5F)); // AMETHYST_BLOCK
    public static final Block f_152497_ = reg("calcite", stone(0.75F, 0.75F)); // CALCITE
    public static final Block f_152537_ = reg("pointed_dripstone", new Block(Properties.m_284310_().m_60913_(1.5F, 3.0F).m_60955_())); // POINTED_DRIPSTONE
    public static final Block f_152550_ = reg("deepslate", stone(3.0F, 6.0F)); // DEEPSLATE
    public static final Block f_220843_ = reg("packed_mud", stone(1.0F, 3.0F)); // PACKED_MUD
    public static final Block f_220864_ = reg("mud", stone(0.5F, 0.5F)); // MUD
    public static final Block f_271197_ = reg("decorated_pot", new Block(Properties.m_284310_().m_60978_(0.0F).m_60955_())); // DECORATED_POT

    /**
     * Sets only hardness and blast resistance; the game's blocks also set further properties, such
     * as sound type and whether drops need the right tool, and none of these are set here.
     */
    private static Block stone(float destroy, float resistance) { return new Block(Properties.m_284310_().m_60913_(destroy, resistance)); }

    private static Block reg(String id, Block block) { return Registry.m_122965_(BuiltInRegistries.f_256975_, new ResourceLocation(id), block); }
}
