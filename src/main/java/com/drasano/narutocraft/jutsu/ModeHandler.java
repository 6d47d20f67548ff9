package com.drasano.narutocraft.jutsu;

import com.drasano.narutocraft.Advancements;
import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.chakra.ChakraCapability;
import com.drasano.narutocraft.chakra.ChakraData;
import com.drasano.narutocraft.chakra.Clan;
import com.drasano.narutocraft.chakra.JinchurikiForm;
import com.drasano.narutocraft.chakra.Mode;
import com.drasano.narutocraft.chakra.NinjaStat;
import com.drasano.narutocraft.chakra.NinjaTraining;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.drasano.narutocraft.entity.TailedBeastEntity;
import com.drasano.narutocraft.network.ScreenFxPacket;
import com.drasano.narutocraft.registry.ModDamageTypes;
import com.drasano.narutocraft.registry.ModEffects;
import com.drasano.narutocraft.registry.ModParticles;
import com.drasano.narutocraft.registry.ModSounds;
import com.drasano.narutocraft.story.StoryEvents;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/**
 * Special modes: Sage, Tailed Beast Cloak, Eight Gates, Sharingan, Rinnegan,
 * Byakugan. <b>Only one can be active at a time</b>; an active mode drains chakra
 * every tick and grants potion effects and visuals. Toggling with no mode active
 * enters the <i>preferred</i> mode.
 */
public final class ModeHandler {

    public static final float ENTER_COST = 30;
    public static final int SAGE_DURATION = 20 * 60;
    public static final int EIGHTH_GATE_LIMIT = 20 * 20;

    /** {@link #nextBeastForm} result: no higher form to move to. */
    public static final int NO_FORM = -1;
    /** {@link #nextBeastForm} result: a higher form exists but the rank hasn't unlocked it. */
    public static final int FORM_LOCKED = -2;

    private ModeHandler() {}

    /**
     * Global power multiplier from the active mode.
     */
    public static float powerMultiplier(ChakraData data) {
        Mode mode = data.getActiveMode();
        if (mode == null) return 1f;
        return switch (mode) {
            case SAGE -> 1.5f;
            // Each step of beast-form power adds 0.1 on top of 1.2, so a form with power 2 gives
            // 1.4.
            case BEAST_CLOAK -> 1.2f + data.getBeastForm().power() * 0.1f;
            // Each open gate adds 0.12, so all eight gates give 1.96.
            case EIGHT_GATES -> 1.0f + data.getGates() * 0.12f;
            // Stage 4 and above (Mangekyo and beyond) get the larger bonus; stages below 4 get
            // 1.05.
            case SHARINGAN -> data.sharinganStage() >= 4 ? 1.2f : 1.05f;
            case RINNEGAN -> 1.25f;
            case BYAKUGAN -> 1.1f;
        };
    }

