/*
 * Draws an AbstractSliderButton in CCI style. It layers a secondary pill, a progress fill
 * proportional to the slider value, a primary-pill handle and the scrolling label. The value and
 * the widget alpha come through mixin accessors, and the same alpha scales every layer.
 */
package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.client.ui.CciShapeRenderer;
import com.valrivio.ccistaticmainmenu.mixin.AbstractSliderButtonAccessorMixin;
import com.valrivio.ccistaticmainmenu.mixin.AbstractWidgetAccessorMixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.util.Mth;

public final class CciSliderThemeRenderer {
    private CciSliderThemeRenderer() {
    }

    public static void render(AbstractSliderButton slider, GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        Minecraft minecraft = Minecraft.getInstance();
        Font font = minecraft.font;
        float alpha = ((AbstractWidgetAccessorMixin) slider).cci$getAlpha();
        double value = ((AbstractSliderButtonAccessorMixin) slider).cci$getValue();

        int x = slider.getX();
        int y = slider.getY();
        int w = slider.getWidth();
        int h = slider.getHeight();
        boolean hovered = slider.isHovered();
        boolean focused = slider.isFocused();

        // The pressed flag is always false here, so dragging never gives the track its pressed
        // look.
        CciShapeRenderer.drawSecondaryPill(
                g, x, y, w, h,
                slider.active, hovered, false, focused, alpha
        );

        // The track is inset 4 pixels on each side. innerW is kept at zero or more, so a slider
        // narrower than 8 pixels draws no fill.
        int innerX = x + 4;
        int innerW = Math.max(0, w - 8);
        int fillW = Math.max(0, (int) (value * innerW));
        if (fillW > 0) {
            CciShapeRenderer.drawProgressFill(g, innerX, y + 4, fillW, h - 8, alpha * 0.85f);
        }

        int handleW = 8;
        int handleX = innerX + (int) (value * innerW) - handleW / 2;
        // Keeps the handle at least 2 pixels inside the pill. For example, with w = 150, innerW is
        // 142. Value 0.5 puts the handle at x + 71. Value 0 gives x, which is clamped to x + 2.
        // Value 1 gives x + 142, which is clamped to x + 140.
        handleX = Mth.clamp(handleX, x + 2, x + w - handleW - 2);
        CciShapeRenderer.drawPrimaryPill(
                g, handleX, y + 3, handleW, h - 6,
                slider.active, hovered, false, focused, alpha
        );

        int textColor = slider.active ? 0xF0ECE6 : 0x555555;
        // The base colours are RGB only, so the widget alpha is the top byte.
        int argb = textColor | (Mth.ceil(alpha * 255.0f) << 24);
        AbstractWidget.renderScrollingString(
                g,
                font,
                slider.getMessage(),
                slider.getX() + 2,
                slider.getY(),
                slider.getRight() - 2,
                slider.getBottom(),
                argb
        );
    }
}
