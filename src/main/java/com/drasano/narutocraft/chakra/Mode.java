/*
 * Lists the powered modes, each with a display name, an overlay identifier and a per-tick chakra
 * drain, and resolves stored ordinals back to constants.
 */
package com.drasano.narutocraft.chakra;

import com.drasano.narutocraft.Lang;

import net.minecraft.network.chat.MutableComponent;

/** Powered ninja modes and their chakra drain while active. */
public enum Mode {
    SHARINGAN("Sharingan", "sharingan", 0.10f),
    BYAKUGAN("Byakugan", "byakugan", 0.08f),
    RINNEGAN("Rinnegan", "rinnegan", 0.15f),
    /**
     * Sage Mode and the Eight Inner Gates drain nothing, and the negative rate of the beast cloak
     * restores 0.25 per tick.
     */
    SAGE("Sage Mode", "sage", 0.0f),
    EIGHT_GATES("Eight Inner Gates", "gates", 0.0f),
    BEAST_CLOAK("Tailed Beast Cloak", "beast_cloak", -0.25f);

    public final String displayName;
    public final String overlay;
    /** Chakra drained (or restored when negative) per tick while active. */
    public final float drainPerTick;

    Mode(String displayName, String overlay, float drainPerTick) {
        this.displayName = displayName;
        this.overlay = overlay;
        this.drainPerTick = drainPerTick;
    }

    /**
     * Ids are ordinals, so the order of the constants must stay fixed for saved ids to keep their
     * meaning. Out-of-range ids give null.
     */
    public static Mode byId(int id) {
        return id >= 0 && id < values().length ? values()[id] : null;
    }

    public MutableComponent displayComponent() {
        return Lang.tr(Lang.key("mode", this), displayName);
    }

    public String localName() {
        return displayComponent().getString();
    }
}
