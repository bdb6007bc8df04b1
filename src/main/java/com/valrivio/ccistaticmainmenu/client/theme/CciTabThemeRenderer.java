/*
 * Draws a TabButton label and, for the selected tab, an orange underline. It also draws the
 * two-line rule under a tab header.
 */
package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.client.ui.CciTheme;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.TabButton;

public final class CciTabThemeRenderer {
    private CciTabThemeRenderer() {
    }

    public static void render(TabButton tab, GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        Font font = Minecraft.getInstance().font;
        int textColor = tab.active ? 0xF0ECE6 : 0x8A8480;
        // Selected wins over hover: a selected tab stays light even when hovered, and only
        // unselected hovered or focused tabs turn orange.
        if (tab.isSelected()) {
            textColor = 0xF0ECE6;
        } else if (tab.isHoveredOrFocused()) {
            textColor = 0xFF9A3C;
        }

        // Inactive tabs get alpha 180 whatever colour was chosen.
        int argb = textColor | ((tab.active ? 255 : 180) << 24);
        tab.renderString(g, font, argb);

        if (tab.isSelected()) {
            // The underline is as wide as the label, capped at the tab width minus 8, and centred.
            // For example, a 40-wide label on a 100-wide tab starts 30 pixels in.
            int textW = Math.min(font.width(tab.getMessage()), tab.getWidth() - 8);
            int x1 = tab.getX() + (tab.getWidth() - textW) / 2;
            int y = tab.getY() + tab.getHeight() - 2;
            g.fill(x1, y, x1 + textW, y + 2, CciTheme.ORANGE_PRIMARY);
        }
    }

    public static void renderHeaderRule(GuiGraphics g, int x, int y, int width) {
        g.fill(x, y, x + width, y + 1, CciTheme.BORDER_ORANGE_SOFT);
        g.fill(x, y + 1, x + width, y + 2, CciTheme.BORDER_ORANGE);
    }
}
