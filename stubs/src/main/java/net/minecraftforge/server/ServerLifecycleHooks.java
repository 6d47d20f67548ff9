// Stand-in for net.minecraftforge.server.ServerLifecycleHooks (the library it belongs to): only what the mod calls.
package net.minecraftforge.server;

public class ServerLifecycleHooks {
}
