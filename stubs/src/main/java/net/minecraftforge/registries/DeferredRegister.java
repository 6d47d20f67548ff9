// Stand-in for net.minecraftforge.registries.DeferredRegister (the library it belongs to): only what the mod calls.
package net.minecraftforge.registries;

public class DeferredRegister {
}
