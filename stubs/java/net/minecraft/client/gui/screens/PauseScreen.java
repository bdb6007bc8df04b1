/* Stand-in for Minecraft 1.21.1's PauseScreen (not the real game): back to game, options, quit to title. */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    public PauseScreen() {
        super(Component.translatable("menu.game"));
    }

    /**
     * Only three buttons; the game's pause menu also has advancements, statistics, feedback and
     * LAN buttons.
     */
    @Override
    protected void init() {
        int left = width / 2 - 102;
        int y = height / 4 + 8;
        addRenderableWidget(Button.builder(Component.translatable("menu.returnToGame"), b -> minecraft.setScreen(null))
                .bounds(left, y, 204, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.options"),
                b -> minecraft.setScreen(new OptionsScreen(this))).bounds(left, y + 24, 204, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.returnToMenu"), b -> minecraft.disconnect())
                .bounds(left, y + 48, 204, 20).build());
    }
}
