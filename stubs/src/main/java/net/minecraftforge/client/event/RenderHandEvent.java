// Stand-in for net.minecraftforge.client.event.RenderHandEvent (Forge 47): the first-person hand is about to be drawn; cancel to hide it.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/**
 * Carries none of the hand, item or pose stack data that Forge's event gives.
 */
public class RenderHandEvent extends Event {
}
