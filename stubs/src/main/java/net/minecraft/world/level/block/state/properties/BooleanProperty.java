// Stand-in for net.minecraft.world.level.block.state.properties.BooleanProperty (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty {
}
