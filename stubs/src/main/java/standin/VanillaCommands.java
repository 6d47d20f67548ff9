// Stand-in for the few vanilla server commands the jobs need (/give <player>, /xp, /summon, /setblock, /effect give, /gamerule, /time set, /tp, /place feature): small versions over the stand-in's world.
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
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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
        for (String name : new String[] {"xp", "experience"})
            d.register(Commands.m_82127_(name).then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::xp)));
        d.register(Commands.m_82127_("summon")
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::summon)));
        d.register(Commands.m_82127_("setblock")
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::setblock)));
        d.register(Commands.m_82127_("gamerule")
            .then(Commands.m_82129_("rule", StringArgumentType.word())
                .executes(c -> gamerule(c, null))
                .then(Commands.m_82129_("value", StringArgumentType.word())
                    .executes(c -> gamerule(c, StringArgumentType.getString(c, "value"))))));
        d.register(Commands.m_82127_("effect").then(Commands.m_82127_("give")
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::effect))));
        d.register(Commands.m_82127_("time").then(Commands.m_82127_("set")
            .then(Commands.m_82129_("time", StringArgumentType.word()).executes(VanillaCommands::time))));
        d.register(Commands.m_82127_("fillbiome")
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::fillbiome)));
        d.register(Commands.m_82127_("tp")
            .then(Commands.m_82129_("pos", StringArgumentType.greedyString()).executes(VanillaCommands::tp)));
        d.register(Commands.m_82127_("place").then(Commands.m_82127_("feature")
            .then(Commands.m_82129_("args", StringArgumentType.greedyString()).executes(VanillaCommands::placeFeature))));
    }

    /** /give <player> <item>[{nbt}] [count]: the player by name, or @s/@p */
    private static int give(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        String args = StringArgumentType.getString(c, "args").trim();
        int brace = args.indexOf('{'), end = brace < 0 ? -1 : args.lastIndexOf('}');
        String[] a = (brace < 0 ? args : args.substring(0, brace) + args.substring(end + 1)).trim().split("\\s+");
        if (a.length < 2) return fail(c, "Usage: /give <player> <item> [count]");
        ServerPlayer player = player(c, a[0]);
        if (player == null) return fail(c, "No player was found");
        int count = a.length > 2 ? Integer.parseInt(a[2]) : 1;
        Item item = BuiltInRegistries.f_257033_.m_7745_(id(a[1]));
        if (item == null || item == Items.f_41852_) return fail(c, "Unknown item");
        // The whole count goes into a single stack, even past the item's maximum stack size. The
        // game's /give splits the count into stacks of at most that size.
        ItemStack stack = new ItemStack(item, count);
        if (brace >= 0) stack.m_41751_((CompoundTag) new Snbt(args.substring(brace, end + 1)).value()); // setTag
        Component name = stack.m_41786_();
        if (!player.m_150109_().m_36054_(stack)) player.m_36176_(stack, false); // add, else drop
        c.getSource().m_288197_(() -> Component.m_237113_("Gave " + count + " [" + name.getString() + "] to " + player.m_36316_().getName()), true);
        return 1;
    }

    /** /xp add|set <player> <amount> [levels|points] (the game's /experience; points by default) */
    private static int xp(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+");
        boolean add = a[0].equals("add"), levels = a.length > 3 && a[3].equals("levels");
        // The game's "/xp query" subcommand is not handled here; it ends in this usage failure.
        if (a.length < 3 || !add && !a[0].equals("set")) return fail(c, "Usage: /xp add|set <player> <amount> [levels|points]");
        ServerPlayer player = player(c, a[1]);
        if (player == null) return fail(c, "No player was found");
        int n = Integer.parseInt(a[2]);
        if (!add && n < 0) return fail(c, "Integer must not be less than 0, found " + n);
        if (!add && !levels && n > player.m_36323_()) return fail(c, "Cannot set experience points above the maximum points for the player's current level"); // getXpNeededForNextLevel
        if (levels) player.m_6749_(add ? n : n - player.f_36078_); // giveExperienceLevels; experienceLevel
        else if (add) player.m_6756_(n); // giveExperiencePoints
        else player.f_36080_ = (float) n / player.m_36323_(); // experienceProgress
        String what = n + " experience " + (levels ? "levels" : "points");
        c.getSource().m_288197_(() -> Component.m_237113_((add ? "Gave " + what + " to " : "Set " + what + " on ") + player.m_36316_().getName()), true);
        return 1;
    }

    /** A command's player argument: @s/@p (the one running it) or a name; null when no such player is online. */
    private static ServerPlayer player(CommandContext<CommandSourceStack> c, String name) throws CommandSyntaxException {
        // Any token starting with @ resolves to the running player here, so @a, @r or @e reach
        // that one player only. The game's selectors can match many players or entities.
        return name.startsWith("@") ? c.getSource().m_81375_() : c.getSource().m_81377_().m_6846_().m_11255_(name); // getPlayerOrException, getServer().getPlayerList().getPlayerByName
    }

    /** /summon <entity> [x y z] [{nbt}]: the nbt is loaded over the new entity's own data (e.g. {CustomName:"Kakashi"}). */
    private static int summon(CommandContext<CommandSourceStack> c) {
        ServerLevel level = c.getSource().m_81372_();
        String args = StringArgumentType.getString(c, "args").trim();
        int brace = args.indexOf('{');
        String[] a = (brace < 0 ? args : args.substring(0, brace)).trim().split("\\s+", 2);
        Vec3 at = pos(c.getSource(), a.length > 1 ? a[1] : "~ ~ ~");
        EntityType<?> type = BuiltInRegistries.f_256780_.m_6612_(id(a[0])).orElse(null);
        Entity e = type == null ? null : type.m_20615_(level);
        if (e == null) return fail(c, "Unknown entity");
        e.m_7678_(at.f_82479_, at.f_82480_, at.f_82481_, 0f, 0f);
        // finalizeSpawn runs whether or not NBT was given. The game's /summon initializes a mob
        // this way only when no NBT is supplied.
        if (e instanceof Mob mob) mob.m_6518_(level, level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
        if (brace >= 0) {
            CompoundTag tag = e.m_20240_(new CompoundTag()), given = (CompoundTag) new Snbt(args.substring(brace)).value(); // saveWithoutId
            for (String key : given.m_128431_()) tag.m_128365_(key, given.m_128423_(key)); // getAllKeys, put, get
            e.m_20258_(tag); // load
        }
        level.m_7967_(e);
        c.getSource().m_288197_(() -> Component.m_237113_("Summoned new ").m_7220_(e.m_7755_()).m_130946_(" (id " + e.m_19879_() + ")"), true);
        return 1;
    }

    /** /effect give <target> <effect> [seconds] [amplifier]: the target is @s/@p (the player) or an entity id; an instant effect's number counts ticks (default 1), as the game's does. */
    private static int effect(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+");
        if (a.length < 2) return fail(c, "Usage: /effect give <target> <effect> [seconds] [amplifier]");
        // A target that does not start with @ is read as a numeric entity id, where the game takes
        // names, selectors or UUIDs. A player name here throws NumberFormatException.
        Entity e = a[0].startsWith("@") ? c.getSource().m_81375_() : c.getSource().m_81372_().m_6815_(Integer.parseInt(a[0])); // getEntity(int)
        net.minecraft.world.effect.MobEffects.f_19600_.getClass(); // vanilla's effects join the registry when their class loads (the game's bootstrap)
        MobEffect effect = BuiltInRegistries.f_256974_.m_7745_(id(a[1]));
        if (!(e instanceof LivingEntity living)) return fail(c, "No living entity " + a[0]);
        if (effect == null) return fail(c, "Unknown effect " + a[1]);
        boolean instant = effect.m_8093_(); // isInstantenous()
        int ticks = a.length > 2 ? Integer.parseInt(a[2]) * (instant ? 1 : 20) : instant ? 1 : 600, amplifier = a.length > 3 ? Integer.parseInt(a[3]) : 0;
        if (!living.m_7292_(new MobEffectInstance(effect, ticks, amplifier))) return fail(c, "Unable to apply this effect");
        c.getSource().m_288197_(() -> Component.m_237113_("Applied effect ").m_7220_(Component.m_237115_(effect.m_19481_())).m_130946_(" to ").m_7220_(e.m_7755_()), true);
        return 1;
    }

    /** /setblock x y z block[{nbt}]: the nbt is loaded into the new block's entity (with its x, y, z), as a structure's block entities are. */
    private static int setblock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        // The game's optional destroy, keep or replace mode is not read. With the split limit of
        // 4, such a word stays inside the block text passed to the parser.
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+", 4);
        if (a.length < 4) return fail(c, "Usage: /setblock x y z block");
        Vec3 p = pos(c.getSource(), a[0] + " " + a[1] + " " + a[2]);
        int brace = a[3].indexOf('{');
        var state = BlockStateParser.m_245437_(BuiltInRegistries.f_256975_.m_255303_(), brace < 0 ? a[3] : a[3].substring(0, brace), false).f_234748_();
        if (!c.getSource().m_81372_().m_7731_(BlockPos.m_274446_(p), state, 3)) return fail(c, "Could not set the block");
        var be = c.getSource().m_81372_().m_7702_(BlockPos.m_274446_(p)); // getBlockEntity
        if (brace >= 0 && be != null) {
            CompoundTag tag = (CompoundTag) new Snbt(a[3].substring(brace)).value();
            tag.m_128405_("x", be.m_58899_().m_123341_()); tag.m_128405_("y", be.m_58899_().m_123342_()); tag.m_128405_("z", be.m_58899_().m_123343_()); // getBlockPos
            be.m_142466_(tag); // load
        }
        c.getSource().m_288197_(() -> Component.m_237113_("Changed the block at " + BlockPos.m_274446_(p)), true);
        return 1;
    }

    private static int gamerule(CommandContext<CommandSourceStack> c, String value) {
        String name = StringArgumentType.getString(c, "rule");
        GameRules.Value<?> rule = c.getSource().m_81377_().m_129900_().byName(name);
        if (rule == null) return fail(c, "Unknown game rule " + name);
        // deserialize only sets the stored value. The game's /gamerule goes through
        // setFromArgument, which also runs the rule's change callback.
        if (value != null) rule.m_7377_(value);
        c.getSource().m_288197_(() -> Component.m_237113_("Gamerule " + name + (value != null ? " is now set to: " : " is currently set to: ") + rule), true);
        return 1;
    }

    private static int time(CommandContext<CommandSourceStack> c) {
        String t = StringArgumentType.getString(c, "time");
        // Only the four names and a plain tick count are accepted. The game also takes d, s and t
        // suffixes such as "1d" or "100s", which throw NumberFormatException here.
        long time = switch (t) { case "day" -> 1000; case "noon" -> 6000; case "night" -> 13000; case "midnight" -> 18000; default -> Long.parseLong(t); };
        for (ServerLevel level : c.getSource().m_81377_().m_129785_()) level.m_8615_(time);
        c.getSource().m_288197_(() -> Component.m_237113_("Set the time to " + time), true);
        return 1;
    }

    private static int tp(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = c.getSource().m_81375_();
        // There is no target argument, so this always moves the running player. The game's "/tp
        // <target> <location>" form fails here because the name is parsed as a coordinate.
        String[] a = StringArgumentType.getString(c, "pos").trim().split("\\s+");
        Vec3 p = pos(c.getSource(), String.join(" ", java.util.Arrays.copyOf(a, Math.min(3, a.length))));
        float yaw = a.length > 3 ? rot(a[3], player.m_146908_()) : player.m_146908_(), pitch = a.length > 4 ? rot(a[4], player.m_146909_()) : player.m_146909_(); // getYRot, getXRot
        player.m_8999_(player.m_284548_(), p.f_82479_, p.f_82480_, p.f_82481_, yaw, pitch);
        c.getSource().m_288197_(() -> Component.m_237113_("Teleported " + player.m_36316_().getName() + String.format(" to %.1f, %.1f, %.1f", p.f_82479_, p.f_82480_, p.f_82481_)), true);
        return 1;
    }

    /** /place feature <configured feature> [x y z]: the feature placed once at the spot (default: the source's position). */
    private static int placeFeature(CommandContext<CommandSourceStack> c) {
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+", 2);
        ServerLevel level = c.getSource().m_81372_();
        var feature = c.getSource().m_81377_().m_206579_().m_175515_(Registries.f_256911_).m_7745_(id(a[0])); // registryAccess().registryOrThrow(CONFIGURED_FEATURE).get
        if (feature == null) return fail(c, "Unknown feature " + a[0]);
        BlockPos at = BlockPos.m_274446_(pos(c.getSource(), a.length > 1 ? a[1] : "~ ~ ~")); // containing
        if (!feature.place(level, level.m_7726_().m_8481_(), level.f_46441_, at)) return fail(c, "Failed to place feature"); // getChunkSource().getGenerator(), random
        c.getSource().m_288197_(() -> Component.m_237113_("Placed \"" + id(a[0]) + "\" at " + at.m_123341_() + ", " + at.m_123342_() + ", " + at.m_123343_()), true);
        return 1;
    }

    /** /fillbiome x1 y1 z1 x2 y2 z2 biome: the biome set in every 4 x 4 x 4 cell of the box (corners rounded down to cells; 32768 blocks at most). */
    private static int fillbiome(CommandContext<CommandSourceStack> c) {
        String[] a = StringArgumentType.getString(c, "args").trim().split("\\s+");
        if (a.length < 7) return fail(c, "Usage: /fillbiome <from> <to> <biome>");
        ServerLevel level = c.getSource().m_81372_();
        var biome = level.m_9598_().m_175515_(Registries.f_256952_).m_203636_(net.minecraft.resources.ResourceKey.m_135785_(Registries.f_256952_, id(a[6]))).orElse(null); // registryOrThrow(BIOME).getHolder
        if (biome == null) return fail(c, "Unknown biome " + a[6]);
        BlockPos p = BlockPos.m_274446_(pos(c.getSource(), a[0] + " " + a[1] + " " + a[2])), q = BlockPos.m_274446_(pos(c.getSource(), a[3] + " " + a[4] + " " + a[5])); // containing
        int[] lo = {Math.min(p.m_123341_(), q.m_123341_()) >> 2, Math.min(p.m_123342_(), q.m_123342_()) >> 2, Math.min(p.m_123343_(), q.m_123343_()) >> 2};
        int[] hi = {Math.max(p.m_123341_(), q.m_123341_()) >> 2, Math.max(p.m_123342_(), q.m_123342_()) >> 2, Math.max(p.m_123343_(), q.m_123343_()) >> 2};
        long volume = (long) (4 * (hi[0] - lo[0]) + 1) * (4 * (hi[1] - lo[1]) + 1) * (4 * (hi[2] - lo[2]) + 1);
        if (volume > 32768) return fail(c, "Too many blocks in the specified area (maximum 32768, specified " + volume + ")");
        int set = 0;
        for (int x = lo[0]; x <= hi[0]; x++) for (int y = lo[1]; y <= hi[1]; y++) for (int z = lo[2]; z <= hi[2]; z++, set++)
            level.m_6522_(x >> 2, z >> 2, net.minecraft.world.level.chunk.ChunkStatus.f_62326_, true).setBiome(new BlockPos(x * 4, y * 4, z * 4), biome); // getChunk(..., FULL, true)
        int count = set;
        c.getSource().m_288197_(() -> Component.m_237113_(count + " biome entries set between " + lo[0] * 4 + ", " + lo[1] * 4 + ", " + lo[2] * 4 + " and " + hi[0] * 4 + ", " + hi[1] * 4 + ", " + hi[2] * 4), true);
        return 1;
    }

    /** A rotation in degrees, ~ relative to the current one. */
    private static float rot(String s, float current) { return s.startsWith("~") ? current + (s.length() > 1 ? Float.parseFloat(s.substring(1)) : 0) : Float.parseFloat(s); }

    /** "x y z" with ~ for the source's own coordinates. */
    private static Vec3 pos(CommandSourceStack source, String text) {
        String[] a = text.trim().split("\\s+");
        Vec3 here = source.m_81371_();
        double[] base = {here.f_82479_, here.f_82480_, here.f_82481_};
        double[] out = new double[3];
        for (int i = 0; i < 3; i++) {
            String s = i < a.length ? a[i] : "~";
            // Only absolute and ~ coordinates are read. The game's ^ local coordinates, such as "^
            // ^ ^1", throw NumberFormatException here.
            out[i] = s.startsWith("~") ? base[i] + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s);
        }
        return new Vec3(out[0], out[1], out[2]);
    }

    /** A small reader for the NBT text after an item id: compounds, lists, quoted or bare strings, numbers (b l f d suffixes), true/false. */
    private static final class Snbt {
        private final String s;
        private int i;
        Snbt(String s) { this.s = s; }

        Tag value() {
            skip();
            char ch = s.charAt(i);
            if (ch == '{') {
                CompoundTag tag = new CompoundTag();
                i++;
                while (skip() != '}') {
                    String key = word();
                    skip(); i++; // ':'
                    tag.m_128365_(key, value());
                    if (skip() == ',') i++;
                }
                i++;
                return tag;
            }
            if (ch == '[') {
                ListTag list = new ListTag();
                i++;
                // The game's typed arrays such as [I;1,2] are not recognized. "I;1" is read as one
                // word and becomes a string element, not an int array.
                while (skip() != ']') { list.add(value()); if (skip() == ',') i++; }
                i++;
                return list;
            }
            boolean quoted = ch == '"' || ch == '\'';
            String w = word();
            if (quoted) return StringTag.m_129297_(w);
            if (w.equals("true") || w.equals("false")) return ByteTag.m_128266_((byte) (w.equals("true") ? 1 : 0));
            try {
                char suffix = Character.toLowerCase(w.charAt(w.length() - 1));
                String n = Character.isLetter(suffix) ? w.substring(0, w.length() - 1) : w;
                return switch (suffix) {
                    case 'b' -> ByteTag.m_128266_(Byte.parseByte(n));
                    case 'l' -> LongTag.m_128882_(Long.parseLong(n));
                    case 'f' -> FloatTag.m_128566_(Float.parseFloat(n));
                    case 'd' -> DoubleTag.m_128500_(Double.parseDouble(n));
                    // The game's short suffix is missing, so "5s" drops its letter and becomes
                    // IntTag 5, not a short. Any other trailing letter is dropped the same way, so
                    // "7x" gives IntTag 7 where the game keeps the string "7x".
                    default -> n.contains(".") ? DoubleTag.m_128500_(Double.parseDouble(n)) : IntTag.m_128679_(Integer.parseInt(n));
                };
            } catch (NumberFormatException e) {
                return StringTag.m_129297_(w);
            }
        }

        private char skip() { while (Character.isWhitespace(s.charAt(i))) i++; return s.charAt(i); }

        private String word() {
            char q = s.charAt(i);
            if (q == '"' || q == '\'') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != q; i++) b.append(s.charAt(i) == '\\' ? s.charAt(++i) : s.charAt(i));
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && "{}[],:".indexOf(s.charAt(i)) < 0 && !Character.isWhitespace(s.charAt(i))) i++;
            return s.substring(start, i);
        }
    }

    private static ResourceLocation id(String text) { return text.contains(":") ? new ResourceLocation(text) : new ResourceLocation("minecraft", text); }

    private static int fail(CommandContext<CommandSourceStack> c, String message) {
        c.getSource().m_81352_(Component.m_237113_(message));
        return 0;
    }
}
