/*
 * Registers every sound event of the mod in a Forge deferred register under "narutocraft" and also
 * indexes each handle by its string id. Every field below calls reg, which both registers the
 * event and records it in BY_ID, so the string lookup and the fields always cover the same set of
 * sounds. Callers that only have an id string use get(id), and ids() lists all known ids.
 * Resolving a sound through get works only after the deferred register has run, since it calls
 * RegistryObject.get on the stored handle.
 */
package com.drasano.narutocraft.registry;

import com.drasano.narutocraft.NarutoCraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** All mod sound events, also looked up by their string id. */
public final class ModSounds {
    /**
     * Private, so the class holds only static members and is never instantiated.
     */
    private ModSounds() {}

    /**
     * Declared above the reg calls so it is initialized before any sound field registers with it.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "narutocraft");

    /**
     * Must stay above the sound fields: static initializers run in textual order, and a later
     * declaration would leave BY_ID null when reg first calls put. A HashMap gives no fixed
     * iteration order, so ids() may list sounds in any order.
     */
    private static final Map<String, RegistryObject<SoundEvent>> BY_ID = new HashMap<>();

    /**
     * The same string serves as the registry name, the location passed to NarutoCraft.id, and the
     * BY_ID key, so "beast.step" is registered, located and looked up under one id.
     */
    private static RegistryObject<SoundEvent> reg(String id) {
        RegistryObject<SoundEvent> sound = SOUNDS.register(id,
                () -> SoundEvent.m_262824_(NarutoCraft.id(id)));
        // A repeated id would fail in SOUNDS.register before reaching this put, so BY_ID never
        // silently replaces an entry.
        BY_ID.put(id, sound);
        return sound;
    }

    /**
     * Looks the id up in BY_ID and then resolves the handle; for example get("ui.rank_up") returns
     * the same event as UI_RANK_UP.get().
     */
    public static SoundEvent get(String id) {
        RegistryObject<SoundEvent> sound = BY_ID.get(id);
        // An id that was never passed to reg, such as "ui.rank", throws IllegalArgumentException
        // naming that id instead of returning null.
        if (sound == null) throw new IllegalArgumentException("Unknown sound " + id);
        return sound.get();
    }

    public static Set<String> ids() {
        // Callers get a read-only view of the key set, so they cannot add or remove ids; the view
        // tracks BY_ID rather than copying it.
        return Collections.unmodifiableSet(BY_ID.keySet());
    }

