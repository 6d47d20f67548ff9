// Stand-in for net.minecraftforge.common.loot.LootModifier (Forge 47): a loot modifier with conditions; its codec starts with the "conditions" field.
package net.minecraftforge.common.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    /** The "conditions" list: minecraft:any_of (terms) and forge:loot_table_id (loot_table_id) are read; others are an error. */
    private static final Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<LootItemCondition[], T>> decode(DynamicOps<T> ops, T input) {
            try {
                List<LootItemCondition> out = new ArrayList<>();
                for (JsonElement c : ops.convertTo(JsonOps.INSTANCE, input).getAsJsonArray()) out.add(condition(c.getAsJsonObject()));
                return DataResult.success(Pair.of(out.toArray(new LootItemCondition[0]), ops.empty()));
            } catch (RuntimeException e) { return DataResult.error(e::toString); }
        }
        // Encoding writes nothing, so the conditions are lost if a modifier is encoded and decoded
        // again; Forge's codec writes each condition back out as JSON.
        @Override public <T> DataResult<T> encode(LootItemCondition[] input, DynamicOps<T> ops, T prefix) { return DataResult.success(ops.empty()); }
    };

    private static LootItemCondition condition(JsonObject json) {
        switch (json.get("condition").getAsString()) {
            case "minecraft:any_of": {
                List<LootItemCondition> terms = new ArrayList<>();
                for (JsonElement t : json.getAsJsonArray("terms")) terms.add(condition(t.getAsJsonObject()));
                return ctx -> terms.stream().anyMatch(t -> t.test(ctx));
            }
            case "forge:loot_table_id": {
                ResourceLocation id = new ResourceLocation(json.get("loot_table_id").getAsString());
                return ctx -> id.equals(ctx.getQueriedLootTableId());
            }
            default: throw new IllegalArgumentException("loot condition " + json.get("condition") + " is not read by this stand-in");
        }
    }

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditionsIn) { this.conditions = conditionsIn; }

    protected static <T extends LootModifier> Products.P1<RecordCodecBuilder.Mu<T>, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(lm -> lm.conditions));
    }

    /** doApply when every condition holds, else the loot unchanged. */
    @Override
    public final ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return generatedLoot;
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
}
