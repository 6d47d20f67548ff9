/*
 * Plays scripted cutscenes on the server, one session per watching player. play picks open ground
 * near the player as the stage and records the entities already around it. It spawns the cast and
 * sends the client the scene and the entity behind each actor name. On each server tick, every
 * session pins its watcher in place, fires the current shot's actions whose tick has come, and
 * advances any sliding moves. finish removes the cast, the props and any new tagged or
 * mod-namespace entity near the stage, then lifts the hiding effect. Event handlers cancel attacks
 * on actors and watchers, and end a session on logout.
 */
package com.drasano.narutocraft.cutscene;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.ShadowCloneEntity;
import com.drasano.narutocraft.entity.ShinobiEntity;
import com.drasano.narutocraft.entity.ShinobiProfile;
import com.drasano.narutocraft.entity.SummonAnimal;
import com.drasano.narutocraft.jutsu.Effects;
import com.drasano.narutocraft.jutsu.Jutsu;
import com.drasano.narutocraft.jutsu.JutsuHandler;
import com.drasano.narutocraft.network.CutscenePacket;
import com.drasano.narutocraft.network.ModNetwork;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModEntities;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

/**
 * Runs a cutscene as a server-side "program": spawns the cast, plays each shot's actions tick by
 * tick, holds the watcher in place, and cleans up afterwards.
 */
@Mod.EventBusSubscriber(modid = "narutocraft")
public final class CutscenePlayer {

    /** Tag on entities a cutscene creates, so the cleanup sweep finds them. */
    public static final String ACTOR_TAG = "narutocraft_actor";
    /**
     * Keyed by the watcher's UUID. play clears any earlier entry through stop first, so a player
     * has at most one session. The tick loop removes finished entries through its iterator.
     */
    private static final Map<UUID, Session> SESSIONS = new HashMap<>();
    /** The watcher's own character, as a profile id a cutscene can name. */
    public static final String YOU = "you";

    /**
     * Static-only holder; never instantiated.
     */
    private CutscenePlayer() {
    }

    /** Is this player currently watching a cutscene? */
    public static boolean isWatching(Player player) {
        // True from the put in play until stop or the tick loop removes the entry.
        return SESSIONS.containsKey(player.m_20148_());
    }

    /** Start a cutscene for a player, running {@code onEnd} when it finishes. */
    public static boolean play(ServerPlayer player, String id, Runnable onEnd) {
        // An unknown id still runs onEnd, so whatever waits on the callback carries on, and
        // returns false.
        Cutscene scene = Cutscenes.get(id);
        if (scene == null) {
            NarutoCraft.LOGGER.warn("No cutscene {}", id);
            onEnd.run();
            return false;
        }
        play(player, scene, onEnd);
        return true;
    }

