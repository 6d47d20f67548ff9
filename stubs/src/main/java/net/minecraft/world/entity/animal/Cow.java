// Stand-in for net.minecraft.world.entity.animal.Cow (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.animal;

public class Cow {
}
