/*
 * Defines two Forge config specs, one for server gameplay and one for client effects and HUD
 * layout, each paired with a holder object whose public fields are the value handles. The static
 * block runs each holder's constructor on a fresh builder, so each spec and its handles are made
 * together and the four static fields are set once, when the class loads. Other code reads a
 * setting by calling get() on a field of SERVER or CLIENT. Server.minePieceCompat is the one
 * derived setting: it combines two boolean values with whether another mod is loaded.
 */
package com.drasano.narutocraft.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModList;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Tweakable settings: server values (gameplay) and client values (visuals, HUD placement).
 */
public final class NarutoConfig {

    public static final ForgeConfigSpec SERVER_SPEC;
    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final Server SERVER;
    public static final Client CLIENT;

    static {
        // configure passes the builder to the constructor, then builds the spec from everything
        // that constructor defined, returning the holder and spec as one pair; a holder and a spec
        // from different builders would not match.
        Pair<Server, ForgeConfigSpec> s = new ForgeConfigSpec.Builder().configure(Server::new);
        SERVER = s.getLeft();
        SERVER_SPEC = s.getRight();
        Pair<Client, ForgeConfigSpec> c = new ForgeConfigSpec.Builder().configure(Client::new);
        CLIENT = c.getLeft();
        CLIENT_SPEC = c.getRight();
    }

    private NarutoConfig() {}

    /**
     * Modes for deciding a new player's clan; the server config defaults to ROLL_WITH_REROLL.
     */
    public enum ClanSelection { ROLL, ROLL_WITH_REROLL, CHOOSE }

    // ---- Server / shared ----
    public static final class Server {
        public final ForgeConfigSpec.DoubleValue jutsuDamage;
        public final ForgeConfigSpec.DoubleValue pvpDamage;
        /**
         * Share of the target's max health, from 0 to 1, that one player's jutsu may deal per
         * second; with the default 0.5, a 20-health target can take at most 10 per second, and 0
         * means no cap.
         */
        public final ForgeConfigSpec.DoubleValue pvpBurstCap;
        public final ForgeConfigSpec.DoubleValue chakraRegen;
        public final ForgeConfigSpec.DoubleValue ninjaXp;
        public final ForgeConfigSpec.DoubleValue ryoGain;
        public final ForgeConfigSpec.BooleanValue terrainBlocks;
        public final ForgeConfigSpec.BooleanValue terrainDestruction;
        public final ForgeConfigSpec.BooleanValue pvpJutsu;
        /**
         * Forced compat switch, read on its own only when useMinePieceDetection is false.
         */
        public final ForgeConfigSpec.BooleanValue minePieceCompatSetting;
        public final ForgeConfigSpec.BooleanValue useMinePieceDetection;
        public final ForgeConfigSpec.BooleanValue waterWalking;
        public final ForgeConfigSpec.BooleanValue wallRunning;
        // Spawning
        public final ForgeConfigSpec.BooleanValue namedCharactersSpawn;
        public final ForgeConfigSpec.BooleanValue beastsSpawn;
        public final ForgeConfigSpec.BooleanValue invasions;
        /**
         * One natural attempt in N succeeds, so the default 20 gives 5 percent and the minimum of
         * 1 lets every attempt through.
         */
        public final ForgeConfigSpec.IntValue namedSpawnChance;
        public final ForgeConfigSpec.IntValue beastSpawnChance;
        // Progression
        public final ForgeConfigSpec.IntValue maxFollowers;
        public final ForgeConfigSpec.EnumValue<ClanSelection> clanSelection;

