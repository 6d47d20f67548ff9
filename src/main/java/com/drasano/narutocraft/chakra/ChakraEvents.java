/*
 * Runs the server side of the chakra system: it attaches per-player ChakraData, keeps it across
 * respawns and logins, and advances it once per player tick through regeneration, charging,
 * guarding, double-jump re-arming and mode handling, then pushes changes to the client. Kills are
 * credited to a player through the attack credit that rememberAttacker stores in each victim's
 * persistent tags and that creditFor reads back. onDeath then turns that credit into ninja XP,
 * ryo, reputation, quest progress and squad assists. addNinjaXp and onRankChanged apply rank
 * transitions, and sync is the single point that sends full state and clears the dirty flag.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.entity.SummonAnimalEntity;
import com.drasano.narutocraft.item.GearEffects;
import com.drasano.narutocraft.item.JutsuScrollItem;
import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.ModeHandler;
import com.drasano.narutocraft.jutsu.NinjaActions;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.SyncChakraPacket;
import com.drasano.narutocraft.npc.NinjaMenu;
import com.drasano.narutocraft.npc.NpcInteractions;
import com.drasano.narutocraft.quest.QuestEvents;
import com.drasano.narutocraft.registry.ModEffects;
import com.drasano.narutocraft.registry.ModSounds;
import com.drasano.narutocraft.story.WorldMode;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

/**
 * Every handler is static and holds no state of its own; per-player state lives in ChakraData, and
 * per-entity state lives in persistent NBT tags.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public class ChakraEvents {

    /** Stable ids for the attribute modifiers, so a rank change replaces (not stacks). */
    private static final UUID RANK_HEALTH_ID = UUID.fromString("6f1d3a52-3c1e-4c7e-9d1a-0b8a5e7c2f11");
    private static final UUID RANK_ATTACK_ID = UUID.fromString("a2b47e90-5f6d-4c2b-8e3a-71c9d0f4b622");

    /** Blue dust shown around a player charging chakra. */
    private static final DustParticleOptions CHAKRA_DUST =
            new DustParticleOptions(new Vector3f(0.35f, 0.65f, 1.0f), 1.2f);

    /** Marks a mob as an active mission's quarry. */
    public static final String MISSION_TARGET = "narutocraft_mission_target";

    /** The player who last hurt each entity, and when. */
    @Nullable private static final String CREDIT = "narutocraft_credit";
    /**
     * CREDIT holds the UUID of the last player credited with a hit and CREDIT_AT holds the level's
     * game time of that hit; creditFor honours the pair for 400 ticks only.
     */
    @Nullable private static final String CREDIT_AT = "narutocraft_credit_at";

    /**
     * Capability types are registered on the mod bus, so this handler sits in its own subscriber
     * class separate from the game-bus handlers around it.
     */
    @Mod.EventBusSubscriber(modid = "narutocraft", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModBus {
        @SubscribeEvent
        public static void registerCaps(RegisterCapabilitiesEvent event) {
            // ChakraCapability.CHAKRA cannot resolve to data until ChakraData is registered here.
            event.register(ChakraData.class);
        }
    }

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        // Only players carry chakra, and the presence check keeps a second attach from adding the
        // same key twice.
        if (event.getObject() instanceof Player player
                && !player.getCapability(ChakraCapability.CHAKRA).isPresent()) {
            event.addCapability(ChakraCapability.KEY, new ChakraCapability());
        }
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        // Carry the data over to the new player; after a death chakra restarts at half.
        Player original = event.getOriginal();
        // The dead or departing player's capabilities are already invalidated, so they must be
        // revived for get(original) to find the old data; invalidateCaps at the end restores that
        // state.
        original.reviveCaps();
        ChakraCapability.get(original).ifPresent(old ->
                ChakraCapability.get(event.getEntity()).ifPresent(fresh -> {
                    fresh.copyFrom(old);
                    if (event.isWasDeath()) {
                        // Only a death halves chakra; with a max of 200 the new player starts at
                        // 100, while a non-death clone keeps the copied chakra exactly.
                        fresh.setChakra(fresh.getMaxChakra() * 0.5f);
                    }
                }));
        original.invalidateCaps();
    }

    /** On login: roll nature and clan if missing, apply rank modifiers, sync. */
    @SubscribeEvent
    public static void login(PlayerEvent.PlayerLoggedInEvent event) {
        // Data is only rolled and synced on the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ChakraCapability.get(player).ifPresent(data -> {
            if (!data.hasNature()) {
                // Rolled only while no nature is stored, so each player gets one roll that later
                // logins keep.
                ChakraNature nature = ChakraNature.random(player.m_217043_());
                data.setNature(nature);
                announceNature(player, nature);
            }
            // A missing clan marks a first join, so this branch also fills chakra to max and sends
            // the clan, controls and world welcome just once.
            if (data.getClan() == null) {
                Clan clan = Clan.random(player.m_217043_());
                data.setClan(clan);
                data.setChakra(data.getMaxChakra());
                announceClan(player, clan);
                showControls(player);
                WorldMode.welcome(player);
            }
            // Modifiers are reapplied on every login, and setModifier skips the work when the
            // stored amount already matches the rank.
            applyRankModifiers(player, data.getRank());
            NinjaActions.fillLoadout(data);
            // Syncing after the rolls means the client receives the new nature and clan in the
            // same packet.
            sync(player, data);
            // Open the setup menu until the player has finished it.
            if (!data.progress().isSetupDone()) NinjaMenu.openSetup(player, data);
        });
    }

    /** Tells the player which clan they were born into. */
    public static void announceNature(ServerPlayer player, ChakraNature nature) {
        // The nature's translated name fills the %s slot, styled bold in the nature's own colour.
        player.m_213846_(Lang.tr(
                "message.narutocraft.your_nature",
                "Your chakra nature is %s!",
                nature.displayComponent()
                        .m_130944_(nature.color, ChatFormatting.BOLD)));
    }

    /**
     * Sent once, on first join, in grey.
     */
    public static void showControls(ServerPlayer player) {
        player.m_213846_(Lang.tr(
                "message.narutocraft.controls",
                "Controls: J switch jutsu, K cast (hold to charge), H charge chakra, "
                        + "B dash, Y guard, O mode, Space in mid-air = chakra double jump. "
                        + "/naruto info for details.").m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The clan name is bold in the clan colour and followed by its translated description.
     */
    public static void announceClan(ServerPlayer player, Clan clan) {
        player.m_213846_(Lang.tr(
                "message.narutocraft.born_into_clan",
                "You were born into the %s clan: %s",
                clan.displayComponent().m_130944_(clan.color, ChatFormatting.BOLD),
                clan.descriptionComponent()));
    }

    /** Reapply rank modifiers and heal fully on respawn. */
    @SubscribeEvent
    public static void respawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ChakraCapability.get(player).ifPresent(data -> {
            // Modifiers go on first so that the heal below fills health up to the max that already
            // includes the rank bonus.
            applyRankModifiers(player, data.getRank());
            player.m_21153_(player.m_21233_());
            sync(player, data);
        });
    }

    @SubscribeEvent
    public static void changeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // A dimension change resends full state so the client's copy stays current.
            ChakraCapability.get(player).ifPresent(data -> sync(player, data));
        }
    }

    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase on the server counts, so this body runs once per player per tick.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        ChakraCapability.get(player).ifPresent(data -> {
            // Gear bonus is recomputed every tick, so removing gear lowers max chakra on the next
            // tick.
            data.setBonusMaxChakra(GearEffects.bonusMaxChakra(player));
            com.drasano.narutocraft.item.RationPouchItem.feed(player, data);

            // With a rank rate of 0.1, charging makes it 1.1, exhaustion halves it to 0.55, and
            // then the gear and config multipliers scale it; a rate of zero or below skips the
            // exhaustion and gear scaling.
            float regen = data.getRank().regenPerTick;
            if (data.isCharging()) {
                regen += 1.0f;
                // The same effect that guarding uses, given for 5 ticks and renewed each tick, so
                // it lapses soon after charging stops.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 2, false, false));
                // Dust appears every third tick and the sound every 20 ticks, which keeps effects
                // sparse while charging.
                if (player.f_19797_ % 3 == 0) {
                    player.m_284548_().m_8767_(CHAKRA_DUST,
                            player.m_20185_(), player.m_20186_() + 0.2, player.m_20189_(),
                            6, 0.5, 0.1, 0.5, 0.05);
                }
                if (player.f_19797_ % 20 == 0) {
                    player.m_9236_().m_5594_(null, player.m_20183_(),
                            SoundEvents.f_11737_, SoundSource.PLAYERS, 0.6f, 1.6f);
                }
            }
            // Chakra exhaustion halves recovery.
            if (player.m_21023_(ModEffects.CHAKRA_EXHAUSTION.get()) && regen > 0) regen *= 0.5f;
            if (regen > 0) regen *= com.drasano.narutocraft.item.GearEffects.regenMultiplier(player);
            data.regen((float) (regen * NarutoConfig.SERVER.chakraRegen.get()));

            // Chakra double jump (re-arms on the ground or in water).
            if (player.m_20096_() || player.m_20069_()) data.setDoubleJumpUsed(false);

            // Casting-stance charge for charged jutsu.
            int charge = data.getJutsuCharge();
            // A negative charge means no casting stance; while at zero or above it counts up one
            // per tick and is capped at MAX_CHARGE_TICKS.
            if (charge >= 0) {
                data.setJutsuCharge(Math.min(ChakraData.MAX_CHARGE_TICKS, charge + 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 1, false, false));
                if (player.f_19797_ % 2 == 0) {
                    com.drasano.narutocraft.jutsu.Effects.spiral(player.m_284548_(),
                            com.drasano.narutocraft.registry.ModParticles.CHAKRA_SWIRL.get(),
                            player.m_20182_(), 0.9, 1.8, 4, player.f_19797_);
                }
                // True only on the tick the cap is first reached; after that charge sits at the
                // cap, so charge + 1 overshoots it and the sound and training do not repeat.
                if (charge + 1 == ChakraData.MAX_CHARGE_TICKS) {
                    player.m_9236_().m_5594_(null, player.m_20183_(),
                            com.drasano.narutocraft.registry.ModSounds.CHAKRA_CHARGE_FULL.get(),
                            SoundSource.PLAYERS, 1f, 1f);
                    NinjaTraining.train(player, NinjaStat.CHAKRA_CONTROL, 3);
                }
            }
            // Guarding slows the player.
            if (data.isGuarding()) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 5, 2, false, false));
            }
            // Mode handling runs after regen and charge so it sees this tick's chakra.
            ModeHandler.tick(player, data);

            // Tell trackers when the player's look changes.
            com.drasano.narutocraft.network.PlayerVisualPacket visual =
                    com.drasano.narutocraft.network.PlayerVisualPacket.of(player.m_19879_(), data);
            // The visual packet goes out only when its signature changes, and the stored signature
            // on the data remembers the last one sent.
            if (visual.signature() != data.lastVisualSignature) {
                data.lastVisualSignature = visual.signature();
                com.drasano.narutocraft.network.ModNetwork.sendToTrackingAndSelf(player, visual);
            }

            // Meditation training runs every 20 ticks and advancement checks run every 100.
            if (player.f_19797_ % 20 == 0) NinjaTraining.meditation(player, data);
            if (player.f_19797_ % 100 == 0) {
                com.drasano.narutocraft.Advancements.check(player, data);
            }

            // Push everything the tick changed, once.
            if (data.isDirty()) {
                // When the data is dirty only the full packet goes out; takeDirtyCooldowns is not
                // called on that tick, so any cooldown bits stay with the data.
                sync(player, data);
            } else {
                java.util.BitSet cooldowns = data.takeDirtyCooldowns();
                // A cooldown packet is sent only when at least one cooldown bit is set.
                if (!cooldowns.isEmpty()) {
                    com.drasano.narutocraft.network.ModNetwork.sendToPlayer(player,
                            com.drasano.narutocraft.network.CooldownPacket.of(data, cooldowns));
                }
                // Light state updates go out at most every other tick.
                if (data.isDirtyLight() && player.f_19797_ % 2 == 0) {
                    com.drasano.narutocraft.network.ModNetwork.sendToPlayer(player,
                            com.drasano.narutocraft.network.ChakraStatePacket.from(
                                    data, player.m_9236_().m_46467_()));
                    data.clearDirtyLight();
                }
            }
        });
    }

    /** True for victims that grant no kill rewards: summons, minions, story NPCs, mission targets, actors. */
    public static boolean noBounty(LivingEntity victim) {
        CompoundTag tag = victim.getPersistentData();
        // Checks run cheapest first and return on the first match; a mind-controlled summoner
        // minion falls through to the later checks.
        if (victim instanceof SummonAnimalEntity) return true;
        if (tag.m_128403_("narutocraft_leader")) return true;
        // A summoned minion gives nothing, unless it is mind-controlled.
        if (tag.m_128403_("narutocraft_summoner")
                && !JutsuHandler.hasBuff(victim, Buff.MIND_CONTROLLED)) return true;
        if (tag.m_128441_("narutocraft_story_guest") || tag.m_128441_("narutocraft_story_chapter")) {
            return true;
        }
        if (tag.m_128441_(MISSION_TARGET)) return true;
        // Falls back to the entity's actor tag.
        return victim.m_19880_().contains("narutocraft_actor");
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity victim = event.getEntity();
        // With no credited player, nothing below runs, including quests and squad assists.
        ServerPlayer player = creditFor(victim, event.getSource());
        if (player == null) return;

        // Story and quest kills are counted before the clone and reanimated exit, so those victims
        // still advance them.
        com.drasano.narutocraft.story.StoryEvents.onKill(player, victim);
        QuestEvents.onKill(player, victim);
        if (victim instanceof com.drasano.narutocraft.entity.ShadowCloneEntity
                || victim.getPersistentData().m_128471_("narutocraft_reanimated")) {
            return; // clones and reanimated dead grant nothing
        }
        // Spawner-made and no-bounty victims skip XP, ryo and kill credit but still reach the
        // reputation and assist steps.
        boolean countsForXp = !victim.getPersistentData().m_128471_("narutocraft_from_spawner")
                && !noBounty(victim);
        if (countsForXp && victim instanceof ServerPlayer victimPlayer
                && !PvpRewards.canReward(player, victimPlayer)) {
            countsForXp = false; // this PvP kill gives no XP or ryo
        }
        if (countsForXp) {
            NinjaRank rank = ChakraCapability.get(player)
                    .map(ChakraData::getRank).orElse(NinjaRank.ACADEMY);
            // For a non-shinobi, non-player mob whose m_21233_ is 20, ranks below Chunin get
            // round(20/4)=5, Chunin gets round(20/8)=3 (2.5 rounds up), and Jonin or higher get 0.
            int xp;
            if (victim instanceof ShinobiEntity shinobi) {
                xp = shinobi.profile().ninjaXp;
            } else if (victim instanceof com.drasano.narutocraft.entity.TailedBeastEntity) {
                xp = Math.round(victim.m_21233_());
            } else if (victim instanceof Player) {
                xp = 25;
            } else if (rank.atLeast(NinjaRank.JONIN)) {
                xp = 0;
            } else {
                xp = Math.max(1, Math.round(victim.m_21233_()
                        / (rank.atLeast(NinjaRank.CHUNIN) ? 8f : 4f)));
            }
            com.drasano.narutocraft.config.NarutoConfig.Server cfg =
                    com.drasano.narutocraft.config.NarutoConfig.SERVER;
            double rule = com.drasano.narutocraft.config.NarutoRules.xpMultiplier(player.m_9236_());
            // Example: xp 5 with an XP config of 1.5 and a rule of 1 gives round(7.5)=8; a result
            // of 0 skips addNinjaXp, which scales again by gear.
            int finalXp = (int) Math.round(xp * cfg.ninjaXp.get() * rule);
            if (finalXp > 0) addNinjaXp(player, finalXp);
            // Ryo uses the unscaled xp: a shinobi worth 40 XP gives 240, and an ordinary mob worth
            // 5 gives 5/2=2 by integer division; a Jonin's ordinary kills give 0.
            long ryo = victim instanceof com.drasano.narutocraft.entity.TailedBeastEntity
                    ? (long) victim.m_21233_() * 20L
                    : victim instanceof ShinobiEntity ? xp * 6L
                    : victim instanceof Player ? 150L
                    : Math.max(0, xp / 2);
            // Ryo is scaled by its own config and the same world rule, and addRyo is called even
            // when the result rounds to 0.
            final long finalRyo = Math.round(ryo * cfg.ryoGain.get() * rule);
            ChakraCapability.get(player).ifPresent(d -> d.addRyo(finalRyo));
        }

        // Boss "kill without being hit" advancement (Itachi).
        if (victim instanceof ShinobiEntity boss
                && boss.profile().id.equals("itachi_uchiha")
                && boss.bossFightStart() > 0
                && player.getPersistentData().m_128454_("narutocraft_last_hurt") < boss.bossFightStart()) {
            // Awarded when the player's stored last-hurt time is earlier than the fight's start,
            // meaning the killer took no hit during the fight.
            com.drasano.narutocraft.Advancements.award(player, "collection/itachi_flawless");
        }

        // Killing a friendly village nin costs reputation there; a hostile one earns it at home.
        if (victim instanceof ShinobiEntity s
                && !s.getPersistentData().m_128471_("narutocraft_invader")) {
            // Invaders are skipped. A friendly shinobi with a known village costs 10 reputation
            // there, and a hostile one with bounty gives 1 at the player's own village, if the
            // player has one.
            ChakraCapability.get(player).ifPresent(d -> {
                Village theirs = Village.of(s.profile().faction);
                if (!s.profile().hostile && theirs != null) d.addReputation(theirs, -10);
                else if (s.profile().hostile && d.progress().village() != null
                        && !noBounty(s)) d.addReputation(d.progress().village(), 1);
            });
        }

        // Squad assists: the killer and nearby squadmates get kill credit.
        for (ServerPlayer member : com.drasano.narutocraft.npc.Squads.members(player)) {
            // The squared distance is compared, so members within 64 blocks count, and the killer
            // always counts if the squad list includes them.
            if (member == player || member.m_20280_(player) < 64 * 64) {
                NpcInteractions.onKill(member, victim);
            }
        }
    }

    /** Mark mobs spawned by a spawner so their kills give no rewards. */
    @SubscribeEvent
    public static void tagSpawnerMobs(net.minecraftforge.event.entity.living.MobSpawnEvent.FinalizeSpawn event) {
        if (event.getSpawnType() == net.minecraft.world.entity.MobSpawnType.SPAWNER) {
            // onDeath reads this flag to withhold XP and ryo from the mob.
            event.getEntity().getPersistentData().m_128379_("narutocraft_from_spawner", true);
        }
    }

    /** Remember the last player credited with hurting each entity, and when. */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void rememberAttacker(net.minecraftforge.event.entity.living.LivingHurtEvent event) {
        // Runs at the lowest priority, after other handlers, and ignores players hurting
        // themselves.
        ServerPlayer player = creditedPlayer(event.getSource().m_7639_());
        if (player == null || event.getEntity() == player) return;
        // Each credited hit overwrites the pair, so the last player to hit wins.
        event.getEntity().getPersistentData().m_128362_(CREDIT, player.m_20148_());
        event.getEntity().getPersistentData()
                .m_128356_(CREDIT_AT, event.getEntity().m_9236_().m_46467_());
    }

    /** The player who deserves this kill: the killer, else the recent attacker. */
    public static ServerPlayer creditFor(LivingEntity victim, DamageSource source) {
        // A direct or clone or minion credit wins first; otherwise a hit at time 1000 still
        // credits a death at 1400, but not one at 1401, and the player must be found in the
        // victim's level.
        ServerPlayer direct = creditedPlayer(source.m_7639_());
        if (direct != null) return direct;
        CompoundTag tag = victim.getPersistentData();
        if (tag.m_128403_(CREDIT)
                && victim.m_9236_().m_46467_() - tag.m_128454_(CREDIT_AT) <= 400
                && victim.m_9236_() instanceof ServerLevel level
                && level.m_46003_(tag.m_128342_(CREDIT)) instanceof ServerPlayer credited) {
            return credited;
        }
        return null;
    }

    /** Direct player, or through a shadow clone to its master. */
    public static ServerPlayer creditedPlayer(Entity killer) {
        // A clone's hit counts for its owner when that owner is a server player.
        if (killer instanceof ServerPlayer player) return player;
        if (killer instanceof com.drasano.narutocraft.entity.ShadowCloneEntity clone
                && clone.getOwner() instanceof ServerPlayer owner) {
            return owner;
        }
        // A minion's hit counts for its leader or summoner.
        if (killer instanceof LivingEntity living
                && killer.m_9236_() instanceof ServerLevel level) {
            // The leader key is checked before the summoner key, so a mob carrying both credits
            // its leader.
            for (String key : new String[]{"narutocraft_leader", "narutocraft_summoner"}) {
                if (living.getPersistentData().m_128403_(key)
                        && level.m_8791_(living.getPersistentData().m_128342_(key))
                                instanceof ServerPlayer owner) {
                    return owner;
                }
            }
        }
        return null;
    }

    /** Credited shinobi kills may drop a scroll of a jutsu the shinobi teaches. */
    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        // Uses the same credit rule as onDeath, so uncredited shinobi drop no scrolls.
        if (!(event.getEntity() instanceof ShinobiEntity shinobi)
                || creditFor(shinobi, event.getSource()) == null) {
            return;
        }
        // Reanimated shinobi drop no scrolls.
        if (shinobi.getPersistentData().m_128471_("narutocraft_reanimated")) return;
        ShinobiProfile profile = shinobi.profile();
        // A strength amplifier of 0 gives 0.16; at 29 the chance reaches the 0.45 cap.
        float chance = Math.min(0.45f, 0.15f + (profile.strengthAmplifier + 1) * 0.01f);
        // A shinobi that teaches nothing never drops a scroll; otherwise one taught jutsu is
        // picked uniformly.
        if (profile.teaches.isEmpty() || shinobi.m_217043_().m_188501_() >= chance) return;
        Jutsu jutsu = profile.teaches.get(shinobi.m_217043_().m_188503_(profile.teaches.size()));
        event.getDrops().add(new net.minecraft.world.entity.item.ItemEntity(
                shinobi.m_9236_(), shinobi.m_20185_(), shinobi.m_20186_() + 0.5, shinobi.m_20189_(),
                JutsuScrollItem.of(jutsu)));
    }

    /** Grants ninja XP (scaled by gear) and handles any rank change it causes. */
    public static void addNinjaXp(ServerPlayer player, int baseXp) {
        // Gear scaling is applied here, after any caller's own multipliers, and rounded again.
        int xp = Math.round(baseXp
                * com.drasano.narutocraft.item.GearEffects.xpMultiplier(player));
        ChakraCapability.get(player).ifPresent(data -> {
            NinjaRank before = data.getRank();
            // Taken from raw XP rather than the stored rank, so the exam hint fires on the grant
            // that crosses the Chunin threshold, whatever getRank reports.
            boolean wasChuninStrong = NinjaRank.fromXp(data.getNinjaXp()).atLeast(NinjaRank.CHUNIN);
            data.setNinjaXp(data.getNinjaXp() + xp);
            NinjaRank after = data.getRank();
            // Any change, promotion or demotion, goes through onRankChanged with both ranks.
            if (after != before) onRankChanged(player, data, before, after);
            // Strong enough for Chunin but not licensed: point at the exams.
            if (!wasChuninStrong
                    && NinjaRank.fromXp(data.getNinjaXp()).atLeast(NinjaRank.CHUNIN)
                    && !data.passedChuninExam()) {
                player.m_213846_(Lang.tr(
                        "message.narutocraft.exam_needed",
                        "You're strong enough to be a Chunin - but you have to pass the "
                                + "Chunin Exams first (Shinobi Chronicles).")
                        .m_130940_(ChatFormatting.GOLD));
            }
        });
    }

    /** Everything that happens on a rank transition: loadout, rewards, modifiers. */
    public static void onRankChanged(ServerPlayer player, ChakraData data,
                                     NinjaRank before, NinjaRank after) {
        // Loadout, advancement and modifiers update on every change; the advancement key is the
        // lower-case rank name, for example academy/rank_jonin.
        NinjaActions.fillLoadout(data);
        com.drasano.narutocraft.Advancements.award(player,
                "academy/rank_" + after.name().toLowerCase(java.util.Locale.ROOT));
        applyRankModifiers(player, after);
        // Only a move to a higher ordinal counts as a promotion; a demotion gets no refill,
        // message or sound.
        if (after.ordinal() > before.ordinal()) {
            data.setChakra(data.getMaxChakra()); // promotion charges to full
            player.m_213846_(Lang.tr(
                    "message.narutocraft.rank_up",
                    "You are now a %s!",
                    after.displayComponent().m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD)));
            // Lists only the unlocked jutsu whose minimum rank is exactly the new rank.
            for (Jutsu jutsu : Jutsu.unlocked(data)) {
                if (jutsu.minRank == after) {
                    player.m_213846_(Lang.tr(
                            "message.narutocraft.new_jutsu",
                            "  New jutsu: %s",
                            jutsu.displayComponent()
                                    .m_130940_(ChatFormatting.AQUA))
                            .m_130940_(ChatFormatting.GRAY));
                }
            }
            player.m_9236_().m_5594_(null, player.m_20183_(),
                    ModSounds.UI_RANK_UP.get(), SoundSource.PLAYERS, 0.8f, 1.0f);
        }
    }

    /** Sets the rank-driven health and attack bonuses (no stacking across changes). */
    public static void applyRankModifiers(Player player, NinjaRank rank) {
        setModifier(player, Attributes.f_22276_, RANK_HEALTH_ID, "Ninja rank health",
                rank.bonusHealth);
        setModifier(player, Attributes.f_22281_, RANK_ATTACK_ID, "Ninja rank attack",
                rank.bonusAttack);
        // Current health is clamped when a lower bonus has shrunk the max.
        if (player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }
    }

    private static void setModifier(Player player, net.minecraft.world.entity.ai.attributes.Attribute attribute,
                                    UUID id, String name, double amount) {
        AttributeInstance instance = player.m_21051_(attribute);
        if (instance == null) return;
        AttributeModifier existing = instance.m_22111_(id);
        // An identical amount leaves the modifier untouched; any other amount replaces it, and an
        // amount of 0 just removes it.
        if (existing != null && existing.m_22218_() == amount) return;
        if (existing != null) instance.m_22120_(id);
        if (amount != 0) {
            instance.m_22125_(
                    new AttributeModifier(id, name, amount, AttributeModifier.Operation.ADDITION));
        }
    }

    /** Send a player's look to anyone who starts tracking them. */
    @SubscribeEvent
    public static void startTracking(PlayerEvent.StartTracking event) {
        // Both the tracked entity and the viewer must be server players.
        if (!(event.getTarget() instanceof ServerPlayer target)
                || !(event.getEntity() instanceof ServerPlayer viewer)) return;
        ChakraCapability.get(target).ifPresent(data ->
                com.drasano.narutocraft.network.ModNetwork.sendToPlayer(viewer,
                        com.drasano.narutocraft.network.PlayerVisualPacket.of(target.m_19879_(), data)));
    }

    /** Flush batched effects at the end of each server tick. */
    @SubscribeEvent
    public static void serverTickEnd(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Batched effects flush once per server tick, after all player ticks have queued
            // theirs.
            com.drasano.narutocraft.jutsu.Effects.flushBig();
        }
    }

    /** Sends the full chakra state to the player and clears the dirty flag. */
    public static void sync(ServerPlayer player, ChakraData data) {
        ModNetwork.sendToPlayer(player, SyncChakraPacket.from(data));
        // Clearing after the send makes the next playerTick fall back to the lighter cooldown and
        // state packets.
        data.clearDirty();
    }
}
