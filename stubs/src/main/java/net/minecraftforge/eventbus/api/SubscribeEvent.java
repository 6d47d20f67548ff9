// Stand-in for net.minecraftforge.eventbus.api.SubscribeEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.eventbus.api;

public @interface SubscribeEvent {
}
