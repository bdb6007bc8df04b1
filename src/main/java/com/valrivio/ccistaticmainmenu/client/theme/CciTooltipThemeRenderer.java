/*
 * Recolours NeoForge tooltips from a RenderTooltipEvent.Color event. Start and end colours are set
 * equal, so the background is a flat dark fill and the border is solid orange.
 */
package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.client.ui.CciTheme;

import net.neoforged.neoforge.client.event.RenderTooltipEvent;

public final class CciTooltipThemeRenderer {
    private CciTooltipThemeRenderer() {
    }

    public static void applyColors(RenderTooltipEvent.Color event) {
        event.setBackgroundStart(CciTheme.PANEL_DARK);
        event.setBackgroundEnd(CciTheme.PANEL_DARK);
        event.setBorderStart(CciTheme.BORDER_ORANGE);
        event.setBorderEnd(CciTheme.BORDER_ORANGE);
    }
}
