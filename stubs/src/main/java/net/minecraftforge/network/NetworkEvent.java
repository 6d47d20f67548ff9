// Stand-in for net.minecraftforge.network.NetworkEvent (Forge 47): holds the Context a packet handler gets.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.Nullable;

public class NetworkEvent extends Event {
    /** One received packet: its direction, the player who sent it (server side), and whether it was handled. */
    public static class Context {
        private final NetworkDirection direction;
        @Nullable private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, @Nullable ServerPlayer sender) { this.direction = direction; this.sender = sender; }

        public NetworkDirection getDirection() { return direction; }
        /** The sending player for a packet that reached the server; null on the client. */
        @Nullable public ServerPlayer getSender() { return sender; }
        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
        public boolean getPacketHandled() { return packetHandled; }

        /** Runs the work on the main thread: handlers already run there (their packets were queued to it), so at once. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
