/*
 * Stand-in for Minecraft 1.21.1's OptionsScreen (not the real game): the FOV slider, Done, and
 * while a level is loaded the difficulty button with its tooltip and the difficulty lock.
 */
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.LockIconButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
    private final Screen lastScreen;
    private int fov = 70;

    public OptionsScreen(Screen lastScreen) {
        super(Component.translatable("options.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        int left = width / 2 - 155;
        addRenderableWidget(new AbstractSliderButton(left, 42, 150, 20, fovLabel(), (fov - 30) / 80.0) {
            @Override
            protected void updateMessage() {
                setMessage(fovLabel());
            }

            @Override
            protected void applyValue() {
                fov = (int) Math.round(30 + value * 80);
            }
        });
        if (minecraft.level != null) {
            // A click does nothing here, unlike the game, whose difficulty button cycles through
            // the difficulties; the lock beside it only flips its icon, where the game first asks
            // for confirmation.
            Button difficulty = addRenderableWidget(Button.builder(Component.literal("Difficulty: Normal"), b -> {
            }).bounds(left + 160, 42, 130, 20).build());
            difficulty.setTooltip(Component.translatable("options.difficulty.normal.info"));
            addRenderableWidget(new LockIconButton(left + 290, 42, b -> ((LockIconButton) b).setLocked(!((LockIconButton) b).isLocked())));
        }
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> minecraft.setScreen(lastScreen))
                .bounds(width / 2 - 100, height - 27, 200, 20).build());
    }

    private Component fovLabel() {
        return Component.literal("FOV: " + fov);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, title, width / 2, 15, 0xFFFFFFFF);
    }
}
