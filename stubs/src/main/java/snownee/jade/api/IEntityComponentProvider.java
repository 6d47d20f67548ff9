// Stand-in for snownee.jade.api.IEntityComponentProvider (the library it belongs to): only what the mod calls.
package snownee.jade.api;

public interface IEntityComponentProvider {
}
