// Stand-in for mezz.jei.api.constants.VanillaTypes (the library it belongs to): only what the mod calls.
package mezz.jei.api.constants;

public class VanillaTypes {
}
