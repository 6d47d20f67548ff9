// Stand-in for net.minecraft.server.packs.resources.MultiPackResourceManager (Minecraft 1.20.1): the resources on the classpath, as a mod jar's.
package net.minecraft.server.packs.resources;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/** Reads {@code <assets|data>/<namespace>/<path>} from the classpath (folders and jars), then from pack folders (a world's datapacks), which win. */
public class MultiPackResourceManager implements ResourceManager {
    private final PackType type;
    private final ClassLoader loader;
    private final java.util.List<Path> packs;
    /**
     * Unlike Minecraft, whose manager serves only the packs it is built from, this stub also
     * serves every classpath folder and jar, ranked below all pack folders.
     */
    public MultiPackResourceManager(PackType type) { this(type, MultiPackResourceManager.class.getClassLoader()); }
    public MultiPackResourceManager(PackType type, ClassLoader loader) { this(type, loader, java.util.List.of()); }
    /** packs: folders each holding {@code data/} (or {@code assets/}), in rising priority. */
    public MultiPackResourceManager(PackType type, ClassLoader loader, java.util.List<Path> packs) { this.type = type; this.loader = loader; this.packs = packs; }

    private String file(ResourceLocation id) { return type.m_10305_() + "/" + id.m_135827_() + "/" + id.m_135815_(); }

    @Override public Optional<Resource> m_213713_(ResourceLocation id) { // getResource(ResourceLocation)
        for (int i = packs.size() - 1; i >= 0; i--) {
            Path p = packs.get(i).resolve(file(id));
            if (Files.isRegularFile(p)) return Optional.of(new Resource(packs.get(i).getFileName().toString(), () -> Files.newInputStream(p)));
        }
        URL url = loader.getResource(file(id));
        return url == null ? Optional.empty() : Optional.of(new Resource("mod_resources", url::openStream));
    }

    /**
     * Unlike Minecraft, which rejects a folder ending in a slash with IllegalArgumentException,
     * this stub does not check the folder; such a folder lists nothing, because add needs the
     * folder plus one slash as a path prefix.
     */
    @Override public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) { // listResources(String,Predicate)
        Map<ResourceLocation, Resource> out = new TreeMap<>();
        String root = type.m_10305_() + "/";
        try {
            Enumeration<URL> roots = loader.getResources(type.m_10305_());
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if (url.getProtocol().equals("file")) {
                    Path base = new File(url.toURI()).toPath();
                    try (Stream<Path> files = Files.walk(base)) {
                        files.filter(Files::isRegularFile).forEach(p -> add(out, base.relativize(p).toString().replace(File.separatorChar, '/'), folder, filter));
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(root) && !name.endsWith("/")) add(out, name.substring(root.length()), folder, filter);
                    }
                }
            }
            for (Path pack : packs) {
                Path base = pack.resolve(type.m_10305_());
                if (!Files.isDirectory(base)) continue;
                try (Stream<Path> files = Files.walk(base)) {
                    files.filter(Files::isRegularFile).forEach(p -> add(out, base.relativize(p).toString().replace(File.separatorChar, '/'), folder, filter));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot list resources of " + folder, e);
        }
        return out;
    }

    /** rel is "namespace/path..."; kept when the path lies in the folder and passes the filter. */
    private void add(Map<ResourceLocation, Resource> out, String rel, String folder, Predicate<ResourceLocation> filter) {
        int slash = rel.indexOf('/');
        if (slash < 0) return;
        String ns = rel.substring(0, slash), path = rel.substring(slash + 1);
        if (!path.startsWith(folder + "/")) return;
        ResourceLocation id = ResourceLocation.m_135820_(ns + ":" + path);
        if (id != null && filter.test(id)) m_213713_(id).ifPresent(r -> out.put(id, r));
    }
}
