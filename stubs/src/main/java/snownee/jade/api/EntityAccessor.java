// Stand-in for snownee.jade.api.EntityAccessor (the library it belongs to): only what the mod calls.
package snownee.jade.api;

public interface EntityAccessor {
}
