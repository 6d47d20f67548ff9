// Stand-in for the game's crafting recipes (RecipeManager's crafting_shaped and crafting_shapeless, read from data/*/recipes/) and the crafting grid's result slot, for the console's craft verb.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * A recipe is its ingredients (each the items one grid slot accepts: {"item"}, {"tag"} from
 * data/<ns>/tags/items/, or a list of these; a shaped recipe's pattern gives one per key letter)
 * and its result. Where the grid's arrangement does not matter here (the player lays the
 * ingredients out as the pattern asks), crafting is one of each ingredient taken from the
 * inventory. Other recipe types (smelting, special ones) are not read.
 */
final class Crafting {
    private Crafting() {}

    private record Recipe(ResourceLocation id, List<Set<Item>> ingredients, Item result, int count) {}

    private static final List<Recipe> RECIPES = new ArrayList<>();

    /** Reads the recipes (the server's data reload). A recipe naming an unknown item is skipped with a line, as the game logs it. */
    static void load(ResourceManager resources) {
        RECIPES.clear();
        net.minecraft.world.item.Items.f_41852_.getClass(); // vanilla's items join the registry when their class loads (the game's bootstrap)
        resources.m_214159_("recipes", id -> id.m_135815_().endsWith(".json")).forEach((file, res) -> { // listResources, getPath
            ResourceLocation id = new ResourceLocation(file.m_135827_(), file.m_135815_().substring(8, file.m_135815_().length() - 5)); // getNamespace
            try {
                JsonObject o = DataRegistries.json(res).getAsJsonObject();
                // Forge's "conditions" key is never read, so a recipe the game would leave out for
                // an unmet condition is loaded here all the same.
                String type = o.get("type").getAsString();
                List<Set<Item>> ingredients = new ArrayList<>();
                if (type.equals("minecraft:crafting_shapeless")) {
                    for (JsonElement e : o.getAsJsonArray("ingredients")) ingredients.add(ingredient(resources, e));
                } else if (type.equals("minecraft:crafting_shaped")) {
                    for (JsonElement row : o.getAsJsonArray("pattern"))
                        for (char key : row.getAsString().toCharArray()) if (key != ' ') ingredients.add(ingredient(resources, o.getAsJsonObject("key").get(String.valueOf(key))));
                } else return;
                JsonObject result = o.getAsJsonObject("result");
                RECIPES.add(new Recipe(id, ingredients, item(result.get("item").getAsString()), result.has("count") ? result.get("count").getAsInt() : 1));
            } catch (IOException | RuntimeException e) {
                System.out.println("[host] recipe " + id + " skipped: " + e.getMessage());
            }
        });
    }

    /**
     * The console's craft verb: the first recipe for the item whose every ingredient the inventory
     * holds takes them (one each) and gives the result (dropped when the inventory is full), with
     * Forge's ItemCraftedEvent; else nothing changes and the first recipe's missing ingredients are told.
     */
    static void craft(Player player, String itemId) {
        Item item = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(itemId)); // ITEM.get
        List<Recipe> recipes = RECIPES.stream().filter(r -> r.result() == item).toList();
        if (recipes.isEmpty()) { System.out.println("[host] no recipe makes " + itemId); return; }
        List<ItemStack> inventory = player.m_150109_().f_35974_; // getInventory().items
        List<String> missing = null;
        for (Recipe recipe : recipes) {
            int[] taken = new int[inventory.size()];
            List<String> lacking = new ArrayList<>();
            for (Set<Item> ingredient : recipe.ingredients()) {
                int slot = 0;
                while (slot < inventory.size() && !(ingredient.contains(inventory.get(slot).m_41720_()) && inventory.get(slot).m_41613_() > taken[slot])) slot++; // getItem, getCount
                if (slot < inventory.size()) taken[slot]++;
                else lacking.add(new ItemStack(ingredient.iterator().next()).m_41786_().getString()); // getHoverName
            }
            if (missing == null) missing = lacking;
            if (!lacking.isEmpty()) continue;
            SimpleContainer grid = new SimpleContainer(9);
            for (int slot = 0, g = 0; slot < inventory.size(); slot++) if (taken[slot] > 0) {
                for (int k = 0; k < taken[slot]; k++) grid.m_6836_(g++, inventory.get(slot).m_255036_(1)); // setItem, copyWithCount: one per grid slot
                inventory.get(slot).m_41774_(taken[slot]); // shrink
                if (inventory.get(slot).m_41619_()) inventory.set(slot, ItemStack.f_41583_); // isEmpty, EMPTY
            }
            ItemStack result = new ItemStack(recipe.result(), recipe.count());
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, result, grid));
            String name = result.m_41786_().getString();
            if (!player.m_150109_().m_36054_(result.m_41777_())) player.m_36176_(result.m_41777_(), false); // add, else drop; copy
            System.out.println("[host] crafted " + recipe.count() + " " + name + " (" + recipe.id() + ")");
            return;
        }
        System.out.println("[host] can't craft " + new ItemStack(item).m_41786_().getString() + ": missing " + String.join(", ", missing));
    }

    /** One grid slot's items: {"item": id}, {"tag": id} or a list of these. */
    private static Set<Item> ingredient(ResourceManager resources, JsonElement e) {
        Set<Item> items = new HashSet<>();
        if (e.isJsonArray()) { for (JsonElement alt : e.getAsJsonArray()) items.addAll(ingredient(resources, alt)); return items; }
        JsonObject o = e.getAsJsonObject();
        if (o.has("item")) items.add(item(o.get("item").getAsString()));
        else tag(resources, new ResourceLocation(o.get("tag").getAsString()), items);
        if (items.isEmpty()) throw new IllegalStateException("empty ingredient " + o);
        return items;
    }

    /** data/<ns>/tags/items/<path>.json: {"values": [id or #tag]}. */
    private static void tag(ResourceManager resources, ResourceLocation tag, Set<Item> into) {
        Resource res = resources.m_213713_(new ResourceLocation(tag.m_135827_(), "tags/items/" + tag.m_135815_() + ".json")).orElse(null); // getResource
        if (res == null) return;
        try {
            for (JsonElement v : DataRegistries.json(res).getAsJsonObject().getAsJsonArray("values")) {
                // An entry's "required" flag is ignored. An unknown id throws, and the whole
                // recipe is skipped, where the game would leave out an optional entry and keep the
                // tag.
                String id = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
                if (id.startsWith("#")) tag(resources, new ResourceLocation(id.substring(1)), into);
                else into.add(item(id));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Bad tag " + tag, e);
        }
    }

    private static Item item(String id) {
        ResourceLocation location = new ResourceLocation(id);
        if (!BuiltInRegistries.f_257033_.m_7804_(location)) throw new IllegalStateException("unknown item " + id); // ITEM containsKey
        return BuiltInRegistries.f_257033_.m_7745_(location);
    }
}
