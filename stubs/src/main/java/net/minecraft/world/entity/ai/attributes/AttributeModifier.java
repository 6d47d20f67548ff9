// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeModifier (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class AttributeModifier {
}
