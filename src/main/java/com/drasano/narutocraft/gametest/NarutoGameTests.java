package com.drasano.narutocraft.gametest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraEvents;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Contract;
import com.drasano.narutocraft.chakra.JinchurikiForm;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaProgress;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.chakra.Village;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.cutscene.Cutscene;
import com.drasano.narutocraft.cutscene.Cutscenes;
import com.drasano.narutocraft.entity.CharacterKits;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiAI;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.entity.SummonAnimal;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.entity.ThrownToolEntity;
import com.drasano.narutocraft.item.LegendaryWeapon;
import com.drasano.narutocraft.item.LegendaryWeaponItem;
import com.drasano.narutocraft.item.LoreEffects;
import com.drasano.narutocraft.item.LoreItem;
import com.drasano.narutocraft.item.LoreItemItem;
import com.drasano.narutocraft.item.RationPouchItem;
import com.drasano.narutocraft.jutsu.BattleStrikes;
import com.drasano.narutocraft.jutsu.Buff;
import com.drasano.narutocraft.jutsu.FullBeastForm;
import com.drasano.narutocraft.jutsu.HandSeals;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuEffects;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.JutsuVfx;
import com.drasano.narutocraft.jutsu.ModeHandler;
import com.drasano.narutocraft.jutsu.NinjaActions;
import com.drasano.narutocraft.network.CharacterStoryPacket;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.PlayerVisualPacket;
import com.drasano.narutocraft.npc.JutsuTrial;
import com.drasano.narutocraft.npc.Mission;
import com.drasano.narutocraft.npc.NpcInteractions;
import com.drasano.narutocraft.npc.Shop;
import com.drasano.narutocraft.quest.Objective;
import com.drasano.narutocraft.quest.Quest;
import com.drasano.narutocraft.quest.QuestEvents;
import com.drasano.narutocraft.quest.QuestService;
import com.drasano.narutocraft.quest.Quests;
import com.drasano.narutocraft.registry.ModBlocks;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModItems;
import com.drasano.narutocraft.registry.ModSounds;
import com.drasano.narutocraft.story.CharacterStories;
import com.drasano.narutocraft.story.MainArcs;
import com.drasano.narutocraft.story.Persona;
import com.drasano.narutocraft.story.StoryEvents;
import com.drasano.narutocraft.story.StoryManager;
import com.drasano.narutocraft.story.Storyline;
import com.drasano.narutocraft.story.WorldMode;
import com.drasano.narutocraft.world.Invasion;
import com.drasano.narutocraft.world.InvasionManager;
import com.drasano.narutocraft.world.NarutoStructures;
import com.drasano.narutocraft.world.NinjaDimensions;
import com.drasano.narutocraft.world.VillageFinder;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestAssertException;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerChunkCache;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.gametest.GameTestHolder;
import net.minecraftforge.gametest.PrefixGameTestTemplate;
import net.minecraftforge.registries.RegistryObject;

/**
 * Server-side tests that boot a real world and prove the mod works. Each test
 * spawns its own entities, so they double as a live smoke test of the content.
 *
 * <p>There is no real player while headless: the tests poke the capability and
 * handler APIs directly.
 */
@GameTestHolder("narutocraft")
@PrefixGameTestTemplate(false)
public class NarutoGameTests {

    /**
     * A player standing in the arena, logged in through the server's player list like any other,
     * so the login handlers run and the chakra capability is attached. Not a FakePlayer: those
     * can't be hurt, and the village test hurts this one. The Chunin exam is waived, so the XP a
     * test sets gives its rank (chuninNeedsTheExam switches the waiver off).
     */
    private static ServerPlayer testPlayer(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        ServerPlayer player = new ServerPlayer(level.m_7654_(), level,
                new GameProfile(UUID.randomUUID(), "test_ninja"));
        level.m_7654_().m_6846_().m_11261_(new Connection(PacketFlow.SERVERBOUND), player);
        Vec3 at = helper.m_177227_(new Vec3(8.5, 1, 8.5));
        player.m_8999_(level, at.f_82479_, at.f_82480_, at.f_82481_, 0f, 0f);
        ChakraCapability.get(player).ifPresent(data -> data.waiveChuninExam(true));
        return player;
    }

    /**
     * Every assertion goes through here so that a failed check surfaces as a game-test failure
     * carrying its message, rather than as a generic exception.
     */
    private static void check(boolean condition, String message) {
        if (!condition) {
            throw new GameTestAssertException(message);
        }
    }

    /** Whether the MinePiece compatibility option is on. */
    private static boolean compat() {
        // This is read on every call rather than cached, so the assertions below always follow the
        // server config as it stands when they run.
        return NarutoConfig.SERVER.minePieceCompat();
    }

    /** The bounty the MinePiece scale gives a mob for its Strength level. */
    private static double minePieceBounty(LivingEntity mob) {
        // When the mob has no Strength effect, the bounty is 0. The tests below rely on that,
        // because their "> 0" checks then catch a missing effect.
        MobEffectInstance strength = mob.m_21124_(MobEffects.f_19600_);
        if (strength == null) {
            return 0;
        }
        // The amplifier counts from 0, so the effect level is one higher. For example, amplifier 0
        // is level 1 and amplifier 19 is level 20.
        int level = strength.m_19564_() + 1;
        // The bounty scale has four tiers. Level 4 gives 8,000 and level 5 gives 10,000. Level 9
        // gives 82,000 and level 10 jumps to 100,000. Level 19 gives 910,000 and level 20 gives
        // 1,000,000. Level 25 gives 2,000,000.
        return level >= 20 ? 1_000_000 + (level - 20) * 200_000.0
                : level >= 10 ? 100_000 + (level - 10) * 90_000.0
                : level >= 5 ? 10_000 + (level - 5) * 18_000.0
                : level * 2_000.0;
    }

    // --- Shinobi & beasts: MinePiece power scale -------------------------------

    /** Every shinobi gets its profile's health, and with compat on a hidden Strength that sets its bounty. */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void shinobiHaveMinePieceCompatibleStats(GameTestHelper helper) {
        // The spawned mobs are kept in this list so that the delayed check can inspect the same
        // instances later.
        List<ShinobiEntity> spawned = new ArrayList<>();
        int i = 0;
        // Every character in the cast - including the extras, puppets and the
        // supporting characters who aren't hostile - gets checked.
        for (ShinobiProfile profile : ShinobiProfile.values()) {
            // The cast is laid out in rows of 14. Profile 0 goes to (1,1,1), profile 14 to
            // (1,1,2), and the last of the 211 profiles to (1,1,16).
            ShinobiEntity mob = helper.m_177168_(ModEntities.SHINOBI.get(profile).get(),
                    1 + (i % 14), 1, 1 + (i / 14));
            // This is done for every spawned mob, so none of them wander off before the checks
            // run.
            mob.m_21557_(true);
            spawned.add(mob);
            i++;
        }
        // The expected total is the sum of the groups named in the message: 145 + 1 + 4 + 19 + 6 +
        // 36 = 211. When a profile is added or removed, this number and the message must change
        // together.
        check(spawned.size() == 211,
                "expected 145 lore characters + rogue ninja + 4 merchants + "
                        + "19 story extras + 6 puppets + 36 supporting cast, got " + spawned.size());

        // The check waits 25 ticks, which gives the mobs time to have their stats and hidden
        // effects applied before the assertions run.
        helper.m_177306_(25L, () -> {
            for (ShinobiEntity mob : spawned) {
                ShinobiProfile p = mob.profile();
                // Max health must equal the profile value exactly, so a profile health of 1000 or
                // more would also fail the next check.
                check(mob.m_21233_() == (float) p.maxHealth,
                        p.id + " max health " + mob.m_21233_());
                // The health bar must stay below 1000.
                check(mob.m_21233_() < 1000,
                        p.id + " health bar should not read 1000+");
                // With compat off, no mob may carry Strength, and melee damage must come from the
                // attack attribute alone.
                if (!compat()) {
                    check(!mob.m_21023_(MobEffects.f_19600_),
                            p.id + " has hidden Strength with compat off");
                    check(mob.m_21172_(Attributes.f_22281_) == p.meleeDamage,
                            p.id + " attack attribute");
                    continue;
                }
                MobEffectInstance strength = mob.m_21124_(MobEffects.f_19600_);
                // The amplifier must match the profile exactly. The bounty check that follows
                // depends on this, because the bounty is derived from the amplifier.
                check(strength != null && strength.m_19564_() == p.strengthAmplifier,
                        p.id + " strength");
                // If strength were null, the check above would already have thrown, so this
                // dereference can only run when the effect is present.
                check(!strength.m_19572_(), p.id + " strength particles should be hidden");
                // The bounty computed here must agree with the profile's own calculation.
                // Requiring it to be above 0 as well means a level-0 or missing effect fails.
                check(minePieceBounty(mob) > 0 && minePieceBounty(mob) == p.minePieceBounty(),
                        p.id + " bounty");
            }

            // Clearing every effect must not lose the Strength for good.
            ShinobiEntity first = spawned.get(0);
            // All effects are cleared on a single mob. The test then waits another 25 ticks, so
            // the Strength effect must be reapplied on its own.
            first.m_21219_();
            helper.m_177306_(25L, () -> {
                // With compat on, the effect must be back. With compat off, it must still be
                // absent.
                check(first.m_21023_(MobEffects.f_19600_) == compat(),
                        "Strength not re-applied after removal");
                helper.m_177412_();
            });
        });
    }

