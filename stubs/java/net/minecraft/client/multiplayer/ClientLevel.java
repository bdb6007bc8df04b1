/* Stand-in for Minecraft 1.21.1's ClientLevel (not the real game): a loaded world, by name only. */
package net.minecraft.client.multiplayer;

/**
 * Only a name, unlike Minecraft's ClientLevel, which holds the world.
 */
public record ClientLevel(String name) {
}
