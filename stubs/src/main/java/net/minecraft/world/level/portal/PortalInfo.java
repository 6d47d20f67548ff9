// Stand-in for net.minecraft.world.level.portal.PortalInfo (Minecraft 1.20.1): only what the mod calls.
package net.minecraft.world.level.portal;

public class PortalInfo {
}
