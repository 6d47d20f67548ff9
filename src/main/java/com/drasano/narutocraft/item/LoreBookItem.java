/*
 * Makes lore items readable: the handbook volume opens its own client screen, while the other
 * three are built on the server into a written book that replaces the held item. Book pages come
 * from JSON files under lore/, read through the server's resource manager. The two character
 * volumes filter characters.json by the hostile flag, sort it by level and fill in bounty and
 * health from the matching ShinobiProfile. The codex takes a JSON array of page strings verbatim.
 * When no pages come back, the item stays in hand and the player sees a notice instead.
 */
package com.drasano.narutocraft.item;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.client.HandbookScreen;
import com.drasano.narutocraft.entity.ShinobiProfile;

import java.io.Reader;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

import org.jetbrains.annotations.Nullable;

/**
 * Books you can READ IN GAME.
 *
 * <ul>
 *   <li>Bingo Book - every enemy ninja, with bounty, sorted strongest first</li>
 *   <li>Shinobi Records - the village ninja</li>
 *   <li>Tailed Beast Codex - lore of the tailed beasts</li>
 *   <li>Shinobi Handbook - chakra, clans, dojutsu and HOW TO FIGHT, in its own reader screen</li>
 * </ul>
 *
 * <p>The other volumes become a real {@code written_book} item built from JSON under
 * {@code data/narutocraft/lore/} - plain text in the JSON is all it takes to change what
 * the books say.
 */
public class LoreBookItem extends Item {

    /**
     * Each switch in this class covers all four constants, so adding a volume means extending
     * every one of them.
     */
    public enum Volume { BINGO_BOOK, SHINOBI_RECORDS, BEAST_CODEX, HANDBOOK }

    private final Volume volume;

    public LoreBookItem(Properties props, Volume volume) {
        super(props);
        this.volume = volume;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The handbook opens its own reader screen on the client.
        if (volume == Volume.HANDBOOK) {
            if (level.f_46443_) {
                // Routing through the dist executor keeps the client-only screen class off the
                // dedicated-server path.
                DistExecutor.unsafeRunWhenOn(
                        Dist.CLIENT,
                        () -> HandbookScreen::open);
            }
            return InteractionResultHolder.m_19092_(stack, level.f_46443_);
        }
        // Only the server builds books; the client side falls through to the plain result at the
        // end.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            ItemStack book = build(sp);
            // An empty stack is the signal from build that the data was missing, unreadable or
            // produced no pages; the lore item is kept.
            if (book.m_41619_()) {
                player.m_5661_(Lang.tr("tooltip.narutocraft.lore_book.the_scroll_is_blank_lore_data", "The scroll is blank (lore data missing)").m_130940_(ChatFormatting.GRAY), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            // The lore item in that hand is swapped for the written book before the player call
            // that takes the book and hand.
            player.m_21008_(hand, book);
            sp.m_6986_(book, hand);
            return InteractionResultHolder.m_19096_(book);
        }
        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * Pages past this count are dropped.
     */
    private static final int MAX_PAGES = 100;

    /** Compose a written book from the volume's JSON. Building needs the server's
        resource manager. */
    private ItemStack build(ServerPlayer sp) {
        List<String> pages = switch (volume) {
            case BINGO_BOOK -> characterPages(sp, true);
            case SHINOBI_RECORDS -> characterPages(sp, false);
            case BEAST_CODEX -> textPages(sp, "beasts.json");
            case HANDBOOK -> textPages(sp, "handbook.json");
        };
        // An empty page list yields the empty stack that the use handler checks for.
        if (pages.isEmpty()) return ItemStack.f_41583_;

        String title = switch (volume) {
            case BINGO_BOOK -> "Bingo Book";
            case SHINOBI_RECORDS -> "Shinobi Records";
            case BEAST_CODEX -> "Tailed Beast Codex";
            case HANDBOOK -> "Shinobi Handbook";
        };
        ItemStack book = new ItemStack(Items.f_42615_);
        CompoundTag tag = book.m_41784_();
        tag.m_128359_("title", title);
        tag.m_128359_("author", "Naruto: Will of Fire");
        tag.m_128379_("resolved", true); // pages are plain literals, nothing to resolve
        ListTag pageTags = new ListTag();
        // With 130 pages only the first 100 are kept: for a character volume, the intro page plus
        // the 99 highest-level characters.
        for (String page : pages.subList(0, Math.min(MAX_PAGES, pages.size()))) {
            // Each page is stored as the JSON form of a literal text component.
            pageTags.add(StringTag.m_129297_(
                    Component.Serializer.m_130703_(Component.m_237113_(page))));
        }
        tag.m_128365_("pages", pageTags);
        return book;
    }

    private static Optional<JsonElement> load(ServerPlayer sp, String file) {
        // A file that does not exist under lore/ gives an empty result, which callers treat the
        // same as an empty book.
        Optional<Resource> res = sp.f_8924_.m_177941_()
                .m_213713_(NarutoCraft.id("lore/" + file));
        if (res.isEmpty()) return Optional.empty();
        // The reader closes itself; any read or parse failure is logged and reported as absent
        // rather than thrown.
        try (Reader r = res.get().m_215508_()) {
            return Optional.of(JsonParser.parseReader(r));
        } catch (Exception e) {
            NarutoCraft.LOGGER.error("Bad lore file {}", file, e);
            return Optional.empty();
        }
    }

    /** One character per page, highest level first. */
    private static List<String> characterPages(ServerPlayer sp, boolean hostile) {
        List<String> pages = new ArrayList<>();
        Optional<JsonElement> json = load(sp, "characters.json");
        // Beyond this check, every element is expected to be an object carrying hostile, level,
        // id, name, rank, faction, tier, clan, natures and kekkei; a missing field throws.
        if (json.isEmpty() || !json.get().isJsonArray()) return pages;

        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : json.get().getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("hostile").getAsBoolean() == hostile) entries.add(o);
        }
        // Highest level first; the sort is stable, so characters of equal level keep their file
        // order.
        entries.sort(Comparator.<JsonObject>comparingInt(o -> o.get("level").getAsInt()).reversed());

        // Bounties come from the same profiles Mine Piece reads.
        NumberFormat nf = NumberFormat.getIntegerInstance(Locale.US);
        // The intro page comes first, so the characters start on page 2.
        pages.add(hostile
                ? "BINGO BOOK\n\nDangerous rogue ninja, Akatsuki, Otsutsuki and other threats.\n\nBounties are shown as Mine Piece reads them when you recruit with a Pirate Flag.\n\nSorted strongest first."
                : "SHINOBI RECORDS\n\nNinja of the Hidden Villages.\n\nBounties are shown as Mine Piece reads them when you recruit with a Pirate Flag.\n\nSorted strongest first.");
        for (JsonObject o : entries) {
            ShinobiProfile p = ShinobiProfile.byId(o.get("id").getAsString());
            // The profile bounty is shown with US grouping, so 1500000 prints as 1,500,000; an
            // unknown id shows "?".
            String bounty = p != null ? nf.format(p.minePieceBounty()) : "?";
            // Max health is truncated to a whole number, so 45.5 shows as 45.
            String hp = p != null ? String.valueOf((int) p.maxHealth) : "?";
            StringBuilder s = new StringBuilder();
            s.append(o.get("name").getAsString().toUpperCase(Locale.ROOT)).append("\n");
            // The rank gets its own unlabelled line, cut to 40 characters.
            append(s, "", o.get("rank").getAsString(), 40);
            // The faction is recased, so "AKATSUKI" shows as "Akatsuki".
            s.append(cap(o.get("faction").getAsString())).append(" - Tier ")
                    .append(o.get("tier").getAsString()).append("\n");
            s.append("Lv.").append(o.get("level").getAsInt()).append("  HP ").append(hp).append("\n");
            s.append("Bounty: ").append(bounty).append("\n");
            append(s, "Clan: ", o.get("clan").getAsString(), 40);
            append(s, "Nature: ", o.get("natures").getAsString(), 60);
            // Kekkei text gets the longest allowance, 90 characters, and no label.
            append(s, "", o.get("kekkei").getAsString(), 90);
            pages.add(s.toString());
        }
        return pages;
    }

