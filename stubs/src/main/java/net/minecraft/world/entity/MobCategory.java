// Stand-in for net.minecraft.world.entity.MobCategory (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, AMBIENT, AXOLOTLS, UNDERGROUND_WATER_CREATURE, WATER_CREATURE, WATER_AMBIENT, MISC }
