// Stand-in for net.minecraftforge.fml.IExtensionPoint (Forge 47): a kind of extension a mod can register with its loading context.
package net.minecraftforge.fml;

public interface IExtensionPoint<T extends Record> {
}
