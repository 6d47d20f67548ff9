// Stand-in for net.minecraft.client.model.HumanoidModel (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model;

public class HumanoidModel {
}
