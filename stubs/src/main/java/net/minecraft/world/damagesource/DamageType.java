// Stand-in for net.minecraft.world.damagesource.DamageType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.damagesource;

/** A damage type as loaded from data/NAMESPACE/damage_type/NAME.json: its message id and hunger cost. */
public record DamageType(String msgId, float exhaustion) {
}
