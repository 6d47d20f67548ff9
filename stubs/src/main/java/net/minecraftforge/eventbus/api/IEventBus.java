// Stand-in for net.minecraftforge.eventbus.api.IEventBus (the library it belongs to): only what the mod calls.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
}
