// Stand-in for net.minecraft.world.level.saveddata.SavedData (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.saveddata;

public class SavedData {
}
