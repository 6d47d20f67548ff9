// Stand-in for net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent (the library it belongs to): only what the mod calls.
package net.minecraftforge.common.capabilities;

public class RegisterCapabilitiesEvent {
}
