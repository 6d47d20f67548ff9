// Stand-in for net.minecraft.network.chat.Component (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.Message;
import java.util.List;
import java.util.Optional;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

/** Text with a style and child texts (siblings); getString() gives the plain text. */
public interface Component extends Message, FormattedText {
    Style m_7383_(); // getStyle()
    ComponentContents m_214077_(); // getContents()
    List<Component> m_7360_(); // getSiblings()

    default MutableComponent m_6879_() { return MutableComponent.m_237204_(m_214077_()); } // plainCopy()
    /**
     * Copies siblings recursively, while Minecraft's copy keeps the same sibling objects in a new
     * list.
     */
    default MutableComponent m_6881_() { MutableComponent c = m_6879_().m_6270_(m_7383_()); for (Component s : m_7360_()) c.m_7220_(s.m_6881_()); return c; } // copy()

    @Override default <T> Optional<T> m_5651_(FormattedText.ContentConsumer<T> consumer) { // visit(ContentConsumer)
        Optional<T> r = m_214077_().m_213874_(consumer);
        if (r.isPresent()) return r;
        for (Component s : m_7360_()) { r = s.m_5651_(consumer); if (r.isPresent()) return r; }
        return Optional.empty();
    }
    @Override default <T> Optional<T> m_7451_(FormattedText.StyledContentConsumer<T> consumer, Style parent) { // visit(StyledContentConsumer,Style)
        Style style = m_7383_().m_131146_(parent);
        Optional<T> r = m_214077_().m_213724_(consumer, style);
        if (r.isPresent()) return r;
        for (Component s : m_7360_()) { r = s.m_7451_(consumer, style); if (r.isPresent()) return r; }
        return Optional.empty();
    }
    @Override default String getString() { return FormattedText.super.getString(); }

    static MutableComponent m_237113_(String text) { return MutableComponent.m_237204_(new LiteralContents(text)); } // literal(String)
    static MutableComponent m_237119_() { return MutableComponent.m_237204_(ComponentContents.f_237124_); } // empty()
    static MutableComponent m_237115_(String key) { return MutableComponent.m_237204_(new TranslatableContents(key, null, new Object[0])); } // translatable(String)
    static MutableComponent m_237110_(String key, Object... args) { return MutableComponent.m_237204_(new TranslatableContents(key, null, args)); } // translatable(String,Object...)
    static MutableComponent m_264568_(String key, String fallback) { return MutableComponent.m_237204_(new TranslatableContents(key, fallback, new Object[0])); } // translatableWithFallback(String,String)
    static MutableComponent m_264642_(String key, String fallback, Object... args) { return MutableComponent.m_237204_(new TranslatableContents(key, fallback, args)); } // translatableWithFallback(String,String,Object...)

    /** Components as JSON text, as written into books and sent over the network. */
    class Serializer {
        private Serializer() {}
        public static String m_130703_(Component c) { return toJson(c).toString(); } // toJson(Component)
        public static MutableComponent m_130701_(String json) { return fromJson(com.google.gson.JsonParser.parseString(json)); } // fromJson(String)
        private static MutableComponent fromJson(JsonElement e) {
            if (e.isJsonPrimitive()) return Component.m_237113_(e.getAsString());
            if (e.isJsonArray()) { MutableComponent out = null; for (JsonElement x : e.getAsJsonArray()) { if (out == null) out = fromJson(x); else out.m_7220_(fromJson(x)); } return out == null ? Component.m_237119_() : out; }
            JsonObject o = e.getAsJsonObject();
            MutableComponent c;
            if (o.has("translate")) {
                JsonArray with = o.has("with") ? o.getAsJsonArray("with") : new JsonArray();
                Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) { JsonElement a = with.get(i); args[i] = a.isJsonPrimitive() ? a.getAsString() : fromJson(a); }
                c = MutableComponent.m_237204_(new TranslatableContents(o.get("translate").getAsString(), o.has("fallback") ? o.get("fallback").getAsString() : null, args));
            } else c = Component.m_237113_(o.has("text") ? o.get("text").getAsString() : "");
            Style st = Style.f_131099_;
            // Only named formatting colours are read; Minecraft also parses hex colours such as
            // #FF0000, which are dropped here.
            if (o.has("color")) { String col = o.get("color").getAsString(); ChatFormattingLookup: { for (net.minecraft.ChatFormatting f : net.minecraft.ChatFormatting.values()) if (f.m_126664_() && f.name().equalsIgnoreCase(col)) { st = st.m_131140_(f); break ChatFormattingLookup; } } }
            if (o.has("bold")) st = st.m_131136_(o.get("bold").getAsBoolean());
            if (o.has("italic")) st = st.m_131155_(o.get("italic").getAsBoolean());
            if (o.has("underlined")) st = st.m_131162_(o.get("underlined").getAsBoolean());
            // An unknown action name throws IllegalArgumentException here; Minecraft skips the
            // click event instead.
            if (o.has("clickEvent")) { JsonObject ce = o.getAsJsonObject("clickEvent"); st = st.m_131142_(new ClickEvent(ClickEvent.Action.valueOf(ce.get("action").getAsString().toUpperCase(java.util.Locale.ROOT)), ce.get("value").getAsString())); }
            // Any hover event with contents is read as show_text, whatever its action says;
            // Minecraft reads the action.
            if (o.has("hoverEvent")) { JsonObject he = o.getAsJsonObject("hoverEvent"); if (he.has("contents")) st = st.m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, fromJson(he.get("contents")))); }
            c.m_6270_(st);
            if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) c.m_7220_(fromJson(x));
            return c;
        }
        private static JsonElement toJson(Component c) {
            JsonObject o = new JsonObject();
            Style s = c.m_7383_();
            if (s.color != null) o.addProperty("color", s.color.m_131274_());
            if (s.bold != null) o.addProperty("bold", s.bold);
            if (s.italic != null) o.addProperty("italic", s.italic);
            if (s.underlined != null) o.addProperty("underlined", s.underlined);
            if (s.strikethrough != null) o.addProperty("strikethrough", s.strikethrough);
            if (s.obfuscated != null) o.addProperty("obfuscated", s.obfuscated);
            if (s.clickEvent != null) { JsonObject e = new JsonObject(); e.addProperty("action", s.clickEvent.m_130622_().name().toLowerCase(java.util.Locale.ROOT)); e.addProperty("value", s.clickEvent.m_130623_()); o.add("clickEvent", e); }
            if (s.hoverEvent != null && s.hoverEvent.m_130823_(HoverEvent.Action.f_130831_) != null) { JsonObject e = new JsonObject(); e.addProperty("action", "show_text"); e.add("contents", toJson(s.hoverEvent.m_130823_(HoverEvent.Action.f_130831_))); o.add("hoverEvent", e); }
            ComponentContents contents = c.m_214077_();
            if (contents instanceof TranslatableContents t) {
                o.addProperty("translate", t.m_237508_());
                if (t.m_264577_() != null) o.addProperty("fallback", t.m_264577_());
                if (t.m_237523_().length > 0) {
                    JsonArray with = new JsonArray();
                    for (Object a : t.m_237523_()) with.add(a instanceof Component ac ? toJson(ac) : new JsonPrimitive(String.valueOf(a)));
                    o.add("with", with);
                }
            } else {
                o.addProperty("text", contents instanceof LiteralContents l ? l.f_237368_() : "");
            }
            if (!c.m_7360_().isEmpty()) { JsonArray extra = new JsonArray(); for (Component x : c.m_7360_()) extra.add(toJson(x)); o.add("extra", extra); }
            return o;
        }
    }
}
