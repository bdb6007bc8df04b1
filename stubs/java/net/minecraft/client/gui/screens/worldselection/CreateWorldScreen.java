/*
 * Stand-in for Minecraft 1.21.1's CreateWorldScreen (not the real game): the tab bar, the world
 * name box, and create (a folder in saves/, then the level is loaded) or cancel.
 */
package net.minecraft.client.gui.screens.worldselection;

import java.io.File;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.tabs.TabNavigationBar;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CreateWorldScreen extends Screen {
    private final Screen lastScreen;

    public CreateWorldScreen(Screen lastScreen) {
        super(Component.literal("Create New World"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        addRenderableWidget(new TabNavigationBar(width, Component.translatable("createWorld.tab.game.title"),
                Component.translatable("createWorld.tab.world.title"), Component.translatable("createWorld.tab.more.title")));
        EditBox name = addRenderableWidget(
                new EditBox(font, width / 2 - 104, 50, 208, 20, Component.translatable("selectWorld.enterName")));
        name.setValue("New World");
        addRenderableWidget(Button.builder(Component.translatable("selectWorld.create"), b -> {
            // Creating only makes the saves folder named exactly as typed, even if it already
            // exists, and loads it; the game generates the world and picks an unused folder name.
            new File(minecraft.gameDirectory, "saves/" + name.getValue()).mkdirs();
            minecraft.loadLevel(name.getValue());
        }).bounds(width / 2 - 155, height - 28, 150, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), b -> minecraft.setScreen(lastScreen))
                .bounds(width / 2 + 5, height - 28, 150, 20).build());
    }
}
