/*
 * Renders the title's pre-widget layer and the loading overlay straight into fresh 854x480
 * GuiGraphics, with no client frame involved, and checks that their text takes on a half alpha.
 * The alpha is read from the top byte of each recorded text colour.
 */
package com.valrivio.ccistaticmainmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valrivio.ccistaticmainmenu.client.ui.CciLoadingOverlayRenderer;
import com.valrivio.ccistaticmainmenu.client.ui.CciMenuLayout;
import com.valrivio.ccistaticmainmenu.client.ui.CciMenuRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

class SlipsTest {

    private static void assertHalfTransparent(GuiGraphics g, String text) {
        int color = g.texts().stream().filter(t -> t.text().equals(text)).findFirst().orElseThrow().color();
        // color >>> 24 isolates the alpha byte; half of 255 must come out as 127.
        assertEquals(127, color >>> 24, text);
    }

    @Test
    void titleAndLoadingOverlayTextFadeWithTheirAlpha() throws Exception {
        Minecraft minecraft = StandInClient.start();
        StandInClient.frames(30);
        CciMenuLayout layout = new CciMenuLayout();
        // The layout is rebuilt for the same 854x480 size as the graphics it is drawn into.
        layout.rebuild(854, 480);
        GuiGraphics title = new GuiGraphics(854, 480);
        CciMenuRenderer.renderBeforeWidgets(title, minecraft.font, layout, true, 0.5F, 0.0F, 854, 480);
        assertHalfTransparent(title, "Capital");
        assertHalfTransparent(title, " Industries");

        GuiGraphics overlay = new GuiGraphics(854, 480);
        // Arguments follow the controller's call order: progress 0.5, then alpha 0.5, then partial
        // tick 0.
        CciLoadingOverlayRenderer.render(overlay, minecraft.font, 854, 480, 0.5F, 0.5F, 0.0F);
        assertHalfTransparent(overlay, "Capital");
        assertHalfTransparent(overlay, "Registering Systems");
    }
}
