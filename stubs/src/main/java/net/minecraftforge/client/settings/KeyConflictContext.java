// Stand-in for net.minecraftforge.client.settings.KeyConflictContext (the library it belongs to): only what the mod calls.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    ;
}
