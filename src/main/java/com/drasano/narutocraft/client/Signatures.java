/*
 * Renders the visuals for each ChakraEffectEntity.Kind straight into a vertex buffer, computing
 * every shape from size, appearance progress, lifetime progress, animation time and a seed instead
 * of loading textures or models. draw picks one shape method per kind and usually derives its
 * alpha with fade. The shape methods then emit geometry through the Painter record, whose quad
 * writes every four-corner face twice, the second time in reverse order. Line-like pieces go
 * through bar or flatBar, and rings and discs go through the ring and disc helpers; all of these
 * end in quad. Kinds that need their own offset or rotation take the PoseStack, adjust it between
 * m_85836_ and m_85849_ calls, and build a Painter from it after the adjustment.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.entity.ChakraEffectEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * {@link ChakraEffectEntity.Kind} 별 기믹을 그려내는 동적 프로시저 모듈.
 * <p>
 * 이미지나 모델 없이 각 기믹의 기하(봉인진·나선·뇌전·꽃잎·화염·날개·소용돌이…)를 직접 계산해 그린다.
 * 모든 도형은 공용 {@link Painter} 로 정점을 찍어내며, 같은 정점을 순서만 거꾸로 한 번 더
 * 넣어 뒷면도 동일하게 출력한다.
 */
final class Signatures {
    /**
     * Only static methods live here, so the constructor is private and empty.
     */
    private Signatures() {
    }

    /**
     * 한 틱의 기믹을 그린다.
     *
     * @param pose   캐스터 기준 포즈
     * @param vc     정점 버퍼
     * @param r,g,b  틴트(0~1)
     * @param size   기준 크기(이펙트 size)
     * @param grow   0→1 등장 진행도(펼쳐짐/솟구침에 사용)
     * @param t      0→1 수명 진행도(퇴장 페이드에 사용)
     * @param age    애니메이션 시간
     * @param seed   난수 씨드(궤적·방향을 이펙트마다 다르게)
     */
    static void draw(PoseStack pose, VertexConsumer vc, ChakraEffectEntity.Kind kind,
                     float r, float g, float b,
                     float size, float grow, float t, float age, int seed) {
        // This Painter reads the pose as it stands on entry. SEAL_ARRAY, STAR, TOMOE_EYE and ORBIT
        // ignore it and build their own after moving the pose, so changes to this one never reach
        // those four.
        Painter p = new Painter(pose.m_85850_().m_252922_(), vc, r, g, b);
        switch (kind) {
            // Kinds passed size * grow scale as a whole while appearing; for example, size 2 at
            // grow 0.5 draws at 1. Kinds passed grow separately use it for only some dimensions,
            // such as height or reach. The second argument of fade sets where the exit fade
            // begins.
            case SEAL_ARRAY -> sealArray(pose, vc, r, g, b, size * grow, age, fade(t, 0.65F));
            case HELIX -> helix(p, size, grow, age, fade(t, 0.6F));
            case ARCS -> arcs(p, size, grow, age, fade(t, 0.5F), seed);
            case PETALS -> petals(p, size, grow, age, fade(t, 0.55F), seed);
            case FLAMES -> flames(p, size, grow, age, fade(t, 0.5F), seed);
            case WINGS -> wings(p, size * grow, age, fade(t, 0.6F));
            case CRESCENT -> crescent(p, size, grow, fade(t, 0.4F));
            case STAR -> star(pose, vc, r, g, b, size * grow, age, fade(t, 0.5F));
            case TORNADO -> tornado(p, size, grow, age, fade(t, 0.65F));
            case RAIN -> rain(p, size, age, fade(t, 0.7F), seed);
            // RIPPLE, FANGS and WAVE get the raw lifetime t and compute their own timing and fade
            // inside.
            case RIPPLE -> ripple(p, size, t);
            case FISSURE -> fissure(p, size, grow, fade(t, 0.6F), seed);
            case TOMOE_EYE -> tomoeEye(pose, vc, r, g, b, size * grow, age, fade(t, 0.6F));
            case RIPPLE_EYE -> rippleEye(p, size * grow, age, fade(t, 0.6F));
            case CAGE -> cage(p, size, grow, age, fade(t, 0.7F));
            case FANGS -> fangs(p, size, t);
            case SHARDS -> shards(p, size, grow, fade(t, 0.6F), seed);
            case WAVE -> wave(p, size, t, age);
            // ORBIT starts at 40% of its radius rather than zero: grow 0 gives size * 0.4 and grow
            // 1 gives size.
            case ORBIT -> orbit(pose, vc, r, g, b, size * (0.4F + 0.6F * grow), age, fade(t, 0.7F));
            case SWIRL -> swirl(p, size * grow, age, fade(t, 0.6F));
            case PORTAL -> portal(p, size * grow, age, fade(t, 0.6F));
            // Any kind without a case draws nothing.
            default -> {}
        }
    }

    /** 수명이 {@code fadeStart} 이전엔 1, 이후엔 선형으로 0 까지 줄어드는 알파. */
    private static float fade(float t, float fadeStart) {
        // Example: with fadeStart 0.6 and t 0.8 this gives 1 - 0.2 / 0.4 = 0.5, and t 1 gives
        // exactly 0.
        return t < fadeStart ? 1.0F : 1.0F - (t - fadeStart) / (1.0F - fadeStart);
    }

    // ─────────── 각 기믹 ───────────

    /** 캐스터 발밑에서 천천히 회전하는 봉인 진(이중 링·톱니·육각 별·중심 원). */
    private static void sealArray(PoseStack pose, VertexConsumer vc, float r, float g, float b,
                                  float radius, float age, float fade) {
        pose.m_85836_();
        // The 0.06 lift puts the ring quads at 0.1 in this offset frame, since flatRing itself
        // draws 0.04 above its own origin.
        pose.m_252880_(0.0F, 0.06F, 0.0F);
        pose.m_252781_(Axis.f_252436_.m_252977_(age * 3.0F)); // 천천히 회전
        // A new Painter is built only after the lift and turn, instead of reusing the one draw
        // made earlier.
        Painter p = new Painter(pose.m_85850_().m_252922_(), vc, r, g, b);

        // 바깥 원 + 안쪽 원(이중 링)
        p.flatRing(radius, radius * 0.06F, 0.9F * fade);
        p.flatRing(radius * 0.72F, radius * 0.04F, 0.8F * fade);
        // 바깥 톱니(길고 짧은 막대 교대)
        for (int i = 0; i < 24; i++) {
            // There are 24 teeth at 15-degree spacing. They start at 0.74 of the radius, just
            // outside the inner ring at 0.72, and alternate between 0.24 and 0.14 radius in
            // length, so even-index teeth reach 0.98 radius.
            float a = i * 6.2831855F / 24.0F;
            float len = (i % 2 == 0) ? 0.24F : 0.14F;
            p.flatBar(Mth.m_14089_(a) * radius * 0.74F, Mth.m_14031_(a) * radius * 0.74F,
                    Mth.m_14089_(a) * radius * (0.74F + len), Mth.m_14031_(a) * radius * (0.74F + len),
                    radius * 0.025F, 0.85F * fade);
        }
        // 안쪽 삼각형 두 개(육각 별)
        for (int k = 0; k < 2; k++) {
            for (int i = 0; i < 3; i++) {
                // k shifts the second triangle by π/3. Each triangle joins three points 2π/3 apart
                // at 0.7 radius, so together they give six tips inside the inner ring.
                float a0 = k * 3.1415927F / 3.0F + i * 6.2831855F / 3.0F;
                float a1 = k * 3.1415927F / 3.0F + (i + 1) * 6.2831855F / 3.0F;
                p.flatBar(Mth.m_14089_(a0) * radius * 0.7F, Mth.m_14031_(a0) * radius * 0.7F,
                        Mth.m_14089_(a1) * radius * 0.7F, Mth.m_14031_(a1) * radius * 0.7F,
                        radius * 0.03F, 0.9F * fade);
            }
        }
        // 중심 인장(작은 흰 원)
        p.tinted(1.0F, 1.0F, 1.0F).flatRing(radius * 0.18F, radius * 0.05F, 1.0F * fade);
        pose.m_85849_();
    }

