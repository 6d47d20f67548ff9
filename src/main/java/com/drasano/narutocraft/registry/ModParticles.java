/*
 * Registers the mod's particle types in a Forge deferred register under "narutocraft". Eleven
 * parameterless types go through one helper, while GLOW uses an anonymous ParticleType subclass
 * whose parameters are read and written through GlowOptions.
 */
package com.drasano.narutocraft.registry;

import com.mojang.serialization.Codec;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Mod particle types. Simple types carry no parameters; GLOW carries its own options,
 * serialized via {@link GlowOptions}.
 */
public class ModParticles {

    /**
     * Must stay above the fields, since their static initializers call register on it in textual
     * order.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "narutocraft");

    /**
     * Each call registers a parameterless type under the given name and returns its handle, so the
     * fields below are one-liners.
     */
    private static RegistryObject<SimpleParticleType> register(String name) {
        return PARTICLES.register(name, () -> new SimpleParticleType(true));
    }

    public static final RegistryObject<SimpleParticleType> CHAKRA_SWIRL = register("chakra_swirl");
    public static final RegistryObject<SimpleParticleType> SLASH = register("slash");
    public static final RegistryObject<SimpleParticleType> SHOCKWAVE = register("shockwave");
    public static final RegistryObject<SimpleParticleType> SPARK = register("spark");
    public static final RegistryObject<SimpleParticleType> BLACK_FLAME = register("black_flame");
    public static final RegistryObject<SimpleParticleType> FIRE = register("fire");
    public static final RegistryObject<SimpleParticleType> IMPACT = register("impact");
    public static final RegistryObject<SimpleParticleType> LEAF = register("leaf");
    public static final RegistryObject<SimpleParticleType> SAND = register("sand");
    public static final RegistryObject<SimpleParticleType> POOF = register("poof");
    public static final RegistryObject<SimpleParticleType> WATER = register("water");

    /** Glow particle whose parameters are carried by {@link GlowOptions}. */
    public static final RegistryObject<ParticleType<GlowOptions>> GLOW = PARTICLES.register("glow",
            () -> new ParticleType<GlowOptions>(true, GlowOptions.DESERIALIZER) {
                @Override
                public Codec<GlowOptions> m_7652_() {
                    // Returning GlowOptions.CODEC ties GLOW's parameter encoding to GlowOptions,
                    // so changes to its fields must keep the codec in step.
                    return GlowOptions.CODEC;
                }
            });
}
