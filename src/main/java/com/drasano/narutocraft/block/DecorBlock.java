package com.drasano.narutocraft.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Horizontal-facing decor block whose shape is built from "x0 y0 z0 x1 y1 z1"
 * pixel boxes authored facing north and turned to each horizontal facing.
 */
public class DecorBlock extends HorizontalDirectionalBlock {

    /**
     * One shape per horizontal facing, built once in the constructor rather than per query.
     */
    private final Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
    private final boolean faceAway;

    /**
     * @param faceAway  true -> when placed on a horizontal side, the piece faces the
     *                  clicked side's direction; otherwise it faces the player.
     * @param boxes     groups of six (x0,y0,z0,x1,y1,z1) in north-facing pixel coords.
     */
    public DecorBlock(BlockBehaviour.Properties properties, boolean faceAway, double... boxes) {
        super(properties);
        this.faceAway = faceAway;
        for (Direction horizontal : Direction.Plane.HORIZONTAL) {
            VoxelShape shape = Shapes.m_83040_();
            // Reads whole groups of six; a trailing partial group is ignored.
            for (int i = 0; i + 5 < boxes.length; i += 6) {
                shape = Shapes.m_83110_(shape, turned(horizontal,
                        boxes[i], boxes[i + 1], boxes[i + 2],
                        boxes[i + 3], boxes[i + 4], boxes[i + 5]));
            }
            shapes.put(horizontal, shape);
        }
        // NORTH is the default, matching how the boxes are authored.
        m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    /** Rotates a north-authored box to the target horizontal direction. */
    private static VoxelShape turned(Direction facing, double x0, double y0, double z0,
                                     double x1, double y1, double z1) {
        // Quarter turns clockwise from north; non-horizontal facings get no turn.
        int turns = switch (facing) {
            case EAST -> 1;
            case SOUTH -> 2;
            case WEST -> 3;
            default -> 0;
        };
        for (int i = 0; i < turns; i++) {
            // 90° y-rotation of a 16px cube's box: (x,z) -> (16-z, x)
            double nx0 = 16 - z1;
            double nx1 = 16 - z0;
            double nz0 = x0;
            double nz1 = x1;
            x0 = nx0; x1 = nx1; z0 = nz0; z1 = nz1;
        }
        return Block.m_49796_(x0, y0, z0, x1, y1, z1);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Direction face = ctx.m_43719_();
        // Clicking a top or bottom face always falls back to facing the player.
        Direction facing = faceAway && face.m_122434_().m_122479_()
                ? face                       // take the clicked side's direction
                : ctx.m_8125_().m_122424_(); // face the player
        return m_49966_().m_61124_(f_54117_, facing);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Every state has a horizontal facing, so the lookup never misses.
        return shapes.get(state.m_61143_(f_54117_));
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }
}
