/*
 * Declares every item of the mod as a lazily built entry in one Forge deferred item register under
 * the "narutocraft" namespace, so each static field holds a RegistryObject handle that resolves
 * only after registration has run. Fixed items are registered one by one, while enum-driven groups
 * loop over every constant and keep the handles in EnumMaps or a list for lookup by key. Decor
 * block items mirror ModBlocks.DECOR, and spawn eggs read entity handles from ModEntities maps, so
 * those classes supply the keys these loops depend on. Every registered name must be unique across
 * all fields and loops, since DeferredRegister rejects a repeated name while this class is
 * initialized.
 */
package com.drasano.narutocraft.registry;

import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.entity.SummonAnimal;
import com.drasano.narutocraft.item.AwakeningItem;
import com.drasano.narutocraft.item.ChakraPillItem;
import com.drasano.narutocraft.item.ChroniclesItem;
import com.drasano.narutocraft.item.Gear;
import com.drasano.narutocraft.item.GearItem;
import com.drasano.narutocraft.item.HeadbandMaterial;
import com.drasano.narutocraft.item.JutsuScrollItem;
import com.drasano.narutocraft.item.LegendaryWeapon;
import com.drasano.narutocraft.item.LegendaryWeaponItem;
import com.drasano.narutocraft.item.LoreBookItem;
import com.drasano.narutocraft.item.LoreItem;
import com.drasano.narutocraft.item.LoreItemItem;
import com.drasano.narutocraft.item.NatureScrollItem;
import com.drasano.narutocraft.item.NinjaToolItem;
import com.drasano.narutocraft.item.RationPouchItem;
import com.drasano.narutocraft.item.RyoPouchItem;
import com.drasano.narutocraft.item.TrophyItem;
import com.drasano.narutocraft.item.WarScrollItem;
import com.drasano.narutocraft.world.Invasion;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** All mod items. */
public class ModItems {

    /**
     * Declared first because every later static initializer calls ITEMS.register and Java runs
     * static initializers in textual order; moved lower, those calls would see null and fail with
     * a NullPointerException.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "narutocraft");

    /**
     * The entity type is passed as the method reference ModEntities.KUNAI::get rather than a
     * resolved value, so it is looked up only when the item asks for it, after entities have been
     * registered.
     */
    public static final RegistryObject<Item> KUNAI = ITEMS.register("kunai",
            () -> new NinjaToolItem(new Item.Properties().m_41487_(16), ModEntities.KUNAI::get, 2.0F, 8));

    /**
     * Same construction as the kunai, with its own entity handle and its own pair of numeric
     * arguments.
     */
    public static final RegistryObject<Item> SHURIKEN = ITEMS.register("shuriken",
            () -> new NinjaToolItem(new Item.Properties().m_41487_(32), ModEntities.SHURIKEN::get, 2.4F, 4));

    /** The Leaf headband — equippable shinobi headgear. */
    public static final RegistryObject<Item> LEAF_HEADBAND = ITEMS.register("leaf_headband",
            () -> new ArmorItem(HeadbandMaterial.LEAF, ArmorItem.Type.HELMET, new Item.Properties()));

    /** Every ninja {@link Gear piece}, keyed by piece for lookup. */
    public static final Map<Gear, RegistryObject<Item>> GEAR = new EnumMap<>(Gear.class);
    static {
        // The enhanced-for variable is effectively final, so each supplier captures its own Gear
        // constant and builds the matching piece; the EnumMap then iterates in Gear declaration
        // order.
        for (Gear g : Gear.values()) {
            // Each piece is registered under its g.id, so ids across Gear constants must not
            // collide with each other or with any other item name here.
            GEAR.put(g, ITEMS.register(g.id, () -> new GearItem(g)));
        }
    }

    /**
     * A plain ingredient item with default properties and no behaviour of its own.
     */
    public static final RegistryObject<Item> CHAKRA_METAL = ITEMS.register("chakra_metal",
            () -> new Item(new Item.Properties()));

    /** The Mission Board block item. */
    public static final RegistryObject<Item> MISSION_BOARD = ITEMS.register("mission_board",
            () -> new BlockItem(ModBlocks.MISSION_BOARD.get(), new Item.Properties()));

    /** BlockItems for the decor palette. */
    public static final Map<String, RegistryObject<Item>> DECOR = new LinkedHashMap<>();
    static {
        // Reading ModBlocks.DECOR here initializes ModBlocks if needed, and each item reuses its
        // block's id; block.get() stays inside the supplier because blocks only exist once Forge
        // has run block registration, which precedes items. The LinkedHashMap keeps the same order
        // that ModBlocks.DECOR iterates in.
        ModBlocks.DECOR.forEach((id, block) -> DECOR.put(id,
                ITEMS.register(id, () -> new BlockItem(block.get(), new Item.Properties()))));
    }

    /** War scroll, stackable to 16. */
    public static final RegistryObject<Item> WAR_SCROLL = ITEMS.register("war_scroll",
            () -> new WarScrollItem(new Item.Properties().m_41487_(16)));

    /** One trophy item per invasion type. */
    public static final Map<Invasion, RegistryObject<Item>> TROPHIES = new EnumMap<>(Invasion.class);
    static {
        // One trophy per Invasion constant, named by prefixing "trophy_" to the constant's id(),
        // so the item name always starts with that prefix.
        for (Invasion i : Invasion.values()) {
            // The lambda captures the loop's Invasion constant, so each TrophyItem is bound to its
            // own invasion type.
            TROPHIES.put(i, ITEMS.register("trophy_" + i.id(), () -> new TrophyItem(i)));
        }
    }

