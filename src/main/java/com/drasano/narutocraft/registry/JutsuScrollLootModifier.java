/*
 * Forge global loot modifier that, once its conditions pass, rolls the loot context's random
 * source against chance. On success it appends one jutsu scroll picked by
 * JutsuScrollItem.randomLoot from that same random source, with maxRank as the limit. The CODEC
 * reads chance and max_rank alongside the standard conditions and is registered as jutsu_scrolls
 * through SERIALIZERS.
 */
package com.drasano.narutocraft.registry;

import com.google.common.base.Suppliers;
import com.drasano.narutocraft.item.JutsuScrollItem;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Supplier;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Global loot modifier that, with the configured chance, adds a random
 * {@link JutsuScrollItem scroll} up to the configured rank to the generated loot.
 */
public class JutsuScrollLootModifier extends LootModifier {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "narutocraft");

    /**
     * Memoized, so the codec is built once on first use and codec() returns that same instance
     * every time.
     */
    public static final Supplier<Codec<JutsuScrollLootModifier>> CODEC = Suppliers.memoize(() ->
            RecordCodecBuilder.create(inst -> codecStart(inst)
                    .and(Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance))
                    .and(Codec.INT.fieldOf("max_rank").forGetter(m -> m.maxRank))
                    .apply(inst, JutsuScrollLootModifier::new)));

    public static final RegistryObject<Codec<JutsuScrollLootModifier>> JUTSU_SCROLLS =
            SERIALIZERS.register("jutsu_scrolls", CODEC);

    private final float chance;
    private final int maxRank;

    public JutsuScrollLootModifier(LootItemCondition[] conditions, float chance, int maxRank) {
        super(conditions);
        this.chance = chance;
        this.maxRank = maxRank;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        // The roll is uniform in [0, 1). A chance of 0.25 adds a scroll about one time in four; 0
        // or less never adds one, and 1 or more always does.
        if (context.m_230907_().m_188501_() < chance) {
            loot.add(JutsuScrollItem.of(JutsuScrollItem.randomLoot(context.m_230907_(), maxRank)));
        }
        return loot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}