    public static void play(ServerPlayer player, Cutscene scene, Runnable onEnd) {
        // Any scene already running is ended without its end action, so its cast is gone before
        // the new one is placed.
        stop(player, false);
        // Not connected: nothing to show the scene to.
        if (player.f_8906_ == null) {
            onEnd.run();
            return;
        }
        ServerLevel level = player.m_284548_();
        // Snap the facing to 15 degrees and find open ground nearby for the stage.
        float yaw = Math.round(player.m_146908_() / 15f) * 15f;
        Vec3 anchor = stage(level, player.m_20182_(), yaw);

        // frozenAt is taken here, so the watcher is pinned where they stood, not on the stage.
        Session s = new Session(player, scene, anchor, yaw, onEnd);
        s.total = scene.totalTicks();
        // Snapshot what's already here, so ending the cutscene can't touch the world around it.
        for (Entity e : level.m_6249_((Entity) null, new AABB(anchor, anchor).m_82400_(48),
                e -> true)) {
            s.before.add(e.m_20148_());
        }
        // Registered before the cast spawns, so isWatching is already true for the protect
        // handler.
        SESSIONS.put(player.m_20148_(), s);
        // Hide the watcher while the scene plays.
        player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, s.total + 40, 0, false,
                false));

        // An actor whose profile can't be resolved is logged by spawn and left out of the actors
        // map.
        for (Cutscene.ActorSpec a : scene.actors) {
            spawn(s, a.name(), a.profile(), a.pos(), a.yaw(), a.scale());
        }
        // The client gets the scene data along with the anchor and yaw, the same frame the server
        // uses to place everything.
        ModNetwork.sendToPlayer(player, CutscenePacket.start(scene.json, anchor.f_82479_, anchor.f_82480_,
                anchor.f_82481_, yaw));
        // Tell the client which entity plays each actor.
        for (var e : s.actors.entrySet()) {
            // The client only knows actors by name, so each name is paired with its entity's
            // network id.
            ModNetwork.sendToPlayer(player, CutscenePacket.actor(e.getKey(), e.getValue().m_19879_()));
        }
    }

    /** Stop a cutscene. */
    public static void stop(ServerPlayer player, boolean runEnd) {
        // Removing the entry first makes a second stop for the same player a no-op.
        Session s = SESSIONS.remove(player.m_20148_());
        if (s == null) return;
        finish(s, runEnd);
    }

    private static void finish(Session s, boolean runEnd) {
        ServerLevel level = s.player.m_284548_();
        // The cast and props are removed outright, whether or not they are still inside the sweep
        // box.
        for (Mob actor : s.actors.values()) actor.m_146870_();
        for (Entity prop : s.props.values()) prop.m_146870_();
        // Sweep only what we made.
        for (Entity e : level.m_6249_((Entity) null, new AABB(s.anchor, s.anchor).m_82400_(48),
                e -> !s.before.contains(e.m_20148_()))) {
            if (e instanceof Player) continue; // players are never swept
            ResourceLocation type = ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_());
            // A new entity is removed if it carries the actor tag or its type is registered under
            // the narutocraft namespace, which catches effects left by cast and fx actions;
            // untagged entities of other namespaces stay.
            if (e.m_19880_().contains(ACTOR_TAG)
                    || (type != null && type.m_135827_().equals("narutocraft"))) {
                e.m_146870_();
            }
        }
        s.player.m_21195_(MobEffects.f_19609_);
        // The client is told to end even when the scene is cut short.
        ModNetwork.sendToPlayer(s.player, CutscenePacket.end());
        if (runEnd) s.onEnd.run();
    }

    // ---------------------------------------------------------------------

    @SubscribeEvent
    public static void tick(TickEvent.ServerTickEvent event) {
        // Runs once per server tick, at the end phase only.
        if (event.phase != TickEvent.Phase.END || SESSIONS.isEmpty()) return;
        Iterator<Session> it = SESSIONS.values().iterator();
        while (it.hasNext()) {
            Session s = it.next();
            // A watcher who left ends the scene without running its end action.
            if (s.player.m_213877_() || s.player.m_9232_()) {
                // Removing the entry through the iterator, not the map, keeps the loop valid while
                // finish runs.
                it.remove();
                finish(s, false);
                continue;
            }
            // Hold the player still: any movement since the scene began is undone.
            s.player.m_20256_(Vec3.f_82478_);
            if (s.player.m_20182_().m_82557_(s.frozenAt) > 0.01) {
                s.player.m_6021_(s.frozenAt.f_82479_, s.frozenAt.f_82480_, s.frozenAt.f_82481_);
            }
            // Clearing fall distance keeps these repeated teleports from building up fall damage.
            s.player.f_19789_ = 0;

            // A scene with no shots ends on its first tick; a finished one ends on the tick after
            // its last shot, and only these endings run onEnd.
            if (s.shot >= s.scene.shots.size()) {
                it.remove();
                finish(s, true);
                continue;
            }
            Cutscene.Shot shot = s.scene.shots.get(s.shot);
            // Each tick scans the whole shot, firing actions whose time equals the tick; an action
            // timed at or past the shot's length never fires.
            for (Cutscene.Action a : shot.actions()) {
                if (a.at() == s.tick) run(s, a);
            }
            // Moves are session-wide, so a slide started in one shot carries on into the next.
            tickMoves(s);

            // For a 40-tick shot, ticks 0 to 39 play; after tick 39 the counter reaches 40,
            // resets, and the next shot begins. No shot packet is sent for shot 0.
            if (++s.tick >= shot.ticks()) {
                s.tick = 0;
                s.shot++;
                // Reaching end-of-cutscene is caught by the shot-bounds check at the top of the
                // next tick.
                if (s.shot < s.scene.shots.size()) {
                    ModNetwork.sendToPlayer(s.player, CutscenePacket.shot(s.shot));
                }
            }
        }
    }

    /**
     * Eases each move with smoothstep. With ticks = 10: at d = 5, k = 0.5 stays 0.5; at d = 2, k =
     * 0.2 becomes 0.04 × 2.6 = 0.104. Height is the ground under the interpolated point plus a
     * lift blended from fromLift to toLift.
     */
    private static void tickMoves(Session s) {
        Iterator<Move> it = s.moves.iterator();
        while (it.hasNext()) {
            Move m = it.next();
            // A move whose entity has been removed is dropped.
            if (m.actor().m_213877_()) {
                it.remove();
                continue;
            }
            // The counter is a one-element array because record fields can't be reassigned; the
            // array is updated in place.
            int d = ++m.done()[0];
            double k = Math.min(1, (double) d / m.ticks());
            k = k * k * (3 - 2 * k);
            Vec3 p = m.from().m_165921_(m.to(), k);
            m.actor().m_6034_(p.f_82479_, ground(s, p) + Mth.m_14139_(k, m.fromLift(), m.toLift()), p.f_82481_);
            // The last step uses k = 1, so the entity lands on its mark before the move is
            // removed.
            if (d >= m.ticks()) it.remove();
        }
    }

    private static void run(Session s, Cutscene.Action a) {
        ServerLevel level = s.player.m_284548_();
        // Null both when the action names no actor and when no live actor has that name.
        Mob actor = a.actor().isEmpty() ? null
                : s.actors.get(a.actor());
        try {
            switch (a.type()) {
                case "spawn" -> {
                    // For this action, portrait holds the profile id and a holds the scale.
                    Mob e = spawn(s, a.actor(), a.portrait(), a.pos(), a.yaw(), a.a());
                    if (e != null) {
                        ModNetwork.sendToPlayer(s.player, CutscenePacket.actor(a.actor(), e.m_19879_()));
                        Effects.burst(level, ModParticles.POOF.get(),
                                e.m_20182_().m_82520_(0, 1, 0), 14, 0.5, 0.02);
                    }
                }
                case "say" -> {
                    // Portrait: given explicitly, else the speaking shinobi's profile.
                    String portrait = !a.portrait().isEmpty() ? a.portrait()
                            : actor instanceof ShinobiEntity sh ? sh.profile().id : "";
                    // The speaker name becomes a key suffix. "Old Man!" lowercases to "old man!",
                    // non-alphanumeric runs become "old_man_", and the outer underscores are
                    // stripped to give "old_man".
                    Component speaker = a.speaker().isEmpty() ? Component.m_237119_()
                            : Lang.tr("story.narutocraft.speaker."
                                    + a.speaker().toLowerCase(Locale.ROOT)
                                    .replaceAll("[^a-z0-9]+", "_")
                                    .replaceAll("^_|_$", ""), a.speaker());
                    // A per-line translation key (`key.lN`), falling back to the inline text.
                    Component line = Lang.tr(s.scene.key + ".l" + (a.index() + 1), a.text());
                    // Explicit hold wins; otherwise it scales with the line's length.
                    int ticks = a.duration() > 0 ? a.duration() : 30 + a.text().length() * 2;
                    ModNetwork.sendToPlayer(s.player, CutscenePacket.say(speaker, line, portrait, ticks));
                }
                case "move" -> {
                    // A live actor takes precedence over a prop with the same name.
                    Entity prop = s.props.get(a.actor());
                    Entity mover = actor != null ? actor : prop;
                    if (mover == null) return;
                    Vec3 to = world(s, a.pos());
                    if (actor != null) face(actor, to);
                    // Remembered, so the height can follow the ground as they cross it.
                    double lift = mover.m_20186_() - ground(s, mover.m_20182_());
                    // A duration of zero or less becomes 1, so the mover reaches its mark on the
                    // next tick.
                    s.moves.add(new Move(mover, mover.m_20182_(), to, Math.max(1, a.duration()),
                            new int[]{0}, lift, a.pos().f_82480_));
                    if (actor instanceof ShinobiEntity sh) {
                        if (a.extra().equals("run")) sh.playAnimation("run_naruto", 1.0f);
                        else if (a.extra().equals("dash")) sh.playAnimation("dash_forward", 1.0f);
                    }
                }
                case "look" -> {
                    if (actor == null) return;
                    // Faces the named actor if it exists, otherwise the action's stage position.
                    Mob other = s.actors.get(a.target());
                    face(actor, other != null ? other.m_20182_() : world(s, a.pos()));
                }
                case "turn" -> {
                    // The action's yaw is relative to the stage facing.
                    if (actor != null) setYaw(actor, s.yaw + a.yaw());
                }
                case "anim" -> {
                    if (actor == null) return;
                    // "lie_down" is a pose rather than an animation — treat it separately.
                    if (a.extra().equals("lie_down")) {
                        actor.m_20124_(Pose.SLEEPING);
                    } else {
                        // Any other animation first brings a lying actor back to standing; the
                        // animation speed defaults to 1 when a is zero or less.
                        if (actor.m_20089_() == Pose.SLEEPING) {
                            actor.m_20124_(Pose.STANDING);
                        }
                        if (actor instanceof ShinobiEntity sh) {
                            sh.playAnimation(a.extra(), a.a() <= 0 ? 1 : a.a());
                        }
                    }
                }
                case "cast" -> {
                    if (actor == null) return;
                    Mob target = s.actors.get(a.target());
                    if (target != null) face(actor, target.m_20182_());
                    // An unknown jutsu name throws IllegalArgumentException, which the catch below
                    // logs. The target may be null when no actor has that name.
                    Jutsu jutsu = Jutsu.valueOf(a.extra().toUpperCase(Locale.ROOT));
                    JutsuHandler.cast(actor, jutsu, target, 1.5f);
                }
                case "fx" -> {
                    Vec3 p = world(s, a.pos());
                    // An unknown kind throws here and is logged by the catch below; b supplies the
                    // colour.
                    Effects.big(level, ChakraEffectEntity.Kind.valueOf(a.extra().toUpperCase(Locale.ROOT)),
                            p, Cutscene.rgb(a.b()), a.a(), a.duration()).facing(s.yaw + a.yaw(), 0);
                }
                case "particles" -> {
                    // Only particle types that are themselves ParticleOptions can be used; any
                    // other registered type is skipped without a warning. duration is the particle
                    // count here.
                    ParticleType<?> type = ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation(a.extra()));
                    if (type instanceof ParticleOptions opts) {
                        Effects.burst(level, opts, world(s, a.pos()), a.duration(), a.a(), 0.05);
                    }
                }
                case "sound" -> {
                    SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(a.extra()));
                    // Played at the stage anchor, not at an actor; an unregistered id plays
                    // nothing.
                    if (sound != null) Effects.sound(level, s.anchor, sound, a.a(), a.b());
                }
                // Flash and shake are both centred on the stage anchor.
                case "flash" -> ScreenFxPacket.flash(level, s.anchor, Cutscene.rgb(a.b()), a.a(), a.duration());
                case "shake" -> ScreenFxPacket.impact(level, s.anchor, a.a(), false);
                case "despawn" -> {
                    // Removes both the prop and the actor that share this name, if either exists.
                    Entity prop = s.props.remove(a.actor());
                    if (prop != null) prop.m_146870_();
                    if (actor != null) {
                        Effects.burst(level, ModParticles.POOF.get(), actor.m_20182_().m_82520_(0, 1, 0), 14, 0.5, 0.02);
                        actor.m_146870_();
                        s.actors.remove(a.actor());
                    }
                }
                // Effect only: the actor stays in the scene.
                case "poof" -> {
                    if (actor != null) {
                        Effects.burst(level, ModParticles.POOF.get(), actor.m_20182_().m_82520_(0, 1, 0), 20, 0.6, 0.02);
                        Effects.sound(level, actor.m_20182_(), ModSounds.JUTSU_SHADOW_CLONE.get(), 0.8f, 1.1f);
                    }
                }
                // time, fade and tint only send packets to the watcher; the server world is
                // unchanged.
                case "time" -> ModNetwork.sendToPlayer(s.player, CutscenePacket.time(a.duration()));
                case "fade" -> ModNetwork.sendToPlayer(s.player, CutscenePacket.fade(a.duration()));
                case "tint" -> ModNetwork.sendToPlayer(s.player, CutscenePacket.tint(Cutscene.rgb(a.b()), a.a(), a.duration()));
                case "prop", "item" -> prop(s, a);
                default -> {
                    // unknown types are ignored
                }
            }
        } catch (RuntimeException e) {
            // A bad line in a clip shouldn't take the whole show down with it.
            NarutoCraft.LOGGER.warn("Cutscene {} action {} failed: {}", s.scene.id, a.type(), e.toString());
        }
    }

    // --- building the cast -----------------------------------------------------

    @Nullable
    private static Mob spawn(Session s, String name, String profileId, Vec3 local, float yaw,
                             float scale) {
        // The profile id is matched in order: "you", then a registered shinobi profile, then
        // tailed beasts, then summons. If an id matched both a beast and a summon, the summon
        // would win, because its loop runs last.
        ServerLevel level = s.player.m_284548_();
        Mob e = null;
        ShinobiProfile profile = ShinobiProfile.byId(profileId);
        if (YOU.equals(profileId)) {
            // The watcher, played by a shadow clone of them.
            ShadowCloneEntity clone = ModEntities.SHADOW_CLONE.get().m_20615_(level);
            if (clone != null) {
                clone.setup(s.player, "player:" + s.player.m_20148_(), 12000, 0);
                e = clone;
            }
        } else if (profile != null && ModEntities.SHINOBI.containsKey(profile)) {
            e = ModEntities.SHINOBI.get(profile).get().m_20615_(level);
        } else {
            // Otherwise a tailed beast or a summon, looked up by id.
            for (TailedBeast beast : TailedBeast.values()) {
                if (beast.id.equals(profileId)) e = ModEntities.TAILED_BEASTS.get(beast).get().m_20615_(level);
            }
            for (SummonAnimal animal : SummonAnimal.values()) {
                if (animal.id.equals(profileId)) e = ModEntities.SUMMONS.get(animal).get().m_20615_(level);
            }
        }
        // An unresolved id is logged and yields null; callers skip the client notice and the puff.
        if (e == null) {
            NarutoCraft.LOGGER.warn("Cutscene {}: no character {}", s.scene.id, profileId);
            return null;
        }

        Vec3 p = world(s, local);
        // Horizontal position comes from the stage frame; height is the ground there plus the
        // local y offset.
        e.m_7678_(p.f_82479_, ground(s, p) + local.f_82480_, p.f_82481_, s.yaw + yaw, 0);
        // setYaw also sets head, body and previous yaw, so the actor doesn't visibly swing from a
        // default angle on its first frame.
        setYaw(e, s.yaw + yaw);
        // No AI (nothing wanders or attacks), can't be hurt, makes no sound.
        e.m_21557_(true);
        e.m_21530_();
        e.m_20331_(true);
        e.m_20225_(true);
        e.m_20049_(ACTOR_TAG);
        // Scale applies only to shinobi; values of zero or less and exactly 1 leave the default
        // size.
        if (scale > 0 && scale != 1.0f && e instanceof ShinobiEntity sh) {
            sh.setRenderScale(scale);
        }
        level.m_7967_(e);
        // Reusing a name replaces the earlier actor, which is removed so no stray copy remains.
        Mob old = s.actors.put(name, e);
        if (old != null) old.m_146870_();
        return e;
    }

    /** A block or item standing in the world, sitting still for a shot. */
    private static void prop(Session s, Cutscene.Action a) {
        // Builds the NBT for a vanilla block or item display entity. Both rotations are the
        // identity quaternion (0, 0, 0, 1), and the scale is the same on all axes, defaulting to 1
        // when a is zero or less.
        ServerLevel level = s.player.m_284548_();
        Vec3 p = world(s, a.pos());
        double y = ground(s, p) + a.pos().f_82480_;
        float scale = a.a() <= 0 ? 1 : a.a();

        CompoundTag tag = new CompoundTag();
        CompoundTag transform = new CompoundTag();
        transform.m_128365_("left_rotation", floats(0, 0, 0, 1));
        transform.m_128365_("right_rotation", floats(0, 0, 0, 1));
        transform.m_128365_("scale", floats(scale, scale, scale));

        // Type "prop" makes a block display from a block-state string in command syntax. An
        // unparsable string is logged, and no prop is spawned.
        if (a.type().equals("prop")) {
            tag.m_128359_("id", "minecraft:block_display");
            BlockState state;
            try {
                state = BlockStateParser.m_245437_(BuiltInRegistries.f_256975_.m_255303_(),
                        a.extra(), false).f_234748_();
            } catch (CommandSyntaxException e) {
                NarutoCraft.LOGGER.warn("Cutscene {}: bad prop block {}", s.scene.id, a.extra());
                return;
            }
            tag.m_128365_("block_state", NbtUtils.m_129202_(state));
            // The block model spans 0 to scale, so shifting by half the scale on x and z centres
            // it on the point: with scale 2 it covers p-1 to p+1.
            transform.m_128365_("translation", floats(-scale / 2, 0, -scale / 2));
        } else {
            tag.m_128359_("id", "minecraft:item_display");
            CompoundTag item = new CompoundTag();
            item.m_128359_("id", a.extra());
            item.m_128344_("Count", (byte) 1);
            tag.m_128365_("item", item);
            tag.m_128359_("item_display", "fixed");
            // The item is raised by half the scale, so an item of scale 2 is lifted 1 block.
            transform.m_128365_("translation", floats(0, scale / 2, 0));
        }
        tag.m_128365_("transformation", transform);

        // The entity is built from the tag and positioned in the callback before being added; an
        // id that can't be created gives null, and nothing is spawned.
        Entity e = EntityType.m_20645_(tag, level, entity -> {
            entity.m_7678_(p.f_82479_, y, p.f_82481_, s.yaw + a.yaw(), 0);
            return entity;
        });
        if (e == null) return;
        e.m_20049_(ACTOR_TAG);
        level.m_7967_(e);
        // As with actors, a prop with the same name replaces and removes the earlier one.
        Entity old = s.props.put(a.actor(), e);
        if (old != null) old.m_146870_();
    }

    /**
     * Turns the given values, in order, into an NBT list of floats, as the display transformation
     * fields expect.
     */
    private static ListTag floats(float... v) {
        ListTag l = new ListTag();
        for (float f : v) l.add(FloatTag.m_128566_(f));
        return l;
    }

    // --- coordinates ---------------------------------------------------------

    private static Vec3 world(Session s, Vec3 local) {
        // Every stage-relative position in an action goes through this, using the session's anchor
        // and snapped yaw.
        return Cutscene.toWorld(s.anchor, s.yaw, local.f_82479_, local.f_82480_, local.f_82481_);
    }

    /**
     * Top of the column ignoring leaves. A sample more than 6 blocks above or below the anchor
     * falls back to the anchor height: with the anchor at 64, a column top of 72 gives 64, while
     * 69 gives 69.
     */
    private static double ground(Session s, Vec3 p) {
        ServerLevel level = s.player.m_284548_();
        BlockPos top = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                BlockPos.m_274446_(p));
        double y = top.m_123342_();
        // Don't follow a sample into a bowl.
        return Math.abs(y - s.anchor.f_82480_) > 6 ? s.anchor.f_82480_ : y;
    }

    private static void face(LivingEntity e, Vec3 target) {
        // A target within 0.01 blocks horizontally (squared 1.0E-4) leaves the facing unchanged,
        // since the angle would be meaningless.
        Vec3 d = target.m_82546_(e.m_20182_());
        if (d.m_165925_() < 1.0E-4) return;
        // A target straight along +z gives 0 degrees; one along -x gives atan2(1, 0) = 90 degrees.
        setYaw(e, (float) Math.toDegrees(Math.atan2(-d.f_82479_, d.f_82481_)));
    }

    private static void setYaw(LivingEntity e, float yaw) {
        // Yaw, body, head and previous-tick yaw are all set, so the turn shows at once rather than
        // being interpolated.
        e.m_146922_(yaw);
        e.m_5618_(yaw);
        e.m_5616_(yaw);
        e.f_19859_ = yaw;
    }

    // --- choosing the ground --------------------------------------------------

    /**
     * Find a level, open patch of ground near a point. Dry candidates are scored by how level and
     * how free of overhead foliage they are, with a small penalty for distance.
     */
    static Vec3 stage(ServerLevel level, Vec3 near, float yaw) {
        // Checks 81 candidates on a 9 × 9 grid, 4 blocks apart, within 16 blocks of the player.
        // Each candidate is taken from the leaf-ignoring heightmap, so the player's height has no
        // effect on where the ground is found.
        BlockPos best = null;
        double bestScore = Double.MAX_VALUE;
        for (int dx = -16; dx <= 16; dx += 4) {
            for (int dz = -16; dz <= 16; dz += 4) {
                BlockPos c = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                        BlockPos.m_274561_(near.f_82479_ + dx, near.f_82480_, near.f_82481_ + dz));
                // Skips a candidate if the block under its surface holds any fluid.
                if (!level.m_6425_(c.m_7495_()).m_76178_()) continue;
                double rough = 0;
                int leaves = 0;
                // 25 samples, 3 blocks apart, within 6 blocks of the candidate; roughness is the
                // summed height difference from the candidate.
                for (int ox = -6; ox <= 6; ox += 3) {
                    for (int oz = -6; oz <= 6; oz += 3) {
                        BlockPos q = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                                c.m_7918_(ox, 0, oz));
                        rough += Math.abs(q.m_123342_() - c.m_123342_());
                        // Only the lower of the two heightmaps ignores leaves, so a difference of
                        // more than a block means there's foliage overhead.
                        if (level.m_5452_(Heightmap.Types.MOTION_BLOCKING, c.m_7918_(ox, 0, oz))
                                .m_123342_() > q.m_123342_() + 1) leaves++;
                    }
                }
                // Each overhead-foliage sample adds 3, and distance adds 0.15 per block: a corner
                // at (16, 16) adds about 22.6 × 0.15 ≈ 3.4. Ties keep the first candidate found,
                // scanning from -16, -16.
                double score = rough + leaves * 3 + Math.sqrt(dx * dx + dz * dz) * 0.15;
                if (score < bestScore) {
                    bestScore = score;
                    best = c;
                }
            }
        }
        // When every candidate stands on fluid, the player's own position is used unchanged.
        if (best == null) return near;
        return new Vec3(best.m_123341_() + 0.5, best.m_123342_(), best.m_123343_() + 0.5);
    }

    // --- the cast must not fight itself ---------------------------------------

    @SubscribeEvent
    public static void protect(LivingAttackEvent event) {
        // Only attacks on tagged entities and on current watchers are cancelled; attacks made by
        // them are not.
        LivingEntity e = event.getEntity();
        if (e.m_19880_().contains(ACTOR_TAG)
                || (e instanceof Player p && isWatching(p))) {
            event.setCanceled(true);
        }
    }

    /**
     * Logging out ends the scene without its end action. If the tick loop already removed the
     * session, stop finds nothing and returns.
     */
    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer p) stop(p, false);
    }

    /** An entity sliding to a mark over a number of ticks, following the ground. */
    private record Move(Entity actor, Vec3 from, Vec3 to, int ticks, int[] done, double fromLift,
                        double toLift) {
    }

    /** One viewer's performance. */
    private static final class Session {
        /**
         * actors and props map cutscene names to live entities; the same name can exist in both.
         */
        final ServerPlayer player;
        final Cutscene scene;
        final Vec3 anchor;
        final float yaw;
        /**
         * The watcher's position when the session was created; the tick loop keeps them there.
         */
        final Vec3 frozenAt;
        final Runnable onEnd;
        final Map<String, Mob> actors = new HashMap<>();
        /** Things that aren't beings — blocks and items standing in the world. */
        final Map<String, Entity> props = new HashMap<>();
        /**
         * UUIDs of entities already near the stage at the start; finish never sweeps these.
         */
        final Set<UUID> before = new HashSet<>();
        final List<Move> moves = new ArrayList<>();
        /**
         * shot indexes scene.shots, and tick counts within the current shot. total, the whole
         * scene length, sets how long the watcher stays hidden.
         */
        int shot;
        int tick;
        int total;

        Session(ServerPlayer player, Cutscene scene, Vec3 anchor, float yaw, Runnable onEnd) {
            this.player = player;
            this.scene = scene;
            this.anchor = anchor;
            this.yaw = yaw;
            this.frozenAt = player.m_20182_();
            this.onEnd = onEnd;
        }
    }
}
