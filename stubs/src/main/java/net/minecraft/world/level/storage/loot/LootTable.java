// Stand-in for net.minecraft.world.level.storage.loot.LootTable (Minecraft 1.20.1): pools of plain item entries (weight, set_count), rolled into a list or a container.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LootTable {
    private static final Logger LOGGER = LoggerFactory.getLogger(LootTable.class);
    static { Object air = Items.f_41852_; } // AIR: the vanilla items register themselves when Items loads
    private final JsonObject json;
    public LootTable(JsonObject json) { this.json = json; }

    /** Each pool rolls its rolls (an int or {min,max}) times, picking an entry by weight; then the global loot modifiers change the result, as Forge does. */
    public ObjectArrayList<ItemStack> getRandomItems(LootContext context) {
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        RandomSource random = context.m_230907_(); // getRandom()
        for (JsonElement p : json.has("pools") ? json.getAsJsonArray("pools") : new JsonArray()) {
            JsonObject pool = p.getAsJsonObject();
            List<JsonObject> entries = new ArrayList<>();
            int total = 0;
            for (JsonElement e : pool.getAsJsonArray("entries")) { entries.add(e.getAsJsonObject()); total += weight(e.getAsJsonObject()); }
            for (int rolls = number(pool.get("rolls"), random); rolls > 0 && total > 0; rolls--) {
                int pick = random.m_188503_(total); // nextInt(int)
                for (JsonObject e : entries) if ((pick -= weight(e)) < 0) { out.add(stack(e, random)); break; }
            }
        }
        out.removeIf(ItemStack::m_41619_); // isEmpty()
        for (IGlobalLootModifier modifier : LootDataManager.INSTANCE.modifiers()) out = modifier.apply(out, context);
        return out;
    }

    /** Puts the rolled stacks into random empty slots (what does not fit is lost). */
    public void fill(Container container, LootContext context) {
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); i++) if (container.m_8020_(i).m_41619_()) empty.add(i); // getContainerSize(), getItem(), isEmpty()
        Collections.shuffle(empty, new Random(context.m_230907_().m_188505_())); // nextLong()
        ObjectArrayList<ItemStack> items = getRandomItems(context);
        // Each stack goes whole into one slot, and stacks beyond the empty slots are dropped;
        // vanilla also splits stacks across spare empty slots.
        for (int i = 0; i < items.size() && i < empty.size(); i++) container.m_6836_(empty.get(i), items.get(i)); // setItem
    }

    private static int weight(JsonObject entry) { return entry.has("weight") ? entry.get("weight").getAsInt() : 1; }

    private static int number(JsonElement n, RandomSource random) {
        if (n.isJsonPrimitive()) return n.getAsInt();
        int min = n.getAsJsonObject().get("min").getAsInt(), max = n.getAsJsonObject().get("max").getAsInt();
        return min + random.m_188503_(max - min + 1); // nextInt(int)
    }

    /** A minecraft:item entry as a stack; an item this stand-in lacks gives an empty stack and a warning. */
    private static ItemStack stack(JsonObject entry, RandomSource random) {
        if (!entry.get("type").getAsString().equals("minecraft:item")) throw new UnsupportedOperationException("loot entry type " + entry.get("type"));
        ResourceLocation id = new ResourceLocation(entry.get("name").getAsString());
        if (!BuiltInRegistries.f_257033_.m_7804_(id)) { LOGGER.warn("Loot entry names an unknown item {}", id); return ItemStack.f_41583_; } // ITEM.containsKey, EMPTY
        ItemStack stack = new ItemStack(BuiltInRegistries.f_257033_.m_7745_(id)); // ITEM.get
        if (entry.has("functions")) for (JsonElement f : entry.getAsJsonArray("functions")) {
            JsonObject fn = f.getAsJsonObject();
            if (!fn.get("function").getAsString().equals("minecraft:set_count")) throw new UnsupportedOperationException("loot function " + fn.get("function"));
            stack.m_41764_(number(fn.get("count"), random)); // setCount
        }
        return stack;
    }
}
