// Stand-in for net.minecraft.network.syncher.EntityDataSerializers (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.syncher;

import net.minecraft.network.FriendlyByteBuf;

/**
 * These serializers are never registered under network ids, unlike the game's class, which
 * registers each one.
 */
public final class EntityDataSerializers {
    private EntityDataSerializers() {}
    public static final EntityDataSerializer<Integer> f_135028_ = EntityDataSerializer.m_238095_(FriendlyByteBuf::m_130130_, FriendlyByteBuf::m_130242_); // INT
    public static final EntityDataSerializer<Float> f_135029_ = EntityDataSerializer.m_238095_((b, v) -> b.writeFloat(v), FriendlyByteBuf::readFloat); // FLOAT
    public static final EntityDataSerializer<String> f_135030_ = EntityDataSerializer.m_238095_(FriendlyByteBuf::m_130070_, FriendlyByteBuf::m_130277_); // STRING
}
