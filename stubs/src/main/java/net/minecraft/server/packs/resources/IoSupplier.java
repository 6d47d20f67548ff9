// Stand-in for net.minecraft.server.packs.resources.IoSupplier (Minecraft 1.20.1): opens a resource's bytes.
package net.minecraft.server.packs.resources;

import java.io.IOException;

@FunctionalInterface
public interface IoSupplier<T> {
    T m_247737_() throws IOException; // get()
}
