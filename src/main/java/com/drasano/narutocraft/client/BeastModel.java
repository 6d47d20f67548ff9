package com.drasano.narutocraft.client;

import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.chakra.TailedBeast;
import com.drasano.narutocraft.entity.BeastAnimatable;
import com.drasano.narutocraft.entity.SummonAnimal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.EntityRenderersEvent;

/**
 * The shared model for every summoned beast. Rather than a per-beast model class, it takes the
 * part tree built from {@link BeastGeo} and animates each part from the role the geometry
 * recorded for it, so one routine serves every beast.
 */
public class BeastModel<T extends Entity> extends HierarchicalModel<T> {
    private static final float DEG = (float) Math.PI / 180.0f;

    private final ModelPart root;
    private final List<Map.Entry<ModelPart, BeastGeo.Anim>> anims = new ArrayList<>();

    private final String id;

    public BeastModel(ModelPart root, BeastGeo geo) {
        this.root = root;
        this.id = geo.id;
        geo.collectAnims(root, this.anims);
    }

    /** The layer location for a beast's geometry. One place, so the register call and the
     * renderer constructor cannot quietly disagree. */
    public static ModelLayerLocation layer(String id) {
        return new ModelLayerLocation(NarutoCraft.id(id), "main");
    }

    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        for (TailedBeast beast : TailedBeast.values()) {
            event.registerLayerDefinition(layer(beast.id), () -> BeastGeo.reload(beast.id).layer());
        }
        for (SummonAnimal animal : SummonAnimal.values()) {
            event.registerLayerDefinition(layer(animal.id), () -> BeastGeo.reload(animal.id).layer());
        }
        event.registerLayerDefinition(layer("susanoo"), () -> BeastGeo.reload("susanoo").layer());
    }

    @Override
    public ModelPart m_142109_() {
        return root;
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbAmount, float age, float headYaw, float headPitch) {
        // Reset to the authored rest pose so this frame never inherits the last one's motion.
        root.m_171331_().forEach(ModelPart::m_233569_);

        // limbSwing is scaled by 0.45, so one full leg cycle takes 2π / 0.45 ≈ 14 units of
        // limbSwing.
        float walk = limbSwing * 0.45f;
        // sin(x·π) over x in 0..1 is 0 at both ends and peaks at 1 at x = 0.5, so the attack pose
        // rises and falls within one swing.
        float attack = Mth.m_14031_(this.f_102608_ * (float) Math.PI);

        for (Map.Entry<ModelPart, BeastGeo.Anim> entry : anims) {
            ModelPart part = entry.getKey();
            BeastGeo.Anim anim = entry.getValue();

            switch (anim.type()) {
                case "leg" -> {
                    // Legs alternate by index: odd ones swing half a cycle behind even ones.
                    float swing = Mth.m_14089_(walk + anim.a() * (float) Math.PI);
                    part.f_104203_ += swing * 0.65f * limbAmount;
                }
                case "arm" -> {
                    float swing = Mth.m_14089_(walk + anim.a() * (float) Math.PI);
                    part.f_104203_ += swing * 0.55f * limbAmount;
                    // Only arms whose b() is 1 take the attack swing; the rest keep just the
                    // walking swing.
                    if (anim.b() == 1) part.f_104203_ -= attack * 1.4f;
                }
                case "head" -> {
                    part.f_104204_ += headYaw * DEG * 0.6f;
                    // On top of the look angles, a breathing bob of ±0.03 rad is added, and the
                    // head dips slightly on an attack.
                    part.f_104203_ += headPitch * DEG * 0.5f + Mth.m_14031_(age * 0.05f) * 0.03f - attack * 0.25f;
                }
                case "jaw" -> {
                    // A slight idle movement, opening wider as the attack swings.
                    part.f_104203_ += 0.05f + Mth.m_14031_(age * 0.07f) * 0.05f + attack * 0.6f;
                }
                case "tail" -> {
                    // Each tail and each segment along it runs at its own phase offset, so the
                    // sway travels along the tail as a wave.
                    float wave = age * 0.06f + anim.a() * 1.3f + anim.b() * 0.55f;
                    part.f_104204_ += Mth.m_14031_(wave) * 0.08f;
                    part.f_104203_ += Mth.m_14031_(wave * 1.3f + anim.a()) * 0.05f + limbAmount * 0.03f;
                }
                case "tent" -> {
                    // A slow, continuous drift, offset per tentacle and per segment.
                    float wave = age * 0.08f + anim.a() * 0.8f + anim.b() * 0.6f;
                    part.f_104203_ += Mth.m_14031_(wave) * 0.07f;
                    part.f_104205_ += Mth.m_14089_(wave * 0.8f) * 0.05f;
                }
                case "wing" -> {
                    // The beat speeds up with limbAmount, and the amplitude below widens with it, so the wings
                    // flap harder while moving.
                    float beat = age * (0.25f + limbAmount) + anim.a();
                    part.f_104205_ += Mth.m_14031_(beat) * (0.06f + limbAmount * 0.2f);
                }
                case "ear" -> part.f_104205_ += Mth.m_14031_(age * 0.11f + anim.a() * 2) * 0.05f;
                case "snake" -> {
                    // A segment at a time the lean travels down the spine.
                    part.f_104204_ += Mth.m_14031_(age * 0.12f + anim.b() * 0.7f - limbSwing * 0.5f) * (0.08f + limbAmount * 0.15f);
                }
                // This moves the body's y position, not a rotation, bobbing it up to ±0.35 units.
                case "body" -> part.f_104201_ += Mth.m_14031_(age * 0.08f) * 0.35f;
                default -> { }
            }
        }

        // The action sits on top of the locomotion rather than replacing it.
        if (entity instanceof BeastAnimatable animatable && !animatable.getAction().isEmpty()) {
            float partialTick = age - entity.f_19797_; // the partial tick of this frame
            // This runs after the locomotion loop because actions add to the pose the loop has
            // already set.
            this.action(animatable.getAction(), animatable.actionSeconds(partialTick), age);
        }
    }

    // --------------------------------------------------- Actions
    //
    // An action is keyed on the action id and moves each part by its role, along keyframe
    // curves sampled over the action's lifetime.

    private static float length(String action) {
        // These are action lengths in seconds. The last key time in each case of action() matches
        // its length here, so change both together. An unknown id returns 0, which action() treats
        // as no action.
        return switch (action) {
            case "swipe_left", "swipe_right" -> 0.7f;
            case "bomb_charge" -> 1.5f;
            case "bomb_fire" -> 0.7f;
            case "tail_slam" -> 0.9f;
            case "bite" -> 0.5f;
            case "roar" -> 1.6f;
            case "stomp" -> 0.9f;
            case "lunge" -> 0.7f;
            case "tail_whip" -> 0.8f;
            case "wing_gust" -> 0.8f;
            case "hurt" -> 0.35f;
            case "stagger" -> 2.0f;
            case "signature" -> 1.4f;
            default -> 0.0f;
        };
    }

    /**
     * A keyframe curve: {@code curve(t, time, value, time, value, ...)}, shaped by a smooth
     * ease between the keys.
     */
    private static float curve(float t, float... keys) {
        // keys must be time/value pairs with times in ascending order. Before the first key the
        // first value holds, and after the last key the last value holds. With a single pair the
        // loop never runs and that pair's value is returned.
        if (t <= keys[0]) return keys[1];
        for (int i = 0; i + 3 < keys.length; i += 2) {
            if (t <= keys[i + 2]) {
                // max(1e-4) keeps two keys at the same time from dividing by zero. Example:
                // curve(0.125, 0, 0, 0.25, -1.7) gives local 0.5, smoothstep 0.5, result -0.85.
                float local = (t - keys[i]) / Math.max(1.0e-4f, keys[i + 2] - keys[i]);
                local = local * local * (3.0f - 2.0f * local); // smoothstep, so keys never meet at a corner
                return Mth.m_14179_(local, keys[i + 1], keys[i + 3]);
            }
        }
        return keys[keys.length - 1];
    }

    private void action(String action, float t, float age) {
        float length = length(action);
        // Once t passes the length, nothing more is added and the pose stays as locomotion left
        // it.
        if (length <= 0.0f || t > length) return;

        for (Map.Entry<ModelPart, BeastGeo.Anim> entry : anims) {
            ModelPart part = entry.getKey();
            BeastGeo.Anim anim = entry.getValue();
            String role = anim.type();

            switch (action) {
                case "swipe_left", "swipe_right" -> {
                    // swipe_left moves the odd-indexed arms and swipe_right the even-indexed ones.
                    boolean near = (anim.a() % 2 == 1) == action.equals("swipe_left");
                    if (role.equals("arm") && near) {
                        // Wind up, swing through, settle.
                        part.f_104203_ += curve(t, 0, 0, 0.25f, -1.7f, 0.4f, 0.5f, 0.7f, 0);
                        part.f_104205_ += (action.equals("swipe_left") ? 1 : -1) * curve(t, 0, 0, 0.25f, -0.5f, 0.4f, 0.6f, 0.7f, 0);
                    }
                    if (role.equals("body")) part.f_104204_ += (action.equals("swipe_left") ? -1 : 1) * curve(t, 0, 0, 0.25f, 0.2f, 0.4f, -0.25f, 0.7f, 0);
                    if (role.equals("head")) part.f_104203_ += curve(t, 0, 0, 0.3f, 0.15f, 0.7f, 0);
                }
                case "bomb_charge" -> {
                    // Everything tightens at once while the charge builds.
                    float charge = curve(t, 0, 0, 0.3f, 1.0f, 1.5f, 1.0f);
                    float shake = Mth.m_14031_(age * 3.1f) * 0.03f * charge; // it trembles with the effort of holding it
                    if (role.equals("head")) part.f_104203_ += -0.25f * charge + shake;
                    if (role.equals("jaw")) part.f_104203_ += 1.1f * charge;
                    if (role.equals("body")) part.f_104201_ += 2.5f * charge;
                    if (role.equals("leg")) part.f_104203_ += 0.25f * charge;
                    if (role.equals("arm")) part.f_104203_ += -0.3f * charge + shake;
                    // Tails fan out around index 4. At full charge a = 0 yaws by -0.48 and a = 8
                    // by +0.48.
                    if (role.equals("tail")) { part.f_104203_ -= 0.6f * charge; part.f_104204_ += (anim.a() - 4) * 0.12f * charge; }
                    if (role.equals("tent")) part.f_104203_ -= 0.5f * charge;
                    // Even and odd wings rotate in opposite directions, so a pair opens
                    // symmetrically. The same rule appears in roar, wing_gust and signature.
                    if (role.equals("wing")) part.f_104205_ += (anim.a() % 2 == 0 ? 1 : -1) * 0.9f * charge;
                }
                case "bomb_fire" -> {
                    // A sharp recoil as it lets go, then it settles back.
                    float fire = curve(t, 0, 1.0f, 0.1f, 1.4f, 0.7f, 0);
                    if (role.equals("head")) part.f_104203_ -= 0.5f * fire;
                    if (role.equals("jaw")) part.f_104203_ += 0.9f * fire;
                    if (role.equals("body")) part.f_104202_ += 4.0f * fire;
                    if (role.equals("tail")) part.f_104203_ -= 0.4f * fire;
                }
                case "bite" -> {
                    if (role.equals("head")) part.f_104203_ += curve(t, 0, 0, 0.15f, -0.3f, 0.28f, 0.45f, 0.5f, 0);
                    if (role.equals("jaw")) part.f_104203_ += curve(t, 0, 0, 0.15f, 1.0f, 0.28f, 0.0f, 0.5f, 0);
                    if (role.equals("body")) part.f_104202_ -= curve(t, 0, 0, 0.28f, 3.0f, 0.5f, 0);
                }
                case "tail_slam" -> {
                    if (role.equals("tail") || role.equals("tent")) part.f_104203_ += curve(t, 0, 0, 0.35f, -1.2f, 0.55f, 0.9f, 0.9f, 0);
                    if (role.equals("body")) part.f_104203_ += curve(t, 0, 0, 0.35f, -0.1f, 0.55f, 0.15f, 0.9f, 0);
                }
                case "roar" -> {
                    float up = curve(t, 0, 0, 0.35f, 1.0f, 1.2f, 1.0f, 1.6f, 0);
                    if (role.equals("head")) part.f_104203_ -= 0.7f * up;        // throw the head back
                    if (role.equals("jaw")) part.f_104203_ += 0.9f * up + Mth.m_14031_(age * 2.2f) * 0.05f * up;
                    if (role.equals("body")) part.f_104203_ -= 0.18f * up;      // and the chest out
                    if (role.equals("arm")) part.f_104203_ -= 0.6f * up;        // rear up
                    if (role.equals("tail") || role.equals("tent")) part.f_104203_ -= 0.35f * up;
                    if (role.equals("wing")) part.f_104205_ += (anim.a() % 2 == 0 ? 1 : -1) * 0.8f * up; // spread
                    if (role.equals("ear")) part.f_104203_ += 0.4f * up;       // pinned back
                }
                case "stomp" -> {
                    // Rear up, then slam down past rest before settling.
                    float up = curve(t, 0, 0, 0.35f, 1.0f, 0.5f, -0.4f, 0.9f, 0);
                    // max(0, …) lets the body rise but never sink below rest during the overshoot,
                    // while its pitch still overshoots.
                    if (role.equals("body")) { part.f_104203_ -= 0.3f * up; part.f_104201_ -= 2.5f * Math.max(0, up); }
                    if (role.equals("arm")) part.f_104203_ -= 1.3f * up;
                    // Only legs with index 0 or 1 rear up; the others stay planted.
                    if (role.equals("leg") && anim.a() < 2) part.f_104203_ -= 0.9f * up;
                    if (role.equals("head")) part.f_104203_ += 0.25f * up;
                    if (role.equals("tail") || role.equals("tent")) part.f_104203_ += 0.3f * up;
                }
                case "lunge" -> {
                    // Crouch first, then drive forward.
                    float lunge = curve(t, 0, 0, 0.2f, -0.3f, 0.4f, 1.0f, 0.7f, 0);
                    // The body moves forward only on the drive; the crouch phase (negative values)
                    // changes only its pitch.
                    if (role.equals("body")) { part.f_104202_ -= 5.0f * Math.max(0, lunge); part.f_104203_ += 0.12f * lunge; }
                    if (role.equals("head")) part.f_104203_ += 0.3f * lunge;
                    if (role.equals("jaw")) part.f_104203_ += 0.7f * Math.max(0, lunge);
                    if (role.equals("arm")) part.f_104203_ -= 0.8f * lunge;
                    if (role.equals("leg")) part.f_104203_ += 0.4f * lunge;
                }
                case "tail_whip" -> {
                    float whip = curve(t, 0, 0, 0.25f, -1.0f, 0.55f, 1.0f, 0.8f, 0);
                    if (role.equals("body")) part.f_104204_ += 0.35f * whip;
                    // abs() lifts the tails on both sides of the whip instead of dipping them on
                    // one side.
                    if (role.equals("tail") || role.equals("tent")) { part.f_104204_ += 1.2f * whip; part.f_104203_ -= 0.3f * Math.abs(whip); }
                    if (role.equals("head")) part.f_104204_ -= 0.25f * whip;
                }
                case "wing_gust" -> {
                    // Pull in, then throw the wings out — the gust is the wings opening.
                    float gust = curve(t, 0, 0, 0.3f, -1.0f, 0.5f, 1.0f, 0.8f, 0);
                    if (role.equals("wing")) part.f_104205_ += (anim.a() % 2 == 0 ? 1 : -1) * 1.1f * gust;
                    if (role.equals("body")) part.f_104203_ -= 0.1f * gust;
                    if (role.equals("head")) part.f_104203_ -= 0.15f * gust;
                }
                case "hurt" -> {
                    float hurt = curve(t, 0, 0, 0.08f, 1.0f, 0.35f, 0);
                    if (role.equals("head")) { part.f_104204_ += 0.35f * hurt; part.f_104203_ -= 0.2f * hurt; }
                    if (role.equals("body")) part.f_104205_ += 0.08f * hurt;
                }
                case "stagger" -> {
                    // It lists from side to side and its legs give.
                    float stagger = curve(t, 0, 0, 0.2f, 1.0f, 1.6f, 1.0f, 2.0f, 0);
                    // t is in seconds here, so the side-to-side list has a period of 2π / 6 ≈ 1.05
                    // s.
                    if (role.equals("body")) { part.f_104205_ += Mth.m_14031_(t * 6) * 0.15f * stagger; part.f_104201_ += 3.0f * stagger; }
                    if (role.equals("head")) part.f_104203_ += 0.5f * stagger;
                    if (role.equals("leg")) part.f_104203_ += 0.35f * stagger * (anim.a() % 2 == 0 ? 1 : -1);
                    if (role.equals("tail") || role.equals("tent")) part.f_104203_ += 0.4f * stagger;
                }
                case "signature" -> signature(part, anim, t, age);
                default -> { }
            }
        }
    }

    /**
     * Each beast's own signature move, chosen by the model's id; beasts without one use the
     * default.
     */
    private void signature(ModelPart part, BeastGeo.Anim anim, float t, float age) {
        String role = anim.type();
        // up ramps to 1 by 0.3 s, holds until 1.1 s and returns to 0 at 1.4 s, which is the length
        // of "signature".
        float up = curve(t, 0, 0, 0.3f, 1.0f, 1.1f, 1.0f, 1.4f, 0);
        // id comes from the geometry passed to the constructor. Any id without a case here uses
        // the default move.
        switch (id) {
            case "shukaku" -> {
                if (role.equals("head")) part.f_104203_ += 0.3f * up;
                if (role.equals("jaw")) part.f_104203_ += 1.0f * up;
                if (role.equals("body")) part.f_104203_ += 0.15f * up;
            }
            case "isobu" -> {
                // 2π is one full turn. It finishes at 1.2 s and then holds 2π, which looks the
                // same as rest, so there is no snap when the action ends.
                if (role.equals("body")) part.f_104204_ += curve(t, 0, 0, 1.2f, 6.2831855f); // he turns once
                if (role.equals("tail")) part.f_104203_ -= 0.5f * up; // the tail comes up to strike
            }
            case "gyuki" -> {
                if (role.equals("tent") || role.equals("tail")) {
                    part.f_104203_ -= 0.9f * up;
                    part.f_104204_ += Mth.m_14031_(t * 9 + anim.a()) * 0.4f * up; // lashing all at once
                }
            }
            case "kurama" -> {
                if (role.equals("tail")) part.f_104203_ += curve(t, 0, 0, 0.4f, -1.4f, 0.7f, 1.1f, 1.4f, 0);
                if (role.equals("arm")) part.f_104203_ -= 0.5f * up;
            }
            case "chomei" -> {
                if (role.equals("wing")) part.f_104205_ += Mth.m_14031_(age * 1.6f + anim.a()) * 0.9f * up;
                if (role.equals("body")) part.f_104201_ -= 6.0f * up;
            }
            case "ten_tails" -> {
                // rising, head thrown back
                if (role.equals("body")) { part.f_104201_ -= 4.0f * up; part.f_104203_ -= 0.2f * up; }
                if (role.equals("head")) part.f_104203_ -= 0.6f * up;
                if (role.equals("tail")) part.f_104203_ -= 0.8f * up;
            }
            default -> {
                if (role.equals("head")) part.f_104203_ -= 0.4f * up;
                if (role.equals("jaw")) part.f_104203_ += 0.6f * up;
                if (role.equals("tail") || role.equals("tent")) part.f_104203_ -= 0.5f * up;
                if (role.equals("wing")) part.f_104205_ += (anim.a() % 2 == 0 ? 1 : -1) * 0.7f * up;
            }
        }
    }
}
