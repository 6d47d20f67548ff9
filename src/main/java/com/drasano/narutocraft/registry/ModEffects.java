/*
 * Registers mob effects for the "narutocraft" namespace: three standalone effects declared as
 * fields, then one effect per non-hidden Buff added in a static initializer. Each buff effect
 * takes its category, colour and curable flag from the Buff constant. BUFFS links each buff to its
 * registry object, and of() resolves a buff to its effect once registration has run.
 */
package com.drasano.narutocraft.registry;

import com.drasano.narutocraft.effect.NinjaEffect;
import com.drasano.narutocraft.jutsu.Buff;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Mob effects: one effect per visible {@link Buff}, plus a few standalone effects.
 */
public final class ModEffects {
    /**
     * All effects here, standalone and buff-derived, are queued on this one register.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "narutocraft");

    /**
     * Keyed in Buff declaration order and filled only by the static block, so it never contains
     * hidden buffs.
     */
    public static final Map<Buff, RegistryObject<MobEffect>> BUFFS = new EnumMap<>(Buff.class);

    /** Multiplies movement speed by zero for the duration. */
    public static final RegistryObject<MobEffect> ROOTED = EFFECTS.register("rooted",
            () -> new NinjaEffect(MobEffectCategory.HARMFUL, 0x2B2B2B, true)
                    .m_19472_(Attributes.f_22279_,
                            "6d3a1f0e-5b7c-4f0a-9d2e-1c4b8a7e3f01", -1.0,
                            AttributeModifier.Operation.MULTIPLY_TOTAL));
    /**
     * Carries no attribute modifier, unlike ROOTED.
     */
    public static final RegistryObject<MobEffect> ARMOR_BROKEN = EFFECTS.register("armor_broken",
            () -> new NinjaEffect(MobEffectCategory.HARMFUL, 0x8A8A8A, true));
    public static final RegistryObject<MobEffect> CHAKRA_EXHAUSTION = EFFECTS.register("chakra_exhaustion",
            () -> new NinjaEffect(MobEffectCategory.HARMFUL, 0x3A5A7A, true));

    static {
        // Runs after the field initializers above, so the three standalone effects are queued
        // before any buff effect.
        for (Buff buff : Buff.values()) {
            if (buff.hidden) continue;   // hidden buffs get no registered effect
            // buff.id becomes the registry name, so two buffs sharing an id would collide; the
            // supplier captures buff and builds the effect only when the register runs.
            BUFFS.put(buff, EFFECTS.register(buff.id, () -> new NinjaEffect(
                    buff.harmful ? MobEffectCategory.HARMFUL : MobEffectCategory.BENEFICIAL,
                    buff.color, buff.curable)));
        }
    }

    /**
     * Static registry holder only; no instances.
     */
    private ModEffects() {
    }

    /**
     * Callers must pass a non-hidden buff and call this only after registration has completed.
     */
    public static MobEffect of(Buff buff) {
        // A hidden buff has no map entry, so BUFFS.get returns null and the chained get() throws
        // NullPointerException.
        return BUFFS.get(buff).get();
    }
}
