/*
 * Implements the jutsu scroll item: a stack stores a jutsu's enum constant name in its tag, which
 * `jutsuOf` reads back for the name, tooltip, glint and use logic. `of` creates scrolls, and
 * `randomFor` and `randomLoot` pick which jutsu to put on one. On use, the checks and effects run
 * on one side only: the player's chakra data must pass a series of gates in a fixed order. It then
 * either starts the jutsu's training quest or, when there is no quest, learns and selects the
 * jutsu at once. After either outcome it plays two sounds and may remove one scroll from the
 * stack.
 */
package com.drasano.narutocraft.item;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.quest.Quest;
import com.drasano.narutocraft.quest.QuestService;
import com.drasano.narutocraft.quest.Quests;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.registry.ModSounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * A scroll of a jutsu. Using it starts the jutsu's training quest, or teaches the
 * jutsu outright (and selects it) when there is no such quest. It never teaches a
 * jutsu the player already knows or has already unlocked on their own.
 */
public class JutsuScrollItem extends Item {
    /**
     * Key that `of` writes and `jutsuOf` reads, so renaming a `Jutsu` constant makes scrolls
     * created before the rename read back as null.
     */
    private static final String TAG = "Jutsu";

    public JutsuScrollItem(Properties properties) {
        super(properties);
    }

    /** A scroll of {@code j}. */
    public static ItemStack of(Jutsu j) {
        ItemStack stack = new ItemStack(ModItems.JUTSU_SCROLL.get());
        stack.m_41784_().m_128359_(TAG, j.name());
        return stack;
    }

