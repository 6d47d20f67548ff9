// Stand-in for net.minecraftforge.client.event.ClientChatReceivedEvent (Forge 47): a chat message reached the client.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;
import net.minecraftforge.eventbus.api.Event;

public class ClientChatReceivedEvent extends Event {
    private final Component message;

    public ClientChatReceivedEvent(Component message) { this.message = message; }

    public Component getMessage() { return message; }
}
