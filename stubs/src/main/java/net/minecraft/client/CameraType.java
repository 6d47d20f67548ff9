// Stand-in for net.minecraft.client.CameraType (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.client;

public enum CameraType {
    ;
}
