/*
 * Draws an AbstractButton in CCI style. It first draws a secondary pill shaped by the button's
 * active, hover, press and focus state, then draws the label in a light or grey colour that
 * carries the widget's own alpha.
 */
package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.client.ui.CciShapeRenderer;
import com.valrivio.ccistaticmainmenu.mixin.AbstractWidgetAccessorMixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.util.Mth;

public final class CciButtonThemeRenderer {
    private CciButtonThemeRenderer() {
    }

    public static void render(AbstractButton button, GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.getInstance();
        Font font = minecraft.font;
        float alpha = ((AbstractWidgetAccessorMixin) button).cci$getAlpha();
        boolean hovered = button.isHoveredOrFocused();
        boolean focused = button.isFocused();
        // Pressed only while the cursor is over the button and the left mouse button is held, so
        // keyboard focus alone never shows the pressed look.
        boolean pressed = button.isMouseOver(mouseX, mouseY) && minecraft.mouseHandler.isLeftPressed();

        CciShapeRenderer.drawSecondaryPill(
                g,
                button.getX(),
                button.getY(),
                button.getWidth(),
                button.getHeight(),
                button.active,
                hovered,
                pressed,
                focused,
                alpha
        );

        // Active labels are light and inactive ones grey. For example, alpha 0.5 gives ceil(127.5)
        // = 128, so an active label becomes 0x80F0ECE6.
        int fg = button.active ? 0xF0ECE6 : 0x555555;
        // fg is RGB only, so the widget alpha is the top byte.
        int color = fg | (Mth.ceil(alpha * 255.0f) << 24);
        button.renderString(g, font, color);
    }
}