    /** Mode key: enter the preferred mode, climb gates or beast forms, or release the active mode. */
    public static void toggle(ServerPlayer player, ChakraData data) {
        Mode active = data.getActiveMode();

        // Re-pressing without sneaking climbs the Eight Gates one at a time, up to the gates learned.
        if (active == Mode.EIGHT_GATES && !player.m_6144_()) {
            if (data.getGates() < data.progress().gatesUnlocked()) { openGate(player, data); return; }
            // This refusal covers only the gap between the gates learned and the eighth. At gate 8
            // both checks fail, so the press releases the mode.
            if (data.getGates() < ChakraData.MAX_GATES) {
                player.m_5661_(Lang.tr("message.narutocraft.gate_not_learned",
                        "You haven't learned to open the next gate yet - Might Guy's trials (Quest Book)").m_130940_(ChatFormatting.GRAY), true);
                return;
            }
        }
        // Re-pressing without sneaking draws more of the beast's chakra out (if there is a higher form).
        if (active == Mode.BEAST_CLOAK && !player.m_6144_() && raiseBeastForm(player, data)) return;

        // Any press that reaches this point with a mode active ends it, so the same key never
        // swaps one mode for another.
        if (active != null) { deactivate(player, data, null); return; }

        Mode want = data.getPreferredMode();
        if (want == null) {
            if (data.getClan() == Clan.LEE) {
                player.m_5661_(Lang.tr("message.narutocraft.mode.no_gates_yet",
                        "You can't open any Inner Gate yet - find Might Guy and take his trial").m_130940_(ChatFormatting.GRAY), true);
            } else {
                player.m_5661_(Lang.tr("message.narutocraft.mode.you_have_no_special_mode_yet",
                        "You have no special mode yet (Sage Mode unlocks at Jonin)").m_130940_(ChatFormatting.GRAY), true);
            }
            return;
        }

        // Sage costs more than the default ENTER_COST of 30. Gates and cloak cost nothing here
        // because gates charge through damage and every mode drains each tick.
        float enterCost = switch (want) {
            case SAGE -> 80;
            case EIGHT_GATES, BEAST_CLOAK -> 0; // no chakra cost to enter
            default -> ENTER_COST;
        };
        // Creative players skip the entry cost. Otherwise a failed consume leaves the mode
        // inactive and returns before any feedback.
        if (!player.m_7500_() && !data.consumeChakra(enterCost)) {
            player.m_5661_(Lang.tr("message.narutocraft.mode_no_chakra", "Not enough chakra to enter %s",
                    want.displayComponent()).m_130940_(ChatFormatting.RED), true);
            return;
        }
        // The mode is set before the effects and openGate run, so the first gate opens with Eight
        // Gates already active.
        data.setActiveMode(want);

        // advancements
        switch (want) {
            case BEAST_CLOAK -> Advancements.award(player, "ninja/beast_cloak");
            case SHARINGAN -> {
                if (data.sharinganStage() >= 3) Advancements.award(player, "ninja/sharingan");
                if (data.sharinganStage() >= 4) Advancements.award(player, "ninja/mangekyo");
            }
            case RINNEGAN -> Advancements.award(player, "ninja/rinnegan");
            case BYAKUGAN -> Advancements.award(player, "ninja/byakugan");
            default -> {}
        }

        // --- entry feedback: a big burst + mode chant ---
        int aura = switch (want) {
            case SAGE -> 0xF08C1E;
            case BEAST_CLOAK -> 0xFF6A1A;
            case EIGHT_GATES -> 0x40FF70;
            case SHARINGAN -> 0xFF3030;
            case RINNEGAN -> 0xB090FF;
            case BYAKUGAN -> 0xE8F0FF;
        };
        Effects.big(player.m_284548_(), ChakraEffectEntity.Kind.PILLAR, player.m_20182_(), aura, 1.6f, 18);
        // mode.<mode>, or mode.mangekyo for the Mangekyo Sharingan
        if (want != Mode.EIGHT_GATES) {
            // The Mangekyo tier has its own sound key. All other modes build "mode." plus the
            // lowercase enum name, with Locale.ROOT so the key does not change with the server
            // locale.
            String sound = want == Mode.SHARINGAN && data.sharinganStage() >= 4 ? "mode.mangekyo"
                    : "mode." + want.name().toLowerCase(Locale.ROOT);
            Effects.sound(player.m_284548_(), player.m_20182_(), ModSounds.get(sound), 1.2f, 1f);
        }
        Effects.big(player.m_284548_(), ChakraEffectEntity.Kind.SHOCKWAVE, player.m_20182_().m_82520_(0, 0.1, 0), aura, 4.0f, 14);
        if (want == Mode.EIGHT_GATES) {
            // Eight Gates gets no chant sound above and no cast message here, because openGate
            // plays its own sound and announcement.
            openGate(player, data); // takes over the announcement, fx and sound
        } else {
            // Sharingan names its own power level; everything else has a single name
            Component name = want == Mode.SHARINGAN ? sharinganComponent(data) : want.displayComponent();
            player.m_5661_(
                    Lang.tr("message.narutocraft.cast", "%s!", name).m_130944_(ChatFormatting.GOLD, ChatFormatting.BOLD), true);
        }
        // With more than one form available, explain how to climb the ladder
        if (want == Mode.BEAST_CLOAK && data.getBeast() != null
                && JinchurikiForm.ladder(data.getBeast()).size() > 1) {
            player.m_213846_(Lang.tr("message.narutocraft.beast_form.hint",
                    "Press the Mode key again to draw out more of %s's chakra; sneak + Mode key to let it go.",
                            data.getBeast().displayComponent()).m_130940_(ChatFormatting.GRAY));
        }
        StoryEvents.onMode(player, want);
        Effects.burst(player.m_284548_(), ModParticles.SHOCKWAVE.get(), player.m_20182_().m_82520_(0, 1, 0), 2, 0.3, 0);
        Effects.sound(player.m_284548_(), player.m_20182_(), want == Mode.BEAST_CLOAK ? SoundEvents.f_12363_ : SoundEvents.f_11736_, 1f, 1.4f);
        NinjaActions.playPose(player, Jutsu.Pose.CHARGE);
    }

    /** Display name of the current Sharingan tier. */
    public static Component sharinganComponent(ChakraData data) {
        // Stages 1 to 3 name the tomoe count and 4 is Mangekyo. Every other value, including 0,
        // falls to the Eternal name.
        return switch (data.sharinganStage()) {
            case 1, 2, 3 -> Lang.tr("mode.narutocraft.sharingan.tomoe", "Sharingan (%s tomoe)", data.sharinganStage());
            case 4 -> Lang.tr("mode.narutocraft.sharingan.mangekyo", "Mangekyo Sharingan");
            default -> Lang.tr("mode.narutocraft.sharingan.eternal", "Eternal Mangekyo Sharingan");
        };
    }

    /** The same Sharingan tier as plain text. */
    public static String sharinganName(ChakraData data) {
        return sharinganComponent(data).getString();
    }

