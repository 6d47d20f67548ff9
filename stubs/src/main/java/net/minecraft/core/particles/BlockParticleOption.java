// Stand-in for net.minecraft.core.particles.BlockParticleOption (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** A particle showing a block's texture; the block travels as its id (default state on arrival). */
public class BlockParticleOption implements ParticleOptions {
    public static final ParticleOptions.Deserializer<BlockParticleOption> f_123624_ = new ParticleOptions.Deserializer<>() { // DESERIALIZER
        @Override public BlockParticleOption m_5739_(ParticleType<BlockParticleOption> type, StringReader r) throws CommandSyntaxException { // fromCommand()
            r.expect(' ');
            int start = r.getCursor();
            while (r.canRead() && r.peek() != ' ') r.skip();
            return of(type, new ResourceLocation(r.getString().substring(start, r.getCursor())));
        }
        @Override public BlockParticleOption m_6507_(ParticleType<BlockParticleOption> type, FriendlyByteBuf buf) { return of(type, new ResourceLocation(buf.m_130277_())); } // fromNetwork()
        private BlockParticleOption of(ParticleType<BlockParticleOption> type, ResourceLocation id) {
            Block block = BuiltInRegistries.f_256975_.m_7745_(id);
            return new BlockParticleOption(type, block.m_49966_());
        }
    };
    private final ParticleType<BlockParticleOption> type;
    private final BlockState state;
    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { this.type = type; this.state = state; }
    public BlockState m_123642_() { return state; } // getState()
    @Override public ParticleType<BlockParticleOption> m_6012_() { return type; } // getType()
    /**
     * Sends the block id as text, so state properties are lost; the game sends the state's numeric
     * id.
     */
    @Override public void m_7711_(FriendlyByteBuf buf) { buf.m_130070_(String.valueOf(BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()))); } // writeToNetwork(FriendlyByteBuf)
    @Override public String m_5942_() { return BuiltInRegistries.f_257034_.m_7981_(type) + " " + BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()); } // writeToString()
}
