package com.valrivio.ccistaticmainmenu.client.ui;

import com.valrivio.ccistaticmainmenu.client.CciBundledContent;
import com.valrivio.ccistaticmainmenu.client.CciServerStatusCache;
import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;
import com.valrivio.ccistaticmainmenu.client.theme.CciScreenBackgroundRenderer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Branded title for the custom main menu (CCI content area renders buttons).
 */
public final class CciMenuRenderer {
    private static final String SUBTITLE = "Minecraft 1.21.1 · NeoForge";

    private CciMenuRenderer() {
    }

    /**
     * Ambient blur is drawn by {@link CciMenuSceneRenderer}; this draws the title, with the market
     * ticker under it and the server status card when their settings are on.
     */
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
        float titleFade = CciAnimationClock.easeOutCubic(CciAnimationClock.menuProgress(CciTheme.TITLE_FADE_MS)) * alpha;
        renderTitle(g, font, layout, titleFade);
        if (CciClientConfig.SHOW_SERVER_STATUS.get()) {
            CciServerStatusCache.requestProbe();
        }
        // Skipped while nearly invisible, as the title is: text with no alpha bits draws opaque.
        if (titleFade <= 0.01f) {
            return;
        }
        int titleBottom = layout.titleY() + layout.titleHeight();
        if (CciClientConfig.SHOW_MARKET_TICKER.get()) {
            int ticker = withAlpha(CciTheme.ORANGE_BRIGHT, titleFade);
            int role = withAlpha(CciTheme.TEXT_MUTED, titleFade);
            g.drawString(font, CciBundledContent.tickerLine(), layout.titleX(), titleBottom + 2, ticker);
            g.drawString(font, CciBundledContent.roleLine(), layout.titleX(), titleBottom + 4 + font.lineHeight, role);
            titleBottom += 4 + 2 * font.lineHeight;
        }
        if (CciClientConfig.SHOW_SERVER_STATUS.get()) {
            renderStatusCard(g, font, layout, titleBottom, titleFade, screenW, screenH);
        }
    }

    /**
     * The card takes the first corner (top left, top right, bottom left) that keeps it on screen
     * and clear of the title block and the button stack; with no such corner it is not drawn.
     */
    private static void renderStatusCard(
        GuiGraphics g, Font font, CciMenuLayout layout, int titleBottom, float alpha, int screenW, int screenH) {
        String[] lines = {
            CciServerStatusCache.statusLine(), CciServerStatusCache.detailLine(), CciBundledContent.patchSummary()
        };
        int[] colors = {
            CciServerStatusCache.online() ? CciTheme.POSITIVE : CciTheme.ERROR,
            CciTheme.TEXT_OFF_WHITE,
            CciTheme.TEXT_MUTED
        };
        int lineStep = font.lineHeight + 2;
        int w = 0;
        for (String line : lines) {
            w = Math.max(w, font.width(line) + 12);
        }
        int h = lines.length * lineStep + 10;
        int m = layout.margin();
        int titleRight = layout.titleX() + (int) (font.width("Capital Industries") * layout.titleScaleCapital());
        int[] title = {layout.titleX(), layout.titleY(), titleRight, titleBottom};
        int railBottom = layout.buttonY(CciMenuLayout.SLOT_QUIT) + layout.buttonH(CciMenuLayout.SLOT_QUIT);
        int[] rail = {
            layout.buttonX(CciMenuLayout.SLOT_JOIN), layout.buttonY(CciMenuLayout.SLOT_JOIN),
            layout.buttonX(CciMenuLayout.SLOT_JOIN) + layout.buttonW(CciMenuLayout.SLOT_JOIN), railBottom
        };
        int[][] corners = {{m, m}, {screenW - m - w, m}, {m, screenH - m - h}};
        for (int[] c : corners) {
            int[] card = {c[0], c[1], c[0] + w, c[1] + h};
            if (c[0] >= 0 && c[1] >= 0 && !overlaps(card, title, m / 2) && !overlaps(card, rail, m / 2)) {
                CciScreenBackgroundRenderer.renderGlassPanel(g, c[0], c[1], w, h, alpha);
                for (int i = 0; i < lines.length; i++) {
                    g.drawString(font, lines[i], c[0] + 6, c[1] + 6 + i * lineStep, withAlpha(colors[i], alpha));
                }
                return;
            }
        }
    }

    /** Rectangles as {left, top, right, bottom}, kept at least gap apart. */
    private static boolean overlaps(int[] a, int[] b, int gap) {
        return a[0] < b[2] + gap && b[0] < a[2] + gap && a[1] < b[3] + gap && b[1] < a[3] + gap;
    }

    /** The palette colour's RGB with the fade's alpha in the top byte. */
    private static int withAlpha(int argb, float alpha) {
        return argb & 0xFFFFFF | (int) (alpha * 255.0f) << 24;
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

        // The colour constants are RGB only, so the fade's alpha is the top byte.
        int muted = 0x9A9088 | ((int) (alpha * 255.0f) << 24);
        int white = 0xF0ECE6 | ((int) (alpha * 255.0f) << 24);
        int orange = 0xE87820 | ((int) (alpha * 255.0f) << 24);
        int subtitle = 0x8A8480 | ((int) (alpha * 220.0f) << 24);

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
