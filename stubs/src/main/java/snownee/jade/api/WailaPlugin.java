// Stand-in for snownee.jade.api.WailaPlugin (the library it belongs to): only what the mod calls.
package snownee.jade.api;

public @interface WailaPlugin {
}
