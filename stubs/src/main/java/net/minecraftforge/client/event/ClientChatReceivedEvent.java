// Stand-in for net.minecraftforge.client.event.ClientChatReceivedEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.event;

public class ClientChatReceivedEvent {
}
