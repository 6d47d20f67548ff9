package com.drasano.narutocraft;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.ChakraNature;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.Contract;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaRank;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.jutsu.ModeHandler;
import com.drasano.narutocraft.network.JutsuActionPacket;
import com.drasano.narutocraft.network.ModNetwork;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;
import standin.Console;

/**
 * Every one of the jutsu, cast once through the cast key's packets (CAST_START, a tick, CAST_RELEASE)
 * by a player it is open to, at a sturdy dummy three blocks ahead; then a second of ticks for its projectiles and
 * scheduled steps, and everything it left is cleared before the next. Each cast goes off at a fresh spot of
 * the flat world, so blocks it placed stay out of the next one's way. A cast fails the test if it throws (or a
 * scheduled step of it logs a throw), is refused, does not go off (no cooldown) or costs no chakra; one jutsu per
 * family must also show its result.
 */
class CastEveryJutsuTest {
    /**
     * The dummy stands 3 blocks along +z. Twenty ticks are one second. Each cast is 64 blocks
     * further along x, starting at x = 64.
     */
    private static final int DUMMY_AHEAD = 3, AFTER_TICKS = 20, SPACING = 64;
    /**
     * The high health keeps the dummy alive through any cast, so lost health reads as damage
     * dealt.
     */
    private static final float DUMMY_HEALTH = 1000;

    /**
     * Suspected mod bug (reported, not mended): the Eight Gates mode needs the Lee clan (ChakraData.canUseMode,
     * chakra/ChakraData.java:234) and the Lee clan molds only the taijutsu damage family (Jutsu.moldableBy,
     * jutsu/Jutsu.java:1385), but these three canon Eight Gates jutsu are not in ModDamageTypes.of's taijutsu list
     * (registry/ModDamageTypes.java:99), so no ordinary player can learn (Jutsu.learnableBy) or cast them: the cast key
     * falls back to another jutsu. Only a persona given the Eight Gates can, so they are cast as one.
     */
    private static final Set<Jutsu> PERSONA_ONLY = Set.of(Jutsu.ADAMANTINE_STRENGTH_WHIRLWIND, Jutsu.ONE_MAN_FRONT_LOTUS,
            Jutsu.CRANE_WING_FORMATION);

    /** What a cast visibly did, read after its ticks. */
    record Seen(float hurt, double dummyMoved, Set<String> dummyEffects, Set<String> casterEffects, List<String> spawned,
                int blocks, float casterHealed) {}

    /** One representative per family of jutsu, and the result it must show. */
    private static final Map<Jutsu, Predicate<Seen>> FAMILIES = new EnumMap<>(Map.ofEntries(
            Map.entry(Jutsu.SHADOW_CLONE, s -> s.spawned.contains("ShadowCloneEntity")),                  // universal
            Map.entry(Jutsu.SUMMONING, s -> s.spawned.contains("SummonAnimalEntity")),                    // summoning
            Map.entry(Jutsu.SAGE_ART_RASENGAN, s -> s.hurt > 0),                                           // Rasengan
            Map.entry(Jutsu.FIREBALL, s -> s.hurt > 0),                                                    // fire
            Map.entry(Jutsu.VACUUM_BLAST, s -> s.hurt > 0),                                                // wind
            Map.entry(Jutsu.CHIDORI, s -> s.hurt > 0),                                                     // lightning
            Map.entry(Jutsu.WATER_DRAGON, s -> s.hurt > 0),                                                // water
            Map.entry(Jutsu.EARTH_WALL, s -> s.blocks > 0),                                                // earth
            Map.entry(Jutsu.SUSANOO, s -> s.spawned.contains("SusanooEntity")),                            // Sharingan
            Map.entry(Jutsu.GENTLE_FIST, s -> s.hurt > 0),                                                 // Byakugan
            Map.entry(Jutsu.SEALING_CHAINS, s -> s.dummyEffects.contains("narutocraft:rooted")),           // Uzumaki/Senju/wood
            Map.entry(Jutsu.SHADOW_POSSESSION, s -> s.dummyEffects.contains("narutocraft:rooted")),        // Nara/Yamanaka/Akimichi
            Map.entry(Jutsu.SUMMON_NINKEN, s -> s.spawned.contains("Wolf")),                               // other Leaf clans
            Map.entry(Jutsu.SAND_COFFIN, s -> s.dummyEffects.contains("narutocraft:rooted")),              // Kaguya/Hozuki/Yuki/Sabaku
            Map.entry(Jutsu.PRIMARY_LOTUS, s -> s.hurt > 0),                                               // taijutsu and gates
            Map.entry(Jutsu.SHINRA_TENSEI, s -> s.hurt > 0 && s.dummyMoved > 1),                           // Rinnegan
            Map.entry(Jutsu.EDO_TENSEI, s -> s.spawned.contains("ShinobiEntity")),                         // forbidden
            Map.entry(Jutsu.MYSTICAL_PALM, s -> s.casterEffects.contains("minecraft:regeneration") && s.casterHealed > 2), // medical
            Map.entry(Jutsu.EXPLOSIVE_CLAY, s -> s.hurt > 0),                                              // art (its clay flies and bursts on the dummy)
            Map.entry(Jutsu.SHARK_DANCE, s -> s.casterEffects.contains("minecraft:water_breathing") && s.hurt > 0), // Akatsuki
            Map.entry(Jutsu.STORM_RELEASE, s -> s.hurt > 0),                                               // kekkei genkai
            Map.entry(Jutsu.AMENOMINAKA, s -> s.dummyMoved > 10),                                          // Otsutsuki
            Map.entry(Jutsu.HELL_VIEWING, s -> s.dummyEffects.contains("minecraft:blindness")),            // genjutsu
            Map.entry(Jutsu.CLONE_JUTSU, s -> s.spawned.contains("ShadowCloneEntity")),                    // clones
            Map.entry(Jutsu.SENBON, s -> s.dummyEffects.contains("minecraft:slowness")),                   // tools
            Map.entry(Jutsu.PROSTHETIC_ARM_SENBON, s -> s.hurt > 0)));                                     // the canon catalogue

