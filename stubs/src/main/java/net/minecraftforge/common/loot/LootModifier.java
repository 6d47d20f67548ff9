// Stand-in for net.minecraftforge.common.loot.LootModifier (Forge 47): a loot modifier with conditions; its codec starts with the "conditions" field.
package net.minecraftforge.common.loot;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    /** Loot conditions are not read from data here: the "conditions" field always yields none. */
    private static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<LootItemCondition[], T>> decode(DynamicOps<T> ops, T input) { return DataResult.success(Pair.of(new LootItemCondition[0], input)); }
        @Override public <T> DataResult<T> encode(LootItemCondition[] input, DynamicOps<T> ops, T prefix) { return DataResult.success(ops.empty()); }
    };

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditionsIn) { this.conditions = conditionsIn; }

    protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(lm -> lm.conditions));
    }

    /** Conditions always hold here (none are ever read), so this is doApply. */
    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
