package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.client.ui.CciTheme;
import com.valrivio.ccistaticmainmenu.mixin.ScreenAccessorMixin;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public final class CciScreenBackgroundRenderer {
    private CciScreenBackgroundRenderer() {
    }

    /** Opaque full-screen backdrop plus ambient blur orbs (scaled by {@code alpha}). */
    public static void renderBackdrop(GuiGraphics g, int width, int height, float alpha, float partialTick) {
        RenderSystem.enableBlend();
        // withAlpha scales the base alpha byte, so alpha 1.0 gives an opaque fill.
        g.fill(0, 0, width, height, withAlpha(CciTheme.BACKGROUND_DARK, alpha));
        CciAmbientBlurRenderer.render(g, width, height, alpha, partialTick);
        RenderSystem.disableBlend();
    }

    /**
     * Translucent dark scrim that keeps the game world visible.
     */
    public static void renderDimScrim(GuiGraphics g, int width, int height, float alpha, float partialTick) {
        RenderSystem.enableBlend();
        // A base alpha of 0xC0 (192) means even full alpha leaves the world partly visible.
        g.fill(0, 0, width, height, withAlpha(CciTheme.SCRIM_DARK, alpha));
        // Lighter ambient than branded backdrop so world shows through.
        CciAmbientBlurRenderer.render(g, width, height, alpha * 0.14f, partialTick);
        RenderSystem.disableBlend();
    }

    /** Semi-transparent sprite panel for menu chrome. */
    public static void renderMenuPanel(GuiGraphics g, int x, int y, int w, int h, float alpha) {
        // The panel never draws above 92% opacity, and the tint is reset afterwards.
        g.setColor(1.0f, 1.0f, 1.0f, alpha * 0.92f);
        g.blitSprite(CciThemeSprites.PANEL_MINIMAL, x, y, w, h);
        g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
    }

    /** Picks ambient backdrop vs blurred world with dim scrim, depending on whether a level is loaded. */
    public static void renderTransitionBackdrop(Screen screen, GuiGraphics g, float partialTick) {
        Minecraft minecraft = Minecraft.getInstance();
        int width = screen.width;
        int height = screen.height;
        if (minecraft.level != null) {
            ((ScreenAccessorMixin) screen).cci$renderBlurredBackground(partialTick);
            // The blurred world is drawn first and the scrim is layered on top.
            renderDimScrim(g, width, height, 0.78f, partialTick);
        } else {
            renderBackdrop(g, width, height, 1.0f, partialTick);
        }
    }

    /** Glass fill + top and bottom border strips. */
    public static void renderGlassPanel(GuiGraphics g, int x, int y, int w, int h, float alpha) {
        RenderSystem.enableBlend();
        g.fill(x, y, x + w, y + h, withAlpha(CciTheme.PANEL_GLASS, alpha));
        // The top border is stronger than the bottom (0.85 vs 0.55 times alpha).
        g.fill(x, y, x + w, y + 1, withAlpha(CciTheme.BORDER_ORANGE_SOFT, alpha * 0.85f));
        g.fill(x, y + h - 1, x + w, y + h, withAlpha(CciTheme.BORDER_ORANGE_SOFT, alpha * 0.55f));
        RenderSystem.disableBlend();
    }

    private static int withAlpha(int argb, float alpha) {
        int baseA = argb >>> 24 & 255;
        // Truncates, so for example 0x99 (153) at alpha 0.58 gives 88; alpha above 1 can overflow
        // the byte.
        int a = (int) (baseA * alpha);
        return (a << 24) | (argb & 0xFFFFFF);
    }
}
