// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.item;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** An item stack lying in the world: falls, is picked up by a player touching it once its delay is over, vanishes after 5 minutes. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age, pickupDelay;
    @Nullable private UUID thrower;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_146922_(m_217043_().m_188501_() * 360.0f);
        m_20334_(m_217043_().m_188500_() * 0.2 - 0.1, 0.2, m_217043_().m_188500_() * 0.2 - 0.1);
        this.item = stack;
    }

    public ItemStack m_32055_() { return item; } // getItem()
    public void m_32010_(int ticks) { pickupDelay = ticks; } // setPickUpDelay(int)
    public void m_32060_() { pickupDelay = 10; } // setDefaultPickUpDelay()
    public void m_32052_(@Nullable UUID thrower) { this.thrower = thrower; } // setThrower(UUID)

    @Override
    public void m_8119_() { // tick()
        if (item.m_41619_()) { m_146870_(); return; }
        super.m_8119_();
        if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
        Vec3 v = m_20184_();
        if (!m_20068_()) v = v.m_82520_(0.0, -0.04, 0.0);
        m_6478_(MoverType.SELF, v);
        // Ground friction is always 0.6 here, where the game uses the block below; landing zeroes
        // vertical speed, where the game bounces it back at half speed.
        double drag = m_20096_() ? 0.6 * 0.98 : 0.98;
        m_20334_(v.f_82479_ * drag, m_20096_() ? 0.0 : v.f_82480_ * 0.98, v.f_82481_ * drag);
        if (m_9236_().f_46443_) return;
        if (++age >= 6000) { m_146870_(); return; }
        // Any live player within a block takes the stack, with no Forge pickup event and no
        // merging with nearby stacks.
        if (pickupDelay == 0) {
            for (Player p : m_9236_().m_45976_(Player.class, m_20191_().m_82400_(1.0))) {
                if (!p.m_6084_() || p.m_5833_()) continue;
                p.m_150109_().m_36054_(item);
                if (item.m_41619_()) { m_146870_(); return; }
            }
        }
    }

    @Override protected void m_8097_() { } // defineSynchedData()
    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData(CompoundTag)
        tag.m_128405_("Age", age);
        tag.m_128405_("PickupDelay", pickupDelay);
        if (thrower != null) tag.m_128362_("Thrower", thrower);
        if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }
    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData(CompoundTag)
        age = tag.m_128451_("Age");
        pickupDelay = tag.m_128451_("PickupDelay");
        if (tag.m_128403_("Thrower")) thrower = tag.m_128342_("Thrower");
        item = ItemStack.m_41712_(tag.m_128469_("Item"));
        if (item.m_41619_()) m_146870_();
    }
}
