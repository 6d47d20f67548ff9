// Stand-in for net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Block m_60734_() { return f_61112_; } // getBlock()
    public boolean m_60713_(Block block) { return f_61112_ == block; } // is(Block)
    public boolean m_204336_(TagKey<Block> tag) { return BuiltInRegistries.f_256975_.m_263177_(f_61112_).m_203656_(tag); } // is(TagKey)
    public boolean m_60795_() { return f_61112_.f_60439_.isAir; } // isAir()
    public boolean m_247087_() { return f_61112_.f_60439_.replaceable; } // canBeReplaced()
    /**
     * The game decides solidity from the collision shape's size, unless the block forces it on or
     * off; here any non-air block with collision counts as solid, whatever its shape.
     */
    public boolean m_280296_() { return f_61112_.f_60439_.hasCollision && !m_60795_(); } // isSolid()
    public boolean m_60815_() { return f_61112_.f_60439_.canOcclude; } // canOcclude()
    public boolean m_60823_() { return f_61112_.m_6724_(this); } // isRandomlyTicking()
    public int m_60791_() { return f_61112_.f_60439_.lightEmission.applyAsInt(this); } // getLightEmission()
    public float m_60800_(BlockGetter level, BlockPos pos) { return f_61112_.f_60439_.destroyTime; } // getDestroySpeed(BlockGetter, BlockPos)
    public FluidState m_60819_() { return f_61112_.m_5888_(this); } // getFluidState()
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return f_61112_.m_5940_(this, level, pos, CollisionContext.m_82749_()); } // getShape(BlockGetter, BlockPos)
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return f_61112_.m_5939_(this, level, pos, CollisionContext.m_82749_()); } // getCollisionShape(BlockGetter, BlockPos)
    public BlockState m_60717_(Rotation rotation) { return f_61112_.m_6843_(this, rotation); } // rotate(Rotation)
    public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) { f_61112_.m_213897_(this, level, pos, random); } // tick(...)
    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { f_61112_.m_213898_(this, level, pos, random); } // randomTick(...)
}