        /**
         * Each push opens a section and the matching pop closes it, so keys land at paths such as
         * combat.pvpBurstCap; a missing pop would nest every later section inside the previous
         * one.
         */
        Server(ForgeConfigSpec.Builder b) {
            b.push("combat");
            jutsuDamage = b.comment("Multiplier for all jutsu damage")
                    .defineInRange("jutsuDamageMultiplier", 1.0, 0.0, 10.0);
            pvpJutsu = b.comment("Can jutsu and weapon skills hurt other players?")
                    .define("pvpJutsu", true);
            pvpDamage = b.comment("Damage multiplier when a player's jutsu hits another player")
                    .defineInRange("pvpDamageMultiplier", 0.5, 0.0, 10.0);
            pvpBurstCap = b.comment("Most jutsu damage one player can deal another within a second, as a share of max health (0 = no cap)")
                    .defineInRange("pvpBurstCap", 0.5, 0.0, 1.0);
            terrainBlocks = b.comment("Earth Wall, Wood Release, ice domes and spikes place temporary blocks")
                    .define("terrainBlocks", true);
            terrainDestruction = b.comment("Big jutsu break blocks (also needs the mobGriefing game rule)")
                    .define("terrainDestruction", false);
            b.pop();

            b.push("progression");
            // Settings defined without comment() get no description in the file; every number here
            // is bounded by its min and max arguments.
            chakraRegen = b.defineInRange("chakraRegenMultiplier", 1.0, 0.0, 10.0);
            ninjaXp = b.defineInRange("ninjaXpMultiplier", 1.0, 0.0, 100.0);
            ryoGain = b.defineInRange("ryoMultiplier", 1.0, 0.0, 100.0);
            // Followers per player, 0 to 20, default 3.
            maxFollowers = b.defineInRange("maxFollowers", 3, 0, 20);
            clanSelection = b.comment("How a new player's clan is decided: ROLL, ROLL_WITH_REROLL (one free re-roll) or CHOOSE (selection screen)")
                    .defineEnum("clanSelection", ClanSelection.ROLL_WITH_REROLL);
            b.pop();

            b.push("movement");
            waterWalking = b.define("waterWalking", true);
            wallRunning = b.define("wallRunning", true);
            b.pop();

            b.push("spawning");
            namedCharactersSpawn = b.define("namedCharactersSpawnNaturally", true);
            namedSpawnChance = b.comment("Named characters: 1 in N natural spawn attempts succeed")
                    .defineInRange("namedSpawnChance", 20, 1, 10000);
            beastsSpawn = b.define("tailedBeastsSpawnNaturally", true);
            beastSpawnChance = b.defineInRange("tailedBeastSpawnChance", 12, 1, 10000);
            invasions = b.comment("Villages are attacked by invasions on their own (in addition to War Scrolls)")
                    .define("autoInvasions", true);
            // Days between automatic invasions, 1 to 1000, default 7. The final field it fills is
            // declared after the constructor, which Java allows.
            invasionIntervalDays = b.defineInRange("autoInvasionIntervalDays", 7, 1, 1000);
            b.pop();

            b.push("compat");
            // When true, minePieceCompat checks the mod list and the forced switch below; when
            // false, only the switch counts.
            useMinePieceDetection = b.comment("Detect Mine Piece automatically (true) or use minePieceCompat below (false)")
                    .define("autoDetectMinePiece", true);
            minePieceCompatSetting = b.comment("Use hidden Strength/Resistance levels so Mine Piece's Pirate Flag bounties work")
                    .define("minePieceCompat", false);
            b.pop();
        }

        public final ForgeConfigSpec.IntValue invasionIntervalDays;

        /** Whether the Mine Piece hidden-level compat effect should be active (auto-detected or forced). */
        public boolean minePieceCompat() {
            // With detection on, the result is true if the mod list is not available yet, if a mod
            // with id "minepiece" is loaded, or if the forced switch is on; for example, mod
            // absent and switch off gives false. With detection off, only the switch decides.
            if (useMinePieceDetection.get()) {
                return ModList.get() == null
                        || ModList.get().isLoaded("minepiece") || minePieceCompatSetting.get();
            }
            return minePieceCompatSetting.get();
        }
    }

    // ---- Client-only ----
    public static final class Client {
        public final ForgeConfigSpec.DoubleValue particleDensity;
        public final ForgeConfigSpec.IntValue maxEffectDistance;
        public final ForgeConfigSpec.DoubleValue overlayOpacity;
        public final ForgeConfigSpec.DoubleValue hudScale;
        public final ForgeConfigSpec.DoubleValue screenShake;
        public final ForgeConfigSpec.EnumValue<HudCorner> hudCorner;
        public final ForgeConfigSpec.IntValue hudOffsetX;
        public final ForgeConfigSpec.IntValue hudOffsetY;
        public final ForgeConfigSpec.BooleanValue impactFrames;
        public final ForgeConfigSpec.BooleanValue jutsuFlashes;
        public final ForgeConfigSpec.BooleanValue damageNumbers;
        public final ForgeConfigSpec.BooleanValue typewriterDialogue;
        public final ForgeConfigSpec.BooleanValue music;
        public final ForgeConfigSpec.EnumValue<LoadoutBar> loadoutBar;
        public final ForgeConfigSpec.BooleanValue tutorial;
        public final ForgeConfigSpec.BooleanValue jeiHideSpawnEggs;
        public final ForgeConfigSpec.BooleanValue chargeToggle;
        public final ForgeConfigSpec.BooleanValue guardToggle;
        public final ForgeConfigSpec.BooleanValue dashZoom;
        public final ForgeConfigSpec.BooleanValue natureSymbols;

