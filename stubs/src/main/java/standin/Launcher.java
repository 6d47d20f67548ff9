// Stand-in for the host's start (Forge's loader plus an integrated server and client): loads the mod and runs the console.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class Launcher {
    private Launcher() {}

    public static void main(String[] args) throws Exception {
        ModLoader mod = ModLoader.load();
        System.out.println("[host] loaded mod " + mod.modId + " (" + mod.subscribers + " event subscriber classes)");
        mod.registryCounts().forEach((registry, n) -> System.out.println("[host] registry " + registry + ": " + n));
        for (var channel : net.minecraftforge.network.NetworkRegistry.CHANNELS)
            System.out.println("[host] channel " + channel.name() + ": " + channel.messageCount() + " packets");
        System.out.println("[host] ready: type a command, 'quit' to stop");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            System.out.println("[host] unknown: " + line);
        }
        System.out.println("[host] stopped");
    }

    /** The modId of the first mods.toml on the classpath, or null. */
    static String findModId() throws IOException {
        URL url = Thread.currentThread().getContextClassLoader().getResource("META-INF/mods.toml");
        if (url == null) return null;
        String toml = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        return m.find() ? m.group(1) : null;
    }

    /** Every class name under a package in the classpath's folders (the mod is compiled to a folder here). */
    static List<String> classNames(String packagePrefix) throws IOException {
        List<String> out = new ArrayList<>();
        String path = packagePrefix.replace('.', '/');
        for (URL url : java.util.Collections.list(Thread.currentThread().getContextClassLoader().getResources(path))) {
            if (!"file".equals(url.getProtocol())) continue;
            Path dir = Paths.get(java.net.URI.create(url.toString()));
            Path up = dir;
            for (String ignored : path.split("/")) up = up.getParent();
            Path root = up;
            try (Stream<Path> s = Files.walk(dir)) {
                s.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    String rel = root.relativize(p).toString();
                    out.add(rel.substring(0, rel.length() - 6).replace('/', '.').replace('\\', '.'));
                });
            }
        }
        return out;
    }
}
