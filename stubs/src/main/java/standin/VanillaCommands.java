// Stand-in for the few vanilla server commands the jobs need (/give, /summon, /setblock, /gamerule, /time set, /tp): small versions over the stand-in's world.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.blocks.BlockStateParser;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.phys.Vec3;

final class VanillaCommands {
    private VanillaCommands() {}

    static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.m_82127_("give")
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::give)));
        d.register(Commands.m_82127_("summon")
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::summon)));
        d.register(Commands.m_82127_("setblock")
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::setblock)));
        d.register(Commands.m_82127_("gamerule")
            .then(Commands.m_82129_("rule", StringArgumentType.word())
                .executes(c -> gamerule(c, null))
                .then(Commands.m_82129_("value", StringArgumentType.word())
                    .executes(c -> gamerule(c, StringArgumentType.getString(c, "value"))))));
        d.register(Commands.m_82127_("time").then(Commands.m_82127_("set")
            .then(Commands.m_82129_("time", StringArgumentType.word()).executes(VanillaCommands::time))));
        d.register(Commands.m_82127_("tp")
            .then(Commands.m_82129_("pos", StringArgumentType.greedyString()).executes(VanillaCommands::tp)));
    }

    /** /give <item> [count] */
    private static int give(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = c.getSource().m_81375_();
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+");
        int count = a.length > 1 ? Integer.parseInt(a[1]) : 1;
        Item item = BuiltInRegistries.f_257033_.m_7745_(id(a[0]));
        if (item == null || item == Items.f_41852_) return fail(c, "Unknown item");
        ItemStack stack = new ItemStack(item, count);
        Component name = stack.m_41786_();
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false); // add, else drop
        c.getSource().m_288197_(() -> Component.m_237113_("Gave " + count + " [" + name.getString() + "] to " + player.m_36316_().getName()), true);
        return 1;
    }

    /** /summon <entity> [x y z] */
    private static int summon(CommandContext<CommandSourceStack> c) {
        ServerLevel level = c.getSource().m_81372_();
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+", 2);
        Vec3 at = pos(c.getSource(), a.length > 1 ? a[1] : "~ ~ ~");
        EntityType<?> type = BuiltInRegistries.f_256780_.m_6612_(id(a[0])).orElse(null);
        Entity e = type == null ? null : type.m_20615_(level);
        if (e == null) return fail(c, "Unknown entity");
        e.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0f, 0f);
        if (e instanceof Mob mob) mob.m_6518_(level, level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
        level.m_7967_(e);
        c.getSource().m_288197_(() -> Component.m_237113_("Summoned new ").m_7220_(e.m_7755_()).m_130946_(" (id " + e.m_19879_() + ")"), true);
        return 1;
    }

    private static int setblock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+", 4);
        if (a.length < 4) return fail(c, "Usage: /setblock x y z block");
        Vec3 p = pos(c.getSource(), a[0] + " " + a[1] + " " + a[2]);
        var state = BlockStateParser.m_245437_(BuiltInRegistries.f_256975_.m_255303_(), a[3], false).f_234748_();
        if (!c.getSource().m_81372_().m_7731_(BlockPos.m_274446_(p), state, 3)) return fail(c, "Could not set the block");
        c.getSource().m_288197_(() -> Component.m_237113_("Changed the block at " + BlockPos.m_274446_(p)), true);
        return 1;
    }

    private static int gamerule(CommandContext<CommandSourceStack> c, String value) {
        String name = StringArgumentType.getString(c, "rule");
        GameRules.Value<?> rule = c.getSource().m_81377_().m_129900_().byName(name);
        if (rule == null) return fail(c, "Unknown game rule " + name);
        if (value != null) rule.m_7377_(value);
        c.getSource().m_288197_(() -> Component.m_237113_("Gamerule " + name + (value != null ? " is now set to: " : " is currently set to: ") + rule), true);
        return 1;
    }

    private static int time(CommandContext<CommandSourceStack> c) {
        String t = StringArgumentType.getString(c, "time");
        long time = switch (t) { case "day" -> 1000; case "noon" -> 6000; case "night" -> 13000; case "midnight" -> 18000; default -> Long.parseLong(t); };
        for (ServerLevel level : c.getSource().m_81377_().m_129785_()) level.m_8615_(time);
        c.getSource().m_288197_(() -> Component.m_237113_("Set the time to " + time), true);
        return 1;
    }

    private static int tp(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = c.getSource().m_81375_();
        Vec3 p = pos(c.getSource(), StringArgumentType.getString(c, "pos"));
        player.m_8999_(player.m_284548_(), p.f_82479_, p.f_82480_, p.f_82481_, player.m_146908_(), player.m_146909_());
        c.getSource().m_288197_(() -> Component.m_237113_("Teleported " + player.m_36316_().getName() + String.format(" to %.1f, %.1f, %.1f", p.f_82479_, p.f_82480_, p.f_82481_)), true);
        return 1;
    }

    /** "x y z" with ~ for the source's own coordinates. */
    private static Vec3 pos(CommandSourceStack source, String text) {
        String[] a = text.trim().split("\\s+");
        Vec3 here = source.m_81371_();
        double[] base = {here.f_82479_, here.f_82480_, here.f_82481_};
        double[] out = new double[3];
        for (int i = 0; i < 3; i++) {
            String s = i < a.length ? a[i] : "~";
            out[i] = s.startsWith("~") ? base[i] + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s);
        }
        return new Vec3(out[0], out[1], out[2]);
    }

    private static ResourceLocation id(String text) { return text.contains(":") ? new ResourceLocation(text) : new ResourceLocation("minecraft", text); }

    private static int fail(CommandContext<CommandSourceStack> c, String message) {
        c.getSource().m_81352_(Component.m_237113_(message));
        return 0;
    }
}
