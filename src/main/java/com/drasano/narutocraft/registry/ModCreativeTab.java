/*
 * Registers one creative inventory tab for the "narutocraft" namespace through a deferred register
 * and fills it with the mod's items when the tab's contents are built. The contents lambda pulls
 * every entry from ModItems, plus one scroll stack per Jutsu constant, so those registry objects
 * must be registered before the tab's contents are built. MAIN resolves only once TABS has
 * performed its registrations.
 */
package com.drasano.narutocraft.registry;

import com.drasano.narutocraft.item.JutsuScrollItem;
import com.drasano.narutocraft.jutsu.Jutsu;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/** Creative inventory tabs. */
public class ModCreativeTab {
    /**
     * Holds the tab registration until the register runs, so MAIN must not be dereferenced before
     * then.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "narutocraft");

    /**
     * The builder supplier runs lazily at registration, and the icon lambda calls
     * LEAF_HEADBAND.get() only when a stack is requested, so item registration order relative to
     * this class does not matter at class load.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register("main",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.narutocraft"))
                    .m_257737_(() -> new ItemStack(ModItems.LEAF_HEADBAND.get()))
                    .m_257501_((params, out) -> {
                        // Entries are added in the sequence written here, so moving a line changes
                        // where that item appears among the others.
                        out.m_246326_(ModItems.KUNAI.get());
                        out.m_246326_(ModItems.SHURIKEN.get());
                        out.m_246326_(ModItems.LEAF_HEADBAND.get());
                        // GEAR, DECOR, TROPHIES, LORE and WEAPONS are maps; only their values are
                        // added, in whatever order each map yields them.
                        ModItems.GEAR.values().forEach(g -> out.m_246326_(g.get()));
                        out.m_246326_(ModItems.WAR_SCROLL.get());
                        out.m_246326_(ModItems.MISSION_BOARD.get());
                        ModItems.DECOR.values().forEach(d -> out.m_246326_(d.get()));
                        out.m_246326_(ModItems.CHAKRA_METAL.get());
                        ModItems.TROPHIES.values().forEach(t -> out.m_246326_(t.get()));
                        out.m_246326_(ModItems.CHAKRA_PILL.get());
                        ModItems.LORE.values().forEach(l -> out.m_246326_(l.get()));
                        out.m_246326_(ModItems.RATION_POUCH.get());
                        out.m_246326_(ModItems.NATURE_SCROLL.get());
                        out.m_246326_(ModItems.CLAN_SCROLL.get());
                        out.m_246326_(ModItems.RINNEGAN.get());
                        out.m_246326_(ModItems.SHINOBI_HANDBOOK.get());
                        out.m_246326_(ModItems.SHINOBI_CHRONICLES.get());
                        out.m_246326_(ModItems.RYO_POUCH.get());
                        ModItems.WEAPONS.values().forEach(w -> out.m_246326_(w.get()));
                        out.m_246326_(ModItems.BINGO_BOOK.get());
                        out.m_246326_(ModItems.SHINOBI_RECORDS.get());
                        out.m_246326_(ModItems.BEAST_CODEX.get());
                        // SPAWN_EGGS is iterated directly rather than through values(), so it is a
                        // collection of registry objects, not a map.
                        ModItems.SPAWN_EGGS.forEach(egg -> out.m_246326_(egg.get()));
                        // One scroll per jutsu.
                        for (Jutsu jutsu : Jutsu.values()) {
                            // Receives a ready-made stack from JutsuScrollItem.of instead of an
                            // item, so each Jutsu constant adds its own entry, in Jutsu.values()
                            // declaration order.
                            out.m_246342_(JutsuScrollItem.of(jutsu));
                        }
                    })
                    .m_257652_());
}
