/*
 * Loads a beast model from JSON and turns it into a model layer plus a list of animated parts.
 * Models are cached by id. Loading tries the resource manager, so a resource pack can override the
 * model, and falls back to the copy in the jar. layer() and collectAnims() both walk the same JSON
 * part tree. collectAnims looks up the baked parts by name, so it expects a root baked from this
 * same model's layer.
 */
package com.drasano.narutocraft.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.drasano.narutocraft.NarutoCraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * A beast's model, loaded from assets/narutocraft/beast_models/&lt;id&gt;.json.
 * Builds the LayerDefinition at runtime and gathers the animated parts together
 * with their animation data.
 *
 * JSON format: {texture:[w,h], scale, glow?, parts:[node...]}
 *   node = {name,cubes,pivot,rot,anim?,children?}, cube = {o,s,uv,inf?}
 *   anim = {t, a, b}
 */
public final class BeastGeo {

    /**
     * One entry per id; get() fills it lazily and reload() replaces an entry in place.
     */
    private static final Map<String, BeastGeo> CACHE = new HashMap<>();

    public final String id;
    public final float scale;
    public final boolean glow;
    private final JsonObject json;

    private BeastGeo(String id, JsonObject json) {
        this.id = id;
        this.json = json;
        // "scale" is required; without it Gson returns null here and construction fails.
        this.scale = json.get("scale").getAsFloat();
        // Glow defaults to false when the key is absent.
        this.glow = json.has("glow") && json.get("glow").getAsBoolean();
    }

    public static BeastGeo get(String id) {
        // Loads each id only on first use; later calls return the cached model.
        return CACHE.computeIfAbsent(id, BeastGeo::load);
    }

    public static BeastGeo reload(String id) {
        // Unlike get(), reload() always reads the file again, so edited JSON takes effect.
        BeastGeo g = load(id);
        CACHE.put(id, g);
        return g;
    }

    /**
     * Reads the model through the resource manager so a resource pack can
     * override it, falling back to the copy bundled in the jar.
     */
    private static BeastGeo load(String id) {
        ResourceLocation loc = NarutoCraft.id("beast_models/" + id + ".json");
        try {
            ResourceManager rm = Minecraft.m_91087_().m_91098_();
            // With no resource manager yet, the lookup is treated as not found and the jar copy is
            // used.
            Optional<Resource> res = rm == null ? Optional.empty() : rm.m_213713_(loc);
            if (res.isPresent()) {
                try (BufferedReader r = res.get().m_215508_()) {
                    return new BeastGeo(id, JsonParser.parseReader(r).getAsJsonObject());
                }
            }
        } catch (Exception e) {
            // Read or parse errors are only logged, so a broken override falls through to the
            // bundled copy.
            NarutoCraft.LOGGER.error("Could not read beast model {} from resources", loc, e);
        }
        String path = "/assets/narutocraft/beast_models/" + id + ".json";
        try (InputStream in = BeastGeo.class.getResourceAsStream(path)) {
            // With no model in either place the load fails outright instead of returning null.
            if (in == null) throw new IllegalStateException("Missing beast model " + path);
            return new BeastGeo(id, JsonParser.parseReader(
                    new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            // Only I/O errors are wrapped here; malformed JSON in the jar copy throws Gson's own
            // exception.
            throw new IllegalStateException("Can't read beast model " + path, e);
        }
    }

    /** Build the Minecraft model layer from the JSON parts. */
    public LayerDefinition layer() {
        MeshDefinition mesh = new MeshDefinition();
        for (JsonElement el : json.getAsJsonArray("parts")) {
            // Each top-level node hangs from the mesh root; children are added recursively by
            // addPart.
            addPart(mesh.m_171576_(), el.getAsJsonObject());
        }
        JsonArray tex = json.getAsJsonArray("texture");
        // "texture" holds the sheet's width then height.
        return LayerDefinition.m_171565_(mesh, tex.get(0).getAsInt(), tex.get(1).getAsInt());
    }

    private static void addPart(PartDefinition parent, JsonObject node) {
        CubeListBuilder cubes = CubeListBuilder.m_171558_();
        for (JsonElement ce : node.getAsJsonArray("cubes")) {
            JsonObject c = ce.getAsJsonObject();
            float[] o = floats(c.getAsJsonArray("o"));
            float[] s = floats(c.getAsJsonArray("s"));
            JsonArray uv = c.getAsJsonArray("uv");
            // "inf" inflates the cube outward by that amount and defaults to 0 for an exact-size
            // box.
            float inf = c.has("inf") ? c.get("inf").getAsFloat() : 0.0F;
            cubes.m_171514_(uv.get(0).getAsInt(), uv.get(1).getAsInt())
                    .m_171488_(o[0], o[1], o[2], s[0], s[1], s[2], new CubeDeformation(inf));
        }
        float[] pv = floats(node.getAsJsonArray("pivot"));
        float[] rt = floats(node.getAsJsonArray("rot"));
        // Rotation values are passed as given, so "rot" must be in radians, and pivot and rot each
        // need at least three numbers.
        PartDefinition part = parent.m_171599_(node.get("name").getAsString(), cubes,
                PartPose.m_171423_(pv[0], pv[1], pv[2], rt[0], rt[1], rt[2]));
        if (node.has("children")) {
            for (JsonElement ch : node.getAsJsonArray("children")) addPart(part, ch.getAsJsonObject());
        }
    }

    /** An animated part's animation type and its two parameters. */
    public record Anim(String type, int a, int b) {}

    /** Walk the baked model and record every animated part. */
    public void collectAnims(ModelPart root, List<Map.Entry<ModelPart, Anim>> out) {
        for (JsonElement el : json.getAsJsonArray("parts")) {
            collect(root, el.getAsJsonObject(), out);
        }
    }

    private static void collect(ModelPart parent, JsonObject node,
                                List<Map.Entry<ModelPart, Anim>> out) {
        // Each JSON name is resolved against the baked parent, mirroring the tree that addPart
        // built; a name missing from the baked model makes the lookup fail.
        ModelPart baked = parent.m_171324_(node.get("name").getAsString());
        if (node.has("anim")) {
            JsonObject anim = node.getAsJsonObject("anim");
            out.add(Map.entry(baked, new Anim(
                    anim.get("t").getAsString(), anim.get("a").getAsInt(), anim.get("b").getAsInt())));
        }
        if (node.has("children")) {
            for (JsonElement ch : node.getAsJsonArray("children")) collect(baked, ch.getAsJsonObject(), out);
        }
    }

    private static float[] floats(JsonArray a) {
        // The result has the JSON array's length, so a short "o", "s", "pivot" or "rot" array
        // fails when callers read index 2.
        float[] r = new float[a.size()];
        for (int i = 0; i < r.length; i++) r[i] = a.get(i).getAsFloat();
        return r;
    }
}
