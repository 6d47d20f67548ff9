// Stand-in for terrablender.api.RegionType (the library it belongs to): only what the mod calls.
package terrablender.api;

/**
 * NETHER is absent, unlike TerraBlender.
 */
public enum RegionType {
    OVERWORLD
}
