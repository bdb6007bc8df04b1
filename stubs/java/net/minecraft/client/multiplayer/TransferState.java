/* Stand-in for Minecraft 1.21.1's TransferState (not the real game): only passed as null here. */
package net.minecraft.client.multiplayer;

/**
 * Holds nothing, unlike Minecraft's, which carries cookies.
 */
public record TransferState() {
}
