// Stand-in for net.minecraft.world.entity.EquipmentSlot (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity;

public enum EquipmentSlot { MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD }
