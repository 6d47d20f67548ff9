// Stand-in for net.minecraft.server.packs.resources.Resource (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** One file of a pack. */
public class Resource {
    /**
     * A pack name here; Minecraft keeps a PackResources.
     */
    private final String packId;
    private final IoSupplier<InputStream> streamSupplier;
    public Resource(String packId, IoSupplier<InputStream> streamSupplier) { this.packId = packId; this.streamSupplier = streamSupplier; }
    public InputStream m_215507_() throws IOException { return streamSupplier.m_247737_(); } // open()
    public BufferedReader m_215508_() throws IOException { return new BufferedReader(new InputStreamReader(m_215507_(), StandardCharsets.UTF_8)); } // openAsReader()
}
