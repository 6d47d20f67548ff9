// Stand-in for net.minecraft.client.Camera (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

/** The view: at the camera entity's eyes, turned by its yaw and pitch. */
public class Camera {
    /**
     * This is always at the eyes, even in third person, where the game pulls the camera back.
     */
    public Vec3 m_90583_() { // getPosition
        Entity e = Minecraft.m_91087_().m_91288_();
        return e == null ? new Vec3(0, 0, 0) : e.m_146892_();
    }

    public Quaternionf m_253121_() { // rotation
        Entity e = Minecraft.m_91087_().m_91288_();
        float yaw = e == null ? 0F : e.m_146908_();
        float pitch = e == null ? 0F : e.m_146909_();
        return new Quaternionf().rotationYXZ(-yaw * ((float) Math.PI / 180F), pitch * ((float) Math.PI / 180F), 0F);
    }
}
