/*
 * Listens on the game event bus for tooltip colour events and passes each one to
 * CciTooltipThemeRenderer.applyColors.
 */
package com.valrivio.ccistaticmainmenu.client;

import com.valrivio.ccistaticmainmenu.client.theme.CciTooltipThemeRenderer;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderTooltipEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.GAME)
public final class CciClientEvents {

    private CciClientEvents() {
    }

    @SubscribeEvent
    public static void onTooltipColor(final RenderTooltipEvent.Color event) {
        CciTooltipThemeRenderer.applyColors(event);
    }
}
