/*
 * Turns server events into quest progress for each player's active quests. Melee, kill, cast and
 * talk hooks, and a tick handler, all go through bump, which adds to every matching objective
 * counter in the QuestLog (subject to any eight-gates requirement), marks the data dirty and has
 * QuestService check the quest. Movement is measured every tick into the RUN and LAST_POS maps,
 * while sprint blocks, mode seconds, visits and meditation are credited, and all active quests
 * re-checked, only when the player's tick counter is a multiple of 20. Logging out drops both map
 * entries.
 */
package com.drasano.narutocraft.quest;

import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.entity.boss.Bosses;
import com.drasano.narutocraft.jutsu.Jutsu;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Watches the world and advances quest counters.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class QuestEvents {

    /** Blocks sprinted since the last whole block was credited, per player. */
    private static final Map<UUID, Double> RUN = new HashMap<>();
    /**
     * Position at the previous end-of-tick, per player; the next tick's sprint step and the
     * meditation stillness test are both measured against it.
     */
    private static final Map<UUID, Vec3> LAST_POS = new HashMap<>();

    private QuestEvents() {
    }

    // ------------------------------------------------------------ hooks called elsewhere

    /** Advances the matching objectives of every active quest and re-checks the ones that moved. */
    private static void bump(ServerPlayer player, Objective.Type type, int amount,
                             Predicate<Objective> matches) {
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null) {
            return;
        }
        QuestLog log = data.progress().quests();
        if (log.activeIds().isEmpty()) {
            return;
        }

        // Loops over a copy of the ids, so changes QuestService.check makes to the active set
        // cannot disturb the iteration.
        for (String id : log.activeIds().toArray(new String[0])) {
            Quest quest = Quests.get(id);
            if (quest == null) {
                continue;
            }
            boolean changed = false;
            for (int i = 0; i < quest.objectives.size(); i++) {
                Objective objective = quest.objectives.get(i);
                if (objective.type() != type || !matches.test(objective) || !gatesOk(data, objective)) {
                    continue;
                }
                // The loop index is both the objective's position and its counter slot; add caps
                // at the objective's count, so count 10, counter 9 and amount 3 store 10.
                log.add(id, i, amount, objective.count());
                changed = true;
            }
            // The quest is marked dirty and checked once, however many of its objectives moved.
            if (changed) {
                data.markDirty();
                QuestService.check(player, data, quest);
            }
        }
    }

    /**
     * A gate of 0 means no requirement; otherwise Eight Gates mode must be active with at least
     * that many open, so gate 5 passes with 6 open but fails with 4.
     */
    private static boolean gatesOk(ChakraData data, Objective objective) {
        return objective.gate() <= 0
                || (data.isModeActive(Mode.EIGHT_GATES) && data.getGates() >= objective.gate());
    }

    public static void onMeleeHit(ServerPlayer player) {
        bump(player, Objective.Type.MELEE, 1, o -> true);
    }

    public static void onKill(ServerPlayer player, LivingEntity victim) {
        bump(player, Objective.Type.KILL, 1, o -> killMatches(o.target(), victim));
    }

    public static void onCast(ServerPlayer player, Jutsu jutsu) {
        // Cast targets match the literal "ANY" or the jutsu's enum name exactly.
        bump(player, Objective.Type.CAST, 1, o -> o.target().equals("ANY") || o.target().equals(jutsu.name()));
    }

    public static void onTalk(ServerPlayer player, String profileId) {
        bump(player, Objective.Type.TALK, 1, o -> o.target().equals(profileId));
    }

    static boolean killMatches(String target, LivingEntity victim) {
        // Only a ShinobiEntity has a profile, so every profile-based target fails for other mobs.
        ShinobiProfile profile = victim instanceof ShinobiEntity se ? se.profile() : null;
        return switch (target) {
            case "any" -> true;
            case "shinobi" -> profile != null;
            case "named" -> profile != null && profile.named;
            case "beast" -> victim instanceof TailedBeastEntity;
            case "boss" -> profile != null && Bosses.hasBrain(profile.id);
            case "legend" -> victim instanceof TailedBeastEntity
                    || (profile != null && Bosses.hasBrain(profile.id));
            default -> {
                // "strong:3" matches a profile whose strength amplifier is 3 or more; the text
                // after the prefix is read with Integer.parseInt.
                if (target.startsWith("strong:")) {
                    yield profile != null && profile.strengthAmplifier >= Integer.parseInt(target.substring(7));
                }
                if (target.startsWith("faction:")) {
                    // Compared with the faction's enum name, so the case must match exactly.
                    yield profile != null && profile.faction.name().equals(target.substring(8));
                }
                if (target.startsWith("profile:")) {
                    yield profile != null && profile.id.equals(target.substring(8));
                }
                // An unrecognised target never matches.
                yield false;
            }
        };
    }

    // ------------------------------------------------------------ the slow ticks

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        ChakraData data = ChakraCapability.get(player).orElse(null);
        // Returning here also skips the LAST_POS update, so a stored position can be stale when a
        // quest next starts; the step guard below drops a jump of two blocks or more.
        if (data == null || data.progress().quests().activeIds().isEmpty()) {
            return;
        }

        // Sprint distance: measured every tick, credited in whole blocks.
        UUID id = player.m_20148_();
        Vec3 pos = player.m_20182_();
        // put returns the previous position, which is null on a player's first counted tick, so no
        // step is measured then.
        Vec3 last = LAST_POS.put(id, pos);
        if (last != null && player.m_20142_() && !player.m_20159_()) {
            // Only horizontal distance counts; climbing or falling adds nothing.
            double step = Math.sqrt((pos.f_82479_ - last.f_82479_) * (pos.f_82479_ - last.f_82479_)
                    + (pos.f_82481_ - last.f_82481_) * (pos.f_82481_ - last.f_82481_));
            if (step < 2.0) { // a teleport is not a sprint
                RUN.merge(id, step, Double::sum);
            }
        }

        // The counter modulo 20 makes everything below run once every 20 ticks.
        if (player.f_19797_ % 20 != 0) {
            return; // the expensive part only runs once a second
        }

        // With 3.7 blocks stored, 3 are credited and 0.7 stays for the next second.
        int whole = (int) Math.floor(RUN.getOrDefault(id, 0.0));
        if (whole > 0) {
            RUN.merge(id, (double) -whole, Double::sum);
            bump(player, Objective.Type.SPRINT, whole, o -> true);
        }

        // Mode time: one per second in the active mode.
        Mode mode = data.getActiveMode();
        if (mode != null) {
            // Only objectives naming the currently active mode gain one second.
            bump(player, Objective.Type.MODE_TIME, 1, o -> o.target().equals(mode.name()));
        }

        // Meditation: crouching still on the ground.
        boolean still = player.m_6144_() && player.m_20096_()
                && last != null && last.m_82557_(pos) < 0.0001;
        // Every objective of the type counts while inside its structure, each second; the counter
        // cap keeps a visit at its count of 1.
        bump(player, Objective.Type.VISIT, 1, o -> inStructure(player, o.target()));
        // Still means crouching, on the ground and within 0.01 blocks of last tick's position, the
        // squared distance being under 0.0001.
        if (still) {
            bump(player, Objective.Type.MEDITATE, 1,
                    o -> o.target().equals("any") || inStructure(player, o.target()));
        }

        // Re-check every active quest once a second, so stat, rank and item objectives are picked up.
        for (String questId : data.progress().quests().activeIds().toArray(new String[0])) {
            // Stat, rank and deliver objectives are never bumped, so this check is what completes
            // them.
            Quest quest = Quests.get(questId);
            if (quest != null) {
                QuestService.check(player, data, quest);
            }
        }
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID id = event.getEntity().m_20148_();
        // Without this the per-player maps would keep entries for players who have left.
        RUN.remove(id);
        LAST_POS.remove(id);
    }

    /**
     * Whether the player is inside the named structure right now. Ids without a namespace are
     * taken as {@code narutocraft:}; an unknown structure never matches.
     */
    static boolean inStructure(ServerPlayer player, String structureId) {
        Registry<Structure> reg = player.m_284548_().m_9598_().m_175515_(Registries.f_256944_);
        // A bare id such as "training_ground" becomes "narutocraft:training_ground"; an id not in
        // the structure registry gives null.
        Structure s = reg.m_6246_(ResourceKey.m_135785_(Registries.f_256944_,
                ResourceLocation.m_135820_(
                        structureId.contains(":") ? structureId : "narutocraft:" + structureId)));
        if (s == null) {
            return false;
        }
        StructureManager manager = player.m_284548_().m_215010_();
        // Two StructureManager lookups at the player's block position; a valid result from either
        // one counts as inside.
        return manager.m_220524_(player.m_20183_(), s).m_73603_()
                || manager.m_220494_(player.m_20183_(), s).m_73603_();
    }
}
