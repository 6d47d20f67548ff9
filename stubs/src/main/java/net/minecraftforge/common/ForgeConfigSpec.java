// Stand-in for net.minecraftforge.common.ForgeConfigSpec (Forge 47): config values with defaults, set in memory, saved to and loaded from a small TOML file.
package net.minecraftforge.common;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private Path file;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        for (ConfigValue<?> v : values) v.spec = this;
    }

    /** Ties the spec to its file: values already saved there are loaded, then the whole file is written. */
    public void setConfig(Path file) {
        this.file = file;
        if (Files.isRegularFile(file)) load();
        save();
    }

    /** Writes every value to the file (nothing to do before a file is set). */
    public synchronized void save() {
        if (file == null) return;
        StringBuilder out = new StringBuilder();
        List<String> section = List.of();
        for (ConfigValue<?> v : values) {
            List<String> parent = v.path.subList(0, v.path.size() - 1);
            if (!parent.equals(section)) {
                section = parent;
                out.append('\n').append('[').append(String.join(".", parent)).append("]\n");
            }
            for (String c : v.comment) out.append("\t# ").append(c).append('\n');
            if (v.min != null) out.append("\t# Range: ").append(v.min).append(" ~ ").append(v.max).append('\n');
            Object val = v.get();
            String text = val instanceof Enum<?> e ? "\"" + e.name() + "\"" : String.valueOf(val);
            out.append('\t').append(v.path.get(v.path.size() - 1)).append(" = ").append(text).append('\n');
        }
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, out.toString().stripLeading(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("[config] cannot write " + file + ": " + e);
        }
    }

    private void load() {
        List<String> lines;
        try {
            lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.err.println("[config] cannot read " + file + ": " + e);
            return;
        }
        String section = "";
        for (String raw : lines) {
            String line = raw.trim();
            // This is a line reader for the simplest TOML, unlike the full TOML parser Forge uses.
            // It has no escapes and no arrays. A trailing comment after a value stays in the text,
            // so "x = 5 # note" fails to parse and x keeps its default.
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("[") && line.endsWith("]")) { section = line.substring(1, line.length() - 1).trim(); continue; }
            int eq = line.indexOf('=');
            if (eq < 0) continue;
            String key = (section.isEmpty() ? "" : section + ".") + line.substring(0, eq).trim();
            String text = line.substring(eq + 1).trim();
            if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) text = text.substring(1, text.length() - 1);
            for (ConfigValue<?> v : values) if (String.join(".", v.path).equals(key)) v.parse(text);
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();
        private List<String> comment = List.of();

        public Builder comment(String... lines) { this.comment = Arrays.asList(lines); return this; }

        public Builder push(String section) { path.add(section); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue)); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(path(name), defaultValue, min, max)); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) { return add(new DoubleValue(path(name), defaultValue, min, max)); }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) { return add(new EnumValue<>(path(name), defaultValue)); }

        /** Runs the consumer's constructor against this builder; returns it with the finished spec. */
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T holder = consumer.apply(this);
            return Pair.of(holder, new ForgeConfigSpec(new ArrayList<>(values)));
        }

        /**
         * A dotted name stays a single path element here. Forge's define methods split names on
         * dots into nested sections.
         */
        private List<String> path(String name) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            return Collections.unmodifiableList(p);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            comment = List.of();
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private T value;
        List<String> comment = List.of();
        ForgeConfigSpec spec;
        Object min, max;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public T get() { return value; }
        public void set(T value) { this.value = value; }
        public void save() { if (spec != null) spec.save(); }
        public List<String> getPath() { return path; }

        /** Reads a saved value; text that does not fit (or is out of range) keeps the default. */
        void parse(String text) {
            T parsed = convert(text, defaultValue);
            if (parsed != null) value = parsed;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        T convert(String text, T like) {
            try {
                if (like instanceof Boolean) return text.equals("true") || text.equals("false") ? (T) Boolean.valueOf(text) : null;
                if (like instanceof Integer) {
                    int i = Integer.parseInt(text);
                    return min == null || i >= (Integer) min && i <= (Integer) max ? (T) Integer.valueOf(i) : null;
                }
                if (like instanceof Double) {
                    double d = Double.parseDouble(text);
                    return min == null || d >= (Double) min && d <= (Double) max ? (T) Double.valueOf(d) : null;
                }
                // Only the constant's exact name matches here. Forge's defineEnum ignores case by
                // default.
                if (like instanceof Enum<?> e) return (T) Enum.valueOf((Class) e.getDeclaringClass(), text);
            } catch (IllegalArgumentException e) {
                return null;
            }
            return null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) { super(path, defaultValue); this.min = min; this.max = max; }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) { super(path, defaultValue); this.min = min; this.max = max; }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(List<String> path, T defaultValue) { super(path, defaultValue); }
    }
}
