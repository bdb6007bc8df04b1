/* Stand-in for Minecraft 1.21.1's NarratableEntry (not the real game; the stand-in has no narrator). */
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
