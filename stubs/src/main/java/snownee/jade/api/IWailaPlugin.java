// Stand-in for snownee.jade.api.IWailaPlugin (the library it belongs to): only what the mod calls.
package snownee.jade.api;

public interface IWailaPlugin {
}
