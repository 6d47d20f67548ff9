// Stand-in for net.minecraft.world.entity.decoration.ArmorStand (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.decoration;

public class ArmorStand {
}
