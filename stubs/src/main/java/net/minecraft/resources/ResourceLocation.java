// Stand-in for net.minecraft.resources.ResourceLocation (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.resources;

import org.jetbrains.annotations.Nullable;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace, path;

    public ResourceLocation(String id) { this(split(id)); }
    public ResourceLocation(String namespace, String path) {
        // A bad character throws IllegalArgumentException in this stub, where the game throws its
        // own ResourceLocationException, which is not an IllegalArgumentException.
        if (!validNamespace(namespace)) throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        if (!validPath(path)) throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        this.namespace = namespace; this.path = path;
    }
    private ResourceLocation(String[] parts) { this(parts[0], parts[1]); }
    private static String[] split(String id) {
        int i = id.indexOf(':');
        return i >= 0 ? new String[]{i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1)} : new String[]{"minecraft", id};
    }
    private static boolean validNamespace(String s) { return s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')); }
    private static boolean validPath(String s) { return s.chars().allMatch(c -> c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')); }

    @Nullable public static ResourceLocation m_135820_(String id) { try { return new ResourceLocation(id); } catch (IllegalArgumentException e) { return null; } } // tryParse(String)
    public String m_135815_() { return path; } // getPath()
    public String m_135827_() { return namespace; } // getNamespace()

    @Override public String toString() { return namespace + ":" + path; }
    @Override public boolean equals(Object o) { return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public int compareTo(ResourceLocation o) { int c = path.compareTo(o.path); return c != 0 ? c : namespace.compareTo(o.namespace); }
}
