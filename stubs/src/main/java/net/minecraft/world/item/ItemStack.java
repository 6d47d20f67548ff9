// Stand-in for net.minecraft.world.item.ItemStack (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null); // EMPTY

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(@Nullable ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = BlockItem.itemOf(item); this.count = count; }

    public boolean m_41619_() { return item == null || item == Items.f_41852_ || count <= 0; } // isEmpty()
    public Item m_41720_() { return m_41619_() ? Items.f_41852_ : item; } // getItem()
    public boolean m_150930_(Item other) { return m_41720_() == other; } // is()
    public int m_41613_() { return m_41619_() ? 0 : count; } // getCount()
    public void m_41774_(int amount) { count -= amount; } // shrink()
    public void m_41769_(int amount) { count += amount; } // grow()
    public void m_41764_(int newCount) { count = newCount; } // setCount()
    public int m_41741_() { return m_41619_() ? 64 : item.maxStackSize; } // getMaxStackSize()
    public static boolean m_150942_(ItemStack a, ItemStack b) { // isSameItemSameTags()
        return a.m_41720_() == b.m_41720_() && java.util.Objects.equals(a.m_41782_() ? a.tag : null, b.m_41782_() ? b.tag : null);
    }

    /** Writes id, Count and tag, as a saved stack. */
    public CompoundTag m_41739_(CompoundTag out) { // save()
        net.minecraft.resources.ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(m_41720_());
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        out.m_128344_("Count", (byte) m_41613_());
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    public static ItemStack m_41712_(CompoundTag in) { // of()
        // Unlike vanilla, which logs and returns the empty stack when building the stack throws,
        // any exception here reaches the caller.
        Item item = net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7745_(new net.minecraft.resources.ResourceLocation(in.m_128461_("id")));
        ItemStack stack = new ItemStack(item, in.m_128445_("Count"));
        if (in.m_128425_("tag", 10)) stack.tag = in.m_128469_("tag").m_6426_();
        return stack;
    }

    public boolean m_41782_() { return !m_41619_() && tag != null && !tag.m_128456_(); } // hasTag()
    @Nullable public CompoundTag m_41783_() { return tag; } // getTag()
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; } // getOrCreateTag()
    public void m_41751_(@Nullable CompoundTag tag) { this.tag = tag; } // setTag(CompoundTag)

    /**
     * Unlike vanilla, a custom name stored under display.Name is ignored; only the item's own
     * name, such as a written book's title, is given.
     */
    public Component m_41786_() { return m_41720_().m_7626_(this); } // getHoverName()

    public ItemStack m_41777_() { return m_255036_(count); } // copy()
    public ItemStack m_255036_(int newCount) { // copyWithCount()
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, newCount);
        if (tag != null) copy.tag = tag.m_6426_();
        return copy;
    }

    /** Adds damage; at max damage the stack breaks (callback, then shrinks by one). Creative players and the client side are spared. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { // hurtAndBreak()
        if (m_41619_() || item.maxDamage <= 0 || entity.m_9236_().f_46443_) return;
        if (entity instanceof Player p && p.m_150110_().f_35937_) return;
        if (tag != null && tag.m_128471_("Unbreakable")) return;
        // Unlike vanilla, Unbreaking is never rolled, so the full amount is always added, and no
        // break statistic is awarded.
        int damage = (tag == null ? 0 : tag.m_128451_("Damage")) + amount;
        m_41784_().m_128405_("Damage", damage);
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            m_41774_(1);
            tag.m_128405_("Damage", 0);
        }
    }
}
