/*
 * Plays effect packets on the client according to their shape: 0 is a ring, 1 a line of sample
 * points, 2 a helix, 3 a random cloud, and 4 a decal passed to ClientDecals; any other shape is
 * ignored. Particle amounts follow the density option, and effects are culled by distance from the
 * camera, once per origin or once per point along a line.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.network.FxPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

/**
 * Client side of {@link FxPacket}: spawns the particle pattern. Effects are
 * distance-culled against the client's configured effect distance and honor
 * the client's particle-density option.
 */
public final class ClientFx {

    private ClientFx() {
    }

    /** Scales a particle count by the density option (0 disables entirely). */
    public static int scaled(int count) {
        double density = NarutoConfig.CLIENT.particleDensity.get();
        if (density <= 0.0 || count <= 0) {
            return 0;
        }
        // Any nonzero result is at least 1: count 10 at density 0.25 gives round(2.5) = 3, and
        // count 1 at 0.1 rounds to 0 but is raised to 1.
        return Math.max(1, (int) Math.round(count * density));
    }

    /** Whether a point is within the client's configured effect distance. */
    public static boolean inRange(double x, double y, double z) {
        Minecraft mc = Minecraft.m_91087_();
        // Before the renderer exists, nothing counts as in range.
        if (mc.f_91063_ == null) {
            return false;
        }
        double max = NarutoConfig.CLIENT.maxEffectDistance.get();
        // Compares squared distances; a 64-block limit becomes 4096.
        return mc.f_91063_.m_109153_().m_90583_().m_82531_(x, y, z) <= max * max;
    }

    public static void play(FxPacket p) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null) {
            return;
        }
        RandomSource random = level.f_46441_;
        switch (p.shape()) {
            case 0 -> {
                if (!inRange(p.x(), p.y(), p.z())) {
                    return;
                }
                int n = scaled(p.count());
                for (int i = 0; i < n; i++) {
                    // Even spacing around the circle, so n = 4 places points at 0, 90, 180 and 270
                    // degrees; each moves outward with a slight lift.
                    double angle = (Math.PI * 2 * i) / n;
                    double dx = Math.cos(angle);
                    double dz = Math.sin(angle);
                    level.m_7106_(p.particle(), p.x() + dx * p.radius(), p.y(), p.z() + dz * p.radius(),
                            dx * p.speed(), 0.02 * p.speed(), dz * p.speed());
                }
            }
            case 1 -> {
                Vec3 from = new Vec3(p.x(), p.y(), p.z());
                Vec3 to = new Vec3(p.x2(), p.y2(), p.z2());
                double length = from.m_82554_(to);
                // The radius sets the spacing between points, floored at 0.05 so the loop always
                // advances.
                double stride = Math.max(0.05, p.radius());
                // A zero-length line gets a zero direction, so the loop places one point at the
                // start.
                Vec3 dir = length > 0 ? to.m_82546_(from).m_82490_(1.0 / length) : Vec3.f_82478_;
                double density = NarutoConfig.CLIENT.particleDensity.get();
                if (density <= 0.0) {
                    return;
                }
                // Density 0.5 doubles the spacing; density above 1 never shrinks it.
                stride /= Math.min(1.0, density); // lower density = fewer points
                for (double step = 0; step <= length; step += stride) {
                    Vec3 at = from.m_82549_(dir.m_82490_(step));
                    // Points are culled one by one, so the near part of a long line still shows.
                    if (!inRange(at.f_82479_, at.f_82480_, at.f_82481_)) {
                        continue;
                    }
                    // Count is not scaled here, and speed acts as the gaussian position spread
                    // around each point.
                    for (int i = 0; i < p.count(); i++) {
                        level.m_7106_(p.particle(),
                                at.f_82479_ + random.m_188583_() * p.speed(),
                                at.f_82480_ + random.m_188583_() * p.speed(),
                                at.f_82481_ + random.m_188583_() * p.speed(),
                                random.m_188583_() * 0.01, random.m_188583_() * 0.01,
                                random.m_188583_() * 0.01);
                    }
                }
            }
            case 2 -> {
                if (!inRange(p.x(), p.y(), p.z())) {
                    return;
                }
                int n = scaled(p.count());
                double height = p.y2() - p.y();
                for (int i = 0; i < n; i++) {
                    // t runs from 0 up to but not including 1, giving two full turns over the
                    // height; extra shifts the start angle by 0.4 radians per unit.
                    double t = (double) i / n;
                    double angle = t * Math.PI * 4 + p.extra() * 0.4; // spinning helix
                    level.m_7106_(p.particle(),
                            p.x() + Math.cos(angle) * p.radius(), p.y() + t * height,
                            p.z() + Math.sin(angle) * p.radius(), 0, 0, 0);
                }
            }
            case 3 -> {
                if (!inRange(p.x(), p.y(), p.z())) {
                    return;
                }
                int n = scaled(p.count());
                for (int i = 0; i < n; i++) {
                    // Gaussian positions scaled by radius and gaussian velocities scaled by speed,
                    // centered on the origin.
                    level.m_7106_(p.particle(),
                            p.x() + random.m_188583_() * p.radius(),
                            p.y() + random.m_188583_() * p.radius(),
                            p.z() + random.m_188583_() * p.radius(),
                            random.m_188583_() * p.speed(), random.m_188583_() * p.speed(),
                            random.m_188583_() * p.speed());
                }
            }
            // The decal path does its own range check and ignores density.
            case 4 -> ClientDecals.add(p);
            default -> {
                // Unknown shape: ignored.
            }
        }
    }
}
