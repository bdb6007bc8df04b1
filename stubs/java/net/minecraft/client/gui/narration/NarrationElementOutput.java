/* Stand-in for Minecraft 1.21.1's NarrationElementOutput (not the real game): takes narrated text. */
package net.minecraft.client.gui.narration;

import net.minecraft.network.chat.Component;

public interface NarrationElementOutput {
    void add(String type, Component contents);
}
