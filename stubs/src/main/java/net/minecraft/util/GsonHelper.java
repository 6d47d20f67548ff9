// Stand-in for net.minecraft.util.GsonHelper (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import org.jetbrains.annotations.Nullable;

/** Typed getters on JSON objects; required ones throw JsonSyntaxException when missing or of another type. */
public final class GsonHelper {
    private GsonHelper() {}

    /**
     * The message for a missing key here always ends in "expected to find a value"; Minecraft's
     * GsonHelper names the expected type there instead, such as string, float or JsonObject.
     */
    private static JsonElement need(JsonObject o, String key) { if (!o.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a value"); return o.get(key); }
    /**
     * The message prints the JSON element itself after "was"; Minecraft prints a short description
     * of the element's JSON type instead.
     */
    private static JsonSyntaxException wrong(String key, JsonElement e, String type) { return new JsonSyntaxException("Expected " + key + " to be a " + type + ", was " + e); }
    private static boolean isPrimitive(JsonElement e) { return e != null && e.isJsonPrimitive(); }

    public static String m_13906_(JsonObject o, String key) { JsonElement e = need(o, key); if (!isPrimitive(e)) throw wrong(key, e, "string"); return e.getAsString(); } // getAsString(JsonObject,String)
    @Nullable public static String m_13851_(JsonObject o, String key, @Nullable String fallback) { return o.has(key) ? m_13906_(o, key) : fallback; } // getAsString(JsonObject,String,String)
    public static float m_13915_(JsonObject o, String key) { JsonElement e = need(o, key); if (!isPrimitive(e) || !e.getAsJsonPrimitive().isNumber()) throw wrong(key, e, "float"); return e.getAsFloat(); } // getAsFloat(JsonObject,String)
    public static float m_13820_(JsonObject o, String key, float fallback) { return o.has(key) ? m_13915_(o, key) : fallback; } // getAsFloat(JsonObject,String,float)
    public static int m_13927_(JsonObject o, String key) { JsonElement e = need(o, key); if (!isPrimitive(e) || !e.getAsJsonPrimitive().isNumber()) throw wrong(key, e, "int"); return e.getAsInt(); } // getAsInt(JsonObject,String)
    public static int m_13824_(JsonObject o, String key, int fallback) { return o.has(key) ? m_13927_(o, key) : fallback; } // getAsInt(JsonObject,String,int)
    public static double m_144742_(JsonObject o, String key, double fallback) { // getAsDouble(JsonObject,String,double)
        if (!o.has(key)) return fallback;
        JsonElement e = o.get(key);
        if (!isPrimitive(e) || !e.getAsJsonPrimitive().isNumber()) throw wrong(key, e, "double");
        return e.getAsDouble();
    }
    public static boolean m_13855_(JsonObject o, String key, boolean fallback) { // getAsBoolean(JsonObject,String,boolean)
        if (!o.has(key)) return fallback;
        JsonElement e = o.get(key);
        if (!isPrimitive(e)) throw wrong(key, e, "boolean");
        return e.getAsBoolean();
    }
    public static JsonObject m_13930_(JsonObject o, String key) { JsonElement e = need(o, key); if (!e.isJsonObject()) throw wrong(key, e, "JsonObject"); return e.getAsJsonObject(); } // getAsJsonObject(JsonObject,String)
    @Nullable public static JsonObject m_13841_(JsonObject o, String key, @Nullable JsonObject fallback) { return o.has(key) ? m_13930_(o, key) : fallback; } // getAsJsonObject(JsonObject,String,JsonObject)
    public static JsonArray m_13933_(JsonObject o, String key) { JsonElement e = need(o, key); if (!e.isJsonArray()) throw wrong(key, e, "JsonArray"); return e.getAsJsonArray(); } // getAsJsonArray(JsonObject,String)
}
