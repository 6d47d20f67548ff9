// Stand-in for net.minecraft.client.gui.screens.ChatScreen (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    /**
     * The initial text is ignored; the game puts it in the chat box.
     */
    public ChatScreen(String initial) { super(Component.m_237113_("Chat")); }
}
