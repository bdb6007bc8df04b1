package com.valrivio.ccistaticmainmenu.client.ui;

import com.valrivio.ccistaticmainmenu.client.theme.CciAmbientBlurRenderer;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Root-stage scene: clears vanilla chrome and draws local ambient composition.
 */
public final class CciMenuSceneRenderer {
    private CciMenuSceneRenderer() {
    }

    public static void renderBackground(GuiGraphics g, int width, int height, float fade, float partialTick) {
        // The background fades in over 300 ms; the faded alpha is the fill's top byte.
        float bgFade = CciAnimationClock.easeOutCubic(CciAnimationClock.menuProgress(CciTheme.BG_FADE_MS)) * fade;

        RenderSystem.enableBlend();
        int bg = 0x0D0B0A | ((int) (bgFade * 255.0f) << 24);
        g.fill(0, 0, width, height, bg);
        CciAmbientBlurRenderer.render(g, width, height, bgFade, partialTick);
        // Reset any tint left by the blur renderer before widgets draw.
        g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
        // Depth test is left off for the widgets drawn after this.
        RenderSystem.disableDepthTest();
    }
}
