// Stand-in for snownee.jade.api.IWailaPlugin (the library it belongs to): only what the mod calls.
package snownee.jade.api;

/** A Jade plug-in; registerClient is called with the client registration. */
public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration registration) {}
}
