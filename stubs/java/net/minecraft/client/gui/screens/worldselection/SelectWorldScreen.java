/*
 * Stand-in for Minecraft 1.21.1's SelectWorldScreen (not the real game): the search box, the list
 * of the worlds in the game directory's saves/, and the play, create and back buttons.
 */
package net.minecraft.client.gui.screens.worldselection;

import java.io.File;
import java.util.Arrays;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class SelectWorldScreen extends Screen {
    private final Screen lastScreen;

    public SelectWorldScreen(Screen lastScreen) {
        super(Component.translatable("selectWorld.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        // The search box is not connected to the list here, so typing filters nothing, unlike the
        // game.
        addRenderableWidget(new EditBox(font, width / 2 - 100, 22, 200, 20, Component.translatable("selectWorld.search")));
        ObjectSelectionList<String> list = addRenderableWidget(
                new ObjectSelectionList<>(minecraft, width, height - 112, 48, 36, Component::literal));
        // Every entry of saves/ is listed, files included, in name order; the game lists only
        // readable worlds, most recently played first.
        String[] worlds = new File(minecraft.gameDirectory, "saves").list();
        if (worlds != null) {
            Arrays.sort(worlds);
            list.children().addAll(Arrays.asList(worlds));
        }
        addRenderableWidget(Button.builder(Component.translatable("selectWorld.select"), b -> {
            if (list.getSelected() != null) {
                minecraft.loadLevel(list.getSelected());
            }
        }).bounds(width / 2 - 154, height - 52, 150, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("selectWorld.create"),
                b -> minecraft.setScreen(new CreateWorldScreen(this))).bounds(width / 2 + 4, height - 52, 150, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.back"), b -> minecraft.setScreen(lastScreen))
                .bounds(width / 2 + 82, height - 28, 72, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, title, width / 2, 8, 0xFFFFFFFF);
    }
}
