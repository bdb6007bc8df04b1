/* Stand-in for Minecraft 1.21.1's ProgressScreen (not the real game). */
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class ProgressScreen extends Screen {
    public ProgressScreen() {
        super(Component.literal("Progress"));
    }
}
