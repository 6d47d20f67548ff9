// Stand-in for com.mojang.serialization.JsonOps (DataFixerUpper, Minecraft 1.20.1): JSON (gson) as a DynamicOps.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Map;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
    protected JsonOps() {}

    @Override public JsonElement empty() { return JsonNull.INSTANCE; }
    @Override public JsonElement emptyMap() { return new JsonObject(); }
    @Override public JsonElement createNumeric(Number n) { return new JsonPrimitive(n); }
    @Override public JsonElement createString(String s) { return new JsonPrimitive(s); }
    @Override public JsonElement createBoolean(boolean b) { return new JsonPrimitive(b); }
    @Override public DataResult<Number> getNumberValue(JsonElement e) {
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return DataResult.success(e.getAsNumber());
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean()) return DataResult.success(e.getAsBoolean() ? 1 : 0);
        return DataResult.error(() -> "Not a number: " + e);
    }
    @Override public DataResult<String> getStringValue(JsonElement e) {
        // Any primitive reads as text here (5 gives "5"); DataFixerUpper's JsonOps accepts only
        // JSON strings.
        return e != null && e.isJsonPrimitive() ? DataResult.success(e.getAsString()) : DataResult.error(() -> "Not a string: " + e);
    }
    @Override public DataResult<JsonElement> get(JsonElement input, String key) {
        if (input == null || !input.isJsonObject()) return DataResult.error(() -> "Not a json object: " + input);
        JsonElement v = input.getAsJsonObject().get(key);
        return v != null ? DataResult.success(v) : DataResult.error(() -> "No key " + key + " in " + input);
    }
    @Override public DataResult<JsonElement> mergeToMap(JsonElement map, String key, JsonElement value) {
        // A null map counts as empty here; DataFixerUpper's JsonOps returns this error for it.
        if (map != null && !map.isJsonObject() && !map.isJsonNull()) return DataResult.error(() -> "mergeToMap called with not a map: " + map);
        JsonObject out = new JsonObject();
        if (map != null && map.isJsonObject()) for (Map.Entry<String, JsonElement> e : map.getAsJsonObject().entrySet()) out.add(e.getKey(), e.getValue());
        out.add(key, value);
        return DataResult.success(out);
    }
    @SuppressWarnings("unchecked")
    @Override public <U> U convertTo(DynamicOps<U> out, JsonElement input) {
        if (out == this) return (U) input;
        if (input == null || input.isJsonNull()) return out.empty();
        if (input.isJsonObject()) {
            U map = out.emptyMap();
            for (Map.Entry<String, JsonElement> e : input.getAsJsonObject().entrySet())
                map = out.mergeToMap(map, e.getKey(), convertTo(out, e.getValue())).result().orElse(map);
            return map;
        }
        // A JSON array throws IllegalStateException at this cast; DataFixerUpper converts arrays
        // as lists.
        JsonPrimitive p = input.getAsJsonPrimitive();
        if (p.isBoolean()) return out.createBoolean(p.getAsBoolean());
        if (p.isNumber()) return out.createNumeric(p.getAsNumber());
        return out.createString(p.getAsString());
    }
    @Override public String toString() { return "JSON"; }
}
