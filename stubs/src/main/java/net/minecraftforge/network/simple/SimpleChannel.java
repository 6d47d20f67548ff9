// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 47): packets by class; a send encodes to a FriendlyByteBuf, decodes it and runs the handler in this process.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The one client here is the local player: a clientbound packet is delivered (once) when its
 * target includes the server player with the local player's UUID; a serverbound one runs with that
 * server player as sender. The message is encoded and decoded as it is sent; its handler (a
 * consumerMainThread one) runs on the receiving side's main thread at that side's next tick.
 */
public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();
    private final Map<Class<?>, MessageBuilder<?>> byClass = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    /** The channel's name and how many message types are registered on it (for the host's start-up lines). */
    public ResourceLocation name() { return name; }
    public int messageCount() { return byId.size(); }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    /** The host's watch on clientbound traffic (tests read it): told of each message and each server player its target reaches, whether a client is there or not. */
    @org.jetbrains.annotations.Nullable public BiConsumer<ServerPlayer, Object> sentTo;

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        UUID client = clientUuid();
        boolean delivered = false;
        for (ServerPlayer p : target.players()) {
            if (sentTo != null) sentTo.accept(p, message);
            if (!delivered && client != null && client.equals(p.m_20148_())) { // getUUID()
                deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
                delivered = true;
            }
        }
    }

    /** A serverbound message as the sender's client would send it (encoded, decoded, handled at the server's next tick): how the host drives the server's side of a key or button without the client. */
    public <M> void receive(ServerPlayer sender, M message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    public <M> void sendToServer(M message) {
        UUID client = clientUuid();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer sender = client == null || server == null ? null : server.m_6846_().m_11259_(client); // getPlayerList().getPlayer(uuid)
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    private static UUID clientUuid() {
        Minecraft mc = Minecraft.m_91087_(); // getInstance()
        LocalPlayer player = mc == null ? null : mc.f_91074_; // player
        return player == null ? null : player.m_20148_(); // getUUID()
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> type = (MessageBuilder<M>) byClass.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Channel " + name + ": unregistered message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        if (type.encoder != null) type.encoder.accept(message, buf);
        M received = type.decoder != null ? type.decoder.apply(buf) : message;
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        if (type.consumer == null) return;
        Runnable work = () -> { type.consumer.accept(received, () -> context); context.setPacketHandled(true); };
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (direction == NetworkDirection.PLAY_TO_CLIENT) Minecraft.m_91087_().execute(work); // getInstance()
        else if (server != null) server.execute(work);
        else work.run();
    }

    /** One message type being registered; add() puts it in the channel. */
    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        /**
         * The direction is kept but never checked; Forge drops a message that arrives going the
         * other way.
         */
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel; this.type = type; this.id = id; this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) { this.encoder = encoder; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) { this.decoder = decoder; return this; }
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) { this.consumer = handler; return this; }

        public void add() {
            if (channel.byId.containsKey(id)) throw new IllegalArgumentException("Channel " + channel.name + ": message id " + id + " is taken");
            channel.byId.put(id, this);
            channel.byClass.put(type, this);
        }
    }
}