        /**
         * Same push and pop layout as the server holder. Its compat section lives in a separate
         * spec, so it does not clash with the server's compat section.
         */
        Client(ForgeConfigSpec.Builder b) {
            b.push("effects");
            // Fraction of optional particles to spawn, from 0 to 1.
            particleDensity = b.comment("0 = no extra particles, 1 = all")
                    .defineInRange("particleDensity", 1.0, 0.0, 1.0);
            maxEffectDistance = b.comment("Big jutsu effects further than this (blocks) aren't drawn")
                    .defineInRange("maxEffectDistance", 96, 16, 256);
            overlayOpacity = b.comment("Sharingan/Sage screen tint strength")
                    .defineInRange("overlayOpacity", 1.0, 0.0, 1.0);
            // Screen shake strength from 0 to 2, so values above the default 1.0 make it stronger.
            screenShake = b.defineInRange("screenShake", 1.0, 0.0, 2.0);
            music = b.comment("Naruto: Will of Fire's own music for villages, fights and tailed-beast battles")
                    .define("music", true);
            impactFrames = b.comment("Anime impact frames: a 2-frame flash on huge hits (turn off if flashes bother you)")
                    .define("impactFrames", true);
            jutsuFlashes = b.comment("Each jutsu's coloured screen flash when it goes off nearby (turn off if flashes bother you)")
                    .define("jutsuFlashes", true);
            b.pop();

            b.push("hud");
            hudScale = b.defineInRange("hudScale", 1.0, 0.5, 2.0);
            hudCorner = b.defineEnum("hudCorner", HudCorner.BOTTOM_LEFT);
            // Offsets measured from the corner set by hudCorner, each clamped to plus or minus
            // 2000, default 6.
            hudOffsetX = b.defineInRange("hudOffsetX", 6, -2000, 2000);
            hudOffsetY = b.defineInRange("hudOffsetY", 6, -2000, 2000);
            // comment() given several strings writes each one as its own comment line above the
            // key.
            loadoutBar = b.comment("Where the six loadout slots go: AUTO (beside the hotbar, above it on small windows), RIGHT, LEFT, ABOVE,",
                            "BATTLE_ONLY (only while Battle Mode is on) or HIDDEN. In game: /narutohud loadout <option>")
                    .defineEnum("loadoutBar", LoadoutBar.AUTO);
            damageNumbers = b.define("damageNumbers", false);
            typewriterDialogue = b.define("typewriterDialogue", true);
            tutorial = b.comment("The Academy lesson card and first-time hints").define("tutorial", true);
            b.pop();

            b.push("comfort");
            // Both toggles default to false, which keeps hold-to-use behaviour.
            chargeToggle = b.comment("Charge chakra: tap to start and stop instead of holding").define("chargeToggle", false);
            guardToggle = b.comment("Guard: tap to start and stop instead of holding").define("guardToggle", false);
            dashZoom = b.comment("Camera zoom on dashes").define("dashZoom", true);
            natureSymbols = b.comment("Nature symbols on the HUD").define("natureSymbols", true);
            b.pop();

            b.push("compat");
            jeiHideSpawnEggs = b.comment("Hide Naruto: Will of Fire's spawn eggs from JEI's item list (needs a restart)")
                    .define("jeiHideSpawnEggs", false);
            b.pop();
        }
    }

    /**
     * Type of the hudCorner setting; defineEnum stores the constant's name, so renaming a constant
     * breaks saved values.
     */
    public enum HudCorner { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    /** Where the loadout slot bar sits. */
    public enum LoadoutBar { AUTO, RIGHT, LEFT, ABOVE, BATTLE_ONLY, HIDDEN }
}
