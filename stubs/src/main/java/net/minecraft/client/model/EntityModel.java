// Stand-in for net.minecraft.client.model.EntityModel (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client.model;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    public float f_102608_; // attackTime

    protected EntityModel() { super(RenderType::m_110458_); }

    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch); // setupAnim

    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) { } // prepareMobModel

    /**
     * Copies only the attack time, while the game's model also copies the riding and young flags.
     */
    public void m_102624_(EntityModel<T> other) { other.f_102608_ = f_102608_; } // copyPropertiesTo
}
