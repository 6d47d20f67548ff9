package com.drasano.narutocraft.client.anim;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

/**
 * Poses a humanoid model from a NinjaAnimation at a given time, blending in
 * at cast start and out at the end so a one-shot neither snaps on the
 * instant it starts nor pops off the last frame.
 */
public final class AnimPlayer {
    private AnimPlayer() {}

    private static final String[] BONES = { "head", "body", "right_arm", "left_arm", "right_leg", "left_leg" };
    private static final float FADE_IN = 0.08f;
    private static final float FADE_OUT = 0.12f;

    /** Blend weight for a one-shot at this cast time: fade in, ride, fade out. */
    public static float weight(NinjaAnimation anim, float seconds) {
        // Loops only fade in and never fade out.
        if (anim.loop) {
            return Mth.m_14036_(seconds / FADE_IN, 0, 1);
        }
        // Outside 0 to length + FADE_OUT the pose has no weight.
        if (seconds < 0 || seconds > anim.length + FADE_OUT) {
            return 0;
        }
        float in = Mth.m_14036_(seconds / FADE_IN, 0, 1);
        // Past the end the weight falls linearly; with length 1, seconds 1.06 gives 0.5.
        float out = seconds <= anim.length ? 1 : 1 - (seconds - anim.length) / FADE_OUT;
        // The smaller of the fade-in and fade-out governs, so a clip shorter than both fades never
        // reaches full weight.
        return Math.min(in, out);
    }

    /**
     * Apply every bone channel the animation drives onto the model: rotation (degrees) blended by
     * {@code weight}, positions added scaled by {@code weight} (bedrock y is up, model y is down).
     */
    public static void apply(HumanoidModel<?> model, NinjaAnimation anim, float seconds, float weight) {
        if (weight <= 0) {
            return;
        }
        float t = anim.timeAt(seconds);
        float[] v = new float[3];
        for (String bone : BONES) {
            ModelPart part = part(model, bone);
            if (part == null) {
                continue;
            }
            if (anim.rotation(bone, t, v)) {
                // body yaw is left to the caller (see bodyYaw)
                float yaw = bone.equals("body") ? 0 : v[1];
                // Keyframes are in degrees; 0.017453292 is pi/180.
                part.f_104203_ = Mth.m_14179_(weight, part.f_104203_, v[0] * 0.017453292F);
                part.f_104204_ = Mth.m_14179_(weight, part.f_104204_, yaw * 0.017453292F);
                part.f_104205_ = Mth.m_14179_(weight, part.f_104205_, v[2] * 0.017453292F);
            }
            if (anim.position(bone, t, v)) {
                // bedrock y is up, the model y is down — the only flip
                part.f_104200_ += v[0] * weight;
                part.f_104201_ -= v[1] * weight;
                part.f_104202_ += v[2] * weight;
            }
        }
    }

    /**
     * The pose's body yaw in degrees, scaled by the blend weight (0 when it has none).
     */
    public static float bodyYaw(NinjaAnimation anim, float seconds) {
        float[] v = new float[3];
        if (!anim.rotation("body", anim.timeAt(seconds), v)) {
            return 0;
        }
        return v[1] * weight(anim, seconds);
    }

    private static ModelPart part(HumanoidModel<?> model, String bone) {
        return switch (bone) {
            case "head" -> model.f_102808_;
            case "body" -> model.f_102810_;
            case "right_arm" -> model.f_102811_;
            case "left_arm" -> model.f_102812_;
            case "right_leg" -> model.f_102813_;
            case "left_leg" -> model.f_102814_;
            default -> null;
        };
    }
}