    /** Open the next gate in sequence. Opening one while already live stacks more power. */
    private static void openGate(ServerPlayer player, ChakraData data) {
        // Gates always open one at a time: the new gate is the current count plus one.
        int gate = data.getGates() + 1;
        // Open a gate: the sound escalates toward the Gate of Death
        Effects.sound(player.m_284548_(), player.m_20182_(),
                gate >= ChakraData.MAX_GATES ? ModSounds.GATE_DEATH.get() : ModSounds.GATE_OPEN.get(), 1.3f, 0.8f + gate * 0.07f);
        data.setGates(gate);
        // gates five and up tear at the body as they open (ongoing damage is handled in tick)
        if (gate >= 5) {
            // The one-off damage on opening is gate - 3: 2 at gate 5, up to 5 at gate 8.
            player.m_6469_(ModDamageTypes.source(player.m_9236_(), ModDamageTypes.CHAKRA_EXHAUSTION), gate - 3);
        }
        // Index 0 is empty so the gate number indexes its name directly, from 1 to 8.
        String[] names = {"", "Gate of Opening", "Gate of Healing", "Gate of Life",
                "Gate of Pain", "Gate of Limit", "Gate of View", "Gate of Wonder", "Gate of Death"};
        player.m_5661_(Lang.tr("message.narutocraft.gate_opened", "Gate %s: %s!", gate,
                Lang.tr("mode.narutocraft.gate." + gate, names[gate])).m_130944_(gate >= ChakraData.MAX_GATES ? ChatFormatting.DARK_RED : ChatFormatting.RED, ChatFormatting.BOLD), true);
        Effects.burst(player.m_284548_(), Effects.dust(0xC81E1E, 2f), player.m_20182_().m_82520_(0, 1, 0), 20 + gate * 8, 0.6, 0.1);
        Effects.ring(player.m_284548_(), ModParticles.SHOCKWAVE.get(), player.m_20182_().m_82520_(0, 0.2, 0), 0.5, 8 + gate * 2, 0.4 + gate * 0.08);
        Effects.sound(player.m_284548_(), player.m_20182_(), SoundEvents.f_215762_, 2f, 0.6f + gate * 0.08f);
    }

    // ---------------------------------------------------------------- Jinchuriki forms

    /** Mode key while cloaked: step up to the next Jinchuriki form. Returns false if there is none. */
    private static boolean raiseBeastForm(ServerPlayer player, ChakraData data) {
        int next = nextBeastForm(data, player.m_7500_());
        if (next == NO_FORM) return false;
        if (next == FORM_LOCKED) {
            var beast = data.getBeast();
            // This is the stage the player tried to reach, one above the current one, so the
            // message names the form that is locked.
            var stage = JinchurikiForm.stage(beast, data.getModeStage() + 1);
            player.m_5661_(Lang.tr("message.narutocraft.beast_form.locked",
                    "You can't hold %s's chakra in %s yet (%s)",
                    beast.displayComponent(), JinchurikiForm.name(beast, stage), stage.minRank().displayComponent())
                    .m_130940_(ChatFormatting.GRAY), true);
            return true; // handled - don't silently switch modes over a keypress
        }
        setBeastForm(player, data, next);
        return true;
    }

    /**
     * The next index this player may switch to: a known form, {@link #FORM_LOCKED} if rank holds it back,
     * or {@link #NO_FORM} if there's no Jinchuriki form to move to. {@code creative} lifts the rank check.
     */
    public static int nextBeastForm(ChakraData data, boolean creative) {
        var beast = data.getBeast();
        // A missing beast or an inactive cloak reports NO_FORM, which lets the caller release the
        // mode as usual.
        if (beast == null || !data.isModeActive(Mode.BEAST_CLOAK)) return NO_FORM;
        var forms = JinchurikiForm.ladder(beast);
        int next = data.getModeStage() + 1;
        // At the top of the ladder there is nowhere to climb, so the key press releases the cloak.
        if (next >= forms.size()) return NO_FORM;
        // creative players skip the rank check
        if (!creative && !data.getRank().atLeast(forms.get(next).minRank())) return FORM_LOCKED;
        return next;
    }

    /** Switch the beast cloak to the form at {@code index} and play its entry. */
    static void setBeastForm(ServerPlayer player, ChakraData data, int index) {
        var beast = data.getBeast();
        data.setModeStage(index);
        var form = data.getBeastForm();
        var level = player.m_284548_();

        int color = beast.primaryColor;
        Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, player.m_20182_().m_82520_(0, 0.1, 0),
                form.kind() == JinchurikiForm.Kind.VERSION_2 ? 0x5A0C0C : color, 3.0f + form.power() * 1.5f, 14);
        Effects.big(level, ChakraEffectEntity.Kind.PILLAR, player.m_20182_(), color, 1.2f + form.power() * 0.4f, 16);
        Effects.burst(level, Effects.dust(color, 1.8f), player.m_20182_().m_82520_(0, 1, 0), 24 + form.power() * 10, 0.7, 0.08);
        Effects.sound(level, player.m_20182_(), SoundEvents.f_12363_, 1.2f, 1.1f - form.power() * 0.1f);

