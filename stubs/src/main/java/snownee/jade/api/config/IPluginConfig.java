// Stand-in for snownee.jade.api.config.IPluginConfig (the library it belongs to): only what the mod calls.
package snownee.jade.api.config;

public interface IPluginConfig {
}
