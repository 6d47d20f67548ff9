// Stand-in for net.minecraft.locale.Language (Minecraft 1.20.1): the translation table, read once from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.MultiPackResourceManager;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static synchronized Language m_128107_() { // getInstance()
        if (instance != null) return instance;
        instance = new Language();
        new MultiPackResourceManager(PackType.CLIENT_RESOURCES, Thread.currentThread().getContextClassLoader())
                .m_214159_("lang", id -> id.m_135815_().equals("lang/en_us.json")).forEach((id, res) -> { // listResources
            // A file that cannot be read stops loading with an exception; the game logs the error
            // and carries on.
            try (Reader in = res.m_215508_()) { // openAsReader()
                // Values are stored exactly as written; the game rewrites %d and %f style codes to
                // %s as it loads them.
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) instance.table.put(e.getKey(), e.getValue().getAsString());
            } catch (IOException e) { throw new IllegalStateException("Cannot read " + id, e); }
        });
        return instance;
    }

    public String m_118919_(String key, String fallback) { // getOrDefault(String,String)
        String text = table.get(key);
        if (text != null) return text;
        // Vanilla's own table is not here: its item, block, entity and effect names read as their ids in words.
        if (key.matches("(item|block|entity|effect)\\.minecraft\\.[a-z0-9_]+")) {
            StringBuilder words = new StringBuilder();
            for (String w : key.substring(key.lastIndexOf('.') + 1).split("_")) words.append(words.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
            return words.toString();
        }
        return fallback;
    }
    public String m_6834_(String key) { return m_118919_(key, key); } // getOrDefault(String)
    public boolean m_6722_(String key) { return table.containsKey(key); } // has(String)
}
