/*
 * Supplies JEI with explanatory notes for the mod's items and can hide its spawn eggs from the
 * ingredient list. JEI finds the plugin through its annotation. registerRecipes attaches one
 * translated note per item through the info helper, covering single items by hand and every
 * legendary weapon, trophy and gear piece by looping over their registries. onRuntimeAvailable
 * then removes the egg stacks once the runtime exists, if the client config asks for it.
 */
package com.drasano.narutocraft.compat;

import com.drasano.narutocraft.Lang;
import com.drasano.narutocraft.NarutoCraft;
import com.drasano.narutocraft.config.NarutoConfig;
import com.drasano.narutocraft.item.Gear;
import com.drasano.narutocraft.registry.ModItems;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;

/** JEI integration: per-item notes on the progression/utility items the player can't easily reason about. */
@JeiPlugin
public class NarutoJeiPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Identifies this plugin to JEI under the mod's namespace.
        return NarutoCraft.id("jei");
    }

    /** Per-item JEI info notes, one component per line. */
    @Override
    public void registerRecipes(IRecipeRegistration reg) {
        // Each call pairs a registered item with a translation key and its English text; get is
        // called here, so the items must already be registered.
        info(reg, ModItems.SHINOBI_HANDBOOK.get(), Lang.tr("jei.narutocraft.handbook",
                "The full guide to Naruto: controls (with your own key bindings), fighting, hand seals, modes, ranks and villages. Given at the start of Story Mode, or craft one."));
        info(reg, ModItems.SHINOBI_CHRONICLES.get(), Lang.tr("jei.narutocraft.chronicles",
                "Opens the story arcs. Pick an arc, begin its next chapter, and the dialogue box tells the story. Sold by tool shops for 200 Ryō."));
        info(reg, ModItems.WAR_SCROLL.get(), Lang.tr("jei.narutocraft.war_scroll",
                "Starts an invasion near you: waves of enemies, then a boss. The invasion matches your rank. Beating it gives Ninja XP, Ryō and a trophy."));
        info(reg, ModItems.MISSION_BOARD.get(), Lang.tr("jei.narutocraft.mission_board",
                "Place it to post missions: three per player for their rank, re-rolled every Minecraft day. Villages already have one."));
        info(reg, ModItems.CHAKRA_METAL.get(), Lang.tr("jei.narutocraft.chakra_metal",
                "Repairs legendary weapons in an anvil. Sold by tool shops from Genin rank."));
        info(reg, ModItems.CHAKRA_PILL.get(), Lang.tr("jei.narutocraft.chakra_pill",
                "Eat to restore 60 chakra right away. Sold by tool shops."));
        info(reg, ModItems.NATURE_SCROLL.get(), Lang.tr("jei.narutocraft.nature_scroll",
                "Use to change your chakra nature."));
        info(reg, ModItems.CLAN_SCROLL.get(), Lang.tr("jei.narutocraft.clan_scroll",
                "Use to be reborn into a different clan."));
        info(reg, ModItems.JUTSU_SCROLL.get(), Lang.tr("jei.narutocraft.jutsu_scroll",
                "Teaches the jutsu written on it. Found in chests and sold by tool shops."));
        info(reg, ModItems.RYO_POUCH.get(), Lang.tr("jei.narutocraft.ryo_pouch",
                "Found in chests: use it to add the Ryō inside to your wallet."));
        // Kunai and shuriken share the same text but keep separate keys, so each can be translated
        // on its own.
        info(reg, ModItems.KUNAI.get(), Lang.tr("jei.narutocraft.kunai", "Throw with right-click."));
        info(reg, ModItems.SHURIKEN.get(), Lang.tr("jei.narutocraft.shuriken", "Throw with right-click."));

        // Every legendary weapon gets the same shared note, one registration per entry in the
        // weapons map.
        for (RegistryObject<Item> w : ModItems.WEAPONS.values()) {
            info(reg, w.get(), Lang.tr("jei.narutocraft.legendary_weapon",
                    "A legendary weapon. The character who carries it sometimes drops it; tool shops sell weaker replicas. Repair with Chakra Metal."));
        }
        // Trophies likewise share one note.
        for (RegistryObject<Item> t : ModItems.TROPHIES.values()) {
            info(reg, t.get(), Lang.tr("jei.narutocraft.trophy", "Awarded for beating an invasion."));
        }
        // Loops over the Gear enum rather than over a map, so each Gear value needs a matching
        // entry in ModItems.GEAR.
        for (Gear g : Gear.values()) {
            info(reg, ModItems.GEAR.get(g).get(), Lang.tr("jei.narutocraft.gear",
                    "Ninja gear. Its ability is shown in its tooltip; wearing a full set gives a set bonus. Headbands also fit a Curios head slot."));
        }
    }

    /** Hides spawn eggs from JEI at runtime; config-gated so users can show them instead. */
    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        // When the hide option is off, the eggs stay visible and nothing is removed.
        if (!NarutoConfig.CLIENT.jeiHideSpawnEggs.get()) return;
        // Makes one single-count stack per spawn-egg registry object and collects them into an
        // unmodifiable list.
        List<ItemStack> eggs = ModItems.SPAWN_EGGS.stream()
                .map(r -> new ItemStack(r.get()))
                .toList();
        // An empty egg list skips the removal call entirely.
        if (!eggs.isEmpty()) {
            runtime.getIngredientManager().removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, eggs);
        }
    }

    /**
     * Wraps the item in a one-count stack; the varargs let a note span several components, each
     * shown as its own line.
     */
    private static void info(IRecipeRegistration reg, Item item, Component... text) {
        reg.addIngredientInfo(new ItemStack(item), VanillaTypes.ITEM_STACK, text);
    }
}