    /** 위로 솟는 이중 나선. 두 가닥이 꼬이며 일정 간격으로 가로 살이 잇는다. */
    private static void helix(Painter p, float size, float grow, float age, float fade) {
        // Height grows 1.5 times faster than grow and then caps, reaching the full 3 * size once
        // grow is 2/3.
        float height = size * 3.0F * Math.min(1.0F, grow * 1.5F);
        float radius = size * 0.5F;
        int segs = 40;
        for (int strand = 0; strand < 2; strand++) {
            // The strands start π apart, so the point opposite any strand-0 point lies on strand
            // 1; age turns both strands together.
            float off = strand * 3.1415927F + age * 0.35F;
            for (int i = 0; i < segs; i++) {
                float y0 = height * i / segs;
                float y1 = height * (i + 1) / segs;
                // Twist depends on height divided by size, so over the full 3 * size height each
                // strand turns 4.8 radians whatever size is.
                float a0 = off + y0 * 1.6F / size;
                float a1 = off + y1 * 1.6F / size;
                p.bar(Mth.m_14089_(a0) * radius, y0, Mth.m_14031_(a0) * radius,
                        Mth.m_14089_(a1) * radius, y1, Mth.m_14031_(a1) * radius,
                        size * 0.08F, 0.9F * fade, 0.9F * fade);
                // Rungs at i = 0, 5, … 35 give eight per helix. They are drawn only from strand 0,
                // across the centre to the mirrored point.
                if (strand == 0 && i % 5 == 0) {
                    // 반대편 가닥으로 잇는 가로 살
                    p.bar(Mth.m_14089_(a0) * radius, y0, Mth.m_14031_(a0) * radius,
                            -Mth.m_14089_(a0) * radius, y0, -Mth.m_14031_(a0) * radius,
                            size * 0.03F, 0.5F * fade, 0.5F * fade);
                }
            }
        }
    }

    /** 갈라지며 사방으로 튀는 뇌전. */
    private static void arcs(Painter p, float size, float grow, float age, float fade, int seed) {
        // A new Random on every call replays the same stream for the same seed and age bucket, so
        // frames within a bucket draw identical bolts. The number of nextFloat and nextBoolean
        // calls spent per bolt fixes what every later bolt receives, so adding or removing a draw
        // reshuffles all the bolts that follow.
        Random rnd = new Random(seed * 997L + (long) (age / 2.0F));
        // age 2 단위 동안은 모양이 고정, 그 다음엔 새 갈래로 — 깜빡임 느낌.
        Painter core = p.tinted(1.0F, 1.0F, 1.0F); // 흰 핵
        for (int k = 0; k < 12; k++) {
            float yaw = rnd.nextFloat() * 6.2831855F;
            // Pitch spans -0.4 to 1.2 radians ((-0.25…0.75) * 1.6), so bolts lean upward more than
            // downward.
            float pitch = (rnd.nextFloat() - 0.25F) * 1.6F;
            // Each of the 12 bolts reaches 0.6 to 1.3 times size, scaled by grow, and is split
            // into seven equal steps.
            float len = size * (0.6F + rnd.nextFloat() * 0.7F) * grow;
            float x = 0, y = 0, z = 0; // 중심에서 시작
            int segs = 7;
            for (int i = 0; i < segs; i++) {
                float step = len / segs;
                // 지그재그: 진행 방향 + 흔들림을 매 마디 랜덤 재계산
                float nx = x + Mth.m_14089_(yaw) * Mth.m_14089_(pitch) * step + (rnd.nextFloat() - 0.5F) * step * 0.9F;
                float ny = y + Mth.m_14031_(pitch) * step + (rnd.nextFloat() - 0.5F) * step * 0.9F;
                float nz = z + Mth.m_14031_(yaw) * Mth.m_14089_(pitch) * step + (rnd.nextFloat() - 0.5F) * step * 0.9F;
                // Alpha drops by 1/7 per segment: segment 0 is at full fade and segment 6 at 1/7
                // of it.
                float al = fade * (1.0F - (float) i / segs); // 먼 끝일수록 흐려짐
                // Three passes over the same segment stack a wide faint glow, the tinted body and
                // a thin white core. The glow and body give their far end less alpha than the
                // start.
                p.bar(x, y, z, nx, ny, nz, size * 0.16F, al * 0.25F, al * 0.2F); // 바깥 글로우
                p.bar(x, y, z, nx, ny, nz, size * 0.06F, al, al * 0.85F);        // 본체
                core.bar(x, y, z, nx, ny, nz, size * 0.022F, al, al);             // 흰 핵
                // 가끔 잔가지
                if (i == 3 && rnd.nextBoolean()) {
                    float bx = nx + (rnd.nextFloat() - 0.5F) * step * 2.0F;
                    float by = ny + (rnd.nextFloat() - 0.3F) * step * 2.0F;
                    float bz = nz + (rnd.nextFloat() - 0.5F) * step * 2.0F;
                    p.bar(nx, ny, nz, bx, by, bz, size * 0.04F, al * 0.8F, 0.0F);
                }
                x = nx; y = ny; z = nz;
            }
        }
    }

