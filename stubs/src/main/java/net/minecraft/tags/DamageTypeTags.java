// Stand-in for net.minecraft.tags.DamageTypeTags (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public final class DamageTypeTags {
    private DamageTypeTags() {}
    public static final TagKey<DamageType> f_268415_ = tag("is_explosion"); // IS_EXPLOSION
    public static final TagKey<DamageType> f_268490_ = tag("bypasses_armor"); // BYPASSES_ARMOR
    public static final TagKey<DamageType> f_268524_ = tag("is_projectile"); // IS_PROJECTILE
    public static final TagKey<DamageType> f_268549_ = tag("bypasses_shield"); // BYPASSES_SHIELD
    public static final TagKey<DamageType> f_268630_ = tag("bypasses_resistance"); // BYPASSES_RESISTANCE
    public static final TagKey<DamageType> f_268725_ = tag("is_fall"); // IS_FALL
    public static final TagKey<DamageType> f_268731_ = tag("is_drowning"); // IS_DROWNING
    public static final TagKey<DamageType> f_268738_ = tag("bypasses_invulnerability"); // BYPASSES_INVULNERABILITY
    public static final TagKey<DamageType> f_268745_ = tag("is_fire"); // IS_FIRE
    private static TagKey<DamageType> tag(String name) { return TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(name)); }
}
