// Stand-in for com.mojang.math.Axis (Minecraft 1.20.1): only what the mod calls.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252495_ = a -> new Quaternionf().rotationX(-a); // XN
    Axis f_252529_ = a -> new Quaternionf().rotationX(a); // XP
    Axis f_252392_ = a -> new Quaternionf().rotationY(-a); // YN
    Axis f_252436_ = a -> new Quaternionf().rotationY(a); // YP
    Axis f_252393_ = a -> new Quaternionf().rotationZ(-a); // ZN
    Axis f_252403_ = a -> new Quaternionf().rotationZ(a); // ZP

    Quaternionf m_252961_(float radians); // rotation(float)

    default Quaternionf m_252977_(float degrees) { return m_252961_(degrees * ((float) Math.PI / 180F)); } // rotationDegrees(float)
}