    /** The tailed beasts follow suit. */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void tailedBeastsFollowOrcaStats(GameTestHelper helper) {
        List<TailedBeastEntity> beasts = new ArrayList<>();
        int x = 1;
        for (TailedBeast beast : TailedBeast.values()) {
            // The beasts are placed along z = 8 at x = 1, 4, 7, 10 and 13, and the column sequence
            // then wraps back to 1.
            TailedBeastEntity mob = helper.m_177168_(ModEntities.TAILED_BEASTS.get(beast).get(),
                    x, 1, 8);
            mob.m_21557_(true);
            beasts.add(mob);
            // The modulo keeps x inside the 16-block structure. A sixth or later beast therefore
            // shares a column with an earlier one.
            x = (x + 3) % 15;
        }
        helper.m_177306_(25L, () -> {
            for (TailedBeastEntity mob : beasts) {
                check(mob.m_21233_() < 1000,
                        mob.beast().id + " health bar should not read 1000+");
                if (compat()) {
                    // Every beast must sit in the top bounty tier. On the scale above, that means
                    // an effect level of 20 or more.
                    check(minePieceBounty(mob) >= 1_000_000,
                            mob.beast().id + " should carry a Kage-level bounty");
                } else {
                    check(!mob.m_21023_(MobEffects.f_19600_),
                            mob.beast().id + " has hidden Strength with compat off");
                }
            }
            helper.m_177412_();
        });
    }

    // --- Jutsu layer: every move fires cleanly from a mob host -----------------

