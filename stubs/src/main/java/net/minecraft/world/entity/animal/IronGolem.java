// Stand-in for net.minecraft.world.entity.animal.IronGolem (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.animal;

public class IronGolem {
}