    /** 흩날리는 꽃잎. 잎마다 위치·높이·회전이 다른 얇은 마름모. */
    private static void petals(Painter p, float size, float grow, float age, float fade, int seed) {
        // Seeded only by the effect seed, so each petal keeps its random layout across frames;
        // motion comes solely from the age terms.
        Random rnd = new Random(seed * 131L);
        int petals = 18;
        for (int k = 0; k < petals; k++) {
            // Each petal circles at its own rate, between 0.05 and 0.1 radians per unit of age.
            float angle = rnd.nextFloat() * 6.2831855F + age * (0.05F + rnd.nextFloat() * 0.05F);
            // Distance from the centre grows from 0.2 * size at grow 0 to between 0.7 and 1.3 *
            // size at grow 1.
            float dist = size * (0.2F + grow * (0.5F + rnd.nextFloat() * 0.6F));
            float y = size * (0.2F + rnd.nextFloat() * 1.4F) * grow + Mth.m_14031_(age * 0.2F + k) * 0.2F;
            float cx = Mth.m_14089_(angle) * dist;
            float cz = Mth.m_14031_(angle) * dist;
            // 잎 자체 회전
            float spin = age * 0.3F + k;
            float lx = size * 0.16F, lz = size * 0.08F; // 길이, 폭
            // a is the half-length axis turned by spin and b is the perpendicular half-width. The
            // tips at ±a are faint (0.2). The sides at ±b are raised or lowered by half the width
            // and are bright (0.9), giving a thin tilted diamond.
            float ax = Mth.m_14089_(spin) * lx, az = Mth.m_14031_(spin) * lx;
            float bx = -Mth.m_14031_(spin) * lz, bz = Mth.m_14089_(spin) * lz;
            // 얇은 마름모
            p.quad(cx - ax, y, cz - az, 0.2F * fade,
                    cx + bx, y + lz * 0.5F, cz + bz, 0.9F * fade,
                    cx + ax, y, cz + az, 0.2F * fade,
                    cx - bx, y - lz * 0.5F, cz - bz, 0.9F * fade);
        }
    }

    /** 발치에서 일렁이며 솟는 혀 모양 화염 다발. */
    private static void flames(Painter p, float size, float grow, float age, float fade, int seed) {
        // The seed fixes each tongue's angular jitter and height factor; flicker comes from the
        // age-driven terms in height and tip sway.
        Random rnd = new Random(seed * 71L);
        Painter hot = p.tinted(1.0F, 0.95F, 0.7F); // 밝은 심지
        int tongues = 16;
        for (int k = 0; k < tongues; k++) {
            // Sixteen tongues sit evenly around the circle, each nudged by up to 0.3 radians.
            float baseAngle = k * 6.2831855F / tongues + rnd.nextFloat() * 0.3F;
            float spread = size * (0.4F + 0.6F * grow);
            // Height is size * (0.8 to 2.0) * flicker * grow. The flicker factor 0.7 + 0.3 * the
            // sine term never falls below 0.4 of the base height.
            float height = size * (0.8F + rnd.nextFloat() * 1.2F) * (0.7F + 0.3F * Mth.m_14031_(age * 0.8F + k * 1.7F)) * grow;
            float bx = Mth.m_14089_(baseAngle) * spread;
            float bz = Mth.m_14031_(baseAngle) * spread;
            float w = size * 0.12F;
            // The tip sits at 80% of the base radius, pulled toward the centre, and sways in x
            // only.
            float tipX = bx * 0.8F + Mth.m_14031_(age * 0.5F + k) * 0.2F;
            float tipZ = bz * 0.8F;
            // 불꽃 혀
            p.quad(bx - Mth.m_14031_(baseAngle) * w, 0.0F, bz + Mth.m_14089_(baseAngle) * w, 0.8F * fade,
                    bx + Mth.m_14031_(baseAngle) * w, 0.0F, bz - Mth.m_14089_(baseAngle) * w, 0.8F * fade,
                    tipX, height, tipZ, 0.0F, tipX, height, tipZ, 0.0F);
            // 안쪽 밝은 심지
            hot.quad(bx - Mth.m_14031_(baseAngle) * w * 0.4F, 0.0F, bz + Mth.m_14089_(baseAngle) * w * 0.4F, 0.7F * fade,
                    bx + Mth.m_14031_(baseAngle) * w * 0.4F, 0.0F, bz - Mth.m_14089_(baseAngle) * w * 0.4F, 0.7F * fade,
                    tipX, height * 0.6F, tipZ, 0.0F, tipX, height * 0.6F, tipZ, 0.0F);
        }
    }

    /** 등 뒤에서 펄럭이는 깃털 날개 한 쌍. */
    private static void wings(Painter p, float size, float age, float fade) {
        // flap swings ±0.25 radians and is added to every feather's angle, so the whole fan opens
        // and closes together.
        float flap = Mth.m_14031_(age * 0.35F) * 0.25F; // 천천히 여닫음
        // side -1 and +1 mirror the wing across x; every other coordinate is shared between the
        // two wings.
        for (int side = -1; side <= 1; side += 2) {
            // 깃을 부채꼴로: 어깨(안쪽)→깃끝(바깥)
            for (int f = 0; f < 7; f++) {
                // Feathers fan from 0.15 to 1.35 radians, plus flap, and shrink from 1.4 to 0.8
                // times size, so the steepest feathers are the shortest.
                float spread = 0.15F + f * 0.2F + flap;
                float len = size * (1.4F - f * 0.1F);
                float dx = side * Mth.m_14089_(spread) * len;
                // Vertical reach is scaled by 0.9 and lifted by 0.3 * size, so even the flattest
                // feather tip rises above the shoulder.
                float dy = Mth.m_14031_(spread) * len * 0.9F + size * 0.3F;
                float x0 = side * size * 0.15F;
                float y0 = size * 0.9F;
                // Every feather roots at the same shoulder point (±0.15, 0.9, 0.25) * size, and
                // its tip sits another 0.25 * size along z.
                float z0 = size * 0.25F;
                float x1 = x0 + dx;
                float y1 = y0 + dy;
                float z1 = z0 + size * 0.25F;
                float w = size * 0.06F;
                // Root corners use 0.85 * fade, while the two far corners stay at a fixed 0.05
                // alpha.
                p.quad(x0, y0 - w, z0, 0.85F * fade,
                        x0, y0 + w, z0, 0.85F * fade,
                        x1, y1, z1, 0.05F,
                        x0 + dx * 0.9F, y1 - w * 2.0F, z1, 0.05F);
            }
        }
    }

