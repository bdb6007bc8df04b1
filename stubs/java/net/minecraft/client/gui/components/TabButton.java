/* Stand-in for Minecraft 1.21.1's TabButton (not the real game): one tab of a TabNavigationBar. */
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class TabButton extends AbstractWidget {
    private boolean selected;

    public TabButton(Component message, int width, int height) {
        super(0, 0, width, height, message);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Flat fills replace the game's tab sprites, and the underline the game draws under the
        // selected tab is absent.
        guiGraphics.fill(getX(), getY(), getRight(), getBottom(), selected ? 0xFF505050 : 0xFF303030);
        renderString(guiGraphics, Minecraft.getInstance().font, active ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    public void renderString(GuiGraphics guiGraphics, Font font, int color) {
        renderScrollingString(guiGraphics, font, 4, color);
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
