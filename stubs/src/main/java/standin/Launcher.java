// Stand-in for the host's start (Forge's loader plus an integrated server and client): loads the mod and runs the console.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraftforge.fml.loading.FMLPaths;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        ModLoader mod = ModLoader.load();
        System.out.println("[host] loaded mod " + mod.modId + " (" + mod.subscribers + " event subscriber classes)");
        mod.registryCounts().forEach((registry, n) -> System.out.println("[host] registry " + registry + ": " + n));
        for (var channel : net.minecraftforge.network.NetworkRegistry.CHANNELS)
            System.out.println("[host] channel " + channel.name() + ": " + channel.messageCount() + " packets");
        Console console = Console.start(FMLPaths.GAMEDIR.get(), "Dev", client());
        System.out.println("[host] ready: type a command, 'quit' to stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // Unlike the game, commands come from standard input, one per line; end of input or a
        // false result stops the loop, and a failing command only prints its error.
        while ((line = in.readLine()) != null) {
            System.out.println("> " + line.trim());
            try {
                if (!console.run(line)) break;
            } catch (Exception e) {
                System.out.println("[host] error: " + e);
                e.printStackTrace(System.out);
            }
        }
        System.out.println("[host] stopped");
    }

    /** The client half joined to the console (the integrated client). */
    public static Console.Client client() {
        return new ClientHost();
    }
}