    /** 앞으로 밀려나가는 초승달 참격. YZ 평면의 호를 X 방향 양쪽으로 두께를 준다. */
    private static void crescent(Painter p, float size, float grow, float fade) {
        int segs = 28;
        // The swept arc grows to a full π once grow reaches about 0.77 (1 / 1.3).
        float arc = 3.1415927F * Math.min(1.0F, grow * 1.3F); // 진행하며 호 길이가 채워짐
        float start = -1.5707964F;                              // 호 시작 각
        // The whole arc slides toward negative z by up to 0.6 * size as grow rises.
        float fwd = -size * 0.6F * grow;                       // 캐스터 앞으로 전진
        for (int i = 0; i < segs; i++) {
            float u0 = (float) i / segs;
            float u1 = (float) (i + 1) / segs;
            float a0 = start + arc * u0;
            float a1 = start + arc * u1;
            // 호의 중앙이 두툼하고 끝으로 가며 얇아지는 두께곡선
            float w0 = Mth.m_14031_(u0 * 3.1415927F) * size * 0.32F;
            float w1 = Mth.m_14031_(u1 * 3.1415927F) * size * 0.32F;
            // The arc has radius size in y and is raised by size, so it spans 0 to 2 * size. It is
            // only 0.35 * size deep in z, which flattens the crescent.
            float y0 = Mth.m_14031_(a0) * size + size, z0 = -Mth.m_14089_(a0) * size * 0.35F + fwd;
            float y1 = Mth.m_14031_(a1) * size + size, z1 = -Mth.m_14089_(a1) * size * 0.35F + fwd;
            // Two faces share the centre line at full fade and spread to +w and -w in x with alpha
            // 0, set back in z by 0.3 * w, so the blade is brightest along its spine.
            p.quad(0.0F, y0, z0, fade, 0.0F, y1, z1, fade,
                    w1, y1, z1 + w1 * 0.3F, 0.0F, w0, y0, z0 + w0 * 0.3F, 0.0F);
            p.quad(0.0F, y0, z0, fade, 0.0F, y1, z1, fade,
                    -w1, y1, z1 + w1 * 0.3F, 0.0F, -w0, y0, z0 + w0 * 0.3F, 0.0F);
        }
    }

    /** 캐스터 앞 위쪽에서 회전하는 팔각 별. */
    private static void star(PoseStack pose, VertexConsumer vc, float r, float g, float b,
                             float size, float age, float fade) {
        pose.m_85836_();
        // The star is moved up 0.9 * size and forward to -0.6 * size before the Z turn, so it
        // spins about its own centre.
        pose.m_252880_(0.0F, size * 0.9F, -size * 0.6F);
        pose.m_252781_(Axis.f_252403_.m_252977_(age * 12.0F)); // 회전
        Painter p = new Painter(pose.m_85850_().m_252922_(), vc, r, g, b);
        int blades = 8;
        for (int i = 0; i < blades; i++) {
            float a = i * 6.2831855F / blades;
            // Each blade is a kite: the centre at full fade, two shoulders at 0.25 * size half a
            // blade spacing (π/8) to either side, and a transparent tip at len.
            float half = 3.1415927F / blades;
            float len = size * (i % 2 == 0 ? 1.0F : 0.6F); // 길고 짧은 날 교대
            p.quad(0, 0, 0, fade,
                    Mth.m_14089_(a - half) * size * 0.25F, Mth.m_14031_(a - half) * size * 0.25F, 0, 0.6F * fade,
                    Mth.m_14089_(a) * len, Mth.m_14031_(a) * len, 0, 0.0F,
                    Mth.m_14089_(a + half) * size * 0.25F, Mth.m_14031_(a + half) * size * 0.25F, 0, 0.6F * fade);
        }
        pose.m_85849_();
    }

    /** 올라갈수록 퍼지는 회오리 기둥. */
    private static void tornado(Painter p, float size, float grow, float age, float fade) {
        // The full height of 5 * size is reached at grow ≈ 0.71 (1 / 1.4).
        float height = size * 5.0F * Math.min(1.0F, grow * 1.4F);
        // 본체: 위로 갈수록 넓어지는 링 적층
        int layers = 14;
        for (int i = 0; i < layers; i++) {
            // t runs from 0 to 1 over the 14 layers, so the bottom layer sits at y 0 and the top
            // layer at full height.
            float t = (float) i / (layers - 1);
            float y = height * t;
            // Radius profile: t 0 gives 0.15 * size, t 0.5 gives 0.425 * size and t 1 gives 1.15 *
            // size. The spiral arms below reuse this profile, scaled by 1.05 so they sit just
            // outside the rings.
            float radius = size * (0.15F + 0.9F * t * t + 0.1F * t);
            float spin = age * (0.6F - t * 0.3F) + i * 1.3F;          // 위로 갈수록 느리게 + 어긋남
            int segs = 20;
            for (int s = 0; s < segs; s++) {
                float u0 = (float) s / segs;
                float u1 = (float) (s + 1) / segs;
                // Each ring spans only 5.2 of the 2π radians, leaving a gap, and i * 1.3 staggers
                // the gaps between layers.
                float a0 = spin + u0 * 5.2F;
                float a1 = spin + u1 * 5.2F;
                float thick = size * (0.05F + t * 0.06F); // 위가 더 두툼
                // Alpha rises along the ring from 25% to 80%, and with height from 50% to 100%.
                // The band's lower edge gets 40% of that; for example, u0 0 at t 1 gives 0.25 *
                // fade on top and 0.1 * fade below.
                float edge0 = fade * (0.25F + 0.55F * u0) * (0.5F + 0.5F * t);
                float edge1 = fade * (0.25F + 0.55F * u1) * (0.5F + 0.5F * t);
                p.quad(Mth.m_14089_(a0) * radius, y - thick, Mth.m_14031_(a0) * radius, edge0 * 0.4F,
                        Mth.m_14089_(a1) * radius, y - thick, Mth.m_14031_(a1) * radius, edge1 * 0.4F,
                        Mth.m_14089_(a1) * radius, y + thick, Mth.m_14031_(a1) * radius, edge1,
                        Mth.m_14089_(a0) * radius, y + thick, Mth.m_14031_(a0) * radius, edge0);
            }
        }
        // 빠른 나선 줄기(회전감)
        for (int arm = 0; arm < 4; arm++) {
            float base = arm * 1.5707964F + age * 0.9F;
            int segs = 24;
            for (int s = 0; s < segs; s++) {
                float y0 = height * s / segs, y1 = height * (s + 1) / segs;
                // max(0.01, height) keeps the division defined when grow 0 makes height 0. Every t
                // is then 0, and the arms collapse onto the base radius.
                float t0 = y0 / Math.max(0.01F, height), t1 = y1 / Math.max(0.01F, height);
                float r0 = size * (0.15F + 0.9F * t0 * t0 + 0.1F * t0) * 1.05F;
                float r1 = size * (0.15F + 0.9F * t1 * t1 + 0.1F * t1) * 1.05F;
                // Each of the four arms winds 7 radians from bottom to top and turns at 0.9 per
                // unit of age.
                float a0 = base + t0 * 7.0F, a1 = base + t1 * 7.0F;
                p.bar(Mth.m_14089_(a0) * r0, y0, Mth.m_14031_(a0) * r0,
                        Mth.m_14089_(a1) * r1, y1, Mth.m_14031_(a1) * r1,
                        size * 0.025F, 0.6F * fade, 0.6F * fade);
            }
        }
    }

