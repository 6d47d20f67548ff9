// Stand-in for net.minecraft.world.entity.LightningBolt (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

/** Strikes once: unless visual only, hurts and ignites what stands within 3 blocks; gone after a few ticks. */
public class LightningBolt extends Entity {
    private boolean visualOnly;
    private int life = 2;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); f_19811_ = true; }

    public void m_20874_(boolean visualOnly) { this.visualOnly = visualOnly; } // setVisualOnly(boolean)

    @Override
    public void m_8119_() { // tick()
        super.m_8119_();
        // Sets no blocks on fire, unlike Minecraft's bolt.
        if (f_19797_ == 1 && !visualOnly && !m_9236_().f_46443_) {
            for (Entity e : m_9236_().m_6249_(this, m_20191_().m_82377_(3.0, 6.0, 3.0), Entity::m_6084_)) {
                if (e.m_6469_(m_269291_().m_269548_(), 5.0f)) e.m_20254_(8);
            }
        }
        if (--life < 0) m_146870_();
    }

    @Override protected void m_8097_() { } // defineSynchedData()
    @Override protected void m_7378_(CompoundTag tag) { } // readAdditionalSaveData(CompoundTag)
    @Override protected void m_7380_(CompoundTag tag) { } // addAdditionalSaveData(CompoundTag)
}
