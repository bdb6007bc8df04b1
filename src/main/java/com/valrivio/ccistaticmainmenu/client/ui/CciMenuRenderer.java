package com.valrivio.ccistaticmainmenu.client.ui;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Branded title for the custom main menu (CCI content area renders buttons).
 */
public final class CciMenuRenderer {
    private static final String SUBTITLE = "Minecraft 1.21.1 · NeoForge";

    private CciMenuRenderer() {
    }

    /** Ambient blur is drawn by {@link CciMenuSceneRenderer}; this draws only the title. */
    public static void renderBeforeWidgets(
        GuiGraphics g,
        Font font,
        CciMenuLayout layout,
        boolean buttonsReady,
        float alpha,
        float partialTick,
        int screenW,
        int screenH
    ) {
        // Fades in over 420 ms, longer than the 280 ms button slide, so the title settles last.
        float titleFade = CciAnimationClock.easeOutCubic(CciAnimationClock.menuProgress(420L)) * alpha;
        renderTitle(g, font, layout, titleFade);
    }

    /**
     * Ticks button animations after widgets are drawn, so each frame renders with the previous
     * frame's animation state.
     */
    public static void renderAfterWidgets(GuiGraphics g, CciMenuButton[] buttons, float alpha, float partialTick) {
        for (CciMenuButton button : buttons) {
            if (button != null && button.visible) {
                button.tickAnimation(partialTick);
            }
        }
    }

    private static void renderTitle(GuiGraphics g, Font font, CciMenuLayout layout, float alpha) {
        // Skips drawing when the title is nearly invisible.
        if (alpha <= 0.01f) {
            return;
        }
        int x = layout.titleX();
        int y = layout.titleY();

        // Alpha OR-ed into a constant whose top byte is FF leaves it FF, so the fade does not
        // change these colours.
        int muted = 0xFF9A9088 | ((int) (alpha * 255.0f) << 24);
        int white = 0xFFF0ECE6 | ((int) (alpha * 255.0f) << 24);
        int orange = 0xFFE87820 | ((int) (alpha * 255.0f) << 24);
        int subtitle = 0xFF8A8480 | ((int) (alpha * 220.0f) << 24);

        float createScale = layout.titleScaleCreate();
        float capitalScale = layout.titleScaleCapital();

        g.pose().pushPose();
        g.pose().translate(x, y, 0.0f);
        g.pose().scale(createScale, createScale, 1.0f);
        g.drawString(font, "Create:", 0, 0, muted);
        g.pose().popPose();

        // Each line is placed below the previous one using its scaled height plus a gap with a
        // minimum, so lines never overlap at small scales.
        int capitalY = y + (int) (font.lineHeight * createScale) + Math.max(2, Math.round(4f * layout.uiScale()));
        g.pose().pushPose();
        g.pose().translate(x, capitalY, 0.0f);
        g.pose().scale(capitalScale, capitalScale, 1.0f);
        g.drawString(font, "Capital", 0, 0, white);
        int capitalW = font.width("Capital");
        // Drawn at the unscaled width because the pose scale also applies to the x offset.
        g.drawString(font, " Industries", capitalW, 0, orange);
        g.pose().popPose();

        int subtitleY = capitalY + (int) (font.lineHeight * capitalScale) + Math.max(4, Math.round(6f * layout.uiScale()));
        float subtitleScale = layout.titleScaleSubtitle();
        g.pose().pushPose();
        g.pose().translate(x, subtitleY, 0.0f);
        g.pose().scale(subtitleScale, subtitleScale, 1.0f);
        g.drawString(font, SUBTITLE, 0, 0, subtitle);
        g.pose().popPose();
    }
}
