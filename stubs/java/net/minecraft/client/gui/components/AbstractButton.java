/* Stand-in for Minecraft 1.21.1's AbstractButton (not the real game): a plain grey button look. */
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress();
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int a = Mth.ceil(alpha * 255.0F) << 24;
        // The game draws normal, highlighted and disabled button sprites; these three flat face
        // colours take their place.
        int face = !active ? 0x2C2C2C : isHoveredOrFocused() ? 0x8A8AA0 : 0x6F6F6F;
        guiGraphics.fill(getX(), getY(), getRight(), getBottom(), a | 0x101010);
        guiGraphics.fill(getX() + 1, getY() + 1, getRight() - 1, getBottom() - 1, a | face);
        renderString(guiGraphics, Minecraft.getInstance().font, (active ? 0xFFFFFF : 0xA0A0A0) | a);
    }

    public void renderString(GuiGraphics guiGraphics, Font font, int color) {
        renderScrollingString(guiGraphics, font, 2, color);
    }
}