    /** A JSON array of page strings, verbatim. */
    private static List<String> textPages(ServerPlayer sp, String file) {
        List<String> pages = new ArrayList<>();
        load(sp, file).ifPresent(json -> {
            // A file whose top level is not an array, or whose elements are not strings, throws
            // here, outside load's error handling.
            JsonArray array = json.getAsJsonArray();
            array.forEach(e -> pages.add(e.getAsString()));
        });
        return pages;
    }

    private static void append(StringBuilder s, String label, String value, int max) {
        // A blank value drops the whole line, label included.
        if (value == null || value.isBlank()) return;
        // The result stays within max: with max 40, a 50-character value keeps its first 39
        // characters plus the ellipsis.
        if (value.length() > max) value = value.substring(0, max - 1) + "\u2026";
        s.append(label).append(value).append("\n");
    }

    private static String cap(String s) {
        // The first character is left as it is and the rest lowercased, so "SHINOBI" becomes
        // "Shinobi"; an empty string comes back unchanged.
        return s.isEmpty() ? s : s.charAt(0) + s.substring(1).toLowerCase(Locale.ROOT);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level,
                        List<Component> tooltip, TooltipFlag flag) {
        // Each volume's tooltip is a single gray summary line.
        MutableComponent line = switch (volume) {
            case BINGO_BOOK -> Lang.tr("tooltip.narutocraft.bingo_book", "Every dangerous enemy ninja, with bounties");
            case SHINOBI_RECORDS -> Lang.tr("tooltip.narutocraft.shinobi_records", "Every village ninja, with bounties");
            case BEAST_CODEX -> Lang.tr("tooltip.narutocraft.beast_codex", "Lore of the ten tailed beasts");
            case HANDBOOK -> Lang.tr("tooltip.narutocraft.handbook", "Chakra, clans, dojutsu - and how to fight");
        };
        tooltip.add(line.m_130940_(ChatFormatting.GRAY));
    }
}