    /** 원형 범위에 떨어지는 비. 위에서 바닥으로 짧은 획이 반복. */
    private static void rain(Painter p, float size, float age, float fade, int seed) {
        // The fixed seed gives every drop a fixed column and speed; only the age term moves them.
        Random rnd = new Random(seed * 53L);
        int drops = 40;
        for (int i = 0; i < drops; i++) {
            float a = rnd.nextFloat() * 6.2831855F;
            // The square root of a uniform value spreads drops evenly over the disc's area instead
            // of crowding them at the centre.
            float rr = (float) Math.sqrt(rnd.nextFloat()) * size;
            float x = Mth.m_14089_(a) * rr, z = Mth.m_14031_(a) * rr;
            float drop = 8.0F; // 낙하 구간 높이
            // Each drop falls at 0.6 to 1.0 units per unit of age from a random start, wrapped by
            // % drop. Example: age 10, rate 0.8 and offset 3 give (8 + 3) % 8 = 3, so y = 5.
            float phase = (age * (0.6F + rnd.nextFloat() * 0.4F) + rnd.nextFloat() * drop) % drop;
            float y = drop - phase; // 위→아래로 끝없이 낙하
            // The streak hangs 1.2 above y. It is transparent at its top and 0.8 * fade at its
            // lower end. The fall height of 8 is absolute, not scaled by size.
            p.bar(x, y + 1.2F, z, x, y, z, 0.04F + size * 0.01F, 0.0F, 0.8F * fade);
        }
    }

    /** 바닥에서 퍼져나가는 동심원 파동. */
    private static void ripple(Painter p, float size, float t) {
        for (int k = 0; k < 4; k++) {
            // The four rings start 0.2 apart in phase; for example, t 0.5 gives phases 0.8, 0.6,
            // 0.4 and 0.2. Rings outside (0, 1) are skipped, so none show at t 0 and all are gone
            // once t reaches 1.
            float phase = t * 1.6F - k * 0.2F;
            if (phase <= 0.0F || phase >= 1.0F) {
                continue;
            }
            float r = size * phase;
            // Each ring grows to size and fades from 0.9 to 0 as its phase goes from 0 to 1; its
            // width never drops below 0.08.
            float a = (1.0F - phase) * 0.9F;
            p.flatRing(r, Math.max(0.08F, size * 0.05F), a);
        }
    }

    /** 발밑에서 사방으로 갈라지는 지면 균열. */
    private static void fissure(Painter p, float size, float grow, float fade, int seed) {
        // The seed fixes all seven cracks, while their length and pillar heights scale with grow.
        Random rnd = new Random(seed * 211L);
        int cracks = 7;
        for (int i = 0; i < cracks; i++) {
            float a = rnd.nextFloat() * 6.2831855F;
            float x = 0, z = 0; // 중심(발치)에서 시작
            float len = size * grow * (0.7F + rnd.nextFloat() * 0.5F);
            int segs = 6;
            for (int s = 0; s < segs; s++) {
                // 한 방향으로 휘되 약간씩 틀어짐
                a += (rnd.nextFloat() - 0.5F) * 0.8F;
                float nx = x + Mth.m_14089_(a) * len / segs;
                float nz = z + Mth.m_14031_(a) * len / segs;
                // Width tapers from 0.05 * size at s 0 to 2/7 of that at s 5. Dividing by segs + 1
                // keeps the last step wider than zero.
                float w = size * 0.05F * (1.0F - (float) s / (segs + 1)); // 바깥으로 가늘어짐
                p.flatBar(x, z, nx, nz, w, fade);
                // 한 마디 걸러 균열 틈에서 솟는 얇은 기둥
                if (s % 2 == 1) {
                    float h = size * (0.3F + rnd.nextFloat() * 0.4F) * grow;
                    p.quad(nx - 0.15F, 0, nz, 0.8F * fade, nx + 0.15F, 0, nz, 0.8F * fade,
                            nx, h, nz, 0.1F, nx, h, nz, 0.1F);
                }
                x = nx; z = nz;
            }
        }
    }

    /** 캐스터 앞에 뜬 눈: 테두리·눈자위 원반 위로 세 개의 곡옥 무늬가 회전한다. */
    private static void tomoeEye(PoseStack pose, VertexConsumer vc, float r, float g, float b, float size, float age, float fade) {
        pose.m_85836_();
        // The eye hangs 1.1 * size up and 0.8 * size forward. Everything below is drawn in this
        // shifted frame, with discRing and disc centred on its origin.
        pose.m_252880_(0.0F, size * 1.1F, -size * 0.8F);
        Painter p = new Painter(pose.m_85850_().m_252922_(), vc, r, g, b);
        // 테두리 + 눈자위 + 곡옥이 놓일 안쪽 원
        p.discRing(size, size * 0.14F, fade);
        p.discRing(size * 0.86F, size * 0.86F, 0.18F * fade);
        p.discRing(size * 0.52F, size * 0.025F, 0.55F * fade);
        // 회전하는 세 곡옥 — Z 축 회전
        pose.m_252781_(Axis.f_252403_.m_252977_(age * 9.0F));
        Painter scarlet = new Painter(pose.m_85850_().m_252922_(), vc,
                Math.min(1.0F, r * 0.6F + 0.4F), g * 0.5F + 0.1F, b * 0.5F + 0.1F);
        for (int k = 0; k < 3; k++) {
            float base = k * 6.2831855F / 3.0F;
            // 머리 원 + 가늘어지는 꼬리
            scarlet.disc(Mth.m_14089_(base) * size * 0.52F, Mth.m_14031_(base) * size * 0.52F, size * 0.12F, fade);
            // Six tail discs trail up to 0.7 radians behind the head. They drift outward to 0.6 *
            // size, shrink to 0.015 * size, and drop to half alpha by the end.
            for (int s = 1; s <= 6; s++) {
                float u = s / 6.0F;
                float aa = base - u * 0.7F;
                float rr = size * (0.52F + u * 0.08F);
                scarlet.disc(Mth.m_14089_(aa) * rr, Mth.m_14031_(aa) * rr, size * 0.1F * (1.0F - u * 0.85F), fade * (1.0F - u * 0.5F));
            }
        }
        // 눈동자(흰 고리)
        p.tinted(1.0F, 1.0F, 1.0F).discRing(size * 0.17F, size * 0.06F, fade);
        pose.m_85849_();
    }

    /** 캐스터 앞에 선 동심원 고리 눈. */
    private static void rippleEye(Painter p, float size, float age, float fade) {
        // No pose offset is used here; the discs are placed at y and z directly through the
        // upright helpers.
        float y = size * 1.1F, z = -size * 0.8F;
        // 바탕 원반 + 동심 고리 + 흰 중심 고리
        p.uprightDisc(0.0F, y, z + 0.02F, size, 0.12F * fade);
        for (int k = 1; k <= 6; k++) {
            // Ring k sits at k/6 of size and breathes by ±3% on its own phase.
            float rr = size * k / 6.0F * (1.0F + 0.03F * Mth.m_14031_(age * 0.3F + k));
            p.uprightRing(0.0F, y, z, rr, size * 0.035F, (0.4F + 0.1F * k) * fade);
        }
        p.tinted(1.0F, 1.0F, 1.0F).uprightRing(0.0F, y, z - 0.01F, size * 0.1F, size * 0.04F, fade);
    }

