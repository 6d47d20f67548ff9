/*
 * Registers the mod's blocks through the BLOCKS deferred register and the resident marker's block
 * entity type through BLOCK_ENTITIES. Special blocks are declared as fields. Village decor is
 * registered from the static block through decor() and recorded in DECOR by id. The temporary
 * jutsu blocks are built by temp() from a vanilla original, and jutsuVersionOf maps a source block
 * to its temporary counterpart. Each supplier runs only when its register fires, so the get()
 * calls inside them resolve then, not at class load.
 */
package com.drasano.narutocraft.registry;

import com.drasano.narutocraft.block.ChakraBarrierBlock;
import com.drasano.narutocraft.block.DecorBlock;
import com.drasano.narutocraft.block.MissionBoardBlock;
import com.drasano.narutocraft.block.ResidentMarkerBlock;
import com.drasano.narutocraft.block.ResidentMarkerBlockEntity;
import com.drasano.narutocraft.block.SealStoneBlock;
import com.drasano.narutocraft.block.TempJutsuBlock;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "narutocraft");

    /**
     * A destroy time of -1 with resistance 3,600,000 is the unbreakable pairing. The barrier also
     * gives light 12 and blocks pistons, and each of the four trailing predicates answers false
     * for every state.
     */
    public static final RegistryObject<Block> CHAKRA_BARRIER = BLOCKS.register("chakra_barrier", () -> new ChakraBarrierBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283889_).m_60913_(-1.0F, 3_600_000.0F).m_222994_().m_60953_(state -> 12).m_60955_().m_60918_(SoundType.f_154654_).m_278166_(PushReaction.BLOCK).m_60922_((state, level, pos, ctx) -> false).m_60924_((state, level, pos) -> false).m_60960_((state, level, pos) -> false).m_60971_((state, level, pos) -> false)));

    /**
     * Shares the barrier's unbreakable strength pair, but its one predicate answers true for every
     * state.
     */
    public static final RegistryObject<Block> RESIDENT_MARKER = BLOCKS.register("resident_marker", () -> new ResidentMarkerBlock(BlockBehaviour.Properties.m_284310_().m_60910_().m_222994_().m_280170_().m_60913_(-1.0F, 3_600_000.0F).m_60955_().m_60922_((state, level, pos, ctx) -> true)));

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "narutocraft");

    /**
     * RESIDENT_MARKER.get() runs inside the supplier, after blocks have been registered, so the
     * type is bound to the registered marker block.
     */
    public static final RegistryObject<BlockEntityType<ResidentMarkerBlockEntity>> RESIDENT_MARKER_ENTITY = BLOCK_ENTITIES.register("resident_marker", () -> BlockEntityType.Builder.m_155273_(ResidentMarkerBlockEntity::new, RESIDENT_MARKER.get()).m_58966_(null));

    public static final RegistryObject<Block> MISSION_BOARD = BLOCKS.register("mission_board", () -> new MissionBoardBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50741_).m_60978_(2.5F)));

    /**
     * Light follows the LIT property: 10 when lit, 2 otherwise.
     */
    public static final RegistryObject<Block> SEAL_STONE = BLOCKS.register("seal_stone", () -> new SealStoneBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50225_).m_60913_(-1.0F, 3_600_000.0F).m_222994_().m_60953_(state -> state.m_61143_(SealStoneBlock.LIT) ? 10 : 2)));

    // --- village decor -----------------------------------------------------------------------
    // Cosmetic pieces: each copies the properties of its vanilla look-alike and takes its shape
    // from a list of boxes (six coordinates each); some have no collision at all.
    public static final Map<String, RegistryObject<Block>> DECOR = new LinkedHashMap<>();

    /**
     * Registers a DecorBlock and records it under its id; because DECOR is a LinkedHashMap,
     * iteration follows registration order. Hardness is 1.5 when the look-alike's m_155943_ value
     * exceeds 1.0 and 0.8 otherwise, and light is the same for every state.
     */
    private static void decor(String id, Block look, int light, boolean faceAway, boolean noCollision, double... boxes) {
        DECOR.put(id, BLOCKS.register(id, () -> {
            BlockBehaviour.Properties props = BlockBehaviour.Properties.m_60926_(look).m_60955_()
                    .m_60953_(state -> light).m_60978_(look.m_155943_() > 1.0F ? 1.5F : 0.8F);
            if (noCollision) {
                props = props.m_60910_();
            }
            return new DecorBlock(props, faceAway, boxes);
        }));
    }

    static {
        // Box arrays are passed through as they are, so both paper lanterns share lantern and all
        // five crests share plaque. At six numbers per box, the stone lantern's four boxes take
        // 24.
        double[] lantern = {4, 2, 4, 12, 16, 12};
        double[] plaque = {2, 2, 14, 14, 14, 16}; // a thin band hugging the wall
        decor("red_paper_lantern", Blocks.f_50041_, 14, false, true, lantern);
        decor("white_paper_lantern", Blocks.f_50041_, 14, false, true, lantern);
        decor("stone_lantern", Blocks.f_50222_, 15, false, false,
                3, 0, 3, 13, 2, 13,   // base
                5, 2, 5, 11, 14, 11,  // post
                2, 12, 2, 14, 14, 14, // cap
                6, 14, 6, 10, 16, 10); // finial
        decor("tatami_mat", Blocks.f_50335_, 0, false, false, 0, 0, 0, 16, 1, 16);
        decor("low_table", Blocks.f_50741_, 0, false, false, 1, 0, 1, 15, 7, 15);
        decor("floor_cushion", Blocks.f_50108_, 0, false, false, 2, 0, 2, 14, 3, 14);
        decor("scroll_rack", Blocks.f_50078_, 0, false, false, 0, 0, 0, 16, 16, 16);
        decor("ramen_bowl", Blocks.f_271197_, 0, false, true, 4, 0, 4, 12, 4, 12);
        // Wall decor
        decor("weapon_rack", Blocks.f_50741_, 0, true, true, 0, 1, 13, 16, 15, 16);
        decor("wanted_poster", Blocks.f_50041_, 0, true, true, 3, 2, 15, 13, 15, 16);
        // Registers leaf_crest, sand_crest, mist_crest, cloud_crest and stone_crest.
        for (String crest : new String[]{"leaf", "sand", "mist", "cloud", "stone"}) {
            decor(crest + "_crest", Blocks.f_50387_, 0, true, true, plaque);
        }
    }

    // --- temporary jutsu terrain -------------------------------------------------------------
    // Temporary counterparts of the materials jutsu create; each copies its original's
    // properties and map colour, drops nothing and, for leaves and spikes, is see-through.
    public static final RegistryObject<Block> JUTSU_EARTH = temp("jutsu_earth", Blocks.f_220843_, false);
    public static final RegistryObject<Block> JUTSU_WOOD = temp("jutsu_wood", Blocks.f_49999_, false);
    public static final RegistryObject<Block> JUTSU_ICE = temp("jutsu_ice", Blocks.f_50354_, false);
    public static final RegistryObject<Block> JUTSU_BONE = temp("jutsu_bone", Blocks.f_50453_, false);
    /**
     * Spike and leaves are the only variants passed as see-through.
     */
    public static final RegistryObject<Block> JUTSU_SPIKE = temp("jutsu_spike", Blocks.f_152537_, true);
    public static final RegistryObject<Block> JUTSU_CORAL = temp("jutsu_coral", Blocks.f_50587_, false);
    public static final RegistryObject<Block> JUTSU_LEAVES = temp("jutsu_leaves", Blocks.f_50050_, true);

    private static RegistryObject<Block> temp(String id, Block look, boolean seeThrough) {
        // The id is registered at once and the RegistryObject becomes the field's value; the block
        // itself is built later by the supplier.
        return BLOCKS.register(id, () -> {
            BlockBehaviour.Properties props = BlockBehaviour.Properties.m_60926_(look)
                    .m_222994_().m_60977_()
                    .m_284180_(look.m_284356_());
            if (seeThrough) {
                props = props.m_60955_();
            }
            return new TempJutsuBlock(props);
        });
    }

    /** The temporary counterpart of a block; temporary blocks map to themselves, anything
     *  unrecognised to the earth variant. */
    public static Block jutsuVersionOf(Block block) {
        // Temporary blocks come back unchanged, so a block that is already temporary is not
        // swapped for another variant.
        if (block instanceof TempJutsuBlock) {
            return block;
        }
        if (block == Blocks.f_49999_) return JUTSU_WOOD.get();
        // Two different originals share the ice variant; any block not listed here, air included,
        // becomes earth.
        if (block == Blocks.f_50354_ || block == Blocks.f_50126_) return JUTSU_ICE.get();
        if (block == Blocks.f_50453_) return JUTSU_BONE.get();
        if (block == Blocks.f_152537_) return JUTSU_SPIKE.get();
        if (block == Blocks.f_50587_) return JUTSU_CORAL.get();
        if (block == Blocks.f_50050_) return JUTSU_LEAVES.get();
        return JUTSU_EARTH.get();
    }
}
