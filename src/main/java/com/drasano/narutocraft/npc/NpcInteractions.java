/*
 * Runs the server side of talking to a ShinobiEntity. open screens out story foes, story scenes
 * and hostile refusals, then buildScreen packs teaching, recruiting, mission and quest state into
 * an NpcScreenPacket for the client. The client answers through handle with an Action and an int
 * argument, and handle checks range, liveness and each precondition again before it teaches,
 * recruits, dismisses, sells, starts a quest or accepts, turns in or drops a mission. Mission
 * offers wait in the static OFFERS map, keyed by player UUID, between buildScreen and
 * ACCEPT_MISSION. Accepted hunts spawn tagged targets, onKill counts matching kills, and complete
 * pays the rewards and shifts village reputation.
 */
package com.drasano.narutocraft.npc;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.NinjaProgress;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.item.Gear;
import com.drasano.narutocraft.item.JutsuScrollItem;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.NpcScreenPacket;
import com.drasano.narutocraft.network.ShopScreenPacket;
import com.drasano.narutocraft.quest.Quest;
import com.drasano.narutocraft.quest.QuestEvents;
import com.drasano.narutocraft.quest.QuestService;
import com.drasano.narutocraft.quest.Quests;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;
import com.drasano.narutocraft.story.StoryEvents;
import com.drasano.narutocraft.story.StoryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Server-side NPC dialogue logic: teaching jutsu for experience levels,
 * recruiting/dismissing followers, shops, quests, and issuing/completing missions.
 */
public final class NpcInteractions {

    /**
     * Read from the server config on every call, so a config change applies to the next team-size
     * check without caching.
     */
    public static int maxFollowers() { return NarutoConfig.SERVER.maxFollowers.get(); }

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private NpcInteractions() {}

    /* ---------------------------------------------------------- teaching */

    /** XP levels needed to learn a jutsu from an NPC. */
    public static int learnCost(Jutsu jutsu) {
        // The switch covers all five ranks with no default, so a new NinjaRank constant must get a
        // cost here before this compiles. For example, a GENIN jutsu costs 8 levels.
        return switch (jutsu.minRank) {
            case ACADEMY -> 4;
            case GENIN -> 8;
            case CHUNIN -> 15;
            case JONIN -> 25;
            case KAGE -> 35;
        };
    }

    /** Each NPC teaches at most one lesson per player per in-game day. */
    private static boolean taughtToday(ServerPlayer player, ShinobiEntity npc) {
        // Lessons are stored on the player, not the NPC, as a compound keyed by the NPC's UUID
        // string. Each value holds the day number (game time / 24000) of that NPC's last lesson.
        CompoundTag lessons = player.getPersistentData().m_128469_(LESSONS);
        // Both the key check and a matching day are needed. A player never taught by this NPC has
        // no entry, and an entry from an earlier day no longer blocks a lesson.
        return lessons.m_128441_(npc.m_20148_().toString()) && lessons.m_128454_(npc.m_20148_().toString())
                == player.m_9236_().m_46468_() / 24000L;
    }

    /** Record today's lesson from this NPC. */
    static void markTaught(ServerPlayer player, ShinobiEntity npc) {
        // Overwrites any earlier day for this NPC. The compound is then written back under LESSONS
        // so a newly created compound is actually stored in the persistent data.
        CompoundTag lessons = player.getPersistentData().m_128469_(LESSONS);
        lessons.m_128356_(npc.m_20148_().toString(), player.m_9236_().m_46468_() / 24000L);
        player.getPersistentData().m_128365_(LESSONS, lessons);
    }

    private static final String LESSONS = "narutocraft_lessons";

    /** True if this NPC will teach the player - hostiles, followers and village-less shinobi always do; others need 10 reputation with their village. */
    private static boolean willTeach(ChakraData data, ShinobiEntity npc, ServerPlayer player) {
        if (npc.profile().hostile || isFollowerOf(npc, player) || Reputation.villageOf(npc) == null) return true;
        return Reputation.standing(data, npc) >= 10;
    }

    /* ---------------------------------------- open: build the UI payload */

    /**
     * The highest NPC level (strength amplifier + 1) the player's rank may
     * recruit.
     */
    public static int recruitCap(NinjaRank rank) {
        // Compared with strengthAmplifier + 1 in buildScreen. For a CHUNIN (cap 16), an NPC with
        // amplifier 15 is level 16 and can be recruited, while amplifier 16 gives level 17 and is
        // too strong. KAGE's 99 lifts the cap in practice.
        return switch (rank) {
            case ACADEMY -> 6;
            case GENIN -> 11;
            case CHUNIN -> 16;
            case JONIN -> 23;
            case KAGE -> 99;
        };
    }

