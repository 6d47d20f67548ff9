// Stand-in for net.minecraft.world.level.GameRules (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

import net.minecraft.server.MinecraftServer;

/** Named rules with typed values; every GameRules instance holds one value per registered key. */
public class GameRules {
    private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();

    public static final Key<BooleanValue> f_46132_ = m_46189_("mobGriefing", Category.MOBS, BooleanValue.m_46250_(true)); // RULE_MOBGRIEFING
    public static final Key<BooleanValue> f_46140_ = m_46189_("doDaylightCycle", Category.UPDATES, BooleanValue.m_46250_(true)); // RULE_DAYLIGHT
    public static final Key<BooleanValue> f_46134_ = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(true)); // RULE_DOMOBSPAWNING (the host's natural spawner reads it)
    public static final Key<IntegerValue> f_46143_ = m_46189_("randomTickSpeed", Category.UPDATES, IntegerValue.m_46312_(3)); // RULE_RANDOMTICKING

    private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

    public GameRules() { GAME_RULE_TYPES.forEach((k, t) -> rules.put(k, t.m_46352_())); }

    public static <T extends Value<T>> Key<T> m_46189_(String name, Category category, Type<T> type) { // register(String, Category, Type)
        Key<T> key = new Key<>(name, category);
        for (Key<?> k : GAME_RULE_TYPES.keySet()) if (k.id.equals(name)) throw new IllegalStateException("Duplicate game rule registration for " + name);
        GAME_RULE_TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T m_46170_(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> GAME_RULE_TYPES.get(k).m_46352_()); } // getRule(Key)
    public boolean m_46207_(Key<BooleanValue> key) { return m_46170_(key).m_46223_(); } // getBoolean(Key)
    public int m_46215_(Key<IntegerValue> key) { return m_46170_(key).m_46288_(); } // getInt(Key)

    /** Stand-in helper for the console's /gamerule: the rule of that name, or null. */
    /** Every rule's name and value as text (the host saves them in level.dat). */
    public void forEach(java.util.function.BiConsumer<String, String> out) { rules.forEach((k, v) -> out.accept(k.toString(), v.m_5831_())); }

    @Nullable public Value<?> byName(String name) {
        for (Key<?> k : GAME_RULE_TYPES.keySet()) if (k.id.equals(name)) return rules.computeIfAbsent(k, kk -> GAME_RULE_TYPES.get(kk).m_46352_());
        return null;
    }

    public static final class Key<T extends Value<T>> {
        final String id;
        private final Category category;

        Key(String id, Category category) { this.id = id; this.category = category; }

        @Override public String toString() { return id; }
    }

    public static class Type<T extends Value<T>> {
        private final Function<Type<T>, T> constructor;

        Type(Function<Type<T>, T> constructor) { this.constructor = constructor; }

        public T m_46352_() { return constructor.apply(this); } // createRule()
    }

    public abstract static class Value<T extends Value<T>> {
        protected final Type<T> f_46360_; // type

        protected Value(Type<T> type) { this.f_46360_ = type; }

        public abstract String m_5831_(); // serialize()
        /** Parses and sets the value from text (the console's /gamerule uses it). */
        public abstract void m_7377_(String text); // deserialize(String)
        @Override public String toString() { return m_5831_(); }
    }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        public BooleanValue(Type<BooleanValue> type, boolean value) { super(type); this.value = value; }

        public static Type<BooleanValue> m_46250_(boolean defaultValue) { return new Type<>(t -> new BooleanValue(t, defaultValue)); } // create(boolean)
        public boolean m_46223_() { return value; } // get()
        /**
         * Unlike vanilla, the server is ignored and no change callback runs.
         */
        public void m_46246_(boolean value, @Nullable MinecraftServer server) { this.value = value; } // set(boolean, MinecraftServer)
        @Override public String m_5831_() { return Boolean.toString(value); } // serialize()
        @Override public void m_7377_(String text) { value = Boolean.parseBoolean(text); } // deserialize(String)
    }

    public static class IntegerValue extends Value<IntegerValue> {
        private int value;

        public IntegerValue(Type<IntegerValue> type, int value) { super(type); this.value = value; }

        public static Type<IntegerValue> m_46312_(int defaultValue) { return new Type<>(t -> new IntegerValue(t, defaultValue)); } // create(int)
        public int m_46288_() { return value; } // get()
        @Override public String m_5831_() { return Integer.toString(value); } // serialize()
        /**
         * Unlike vanilla, which sets 0 and logs a warning on text it cannot parse, bad input here
         * keeps the old value, and surrounding spaces are trimmed first.
         */
        @Override public void m_7377_(String text) { try { value = Integer.parseInt(text.trim()); } catch (NumberFormatException ignored) { } } // deserialize(String)
    }

    public enum Category { PLAYER, MOBS, SPAWNING, DROPS, UPDATES, CHAT, MISC }
}
