/* Stand-in for Minecraft 1.21.1's Overlay (not the real game): drawn over everything while set. */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Renderable;

public abstract class Overlay implements Renderable {
}
