package com.valrivio.ccistaticmainmenu.client.theme;

import net.neoforged.neoforge.client.event.RenderTooltipEvent;

public final class CciTooltipThemeRenderer {
    private CciTooltipThemeRenderer() {
    }

    /**
     * Start and end colours are equal, so tooltips have flat fills and borders with no gradient.
     */
    public static void applyColors(RenderTooltipEvent.Color event) {
        event.setBackgroundStart(0xCC1A1614);
        event.setBackgroundEnd(0xCC1A1614);
        event.setBorderStart(0xFFE87820);
        event.setBorderEnd(0xFFE87820);
    }
}
