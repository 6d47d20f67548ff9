// Stand-in for terrablender.api.Regions (the library it belongs to): only what the mod calls.
package terrablender.api;

public class Regions {
}
