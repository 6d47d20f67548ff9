package com.drasano.narutocraft.config;

import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/**
 * Gamerules that command operators can change in-game without editing config files.
 */
public final class NarutoRules {

    /**
     * Keys are registered when this class is initialised, which is why init() exists; they must be
     * registered before a world's game rules load.
     */
    public static final GameRules.Key<GameRules.BooleanValue> PVP =
            GameRules.m_46189_("narutoPvp", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(true));
    /**
     * Stored as a whole percentage because the gamerule holds an integer; 100 means ×1.0.
     */
    public static final GameRules.Key<GameRules.IntegerValue> XP_PERCENT =
            GameRules.m_46189_("narutoXpMultiplier", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(100));
    public static final GameRules.Key<GameRules.BooleanValue> INVASIONS =
            GameRules.m_46189_("narutoInvasions", GameRules.Category.MOBS, GameRules.BooleanValue.m_46250_(true));

    private NarutoRules() {}

    /** Calling this loads the class, which registers the gamerules above. */
    public static void init() {}

    /** Player jutsu may damage players only when the config, the gamerule and the server's PvP setting all allow it. */
    public static boolean pvp(Level level) {
        // Without a server instance the server PvP check is skipped.
        return NarutoConfig.SERVER.pvpJutsu.get()
                && level.m_46469_().m_46207_(PVP)
                && (level.m_7654_() == null || level.m_7654_().m_129799_());
    }

    /** Percentage from the gamerule converted to a direct XP multiplier. */
    public static double xpMultiplier(Level level) {
        // The division is done as a double, so 150 gives 1.5 and 0 turns XP off; integer division
        // would have turned 150 into 1.
        return level.m_46469_().m_46215_(XP_PERCENT) / 100.0;
    }

    /**
     * Automatic invasions need both the server config and the gamerule to be on; either one can
     * switch them off.
     */
    public static boolean invasions(Level level) {
        return NarutoConfig.SERVER.invasions.get() && level.m_46469_().m_46207_(INVASIONS);
    }
}
