/* Stand-in for Minecraft 1.21.1's InventoryScreen (not the real game): the panel and recipe book button. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class InventoryScreen extends Screen {
    public InventoryScreen() {
        super(Component.translatable("container.inventory"));
    }

    @Override
    protected void init() {
        // Does nothing here; in the game this button toggles the recipe book panel.
        addRenderableWidget(Button.builder(Component.literal("Recipe Book"), b -> {
        }).bounds(width / 2 - 84, height / 2 - 22, 20, 18).build());
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(width / 2 - 88, height / 2 - 83, width / 2 + 88, height / 2 + 83, 0xFFC6C6C6);
    }
}
