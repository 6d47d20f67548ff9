// Stand-in for net.minecraft.server.PlayerAdvancements (Minecraft 1.20.1): one player's advancement progress.
package net.minecraft.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.server.level.ServerPlayer;

public class PlayerAdvancements {
    private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();
    private ServerPlayer player;
    public PlayerAdvancements(ServerPlayer player) { this.player = player; }
    public void m_135979_(ServerPlayer player) { this.player = player; } // setPlayer(ServerPlayer)
    public AdvancementProgress m_135996_(Advancement a) { return progress.computeIfAbsent(a, AdvancementProgress::new); } // getOrStartProgress(Advancement)

    /** Grants one criterion; prints one line when the advancement becomes done (a criterion is granted once, so the line comes once). */
    public boolean m_135988_(Advancement advancement, String criterion) { // award(Advancement,String)
        AdvancementProgress p = m_135996_(advancement);
        boolean wasDone = p.m_8193_();
        boolean granted = p.m_8196_(criterion);
        if (granted && !wasDone && p.m_8193_())
            System.out.println("[advancement] " + player.m_7755_().getString() + " has made the advancement [" + advancement.title().getString() + "]");
        return granted;
    }

    /** Writes the progress as the game's advancements/UUID.json keeps it: each advancement begun, with its granted criteria and whether it is done. */
    public void save(Path file) throws IOException {
        JsonObject json = new JsonObject();
        progress.forEach((advancement, p) -> {
            JsonObject criteria = new JsonObject();
            // The game stores each criterion's grant date here, not "granted".
            for (String c : p.completedCriteria()) criteria.addProperty(c, "granted");
            if (criteria.size() == 0) return;
            JsonObject entry = new JsonObject();
            entry.add("criteria", criteria);
            entry.addProperty("done", p.m_8193_());
            json.add(advancement.m_138327_().toString(), entry);
        });
        Files.createDirectories(file.getParent());
        Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json), StandardCharsets.UTF_8);
    }

    /** Reads the saved progress back (no award lines: those criteria were granted before); advancements no longer loaded are skipped. */
    public void load(ServerAdvancementManager manager, Path file) throws IOException {
        if (!Files.isRegularFile(file)) return;
        JsonObject json = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String id : json.keySet()) {
            Advancement advancement = manager.m_136041_(new net.minecraft.resources.ResourceLocation(id));
            if (advancement == null) continue;
            for (String c : json.getAsJsonObject(id).getAsJsonObject("criteria").keySet()) m_135996_(advancement).m_8196_(c);
        }
    }
}
