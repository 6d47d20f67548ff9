// Stand-in for top.theillusivec4.curios.api.CuriosApi (the library it belongs to): only what the mod calls.
package top.theillusivec4.curios.api;

public class CuriosApi {
}
