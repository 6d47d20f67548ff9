/*
 * Registers the client-side /narutohud command tree; each literal sub-command takes one argument
 * and writes it to one client option of NarutoConfig. Enum options go through setEnum, which
 * parses the word in any case and replies with the list of choices when the word matches none.
 * Every accepted value ends in set, which stores it, saves the config and echoes the new value
 * back to the player.
 */
package com.drasano.narutocraft.client;

import com.drasano.narutocraft.config.NarutoConfig;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;
import java.util.Locale;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * {@code /narutohud ...} - client commands that set the HUD config options from the chat and save
 * them. Each sub-command takes the new value of one option.
 *
 * <p>Registered as a client command; the enum options tab-complete.
 */
@Mod.EventBusSubscriber(modid = "narutocraft", value = Dist.CLIENT)
public final class HudCommand {

    /**
     * Only static members; the class is never instantiated.
     */
    private HudCommand() {}

    @SubscribeEvent
    public static void register(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("narutohud")
            .then(Commands.m_82127_("loadout")
                .then(Commands.m_82129_("where", StringArgumentType.word())
                    .suggests((c, b) -> SharedSuggestionProvider.m_82967_(
                        names(NarutoConfig.LoadoutBar.values()), b))
                    .executes(c -> setEnum(c.getSource(), NarutoConfig.CLIENT.loadoutBar,
                        NarutoConfig.LoadoutBar.class,
                        StringArgumentType.getString(c, "where")))))
            .then(Commands.m_82127_("corner")
                .then(Commands.m_82129_("corner", StringArgumentType.word())
                    .suggests((c, b) -> SharedSuggestionProvider.m_82967_(
                        names(NarutoConfig.HudCorner.values()), b))
                    .executes(c -> setEnum(c.getSource(), NarutoConfig.CLIENT.hudCorner,
                        NarutoConfig.HudCorner.class,
                        StringArgumentType.getString(c, "corner")))))
            .then(Commands.m_82127_("scale")
                .then(Commands.m_82129_("scale", DoubleArgumentType.doubleArg(0.5, 2.0))
                    .executes(c -> set(c.getSource(), NarutoConfig.CLIENT.hudScale,
                        DoubleArgumentType.getDouble(c, "scale")))))
            .then(Commands.m_82127_("tutorial")
                .then(Commands.m_82129_("on", BoolArgumentType.bool())
                    .executes(c -> set(c.getSource(), NarutoConfig.CLIENT.tutorial,
                        BoolArgumentType.getBool(c, "on")))))
            .then(Commands.m_82127_("damagenumbers")
                .then(Commands.m_82129_("on", BoolArgumentType.bool())
                    .executes(c -> set(c.getSource(), NarutoConfig.CLIENT.damageNumbers,
                        BoolArgumentType.getBool(c, "on")))))
        );
    }

    /**
     * Lower-cases each constant's name for the tab suggestions and the error list; Locale.ROOT
     * keeps the case mapping the same whatever the player's language.
     */
    private static String[] names(Enum<?>[] values) {
        return Arrays.stream(values)
            .map(v -> v.name().toLowerCase(Locale.ROOT))
            .toArray(String[]::new);
    }

    private static <E extends Enum<E>> int setEnum(CommandSourceStack source,
            ForgeConfigSpec.EnumValue<E> value, Class<E> type, String name) {
        try {
            // Upper-casing the typed word lets the suggested lowercase names, or any mix of cases,
            // match their constants.
            return set(source, value, Enum.valueOf(type, name.toUpperCase(Locale.ROOT)));
        } catch (IllegalArgumentException e) {
            // An unknown word sends the choices as a failure message, and returning 0 tells
            // Brigadier the command failed.
            source.m_81352_(Component.m_237113_(
                "Options: " + String.join(", ", names(type.getEnumConstants()))));
            return 0;
        }
    }

    private static <T> int set(CommandSourceStack source, ForgeConfigSpec.ConfigValue<T> value,
            T newValue) {
        // set changes the value in memory and save writes it out, so the change outlasts a
        // restart.
        value.set(newValue);
        value.save();
        // The supplier builds the message only when it is sent, and false keeps it from going to
        // anyone but the sender; returning 1 reports one success.
        source.m_288197_(() -> Component.m_237113_(
            "HUD: " + String.join(".", value.getPath()) + " = " + newValue), false);
        return 1;
    }
}
