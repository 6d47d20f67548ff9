// Stand-in for net.minecraftforge.registries.RegisterEvent (Forge 47): posted once on the MOD bus; every attached DeferredRegister then creates its entries, in order.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * Empty here; Forge's event carries the registry key and register methods.
 */
public class RegisterEvent extends Event {
}
