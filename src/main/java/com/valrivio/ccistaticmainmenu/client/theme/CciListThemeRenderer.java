/*
 * Draws list backgrounds as CCI glass panels at a fixed 0.58 alpha, and list separators as
 * one-pixel orange lines from x1 to x2.
 */
package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.client.ui.CciTheme;

import net.minecraft.client.gui.GuiGraphics;

public final class CciListThemeRenderer {
    private CciListThemeRenderer() {
    }

    public static void renderListBackground(GuiGraphics g, int x, int y, int w, int h) {
        CciScreenBackgroundRenderer.renderGlassPanel(g, x, y, w, h, 0.58f);
    }

    public static void renderSeparator(GuiGraphics g, int x1, int y, int x2) {
        g.fill(x1, y, x2, y + 1, CciTheme.BORDER_ORANGE);
    }
}