    /** Chakra Pill — small, fast, always-edible food. */
    public static final RegistryObject<Item> CHAKRA_PILL = ITEMS.register("chakra_pill",
            () -> new ChakraPillItem(new Item.Properties().m_41487_(16)
                    .m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.2f)
                            .m_38765_().m_38766_().m_38767_())));

    /**
     * Ration pouch, nature scroll and jutsu scroll share the same property chain and differ only
     * in their item class.
     */
    public static final RegistryObject<Item> RATION_POUCH = ITEMS.register("ration_pouch",
            () -> new RationPouchItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    public static final RegistryObject<Item> NATURE_SCROLL = ITEMS.register("nature_scroll",
            () -> new NatureScrollItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    /** Clan scroll — an awakening item. */
    public static final RegistryObject<Item> CLAN_SCROLL = ITEMS.register("clan_scroll",
            () -> new AwakeningItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE),
                    AwakeningItem.Kind.CLAN_SCROLL));

    /** The Rinnegan awakening item. */
    public static final RegistryObject<Item> RINNEGAN = ITEMS.register("rinnegan",
            () -> new AwakeningItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC),
                    AwakeningItem.Kind.RINNEGAN));

    public static final RegistryObject<Item> JUTSU_SCROLL = ITEMS.register("jutsu_scroll",
            () -> new JutsuScrollItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    /** Lore book volumes. */
    public static final RegistryObject<Item> BINGO_BOOK =
            book("bingo_book", LoreBookItem.Volume.BINGO_BOOK);

    /**
     * Shares the book helper, which fixes the properties and differs only by name and volume.
     */
    public static final RegistryObject<Item> SHINOBI_RECORDS =
            book("shinobi_records", LoreBookItem.Volume.SHINOBI_RECORDS);

    public static final RegistryObject<Item> BEAST_CODEX =
            book("beast_codex", LoreBookItem.Volume.BEAST_CODEX);

    /**
     * The registered name "shinobi_handbook" differs from the volume constant HANDBOOK; the item
     * name comes from the string, not from the enum.
     */
    public static final RegistryObject<Item> SHINOBI_HANDBOOK =
            book("shinobi_handbook", LoreBookItem.Volume.HANDBOOK);

    /**
     * Built with its own ChroniclesItem class and an UNCOMMON rarity, so it does not go through
     * the book helper.
     */
    public static final RegistryObject<Item> SHINOBI_CHRONICLES = ITEMS.register("shinobi_chronicles",
            () -> new ChroniclesItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    /** Registers a single-stack lore book for the given volume. */
    private static RegistryObject<Item> book(String name, LoreBookItem.Volume volume) {
        // Static field initializers above may call this method even though it is declared later,
        // since methods exist before static fields are initialized; the supplier captures the
        // volume for a later build.
        return ITEMS.register(name, () -> new LoreBookItem(new Item.Properties().m_41487_(1), volume));
    }

    /** The ryō pouch. */
    public static final RegistryObject<Item> RYO_POUCH = ITEMS.register("ryo_pouch",
            () -> new RyoPouchItem(new Item.Properties().m_41487_(64)));

    /** Legendary weapons, one item per weapon. */
    public static final Map<LegendaryWeapon, RegistryObject<Item>> WEAPONS = new EnumMap<>(LegendaryWeapon.class);
    static {
        // Each weapon registers under its own w.id, and the map keeps handles in LegendaryWeapon
        // declaration order.
        for (LegendaryWeapon w : LegendaryWeapon.values()) {
            WEAPONS.put(w, ITEMS.register(w.id, () -> new LegendaryWeaponItem(w)));
        }
    }

    /** Lore items, one item per entry. */
    public static final Map<LoreItem, RegistryObject<Item>> LORE = new EnumMap<>(LoreItem.class);
    static {
        // Each lore entry registers under its own item.id and is wrapped in a LoreItemItem bound
        // to that entry.
        for (LoreItem item : LoreItem.values()) {
            LORE.put(item, ITEMS.register(item.id, () -> new LoreItemItem(item)));
        }
    }

    /** Spawn eggs for every shinobi profile, tailed beast and summon animal. */
    public static final List<RegistryObject<Item>> SPAWN_EGGS = new ArrayList<>();
    static {
        // Spawn eggs are appended in three passes (shinobi profiles, then tailed beasts, then
        // summon animals), so the list follows that order; each name is the constant's id plus
        // "_spawn_egg".
        for (ShinobiProfile profile : ShinobiProfile.values()) {
            // The ModEntities.SHINOBI lookup runs inside the supplier, at item registration, and
            // the egg's two colours come from the profile's eggBackground and eggHighlight fields.
            SPAWN_EGGS.add(ITEMS.register(profile.id + "_spawn_egg",
                    () -> new ForgeSpawnEggItem(ModEntities.SHINOBI.get(profile),
                            profile.eggBackground, profile.eggHighlight, new Item.Properties())));
        }
        // Beast eggs take their colours from each beast's primaryColor and secondaryColor and
        // their entity from ModEntities.TAILED_BEASTS.
        for (TailedBeast beast : TailedBeast.values()) {
            SPAWN_EGGS.add(ITEMS.register(beast.id + "_spawn_egg",
                    () -> new ForgeSpawnEggItem(ModEntities.TAILED_BEASTS.get(beast),
                            beast.primaryColor, beast.secondaryColor, new Item.Properties())));
        }
        // Summon eggs follow the same pattern, taking their entity from ModEntities.SUMMONS keyed
        // by each SummonAnimal.
        for (SummonAnimal animal : SummonAnimal.values()) {
            SPAWN_EGGS.add(ITEMS.register(animal.id + "_spawn_egg",
                    () -> new ForgeSpawnEggItem(ModEntities.SUMMONS.get(animal),
                            animal.primaryColor, animal.secondaryColor, new Item.Properties())));
        }
    }
}
