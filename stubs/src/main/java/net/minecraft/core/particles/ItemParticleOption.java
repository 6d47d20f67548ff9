// Stand-in for net.minecraft.core.particles.ItemParticleOption (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.core.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A particle showing an item's texture. */
public class ItemParticleOption implements ParticleOptions {
    public static final ParticleOptions.Deserializer<ItemParticleOption> f_123700_ = new ParticleOptions.Deserializer<>() { // DESERIALIZER
        // Only an item id up to the next space is read, and the stack always has a count of 1 and
        // no NBT. Minecraft parses a full item argument, tags included, and writes those tags back
        // in its string form.
        @Override public ItemParticleOption m_5739_(ParticleType<ItemParticleOption> type, StringReader r) throws CommandSyntaxException { // fromCommand()
            r.expect(' ');
            int start = r.getCursor();
            while (r.canRead() && r.peek() != ' ') r.skip();
            return new ItemParticleOption(type, new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(r.getString().substring(start, r.getCursor()))), 1));
        }
        @Override public ItemParticleOption m_6507_(ParticleType<ItemParticleOption> type, FriendlyByteBuf buf) { return new ItemParticleOption(type, buf.m_130267_()); } // fromNetwork()
    };
    private final ParticleType<ItemParticleOption> type;
    private final ItemStack stack;
    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) { this.type = type; this.stack = stack; }
    public ItemStack m_123718_() { return stack; } // getItem()
    @Override public ParticleType<ItemParticleOption> m_6012_() { return type; } // getType()
    @Override public void m_7711_(FriendlyByteBuf buf) { buf.m_130055_(stack); } // writeToNetwork(FriendlyByteBuf)
    @Override public String m_5942_() { return BuiltInRegistries.f_257034_.m_7981_(type) + " " + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()); } // writeToString()
}
