// Stand-in for net.minecraft.world.item.CreativeModeTab (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    /**
     * Nothing here ever reads the stored icon or display-items generator, while the game calls
     * them to build the tab's icon and contents.
     */
    private CreativeModeTab(Builder b) { displayName = b.displayName; iconGenerator = b.iconGenerator; displayItemsGenerator = b.displayItemsGenerator; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private Component displayName = Component.m_237119_();
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (params, out) -> {};

        public Builder m_257941_(Component title) { displayName = title; return this; } // title()
        public Builder m_257737_(Supplier<ItemStack> icon) { iconGenerator = icon; return this; } // icon()
        public Builder m_257501_(DisplayItemsGenerator generator) { displayItemsGenerator = generator; return this; } // displayItems()
        public CreativeModeTab m_257652_() { return new CreativeModeTab(this); } // build()
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters params, Output output); // accept()
    }

    public static final class ItemDisplayParameters {
    }

    public interface Output {
        void m_246342_(ItemStack stack); // accept()
        default void m_246326_(ItemLike item) { m_246342_(new ItemStack(item)); } // accept()
    }
}
