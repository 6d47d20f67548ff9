// Stand-in for net.minecraftforge.client.settings.KeyConflictContext (Forge 47): when a key mapping may fire (the mod's keys are IN_GAME: not while a screen is open).
package net.minecraftforge.client.settings;

/**
 * Only IN_GAME here; Forge's also has UNIVERSAL and GUI.
 */
public enum KeyConflictContext { IN_GAME }
