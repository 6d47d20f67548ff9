// Stand-in for Minecraft's game-test runner (GameTestRegistry, GameTestInfo, the /test command): finds the @GameTestHolder classes, builds each test's arena and ticks the server until the test ends.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.gametest.framework.GameTest;
import net.minecraft.gametest.framework.GameTestAssertException;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.gametest.GameTestHolder;

public final class GameTestRunner {
    /** The arena every test gets (templates are art, none is loaded): a stone floor at y 0, air above. */
    public static final int WIDTH = 16, HEIGHT = 6, DEPTH = 17;
    /** Arenas lie in a row far from spawn, one per test, this far apart. */
    private static final int FIRST_X = 10_000, Z = 10_000, SPACING = 64;

    /** One @GameTest method: its name (class.method, lower case, as Minecraft names it), timeout and batch. */
    public record Test(String name, Method method, int timeoutTicks, String batch) {}
    public record Result(String name, boolean passed, String message, long ticks) {}

    private GameTestRunner() {}

    /** /test runall, /test run NAME (the full name or the method's, any case). */
    static void register(CommandDispatcher<CommandSourceStack> d, ServerHost host) {
        d.register(Commands.m_82127_("test")
            .then(Commands.m_82127_("runall").executes(c -> passed(run(host, tests(host.mod)))))
            .then(Commands.m_82127_("run").then(Commands.m_82129_("name", StringArgumentType.word()).executes(c -> {
                String name = StringArgumentType.getString(c, "name").toLowerCase(Locale.ROOT);
                List<Test> chosen = tests(host.mod).stream()
                        .filter(t -> t.name.equals(name) || t.name.endsWith("." + name)).toList();
                if (chosen.isEmpty()) { System.out.println("[gametest] no test named " + name); return 0; }
                return passed(run(host, chosen));
            }))));
    }

    private static int passed(List<Result> results) { return (int) results.stream().filter(Result::passed).count(); }

    /** The tests of the mod's @GameTestHolder classes (Forge's annotation scan), by name. */
    public static List<Test> tests(ModLoader mod) {
        List<Test> out = new ArrayList<>();
        for (Class<?> c : mod.classes) {
            GameTestHolder holder = c.getAnnotation(GameTestHolder.class);
            if (holder == null || !holder.value().equals(mod.modId)) continue;
            for (Method m : c.getDeclaredMethods()) {
                GameTest t = m.getAnnotation(GameTest.class);
                if (t == null || !Modifier.isStatic(m.getModifiers())) continue;
                m.setAccessible(true);
                // Only the timeout and batch are read from @GameTest. Setup ticks, rotation and
                // the required flag have no effect here.
                out.add(new Test((c.getSimpleName() + "." + m.getName()).toLowerCase(Locale.ROOT), m, t.m_177042_(), t.m_177043_()));
            }
        }
        out.sort(Comparator.comparing(Test::name));
        return out;
    }

    /** Runs the tests one after another, each in its own arena; prints a line per test and the summary. */
    public static List<Result> run(ServerHost host, List<Test> tests) {
        List<Result> results = new ArrayList<>();
        // Tests run strictly one at a time, and the batch is not used. The game runs a batch's
        // tests side by side.
        for (int i = 0; i < tests.size(); i++) {
            Result r = run(host.server, tests.get(i), i);
            results.add(r);
            System.out.println("[gametest] " + (r.passed ? "PASS " : "FAIL ") + r.name + " (" + r.ticks + " ticks)" + (r.passed ? "" : ": " + r.message));
        }
        long passed = results.stream().filter(Result::passed).count();
        System.out.println("[gametest] " + passed + " passed, " + (results.size() - passed) + " failed");
        return results;
    }

    private static Result run(MinecraftServer server, Test test, int index) {
        ServerLevel level = server.m_129783_();
        BlockPos origin = new BlockPos(FIRST_X + index * SPACING, level.m_220360_().m_123342_() - 1, Z); // the ground under the spawn
        build(level, origin);
        Set<ServerPlayer> playersBefore = new HashSet<>(server.m_6846_().m_11314_());
        Map<ServerLevel, Set<Entity>> entitiesBefore = new HashMap<>();
        for (ServerLevel l : server.m_129785_()) {
            Set<Entity> s = Collections.newSetFromMap(new IdentityHashMap<>());
            l.m_8583_().forEach(s::add);
            entitiesBefore.put(l, s);
        }
        GameTestHelper helper = new GameTestHelper(level, origin);
        Throwable lastWait = null;
        try {
            try {
                test.method.invoke(null, helper);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            while (!helper.succeeded && helper.tick < test.timeoutTicks) {
                server.m_5705_(() -> true); // tickServer
                helper.tick++;
                List<GameTestHelper.Scheduled> due = helper.scheduled.stream().filter(s -> s.dueTick() <= helper.tick).toList();
                helper.scheduled.removeAll(due);
                for (GameTestHelper.Scheduled s : due) if (!helper.succeeded) s.task().run();
                for (Runnable r : List.copyOf(helper.eachTick)) if (!helper.succeeded) r.run();
                if (!helper.succeeded && !helper.successWhen.isEmpty()) {
                    try {
                        for (Runnable r : helper.successWhen) r.run();
                        helper.m_177412_(); // succeed()
                    } catch (GameTestAssertException e) {
                        lastWait = e;
                    }
                }
            }
            if (helper.succeeded) return new Result(test.name, true, "", helper.tick);
            return new Result(test.name, false, lastWait != null ? lastWait.getMessage()
                    : "didn't succeed or fail within " + test.timeoutTicks + " ticks", helper.tick);
        } catch (Throwable e) {
            return new Result(test.name, false, describe(e), helper.tick);
        } finally {
            cleanUp(server, level, origin, playersBefore, entitiesBefore);
        }
    }

    /** The arena: stone floor at y 0, air up to HEIGHT - 1, over WIDTH x DEPTH. */
    private static void build(ServerLevel level, BlockPos origin) {
        for (int x = 0; x < WIDTH; x++)
            for (int z = 0; z < DEPTH; z++)
                for (int y = 0; y < HEIGHT; y++)
                    level.m_7731_(origin.m_7918_(x, y, z), (y == 0 ? Blocks.f_50069_ : Blocks.f_50016_).m_49966_(), 3); // offset, STONE/AIR defaultBlockState
    }

    /** Logs out the players the test logged in and removes what it spawned (anywhere) and whatever stands in its arena. */
    private static void cleanUp(MinecraftServer server, ServerLevel level, BlockPos origin, Set<ServerPlayer> playersBefore,
                                Map<ServerLevel, Set<Entity>> entitiesBefore) {
        for (ServerPlayer p : List.copyOf(server.m_6846_().m_11314_()))
            if (!playersBefore.contains(p)) server.m_6846_().m_11286_(p); // remove (log out)
        AABB box = new AABB(origin, origin.m_7918_(WIDTH, HEIGHT, DEPTH)).m_82400_(8); // inflate
        for (ServerLevel l : server.m_129785_()) {
            Set<Entity> before = entitiesBefore.getOrDefault(l, Set.of());
            for (Entity e : l.m_8583_())
                if (!(e instanceof Player) && (!before.contains(e) || l == level && e.m_20191_().m_82381_(box))) e.m_146870_(); // getBoundingBox().intersects, discard
        }
    }

    /** An assertion's message; any other throwable with the place it came from. */
    private static String describe(Throwable e) {
        if (e instanceof GameTestAssertException) return e.getMessage();
        StackTraceElement[] at = e.getStackTrace();
        return e + (at.length > 0 ? " at " + at[0] : "");
    }
}
