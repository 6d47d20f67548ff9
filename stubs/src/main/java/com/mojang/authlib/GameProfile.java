// Stand-in for com.mojang.authlib.GameProfile (Minecraft 1.20.1): only what the mod calls.
package com.mojang.authlib;

import java.util.UUID;

/** A player's account identity: id and name. */
public class GameProfile {
    private final UUID id;
    private final String name;

    /**
     * This stub accepts a null id and a null name together, where authlib throws when both are
     * blank.
     */
    public GameProfile(UUID id, String name) { this.id = id; this.name = name; }

    public UUID getId() { return id; }
    public String getName() { return name; }
}