    public static void open(ServerPlayer player, ShinobiEntity npc) {
        ShinobiProfile profile = npc.profile();
        // A story chapter's foe refuses to talk.
        if (npc.getPersistentData().m_128403_("narutocraft_story_foe")) {
            // Story foes are turned away before any other check, so even followers or
            // Akatsuki-welcome players get only this red status message.
            player.m_5661_(Lang.tr("message.narutocraft.story_foe_wont_talk",
                    "%s won't talk - you're enemies in this story chapter.",
                    npc.m_5446_()).m_130940_(ChatFormatting.RED), true);
            return;
        }
        // A chapter objective appears IN PLACE of idle chat - the NPC acts out the scene.
        if (StoryManager.isStoryGuestOf(npc, player) && StoryEvents.onTalk(player, npc)) return;
        // An Akatsuki shinobi talks to a player the Akatsuki would recruit,
        // even when hostile.
        ChakraData talker = ChakraCapability.get(player).orElse(null);
        // A hostile Akatsuki NPC still talks when the player qualifies as an Akatsuki recruit. The
        // flag later bypasses the hostile refusal below.
        boolean akatsukiWelcome = talker != null
                && profile.faction == ShinobiProfile.Faction.AKATSUKI
                && Reputation.akatsukiRecruit(talker);
        // Hand over the Akatsuki cloak the first time.
        if (akatsukiWelcome && !talker.progress().hasAkatsukiCloak()) {
            // The flag is set on the player data before the item is handed over, so the cloak,
            // message and advancement happen only once per player. The item drops at the player's
            // feet if the inventory is full.
            talker.giveAkatsukiCloak();
            give(player, new ItemStack(ModItems.GEAR.get(Gear.AKATSUKI_CLOAK).get()));
            say(player, Lang.tr("message.narutocraft.akatsuki_recruit",
                    "%s: Your name is in every Bingo Book. Wear this - you're one of us now.", npc.m_5446_()),
                    ChatFormatting.RED);
            Advancements.award(player, "missions/akatsuki");
        }
        // Hostile NPCs talk only once defeated, when already following this player, or when the
        // Akatsuki welcome applies.
        if (profile.hostile && !npc.isDefeated() && !isFollowerOf(npc, player) && !akatsukiWelcome) {
            player.m_5661_(Lang.tr("message.narutocraft.wont_talk", "%s won't talk to you - beat them down first!",
                    npc.m_5446_()).m_130940_(ChatFormatting.RED), true);
            return;
        }
        // Looked up again even though talker may hold the same data, because the earlier lookup is
        // allowed to be null for the Akatsuki test.
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null) return;
        // A story beat for this NPC takes the place of the dialogue screen.
        if (StoryEvents.onTalk(player, npc)) return;
        // Talking to a shinobi advances quest steps.
        QuestEvents.onTalk(player, profile.id);
        // Reached only when no story beat took over, after quest talk steps have advanced, so the
        // screen shows the updated quest statuses.
        ModNetwork.sendToPlayer(player, buildScreen(player, data, npc));
    }

    private static boolean isFollowerOf(ShinobiEntity npc, ServerPlayer player) {
        // A leaderless NPC gives a null leader id, which never equals the player's UUID, so the
        // result is false.
        return player.m_20148_().equals(npc.getLeaderId());
    }

    private static int followerCount(ServerPlayer player) {
        // Only shinobi in the player's current level whose leader is this player count, within a
        // search reaching 16 * 16 = 256 blocks. Followers outside that area don't fill the team.
        return player.m_284548_().m_6443_(ShinobiEntity.class,
                player.m_20191_().m_82400_(16.0 * 16),
                e -> player.m_20148_().equals(e.getLeaderId())
                        // reanimated bodies and story allies don't count against your team size.
                        && !e.getPersistentData().m_128471_("narutocraft_reanimated")
                        && !e.getPersistentData().m_128403_("narutocraft_story_ally")).size();
    }

    /**
     * Rebuilt after every successful action. RECRUIT also rebuilds it just to reuse the recruit
     * checks, so the checks here are the single source of truth for recruitState.
     */
    static NpcScreenPacket buildScreen(ServerPlayer player, ChakraData data, ShinobiEntity npc) {
        ShinobiProfile p = npc.profile();

        // Teaching options.
        List<NpcScreenPacket.TeachOption> teach = new ArrayList<>();
        for (Jutsu j : p.teaches) {
            // The nested conditional picks the first reason that applies, so the order matters.
            // "known" wins over every other label, and an empty component is left only when the
            // jutsu can be learned right now. Non-learnOnly jutsu already unlocked for the player
            // also count as known.
            Component state = data.hasLearned(j) || (!j.learnOnly && j.unlockedFor(data))
                    ? Lang.tr("gui.narutocraft.npc.known", "known")
                    : !j.moldableBy(data)
                    ? Lang.tr("gui.narutocraft.npc.taijutsu_only", "you can only use taijutsu")
                    : !data.getRank().atLeast(j.minRank)
                    ? Lang.tr("gui.narutocraft.npc.needs", "needs %s", j.minRank.displayComponent())
                    : (j.mode != null && !data.canUseMode(j.mode))
                    ? Lang.tr("gui.narutocraft.npc.needs", "needs %s", j.mode.displayComponent())
                    : !j.meetsStat(data)
                    ? Lang.tr("gui.narutocraft.npc.needs_stat", "needs %s %s",
                        j.stat().displayComponent(), Jutsu.statNeeded(j.minRank))
                    : !willTeach(data, npc, player)
                    ? Lang.tr("gui.narutocraft.npc.needs_trust", "needs 10 reputation with their village")
                    : taughtToday(player, npc)
                    ? Lang.tr("gui.narutocraft.npc.tomorrow", "one lesson a day - come back tomorrow")
                    : Component.m_237119_();
            // The client gets the jutsu ordinal, which comes back as the LEARN argument, plus the
            // level cost from learnCost.
            teach.add(new NpcScreenPacket.TeachOption(j.ordinal(), state, learnCost(j)));
        }

        // Recruit / dismiss. Builds the text and the recruit STATE in one step.
        int recruitState;
        Component recruitInfo;
        // recruitState is 2 for an NPC already following this player (dismiss), 1 for one that can
        // be recruited, and 0 for every refusal with recruitInfo giving the reason.
        if (isFollowerOf(npc, player)) {
            recruitState = 2;
            recruitInfo = Lang.tr("gui.narutocraft.npc.following_you", "Following you");
        } else if (npc.hasLeader()) {
            recruitState = 0;
            recruitInfo = Lang.tr("gui.narutocraft.npc.follows_someone", "Already follows someone");
        } else if (npc.getPersistentData().m_128403_("narutocraft_story_ally")
                || npc.getPersistentData().m_128403_("narutocraft_story_guest")) {
            // Story allies and guests are there for a story chapter, never a squad offer.
            recruitState = 0;
            recruitInfo = Lang.tr("gui.narutocraft.npc.story_busy",
                    "Here for your story chapter - can't join your squad");
        } else if (npc.getPersistentData().m_128471_("narutocraft_reanimated")) {
            // A reanimated body can be defeated, but never recruited into your squad.
            recruitState = 0;
            recruitInfo = Lang.tr("gui.narutocraft.npc.reanimated", "A reanimated body can't join you");
        } else if (followerCount(player) >= maxFollowers()) {
            recruitState = 0;
            recruitInfo = Lang.tr("gui.narutocraft.npc.team_full", "Your team is full (%s)", maxFollowers());
        } else if (p.hostile ? npc.isDefeated()
                : p.strengthAmplifier + 1 <= recruitCap(data.getRank())) {
            recruitState = 1;
            recruitInfo = p.hostile
                    ? Lang.tr("gui.narutocraft.npc.beaten", "Beaten - they'll join you")
                    : Lang.tr("gui.narutocraft.npc.willing", "Willing to join your team");
        } else {
            recruitState = 0;
            recruitInfo = Lang.tr("gui.narutocraft.npc.too_strong", "Too strong for a %s to lead",
                    data.getRank().displayComponent());
        }

        // Mission board / turn-in.
        Component mission = Component.m_237119_();
        int missionState = 0;
        // A distrusted mission giver shows only the refusal text, and missionState stays 0.
        if (p.givesMissions() && !Reputation.trustsWithMissions(data, npc)) {
            // A mission giver only sends trusted shinobi.
            mission = Lang.tr("gui.narutocraft.npc.distrust", "Your village standing here is too low for missions.");
        } else if (p.givesMissions() || (Reputation.akatsukiRecruit(data)
                && p.faction == ShinobiProfile.Faction.AKATSUKI)) {
        // Akatsuki NPCs also run the mission board for Akatsuki recruits, even without
        // givesMissions.
        Mission active = data.getMission();
        if (active != null) {
            mission = Lang.tr("gui.narutocraft.npc.current_mission", "Current mission - %s",
                    active.statusComponent());
            // missionState 2 means a GATHER mission is ready to turn in. Any other active mission
            // gets 3, including an unfinished gather or a hunt that is only tracked here.
            if (active.kind == Mission.Kind.GATHER && countItems(player, active) >= active.needed) {
                missionState = 2;
            } else {
                missionState = 3; // abandonable
            }
        } else {
            // A new offer is rolled and stored each time the screen is built with no active
            // mission, replacing the player's previous offer. ACCEPT_MISSION always takes the most
            // recent one.
            Mission offer = p.faction == ShinobiProfile.Faction.AKATSUKI
                    ? akatsukiMission(player, p.displayName)
                    : generate(player, data, p.displayName);
            OFFERS.put(player.m_20148_(), offer);
            missionState = 1;
            mission = Lang.tr("gui.narutocraft.npc.mission_offer", "%s-rank mission: %s (x%s)",
                    String.valueOf(offer.rank), offer.descriptionComponent(), offer.needed);
        }
        }

        // The player's experience level is sent so the client can compare it with each teach cost.
        return new NpcScreenPacket(npc.m_19879_(), p.displayName, p.title, p.faction.name(),
                p.strengthAmplifier + 1,
                p.quote.isEmpty() ? "..." : p.quote,
                teach, recruitState, recruitInfo, mission, missionState, player.f_36078_,
                // shopkeepers gain a Shop tab, quest givers a Quests tab
                Shop.isShopkeeper(p),
                questOffers(data, p).stream()
                        .map(q -> new NpcScreenPacket.QuestOffer(q.id, q.titleComponent(),
                                QuestService.status(data, q).ordinal()))
                        .toList());
    }

    /** The available or active quests this shinobi can give the player. */
    static List<Quest> questOffers(ChakraData data, ShinobiProfile p) {
        // Walks every quest. It keeps those whose giver matches this profile id, that are visible,
        // and that are AVAILABLE or ACTIVE. The list order is what START_QUEST's index refers to.
        List<Quest> offers = new ArrayList<>();
        for (var q : Quests.all()) {
            if (p.id.equals(q.giver) && QuestService.visible(data, q)) {
                var status = QuestService.status(data, q);
                if (status == QuestService.Status.AVAILABLE
                        || status == QuestService.Status.ACTIVE) {
                    offers.add(q);
                }
            }
        }
        return offers;
    }

    /**
     * START_QUEST is handled before the switch. Actions that pass their checks end with a
     * refreshed dialogue screen, except survival LEARN, OPEN_SHOP and BUY.
     */
    public enum Action {
        /** arg = Jutsu ordinal. */
        LEARN,
        RECRUIT,
        DISMISS,
        ACCEPT_MISSION,
        TURN_IN,
        /** Drop a mission you no longer want. */
        ABANDON,
        /** Open the merchant's wares (shopkeepers only). No arg. */
        OPEN_SHOP,
        /** arg = packed (quantity << 16) | offer index. Buy from the merchant. */
        BUY,
        /** arg = index into questOffers(). Start one of this shinobi's quests. */
        START_QUEST
    }

    /** Validate, then apply an action server-side. */
    public static void handle(ServerPlayer player, int entityId, Action action, int arg) {
        // The entity id from the client is resolved on the server, and anything that isn't a
        // ShinobiEntity is ignored.
        if (!(player.m_9236_().m_6815_(entityId) instanceof ShinobiEntity npc)) return;
        // Actions are refused when the NPC is more than 10 blocks away or no longer alive, so a
        // stale screen can't act at range.
        if (npc.m_20270_(player) > 10.0F || !npc.m_6084_()) return;
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null) return;
        ShinobiProfile p = npc.profile();

        if (action == Action.START_QUEST) {
            // The offer list is rebuilt here, so arg indexes the current list. If quests changed
            // since the screen was sent, the same index can name a different quest or fall out of
            // range.
            var offers = questOffers(data, p);
            if (arg >= 0 && arg < offers.size()
                    && QuestService.start(player, data, offers.get(arg), true)) {
                ModNetwork.sendToPlayer(player, buildScreen(player, data, npc));
            }
            return;
        }

        switch (action) {
            case LEARN -> {
                // The ordinal from the client is bounds-checked before indexing Jutsu.values().
                if (arg < 0 || arg >= Jutsu.values().length) return;
                Jutsu jutsu = Jutsu.values()[arg];
                if (!p.teaches.contains(jutsu) || !jutsu.learnableBy(data)
                        || !willTeach(data, npc, player)) return;
                // One lesson per NPC per day, except in creative.
                if (taughtToday(player, npc) && !player.m_7500_()) {
                    say(player, Lang.tr("message.narutocraft.one_lesson",
                            "%s: That's enough for today. Come back tomorrow.", npc.m_5446_()), ChatFormatting.GRAY);
                    return;
                }
                int cost = learnCost(jutsu);
                // Only a level check happens here; no experience is taken at this step.
                if (!player.m_7500_() && player.f_36078_ < cost) {
                    say(player, Lang.tr("message.narutocraft.need_levels",
                            "You need %s experience levels to learn %s", cost, jutsu.displayComponent()),
                            ChatFormatting.RED);
                    return;
                }
                // No new lesson while a trial is already running.
                if (JutsuTrial.inTrial(player)) return;
                // Creative players learn at once and fall through to the screen refresh. Survival
                // players close the dialogue and go into the trial, returning early because the
                // screen is already closed.
                if (player.m_7500_()) {
                    data.learn(jutsu);
                    data.setSelected(jutsu);
                    say(player, Lang.tr("message.narutocraft.taught", "%s taught you %s!", npc.m_5446_(),
                            jutsu.displayComponent()), ChatFormatting.AQUA);
                } else {
                    // Close the dialogue and begin the trial.
                    ModNetwork.sendToPlayer(player,
                            NpcScreenPacket.close());
                    JutsuTrial.start(player, npc, jutsu);
                    return;
                }
            }
            case RECRUIT -> {
                // Rebuilding the screen repeats every recruit rule, such as team size, rank cap,
                // story flags, reanimated bodies and defeat state, instead of duplicating them
                // here.
                NpcScreenPacket screen = buildScreen(player, data, npc);
                if (screen.recruitState() != 1) return; // not recruitable
                npc.setLeader(player);
                npc.m_21153_(npc.m_21233_());
                // The NPC is recorded in the player's squad by profile id and UUID with the FOLLOW
                // stance.
                data.addSquadMember(new NinjaProgress.SquadMember(
                        npc.profile().id, npc.m_20148_(), NinjaProgress.Stance.FOLLOW));
                Advancements.award(player, "missions/squad_recruit");
                say(player, Lang.tr("message.narutocraft.joined_team", "%s joined your team!", npc.m_5446_()),
                        ChatFormatting.GREEN);
                Effects.burst(player.m_284548_(), ModParticles
                        .LEAF.get(), npc.m_20182_().m_82520_(0, 1, 0), 20, 0.5, 0.05);
            }
            case DISMISS -> {
                // Only the NPC's own leader can dismiss it.
                if (!isFollowerOf(npc, player)) return;
                npc.setLeader(null);
                data.removeSquadMember(npc.m_20148_());
                say(player, Lang.tr("message.narutocraft.left_team", "%s left your team.", npc.m_5446_()),
                        ChatFormatting.GRAY);
            }
            case ACCEPT_MISSION -> {
                // The offer is removed before any check, so a refused accept still discards it.
                // The refreshed screen at the end then rolls a new offer.
                Mission offer = OFFERS.remove(player.m_20148_());
                boolean akatsuki = p.faction == ShinobiProfile.Faction.AKATSUKI
                        && Reputation.akatsukiRecruit(data);
                // Refused if there was no offer, a mission is already active, or this NPC neither
                // gives missions nor qualifies as an Akatsuki giver for this player.
                if (offer == null || data.getMission() != null
                        || (!p.givesMissions() && !akatsuki)) return;
                data.setMission(offer);
                say(player, Lang.tr("message.narutocraft.mission_accepted", "Mission accepted: %s",
                        offer.descriptionComponent()), ChatFormatting.GOLD);
                player.m_9236_().m_5594_(null, player.m_20183_(),
                        ModSounds.UI_MISSION_ACCEPT.get(),
                        SoundSource.PLAYERS, 0.8F, 1.0F);
                // Runs after setMission. GATHER and faction missions spawn nothing.
                spawnMissionTargets(player, offer);
            }
            case TURN_IN -> {
                Mission m = data.getMission();
                // Only GATHER missions are turned in, and only to an NPC that gives missions.
                if (m == null || m.kind != Mission.Kind.GATHER || !p.givesMissions()) return;
                // Take the gathered items.
                if (countItems(player, m) < m.needed) return;
                removeItems(player, m);
                // Progress is set to needed so the mission reads as finished before complete runs.
                m.progress = m.needed;
                complete(player, data, m);
            }
            case ABANDON -> {
                if (data.getMission() == null) return;
                data.setMission(null);
                // Targets spawned for this player are removed from every level when the mission is
                // dropped.
                clearMissionTargets(player);
                say(player, Lang.tr("message.narutocraft.mission_abandoned", "Mission abandoned."),
                        ChatFormatting.GRAY);
            }
            case OPEN_SHOP -> {
                // Only shopkeepers have wares to show.
                if (!Shop.isShopkeeper(p)) return;
                ModNetwork.sendToPlayer(player, shopScreen(player, data, npc));
                return; // tab switch only - don't reply with the main dialogue screen
            }
            case BUY -> {
                // Unpacks the argument. For arg = (5 << 16) | 2 = 327682, index is 2 and quantity
                // is 5. A quantity field of 0 becomes 1, and anything above 64 becomes 64.
                int index = arg & 0xFFFF;
                int quantity = Math.max(1, Math.min(64, arg >>> 16)); // clamp to 1..64
                Shop.Merchant merchant = Shop.merchantOf(p);
                if (merchant == null) return;
                // Stock depends on the day number, so the index refers to today's list. Only the
                // upper bound is checked, since the mask never gives a negative index.
                List<Shop.Offer> stock = Shop.offers(merchant, shopDay(player));
                if (index >= stock.size()) return;
                Shop.Offer offer = stock.get(index);
                if (!data.getRank().atLeast(offer.minRank())) return; // rank-locked offer
                // Standing sets the price; a negative multiplier means they won't sell.
                double mult = Reputation.priceMultiplier(data, npc);
                if (mult < 0) { // refused
                    return;
                }
                // The price is fixed once for the whole order. For example, a base price of 30
                // with multiplier 1.5 costs Math.round(45.0) = 45 Ryō per item.
                long price = Math.round(offer.price() * mult);
                int bought = 0;
                for (int i = 0; i < quantity; i++) {
                    // Each item is rolled and paid for separately; an empty roll
                    // or running out of Ryō ends the order, partial buys are kept.
                    ItemStack stack = offer.item().apply(data, player.m_217043_());
                    // An empty roll ends the order. The message shows only when nothing was
                    // bought, so a partial order is reported through the bought message instead.
                    if (stack.m_41619_()) {
                        if (bought == 0) say(player, Lang.tr("message.narutocraft.nothing_to_learn",
                                "Nothing left you could learn from that."), ChatFormatting.GRAY);
                        break;
                    }
                    if (player.m_7500_()) {
                        // creative players buy for free
                    } else if (!data.spendRyo(price)) {
                        if (bought == 0) say(player, Lang.tr("message.narutocraft.cant_afford",
                                "You can't afford that."), ChatFormatting.RED);
                        break;
                    }
                    give(player, stack);
                    bought++;
                }
                // Nothing bought means no sync, no message, no sound and no shop refresh.
                if (bought == 0) return;
                // Pushes the new Ryō balance to the client.
                ChakraEvents.sync(player, data);
                // The single-item and multi-item messages differ. The second shows the quantity
                // and the total price * bought.
                say(player, bought == 1
                        ? Lang.tr("message.narutocraft.bought", "Bought %s for %s Ry\u014d.",
                            offer.labelComponent(), price)
                        : Lang.tr("message.narutocraft.bought_many", "Bought %s x%s for %s Ry\u014d.",
                            offer.labelComponent(), bought, price * bought),
                        ChatFormatting.GOLD);
                player.m_9236_().m_5594_(null, player.m_20183_(),
                        ModSounds.UI_SHOP_BUY.get(),
                        SoundSource.PLAYERS, 0.8F, 1.0F);
                // refresh stock and balance
                ModNetwork.sendToPlayer(player, shopScreen(player, data, npc));
                return;
            }
        }
        // Shared refresh for the cases that don't return, including a completed TURN_IN or
        // ABANDON.
        ModNetwork.sendToPlayer(player, buildScreen(player, data, npc));
    }

    /** The merchant's current stock, priced and locked for this player. */
    static ShopScreenPacket shopScreen(ServerPlayer player, ChakraData data, ShinobiEntity npc) {
        // An NPC with no merchant gets an empty entry list but still receives a shop packet with
        // the player's balance.
        List<ShopScreenPacket.Entry> entries = new ArrayList<>();
        Shop.Merchant merchant = Shop.merchantOf(npc.profile());
        for (Shop.Offer offer : merchant == null ? List.<Shop.Offer>of()
                : Shop.offers(merchant, shopDay(player))) {
            // Rank-locked offers keep their price and carry a "Needs" label that the BUY check
            // also enforces.
            Component locked = data.getRank().atLeast(offer.minRank()) ? Component.m_237119_()
                    : Lang.tr("tooltip.narutocraft.needs_mode", "Needs %s", offer.minRank().displayComponent());
            // The price shown is the player's price; refused offers show the base price.
            double mult = Reputation.priceMultiplier(data, npc);
            // A refusal label replaces any rank lock.
            if (mult < 0) locked = Lang.tr("gui.narutocraft.shop.refused", "Won't sell to you");
            // For example, a multiplier of 0.8 on a base of 50 shows 40, while a refused offer
            // shows the base 50 because the multiplier is then treated as 1.
            entries.add(new ShopScreenPacket.Entry(
                    Shop.icon(offer), offer.labelComponent(),
                    Math.round(offer.price() * (mult < 0 ? 1 : mult)), locked));
        }
        return new ShopScreenPacket(npc.m_19879_(), npc.m_5446_(),
                entries, data.getRyo());
    }

    /** Whole in-game days elapsed - selects the merchant's daily stock. */
    private static long shopDay(ServerPlayer player) {
        // Uses the same division as the lesson day, so lessons and shop stock change together.
        return player.m_9236_().m_46468_() / 24000L;
    }

    /** Hand the player an item, dropping it at their feet if the inventory is full. */
    private static void give(ServerPlayer player, ItemStack stack) {
        // Only a stack still non-empty after the insert attempt is dropped at the player's feet.
        if (!player.m_150109_().m_36054_(stack) && !stack.m_41619_()) {
            player.m_36176_(stack, false);
        }
    }

    private static void say(ServerPlayer player, Component text, ChatFormatting color) {
        // Players whose f_8906_ is null get no chat message.
        if (player.f_8906_ != null) {
            player.m_213846_(text.m_6881_().m_130940_(color));
        }
    }

    /* ------------------------------------------------------------ missions */

    private static final Map<UUID, Mission> OFFERS = new HashMap<>();

    /** Mission letter for a ninja rank. */
    private static char rankLetter(NinjaRank rank) {
        // For example, a CHUNIN player draws B-rank missions. The letter also selects the reward
        // advancement in complete.
        return switch (rank) {
            case ACADEMY -> 'D';
            case GENIN -> 'C';
            case CHUNIN -> 'B';
            case JONIN -> 'A';
            case KAGE -> 'S';
        };
    }

    /** An Akatsuki S-rank mission to subdue a random tailed beast (never the last one listed). */
    static Mission akatsukiMission(ServerPlayer player, String giver) {
        // The bound is values().length - 1, so the last TailedBeast constant can never be drawn.
        TailedBeast beast = TailedBeast.values()[
                player.m_217043_().m_188503_(TailedBeast.values().length - 1)];
        // Always S-rank with a single kill needed. The target uses the entity: form that
        // spawnMissionTargets and onKill resolve.
        return new Mission(Mission.Kind.DEFEAT, "entity:narutocraft:" + beast.id,
                "Subdue " + beast.displayName, 1, 'S', giver, 0);
    }

    static Mission generate(ServerPlayer player, ChakraData data, String giver) {
        RandomSource random = player.m_217043_();
        // The player's current rank sets the letter, which in turn picks the mission pool.
        char rank = rankLetter(data.getRank());
        // 0 = gather (D/C), 1 = subdue a tailed beast (A/S), otherwise a hunt.
        int roll = random.m_188503_(3);
        // Only D and C ranks can get gather missions.
        if (roll == 0 && (rank == 'D' || rank == 'C')) {
            // D-rank asks for 10 of one item and C-rank for 8 of another. The target is stored as
            // "item:" plus the registry id, which countItems and removeItems read back.
            Item item = rank == 'D' ? Items.f_42416_ : Items.f_42417_;
            int count = rank == 'D' ? 10 : 8;
            return new Mission(Mission.Kind.GATHER,
                    "item:" + BuiltInRegistries.f_257033_.m_7981_(item),
                    "Bring supplies: " + item.m_41466_().getString(), count, rank, giver, 0);
        }
        // D and C ranks that didn't roll a gather get a fixed profile hunt: 3 rogue ninja for D, 4
        // White Zetsu for C.
        if (rank == 'D') {
            return new Mission(Mission.Kind.HUNT, "profile:rogue_ninja", "Drive off rogue ninja", 3, rank, giver, 0);
        }
        if (rank == 'C') {
            return new Mission(Mission.Kind.HUNT, "profile:white_zetsu", "Clear out White Zetsu", 4, rank, giver, 0);
        }
        // Each rank only draws villains from its own level window.
        int minLevel = rank == 'B' ? 6 : rank == 'A' ? 12 : 20;
        int maxLevel = rank == 'B' ? 15 : rank == 'A' ? 22 : 99;
        // For A or S, a roll of 1 gives a beast hunt, while 0 or 2 fall through to the villain
        // hunt.
        if ((rank == 'A' || rank == 'S') && roll == 1) { // roll 1 = the beast hunt (A and S only)
            // S-rank draws the six-tails and up, A-rank the five-tails and below;
            // the Ten-Tails is never drawn.
            List<TailedBeast> beasts = new ArrayList<>();
            for (TailedBeast b : TailedBeast.values()) {
                if (b == TailedBeast.TEN_TAILS) continue;
                if (rank == 'S' ? b.tails >= 6 : b.tails <= 5) beasts.add(b);
            }
            // Assumes the filtered list is non-empty; random.m_188503_(0) would not return an
            // index.
            TailedBeast beast = beasts.get(random.m_188503_(beasts.size()));
            return new Mission(Mission.Kind.DEFEAT,
                    "entity:narutocraft:" + beast.id,
                    "Subdue " + beast.displayName, 1, rank, giver, 0);
        }
        // Hunt a named villain whose level falls in this rank's window.
        List<ShinobiProfile> villains = new ArrayList<>();
        for (ShinobiProfile v : ShinobiProfile.values()) {
            // Level is amplifier + 1, the same scale as recruitCap and the screen's level field.
            int level = v.strengthAmplifier + 1;
            // named characters only, not the generic spawns
            if (v.hostile && v.isNamedCharacter() && level >= minLevel && level <= maxLevel) {
                villains.add(v);
            }
        }
        // With no named hostile in the window, the mission falls back to a faction hunt of 3
        // Akatsuki kills, which spawns no targets.
        if (villains.isEmpty()) {
            return new Mission(Mission.Kind.HUNT, "faction:AKATSUKI", "Strike at the Akatsuki", 3, rank, giver, 0);
        }
        ShinobiProfile target = villains.get(random.m_188503_(villains.size()));
        return new Mission(Mission.Kind.DEFEAT,
                "entity:narutocraft:" + target.id, "Defeat " + target.displayName, 1, rank, giver, 0);
    }

    /** Remove every mission target spawned for this player, in every level. */
    public static void clearMissionTargets(ServerPlayer player) {
        // Walks every entity in every server level. Entities are matched by a UUID tag equal to
        // this player's, so other players' targets stay.
        for (ServerLevel level : player.f_8924_.m_129785_()) {
            for (Entity entity : level.m_8583_()) {
                if (entity.getPersistentData().m_128403_("narutocraft_mission_target")
                        && player.m_20148_().equals(entity.getPersistentData().m_128342_("narutocraft_mission_target"))) {
                    entity.m_146870_();
                }
            }
        }
    }

    /** Drop the hunt's targets in a random direction from the player. */
    private static void spawnMissionTargets(ServerPlayer player, Mission m) {
        // Gather missions have item targets, which don't name an entity type.
        if (m.kind == Mission.Kind.GATHER) return;     // gather missions spawn nothing
        // Resolve the target mob type: an exact entity, or a profile's entity.
        String id = m.target.startsWith("entity:") ? m.target.substring(7)
                : m.target.startsWith("profile:") ? "narutocraft:" + m.target.substring(8)
                : null;                                   // faction hunts stay board-only
        // Faction hunts have no single entity type, so the player must find them.
        if (id == null) return;
        EntityType<?> type = BuiltInRegistries.f_256780_
                .m_7745_(new ResourceLocation(id));

        ServerLevel level = player.m_284548_();
        // Pick a random bearing and a distance of 40-69 blocks.
        double angle = player.m_217043_().m_188500_() * Math.PI * 2;
        // distance is 40 plus 0..29, and it is kept as a double for the offset and the reported
        // number.
        double distance = 40 + player.m_217043_().m_188503_(30);
        BlockPos column = BlockPos.m_274561_(
                player.m_20185_() + Math.cos(angle) * distance, 0,
                player.m_20189_() + Math.sin(angle) * distance);
        // The column's surface height is looked up, ignoring leaves, so targets stand on the
        // ground rather than in tree tops.
        BlockPos ground = level.m_5452_(
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, column);

        // HUNT spawns needed mobs, while DEFEAT spawns one named target.
        int count = m.kind == Mission.Kind.HUNT ? m.needed : 1;
        for (int i = 0; i < count; i++) {
            // Each spawn is offset by (i, 0, i % 2), which puts the mobs in a short diagonal line
            // instead of one block.
            Entity entity = type.m_262496_(level, ground.m_7918_(i, 0, i % 2),
                    MobSpawnType.EVENT);
            if (entity instanceof Mob mob) mob.m_21530_();
            // Tagged with the hunter's uuid so they can be cleared later.
            if (entity != null) {
                // The UUID tag is what clearMissionTargets matches to remove this player's
                // targets.
                entity.getPersistentData().m_128362_("narutocraft_mission_target", player.m_20148_());
            }
        }
        // The same angle that placed the targets is turned into a compass word for the report.
        Component direction = direction(Math.toDegrees(angle));
        say(player, Lang.tr("message.narutocraft.scouts_report",
                "Scouts report the target about %s blocks to the %s.", (int) distance, direction),
                ChatFormatting.YELLOW);
    }

    /** Rough compass direction from an angle in degrees (east = 0). */
    public static Component direction(double degrees) {
        // Indexes step 45 degrees at a time from east. In Minecraft, positive Z is south, which
        // matches cos for X and sin for Z above.
        String[] names = {"east", "south-east", "south", "south-west", "west", "north-west", "north", "north-east"};
        // Normalises any angle into 0..360, then rounds to the nearest sector. For example, -30
        // becomes 330, and 330 / 45 = 7.33 rounds to 7, north-east. 350 rounds to 8, and % 8 wraps
        // it to east.
        int index = (int) Math.round(((degrees % 360) + 360) % 360 / 45) % 8;
        // translate the direction word; the English string is the fallback
        return Lang.tr("direction.narutocraft." + names[index].replace('-', '_'), names[index]);
    }

    /** Count how many of a GATHER mission's target item the player carries. */
    private static int countItems(ServerPlayer player, Mission m) {
        // The item id is read back from the "item:" prefix that generate wrote. This only suits
        // GATHER missions.
        Item item = BuiltInRegistries.f_257033_
                .m_7745_(new ResourceLocation(m.target.substring("item:".length())));
        int count = 0;
        // Only the inventory's main item list f_35974_ is counted.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_150930_(item)) count += stack.m_41613_();
        }
        return count;
    }

    private static void removeItems(ServerPlayer player, Mission m) {
        Item item = BuiltInRegistries.f_257033_
                .m_7745_(new ResourceLocation(m.target.substring("item:".length())));
        // Stacks are shrunk in list order until needed items are gone. The caller has already
        // confirmed there are enough.
        int left = m.needed;
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (left <= 0) break;
            if (stack.m_150930_(item)) {
                int take = Math.min(left, stack.m_41613_());
                stack.m_41774_(take);
                left -= take;
            }
        }
    }

    /** Counts a kill toward the player's HUNT or DEFEAT mission. */
    public static void onKill(ServerPlayer player, LivingEntity victim) {
        // Players without chakra data get no mission progress.
        ChakraCapability.get(player).ifPresent(data -> {
            Mission m = data.getMission();
            if (m == null || m.kind == Mission.Kind.GATHER) return;
            // The victim's registry id, such as "narutocraft:rogue_ninja", is compared with the
            // three target forms.
            String typeId = BuiltInRegistries.f_256780_
                    .m_7981_(victim.m_6095_()).toString();
            // An entity target needs the full id. A profile target drops the "narutocraft:"
            // namespace, so "profile:rogue_ninja" matches "narutocraft:rogue_ninja". A faction
            // target matches any ShinobiEntity whose faction name equals the text after
            // "faction:".
            boolean matches = m.target.equals("entity:" + typeId)
                    || m.target.equals("profile:" + typeId.replace("narutocraft:", ""))
                    || (m.target.startsWith("faction:") && victim instanceof ShinobiEntity s
                    && s.profile().faction.name().equals(m.target.substring("faction:".length())));
            if (!matches) return;
            m.progress++;
            // The mission is changed in place, so the data is flagged for saving.
            data.markDirty(); // the mission was changed in place
            if (m.isComplete()) {
                complete(player, data, m);
            } else if (player.f_8906_ != null) {
                player.m_5661_(Lang.tr("message.narutocraft.mission_status", "Mission: %s", m.statusComponent())
                        .m_130940_(ChatFormatting.GOLD), true);
            }
        });
    }

    private static void complete(ServerPlayer player, ChakraData data, Mission m) {
        // The mission is cleared before rewards are paid, so a later kill can't count toward it
        // again.
        data.setMission(null);
        // Missions colour your standing: an Akatsuki job costs standing with every
        // village, a village's mission raises standing with that village.
        ShinobiProfile giver = ShinobiProfile.values().stream()
                .filter(profile -> profile.displayName.equals(m.giver)).findFirst().orElse(null);
        if (giver != null && giver.faction == ShinobiProfile.Faction.AKATSUKI) {
            for (Village village
                    : Village.values()) {
                // An Akatsuki job costs 5 standing with every village.
                data.addReputation(village, -5);
            }
        } else if (giver != null && Village.of(giver.faction) != null) {
            // A village faction's mission raises standing with that village by 5. Factions with no
            // village give no reputation change.
            data.addReputation(Village.of(giver.faction), 5);
        }
        // The advancement id uses the lower-cased rank letter, such as mission_b_rank for 'B'.
        Advancements.award(player, "missions/mission_" + Character.toLowerCase(m.rank) + "_rank");
        data.countMission();
        data.addRyo(m.rewardRyo());
        ChakraEvents.addNinjaXp(player, m.rewardXp());
        give(player, new ItemStack(Items.f_42616_, m.rewardEmeralds()));
        // A possible jutsu scroll on top of the usual reward.
        Jutsu reward = JutsuScrollItem.randomFor(data, player.m_217043_());
        // The scroll is optional; a null result means no scroll and no extra text.
        if (reward != null) give(player, JutsuScrollItem.of(reward));
        Component rewards = Lang.tr("message.narutocraft.mission_complete",
                "Mission complete! (%s-rank) +%s ninja XP, %s Ry\u014d, %s emeralds",
                String.valueOf(m.rank), m.rewardXp(), m.rewardRyo(), m.rewardEmeralds());
        if (reward != null) {
            // The scroll text is appended to a copy of the reward line, so the one message lists
            // both.
            rewards = rewards.m_6881_().m_7220_(Lang.tr(
                    "message.narutocraft.and_a_scroll", ", and a scroll: %s", reward.displayComponent()));
        }
        say(player, rewards, ChatFormatting.GOLD);
        player.m_9236_().m_5594_(null, player.m_20183_(),
                ModSounds.UI_MISSION_COMPLETE.get(),
                SoundSource.PLAYERS, 0.8F, 1.0F);
    }
}