    /** 캐스터를 둘러 솟는 창살 우리. */
    private static void cage(Painter p, float size, float grow, float age, float fade) {
        // The bars reach their full height of 2.2 * size once grow is 2/3.
        float h = size * 2.2F * Math.min(1.0F, grow * 1.5F);
        int bars = 14;
        for (int i = 0; i < bars; i++) {
            // Fourteen evenly spaced bars turn slowly, at 0.01 radians per unit of age.
            float a = i * 6.2831855F / bars + age * 0.01F;
            float x = Mth.m_14089_(a) * size;
            float z = Mth.m_14031_(a) * size;
            float tx = x * 0.7F, tz = z * 0.7F; // 위로 갈수록 안쪽으로 기울어짐
            p.bar(x, 0.0F, z, tx, h, tz, size * 0.05F, 0.9F * fade, 0.6F * fade);
        }
        // 밑동 고리
        p.flatRing(size, size * 0.06F, 0.8F * fade);
    }

    /** 캐스터 앞에서 위·아래 이빨 줄이 맞물린다. */
    private static void fangs(Painter p, float size, float t) {
        // Closing reaches 1 at t ≈ 0.45 (1 / 2.2), and after that the jaws stay shut. The fade
        // runs from t 0.6 to 1, the same curve as fade(t, 0.6).
        float close = Mth.m_14036_(t * 2.2F, 0.0F, 1.0F); // 다물기 진행도
        float fade = t < 0.6F ? 1.0F : 1.0F - (t - 0.6F) / 0.4F;
        float y = size;                                // 입 중심 높이
        float z = -size * 0.8F;                        // 캐스터 앞
        float tooth = size * 0.55F;                    // 이빨 길이
        float halfW = size * 0.45F;                    // 이빨 간격
        for (int side = -1; side <= 1; side += 2) {    // -1=아랫니, +1=윗니
            // Distance from the mouth centre: at close 0 each row's base is size * (0.9 + 0.1)
            // away, and at close 1 only 0.1 * size.
            float open = (1.0F - close) * size * 0.9F;
            float baseY = y + side * (open + size * 0.1F); // 다물수록 가운데로
            // Each row has three teeth at x -0.45, 0 and +0.45 times size, and both rows use the
            // same x positions.
            for (int c = -1; c <= 1; c++) {
                float ux = c * halfW;
                // Teeth point toward the middle: lower teeth (side -1) tip upward by tooth and
                // upper teeth tip downward. When closed, lower tips reach y + 0.45 * size and
                // upper tips y - 0.45 * size.
                float tipY = baseY - side * tooth;
                // 이빨 = 뾰족한 삼각 한 장
                p.quad(ux - size * 0.16F, baseY, z, fade,
                        ux + size * 0.16F, baseY, z, fade,
                        ux, tipY, z - size * 0.15F, 0.15F * fade,
                        ux, tipY, z - size * 0.15F, 0.15F * fade);
            }
        }
    }

    /** 지면에서 바깥으로 비스듬히 솟은 파편. */
    private static void shards(Painter p, float size, float grow, float fade, int seed) {
        // Seeded once per effect, so shard angles, distances and heights stay fixed; grow only
        // raises the shards.
        Random rnd = new Random(seed * 401L);
        int n = 14;
        for (int i = 0; i < n; i++) {
            float a = i * 6.2831855F / n + rnd.nextFloat() * 0.3F;
            float dist = size * (0.3F + rnd.nextFloat() * 0.7F);
            float h = size * (0.6F + rnd.nextFloat() * 0.9F) * grow;
            float bx = Mth.m_14089_(a) * dist, bz = Mth.m_14031_(a) * dist;
            float lean = 0.35F; // 밖으로 비스듬
            // The top is pushed outward by 0.35 of the height along the shard's own angle; for
            // example, height 2 leans 0.7 away from the centre.
            float tx = bx + Mth.m_14089_(a) * h * lean, tz = bz + Mth.m_14031_(a) * h * lean;
            float w = size * 0.1F;
            // 파편 한쪽 면
            p.quad(bx - Mth.m_14031_(a) * w, 0, bz + Mth.m_14089_(a) * w, 0.8F * fade,
                    bx + Mth.m_14031_(a) * w, 0, bz - Mth.m_14089_(a) * w, 0.8F * fade,
                    tx, h, tz, fade, tx, h, tz, fade);
            // 방향을 튼 보조 면으로 두께감
            p.quad(bx, 0, bz, 0.8F * fade, bx + Mth.m_14089_(a) * w, 0, bz + Mth.m_14031_(a) * w, 0.6F * fade,
                    tx, h, tz, fade, tx, h, tz, fade);
        }
    }

    /** 앞으로 전진하는 가로로 넓은 파도 벽. */
    private static void wave(Painter p, float size, float t, float age) {
        // This fade stays full until t 0.7, then falls linearly to 0 at t 1.
        float fade = t < 0.7F ? 1.0F : 1.0F - (t - 0.7F) / 0.3F;
        // The wall travels from -0.3 * size to -2.5 * size in z over the lifetime.
        float z = -size * (0.3F + 2.2F * t);      // 전방으로 전진
        float halfW = size * 1.3F;                 // 좌우 반폭
        int segs = 22;
        Painter hot = p.tinted(1.0F, 1.0F, 1.0F);  // 물마루 흰 선
        float px = 0, py = 0, pz = 0;
        // i runs up to segs inclusive, giving 23 columns from -halfW to +halfW, so the crest line
        // gets both of its endpoints.
        for (int i = 0; i <= segs; i++) {
            float x = -halfW + 2.0F * halfW * i / segs;
            // edge = 1 - (x / halfW)², which is 1 at the middle, 0.75 at half width and 0 at the
            // ends, so the end columns are low and invisible.
            float edge = 1.0F - x / halfW * (x / halfW);             // 양끝으로 갈수록 낮고 옅음
            float crest = 0.8F + 0.2F * Mth.m_14031_(age * 0.7F + i * 1.9F); // 들쭉날쭉 물마루
            float waveH = size * (0.3F + 0.7F * edge)
                    * (0.92F + 0.08F * Mth.m_14031_(x * 0.8F / Math.max(0.1F, size) + age * 0.25F));
            float lean = size * 0.45F;                 // 위가 전방으로 기울어짐
            float w = size * 0.11F;
            // The top edge of each column sits a distance lean behind its base, so the wall
            // overhangs toward negative z.
            float topY = waveH, backZ = z - lean;
            // 본체 띠: 바닥은 옅고 위로 갈수록 진해짐
            p.quad(x - w, 0.0F, z, 0.15F * fade * edge,
                    x + w, 0.0F, z, 0.15F * fade * edge,
                    x + w * 0.2F, topY * crest, backZ, 0.85F * fade * edge,
                    x - w * 0.2F, topY * crest, backZ, 0.85F * fade * edge);
            // 꼭대기에서 튀는 물보라
            p.bar(x, topY, backZ, x, topY + size * 0.3F * crest, backZ - size * 0.25F,
                    size * 0.03F, 0.6F * fade * edge, 0.0F);
            // 이전 마디와 잇는 물마루 선
            if (i > 0) {
                // px, py and pz hold the previous column's top; the i > 0 guard keeps their
                // initial zeros from ever being drawn.
                hot.bar(px, py, pz, x, topY, backZ, size * 0.03F, 0.55F * fade * edge, 0.55F * fade * edge);
            }
            px = x; py = topY; pz = backZ;
        }
        // 발치 물거품
        p.flatBar(-halfW, z, halfW, z, size * 0.12F, 0.35F * fade);
    }

