/*
 * Holds the mod's structure ids in one public string array, grouped by its comments into hidden
 * villages and major landmarks. The private constructor leaves the class as a holder for this
 * constant alone.
 */
package com.drasano.narutocraft.world;

/** Ids of the mod's structures. */
public final class NarutoStructures {

    public static final String[] IDS = {
            // Hidden villages.
            "konohagakure", "sunagakure", "kirigakure", "kumogakure", "iwagakure",
            "amegakure", "otogakure", "takigakure", "kusagakure", "uzushiogakure",
            "yugakure", "hoshigakure",
            // Major landmarks.
            "land_of_iron", "valley_of_the_end", "great_naruto_bridge", "forest_of_death",
            "chunin_exam_arena",
            "akatsuki_hideout", "orochimaru_hideout", "mount_myoboku", "ryuchi_cave",
            "shikkotsu_forest", "kaguya_castle", "god_tree", "hozuki_castle", "naka_shrine",
            "bandit_camp", "ninja_outpost", "border_checkpoint", "ramen_stand",
            "uchiha_hideout", "akatsuki_lookout", "seal_shrine"
    };

    private NarutoStructures() {
    }
}