    /**
     * Field names follow the id with dots turned into underscores and letters uppercased, for
     * example "beast.roar.son_goku" becomes BEAST_ROAR_SON_GOKU; ids are grouped by their first
     * segment.
     */
    public static final RegistryObject<SoundEvent> BEAST_BOMB_CHARGE = reg("beast.bomb_charge");
    public static final RegistryObject<SoundEvent> BEAST_BOMB_EXPLODE = reg("beast.bomb_explode");
    public static final RegistryObject<SoundEvent> BEAST_BOMB_FIRE = reg("beast.bomb_fire");
    /**
     * Ten roar ids share the "beast.roar." prefix, one per named beast, so a caller can build the
     * id from a beast name and pass it to get.
     */
    public static final RegistryObject<SoundEvent> BEAST_ROAR_CHOMEI = reg("beast.roar.chomei");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_GYUKI = reg("beast.roar.gyuki");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_ISOBU = reg("beast.roar.isobu");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_KOKUO = reg("beast.roar.kokuo");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_KURAMA = reg("beast.roar.kurama");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_MATATABI = reg("beast.roar.matatabi");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_SAIKEN = reg("beast.roar.saiken");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_SHUKAKU = reg("beast.roar.shukaku");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_SON_GOKU = reg("beast.roar.son_goku");
    public static final RegistryObject<SoundEvent> BEAST_ROAR_TEN_TAILS = reg("beast.roar.ten_tails");
    public static final RegistryObject<SoundEvent> BEAST_STEP = reg("beast.step");
    /**
     * Chakra sounds: a full-charge cue, a charge loop and an out cue, each its own event.
     */
    public static final RegistryObject<SoundEvent> CHAKRA_CHARGE_FULL = reg("chakra.charge_full");
    public static final RegistryObject<SoundEvent> CHAKRA_CHARGE_LOOP = reg("chakra.charge_loop");
    public static final RegistryObject<SoundEvent> CHAKRA_OUT = reg("chakra.out");
    /**
     * Dojutsu ids keep ignite and loop sounds separate, so one-shot and looping playback use
     * distinct events.
     */
    public static final RegistryObject<SoundEvent> DOJUTSU_AMATERASU_IGNITE = reg("dojutsu.amaterasu_ignite");
    public static final RegistryObject<SoundEvent> DOJUTSU_AMATERASU_LOOP = reg("dojutsu.amaterasu_loop");
    public static final RegistryObject<SoundEvent> DOJUTSU_KAMUI = reg("dojutsu.kamui");
    public static final RegistryObject<SoundEvent> DOJUTSU_SUSANOO_MANIFEST = reg("dojutsu.susanoo_manifest");
    public static final RegistryObject<SoundEvent> DOJUTSU_SUSANOO_SWING = reg("dojutsu.susanoo_swing");
    public static final RegistryObject<SoundEvent> DOJUTSU_TSUKUYOMI = reg("dojutsu.tsukuyomi");
    /**
     * Earth, fire and gate groups each register one event per listed effect.
     */
    public static final RegistryObject<SoundEvent> EARTH_RUMBLE = reg("earth.rumble");
    public static final RegistryObject<SoundEvent> EARTH_SPIKES = reg("earth.spikes");
    public static final RegistryObject<SoundEvent> EARTH_WALL = reg("earth.wall");
    public static final RegistryObject<SoundEvent> FIRE_IMPACT = reg("fire.impact");
    public static final RegistryObject<SoundEvent> FIRE_INHALE = reg("fire.inhale");
    public static final RegistryObject<SoundEvent> FIRE_PHOENIX = reg("fire.phoenix");
    public static final RegistryObject<SoundEvent> FIRE_ROAR = reg("fire.roar");
    public static final RegistryObject<SoundEvent> GATE_DEATH = reg("gate.death");
    public static final RegistryObject<SoundEvent> GATE_OPEN = reg("gate.open");
    /**
     * Jutsu ids pair a loop with an impact for the rasengan, alongside single-cue techniques.
     */
    public static final RegistryObject<SoundEvent> JUTSU_RASENGAN_IMPACT = reg("jutsu.rasengan_impact");
    public static final RegistryObject<SoundEvent> JUTSU_RASENGAN_LOOP = reg("jutsu.rasengan_loop");
    public static final RegistryObject<SoundEvent> JUTSU_SHADOW_CLONE = reg("jutsu.shadow_clone");
    public static final RegistryObject<SoundEvent> JUTSU_SUBSTITUTION = reg("jutsu.substitution");
    public static final RegistryObject<SoundEvent> JUTSU_SUMMON = reg("jutsu.summon");
    public static final RegistryObject<SoundEvent> LIGHTNING_CHIDORI_LOOP = reg("lightning.chidori_loop");
    public static final RegistryObject<SoundEvent> LIGHTNING_CHIDORI_STRIKE = reg("lightning.chidori_strike");
    public static final RegistryObject<SoundEvent> LIGHTNING_HOUND = reg("lightning.hound");
    public static final RegistryObject<SoundEvent> LIGHTNING_KIRIN = reg("lightning.kirin");
    /**
     * Mode sounds, one per mode id, all under the "mode." prefix.
     */
    public static final RegistryObject<SoundEvent> MODE_BEAST_CLOAK = reg("mode.beast_cloak");
    public static final RegistryObject<SoundEvent> MODE_BYAKUGAN = reg("mode.byakugan");
    public static final RegistryObject<SoundEvent> MODE_MANGEKYO = reg("mode.mangekyo");
    public static final RegistryObject<SoundEvent> MODE_RINNEGAN = reg("mode.rinnegan");
    public static final RegistryObject<SoundEvent> MODE_SAGE = reg("mode.sage");
    public static final RegistryObject<SoundEvent> MODE_SHARINGAN = reg("mode.sharingan");
    /**
     * Movement sounds, one per movement action, all under the "move." prefix.
     */
    public static final RegistryObject<SoundEvent> MOVE_BACKSTEP = reg("move.backstep");
    public static final RegistryObject<SoundEvent> MOVE_BODY_FLICKER = reg("move.body_flicker");
    public static final RegistryObject<SoundEvent> MOVE_DASH = reg("move.dash");
    public static final RegistryObject<SoundEvent> MOVE_DOUBLE_JUMP = reg("move.double_jump");
    public static final RegistryObject<SoundEvent> MOVE_WALL_STEP = reg("move.wall_step");
    public static final RegistryObject<SoundEvent> MOVE_WATER_STEP = reg("move.water_step");
    /**
     * Music ids live in the same register and index as effects, so get resolves them the same way.
     */
    public static final RegistryObject<SoundEvent> MUSIC_BATTLE = reg("music.battle");
    public static final RegistryObject<SoundEvent> MUSIC_BOSS = reg("music.boss");
    public static final RegistryObject<SoundEvent> MUSIC_SAD = reg("music.sad");
    public static final RegistryObject<SoundEvent> MUSIC_VILLAGE = reg("music.village");
    public static final RegistryObject<SoundEvent> SEAL_CLICK = reg("seal.click");
    public static final RegistryObject<SoundEvent> SEAL_FINAL = reg("seal.final");
    /**
     * Taijutsu sounds split punches into light and heavy cues and keep guard block and perfect
     * guard apart.
     */
    public static final RegistryObject<SoundEvent> TAIJUTSU_GUARD_BLOCK = reg("taijutsu.guard_block");
    public static final RegistryObject<SoundEvent> TAIJUTSU_KICK_FINISHER = reg("taijutsu.kick_finisher");
    public static final RegistryObject<SoundEvent> TAIJUTSU_LEAF_HURRICANE = reg("taijutsu.leaf_hurricane");
    public static final RegistryObject<SoundEvent> TAIJUTSU_PERFECT_GUARD = reg("taijutsu.perfect_guard");
    public static final RegistryObject<SoundEvent> TAIJUTSU_PUNCH_HEAVY = reg("taijutsu.punch_heavy");
    public static final RegistryObject<SoundEvent> TAIJUTSU_PUNCH_LIGHT = reg("taijutsu.punch_light");
    /**
     * Tool sounds separate a kunai hit on flesh from a hit on metal, so callers choose the id by
     * what was struck.
     */
    public static final RegistryObject<SoundEvent> TOOL_KUNAI_HIT_FLESH = reg("tool.kunai_hit_flesh");
    public static final RegistryObject<SoundEvent> TOOL_KUNAI_HIT_METAL = reg("tool.kunai_hit_metal");
    public static final RegistryObject<SoundEvent> TOOL_KUNAI_THROW = reg("tool.kunai_throw");
    public static final RegistryObject<SoundEvent> TOOL_SHURIKEN_WHIRR = reg("tool.shuriken_whirr");
    /**
     * Interface cues share the "ui." prefix and are reachable by string through get, like every
     * other sound here.
     */
    public static final RegistryObject<SoundEvent> UI_MENU_CLICK = reg("ui.menu_click");
    public static final RegistryObject<SoundEvent> UI_MISSION_ACCEPT = reg("ui.mission_accept");
    public static final RegistryObject<SoundEvent> UI_MISSION_COMPLETE = reg("ui.mission_complete");
    public static final RegistryObject<SoundEvent> UI_RANK_UP = reg("ui.rank_up");
    public static final RegistryObject<SoundEvent> UI_SCROLL_LEARN = reg("ui.scroll_learn");
    public static final RegistryObject<SoundEvent> UI_SHOP_BUY = reg("ui.shop_buy");
    public static final RegistryObject<SoundEvent> UI_STORY_BLIP = reg("ui.story_blip");
    /**
     * Water and wind groups close the list; each reg call still adds its id to BY_ID, so ids()
     * includes them.
     */
    public static final RegistryObject<SoundEvent> WATER_DRAGON = reg("water.dragon");
    public static final RegistryObject<SoundEvent> WATER_PRISON = reg("water.prison");
    public static final RegistryObject<SoundEvent> WATER_SHARK = reg("water.shark");
    public static final RegistryObject<SoundEvent> WIND_CUT = reg("wind.cut");
    public static final RegistryObject<SoundEvent> WIND_RASENSHURIKEN = reg("wind.rasenshuriken");
    public static final RegistryObject<SoundEvent> WIND_RASENSHURIKEN_DETONATE = reg("wind.rasenshuriken_detonate");
    public static final RegistryObject<SoundEvent> WIND_VACUUM = reg("wind.vacuum");
}