        // Version 2 and the first partial stage shake the screen and break the player free of slows and roots
        if (form.kind() == JinchurikiForm.Kind.VERSION_2
                || form.kind() == JinchurikiForm.Kind.PARTIAL && form.sub() == 0) {
            ScreenFxPacket.impact(level, player.m_20182_(), 1.5f + form.power() * 0.3f, false);
            player.m_21195_(net.minecraft.world.effect.MobEffects.f_19597_);
            player.m_21195_(com.drasano.narutocraft.registry.ModEffects.ROOTED.get());
        }
        player.m_5661_(Lang.tr("message.narutocraft.cast", "%s!", JinchurikiForm.name(beast, form))
                .m_130944_(form.kind() == JinchurikiForm.Kind.VERSION_2 ? ChatFormatting.DARK_RED : ChatFormatting.GOLD, ChatFormatting.BOLD), true);

        // warn when the current rank can't control this form
        if (!JinchurikiForm.controlled(form, data.getRank())) {
            player.m_213846_(Lang.tr("message.narutocraft.beast_form.uncontrolled",
                    "%s's chakra is burning your skin away - you can't hold this form for long.",
                    beast.displayComponent()).m_130940_(ChatFormatting.RED));
        }
        if (form.kind() == JinchurikiForm.Kind.VERSION_2) Advancements.award(player, "ninja/version_two");
        if (form.kind() == JinchurikiForm.Kind.PARTIAL) Advancements.award(player, "ninja/partial_transformation");
        // Full transformation: the giant bursts up out of you
        if (form.kind() == JinchurikiForm.Kind.FULL) {
            Effects.big(level, ChakraEffectEntity.Kind.PILLAR, player.m_20182_(), color, 4.5f, 30);
            Effects.big(level, ChakraEffectEntity.Kind.SPHERE, player.m_20182_().m_82520_(0, FullBeastForm.height(beast) * 0.5, 0), color,
                    FullBeastForm.height(beast) * 0.7f, 16);
            Effects.big(level, ChakraEffectEntity.Kind.SHOCKWAVE, player.m_20182_().m_82520_(0, 0.1, 0), color, 14f, 22);
            Effects.big(level, ChakraEffectEntity.Kind.FISSURE, player.m_20182_().m_82520_(0, 0.05, 0), color, 6.0f, 30);
            ScreenFxPacket.impact(level, player.m_20182_(), 4.0f, false);
            Effects.sound(level, player.m_20182_(), SoundEvents.f_11894_, 2f, 0.6f + beast.tails * 0.03f);
            NinjaActions.playPose(player, "beast:roar");
        }
        player.m_6210_();
        // Effects are reapplied at once so the new form's buffs, health, wings and reach take hold
        // now, not at the next one-second refresh.
        applyEffects(player, data, Mode.BEAST_CLOAK);
        NinjaActions.playPose(player, Jutsu.Pose.CHARGE);
    }

    /**
     * Jutsu: go straight to the beast's full transformation, entering the beast cloak first if needed.
     */
    public static boolean tailedBeastMode(JutsuHandler.Cast cast) {
        if (!(cast.caster() instanceof ServerPlayer player)) return false;
        ChakraData data = ChakraCapability.get(player).orElse(null);
        if (data == null || data.getBeast() == null) return false;
        int full = JinchurikiForm.fullIndex(data.getBeast());
        // A negative index means the ladder has no FULL stage.
        if (full < 0) return false; // this beast has no full form

        // the full form needs the rank for it (creative skips the check)
        if (!player.m_7500_() && !data.getRank().atLeast(
                JinchurikiForm.ladder(data.getBeast()).get(full).minRank())) {
            player.m_5661_(Lang.tr("message.narutocraft.beast_form.locked",
                    "You can't hold %s's chakra in %s yet (%s)", data.getBeast().displayComponent(),
                    JinchurikiForm.name(data.getBeast(), JinchurikiForm.ladder(data.getBeast()).get(full)),
                    JinchurikiForm.ladder(data.getBeast()).get(full).minRank().displayComponent())
                    .m_130940_(ChatFormatting.GRAY), true);
            return false;
        }

        // switch to the beast cloak, releasing any other active mode
        if (!data.isModeActive(Mode.BEAST_CLOAK)) {
            // Another active mode is released through deactivate so its exit costs, such as the
            // gate penalties, still apply.
            if (data.getActiveMode() != null) deactivate(player, data, null);
            data.setActiveMode(Mode.BEAST_CLOAK);
        }
        // This jumps straight to the full index and skips the intermediate forms.
        setBeastForm(player, data, full);
        return true;
    }

    /** Grants or removes survival flight; turning it off also stops the player flying. */
    private static void wings(ServerPlayer player, boolean on) {
        // Creative players keep their own flight settings, and the second check above also leaves
        // the player untouched.
        if (player.m_7500_() || player.m_5833_()) return;
        var abilities = player.m_150110_();
        // Returning early when nothing changes stops the abilities being rewritten and resent
        // every second from beastEffects.
        if (abilities.f_35936_ == on) return;
        abilities.f_35936_ = on;
        // Taking flight away mid-air also stops the flight, so the player falls instead of
        // hovering.
        if (!on) abilities.f_35935_ = false;
        player.m_6885_();
    }

    /**
     * Leaving the cloak strips every beast extra: flight, reach and bonus health. Both helpers
     * treat 0 as "remove".
     */
    private static void stripBeastExtras(ServerPlayer player) {
        wings(player, false);
        reach(player, 0);
        beastHealth(player, 0);
        player.m_6210_();
    }

    /** Ends a mode and applies the exit cost. */
    public static void deactivate(ServerPlayer player, ChakraData data, Component reason) {
        Mode was = data.getActiveMode();
        if (was == null) return;
        int gates = data.getGates(); // read it before the mode is cleared
        // surviving the Eighth Gate earns its advancement
        if (was == Mode.EIGHT_GATES && gates >= ChakraData.MAX_GATES && player.m_6084_()) {
            com.drasano.narutocraft.Advancements.award(player, "ninja/eight_gates");
        }
        data.setActiveMode(null);
        if (was == Mode.BEAST_CLOAK) stripBeastExtras(player);

        // the body pays for the sixth gate and above
        if (was == Mode.EIGHT_GATES && gates >= 6) {
            // Amplifier gates - 5 means level 1 at gate 6, up to level 3 at gate 8, lasting 20
            // seconds.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20 * 20, gates - 5));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 20 * 10, 1));
            player.m_7292_(new MobEffectInstance(ModEffects.CHAKRA_EXHAUSTION.get(), 20 * 30, 0));
        }

        // A caller-supplied reason replaces the default "released" text. It is copied before the
        // gray style is applied.
        player.m_5661_((reason != null ? reason.m_6881_()
                : Lang.tr("message.narutocraft.mode_released", "%s released", was.displayComponent()))
                .m_130940_(ChatFormatting.GRAY), true);
    }

    // ---------------------------------------------------------------- per-tick

    public static void tick(ServerPlayer player, ChakraData data) {
        Mode mode = data.getActiveMode();
        if (mode == null) return;

        // losing the prerequisite ends the mode
        if (!data.canUseMode(mode)) {
            deactivate(player, data, null);
            return;
        }

        data.tickMode();
        int t = data.getModeTicks();
        if (t % 20 == 0) NinjaTraining.train(player, NinjaStat.STAMINA, 1); // staying in a mode builds stamina

        // chakra upkeep (creative is free)
        if (!player.m_7500_()) data.regen(-mode.drainPerTick);
        // A mode with zero drain never ends for lack of chakra.
        if (data.getChakra() <= 0 && mode.drainPerTick > 0) {
            deactivate(player, data, Lang.tr("message.narutocraft.mode_out_of_chakra", "Out of chakra - %s released",
                    mode.displayComponent()));
            return;
        }

        // potion effects refreshed each second
        if (t % 20 == 0) applyEffects(player, data, mode);

        // passive particles
        if (t % 4 == 0) particles(player, data, mode);

        // sage mode burns out
        if (mode == Mode.SAGE && t >= SAGE_DURATION * com.drasano.narutocraft.item.GearEffects.sageDurationMultiplier(player) * (1 + 0.01f * data.progress().level(NinjaStat.STAMINA))) {
            deactivate(player, data, Lang.tr("message.narutocraft.sage_ended", "Natural energy ran out - Sage Mode ended"));
        }
        // an uncontrolled Jinchuriki form burns you - near death, it falls back to Version 1
        if (mode == Mode.BEAST_CLOAK && t % 40 == 0 && !player.m_7500_()) {
            if (!com.drasano.narutocraft.chakra.JinchurikiForm.controlled(data.getBeastForm(), data.getRank())) {
                // At 4 health or below, the form falls back to a safer one instead of dealing more
                // damage, so this burn alone never kills.
                if (player.m_21223_() <= 4.0f) {
                    // drop back to the last Version 1 form on the ladder
                    var ladder = com.drasano.narutocraft.chakra.JinchurikiForm.ladder(data.getBeast());
                    // The loop keeps the last Version 1 index. If the ladder has none, it falls
                    // back to stage 0.
                    int safe = 0;
                    for (int i = 0; i < ladder.size(); i++)
                        if (ladder.get(i).kind() == com.drasano.narutocraft.chakra.JinchurikiForm.Kind.VERSION_1) safe = i;
                    data.setModeStage(safe);
                    player.m_5661_(Lang.tr("message.narutocraft.beast_form.recede",
                            "The beast's chakra recedes - back to %s",
                            com.drasano.narutocraft.chakra.JinchurikiForm.name(data.getBeast(), data.getBeastForm()))
                            .m_130940_(ChatFormatting.RED), true);
                } else {
                    player.m_6469_(ModDamageTypes.source(player.m_9236_(), ModDamageTypes.CHAKRA_EXHAUSTION), 1.0f);
                }
            }
        }

        // active gates: ongoing damage, and the Gate of Death's time limit
        if (mode == Mode.EIGHT_GATES) {
            int gates = data.getGates();
            // Ongoing gate damage is (gates - 4) * 0.5 every 40 ticks: 0.5 at gate 5, 2 at gate 8.
            if (gates >= 5 && t % 40 == 0) {
                player.m_6469_(ModDamageTypes.source(player.m_9236_(), ModDamageTypes.CHAKRA_EXHAUSTION), (gates - 4) * 0.5f);
            }
            // EIGHTH_GATE_LIMIT is 400 ticks (20 seconds). Health is capped at 2 before release,
            // so the Gate of Death always leaves the user near death.
            if (gates >= ChakraData.MAX_GATES && t >= EIGHTH_GATE_LIMIT) {
                player.m_21153_(Math.min(player.m_21223_(), 2f));
                deactivate(player, data, Lang.tr("message.narutocraft.death_gate_closes", "The Gate of Death closes..."));
            }
        }
    }

    private static void effect(LivingEntity e, net.minecraft.world.effect.MobEffect eff, int amp) {
        // A negative amplifier means "not at this level", which lets callers pass conditionals
        // such as g >= 6 ? 1 : -1.
        if (amp < 0) return;
        e.m_7292_(new MobEffectInstance(eff, 20 * 2, amp, false, false));
    }

    private static void applyEffects(ServerPlayer player, ChakraData data, Mode mode) {
        switch (mode) {
            case SAGE -> {
                effect(player, MobEffects.f_19600_, 1);
                effect(player, MobEffects.f_19606_, 0);
                effect(player, MobEffects.f_19596_, 0);
                effect(player, MobEffects.f_19603_, 1);
            }
            case BEAST_CLOAK -> beastEffects(player, data);
            case EIGHT_GATES -> {
                int g = data.getGates();
                // The amplifier is half the gate count, capped at 4: level 4 at gate 8.
                effect(player, MobEffects.f_19596_, Math.min(4, g / 2));
                // Gate 1 gives amplifier 0, gate 8 gives 7.
                effect(player, MobEffects.f_19600_, g - 1);
                effect(player, MobEffects.f_19606_, g >= 6 ? 1 : -1);
                effect(player, MobEffects.f_19603_, g >= 3 ? 1 : -1);
            }
            case SHARINGAN -> {
                effect(player, MobEffects.f_19596_, data.sharinganStage() >= 4 ? 1 : 0);
            }
            case RINNEGAN -> {
                effect(player, MobEffects.f_19606_, 0);
            }
            case BYAKUGAN -> {
                // This effect gets a longer 13-second duration than the 2-second default.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 20 * 13, 0, false, false));
            }
        }
    }

    /**
     * Potion effects, bonus health, wings and reach for the current Jinchuriki form,
     * scaled by the form's power and shaped by the beast's nature.
     */
    private static void beastEffects(ServerPlayer player, ChakraData data) {
        JinchurikiForm.Stage form = data.getBeastForm();
        TailedBeast beast = data.getBeast();

        // base effects scale with the form's power
        int p = form.power();
        boolean partial = form.kind() == JinchurikiForm.Kind.PARTIAL;
        // Power 2 gives 1 + 1 = 2. A Version 1 form with three or more tails adds one more.
        effect(player, MobEffects.f_19600_, 1 + p / 2 + (form.kind() == JinchurikiForm.Kind.VERSION_1 && form.tails() >= 3 ? 1 : 0));
        effect(player, MobEffects.f_19596_, p == 0 ? 0 : p >= 3 ? 2 : 1);
        effect(player, MobEffects.f_19606_, p >= 3 ? 1 : 0);
        effect(player, MobEffects.f_19605_, p >= 3 || beast == TailedBeast.KURAMA ? 1 : 0);
        effect(player, MobEffects.f_19607_, 0);
        if (p >= 1) effect(player, MobEffects.f_19603_, 1);

        // The base effects above apply even without a beast. Natures, health, wings and reach need
        // one.
        if (beast == null) return;

        // each beast adds its own nature on top
        switch (beast) {
            case SHUKAKU -> {
                // Effects applied later with a higher amplifier take over, so the full-form values
                // below outrank the nature bonuses.
                if (form.sub() > 0) player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 60, form.sub(), false, false));
                if (form.sub() >= 3)
                    effect(player, MobEffects.f_19606_, 2);
            }
            case ISOBU -> {
                effect(player, MobEffects.f_19608_, 0);
                if (partial) effect(player, MobEffects.f_19606_, 2);
            }
            case KOKUO -> { if (partial) effect(player, MobEffects.f_19596_, 3); }
            case KURAMA -> { if (partial) effect(player, MobEffects.f_19605_, 2); }
            case GYUKI -> { if (partial) effect(player, MobEffects.f_19600_, 1 + p / 2 + 1); }
            default -> {}
        }
        boolean full = form.kind() == JinchurikiForm.Kind.FULL;
        if (full) {
            effect(player, MobEffects.f_19600_, 3 + (beast == TailedBeast.GYUKI || beast == TailedBeast.KURAMA ? 1 : 0));
            effect(player, MobEffects.f_19606_, beast == TailedBeast.ISOBU || beast == TailedBeast.SHUKAKU ? 3 : 2);
            effect(player, MobEffects.f_19605_, 2);
            effect(player, MobEffects.f_19596_, beast == TailedBeast.KOKUO ? 3 : 1);
            if (beast == TailedBeast.ISOBU || beast == TailedBeast.SAIKEN || beast == TailedBeast.GYUKI)
                effect(player, MobEffects.f_19608_, 0);
        }
        // only the full form adds bonus health
        beastHealth(player, full ? 20 + beast.tails * 2 : 0);
        wings(player, beast == TailedBeast.CHOMEI && (partial || full));
        // Full form reaches 4.5, Gyuki's partial form 3, Version 1 or 2 forms 1, and others none.
        reach(player, full ? 4.5
                : beast == TailedBeast.GYUKI && partial ? 3.0
                : form.kind() == JinchurikiForm.Kind.VERSION_1 || form.kind() == JinchurikiForm.Kind.VERSION_2 ? 1.0
                : 0);
    }

    /** Modifier id for the full-form health bonus. */
    private static final UUID HEALTH_ID = UUID.fromString("b3e1d2a4-7c58-4f19-8a26-5d0e9c41f7b2");

    private static void beastHealth(ServerPlayer player, double extra) {
        AttributeInstance attr = player.m_21051_(Attributes.f_22276_);
        if (attr == null) return;
        AttributeModifier existing = attr.m_22111_(HEALTH_ID);
        // This runs every second. Skipping an unchanged value avoids removing and re-adding the
        // modifier, and avoids repeating the heal below.
        if (existing != null && existing.m_22218_() == extra) return;
        if (existing != null) attr.m_22120_(HEALTH_ID);
        if (extra > 0) {
            attr.m_22118_(new AttributeModifier(HEALTH_ID, "Full beast transformation", extra, AttributeModifier.Operation.ADDITION));
            // The heal happens only when the modifier is newly added or changed, so the extra
            // hearts start filled.
            player.m_5634_((float) extra);
        } else if (player.m_21223_() > player.m_21233_()) {
            player.m_21153_(player.m_21233_());
        }
    }

    /** Modifier id for the reach a beast form adds. */
    private static final UUID REACH_ID = UUID.fromString("6f0c2b7e-3a51-4d8e-9c14-2e7b5a90d3f1");

    private static void reach(ServerPlayer player, double amount) {
        AttributeInstance attr = player.m_21051_(net.minecraftforge.common.ForgeMod.ENTITY_REACH.get());
        if (attr == null) return;
        AttributeModifier existing = attr.m_22111_(REACH_ID);
        // An unchanged value returns early, the same as for health.
        if (existing != null && existing.m_22218_() == amount) return;
        if (existing != null) attr.m_22120_(REACH_ID);
        if (amount > 0) {
            attr.m_22118_(new AttributeModifier(REACH_ID, "Jinchuriki form reach", amount, AttributeModifier.Operation.ADDITION));
        }
    }

    // ---------------------------------------------------------------- beast combat

    /** Each beast hits differently while you wear her form. */
    public static void beastOnHit(ServerPlayer player, ChakraData data, LivingEntity target) {
        if (!data.isModeActive(Mode.BEAST_CLOAK) || data.getBeast() == null) return;
        var form = data.getBeastForm();
        // Only forms of power 3 and above add on-hit effects.
        if (form.power() < 3) return; // weaker forms add nothing on hit
        // A full transformation adds a beast strike on well-charged swings
        if (form.kind() == JinchurikiForm.Kind.FULL && player.m_36403_(0.5f) > 0.8f)
            beastStrike(player, data.getBeast(), target);
        switch (data.getBeast()) {
            case SHUKAKU -> target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 40, 2), player);
            case ISOBU -> target.m_147207_(new MobEffectInstance(MobEffects.f_19597_, 60, 1), player);
            case KOKUO -> target.m_147240_(1.2, player.m_20185_() - target.m_20185_(), player.m_20189_() - target.m_20189_());
            case MATATABI, SON_GOKU -> target.m_20254_(4);
            case SAIKEN -> target.m_147207_(new MobEffectInstance(MobEffects.f_19614_, 80, 1), player);
            default -> {}
        }
    }

    /**
     * A full beast's strike: a random attack animation with particles (see
     * {@link TailedBeastEntity#beastStrikeFx}), splash damage to enemies near the target,
     * and knockback away from the player.
     */
    private static void beastStrike(ServerPlayer player, TailedBeast beast, LivingEntity target) {
        var level = player.m_284548_();
        String[] pool = beast == TailedBeast.CHOMEI
                ? new String[]{"swipe_left", "swipe_right", "bite", "wing_gust", "lunge"}
                : new String[]{"swipe_left", "swipe_right", "bite", "tail_slam", "stomp", "lunge", "tail_whip"};
        // Chomei's pool swaps the tail and stomp moves for a wing gust.
        String motion = pool[player.m_217043_().m_188503_(pool.length)];
        NinjaActions.playPose(player, "beast:" + motion);
        TailedBeastEntity.beastStrikeFx(level, player, target, motion, beast.primaryColor);

        // Splash is 6 plus the tail count, so 15 for nine tails.
        float splash = 6 + beast.tails;
        for (LivingEntity e : JutsuHandler.enemiesAround(level, player, target.m_20182_(), 3.0)) {
            // The target is excluded from the splash so it is not hit twice.
            if (e == target) continue; // the primary strike counted already
            e.m_6469_(player.m_269291_().m_269075_(player), splash);
        }
        // blow it back where the swing sent it
        Vec3 away = target.m_20182_().m_82546_(player.m_20182_()).m_82542_(1, 0, 1).m_82541_().m_82490_(1.8);
        JutsuHandler.knock(target, away.f_82479_, 0.55, away.f_82481_);
    }

    // ---------------------------------------------------------------- particles & extras

    private static void particles(ServerPlayer player, ChakraData data, Mode mode) {
        var level = player.m_284548_();
        Vec3 p = player.m_20182_();
        switch (mode) {
            case SAGE -> Effects.burst(level, Effects.dust(0xF08C1E, 0.9f), p.m_82520_(0, 1, 0), 3, 0.4, 0.01);
            case BEAST_CLOAK -> {
                TailedBeast beast = data.getBeast();
                int c = beast != null ? beast.primaryColor : 0xE8691E;
                Effects.spiral(level, Effects.dust(c, 1.3f), p, 0.7, 2.0, 8, player.f_19797_);
                if (beast == TailedBeast.KURAMA || beast == TailedBeast.MATATABI) {
                    Effects.burst(level, ModParticles.FIRE.get(), p.m_82520_(0, 1, 0), 2, 0.4, 0.02);
                }
            }
            case EIGHT_GATES -> {
                int g = data.getGates();
                Effects.burst(level, Effects.dust(g >= 7 ? 0x3AE07A : 0xC81E1E, 1.5f),
                        p.m_82520_(0, 1, 0), 2 + g, 0.5, 0.02);
                if (g >= 6) Effects.burst(level, ParticleTypes.f_123796_, p.m_82520_(0, 1, 0), 2, 0.3, 0.02);
            }
            default -> {}
        }
    }

    /** Ends Baryon Mode: clears the active mode, Kurama leaves for good, and the caster is left drained. */
    public static void endBaryon(LivingEntity caster) {
        if (caster instanceof ServerPlayer player) {
            ChakraCapability.get(player).ifPresent(data -> {
                if (data.getActiveMode() == Mode.BEAST_CLOAK) stripBeastExtras(player);
                data.setActiveMode(null);
                // Only Kurama leaves
                if (data.getBeast() == TailedBeast.KURAMA) {
                    data.setBeast(null);
                    // without a connection there is no one to message or sync
                    if (player.f_8906_ == null) return;
                    player.m_213846_(Lang.tr("message.narutocraft.baryon.kurama_gone",
                            "Kurama: \"Heh... don't look at me like that. Keep walking forward, partner.\" " +
                            "Kurama's chakra fades from you forever.").m_130944_(ChatFormatting.GOLD, ChatFormatting.ITALIC));
                    com.drasano.narutocraft.chakra.ChakraEvents.sync(player, data);
                }
            });
        }
        // the aftermath: low health and heavy weakness
        if (caster.m_6084_() && !(caster instanceof ServerPlayer p && p.f_8906_ == null)) {
            // Health is capped at 4, never raised.
            caster.m_21153_(Math.min(caster.m_21223_(), 4.0f));
            caster.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 20 * 60, 3));
        }
    }

    /** Cycle the preferred mode among those you've unlocked. */
    public static void cyclePreferred(ServerPlayer player, ChakraData data) {
        var avail = data.availableModes();
        if (avail.isEmpty()) {
            player.m_5661_(Lang.tr("message.narutocraft.mode.you_have_no_special_modes_yet", "You have no special modes yet")
                    .m_130940_(ChatFormatting.GRAY), true);
            return;
        }
        Mode cur = data.getPreferredMode();
        // With no current preference, or one no longer available (indexOf gives -1), the cycle
        // starts at index 0. Otherwise it wraps from the last mode to the first.
        int idx = cur == null ? 0 : (avail.indexOf(cur) + 1) % avail.size();
        data.setPreferredMode(avail.get(idx));
        player.m_5661_(Lang.tr("message.narutocraft.mode_key_set", "Mode key set to: %s",
                avail.get(idx).displayComponent()).m_130940_(ChatFormatting.AQUA), true);
    }
}
