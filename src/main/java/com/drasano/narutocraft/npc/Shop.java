/*
 * Builds a fixed catalogue of priced, rank-gated offers for four merchant characters and serves it
 * per merchant. The scroll seller also gets a daily rotation of jutsu scrolls. The static
 * initializer fills STOCK once through add, in call order, and offers copies that list on each
 * request, so the daily scrolls never land in the shared stock. Each Offer holds a builder
 * function rather than a ready stack, so a fresh ItemStack is made whenever an offer is applied or
 * shown as an icon. merchantOf links an NPC profile to its merchant by comparing profile ids.
 */
package com.drasano.narutocraft.npc;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.item.JutsuScrollItem;
import com.drasano.narutocraft.item.LegendaryWeapon;
import com.drasano.narutocraft.item.LegendaryWeaponItem;
import com.drasano.narutocraft.item.LoreItem;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.registry.ModItems;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

/**
 * Village wares: a few merchants with themed, fixed, rank-gated offers.
 */
public final class Shop {

    /** The merchant characters, keyed by their shinobi profile id. */
    public enum Merchant {
        /**
         * Each constant's profileId is the string that merchantOf compares against a
         * ShinobiProfile id.
         */
        WEAPONS("weapon_merchant"),
        MEDICINE("apothecary"),
        SCROLLS("scroll_merchant"),
        FOOD("ramen_chef");

        public final String profileId;

        Merchant(String profileId) {
            this.profileId = profileId;
        }
    }

