/* Stand-in for Minecraft 1.21.1's AbstractSliderButton (not the real game): a 0..1 value set by clicking. */
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(getX(), getY(), getRight(), getBottom(), 0xFF000000);
        int handleX = getX() + (int) (value * (width - 8));
        guiGraphics.fill(handleX, getY(), handleX + 8, getBottom(), 0xFF8B8B8B);
        renderScrollingString(guiGraphics, Minecraft.getInstance().font, 2, 0xFFFFFFFF);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // The game also moves the value on drag and arrow keys, and calls applyValue only when the
        // clamped value actually changed.
        value = Math.clamp((mouseX - (getX() + 4)) / (width - 8), 0.0, 1.0);
        applyValue();
        updateMessage();
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
