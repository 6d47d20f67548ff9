/*
 * Enumerates buffs applied in code, each carrying a string id, a 0xRRGGBB color literal and
 * harmful, curable and hidden flags fixed at construction. The four-argument constructor delegates
 * to the five-argument one with hidden set to false, so only NPC_GUARD, the one entry passing a
 * fifth argument, is hidden.
 */
package com.drasano.narutocraft.jutsu;

/** Gameplay buffs/debuffs applied in code. */
public enum Buff {
    // ----- beneficial -----
    SUBSTITUTION("substitution_ready", 0x8B5A2B, false, true),
    INTANGIBLE("intangible", 0x7A5FA8, false, true),
    SAND_SHIELD("sand_shield", 0xD8B66A, false, true),
    COUNTER("absolute_counter", 0xF2F2F2, false, true),
    ABSORB("jutsu_absorption", 0xC9C2E0, false, true),
    HYDRIFICATION("hydrification", 0x3A8EE5, false, true),
    CHAKRA_BLADES("chakra_blades", 0x9FD8FF, false, true),
    TWIN_LIONS("twin_lion_fists", 0x6FB8FF, false, true),
    BARYON("baryon_mode", 0xFF7A1A, false, true),
    STEAM("steam_armor", 0xE0E0E0, false, true),
    LARCH("bone_armor", 0xF2EEE0, false, true),
    LIGHTNING_ARMOR("lightning_armor", 0x8FD0FF, false, true),
    SAGE_TRANSFORM("sage_transformation", 0xE8742A, false, true),
    TRUTH_SEEKING("truth_seeking", 0x202020, false, true),
    DISGUISED("transformed", 0xB0A890, false, true),

    // ----- not curable -----
    JASHIN("jashin_ritual", 0x8A0A0A, false, false),
    IZANAGI("izanagi", 0xC81E1E, false, false),

    // ----- harmful -----
    SEALED("chakra_sealed", 0x5A2A8A, true, false),
    MIND_CONTROLLED("mind_controlled", 0xF5C0D0, true, false),

    // ----- internal -----
    NPC_GUARD("npc_guard", 0x000000, false, true, true);

    /**
     * Fields are public and final and are read directly.
     */
    public final String id;
    public final int color;
    public final boolean harmful;
    public final boolean curable;
    public final boolean hidden;

    /**
     * Defaults hidden to false for every entry declared with four arguments.
     */
    Buff(String id, int color, boolean harmful, boolean curable) {
        this(id, color, harmful, curable, false);
    }

    Buff(String id, int color, boolean harmful, boolean curable, boolean hidden) {
        this.id = id;
        this.color = color;
        this.harmful = harmful;
        this.curable = curable;
        this.hidden = hidden;
    }
}
