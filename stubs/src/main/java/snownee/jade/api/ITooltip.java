// Stand-in for snownee.jade.api.ITooltip (the library it belongs to): only what the mod calls.
package snownee.jade.api;

public interface ITooltip {
}
