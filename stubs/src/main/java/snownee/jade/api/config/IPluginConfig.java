// Stand-in for snownee.jade.api.config.IPluginConfig (the library it belongs to): only what the mod calls.
package snownee.jade.api.config;

/** Jade's per-plug-in options; the mod reads none. */
public interface IPluginConfig {
}
