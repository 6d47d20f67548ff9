// Stand-in for net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;

/** The player at this client: its connection, its movement input; messages go to the action bar or are printed as chat. */
public class LocalPlayer extends AbstractClientPlayer {
    public final ClientPacketListener f_108617_; // connection
    public Input f_108618_ = new Input(); // input

    public LocalPlayer(ClientLevel level, GameProfile profile, ClientPacketListener connection) {
        super(level, profile);
        this.f_108617_ = connection;
    }

    @Override
    public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
        // Other messages print to stdout; Minecraft adds them to chat.
        if (actionBar) Minecraft.m_91087_().f_91065_.m_93063_(message, false);
        else System.out.println("[chat] " + message.getString());
    }
}