    /** One offer row. The item stack is built lazily when the offer is applied. */
    public record Offer(String label,
                        BiFunction<ChakraData, RandomSource, ItemStack> item,
                        long price, NinjaRank minRank,
                        @Nullable Jutsu scroll) {
        /** Menu label: the jutsu name for scroll offers, otherwise a translation key derived from the label. */
        public MutableComponent labelComponent() {
            // A scroll offer takes priority and shows the jutsu's own name, and its plain label is
            // then ignored. That is why every daily scroll can share the label "Jutsu Scroll".
            if (scroll != null) return Lang.tr("shop.narutocraft.jutsu_scroll_of", "Jutsu Scroll: %s", scroll.displayComponent());
            // The key is the label lowercased, with each run of non-alphanumeric characters turned
            // into one underscore and any leading or trailing underscore dropped. For example,
            // "Chakra Pills x4" becomes shop.narutocraft.chakra_pills_x4, and the raw label is the
            // fallback text.
            return Lang.tr("shop.narutocraft." + label.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", ""), label);
        }
        /** Non-null for the daily jutsu-scroll offers. */
        @Nullable
        public Jutsu scroll() {
            return scroll;
        }
    }

    /**
     * Per-merchant offer lists, written only by add during class initialization; the order of each
     * list is the menu order.
     */
    private static final Map<Merchant, List<Offer>> STOCK = new EnumMap<>(Merchant.class);

    private Shop() {
    }

    /** A LoreItem stack of the given count. */
    private static BiFunction<ChakraData, RandomSource, ItemStack> lore(LoreItem item, int count) {
        // Both builder arguments are ignored, so the stack depends only on the item and count
        // given here.
        return (d, r) -> new ItemStack(ModItems.LORE.get(item).get(), count);
    }

    private static void add(Merchant merchant, String label,
                            BiFunction<ChakraData, RandomSource, ItemStack> item,
                            long price, NinjaRank rank) {
        // The first add for a merchant creates its list. Fixed offers always carry a null scroll,
        // which keeps labelComponent on the translation-key path.
        STOCK.computeIfAbsent(merchant, m -> new ArrayList<>())
                .add(new Offer(label, item, price, rank, null));
    }

    static {
        // --- Weapons Merchant ---
        add(Merchant.WEAPONS, "Kunai x16",
                (d, r) -> new ItemStack(ModItems.KUNAI.get(), 16), 150, NinjaRank.ACADEMY);
        add(Merchant.WEAPONS, "Shuriken x32",
                (d, r) -> new ItemStack(ModItems.SHURIKEN.get(), 32), 150, NinjaRank.ACADEMY);
        add(Merchant.WEAPONS, "Leaf Headband",
                (d, r) -> new ItemStack(ModItems.LEAF_HEADBAND.get()), 500, NinjaRank.ACADEMY);
        add(Merchant.WEAPONS, "Chakra Metal x2",
                (d, r) -> new ItemStack(ModItems.CHAKRA_METAL.get(), 2), 1500, NinjaRank.GENIN);
        add(Merchant.WEAPONS, "War Scroll",
                (d, r) -> new ItemStack(ModItems.WAR_SCROLL.get()), 2500, NinjaRank.GENIN);
        // Replicas of the legendary weapons, each at a quarter of its listed price.
        long[] prices = {40000, 45000, 50000, 40000, 35000, 35000,
                30000, 35000, 80000, 45000, 20000, 150000};
        // The prices array is read by position against LegendaryWeapon's declaration order. It
        // needs at least one entry per constant, and reordering either side moves prices between
        // weapons. The first weapon costs 40000 / 4 = 10000 and the twelfth 150000 / 4 = 37500.
        var weaponTypes = LegendaryWeapon.values();
        for (int i = 0; i < weaponTypes.length; i++) {
            var w = weaponTypes[i];
            // TOTSUKA and GUNBAI need KAGE, CHAKRA_BLADES needs only GENIN, and every other weapon
            // needs CHUNIN.
            var minRank = w == LegendaryWeapon.TOTSUKA || w == LegendaryWeapon.GUNBAI
                    ? NinjaRank.KAGE
                    : w == LegendaryWeapon.CHAKRA_BLADES ? NinjaRank.GENIN : NinjaRank.CHUNIN;
            // w is a fresh local on each iteration, so each lambda builds its own weapon. The
            // stack passes through LegendaryWeaponItem.replica on every call.
            add(Merchant.WEAPONS, "Replica " + w.displayName,
                    (d, r) -> LegendaryWeaponItem.replica(new ItemStack(ModItems.WEAPONS.get(w).get())),
                    prices[i] / 4, minRank);
        }

        // --- Apothecary ---
        add(Merchant.MEDICINE, "Chakra Pills x4",
                (d, r) -> new ItemStack(ModItems.CHAKRA_PILL.get(), 4), 400, NinjaRank.ACADEMY);
        add(Merchant.MEDICINE, "Healing Salve",
                (d, r) -> new ItemStack(Items.f_42436_), 1200, NinjaRank.GENIN);
        add(Merchant.MEDICINE, "Military Ration Pouch",
                (d, r) -> new ItemStack(ModItems.RATION_POUCH.get()), 20000, NinjaRank.CHUNIN);

        // --- Scroll Merchant ---
        add(Merchant.SCROLLS, "Shinobi Chronicles",
                (d, r) -> new ItemStack(ModItems.SHINOBI_CHRONICLES.get()), 200, NinjaRank.ACADEMY);
        add(Merchant.SCROLLS, "Bingo Book",
                (d, r) -> new ItemStack(ModItems.BINGO_BOOK.get()), 300, NinjaRank.ACADEMY);
        add(Merchant.SCROLLS, "Nature Scroll",
                (d, r) -> new ItemStack(ModItems.NATURE_SCROLL.get()), 5000, NinjaRank.GENIN);
        add(Merchant.SCROLLS, "Clan Scroll",
                (d, r) -> new ItemStack(ModItems.CLAN_SCROLL.get()), 12000, NinjaRank.CHUNIN);

        // --- Ramen Chef ---
        add(Merchant.FOOD, "Ichiraku Ramen", lore(LoreItem.ICHIRAKU_RAMEN, 1), 60, NinjaRank.ACADEMY);
        add(Merchant.FOOD, "Dango x6", lore(LoreItem.DANGO, 6), 40, NinjaRank.ACADEMY);
        add(Merchant.FOOD, "Grilled Fish x4",
                (d, r) -> new ItemStack(Items.f_42531_, 4), 50, NinjaRank.ACADEMY);
        add(Merchant.FOOD, "Yakiniku Q Barbecue x4", lore(LoreItem.YAKINIKU, 4), 80, NinjaRank.ACADEMY);
        add(Merchant.FOOD, "Potato Chips x4", lore(LoreItem.POTATO_CHIPS, 4), 30, NinjaRank.ACADEMY);

        // --- Further lore-item stock across the merchants ---
        add(Merchant.WEAPONS, "Senbon x32", lore(LoreItem.SENBON, 32), 120, NinjaRank.ACADEMY);
        add(Merchant.WEAPONS, "Makibishi x32", lore(LoreItem.MAKIBISHI, 32), 120, NinjaRank.ACADEMY);
        add(Merchant.WEAPONS, "Smoke Bombs x8", lore(LoreItem.SMOKE_BOMB, 8), 200, NinjaRank.ACADEMY);
        add(Merchant.WEAPONS, "Flash Bombs x8", lore(LoreItem.FLASH_BOMB, 8), 250, NinjaRank.ACADEMY);
        add(Merchant.WEAPONS, "Explosive Tags x8", lore(LoreItem.EXPLOSIVE_TAG, 8), 400, NinjaRank.GENIN);
        add(Merchant.WEAPONS, "Explosive Tag Kunai x8", lore(LoreItem.EXPLOSIVE_KUNAI, 8), 450, NinjaRank.GENIN);
        add(Merchant.WEAPONS, "Wire Strings", lore(LoreItem.WIRE_STRINGS, 1), 300, NinjaRank.ACADEMY);
        add(Merchant.WEAPONS, "Fuma Shuriken x4", lore(LoreItem.FUMA_SHURIKEN, 4), 600, NinjaRank.GENIN);
        add(Merchant.WEAPONS, "Tanto", lore(LoreItem.TANTO, 1), 900, NinjaRank.GENIN);
        add(Merchant.WEAPONS, "Ninjato", lore(LoreItem.NINJATO, 1), 1600, NinjaRank.CHUNIN);
        add(Merchant.WEAPONS, "Kusarigama", lore(LoreItem.KUSARIGAMA, 1), 1400, NinjaRank.CHUNIN);
        add(Merchant.WEAPONS, "Konoha Chakra Blade", lore(LoreItem.KONOHA_CHAKRA_BLADE, 1), 2500, NinjaRank.CHUNIN);
        add(Merchant.WEAPONS, "Flying Thunder God Kunai x3", lore(LoreItem.FLYING_THUNDER_GOD_KUNAI, 3),
                12000, NinjaRank.JONIN);
        // These calls append after each merchant's earlier entries, so Senbon, for example, is
        // listed after the weapon replicas.
        add(Merchant.MEDICINE, "Military Rations Pills x4", lore(LoreItem.MILITARY_RATIONS_PILL, 4), 500, NinjaRank.ACADEMY);
        add(Merchant.MEDICINE, "Blood Increasing Pills x2", lore(LoreItem.BLOOD_INCREASING_PILL, 2), 700, NinjaRank.GENIN);
        add(Merchant.MEDICINE, "Antidote", lore(LoreItem.ANTIDOTE, 1), 400, NinjaRank.ACADEMY);
        add(Merchant.MEDICINE, "Hyuga Secret Ointment", lore(LoreItem.HYUGA_SECRET_OINTMENT, 1), 600, NinjaRank.GENIN);
        add(Merchant.MEDICINE, "Spinach Pill", lore(LoreItem.SPINACH_PILL, 1), 1500, NinjaRank.CHUNIN);
        add(Merchant.MEDICINE, "Curry Pill", lore(LoreItem.CURRY_PILL, 1), 3000, NinjaRank.CHUNIN);
        add(Merchant.MEDICINE, "Chili Pill", lore(LoreItem.CHILI_PILL, 1), 8000, NinjaRank.JONIN);
        add(Merchant.SCROLLS, "Chakra Paper x4", lore(LoreItem.CHAKRA_PAPER, 4), 250, NinjaRank.ACADEMY);
        add(Merchant.SCROLLS, "Sealing Tags x4", lore(LoreItem.SEALING_TAG, 4), 1200, NinjaRank.GENIN);
        add(Merchant.SCROLLS, "Barrier Tags x4", lore(LoreItem.BARRIER_TAG, 4), 1500, NinjaRank.CHUNIN);
        add(Merchant.SCROLLS, "Icha Icha Paradise", lore(LoreItem.ICHA_ICHA_PARADISE, 1), 500, NinjaRank.ACADEMY);
        add(Merchant.SCROLLS, "Icha Icha Violence", lore(LoreItem.ICHA_ICHA_VIOLENCE, 1), 600, NinjaRank.ACADEMY);
        add(Merchant.SCROLLS, "Icha Icha Tactics", lore(LoreItem.ICHA_ICHA_TACTICS, 1), 700, NinjaRank.ACADEMY);
        add(Merchant.SCROLLS, "The Tale of the Utterly Gutsy Shinobi",
                lore(LoreItem.TALE_OF_THE_GUTSY_SHINOBI, 1), 900, NinjaRank.ACADEMY);
    }

    /** A merchant's wares: the fixed stock, plus for the scroll merchant a
     *  slate of jutsu scrolls seeded from the day number, so the picks are
     *  the same for everyone on a given day. */
    public static List<Offer> offers(Merchant merchant, long day) {
        // Copying keeps the daily scrolls out of STOCK; a merchant with no entries starts from an
        // empty list.
        List<Offer> list = new ArrayList<>(STOCK.getOrDefault(merchant, List.of()));
        // Only the scroll merchant gets the rotation, which is placed after its fixed stock.
        if (merchant == Merchant.SCROLLS) list.addAll(dailyScrolls(day));
        return list;
    }

    /** Four seeded-random jutsu scrolls priced by rank tier (1,500 x tier^2),
     *  skipping academy- and kage-rank jutsu, Baryon Mode and Summoning. */
    static List<Offer> dailyScrolls(long day) {
        List<Jutsu> pool = new ArrayList<>();
        for (Jutsu j : Jutsu.values()) {
            // The pool keeps every jutsu whose minRank is neither ACADEMY nor KAGE. BARYON_MODE
            // and SUMMONING are also left out, whatever their rank.
            if (j.minRank == NinjaRank.ACADEMY) continue;
            if (j == Jutsu.BARYON_MODE) continue;
            if (j == Jutsu.SUMMONING) continue;
            if (j.minRank == NinjaRank.KAGE) continue;
            pool.add(j);
        }
        // The seed depends only on the day, so java.util.Random yields the same picks for every
        // call with the same day value. Day 0 seeds 17, and day 1 seeds 7936.
        var random = new Random(day * 7919L + 17);
        List<Offer> out = new ArrayList<>();
        // remove takes each pick out of the pool, so no jutsu repeats within a day. If fewer than
        // four jutsu qualify the list is shorter, and it is empty when none do.
        for (int i = 0; i < 4 && !pool.isEmpty(); i++) {
            Jutsu j = pool.remove(random.nextInt(pool.size()));
            // Tier is the rank's ordinal plus one, so a rank at ordinal 2 gives tier 3 and a price
            // of 1,500 x 9 = 13,500.
            int tier = j.minRank.ordinal() + 1;
            // The offer's rank gate is the jutsu's own minRank, and the builder calls
            // JutsuScrollItem.of for the captured jutsu each time it runs.
            out.add(new Offer("Jutsu Scroll", (d, r) -> JutsuScrollItem.of(j),
                    1_500L * tier * tier, j.minRank, j));
        }
        return out;
    }

    /** The {@link Merchant} a profile represents, or null when it isn't one. */
    @Nullable
    public static Merchant merchantOf(ShinobiProfile profile) {
        for (Merchant m : Merchant.values()) {
            // Returns the first merchant whose profileId equals the profile's id; a profile that
            // matches none gets null.
            if (m.profileId.equals(profile.id)) return m;
        }
        return null;
    }

    public static boolean isShopkeeper(ShinobiProfile profile) {
        // True exactly when merchantOf finds a match.
        return merchantOf(profile) != null;
    }

    /** The icon stack for a menu row (evaluates the lazy builder). */
    public static ItemStack icon(Offer offer) {
        // Every builder defined in this class ignores its arguments, so the null ChakraData and
        // the fixed random source do no harm here. Any new builder must accept a null ChakraData
        // to be shown as an icon.
        return offer.item().apply(null, RandomSource.m_216335_(0L));
    }
}
