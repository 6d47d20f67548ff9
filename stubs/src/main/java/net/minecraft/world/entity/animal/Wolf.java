// Stand-in for net.minecraft.world.entity.animal.Wolf (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.animal;

public class Wolf {
}