    /** 캐스터 주위를 공전하는 구체 무리(겹친 구 + 흰 핵). */
    private static void orbit(PoseStack pose, VertexConsumer vc, float r, float g, float b, float size, float age, float fade) {
        // Each of the seven spheres gets its own offset in the pose and its own Painter, because
        // ball draws around the local origin.
        int n = 7;
        for (int i = 0; i < n; i++) {
            float a = i * 6.2831855F / n + age * 0.15F;
            float tilt = Mth.m_14031_(i * 1.3F) * 0.5F;
            float x = Mth.m_14089_(a) * size, z = Mth.m_14031_(a) * size;
            // tilt differs per sphere (within ±0.5), so each orbit is inclined differently, rising
            // and dipping with its angle around the base height of 0.9 * size.
            float y = size * 0.9F + Mth.m_14031_(a) * tilt * size;
            pose.m_85836_();
            pose.m_252880_(x, y, z);
            Painter p = new Painter(pose.m_85850_().m_252922_(), vc, r, g, b);
            // Three nested spheres are drawn: the largest and faintest first, then the tinted
            // body, then a small white core.
            p.ball(size * 0.22F, 0.3F * fade);          // 바깥 글로우
            p.ball(size * 0.13F, 0.6F * fade);          // 본체
            p.tinted(1.0F, 1.0F, 1.0F).ball(size * 0.05F, 0.9F * fade); // 흰 핵
            pose.m_85849_();
        }
    }

    /** 바닥에서 회전하는 네 갈래 소용돌이 띠. */
    private static void swirl(Painter p, float size, float age, float fade) {
        int blades = 4;
        for (int b = 0; b < blades; b++) {
            // Four arms sit 90 degrees apart and turn at 0.25 per unit of age.
            float base = b * 1.5707964F + age * 0.25F;
            int segs = 30;
            for (int i = 0; i < segs; i++) {
                float t0 = (float) i / segs, t1 = (float) (i + 1) / segs;
                float a0 = base + t0 * 3.2F, a1 = base + t1 * 3.2F;
                // Each arm spirals out from the centre (radius size * t) through 3.2 radians. Its
                // width grows from 0.028 to 0.098 * size, and its alpha falls to half at the rim.
                float w = size * 0.07F * (0.4F + t0); // 중심은 좁고 바깥은 넓게
                p.flatBar(Mth.m_14089_(a0) * size * t0, Mth.m_14031_(a0) * size * t0,
                        Mth.m_14089_(a1) * size * t1, Mth.m_14031_(a1) * size * t1, w, fade * (1.0F - t0 * 0.5F));
            }
        }
    }

    /** 캐스터 앞에 선 회전 소용돌이 입구. */
    private static void portal(Painter p, float size, float age, float fade) {
        // The portal centre sits 1 * size up and 0.6 * size forward; everything is placed in the
        // XY plane at that z.
        float y = size * 1.0F, z = -size * 0.6F;
        // 안쪽으로 감겨 드는 세 갈래 나선
        for (int arm = 0; arm < 3; arm++) {
            // The arms turn with -0.4 * age, opposite to the direction in which their angle
            // advances inward.
            float base = arm * 6.2831855F / 3.0F - age * 0.4F;
            int segs = 24;
            for (int i = 0; i < segs; i++) {
                float t0 = (float) i / segs, t1 = (float) (i + 1) / segs;
                float a0 = base + t0 * 4.0F, a1 = base + t1 * 4.0F;
                // Along each arm the radius falls from size to 0 while the angle advances 4
                // radians, and alpha rises from 30% at the rim to full near the centre.
                float r0 = size * (1.0F - t0), r1 = size * (1.0F - t1);
                p.bar(Mth.m_14089_(a0) * r0, y + Mth.m_14031_(a0) * r0, z,
                        Mth.m_14089_(a1) * r1, y + Mth.m_14031_(a1) * r1, z,
                        size * 0.06F, fade * (0.3F + 0.7F * t0), fade * (0.3F + 0.7F * t1));
            }
        }
        // 입구 테두리
        p.uprightRing(0.0F, y, z, size, size * 0.06F, fade);
    }

    // ─────────── 정점 출력 ───────────

    /** 한 행렬·버퍼·색으로 도형 정점을 찍는 도우미. 모든 사각형은 양면으로 출력한다. */
    private record Painter(Matrix4f matrix, VertexConsumer vc, float r, float g, float b) {
        /**
         * Returns a Painter with the same matrix and buffer but another colour; used for the white
         * and hot cores.
         */
        Painter tinted(float nr, float ng, float nb) {
            return new Painter(matrix, vc, nr, ng, nb);
        }

        /**
         * Vertices are written in groups of four per face, and the second group repeats them in
         * reverse so the face exists in both windings and shows from either side. Passing the same
         * point twice collapses the face into a triangle, which several shapes use for tips.
         */
        void quad(float x0, float y0, float z0, float a0, float x1, float y1, float z1, float a1, float x2, float y2,
                  float z2, float a2, float x3, float y3, float z3, float a3) {
            v(x0, y0, z0, a0);
            v(x1, y1, z1, a1);
            v(x2, y2, z2, a2);
            v(x3, y3, z3, a3);
            // 역순으로 한 번 더(뒷면)
            v(x3, y3, z3, a3);
            v(x2, y2, z2, a2);
            v(x1, y1, z1, a1);
            v(x0, y0, z0, a0);
        }

