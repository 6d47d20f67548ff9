package com.drasano.narutocraft.story;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.PersonaPacket;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * Moves the player into a story character's body and back when the
 * possession ends.
 *
 * <p>The real self (chakra data and inventory) is banked in persistent
 * data and put back on restore. Story progress made as the character is
 * kept, and XP and Ryō earned as the character are paid out on restore.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class Persona {

    private Persona() {}

    private static final String TAG = "narutocraft_persona";

    /** The character this player is possessing, or null. */
    @Nullable
    public static String of(Player player) {
        CompoundTag tag = player.getPersistentData().m_128469_(TAG);
        return tag.m_128441_("Character") ? tag.m_128461_("Character") : null;
    }

    public static boolean active(Player player) {
        return of(player) != null;
    }

    /**
     * Save the real self (only once, even if applied again), rebuild the
     * player as the character, and use the persona of chapter
     * {@code index}.
     */
    public static void apply(ServerPlayer player, ChakraData data,
                             CharacterStories.Story story, int index) {
        CompoundTag tag = player.getPersistentData().m_128469_(TAG);
        // The real self is banked only on the first apply; a later chapter applied over an active
        // persona keeps the original self and the running XP and Ryō ledger instead of banking the
        // character's body.
        if (!tag.m_128441_("Self")) {
            tag.m_128365_("Self", data.save());
            tag.m_128365_("Inventory", player.m_150109_().m_36026_(new ListTag()));
            tag.m_128405_("Xp", 0);
            // A fresh ledger for what is earned as the character; it is
            // paid out on restore.
            tag.m_128356_("Ryo", 0);
        }
        tag.m_128359_("Character", story.character()); // survive relogs
        player.getPersistentData().m_128365_(TAG, tag);

        CharacterStories.ChapterPersona ch = story.chapters()
                .get(Math.min(index, story.chapters().size() - 1));
        NinjaRank beforeRank = data.getRank();
        // Rebuild as the character: clan, nature, village, beast and
        // contract, then only the chapter's jutsu.
        data.setClan(story.clan());
        if (story.nature() != null) data.setNature(story.nature());
        data.setVillage(story.village());
        data.setBeast(story.beast());
        data.progress().setContract(story.contract());
        // Persona XP is set to the chapter rank's threshold, so the rank after this line is that
        // chapter's rank; rank modifiers are reapplied only when it differs from the rank held
        // before.
        data.setNinjaXp(ch.rank().xpRequired);
        data.waiveChuninExam(true);
        data.clearLearned();
        data.setPersona(true);
        for (Jutsu j : ch.jutsu()) data.learn(j);
        data.setActiveMode(null);
        data.setPersonaModes(ch.modes());
        // The body arrives with the gates the chapter has opened.
        data.progress().setGatesUnlocked(ch.gates());
        data.setSetupDone(true);
        com.drasano.narutocraft.jutsu.NinjaActions.fillLoadout(data);
        if (!ch.jutsu().isEmpty())
            data.setSelected(ch.jutsu().get(ch.jutsu().size() - 1));
        data.setChakra(data.getMaxChakra());
        if (beforeRank != data.getRank())
            ChakraEvents.applyRankModifiers(player, data.getRank());

        // Empty the inventory, then hand out the character's kit; every
        // item given is tagged as a persona item.
        player.m_150109_().m_6211_();
        give(player, headband(story.village()));
        // The character's own legendary weapon and lore items, if any.
        com.drasano.narutocraft.item.LegendaryWeapon weapon =
                com.drasano.narutocraft.item.LegendaryWeapon.ownedBy(story.character());
        if (weapon != null) give(player, new net.minecraft.world.item.ItemStack(
                com.drasano.narutocraft.registry.ModItems.WEAPONS.get(weapon).get()));
        for (com.drasano.narutocraft.item.LoreItem l : com.drasano.narutocraft.item.LoreItem.values())
            if (l.owner.equals(story.character()))
                give(player, new net.minecraft.world.item.ItemStack(
                        com.drasano.narutocraft.registry.ModItems.LORE.get(l).get()));
        // Plus eight kunai.
        give(player, new net.minecraft.world.item.ItemStack(
                com.drasano.narutocraft.registry.ModItems.KUNAI.get(), 8));

        // Full health and food.
        player.m_21153_(player.m_21233_());
        player.m_36324_().m_38705_(20);
        ChakraEvents.sync(player, data);
        broadcast(player, story.character());
        player.refreshDisplayName();
        player.refreshTabListName();
    }

    /** Bank story XP and Ryō earned; ignored unless a real self is banked. */
    public static void bank(ServerPlayer player, int xp, long ryo) {
        CompoundTag tag = player.getPersistentData().m_128469_(TAG);
        // Without a banked self there is nothing to pay out into, so earnings outside a persona
        // are dropped here.
        if (!tag.m_128441_("Self")) return;
        tag.m_128405_("Xp", tag.m_128451_("Xp") + xp);
        tag.m_128356_("Ryo", tag.m_128454_("Ryo") + ryo);
        player.getPersistentData().m_128365_(TAG, tag);
    }

    /**
     * Put the real self back. The banked chakra data and inventory are
     * restored, story progress is kept, and the banked XP and Ryō are paid
     * out. A non-null {@code storyReward} is learned if not already known.
     */
    public static void restore(ServerPlayer player, @Nullable Jutsu storyReward) {
        CompoundTag tag = player.getPersistentData().m_128469_(TAG);
        // Restore does nothing unless a self was banked; the persona tag and any persona items
        // stay as they are.
        if (!tag.m_128441_("Self")) return;

        ChakraData data = ChakraCapability.get(player).orElse(null);
        // Without chakra data the self cannot be loaded, so restore stops before touching the
        // inventory and the tag stays for a later try.
        if (data == null) return;
        // Story progress is not rewound by loading the banked self.
        java.util.Map<String, Integer> chapters = new java.util.HashMap<>(data.storyChapters());
        String activeArc = data.getStoryArc();
        int activeProgress = data.getStoryProgress();
        String lastArc = data.getLastStoryArc();
        NinjaRank beforeRank = data.getRank();
        // Loading the banked self overwrites story chapters, arc and progress, which were copied
        // out above and are written back right after, so story made as the character survives the
        // restore.
        data.load(tag.m_128469_("Self"));
        data.storyChapters().clear();
        data.storyChapters().putAll(chapters);
        data.setStoryActive(activeArc, activeProgress);
        data.setLastStoryArc(lastArc);

        player.m_150109_().m_6211_();
        // Tag type 10 is compound, the element type that Inventory.save wrote in apply.
        player.m_150109_().m_36035_(tag.m_128437_("Inventory", 10));
        // Any persona items saved into the banked inventory by an earlier apply are stripped from
        // the restored one.
        purge(player);
        // The persona tag is removed only after the inventory is reloaded and purged, so the tick
        // purge and persona checks see the player as unpossessed from here on, while the local tag
        // still holds the XP and Ryō read below.
        player.getPersistentData().m_128473_(TAG);
        // Loading rewound XP and Ryō, so the banked ledger is paid out
        // after it.
        if (beforeRank != data.getRank())
            ChakraEvents.applyRankModifiers(player, data.getRank());
        int storyXp = tag.m_128451_("Xp");
        long storyRyo = tag.m_128454_("Ryo");
        // The ledger is paid only after the load, because loading the self put XP and Ryō back to
        // their banked values; paying first would be overwritten.
        if (storyXp > 0) ChakraEvents.addNinjaXp(player, storyXp);
        if (storyRyo > 0) data.addRyo(storyRyo);
        if (storyReward != null && !data.hasLearned(storyReward)) {
            data.learn(storyReward);
            // A null connection means there is no client to message, so the reward is learned
            // silently.
            if (player.f_8906_ != null) player.m_213846_(
                    Lang.tr("message.narutocraft.persona.reward",
                        "Living their story taught you %s!",
                        storyReward.displayComponent().m_130944_(
                                net.minecraft.ChatFormatting.AQUA,
                                net.minecraft.ChatFormatting.BOLD))
                            .m_130940_(net.minecraft.ChatFormatting.GOLD));
        }

        ChakraEvents.sync(player, data);
        // An empty name tells watching clients the player is no longer shown as a character.
        broadcast(player, "");
        player.refreshDisplayName();
        player.refreshTabListName();
        if ((storyXp > 0 || storyRyo > 0) && player.f_8906_ != null)
            player.m_5661_(Lang.tr("message.narutocraft.persona.back",
                    "You're yourself again (+%s ninja XP, +%s Ryō from their story).",
                    storyXp, storyRyo)
                    .m_130940_(net.minecraft.ChatFormatting.GREEN), false);
    }

    // ---- everyone sees them AS the character ----

    private static void broadcast(ServerPlayer player, String character) {
        ModNetwork.sendToTrackingAndSelf(player,
                new PersonaPacket(player.m_19879_(), character));
    }

    private static net.minecraft.world.item.ItemStack headband(@Nullable Village village) {
        // A null village falls back to the Leaf headband.
        String id = switch (village == null ? Village.LEAF : village) {
            case LEAF -> "leaf_headband";
            case SAND -> "sand_headband";
            case MIST -> "mist_headband";
            case CLOUD -> "cloud_headband";
            case STONE -> "stone_headband";
            case MISSING -> "scratched_headband";
        };
        net.minecraft.world.item.Item item =
                net.minecraftforge.registries.ForgeRegistries.ITEMS
                        .getValue(NarutoCraft.id(id));
        // An unregistered headband id yields an empty stack, which give then skips.
        return item == null ? net.minecraft.world.item.ItemStack.f_41583_
                : new net.minecraft.world.item.ItemStack(item);
    }

    /**
     * Marks items handed out to a possessed player. Tagged items are
     * purged from anyone who is no longer possessed.
     */
    public static final String ITEM_TAG = "narutocraft_persona_item";

    private static void give(ServerPlayer player, net.minecraft.world.item.ItemStack stack) {
        // Empty stacks are skipped so they are never tagged or added.
        if (stack.m_41619_()) return;
        stack.m_41784_().m_128379_(ITEM_TAG, true);
        player.m_150109_().m_36054_(stack);
    }

    public static boolean isPersonaItem(net.minecraft.world.item.ItemStack stack) {
        return !stack.m_41619_() && stack.m_41782_()
                && stack.m_41783_().m_128471_(ITEM_TAG);
    }

    /**
     * On closing a container, persona items are taken out of every slot
     * that isn't the player's own inventory; a possessed player gets them
     * back, anyone else is purged.
     */
    @SubscribeEvent
    public static void containerClosed(net.minecraftforge.event.entity.player
                                               .PlayerContainerEvent.Close event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        net.minecraft.world.inventory.AbstractContainerMenu menu = event.getContainer();
        boolean possessed = active(player);
        for (net.minecraft.world.inventory.Slot slot : menu.f_38839_) {
            // Only slots of other containers are swept.
            if (slot.f_40218_ == player.m_150109_()) continue;
            net.minecraft.world.item.ItemStack stack = slot.m_7993_();
            if (!isPersonaItem(stack)) continue;
            slot.m_5852_(net.minecraft.world.item.ItemStack.f_41583_);
            // A possessed player gets the item back; for anyone else it is simply dropped from the
            // slot.
            if (possessed) player.m_150109_().m_36054_(stack);
        }
        if (!possessed) purge(player);
    }

    @SubscribeEvent
    public static void toss(net.minecraftforge.event.entity.item.ItemTossEvent event) {
        net.minecraft.world.item.ItemStack stack = event.getEntity().m_32055_();
        if (!isPersonaItem(stack)) return;
        // Persona items never reach the world; a possessed player gets the
        // tossed stack back.
        event.setCanceled(true);
        if (active(event.getPlayer()))
            event.getPlayer().m_150109_().m_36054_(stack.m_41777_());
    }

    @SubscribeEvent
    public static void itemJoins(net.minecraftforge.event.entity.EntityJoinLevelEvent event) {
        // The persona tag is checked only on the server; client-side joins are left alone.
        if (event.getLevel().f_46443_) return;
        if (!(event.getEntity() instanceof net.minecraft.world.entity.item.ItemEntity item)) return;
        // Persona items never spawn as item entities on the server.
        if (isPersonaItem(item.m_32055_()))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END
                || !(event.player instanceof ServerPlayer player)) return;
        // Once a second, strip persona items from anyone not possessed.
        if (player.f_19797_ % 20 == 0 && !active(player)) purge(player);
    }

    /** Removes every persona item from the inventory, ender chest and cursor. */
    private static void purge(ServerPlayer player) {
        net.minecraft.world.entity.player.Inventory inv = player.m_150109_();
        // Every inventory slot is scanned, including armour and offhand, since getContainerSize
        // covers all of them.
        for (int i = 0; i < inv.m_6643_(); i++)
            if (isPersonaItem(inv.m_8020_(i)))
                inv.m_6836_(i, net.minecraft.world.item.ItemStack.f_41583_);
        net.minecraft.world.inventory.PlayerEnderChestContainer ender = player.m_36327_();
        for (int i = 0; i < ender.m_6643_(); i++)
            if (isPersonaItem(ender.m_8020_(i)))
                ender.m_6836_(i, net.minecraft.world.item.ItemStack.f_41583_);
        // And the stack carried on the cursor.
        if (isPersonaItem(player.f_36096_.m_142621_()))
            player.f_36096_.m_142503_(net.minecraft.world.item.ItemStack.f_41583_);
    }

    /** Possessed players show the character's name. */
    @SubscribeEvent
    public static void name(PlayerEvent.NameFormat event) {
        // The name is only changed on the server; the client learns the character through the
        // persona packet.
        if (event.getEntity().m_9236_().f_46443_) return;
        String id = of(event.getEntity());
        ShinobiProfile profile = id == null ? null : ShinobiProfile.byId(id);
        // An id with no matching profile keeps the normal display name.
        if (profile != null) event.setDisplayname(Component.m_237113_(profile.displayName));
    }

    @SubscribeEvent
    public static void tabName(PlayerEvent.TabListNameFormat event) {
        String id = of(event.getEntity());
        ShinobiProfile profile = id == null ? null : ShinobiProfile.byId(id);
        if (profile != null)
            event.setDisplayName(Component.m_237113_(profile.displayName
                    + " (" + event.getEntity().m_36316_().getName() + ")"));
    }

    /** Players starting to track a possessed player are told which character it is. */
    @SubscribeEvent
    public static void tracking(PlayerEvent.StartTracking event) {
        // Only player-on-player tracking is handled; a viewer who starts tracking later still gets
        // the character, which broadcast cannot reach in time.
        if (event.getTarget() instanceof ServerPlayer target
                && event.getEntity() instanceof ServerPlayer viewer) {
            String id = of(target);
            if (id != null)
                ModNetwork.sendToPlayer(viewer, new PersonaPacket(target.m_19879_(), id));
        }
    }

    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent event) {
        // Relog mid-chapter: announce the character again.
        if (event.getEntity() instanceof ServerPlayer player && active(player)) {
            String id = of(player);
            // Clients that connect after apply never saw its broadcast, so the character is sent
            // again on login.
            broadcast(player, id);
            player.refreshDisplayName();
        }
    }

    /** A possessed player drops nothing on death. */
    @SubscribeEvent(priority = net.minecraftforge.eventbus.api.EventPriority.HIGH)
    public static void drops(LivingDropsEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && active(player))
            event.setCanceled(true);
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        CompoundTag old = event.getOriginal().getPersistentData().m_128469_(TAG);
        // The persona tag is copied to the respawned player only while a self is banked, so
        // possession and its ledger survive death and dimension changes; without this the new
        // player entity would lose the banked self.
        if (old.m_128441_("Self"))
            event.getEntity().getPersistentData().m_128365_(TAG, old.m_6426_());
    }
}
