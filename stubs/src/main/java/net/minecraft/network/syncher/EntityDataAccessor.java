// Stand-in for net.minecraft.network.syncher.EntityDataAccessor (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.syncher;

public class EntityDataAccessor {
}
