// Stand-in for net.minecraftforge.common.ForgeMod (Forge 47): the attributes Forge adds to living entities.
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    private static final ResourceKey<Registry<Attribute>> ATTRIBUTE_KEY = ResourceKey.m_135788_(new ResourceLocation("attribute")); // createRegistryKey
    /**
     * Neither attribute here clamps its value; Forge's are ranged attributes.
     */
    private static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ATTRIBUTE_KEY, "forge");

    /** Downward acceleration per tick (vanilla 0.08). */
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = ATTRIBUTES.register("entity_gravity",
            () -> new Attribute("forge.entity_gravity", 0.08) {});
    /** How far a player reaches entities, in blocks. */
    public static final RegistryObject<Attribute> ENTITY_REACH = ATTRIBUTES.register("entity_reach",
            () -> new Attribute("forge.entity_reach", 3.0) {});
}