    @Test
    void everyJutsuCastsAtADummyAheadWithoutFailing() throws Exception {
        Console c = ClientJobsTest.ninja();
        // Copied before the first cast, so later casts' leftover tags can be reset to this.
        CompoundTag fresh = c.player.getPersistentData().m_6426_(); // copy(): the player's own tags, before any cast
        List<String> failures = new ArrayList<>();
        Map<Jutsu, Seen> seen = new EnumMap<>(Jutsu.class);
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream said = new ByteArrayOutputStream(), logged = new ByteArrayOutputStream();
        System.setOut(new PrintStream(said, true, StandardCharsets.UTF_8));
        System.setErr(new PrintStream(logged, true, StandardCharsets.UTF_8));
        long started = System.nanoTime();
        int x = 0;
        try {
            for (Jutsu j : Jutsu.values()) {
                // Cleared for each jutsu, so output and logs belong to this cast only.
                said.reset();
                logged.reset();
                String failure = castOne(c, j, x += SPACING, fresh, seen);
                String log = logged.toString(StandardCharsets.UTF_8);
                // Only checked when the cast itself passed, so the first cause of a failure is the
                // one reported.
                if (failure == null && (log.contains("WARN") || log.contains("ERROR") || log.contains("Exception")))
                    failure = "logged " + log.lines().limit(3).toList(); // a scheduled step of the cast threw (Scheduler logs it)
                if (failure != null) failures.add(j + ": " + failure + " | said: " + said.toString(StandardCharsets.UTF_8).replace('\n', ' ').trim());
            }
            logged.reset();
            // Two hundred ticks, ten seconds, for late scheduled steps. Anything logged then
            // cannot be tied to one cast, so it fails as a whole.
            c.tick(200); // the last casts' later steps
            if (!logged.toString(StandardCharsets.UTF_8).isBlank()) failures.add("after the casts: " + logged.toString(StandardCharsets.UTF_8).lines().limit(3).toList());
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        System.out.printf("cast %d jutsu in %.1f s%n", Jutsu.values().length, (System.nanoTime() - started) / 1e9);
        assertTrue(failures.isEmpty(), failures.size() + " casts failed:\n" + String.join("\n", failures));
        List<String> invisible = new ArrayList<>();
        // Reached only when every cast passed, and every passing family jutsu has recorded what it
        // showed, so seen.get never misses here.
        FAMILIES.forEach((j, shows) -> { if (!shows.test(seen.get(j))) invisible.add(j + " " + seen.get(j)); });
        assertTrue(invisible.isEmpty(), "these showed no result:\n" + String.join("\n", invisible));
    }

    /** Prepares the player for {@code j} at {@code x}, faces a dummy, casts, ticks and clears up; a failure's description or null. */
    private static String castOne(Console c, Jutsu j, int x, CompoundTag fresh, Map<Jutsu, Seen> seen) throws Exception {
        ServerLevel overworld = c.server.server.m_129783_(); // overworld()
        // A previous cast may have killed the player; twenty ticks let the console respawn them.
        if (c.player.m_21224_()) c.tick(20); // isDeadOrDying: the console respawns the player
        ChakraData before = ClientJobsTest.data(c);
        // A mode left active by the last cast would carry its gates into this one.
        if (before.getActiveMode() != null) ModeHandler.deactivate(c.player, before, null); // the mode key's release
        c.player.m_8999_(overworld, x + 0.5, 64, 0.5, 0f, 0f); // teleportTo(level, x, y, z, yRot, xRot): facing +z
        c.player.m_21219_(); // removeAllEffects()
        CompoundTag tags = c.player.getPersistentData(); // the last cast's buffs (Kamui's phase, ...) are kept here: back to the player's own
        // The keys are copied first, because removing while iterating the tag's own key set would
        // change it mid-loop.
        for (String key : List.copyOf(tags.m_128431_())) tags.m_128473_(key); // getAllKeys, remove
        // Each value is copied, so the fresh snapshot stays untouched for later casts.
        fresh.m_128431_().forEach(key -> tags.m_128365_(key, fresh.m_128423_(key).m_6426_())); // put(key, get(key).copy())
        c.player.m_21153_(c.player.m_21233_() - 4); // setHealth(getMaxHealth() - 4): room for a heal to show
        ChakraData data = ready(c, j);
        Zombie dummy = dummy(overworld, x);
        // Read after the health was lowered, so casterHealed counts only what the cast restored.
        float health = c.player.m_21223_(); // getHealth()
        try {
            // These checks run before any packet, so a refusal is reported with its reason rather
            // than as "did not fire".
            if (!j.unlockedFor(data)) return "not unlocked for the prepared player";
            Component problem = JutsuHandler.castProblem(c.player, data, j, 1f);
            if (problem != null) return "castProblem: " + problem.getString();
            float chakra = data.getChakra();
            ModNetwork.CHANNEL.receive(c.player, new JutsuActionPacket(JutsuActionPacket.Action.CAST_START));
            c.tick(1);
            ModNetwork.CHANNEL.receive(c.player, new JutsuActionPacket(JutsuActionPacket.Action.CAST_RELEASE));
            c.tick(1); // the server handles it at its next tick
            if (j == Jutsu.BARYON_MODE) { c.run("click Use Baryon Mode"); c.tick(1); } // its warning screen's confirm
            // A cast that went off sets a cooldown later than now. ready() reset it to 0, so an
            // old one cannot pass.
            boolean fired = data.getCooldownUntil(j) > overworld.m_46467_(); // getGameTime
            // Read right after the cast, before the wait, so regeneration during the ticks does
            // not hide the cost.
            float spent = chakra - data.getChakra();
            c.tick(AFTER_TICKS);
            // Recorded before the fired check, so even a failed cast's result is kept.
            if (FAMILIES.containsKey(j)) seen.put(j, seen(c, dummy, x, health));
            if (!fired) return "did not fire";
            // A cast must spend at least 70% of its cost. A cost of 100 with 69 spent fails, and
            // with 70 spent passes. A jutsu with no cost is never failed here.
            return j.chakraCost > 0 && spent < j.chakraCost * 0.7f ? "cost " + spent + " of " + j.chakraCost : null;
        } catch (Throwable t) {
            StackTraceElement[] at = t.getStackTrace();
            // Only the top frame is kept, which is enough to place the throw.
            return t + (at.length > 0 ? " at " + at[0] : "");
        } finally {
            // Runs on every path, even a throw, so nothing spills into the next cast.
            clear(c);
        }
    }

    /** A Kage who has learned {@code j} and meets its clan, nature, mode, beast and contract gates, at full chakra with no cooldown. */
    private static ChakraData ready(Console c, Jutsu j) {
        ChakraData data = ClientJobsTest.data(c);
        // Kage XP, so no jutsu is held back by rank.
        data.setNinjaXp(NinjaRank.KAGE.xpRequired);
        data.waiveChuninExam(true);
        Mode mode = j.mode;
        // The jutsu's own clan, else its mode's. Eight Gates jutsu get Lee except persona-only
        // ones, which get Hatake like every other jutsu.
        data.setClan(j.clan != null ? j.clan : mode == Mode.SHARINGAN ? Clan.UCHIHA : mode == Mode.BYAKUGAN ? Clan.HYUGA
                : mode == Mode.EIGHT_GATES && !PERSONA_ONLY.contains(j) ? Clan.LEE : Clan.HATAKE);
        // Jutsu with no nature are cast with fire.
        data.setNature(j.nature != null ? j.nature : ChakraNature.FIRE);
        data.setRinnegan(mode == Mode.RINNEGAN);
        // Kurama for the beast cloak mode and the two beast jutsu; no beast for the rest.
        data.setBeast(mode == Mode.BEAST_CLOAK || j == Jutsu.BARYON_MODE || j == Jutsu.TAILED_BEAST_MODE ? TailedBeast.KURAMA : null);
        data.setSageTrained(mode == Mode.SAGE);
        // All eight gates unlocked only for Eight Gates jutsu.
        data.progress().setGatesUnlocked(mode == Mode.EIGHT_GATES ? 8 : 0);
        data.progress().setContract(j == Jutsu.SUMMONING ? Contract.TOAD : null);
        // Persona-only jutsu reach the Eight Gates through the persona modes rather than the Lee
        // clan.
        data.setPersona(PERSONA_ONLY.contains(j));
        if (PERSONA_ONLY.contains(j)) data.setPersonaModes(List.of(Mode.EIGHT_GATES));
        data.learn(j);
        data.setSelected(j);
        data.setActiveMode(mode);
        // NIGHT_GUY opens all eight gates; other Eight Gates jutsu open only the first.
        if (mode == Mode.EIGHT_GATES) data.setGates(j == Jutsu.NIGHT_GUY ? 8 : 1);
        // A zero cooldown makes the later fired check see only a cooldown set by this cast.
        data.setCooldownUntil(j, 0L);
        // Set last, after every other gate has been set.
        data.setChakra(data.getMaxChakra());
        return data;
    }

    /** A sturdy zombie with no AI, a few blocks ahead of the player. */
    private static Zombie dummy(ServerLevel level, int x) {
        Zombie z = new Zombie(EntityType.f_20501_, level);
        // Yaw 180 faces back toward the player, who faces +z.
        z.m_7678_(x + 0.5, 64, 0.5 + DUMMY_AHEAD, 180f, 0f); // moveTo(x, y, z, yRot, xRot)
        z.m_21557_(true); // setNoAi
        // The base value is raised before the health is set, so the health is not held to the
        // default maximum.
        z.m_21051_(Attributes.f_22276_).m_22100_(DUMMY_HEALTH); // getAttribute(MAX_HEALTH).setBaseValue
        z.m_21153_(DUMMY_HEALTH); // setHealth
        level.m_7967_(z); // addFreshEntity
        return z;
    }

    private static Seen seen(Console c, Zombie dummy, int x, float health) {
        List<String> spawned = new ArrayList<>();
        for (ServerLevel level : c.server.server.m_129785_()) // getAllLevels()
            for (Entity e : level.m_8583_()) if (!(e instanceof Player) && e != dummy) spawned.add(e.getClass().getSimpleName()); // getAllEntities()
        int blocks = 0;
        // Counts non-air blocks from x - 10 to x + 10, y 64 to 74, and z -8 to 16: 21 × 11 × 25 =
        // 5775 positions. The box starts at y 64, so the ground below is left out.
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(x - 10, 64, -8), new BlockPos(x + 10, 74, 16))) // betweenClosed
            if (!c.player.m_9236_().m_8055_(p).m_60795_()) blocks++; // getBlockState().isAir()
        // Distance from the dummy's starting spot, so knockback or a pull shows as movement.
        double moved = dummy.m_20182_().m_82554_(new net.minecraft.world.phys.Vec3(x + 0.5, 64, 0.5 + DUMMY_AHEAD)); // position().distanceTo
        return new Seen(DUMMY_HEALTH - dummy.m_21223_(), moved, effects(dummy), effects(c.player), spawned, blocks,
                c.player.m_21223_() - health);
    }

    private static Set<String> effects(LivingEntity e) {
        Set<String> out = new TreeSet<>();
        for (MobEffectInstance i : e.m_21220_()) out.add(String.valueOf(BuiltInRegistries.f_256974_.m_7981_(i.m_19544_()))); // getActiveEffects, MOB_EFFECT.getKey(getEffect())
        return out;
    }

    /** Removes whatever the cast left in any level (every entity but the player). */
    private static void clear(Console c) {
        for (ServerLevel level : c.server.server.m_129785_()) { // getAllLevels()
            List<Entity> all = new ArrayList<>();
            // Entities are collected first, so discarding does not change the collection being
            // walked.
            level.m_8583_().forEach(all::add); // getAllEntities()
            for (Entity e : all) if (!(e instanceof Player)) e.m_146870_(); // discard()
        }
    }
}