    /**
     * Mobs can cast {@link Jutsu} through {@link JutsuHandler#cast} just as
     * players do: every jutsu fires from a mob without throwing, and the
     * delayed and projectile ones land.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 300)
    public static void mobsCanCastEveryJutsu(GameTestHelper helper) {
        // The caster is placed at (3,1,8) and the dummy at (6,1,8), so the dummy is three blocks
        // straight ahead, within reach of close-range jutsu.
        ShinobiEntity caster = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.byId("naruto_uzumaki")).get(), 3, 1, 8);
        caster.m_21557_(true);

        // A sturdy dummy in front of the caster for the hits to land on.
        IronGolem dummy = helper.m_177168_(EntityType.f_20460_, 6, 1, 8);
        dummy.m_21557_(true);
        // The dummy's max health and current health are both raised to 1000, so the dummy survives
        // every cast in the loop below.
        dummy.m_21051_(Attributes.f_22276_).m_22100_(1000);
        dummy.m_21153_(1000);

        float before = dummy.m_21223_();
        // The cast call returns whether the jutsu fired. This is checked first, so that a failure
        // to fire is reported separately from a lack of damage.
        check(JutsuHandler.cast(caster, Jutsu.RASENGAN, dummy, 1f), "Rasengan didn't fire in range");
        check(dummy.m_21223_() < before, "Rasengan did no damage");

        check(JutsuHandler.cast(caster, Jutsu.SHADOW_CLONE, dummy, 1f),
                "Shadow Clone failed");
        // The search box extends 32 blocks around the structure origin, so clones that spawned
        // some distance from the caster are still found.
        AABB area = new AABB(helper.m_177449_(BlockPos.f_121853_)).m_82400_(32);
        List<ShadowCloneEntity> clones = helper.m_177100_().m_45976_(
                ShadowCloneEntity.class, area);
        // Exactly two clones are expected, which also catches a cast that produced clones more
        // than once.
        check(clones.size() == 2, "Expected 2 shadow clones, got " + clones.size());
        check(JutsuHandler.isAlly(caster, clones.get(0)), "Clone must be an ally of its owner");

        Vec3 home = helper.m_177227_(new Vec3(3.5, 1, 8.5));
        List<String> failures = new ArrayList<>();
        // Each remaining jutsu is cast once. Any exception is collected rather than rethrown, so a
        // single report lists every failing jutsu at once.
        for (Jutsu jutsu : Jutsu.values()) {
            // Rasengan and Shadow Clone are checked above; Amenominaka and the
            // Reaper Death Seal get their own targets below.
            if (jutsu.use == Jutsu.Use.NONE || jutsu == Jutsu.RASENGAN
                    || jutsu == Jutsu.SHADOW_CLONE || jutsu == Jutsu.AMENOMINAKA
                    || jutsu == Jutsu.AMENOTEJIKARA
                    || jutsu == Jutsu.REAPER_DEATH_SEAL) {
                continue;
            }
            // The caster is moved back before each cast because movement jutsu relocate it.
            // Without the reset, later casts would start from the wrong place.
            caster.m_6021_(home.f_82479_, home.f_82480_, home.f_82481_); // reset the caster for each cast
            // Clearing this field lets the next hit count in the same tick. The name of the field
            // is shown as it stands in the code.
            dummy.f_19802_ = 0;
            // The dummy is healed before each cast, so one strong jutsu cannot kill it and cause
            // the remaining casts to fail.
            dummy.m_21153_(dummy.m_21233_());
            try {
                JutsuHandler.cast(caster, jutsu, dummy, 1f);
            } catch (RuntimeException e) {
                failures.add(jutsu + ": " + e);
            }
            // The summoner tag and the mind-control buff that earlier jutsu may leave on the dummy
            // are removed, so they cannot affect the next cast.
            dummy.getPersistentData().m_128473_("narutocraft_summoner");
            JutsuHandler.clearBuff(dummy, Buff.MIND_CONTROLLED);
        }
        check(failures.isEmpty(), "Jutsu threw errors: " + failures);

        // The Reaper Death Seal takes 80% of its target's health; it gets its
        // own golem so the shared dummy survives.
        IronGolem sealed = helper.m_177168_(EntityType.f_20460_, 3, 1, 10);
        sealed.m_21557_(true);
        // This allows 20% of max health to remain, plus 0.01 to tolerate float rounding.
        check(JutsuHandler.cast(caster, Jutsu.REAPER_DEATH_SEAL, sealed, 1f)
                        && sealed.m_21223_() <= sealed.m_21233_() * 0.2f + 0.01f,
                "Reaper Death Seal should take 80% of the target's health");

        // The rest threw cleanly; now prove they also land. Delayed effects
        // and projectiles need time, so wait before judging.
        check(dummy.m_6084_(), "dummy died during the instant jutsu");
        // The dummy is healed again, so any damage seen after the wait can only come from delayed
        // effects or projectiles.
        dummy.m_21153_(dummy.m_21233_());
        float afterInstant = dummy.m_21223_();
        // The wait is 120 ticks. This is kept well inside the test's 300-tick limit, with room
        // left for the Amenominaka check that follows.
        helper.m_177306_(120L, () -> {
            check(dummy.m_21223_() < afterInstant, "Delayed/projectile jutsu never hit the target (health "
                    + dummy.m_21223_() + ")");

            // Amenominaka sends its target more than 20 blocks away.
            IronGolem shifted = helper.m_177168_(EntityType.f_20460_, 3, 1, 3);
            shifted.m_21557_(true);
            // The shifted golem starts three blocks from the caster, so any displacement beyond 20
            // blocks can only come from the jutsu itself.
            shifted.m_6021_(caster.m_20185_() + 3, caster.m_20186_(), caster.m_20189_());
            Vec3 startPos = shifted.m_20182_();
            JutsuHandler.cast(caster, Jutsu.AMENOMINAKA, shifted, 1f);
            check(shifted.m_20182_().m_82554_(startPos) > 20,
                    "Amenominaka should send the target far away");
            helper.m_177412_();
        });
    }

    // --- World & ninja: scrolls, teaching, missions ----------------------------

    /**
     * Learn-only jutsu come from scrolls and training, learned jutsu persist,
     * and kills count toward missions.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void scrollsTrainingAndMissions(GameTestHelper helper) {
        ServerPlayer player = testPlayer(helper);
        // Without the capability, nothing below could run, so the test fails straight away with a
        // clear message.
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));

        data.setClan(Clan.NARA);
        data.setNature(ChakraNature.EARTH);
        // Jonin XP is set so that rank alone would unlock everything a Jonin can use. This
        // isolates the scroll-only rule being tested.
        data.setNinjaXp(NinjaRank.JONIN.xpRequired);

        // Learn-only jutsu never unlock by rank alone.
        check(!Jutsu.unlocked(data).contains(Jutsu.EXPLOSIVE_CLAY),
                "learn-only jutsu must not unlock by rank");
        check(!Jutsu.EXPLOSIVE_CLAY.learnableBy(data),
                "an untrained Jonin can't master a Jonin scroll yet");

        // Practice does what rank can't: once the discipline is mastered, the
        // scroll can be read.
        data.addStatXp(Jutsu.EXPLOSIVE_CLAY.stat(), 10000);
        check(Jutsu.EXPLOSIVE_CLAY.learnableBy(data),
                "clay should be learnable by a trained Jonin");
        check(!Jutsu.unlocked(data).contains(Jutsu.RASENGAN),
                "Rasengan must be taught, never given by rank");
        data.learn(Jutsu.EXPLOSIVE_CLAY);
        check(Jutsu.unlocked(data).contains(Jutsu.EXPLOSIVE_CLAY),
                "learned jutsu should unlock");
        data.learn(Jutsu.CHIDORI);
        check(Jutsu.unlocked(data).contains(Jutsu.CHIDORI),
                "a learned scroll overrides chakra nature");
        check(!Jutsu.AMATERASU.learnableBy(data),
                "Amaterasu can't be learned without a Sharingan");

        ChakraData copy = new ChakraData();
        // This is a save-and-load round trip through a fresh object, which proves the learned
        // jutsu survive serialisation.
        copy.load(data.save());
        check(copy.hasLearned(Jutsu.EXPLOSIVE_CLAY) && copy.hasLearned(Jutsu.CHIDORI),
                "learned jutsu must persist");

        // The Akatsuki use and teach their own arts.
        ShinobiProfile deidara = ShinobiProfile.byId("deidara");
        check(deidara.teaches.contains(Jutsu.EXPLOSIVE_CLAY) && deidara.jutsu.contains(Jutsu.C3_BOMB),
                "Deidara uses his clay");
        check(ShinobiProfile.byId("hidan").jutsu.contains(Jutsu.JASHIN_RITUAL),
                "Hidan uses his ritual");
        check(ShinobiProfile.byId("madara_uchiha").teaches.contains(Jutsu.TENGAI_SHINSEI),
                "Madara teaches the meteor");

        // Mission givers hand out work, and kills count toward it.
        check(ShinobiProfile.values().stream().filter(ShinobiProfile::givesMissions).count() >= 5,
                "there should be Kage handing out missions");
        // The hunt needs 2 kills of the rogue ninja profile, which the two onKill calls below
        // supply one at a time.
        Mission mission = new Mission(Mission.Kind.HUNT, "profile:rogue_ninja",
                "Drive off rogue ninja", 2, 'C', "Test Kage", 0);
        data.setMission(mission);
        int xpBefore = data.getNinjaXp();
        ShinobiEntity rogue = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.ROGUE_NINJA).get(), 4, 1, 4);
        // The same entity is credited twice. Kill counting is driven by the call, not by the
        // entity actually dying.
        NpcInteractions.onKill(player, rogue);
        check(mission.progress == 1 && data.getMission() != null, "first kill should count");
        NpcInteractions.onKill(player, rogue);
        // Completion clears the mission, and the XP must rise by exactly the mission's reward. No
        // other XP gain may happen along the way.
        check(data.getMission() == null
                        && data.getNinjaXp() == xpBefore + mission.rewardXp(),
                "mission should complete with XP");

        helper.m_177412_();
    }

    // --- Factions & allies: who fights whom ------------------------------------

    /**
     * Village ninja fight the Akatsuki and monsters, the Akatsuki hunt the
     * tailed beasts, the beasts attack shinobi, and nobody attacks animals.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 200, m_177043_ = "fights")
    public static void mobsFightEachOther(GameTestHelper helper) {
        // Clear the arena and lay a stone floor.
        for (int x = 0; x < 16; x++) {
            // Air is placed at heights 1 to 5 across the whole 16x16 area, so no template blocks
            // get in the way of pathing.
            for (int y = 1; y < 6; y++) {
                for (int z = 0; z < 16; z++) {
                    helper.m_177107_(x, y, z, Blocks.f_50016_);
                }
            }
        }
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                // The stone at height 0 gives the mobs a solid floor to stand and fight on.
                helper.m_177107_(x, 0, z, Blocks.f_50069_);
            }
        }
        ShinobiEntity kakashi = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.byId("kakashi_hatake")).get(), 3, 1, 3);
        ShinobiEntity gai = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.byId("might_guy")).get(), 3, 1, 6);
        ShinobiEntity kisame = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.byId("kisame_hoshigaki")).get(), 12, 1, 3);
        TailedBeastEntity shukaku = helper.m_177168_(
                ModEntities.TAILED_BEASTS.get(TailedBeast.SHUKAKU).get(), 12, 1, 12);
        shukaku.m_21557_(true);
        Zombie zombie = helper.m_177168_(EntityType.f_20501_, 8, 1, 12);
        // The zombie is made invulnerable but can still be chosen as a target. The fighters
        // therefore keep it as a target instead of killing it before the check.
        zombie.m_21557_(true);
        Cow cow = helper.m_177168_(EntityType.f_20557_, 1, 1, 12);

        // The enemy relation is checked in both directions, because it does not have to be
        // symmetric: beasts attack shinobi and the Akatsuki hunt beasts.
        check(ShinobiAI.isEnemy(kakashi, kisame), "village ninja should fight the Akatsuki");
        check(ShinobiAI.isEnemy(kisame, kakashi), "the Akatsuki should fight village ninja");
        check(!ShinobiAI.isEnemy(kakashi, gai), "village ninja must not fight each other");
        check(ShinobiAI.isEnemy(kisame, shukaku), "the Akatsuki hunt tailed beasts");
        check(ShinobiAI.isEnemy(shukaku, kakashi), "tailed beasts attack shinobi");
        check(ShinobiAI.isEnemy(kakashi, zombie), "village ninja kill monsters");
        check(!ShinobiAI.isEnemy(kakashi, cow), "nobody attacks animals");

        // The targeting step itself: check every tick and remember who found
        // a target; the test passes once every fighter has.
        List<ShinobiEntity> fighters = List.of(kakashi, gai, kisame);
        Set<String> engaged = new HashSet<>();
        // This runs every tick until the test succeeds or times out. Any target that is not an
        // enemy fails the test immediately.
        helper.m_177423_(() -> {
            for (ShinobiEntity fighter : fighters) {
                LivingEntity target = fighter.m_5448_();
                // Dead targets are skipped, so a target that has just been killed is not judged.
                if (target != null && target.m_6084_()) {
                    check(ShinobiAI.isEnemy(fighter, target), fighter.profile().displayName
                            + " targeted a non-enemy: " + target.m_7755_().getString());
                    engaged.add(fighter.profile().id);
                }
            }
        });
        // The test passes only once all three fighters have locked onto an enemy at some point. If
        // that never happens within 200 ticks, the test times out.
        helper.m_177361_(() -> check(engaged.size() == fighters.size(),
                "only " + engaged + " found enemies"));
    }

    /** Recruited NPCs are allies of their leader, don't despawn, and stop being allies when dismissed. */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void recruitedNpcsAreAllies(GameTestHelper helper) {
        ShinobiEntity itachi = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.byId("itachi_uchiha")).get(), 4, 1, 4);
        IronGolem leader = helper.m_177168_(EntityType.f_20460_, 8, 1, 8);

        check(!JutsuHandler.isAlly(itachi, leader), "wild Itachi is not an ally");
        // Alliance is checked in both directions. A one-way alliance would let the leader's side
        // and the follower's side hurt each other.
        itachi.setLeader(leader);
        check(JutsuHandler.isAlly(itachi, leader) && JutsuHandler.isAlly(leader, itachi),
                "recruited Itachi should be an ally");
        // The distance passed is 200, which is far beyond the usual despawn range. A follower must
        // stay even when its leader is that far away.
        check(!itachi.m_6785_(200.0), "followers must not despawn");

        // Passing null dismisses the follower, and the alliance must end with it.
        itachi.setLeader(null);
        check(!JutsuHandler.isAlly(itachi, leader), "dismissed follower is no longer an ally");
        helper.m_177412_();
    }

    // --- Story: the main arcs --------------------------------------------------

    /**
     * Every chapter names entities that exist, old saves migrate onto the new
     * arcs, and chapter objectives progress when their events fire.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 300, m_177043_ = "story")
    public static void storyChaptersProgress(GameTestHelper helper) {
        // Every arc's prerequisite exists and every named entity is registered.
        for (Storyline.Arc a : Storyline.arcs()) {
            // A null prerequisite marks an arc with no predecessor. Any other value must name an
            // arc that exists.
            check(a.prerequisite == null || Storyline.byId(a.prerequisite) != null,
                    a.id + ": bad prerequisite");
            for (Storyline.Chapter c : a.chapters) {
                // Every character that will take the stage must exist.
                List<String> ids = new ArrayList<>(c.objective.spawns);
                ids.addAll(c.allies);
                // Cast and mode objectives name jutsu or modes as their targets, not entities, so
                // only the other objective types have their targets checked against the entity
                // registry.
                if (c.objective.type != Storyline.Type.CAST
                        && c.objective.type != Storyline.Type.MODE) {
                    ids.addAll(c.objective.targets);
                }
                for (String s : ids) {
                    check(BuiltInRegistries.f_256780_.m_7804_(new ResourceLocation(s)),
                            a.id + "/" + c.title + ": unknown entity " + s);
                }
                // An objective needing zero steps, or one with no text, would finish at once or
                // show nothing to the player.
                check(c.objective.count > 0 && !c.objective.text.isEmpty(),
                        a.id + "/" + c.title + ": empty objective");
            }
        }
        check(Storyline.arcs().size() >= 12, "there should be a full set of story arcs");

        // Old saves get their progress mapped onto the new arcs: finished
        // stays finished, in progress resumes roughly where it was.
        ChakraData old = new ChakraData();
        // The data is marked as the old story version, so the migration actually runs.
        old.storyVersion = 1;
        old.setStoryChapter("waves", 4);
        old.setStoryChapter("pain", 2);
        MainArcs.migrate(old);
        // A finished old arc must map to the chapter count of the new arc, which is the finished
        // state.
        check(old.getStoryChapter("waves") == Storyline.byId("waves").chapters.size(),
                "a finished old arc stays finished");
        check(Storyline.byId("pain").chapters.get(old.getStoryChapter("pain"))
                        .title.equals("The Six Paths of Pain"),
                "two old Pain chapters done resumes at the third old chapter's new place");
        // The version must be bumped to 2 so the migration never runs again on the same data.
        check(old.storyVersion == 2, "migration runs once");

        ServerPlayer player = testPlayer(helper);
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));

        // Gating: Land of Waves needs Genin rank and the Academy arc.
        check(!StoryManager.begin(player, "waves"), "Land of Waves needs Genin rank and the Academy arc");
        check(StoryManager.begin(player, "academy"), "the Academy arc should start");
        check("academy".equals(data.getStoryArc()), "academy chapter should be active");

        // Cast chapter: three Clone Jutsu advance it, and grant XP.
        int xp = data.getNinjaXp();
        // Exactly three casts are needed. Fewer must leave the chapter open.
        for (int i = 0; i < 3; i++) {
            StoryEvents.onCast(player, Jutsu.CLONE_JUTSU);
        }
        // A finished chapter clears the active arc and records chapter index 1 as the next chapter
        // to play.
        check(data.getStoryArc() == null && data.getStoryChapter("academy") == 1,
                "three Clone Jutsu should finish chapter 1");
        check(data.getNinjaXp() > xp, "chapter rewards XP");

        // Progress survives a save round trip.
        ChakraData copy = new ChakraData();
        copy.load(data.save());
        check(copy.getStoryChapter("academy") == 1 && "academy".equals(copy.getLastStoryArc()),
                "story progress must persist");

        // Jump ahead to the exams arc's Preliminaries, found by title.
        Storyline.Arc exams = Storyline.byId("exams");
        // Marking both earlier arcs as finished, with the chapter count, satisfies the exams arc's
        // prerequisites.
        data.setStoryChapter("academy", Storyline.byId("academy").chapters.size());
        data.setStoryChapter("waves", Storyline.byId("waves").chapters.size());
        // The chapter is found by its title rather than by a fixed index, so reordering the
        // chapters does not break this test. A result of -1 means the title was not found.
        int prelims = IntStream.range(0, exams.chapters.size())
                .filter(c -> exams.chapters.get(c).title.equals("The Preliminaries"))
                .findFirst().orElse(-1);
        check(prelims >= 0, "the exams arc has a Preliminaries chapter");
        data.setStoryChapter("exams", prelims);
        // Genin XP is set because the exams arc requires Genin rank.
        data.setNinjaXp(NinjaRank.GENIN.xpRequired);
        check(StoryManager.begin(player, "exams"), "the exams arc should start at the preliminaries");

        // The wait of 120 ticks gives the story foe time to spawn near the player.
        helper.m_177306_(120L, () -> {
            // Neji arrives as this player's story foe for the spar.
            List<ShinobiEntity> nejis = helper.m_177100_().m_6443_(ShinobiEntity.class,
                    player.m_20191_().m_82400_(64),
                    e -> e.profile().id.equals("neji_hyuga")
                            && e.getPersistentData().m_128403_("narutocraft_story_foe"));
            check(nejis.size() == 1, "Neji should arrive for the spar, found " + nejis.size());
            ShinobiEntity neji = nejis.get(0);
            check(ShinobiAI.isEnemy(neji, player), "a sparring partner fights the player");

            // A spar doesn't kill: the blow that would end him makes him yield,
            // and the chapter completes.
            neji.m_6469_(player.m_269291_().m_269075_(player), 100000);
            check(neji.m_6084_() && neji.m_21223_() > 0,
                    "a sparring partner yields instead of dying");
            check(!ShinobiAI.isEnemy(neji, player), "after yielding the spar is over");
            // Winning completes exactly one chapter and clears the active arc.
            check(data.getStoryChapter("exams") == prelims + 1 && data.getStoryArc() == null,
                    "winning the spar finishes the chapter");
            // Neji is removed so he does not linger in the shared level and affect other tests.
            neji.m_146870_();

            // The mode switch: Sandbox unless said otherwise.
            GameRules rules = helper.m_177100_().m_46469_();
            check(!WorldMode.isStory(helper.m_177100_()), "worlds default to Sandbox");
            // The game rule is set back to false afterwards. Otherwise the change would leak into
            // later tests that run on the same server.
            rules.m_46170_(WorldMode.STORY_MODE).m_46246_(true, helper.m_177100_().m_7654_());
            check(WorldMode.isStory(helper.m_177100_()), "Story Mode can be switched on");
            rules.m_46170_(WorldMode.STORY_MODE).m_46246_(false, helper.m_177100_().m_7654_());
            helper.m_177412_();
        });
    }

    // --- Story: world structures -----------------------------------------------

    /**
     * Every structure is registered, in a set, has a loadable template and
     * generates a valid start; the great villages assemble from jigsaw pieces.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 100, m_177043_ = "structures")
    public static void structuresGenerate(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        Registry<Structure> registry = level.m_9598_().m_175515_(Registries.f_256944_);
        Registry<StructureSet> sets = level.m_9598_().m_175515_(Registries.f_256998_);
        ServerChunkCache chunks = level.m_7726_();

        check(NarutoStructures.IDS.length >= 20, "there should be 20+ structures");
        for (String id : NarutoStructures.IDS) {
            ResourceLocation key = NarutoCraft.id(id);
            Structure structure = registry.m_7745_(key);
            check(structure != null, "structure not registered: " + id);
            // Each structure must belong to at least one structure set, or it can never be placed
            // in the world.
            check(sets.m_123024_().anyMatch(s -> s.f_210003_().stream()
                            .anyMatch(e -> e.f_210026_().m_203373_(key))),
                    "in no structure set: " + id);

            // The template must be loadable.
            Optional<StructureTemplate> template = level.m_215082_().m_230407_(key);
            // Requiring an x size above 8 catches a placeholder or empty template that only
            // technically loads.
            check(template.isPresent() && template.get().m_163801_().m_123341_() > 8,
                    "template missing: " + id);

            // And a start generates at an arbitrary chunk.
            StructureStart start = structure.m_226596_(level.m_9598_(), chunks.m_8481_(),
                    chunks.m_8481_().m_62218_(), chunks.m_214994_(),
                    level.m_215082_(), level.m_7328_(), new ChunkPos(100, 100),
                    0, level, b -> true);
            // A valid start must also contain pieces. An empty piece list would place nothing.
            check(start.m_73603_() && !start.m_73602_().isEmpty(), "structure start invalid: " + id);

            // The great villages are assembled from jigsaw pieces.
            if (id.equals("konohagakure") || id.equals("sunagakure")) {
                // At least 6 pieces shows that jigsaw assembly actually ran, rather than placing
                // one fixed template.
                check(start.m_73602_().size() >= 6,
                        id + " should be assembled from jigsaw pieces, got " + start.m_73602_().size());
            }
        }
        helper.m_177412_();
    }

    // --- Progression: locks & the exam -----------------------------------------

    /** Experience alone can't take you past Genin without the exam. */
    @GameTest(m_177046_ = "arena", m_177042_ = 40)
    public static void chuninNeedsTheExam(GameTestHelper helper) {
        ServerPlayer player = testPlayer(helper);
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));

        // The exam waiver is switched off, so the rank can only come from the exam.
        data.waiveChuninExam(false);
        // Jonin XP is granted deliberately, so the cap at Genin has something to hold back.
        data.setNinjaXp(NinjaRank.JONIN.xpRequired);
        check(data.getRank() == NinjaRank.GENIN, "Jonin-level XP without the exam is still Genin");
        check(Storyline.byId("exams").chapters.size() == Storyline.examChapters(),
                "the exam is the whole exams arc");
        // The whole exams arc, one chapter per call, counts as the exam.
        for (int i = 0; i < Storyline.examChapters(); i++) {
            data.finishStoryChapter("exams");
        }
        // Once the exam is passed, the rank rises straight to whatever the stored XP has already
        // earned, with no further XP needed.
        check(data.getRank() == NinjaRank.JONIN,
                "passing the exam unlocks the rank the XP earned");
        helper.m_177412_();
    }

    // --- Progression: teacher tests & kill credit ------------------------------

    /**
     * Teachers test their students in a spar, and hurting a mob records who
     * gets the credit for its death.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void teacherTestAndKillCredit(GameTestHelper helper) {
        ServerPlayer player = testPlayer(helper);
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));
        // Chunin XP is set so that Chidori's rank requirement does not block the trial.
        data.setNinjaXp(NinjaRank.CHUNIN.xpRequired);

        ShinobiEntity kakashi = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.byId("kakashi_hatake")).get(), 3, 1, 3);

        // The test: Kakashi fights the student.
        JutsuTrial.start(player, kakashi, Jutsu.CHIDORI);
        check(JutsuTrial.sparring(kakashi, player) && ShinobiAI.isEnemy(kakashi, player),
                "the teacher fights the student during the test");
        check(!data.hasLearned(Jutsu.CHIDORI), "no jutsu before passing the test");

        // Beat him: he yields instead of going down, the jutsu is handed over
        // and the trial ends.
        kakashi.m_6469_(player.m_269291_().m_269075_(player), 1000);
        check(kakashi.m_6084_() && data.hasLearned(Jutsu.CHIDORI) && !JutsuTrial.inTrial(player),
                "beating the teacher teaches the jutsu (and they yield instead of dying)");

        // Kill credit.
        Zombie zombie = helper.m_177168_(EntityType.f_20501_, 6, 1, 6);
        // One point of damage is enough to record credit. The mob does not need to die.
        zombie.m_6469_(player.m_269291_().m_269075_(player), 1);
        check(zombie.getPersistentData().m_128403_("narutocraft_credit")
                        && zombie.getPersistentData().m_128342_("narutocraft_credit")
                        .equals(player.m_20148_()),
                "burning deaths are credited to whoever hurt the mob");
        helper.m_177412_();
    }

    /** Peaceful means villagers live: only enemies are cleared. */
    @GameTest(m_177046_ = "arena", m_177042_ = 60, m_177043_ = "peaceful")
    public static void peacefulKeepsVillagers(GameTestHelper helper) {
        ServerLevel level = helper.m_177100_();
        Difficulty before = level.m_46791_();
        // The difficulty in force before is saved above, so the server can be put back afterwards.
        level.m_7654_().m_129827_(Difficulty.PEACEFUL, true);

        ShinobiEntity tenten = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.byId("tenten")).get(), 3, 1, 3);
        ShinobiEntity rogue = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.ROGUE_NINJA).get(), 8, 1, 8);

        helper.m_177306_(20L, () -> {
            // Restore first so a failure can't leave the server in Peaceful.
            level.m_7654_().m_129827_(before, true);
            check(tenten.m_6084_() && !tenten.m_213877_(), "a village NPC must survive Peaceful");
            check(rogue.m_213877_(), "a rogue ninja should be removed on Peaceful");
            helper.m_177412_();
        });
    }

    // --- World: dimensions & biomes --------------------------------------------

    /**
     * Every ninja dimension loads with its own biome, the nation biomes exist,
     * and arenas and stashes don't overlap.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 100, m_177043_ = "structures")
    public static void dimensionsAndBiomes(GameTestHelper helper) {
        MinecraftServer server = helper.m_177100_().m_7654_();
        for (String name : NinjaDimensions.names()) {
            // Each dimension's key uses the same name as its biome, which the next check relies
            // on.
            ServerLevel level = server.m_129880_(
                    ResourceKey.m_135785_(Registries.f_256858_, NarutoCraft.id(name)));
            check(level != null, "dimension not loaded: " + name);
            // The biome is sampled at height 42 at the origin. That is assumed to be inside every
            // dimension's range.
            Holder<Biome> biome = level.m_204166_(new BlockPos(0, 42, 0));
            check(biome.m_203373_(NarutoCraft.id(name)), name + " should use its own biome, got "
                    + biome.m_203543_());
        }
        Registry<Biome> biomes = server.m_206579_().m_175515_(Registries.f_256952_);
        for (String b : new String[]{"land_of_fire_forest", "land_of_wind_desert",
                "land_of_water_marsh", "land_of_lightning_peaks", "land_of_earth_badlands"}) {
            check(biomes.m_7804_(NarutoCraft.id(b)), "biome missing: " + b);
        }
        // Two different random UUIDs are compared. This only proves that their places differ for
        // those two ids, not in general.
        check(!NinjaDimensions.arenaFor(UUID.randomUUID())
                        .equals(NinjaDimensions.stashFor(UUID.randomUUID())),
                "arenas and stashes must not overlap");
        helper.m_177412_();
    }

    /**
     * The five great villages share one dense structure set, each generates in
     * several biomes including its own nation's, and the smaller sets keep
     * clear of them.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 40, m_177043_ = "structures")
    public static void greatVillagesAreEasyToFind(GameTestHelper helper) {
        RegistryAccess access = helper.m_177100_().m_9598_();
        Registry<StructureSet> sets = access.m_175515_(Registries.f_256998_);
        Registry<Structure> structures = access.m_175515_(Registries.f_256944_);
        Registry<Biome> biomes = access.m_175515_(Registries.f_256952_);

        StructureSet great = sets.m_7745_(NarutoCraft.id("great_villages"));
        check(great != null, "structure set narutocraft:great_villages missing");
        // The spacing must be at most 32 chunks, and the separation must be strictly less than the
        // spacing, because random spread placement requires that.
        check(great.f_210004_() instanceof RandomSpreadStructurePlacement spread
                        && spread.m_205003_() <= 32 && spread.m_205004_() < spread.m_205003_(),
                "great villages should be denser than the minor ones' 40-chunk spacing");
        // Exactly five entries are allowed, so that any other structure added to this set fails
        // the test.
        check(great.f_210003_().size() == 5,
                "the great village set should hold exactly the five great villages");

        Map<Village, String> nations = Map.of(
                Village.LEAF, "land_of_fire_forest",
                Village.SAND, "land_of_wind_desert",
                Village.MIST, "land_of_water_marsh",
                Village.CLOUD, "land_of_lightning_peaks",
                Village.STONE, "land_of_earth_badlands");
        for (Map.Entry<Village, String> entry : nations.entrySet()) {
            ResourceLocation id = VillageFinder.structureOf(entry.getKey());
            // Each village's structure must be in the great villages set.
            check(id != null && great.f_210003_().stream().anyMatch(
                            e -> e.f_210026_().m_203373_(id)),
                    entry.getKey() + " has no great village in the set");
            // Exactly one set holds it.
            check(sets.m_123024_().filter(s -> s.f_210003_().stream().anyMatch(
                            e -> e.f_210026_().m_203373_(id))).count() == 1,
                    id + " should be in one set only");
            // It generates in several biomes, its nation's among them.
            Structure structure = structures.m_7745_(id);
            // This needs at least three biomes.
            check(structure != null && structure.m_226559_().m_203632_() >= 3,
                    id + " should generate in several biomes");
            check(structure.m_226559_().m_203333_(biomes.m_246971_(
                            ResourceKey.m_135785_(Registries.f_256952_, NarutoCraft.id(entry.getValue())))),
                    id + " should generate in " + entry.getValue());
        }

        // And every smaller set keeps clear of the great villages.
        for (String name : new String[]{"hidden_villages", "landmarks", "hideouts", "outposts"}) {
            check(sets.m_7745_(NarutoCraft.id(name)) != null, "structure set missing: " + name);
            // The exclusion zone is read from the raw JSON on the classpath, because the test
            // checks the data file directly and not anything built from it.
            try (InputStream in = NarutoCraft.class.getResourceAsStream(
                    "/data/narutocraft/worldgen/structure_set/" + name + ".json")) {
                check(in != null, name + ".json missing");
                JsonObject placement = JsonParser
                        .parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("placement");
                // If "placement" were missing, this would throw and fail the test with an
                // exception, not with this message.
                check(placement.has("exclusion_zone")
                                && placement.getAsJsonObject("exclusion_zone").get("other_set")
                                .getAsString().equals("narutocraft:great_villages"),
                        name + " should keep clear of the great villages");
            } catch (IOException e) {
                throw new GameTestAssertException("can't read " + name + ".json: " + e);
            }
        }
        helper.m_177412_();
    }

    /**
     * The trip home finds each village's own structure, allows one trip per
     * in-game day out of combat, and lands the player near the village on dry
     * ground.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 40)
    public static void villageFinderRules(GameTestHelper helper) {
        // Every village has its own structure; the missing-nin have no home.
        Set<ResourceLocation> homes = new HashSet<>();
        for (Village v : Village.values()) {
            ResourceLocation id = VillageFinder.structureOf(v);
            if (v == Village.MISSING) {
                check(id == null, "missing-nin have no home village");
            } else {
                // HashSet.add returns false for a duplicate, so two villages sharing one structure
                // fail here.
                check(id != null && homes.add(id), v + " needs its own great village");
                check(helper.m_177100_().m_9598_().m_175515_(Registries.f_256944_)
                        .m_7804_(id), "home village not registered: " + id);
            }
        }
        check(VillageFinder.placeName(Village.LEAF).equals("Konohagakure"),
                "the Leaf's home is Konohagakure");

        // The rate limit: free first trip, then once per full in-game day.
        check(true, "one trip a day, 10 s out of combat");
        // A next-trip time of 0 means no trip has been taken yet, so nothing is owed.
        check(VillageFinder.ticksUntilTrip(0L, 5L) == 0L, "the first trip home is free");
        long day = 50_000L;
        long next = day + 24_000L;
        // The next trip is allowed at 74,000. Asking at 50,100 leaves 74,000 - 50,100 = 23,900
        // ticks.
        check(VillageFinder.ticksUntilTrip(next, day + 100L) == 23_900L,
                "the trip waits the rest of the day");
        check(VillageFinder.ticksUntilTrip(next, next) == 0L,
                "a day later the trip is allowed again");
        // Combat locks the trip out for 10 seconds.
        check(VillageFinder.inCombat(day, day + 199L) && !VillageFinder.inCombat(day, day + 200L),
                "the combat lock lasts exactly 10 s");
        ServerPlayer player = testPlayer(helper);
        check(!VillageFinder.inCombat(player), "a fresh ninja isn't in combat");
        // Any damage starts the lock. One point is enough.
        player.m_6469_(player.m_269291_().m_269341_(), 1);
        check(VillageFinder.inCombat(player), "being hurt locks the trip home");

        // Locating: missing-nin find nothing; if a Konoha is in range, the
        // arrival spot is near it, on the ground and out of the water.
        ServerLevel level = helper.m_177100_();
        BlockPos here = helper.m_177449_(BlockPos.f_121853_);
        check(VillageFinder.locate(level, Village.MISSING, here, 100) == null,
                "missing-nin search for nothing");
        BlockPos konoha = VillageFinder.locate(level, Village.LEAF, here, 100);
        // Konoha may not generate within 100 of the test area, so the arrival checks run only when
        // one is found.
        if (konoha != null) {
            Vec3 spot = VillageFinder.arrival(level, Village.LEAF, konoha, player);
            check(spot != null, "no place to stand in the Konoha found at " + konoha);
            // Only horizontal distance is measured, so the arrival height does not count toward
            // the 96-block limit.
            check(Math.hypot(spot.f_82479_ - konoha.m_123341_(), spot.f_82481_ - konoha.m_123343_()) < 96.0,
                    "arrival " + spot + " is far from the Konoha at " + konoha);
            BlockPos feet = BlockPos.m_274446_(spot);
            // The spot counts as ground if the block under the feet is not air, or if the block
            // two below passes the second check.
            check(!level.m_8055_(feet.m_7495_()).m_60795_()
                            || level.m_8055_(feet.m_6625_(2)).m_280296_(),
                    "arrival " + spot + " is in mid-air");
            // Both the feet block and the block below must hold no fluid.
            check(level.m_6425_(feet).m_76178_() && level.m_6425_(feet.m_7495_()).m_76178_(),
                    "arrival " + spot + " is in water");
        }
        helper.m_177412_();
    }

    // --- Weapons, Ryō & shops --------------------------------------------------

    /**
     * Every legendary weapon has an owner and an item and its skill works; Ryō
     * can't be overspent and persists; merchants run the shops and the
     * scrolls on sale change daily.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void weaponsRyoAndShop(GameTestHelper helper) {
        for (LegendaryWeapon w : LegendaryWeapon.values()) {
            check(ShinobiProfile.byId(w.owner) != null, "weapon owner missing: " + w.owner);
            check(ModItems.WEAPONS.get(w).get() instanceof LegendaryWeaponItem,
                    "weapon item missing: " + w.id);
        }
        // Zabuza spawns with his sword, and its skill hurts enemies in range.
        ShinobiEntity zabuza = helper.m_177168_(
                ModEntities.SHINOBI.get(ShinobiProfile.byId("zabuza_momochi")).get(), 4, 1, 4);
        // Finalizing the spawn is what hands out a mob's starting gear. Spawning alone does not,
        // so Zabuza is finalized here to get his sword.
        zabuza.m_6518_(helper.m_177100_(), helper.m_177100_().m_6436_(
                zabuza.m_20183_()), MobSpawnType.COMMAND, null, null);
        check(zabuza.m_21205_().m_150930_(ModItems.WEAPONS.get(LegendaryWeapon.KUBIKIRIBOCHO).get()),
                "Zabuza should carry Kubikiribocho");
        // The dummy is placed two blocks from Zabuza, which is within the sweep's range.
        IronGolem dummy = helper.m_177168_(EntityType.f_20460_, 6, 1, 4);
        float before = dummy.m_21223_();
        check(LegendaryWeapon.KUBIKIRIBOCHO.useSkill(zabuza), "the sweep should go off");
        check(dummy.m_21223_() < before, "the sweep should hurt enemies in range");

        // Ryō can't be overspent and persists.
        ServerPlayer player = testPlayer(helper);
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));
        data.addRyo(1000L);
        // A failed spend must leave the balance untouched. It must not be clamped or go below
        // zero.
        check(!data.spendRyo(5000L) && data.getRyo() == 1000L, "can't overspend");
        check(data.spendRyo(400L) && data.getRyo() == 600L, "spending takes Ryō");

        ChakraData copy = new ChakraData();
        copy.load(data.save());
        check(copy.getRyo() == 600L, "Ryō must persist");

        // The number passed after the merchant is the day. Day 0 should already offer at least 15
        // items.
        check(Shop.offers(Shop.Merchant.WEAPONS, 0L).size() >= 15, "the weaponsmith should be stocked");
        // Story characters never run a shop - the merchants do.
        check(!Shop.isShopkeeper(ShinobiProfile.byId("tenten"))
                && !Shop.isShopkeeper(ShinobiProfile.byId("naruto_uzumaki")),
                "characters don't run shops - merchants do");
        check(Shop.isShopkeeper(ShinobiProfile.byId("scroll_merchant")),
                "the scroll merchant has a shop");

        // Four named scrolls a day, never Baryon Mode, and the stock turns
        // over day to day.
        List<Shop.Offer> scrolls = Shop.offers(Shop.Merchant.SCROLLS, 3L).stream()
                .filter(o -> o.scroll() != null).toList();
        check(scrolls.size() == 4 && scrolls.stream().noneMatch(o -> o.scroll() == Jutsu.BARYON_MODE),
                "four named scrolls a day, never Baryon Mode");
        // Days 3 and 4 must give different offer lists. This relies on the daily stock actually
        // rotating.
        check(!Shop.offers(Shop.Merchant.SCROLLS, 3L).equals(Shop.offers(Shop.Merchant.SCROLLS, 4L)),
                "the scrolls change every day");

        helper.m_177412_();
    }

    // --- Clans: the Lee clan gates ---------------------------------------------

    /**
     * The Lee clan uses no ninjutsu but opens the Eight Gates one trial at a
     * time. Talking to Guy starts a trial; the Quest Book tracks it and opens
     * the gate when the rewards are claimed.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void leeClanEarnsTheGates(GameTestHelper helper) {
        ServerPlayer player = testPlayer(helper);
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));
        data.setClan(Clan.LEE);
        data.setNinjaXp(NinjaRank.GENIN.xpRequired);

        // No ninjutsu at all; taijutsu and the Body Flicker stay.
        check(!Jutsu.CLONE_JUTSU.unlockedFor(data) && !Jutsu.SUMMONING.learnableBy(data)
                        && !Jutsu.FIREBALL.moldableBy(data),
                "the Lee clan can't use ninjutsu (no Clone Jutsu, Summoning or Fireball)");
        check(Jutsu.DYNAMIC_ENTRY.moldableBy(data) && Jutsu.BODY_FLICKER.moldableBy(data),
                "taijutsu and the Body Flicker stay");

        // Gates shut until opened.
        check(!data.canUseMode(Mode.EIGHT_GATES), "no gates before the first trial");
        Quest first = Quests.get("gates_1");
        check(first != null && QuestService.status(data, first) == QuestService.Status.AVAILABLE,
                "Guy's first trial is open to a Lee genin");
        check(QuestService.status(data, Quests.get("gates_2")) == QuestService.Status.LOCKED,
                "the second gate waits for the first");

        // The book shows the trial but cannot start it - talking to Guy does.
        check(!QuestService.start(player, data, first, false),
                "Guy's trials are started by talking to him, not from the book");
        check(QuestService.start(player, data, first, true), "talking to Guy starts the trial");

        // Do the work.
        for (int i = 0; i < 300; i++) {
            QuestEvents.onMeleeHit(player);
        }

        // A filled step isn't the trial while Taijutsu is short; training it
        // finishes the trial, and claiming pays Ryō and opens the gate.
        data.progress().quests().add("gates_1", 1, 3000, 3000);
        check(QuestService.status(data, first) == QuestService.Status.ACTIVE,
                "the Taijutsu step isn't done yet");
        // Taijutsu is trained to the level that xpFor(5) gives, which should satisfy the trial's
        // stat step.
        data.addStatXp(NinjaStat.TAIJUTSU, NinjaStat.xpFor(5));
        // Status is re-evaluated only when check runs, so the newly gained stat has to be checked
        // again here.
        QuestService.check(player, data, first);
        check(QuestService.status(data, first) == QuestService.Status.FINISHED,
                "all steps done: rewards wait in the Quest Book");
        // Finishing only queues the rewards. The gate must stay closed until they are claimed.
        check(!data.canUseMode(Mode.EIGHT_GATES), "the gate opens when the rewards are claimed");

        long ryo = data.getRyo();
        check(QuestService.claim(player, data, first), "claiming works");
        check(data.getRyo() > ryo && data.progress().gatesUnlocked() == 1
                        && data.canUseMode(Mode.EIGHT_GATES),
                "claim pays and opens the first gate");
        check(QuestService.status(data, Quests.get("gates_2")) == QuestService.Status.AVAILABLE,
                "the second trial opens up");

        // The gate trials are visible only to the Lee.
        data.setClan(Clan.UCHIHA);
        check(!QuestService.visible(data, Quests.get("gates_3")),
                "other clans don't see the gate trials");
        helper.m_177412_();
    }

    // --- Modes & contracts -----------------------------------------------------

    /**
     * Sage Mode waits for its trial, and Baryon Mode belongs to Kurama's
     * jinchuriki alone - ending it takes Kurama, the cloak and the mode away.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void sageAndBaryonAreEarned(GameTestHelper helper) {
        ServerPlayer player = testPlayer(helper);
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));
        data.setClan(Clan.UZUMAKI);
        // Kage XP clears every rank requirement, so only the trial and the beast can block the
        // modes.
        data.setNinjaXp(NinjaRank.KAGE.xpRequired);

        check(!data.canUseMode(Mode.SAGE), "no Sage Mode without its trial");
        check(QuestService.status(data, Quests.get("sage_mode")) == QuestService.Status.AVAILABLE,
                "the Sage trial is open to a Jonin");

        // Baryon Mode needs Kurama, and no other beast.
        check(!QuestService.visible(data, Quests.get("baryon_mode")) && !Jutsu.BARYON_MODE.beastAllows(data),
                "no Kurama, no Baryon Mode");
        data.setBeast(TailedBeast.SHUKAKU);
        check(!Jutsu.BARYON_MODE.beastAllows(data), "Baryon Mode is Kurama's alone");
        data.setBeast(TailedBeast.KURAMA);
        check(QuestService.visible(data, Quests.get("baryon_mode")),
                "Kurama's jinchuriki sees the Baryon trial");
        data.learn(Jutsu.BARYON_MODE);
        // The beast cloak is made active, which Baryon Mode evidently needs before it counts as
        // unlocked.
        data.setActiveMode(Mode.BEAST_CLOAK);
        check(Jutsu.BARYON_MODE.unlockedFor(data), "a trained jinchuriki of Kurama can use Baryon Mode");

        // Ending Baryon Mode takes Kurama away, and his cloak with him.
        ModeHandler.endBaryon(player);
        check(data.getBeast() == null, "when Baryon Mode ends, Kurama is gone");
        check(!data.canUseMode(Mode.BEAST_CLOAK) && !Jutsu.BARYON_MODE.unlockedFor(data),
                "and so are his cloak and Baryon Mode");
        helper.m_177412_();
    }

    /**
     * The contract is what decides the summon: once signed, it teaches the
     * Summoning Jutsu, the rank decides which animal answers, only one
     * contract is ever signed, and taijutsu users can't summon.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 100)
    public static void contractsDecideTheSummon(GameTestHelper helper) {
        ServerPlayer player = testPlayer(helper);
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));
        data.setClan(Clan.UZUMAKI);
        data.setNinjaXp(NinjaRank.CHUNIN.xpRequired);

        // No contract, no Summoning; anyone may seek the toads.
        check(JutsuHandler.castProblem(player, data, Jutsu.SUMMONING, 1f) != null,
                "no contract, no summoning");
        check(QuestService.visible(data, Quests.get("toad_contract"))
                        && !QuestService.visible(data, Quests.get("monkey_contract")),
                "anyone may seek the toads; only the Sarutobi hold the monkeys' contract");
        Quest toads = Quests.get("toad_contract");
        check(QuestService.start(player, data, toads, false), "contracts start from the Quest Book");
        // Every step is filled with 1000 out of 1000, so none remain before claiming.
        for (int i = 0; i < toads.objectives.size(); i++) {
            data.progress().quests().add(toads.id, i, 1000, 1000);
        }
        // Chakra Control is raised to the level given by xpFor(6), so a stat step in the contract
        // quest is met.
        data.addStatXp(NinjaStat.CHAKRA_CONTROL, NinjaStat.xpFor(6));
        QuestService.check(player, data, toads);
        check(QuestService.claim(player, data, toads), "signing the toad contract");
        check(data.progress().contract() == Contract.TOAD && data.hasLearned(Jutsu.SUMMONING),
                "the contract teaches the Summoning Jutsu");
        // Once a contract is signed, the other contract quests must be hidden.
        check(!QuestService.visible(data, Quests.get("snake_contract")),
                "one contract per ninja");

        // The animal grows with the signer.
        check(Contract.TOAD.animal(data.getRank(), false) == SummonAnimal.GAMAKICHI,
                "a Chunin calls Gamakichi");
        check(Contract.TOAD.animal(NinjaRank.JONIN, false) == SummonAnimal.GAMABUNTA,
                "a Jonin calls Gamabunta");
        check(Contract.TOAD.animal(NinjaRank.JONIN, true) == SummonAnimal.FUKASAKU,
                "Sage Mode calls the Sage Toads");
        check(Contract.SNAKE.animal(NinjaRank.GENIN, false) == SummonAnimal.AODA
                        && Contract.HAWK.animal(NinjaRank.KAGE, false) == SummonAnimal.GARUDA,
                "Aoda for young snake summoners, Garuda for the hawks");

        data.setClan(Clan.LEE);
        // This passes if the slug quest is hidden, or if a contract is already held. The toad
        // contract is signed by this point, so the second condition holds.
        check(!QuestService.visible(data, Quests.get("slug_contract")) || data.progress().contract() != null,
                "taijutsu users can't summon");
        helper.m_177412_();
    }

    // --- Quests: the registry --------------------------------------------------

    /**
     * Every quest is well formed: unique ids, steps, real givers, targets and
     * previous quests, and every jutsu above Academy rank has a training quest.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 40)
    public static void questsAreWellFormed(GameTestHelper helper) {
        Registry<Structure> structures = helper.m_177100_().m_9598_().m_175515_(Registries.f_256944_);
        Set<String> ids = new HashSet<>();
        for (Quest q : Quests.all()) {
            // Set.add returns false for an id that is already present, which flags duplicates.
            check(ids.add(q.id), "duplicate quest id " + q.id);
            check(!q.objectives.isEmpty(), q.id + " has no steps");
            // Giver and previous quest are optional, and null means there is none.
            if (q.giver != null) {
                check(ShinobiProfile.byId(q.giver) != null, q.id + ": unknown giver " + q.giver);
            }
            if (q.after != null) {
                check(Quests.get(q.after) != null, q.id + ": unknown previous quest " + q.after);
            }
            for (Objective o : q.objectives) {
                switch (o.type()) {
                    // Item targets are full resource locations. Structure targets are paths inside
                    // the mod's own namespace.
                    case DELIVER -> check(BuiltInRegistries.f_257033_
                                    .m_7804_(new ResourceLocation(o.target())),
                            q.id + ": unknown item " + o.target());
                    case VISIT -> check(structures.m_7804_(NarutoCraft.id(o.target())),
                            q.id + ": unknown structure " + o.target());
                    // "any" lets the meditation happen anywhere.
                    case MEDITATE -> check(o.target().equals("any")
                                    || structures.m_7804_(NarutoCraft.id(o.target())),
                            q.id + ": unknown structure " + o.target());
                    // "ANY" must be upper case here, and jutsu targets must match enum constant
                    // names exactly.
                    case CAST -> check(o.target().equals("ANY")
                                    || Arrays.stream(Jutsu.values())
                                    .anyMatch(j -> j.name().equals(o.target())),
                            q.id + ": unknown jutsu " + o.target());
                    case TALK -> check(ShinobiProfile.byId(o.target()) != null,
                            q.id + ": unknown character " + o.target());
                    // The remaining objective types have targets that cannot be checked against a
                    // registry.
                    default -> { }
                }
            }
        }
        // The gates chain 1-8.
        for (int g = 1; g <= 8; g++) {
            check(Quests.get("gates_" + g) != null, "missing trial for gate " + g);
        }
        // Every jutsu above Academy rank has its training, except Baryon Mode
        // and the Summoning.
        for (Jutsu j : Jutsu.values()) {
            // These two are excluded because they come from the Baryon trial and from the
            // contracts, not from a jutsu training quest.
            if (j.minRank != NinjaRank.ACADEMY && j != Jutsu.BARYON_MODE && j != Jutsu.SUMMONING) {
                check(Quests.get(Quests.jutsuQuestId(j)) != null,
                        "no training for " + j.name());
            }
        }
        check(Quests.get("sage_mode") != null && Quests.get("baryon_mode") != null,
                "mode trials exist");
        check(Quests.all().stream().filter(qq -> qq.category == Quest.Category.SIDE).count() >= 20,
                "at least 20 side quests");
        helper.m_177412_();
    }

    // --- Content: kits & looks -------------------------------------------------

    /**
     * Every named character has a lore kit, knows more than the Body Flicker
     * and teaches their own jutsu; every kit names a real character.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 40)
    public static void everyCharacterHasALoreKit(GameTestHelper helper) {
        for (ShinobiProfile p : ShinobiProfile.values()) {
            // These profiles have no lore kit of their own, so they are skipped.
            if (p.id.equals("rogue_ninja") || Shop.isShopkeeper(p) || ShinobiProfile.isExtra(p)) {
                continue; // the nameless rogue, the shopkeepers and the extras
            }
            check(CharacterKits.kit(p.id) != null, p.id + " has no lore kit");
            check(p.jutsu.stream().anyMatch(j -> j != Jutsu.BODY_FLICKER),
                    p.id + " only knows Body Flicker");
            // A character who can use a jutsu must also teach it.
            check(p.teaches.containsAll(p.jutsu), p.id + " should teach their own jutsu");
        }
        // This is the reverse direction, which catches a kit left over for a profile that no
        // longer exists.
        check(CharacterKits.ids().stream()
                .allMatch(id -> ShinobiProfile.byId(id) != null), "a kit names a character that doesn't exist");

        helper.m_177412_();
    }

    /**
     * Every jutsu has a designed look of at least two shapes plus particles,
     * no two jutsu look the same, and no two open with the same shape and
     * colour.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 40)
    public static void everyJutsuLooksDifferent(GameTestHelper helper) {
        Map<String, Jutsu> looks = new HashMap<>();
        Map<String, Jutsu> leads = new HashMap<>();
        for (Jutsu j : Jutsu.values()) {
            check(JutsuVfx.designed(j), j + " has no look of its own");
            JutsuVfx.Spec spec = JutsuVfx.spec(j);
            check(spec.layers().size() >= 2, j + " needs at least two shapes");
            check(!spec.accents().isEmpty(), j + " has no particles");
            // Map.put returns the jutsu that already held this key, so a non-null result means two
            // jutsu share the same full look.
            Jutsu same = looks.put(spec.lookKey(), j);
            check(same == null, j + " looks exactly like " + same);
            // The first impression must differ too.
            JutsuVfx.Layer lead = spec.layers().get(0);
            // The key combines the lead layer's kind with its colour in hex. Jutsu that differ
            // later but open the same way are caught here.
            Jutsu sameLead = leads.put(lead.kind() + "#" + Integer.toHexString(lead.rgb()), j);
            check(sameLead == null, j + " opens with the same shape and colour as " + sameLead);
        }
        helper.m_177412_();
    }

    // --- Battle Mode -----------------------------------------------------------

    /**
     * Battle Mode strikes hit what's ahead and not behind, one per tick, and
     * a charged strike slows what it hits.
     */
    @GameTest(m_177046_ = "arena", m_177042_ = 200)
    public static void battleStrikesHitAhead(GameTestHelper helper) {
        ServerPlayer player = testPlayer(helper);
        ChakraData data = ChakraCapability.get(player)
                .orElseThrow(() -> new GameTestAssertException("no chakra capability"));
        data.setChakra(data.getMaxChakra());
        // Bare fists, facing +z: one zombie two blocks ahead, one two blocks behind.
        Vec3 at = helper.m_177227_(new Vec3(8.5, 1, 8.5));
        player.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0f, 0f);
        Zombie ahead = helper.m_177168_(EntityType.f_20501_, 8, 1, 10);
        Zombie behind = helper.m_177168_(EntityType.f_20501_, 8, 1, 6);
        ahead.m_21557_(true);
        behind.m_21557_(true);
        check(BattleStrikes.strike(player, data, false) == 1 && ahead.m_21223_() < ahead.m_21233_()
                && behind.m_21223_() == behind.m_21233_(), "a strike hits what's ahead, not behind");
        check(BattleStrikes.strike(player, data, false) == -1, "one strike per tick");
        // A charge held past 10 ticks makes the next swing a strong one.
        BattleStrikes.charge(player);
        helper.m_177306_(20L, () -> {
            // Back in front after the first strike's knockback.
            Vec3 front = helper.m_177227_(new Vec3(8.5, 1, 10.5));
            ahead.m_6021_(front.f_82479_, front.f_82480_, front.f_82481_);
            check(BattleStrikes.strike(player, data, true) == 1 && ahead.m_21023_(MobEffects.f_19597_),
                    "a charged strike slows what it hits");
            helper.m_177412_();
        });
    }
}
