// Stand-in for net.minecraftforge.fml.ModList (Forge 47): the loaded mods, read from the [[mods]] of every META-INF/mods.toml on the classpath.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> ids = new LinkedHashSet<>();

    private ModList() {
        ids.add("minecraft");
        ids.add("forge");
        ids.addAll(java.util.List.of("jei", "jade", "curios", "terrablender")); // the other mods whose APIs the stand-in holds (standin.Compat plays their hosts)
        Pattern modId = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
        try {
            for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                String section = "";
                try (InputStream in = url.openStream()) {
                    for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) {
                        String t = line.trim();
                        if (t.startsWith("[")) section = t;
                        Matcher m = modId.matcher(line);
                        // Only double-quoted modId lines under [[mods]] count, unlike a full TOML
                        // read; any other [ header, such as [[dependencies.x]], ends that section.
                        if (section.equals("[[mods]]") && m.find()) ids.add(m.group(1));
                    }
                }
            }
        } catch (IOException e) {
            // no mods.toml readable: only minecraft and forge are loaded
        }
    }

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return ids.contains(modId); }
}
