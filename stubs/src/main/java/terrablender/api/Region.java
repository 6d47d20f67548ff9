// Stand-in for terrablender.api.Region (the library it belongs to): only what the mod calls.
package terrablender.api;

public class Region {
}