        /** 두 점을 잇는 막대. 서로 직교하는 두 장의 띠로 그린다. */
        void bar(float x0, float y0, float z0, float x1, float y1, float z1, float w, float a0, float a1) {
            // Zero-length segments return early without drawing, which covers shapes at grow 0.
            float dx = x1 - x0;
            float dy = y1 - y0;
            float dz = z1 - z0;
            float len = Mth.m_14116_(dx * dx + dy * dy + dz * dz);
            if (len < 0.0001F) {
                return;
            }
            // 수평 옆 방향(수직 막대면 X 축으로 대체)
            float sx = -dz;
            float sy = 0.0F;
            float sz = dx;
            float sl = Mth.m_14116_(sx * sx + sz * sz);
            if (sl < 0.0001F) {
                sx = 1.0F;
                sz = 0.0F;
                sl = 1.0F;
            }
            sx = sx / sl * w;
            sz = sz / sl * w;
            // 진행 방향 × 옆 방향
            float ux = (dy * sz - dz * sy) / len;
            float uy = (dz * sx - dx * sz) / len;
            float uz = (dx * sy - dy * sx) / len;
            // Two crossed strips, one along s and one along u, keep the bar visible from any
            // viewpoint. a0 colours the start and a1 the far end.
            quad(x0 - sx, y0 - sy, z0 - sz, a0, x0 + sx, y0 + sy, z0 + sz, a0, x1 + sx, y1 + sy, z1 + sz, a1, x1 - sx,
                    y1 - sy, z1 - sz, a1);
            quad(x0 - ux, y0 - uy, z0 - uz, a0, x0 + ux, y0 + uy, z0 + uz, a0, x1 + ux, y1 + uy, z1 + uz, a1, x1 - ux,
                    y1 - uy, z1 - uz, a1);
        }

        /** 바닥 바로 위에 눕힌 막대. */
        void flatBar(float x0, float z0, float x1, float z1, float w, float a) {
            // Works in the XZ plane at a fixed height of 0.04. The offset (-dz, dx) / len * w is
            // the in-plane perpendicular; for example, (0,0)→(2,0) gives the offset (0, w).
            float dx = x1 - x0;
            float dz = z1 - z0;
            float len = Mth.m_14116_(dx * dx + dz * dz);
            if (len < 0.0001F) {
                return;
            }
            float nx = -dz / len * w;
            float nz = dx / len * w;
            quad(x0 - nx, 0.04F, z0 - nz, a, x0 + nx, 0.04F, z0 + nz, a, x1 + nx, 0.04F, z1 + nz, a, x1 - nx, 0.04F,
                    z1 - nz, a);
        }

        /** 바닥에 눕힌 고리. 안쪽 가장자리가 더 옅다. */
        void flatRing(float radius, float width, float a) {
            // Draws 48 faces around the circle, with the inner edge at 30% of a.
            int seg = 48;
            for (int i = 0; i < seg; i++) {
                float a0 = i * 6.2831855F / seg;
                float a1 = (i + 1) * 6.2831855F / seg;
                // The inner radius is clamped at 0, so a width at or above the radius fills the
                // ring into a disc.
                float in = Math.max(0.0F, radius - width);
                quad(Mth.m_14089_(a0) * in, 0.04F, Mth.m_14031_(a0) * in, a * 0.3F, Mth.m_14089_(a1) * in, 0.04F,
                        Mth.m_14031_(a1) * in, a * 0.3F, Mth.m_14089_(a1) * radius, 0.04F, Mth.m_14031_(a1) * radius, a,
                        Mth.m_14089_(a0) * radius, 0.04F, Mth.m_14031_(a0) * radius, a);
            }
        }

        /** XY 평면에 세운 고리. */
        void uprightRing(float cx, float cy, float z, float radius, float width, float a) {
            // Works like flatRing but in the XY plane at the given z, with 40 segments and 40%
            // inner alpha.
            int seg = 40;
            for (int i = 0; i < seg; i++) {
                float a0 = i * 6.2831855F / seg;
                float a1 = (i + 1) * 6.2831855F / seg;
                float in = Math.max(0.0F, radius - width);
                quad(cx + Mth.m_14089_(a0) * in, cy + Mth.m_14031_(a0) * in, z, a * 0.4F, cx + Mth.m_14089_(a1) * in,
                        cy + Mth.m_14031_(a1) * in, z, a * 0.4F, cx + Mth.m_14089_(a1) * radius,
                        cy + Mth.m_14031_(a1) * radius, z, a, cx + Mth.m_14089_(a0) * radius,
                        cy + Mth.m_14031_(a0) * radius, z, a);
            }
        }

        /** XY 평면에 세운 꽉 찬 원반. */
        void uprightDisc(float cx, float cy, float z, float radius, float a) {
            int seg = 24;
            for (int i = 0; i < seg; i++) {
                float a0 = i * 6.2831855F / seg;
                float a1 = (i + 1) * 6.2831855F / seg;
                // Each of the 24 slices is a triangle, because the centre is passed twice as the
                // first two corners.
                quad(cx, cy, z, a, cx, cy, z, a, cx + Mth.m_14089_(a1) * radius, cy + Mth.m_14031_(a1) * radius, z, a,
                        cx + Mth.m_14089_(a0) * radius, cy + Mth.m_14031_(a0) * radius, z, a);
            }
        }

        /**
         * Draws a ring centred on the local origin; the caller places it by moving the pose first.
         */
        void discRing(float radius, float width, float a) {
            uprightRing(0.0F, 0.0F, 0.0F, radius, width, a);
        }

        /**
         * Draws the disc at z 0.01, in front of rings drawn at z 0 by discRing.
         */
        void disc(float cx, float cy, float radius, float a) {
            uprightDisc(cx, cy, 0.01F, radius, a);
        }

        /** 위도·경도로 나눈 구. */
        void ball(float radius, float a) {
            // Six latitude bands from pole to pole times ten longitude slices give 60 faces, or
            // 480 vertices per ball. At the poles the ring radius is 0, so those faces collapse
            // into triangles.
            int lat = 6;
            int lon = 10;
            for (int i = 0; i < lat; i++) {
                float b0 = -1.5707964F + 3.1415927F * i / lat;
                float b1 = -1.5707964F + 3.1415927F * (i + 1) / lat;
                float y0 = Mth.m_14031_(b0) * radius;
                float y1 = Mth.m_14031_(b1) * radius;
                float r0 = Mth.m_14089_(b0) * radius;
                float r1 = Mth.m_14089_(b1) * radius;
                for (int j = 0; j < lon; j++) {
                    float l0 = j * 6.2831855F / lon;
                    float l1 = (j + 1) * 6.2831855F / lon;
                    quad(Mth.m_14089_(l0) * r0, y0, Mth.m_14031_(l0) * r0, a, Mth.m_14089_(l1) * r0, y0,
                            Mth.m_14031_(l1) * r0, a, Mth.m_14089_(l1) * r1, y1, Mth.m_14031_(l1) * r1, a,
                            Mth.m_14089_(l0) * r1, y1, Mth.m_14031_(l0) * r1, a);
                }
            }
        }

        private void v(float x, float y, float z, float a) {
            // Each vertex goes through the stored matrix with the Painter's colour, and its alpha
            // is passed through m_14036_ with bounds 0 and 1 before being written.
            vc.m_252986_(matrix, x, y, z).m_85950_(r, g, b, Mth.m_14036_(a, 0.0F, 1.0F)).m_5752_();
        }
    }
}
