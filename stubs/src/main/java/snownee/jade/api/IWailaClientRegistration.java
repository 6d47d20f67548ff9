// Stand-in for snownee.jade.api.IWailaClientRegistration (the library it belongs to): only what the mod calls.
package snownee.jade.api;

public interface IWailaClientRegistration {
}
