// Stand-in for net.minecraft.server.packs.PackType (Minecraft 1.20.1): assets (client) or data (server) resources.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES("assets"), SERVER_DATA("data");
    private final String directory;
    PackType(String directory) { this.directory = directory; }
    public String m_10305_() { return directory; } // getDirectory()
}
