/*
 * Keeps a world-wide story/sandbox flag as a boolean game rule and reacts to it in three places.
 * set writes the rule, then builds one announcement and sends it to each player the server lists,
 * handing out the books when switching to story. welcome repeats the mode to a joining player,
 * with clickable command links built by link. onSpawn runs on every finalized mob spawn and
 * cancels wild villains and tailed beasts only while the rule is on.
 */
package com.drasano.narutocraft.story;

import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The world is in story mode or sandbox, kept as a game rule and switchable with
 * {@code /naruto worldmode}.
 *
 * Sandbox is the default. In story mode named villains and tailed beasts no longer spawn
 * naturally; they appear through the story instead.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class WorldMode {
    private WorldMode() {}

    /** Stored in the world's game rules. */
    public static final GameRules.Key<GameRules.BooleanValue> STORY_MODE =
            GameRules.m_46189_("narutoStoryMode", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(false));

    /**
     * Empty on purpose as far as this code goes: calling it initialises the class, which runs the
     * STORY_MODE initializer above.
     */
    public static void init() {}

    /**
     * Reads the rule from the level's game rules, so a world that never set it reports false, the
     * default given at registration.
     */
    public static boolean isStory(Level level) { return level.m_46469_().m_46207_(STORY_MODE); }

    /**
     * Plain fixed strings, not localised, unlike modeName below.
     */
    public static String name(Level level) { return isStory(level) ? "Story Mode" : "Sandbox"; }

    public static void set(MinecraftServer server, boolean story) {
        // The server is passed along with the new value, so the rule change is applied through the
        // server itself.
        server.m_129900_().m_46170_(STORY_MODE).m_46246_(story, server);
        // Built once and reused for every player. The first %s gets the bold yellow mode name, the
        // second the grey explanation for that mode.
        var msg = com.drasano.narutocraft.Lang.tr("message.narutocraft.now_in_mode", "Naruto: Will of Fire is now in %s%s",
                        modeName(story).m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD),
                        (story ? com.drasano.narutocraft.Lang.tr("message.narutocraft.story_mode_info", " - follow the Shinobi Chronicles; villains and tailed beasts appear through the story.")
                               : com.drasano.narutocraft.Lang.tr("message.narutocraft.sandbox_info", " - free roam; every character and tailed beast can appear in the wild."))
                                .m_130940_(ChatFormatting.GRAY))
                .m_130940_(ChatFormatting.GOLD);
        // Books are only added when switching to story; switching to sandbox leaves any already
        // given in place.
        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            player.m_213846_(msg);
            if (story) giveBook(player);
        }
    }

    /** Players with permission level 2 and the single-player owner may switch modes. */
    public static boolean canSwitch(ServerPlayer player) {
        return player.m_20310_(2) || player.f_8924_.m_7779_(player.m_36316_());
    }

    /** Tells a joining player which mode the world is in. */
    public static void welcome(ServerPlayer player) {
        // The mode comes from the level the player is currently in.
        boolean story = isStory(player.m_9236_());
        player.m_213846_(com.drasano.narutocraft.Lang.tr("message.narutocraft.world_is_in", "◆ This world is in %s", modeName(story).m_130944_(ChatFormatting.YELLOW, ChatFormatting.BOLD)).m_130940_(ChatFormatting.GOLD));
        if (story) {
            // The books are handed over before the prompt that refers to the Shinobi Chronicles.
            giveBook(player);
            player.m_213846_(com.drasano.narutocraft.Lang.tr("message.narutocraft.world_mode.your_journey_starts_at_the_ninja", "Your journey starts at the Ninja Academy. Open the Shinobi Chronicles book, or ")
                    .m_130940_(ChatFormatting.GRAY)
                    .m_7220_(link(com.drasano.narutocraft.Lang.tr("message.narutocraft.begin_story", "[Begin the story]"), "/naruto story continue",
                            com.drasano.narutocraft.Lang.tr("message.narutocraft.begin_story_hover", "Start chapter 1: The Graduation Exam"))));
        } else {
            player.m_213846_(com.drasano.narutocraft.Lang.tr("message.narutocraft.free_roam", "Free roam: train, recruit, take Kage missions and hunt the tailed beasts in any order. The story is optional - craft the Shinobi Chronicles (book + kunai + orange dye) to play it.")
                    .m_130940_(ChatFormatting.GRAY));
        }
        // Only players who pass canSwitch see the switch link, and it always points at the
        // opposite mode, e.g. a story world offers "/naruto worldmode sandbox".
        if (canSwitch(player)) {
            player.m_213846_(com.drasano.narutocraft.Lang.tr("message.narutocraft.world_mode.change_it_any_time", "Change it any time: ").m_130940_(ChatFormatting.DARK_GRAY)
                    .m_7220_(link(story ? com.drasano.narutocraft.Lang.tr("message.narutocraft.switch_sandbox", "[Switch to Sandbox]") : com.drasano.narutocraft.Lang.tr("message.narutocraft.switch_story", "[Switch to Story Mode]"),
                            "/naruto worldmode " + (story ? "sandbox" : "story"),
                            com.drasano.narutocraft.Lang.tr("message.narutocraft.switch_hover", "Changes the mode for this whole world"))));
        }
    }

    /** Gives the Shinobi Chronicles and the Shinobi Handbook if the main inventory lacks them. */
    private static void giveBook(ServerPlayer player) {
        boolean chronicles = false, handbook = false;
        // One pass sets both flags; |= keeps a flag true once any stack matches, so duplicates or
        // later slots can't reset it.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            chronicles |= stack.m_150930_(ModItems.SHINOBI_CHRONICLES.get());
            handbook |= stack.m_150930_(ModItems.SHINOBI_HANDBOOK.get());
        }
        if (!chronicles) give(player, new ItemStack(ModItems.SHINOBI_CHRONICLES.get()));
        if (!handbook) give(player, new ItemStack(ModItems.SHINOBI_HANDBOOK.get()));
    }

    private static void give(ServerPlayer player, ItemStack book) {
        // If the inventory can't take the whole stack, the book goes through the second call
        // instead of being skipped.
        if (!player.m_150109_().m_36054_(book)) player.m_36176_(book, false);
    }

    private static net.minecraft.network.chat.MutableComponent link(
            net.minecraft.network.chat.MutableComponent text, String command,
            net.minecraft.network.chat.Component hover) {
        // Starts from the empty style, colours the text aqua, runs the command on click and shows
        // the hover component on mouse-over.
        return text.m_130948_(net.minecraft.network.chat.Style.f_131099_
                .m_131140_(ChatFormatting.AQUA).m_131162_(true)
                .m_131142_(new net.minecraft.network.chat.ClickEvent(
                        net.minecraft.network.chat.ClickEvent.Action.RUN_COMMAND, command))
                .m_131144_(new net.minecraft.network.chat.HoverEvent(
                        net.minecraft.network.chat.HoverEvent.Action.f_130831_, hover)));
    }

    public static net.minecraft.network.chat.MutableComponent modeName(boolean story) {
        return story ? com.drasano.narutocraft.Lang.tr("message.narutocraft.story_mode", "STORY MODE") : com.drasano.narutocraft.Lang.tr("message.narutocraft.sandbox_mode", "SANDBOX");
    }

    /**
     * In story mode, cancels natural and chunk-generation spawns of hostile named characters and
     * tailed beasts; other spawn types are left alone.
     */
    @SubscribeEvent
    public static void onSpawn(MobSpawnEvent.FinalizeSpawn event) {
        MobSpawnType type = event.getSpawnType();
        // Spawners, eggs, commands and the story's own placements use other spawn types and pass
        // through untouched.
        if (type != MobSpawnType.NATURAL && type != MobSpawnType.CHUNK_GENERATION) return;
        if (!isStory(event.getLevel().m_6018_())) return;
        // A shinobi is cancelled only if its profile is both hostile and a named character; a
        // friendly named one or a hostile generic one still spawns. Tailed beasts are cancelled
        // whatever their profile.
        boolean villain = event.getEntity() instanceof ShinobiEntity s
                && s.profile().hostile && s.profile().isNamedCharacter();
        if (villain || event.getEntity() instanceof TailedBeastEntity) event.setSpawnCancelled(true);
    }
}
