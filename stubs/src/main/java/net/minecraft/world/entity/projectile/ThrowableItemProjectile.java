// Stand-in for net.minecraft.world.entity.projectile.ThrowableItemProjectile (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    private ItemStack item = ItemStack.f_41583_;

    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    protected ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity shooter, Level level) { super(type, shooter, level); }

    @Override protected void m_8097_() { } // defineSynchedData(): the item is a plain field here
    protected abstract Item m_7881_(); // getDefaultItem()
    /**
     * The game stores a one-item copy and skips an untagged stack of the default item, while this
     * stub keeps the whole stack's count.
     */
    public void m_37446_(ItemStack stack) { item = stack.m_41777_(); } // setItem(ItemStack)
    @Override public ItemStack m_7846_() { return item.m_41619_() ? new ItemStack(m_7881_()) : item; } // getItem()

    @Override
    protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData(CompoundTag)
        super.m_7380_(tag);
        if (!item.m_41619_()) tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
    }
    @Override
    protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData(CompoundTag)
        super.m_7378_(tag);
        if (tag.m_128441_("Item")) item = ItemStack.m_41712_(tag.m_128469_("Item"));
    }
}
