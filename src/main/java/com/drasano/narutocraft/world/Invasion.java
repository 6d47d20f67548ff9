/*
 * Defines each invasion as a fixed entry: a display name, a minimum rank, an XP and ryo reward, an
 * ordered list of regular waves and a list of bosses. InvasionManager reads these fields to spawn
 * waves and pay rewards, and bestFor walks the constants in declaration order to choose one to
 * launch.
 */
package com.drasano.narutocraft.world;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.NinjaRank;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.network.chat.MutableComponent;

/**
 * Naruto-style waves that periodically attack the world: enemy ninja, the Akatsuki and, in the
 * endgame, the Otsutsuki. Waves scale with how many players are fighting alongside you.
 */
public enum Invasion {
    ROGUE_AMBUSH("Rogue Ninja Ambush", NinjaRank.GENIN, 300, 3_000,
            List.of(List.of("rogue_ninja:4"), List.of("rogue_ninja:5"), List.of("rogue_ninja:6")),
            List.of("zabuza_momochi", "haku")),
    CHUNIN_EXAM("Chunin Exam Invasion", NinjaRank.CHUNIN, 600, 6_000,
            List.of(List.of("dosu_kinuta:1", "rogue_ninja:4"),
                    List.of("sakon:1", "kidomaru:1", "jirobo:1", "tayuya:1"),
                    List.of("kimimaro_kaguya:1", "rogue_ninja:4")),
            List.of("orochimaru")),
    AKATSUKI_HUNT("Akatsuki Hunt", NinjaRank.CHUNIN, 900, 9_000,
            List.of(List.of("deidara:1", "sasori:1"), List.of("kisame_hoshigaki:1", "rogue_ninja:4")),
            List.of("itachi_uchiha", "kisame_hoshigaki")),
    IMMORTAL_DUO("The Immortal Duo", NinjaRank.JONIN, 1_200, 12_000,
            List.of(),
            List.of("hidan", "kakuzu")),
    PAINS_ASSAULT("Pain's Assault on the Leaf", NinjaRank.JONIN, 1_600, 16_000,
            List.of(List.of("rogue_ninja:6"), List.of("konan:1", "rogue_ninja:5")),
            List.of("nagato")),
    FOURTH_WAR("The Fourth Great Ninja War", NinjaRank.KAGE, 2_500, 25_000,
            List.of(List.of("white_zetsu:8"), List.of("white_zetsu:10", "kinkaku:1", "ginkaku:1"),
                    List.of("white_zetsu:12", "mangetsu_hozuki:1")),
            List.of("obito_uchiha", "madara_uchiha")),
    KAGUYA("Mother of Chakra", NinjaRank.KAGE, 3_000, 30_000,
            List.of(List.of("white_zetsu:10", "black_zetsu:1")),
            List.of("kaguya_otsutsuki")),
    OTSUTSUKI("The Otsutsuki", NinjaRank.KAGE, 4_000, 40_000,
            List.of(List.of("kinshiki_otsutsuki:1", "momoshiki_otsutsuki:1")),
            List.of("isshiki_otsutsuki"));

    public final String displayName;
    public final NinjaRank minRank;
    public final int rewardXp;
    public final long rewardRyo;
    /**
     * Each inner list is one wave of "profileId:count" entries, such as "rogue_ninja:4", which
     * InvasionManager.spawnWave splits on the colon. An empty list, as for IMMORTAL_DUO, sends a
     * run straight to the bosses.
     */
    public final List<List<String>> waves;
    /**
     * These are bare profile ids, each spawned once in the final wave after the regular waves.
     */
    public final List<String> bosses;

    Invasion(String displayName, NinjaRank minRank, int rewardXp, long rewardRyo,
             List<List<String>> waves, List<String> bosses) {
        this.displayName = displayName;
        this.minRank = minRank;
        this.rewardXp = rewardXp;
        this.rewardRyo = rewardRyo;
        this.waves = waves;
        this.bosses = bosses;
    }

    public MutableComponent displayComponent() {
        return Lang.tr(
                Lang.key("invasion", this), displayName);
    }

    /**
     * ROGUE_AMBUSH gives rogue_ambush. Locale.ROOT keeps the result independent of the default
     * locale, and the value forms the advancement path missions/invasion_<id>.
     */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** First unbeaten invasion this rank qualifies for, else the hardest one it qualifies for. */
    public static Invasion bestFor(NinjaRank rank, Set<Invasion> beaten) {
        // pick holds the last qualifying constant that is already beaten. It stays null, and null
        // is returned, when the rank passes atLeast for none of them.
        Invasion pick = null;
        for (Invasion i : values()) {
            if (rank.atLeast(i.minRank)) {
                if (!beaten.contains(i)) {
                    // For example, with ROGUE_AMBUSH beaten and a rank passing atLeast for GENIN
                    // and CHUNIN, the loop records ROGUE_AMBUSH in pick and returns CHUNIN_EXAM
                    // here.
                    return i;
                }
                pick = i;
            }
        }
        return pick;
    }
}
