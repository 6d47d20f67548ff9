// Stand-in for net.minecraft.world.item.Items (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;

public class Items {
    public static final Item f_41852_ = reg("air", new Item(new Item.Properties())); // AIR (what an empty stack holds)
    public static final Item f_41870_ = reg("white_wool", new Item(new Item.Properties())); // WHITE_WOOL
    public static final Item f_42416_ = reg("iron_ingot", new Item(new Item.Properties())); // IRON_INGOT
    public static final Item f_42417_ = reg("gold_ingot", new Item(new Item.Properties())); // GOLD_INGOT
    public static final Item f_42419_ = reg("netherite_scrap", new Item(new Item.Properties())); // NETHERITE_SCRAP
    /**
     * Unlike vanilla, this golden apple carries no Regeneration or Absorption effect and cannot be
     * eaten at full hunger.
     */
    public static final Item f_42436_ = reg("golden_apple", new Item(new Item.Properties().m_41497_(Rarity.RARE).m_41489_(food(4, 1.2F)))); // GOLDEN_APPLE
    public static final Item f_42484_ = reg("flint", new Item(new Item.Properties())); // FLINT
    /**
     * Unlike vanilla, milk, rabbit stew and honey bottle are plain items here, so the milk cannot
     * be drunk and the stew and honey leave no bowl or bottle behind.
     */
    public static final Item f_42455_ = reg("milk_bucket", new Item(new Item.Properties().m_41487_(1))); // MILK_BUCKET (Forge's default curative item)
    public static final Item f_42516_ = reg("paper", new Item(new Item.Properties())); // PAPER
    public static final Item f_42526_ = reg("cod", new Item(new Item.Properties().m_41489_(food(2, 0.1F)))); // COD
    public static final Item f_42527_ = reg("salmon", new Item(new Item.Properties().m_41489_(food(2, 0.1F)))); // SALMON
    public static final Item f_42531_ = reg("cooked_salmon", new Item(new Item.Properties().m_41489_(food(6, 0.8F)))); // COOKED_SALMON
    public static final Item f_42615_ = reg("written_book", new Item(new Item.Properties().m_41487_(16)) { // WRITTEN_BOOK: named by its title, read on right-click
        @Override public net.minecraft.network.chat.Component m_7626_(ItemStack stack) { // getName
            var tag = stack.m_41783_(); // getTag
            return tag != null && tag.m_128441_("title") ? net.minecraft.network.chat.Component.m_237113_(tag.m_128461_("title")) : super.m_7626_(stack); // contains, literal(getString)
        }
        @Override public net.minecraft.world.InteractionResultHolder<ItemStack> m_7203_(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { // use
            ItemStack stack = player.m_21120_(hand); // getItemInHand
            player.m_6986_(stack, hand); // openItemGui: the server's player opens the reader
            return net.minecraft.world.InteractionResultHolder.m_19092_(stack, level.f_46443_); // sidedSuccess
        }
    });
    public static final Item f_42616_ = reg("emerald", new Item(new Item.Properties())); // EMERALD
    public static final Item f_42699_ = reg("rabbit_stew", new Item(new Item.Properties().m_41487_(1).m_41489_(food(10, 0.6F)))); // RABBIT_STEW

    static { // vanilla items the mod names only by id (the quests' deliveries, the recipes' ingredients), so those ids resolve
        for (String id : new String[]{"wheat", "coal", "cobblestone", "string", "book", "orange_dye"}) reg(id, new Item(new Item.Properties()));
        reg("bread", new Item(new Item.Properties().m_41489_(food(5, 0.6F))));
        reg("porkchop", new Item(new Item.Properties().m_41489_(food(3, 0.3F))));
        // Unlike vanilla, this spider eye does not poison the eater.
        reg("spider_eye", new Item(new Item.Properties().m_41489_(food(2, 0.8F))));
        reg("sweet_berries", new Item(new Item.Properties().m_41489_(food(2, 0.1F))));
        reg("glow_berries", new Item(new Item.Properties().m_41489_(food(2, 0.1F))));
        reg("honey_bottle", new Item(new Item.Properties().m_41487_(16).m_41489_(food(6, 0.1F))));
    }

    private static Item reg(String id, Item item) { return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(id), item); }

    private static FoodProperties food(int nutrition, float saturation) {
        return new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_();
    }
}
