/* Stand-in for Minecraft 1.21.1's LevelLoadingScreen (not the real game): the world-start screen. */
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class LevelLoadingScreen extends Screen {
    public LevelLoadingScreen() {
        super(Component.literal("Loading level"));
    }
}
