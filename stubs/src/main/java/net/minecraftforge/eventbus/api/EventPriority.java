// Stand-in for net.minecraftforge.eventbus.api.EventPriority (the library it belongs to): only what the mod calls.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    ;
}