    /** The jutsu on a scroll, or {@code null} if the stack isn't a valid scroll. */
    @Nullable
    public static Jutsu jutsuOf(ItemStack stack) {
        // A stack with no tag, or a tag without this key, is treated as a blank scroll before any
        // parsing.
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_(TAG)) return null;
        // `valueOf` throws on a name that matches no current constant, and that becomes null too,
        // so callers handle it like a blank scroll.
        try {
            return Jutsu.valueOf(stack.m_41783_().m_128461_(TAG));
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /** A random jutsu this player could learn from a scroll, or {@code null} if there is none. */
    @Nullable
    public static Jutsu randomFor(ChakraData data, RandomSource random) {
        List<Jutsu> options = new ArrayList<>();
        for (Jutsu j : Jutsu.values()) {
            // Mirrors the refusal in the use method: a learn-only jutsu qualifies whenever it is
            // learnable, while any other jutsu qualifies only if the player has not already
            // unlocked it by their own progress, since using its scroll would be refused.
            if (j.learnableBy(data) && (j.learnOnly || !j.unlockedFor(data))) options.add(j);
        }
        // Uniform pick among the candidates; an empty list gives null rather than calling the
        // random source with a bound of zero.
        return options.isEmpty() ? null : options.get(random.m_188503_(options.size()));
    }

    /** A random jutsu whose minimum rank ordinal is at most {@code maxRankOrdinal}. */
    public static Jutsu randomLoot(RandomSource random, int maxRankOrdinal) {
        List<Jutsu> options = new ArrayList<>();
        for (Jutsu j : Jutsu.values()) {
            // Compares ordinals, so the declaration order of the rank constants decides the cut;
            // for example, `maxRankOrdinal` 0 keeps only jutsu whose `minRank` is the first
            // constant.
            if (j.minRank.ordinal() <= maxRankOrdinal) options.add(j);
        }
        return options.get(random.m_188503_(options.size()));
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        Jutsu j = jutsuOf(stack);
        // Blank or invalid scrolls fall back to the item's default name.
        return j == null ? super.m_7626_(stack) : Lang.tr("item.narutocraft.jutsu_scroll.named", "Jutsu Scroll: %s", j.displayComponent());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        Jutsu jutsu = jutsuOf(stack);
        // A scroll with no readable jutsu does nothing on either side.
        if (jutsu == null) return InteractionResultHolder.m_19100_(stack);
        // All checks, messages, quest and learning changes, sounds and stack consumption happen
        // only in this branch; the other side skips straight to the final result.
        if (!level.f_46443_) {
            ChakraData data = ChakraCapability.get(player).orElse(null);
            // Without chakra data the use is refused and the scroll is kept.
            if (data == null) return InteractionResultHolder.m_19100_(stack);
            // a scroll never clones what you're naturally able to reach (or already know)
            if (data.hasLearned(jutsu) || (!jutsu.learnOnly && jutsu.unlockedFor(data))) {
                player.m_5661_(Lang.tr("message.narutocraft.already_know", "You already know %s", jutsu.displayComponent()).m_130940_(ChatFormatting.GRAY), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            if (!jutsu.beastAllows(data)) {
                player.m_5661_(Lang.tr("message.narutocraft.scroll_kurama", "Only Kurama's jinchuriki can use %s", jutsu.displayComponent()).m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            if (!jutsu.moldableBy(data)) {
                player.m_5661_(Lang.tr("message.narutocraft.scroll_taijutsu_only", "You can't mold chakra into %s - your path is taijutsu", jutsu.displayComponent()).m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            if (!data.getRank().atLeast(jutsu.minRank)) {
                player.m_5661_(Lang.tr("message.narutocraft.scroll_rank", "You must be at least %s to understand this scroll", jutsu.minRank.displayComponent()).m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            if (jutsu.mode != null && !data.canUseMode(jutsu.mode)) {
                player.m_5661_(Lang.tr("message.narutocraft.scroll_mode", "%s needs the %s", jutsu.displayComponent(), jutsu.mode.displayComponent()).m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            if (!jutsu.meetsStat(data)) {
                // The required stat level is derived only from the jutsu's minimum rank, not from
                // the player.
                player.m_5661_(Lang.tr("message.narutocraft.scroll_stat", "You need %s level %s to master this scroll", jutsu.stat().displayComponent(), Jutsu.statNeeded(jutsu.minRank)).m_130940_(ChatFormatting.RED), true);
                return InteractionResultHolder.m_19100_(stack);
            }
            // If the jutsu has a training quest, start that instead of granting it instantly.
            Quest training = Quests.get(Quests.jutsuQuestId(jutsu));
            // The quest path needs a `ServerPlayer` for `QuestService.check`; without a training
            // quest, or without a server player, the jutsu is granted at once.
            if (training != null && player instanceof ServerPlayer sp) {
                // Refuses while the quest is running or after it has been finished, so a second
                // scroll cannot restart the training.
                if (data.progress().quests().isActive(training.id) || data.progress().quests().isFinished(training.id)) {
                    player.m_5661_(Lang.tr("message.narutocraft.already_studying", "You're already training %s - see your Quest Book", jutsu.displayComponent()).m_130940_(ChatFormatting.GRAY), true);
                    return InteractionResultHolder.m_19100_(stack);
                }
                // Progress is started with the objective count of the quest, followed by
                // `markDirty` so the changed quest state is flagged.
                data.progress().quests().start(training.id, training.objectives.size());
                data.markDirty();
                player.m_213846_(Lang.tr("message.narutocraft.scroll_studied", "You studied the scroll of %s. Now train it - follow the steps in your Quest Book.", jutsu.displayComponent().m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD)));
                // Runs a quest check straight after starting, against the fresh quest state.
                QuestService.check(sp, data, training);
            } else {
                data.learn(jutsu);
                // Learning also makes the new jutsu the selected one.
                data.setSelected(jutsu);
                player.m_213846_(Lang.tr("message.narutocraft.learned", "You learned %s!", jutsu.displayComponent().m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD)));
            }
            level.m_5594_(null, player.m_20183_(), SoundEvents.f_11713_, SoundSource.PLAYERS, 1.0F, 0.8F);
            level.m_5594_(null, player.m_20183_(), ModSounds.UI_SCROLL_LEARN.get(), SoundSource.PLAYERS, 0.9F, 1.0F);
            // Only successful uses reach here, so failed gates never cost a scroll.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        Jutsu j = jutsuOf(stack);
        if (j == null) return;
        // The chakra cost is truncated by the int cast, so a cost of 12.7 shows as 12.
        tooltip.add(Lang.tr("tooltip.narutocraft.scroll_rank_cost", "%s rank - %s chakra", j.minRank.displayComponent(), (int) j.chakraCost).m_130940_(ChatFormatting.GRAY));
        if (j.mode != null) {
            tooltip.add(Lang.tr("tooltip.narutocraft.needs_mode", "Needs %s", j.mode.displayComponent()).m_130940_(ChatFormatting.DARK_PURPLE));
        }
        tooltip.add(Lang.tr("tooltip.narutocraft.jutsu_scroll.use_to_learn", "Use to learn").m_130940_(ChatFormatting.AQUA));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        Jutsu j = jutsuOf(stack);
        // Only learn-only scrolls get the glint; blank or invalid ones never do.
        return j != null && j.learnOnly;   // learn-only scrolls glow
    }
}
