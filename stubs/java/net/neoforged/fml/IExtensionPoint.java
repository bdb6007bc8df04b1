/* Stand-in for FML's IExtensionPoint (not the real one): a marker for a mod's extensions. */
package net.neoforged.fml;

public interface IExtensionPoint {
}
