// Stand-in for net.minecraft.client.renderer.MultiBufferSource (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type); // getBuffer

    /** The immediate source: every render type gets the one vertex sink, which drops what it is given. */
    class BufferSource implements MultiBufferSource {
        private final BufferBuilder builder = new BufferBuilder();

        @Override public VertexConsumer m_6299_(RenderType type) { return builder; } // getBuffer
        public void m_109911_() { } // endBatch(): nothing is queued for a GPU
        public void m_109912_(RenderType type) { } // endBatch(RenderType)
    }
}
