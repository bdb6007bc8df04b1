/*
 * Draws the loading overlay: the shared backdrop, a centred progress bar, a status line chosen by
 * progress, a tip that changes over time, and a two-colour title above the bar. Every text colour
 * carries the overlay alpha in its top byte, so the whole overlay fades together with the
 * backdrop. Tip rotation counts from the last resetLoadingEntrance call, or from the first render
 * if that was never called.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

import com.valrivio.ccistaticmainmenu.client.theme.CciScreenBackgroundRenderer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;

/**
 * Full-screen loading flyover with animated bar, backdrop, and status copy.
 */
public final class CciLoadingOverlayRenderer {
    /**
     * Status labels in order; progress selects one per fifth of the bar.
     */
    private static final String[] STATES = {
        "Initializing Exchange",
        "Loading Assets",
        "Registering Systems",
        "Syncing Market Data",
        "Finalizing UI",
    };

    private static final String[] TIPS = {
        "Welcome to Create: Capital Industries.",
        "Build factories. Trade on the exchange.",
        "Specialize your role for line bonuses.",
        "Supply and demand drive market prices.",
    };

    private CciLoadingOverlayRenderer() {
    }

    /**
     * @param progress 0–1 fill
     * @param alpha    overlay opacity 0–1
     */
    public static void render(GuiGraphics g, Font font, int width, int height, float progress, float alpha, float partialTick) {
        CciScreenBackgroundRenderer.renderBackdrop(g, width, height, alpha, partialTick);

        int cx = width / 2;
        // The bar is 55% of the screen width, capped at 420 pixels; a width of 600 gives 330.
        int barW = Math.min(420, (int) (width * 0.55f));
        int barH = 14;
        int barX = cx - barW / 2;
        int barY = height / 2 + 24;

        CciShapeRenderer.drawProgressTrack(g, barX, barY, barW, barH, alpha);
        // The fill sits 3 pixels inside the track on each side, so full width is barW - 6, and the
        // floor of 6 keeps a sliver showing at zero progress; barW 330 at progress 0.5 gives 162.
        int fillW = Math.max(6, (int) ((barW - 6) * Mth.clamp(progress, 0.0f, 1.0f)));
        CciShapeRenderer.drawProgressFill(g, barX + 3, barY + 3, fillW, barH - 6, alpha);

        // Adds a small sub-frame offset, in seconds, to the loading timer.
        float t = CciAnimationClock.loadingElapsedSec() + partialTick * 0.05f;
        // Progress 0.45 × 5 = 2.25 selects the third label; progress 1 would index 5, so it is
        // clamped to the last.
        int stateIdx = Mth.clamp((int) (progress * STATES.length), 0, STATES.length - 1);
        // Each tip shows for 4 seconds and the list wraps: t = 9 gives index 2.
        int tipIdx = (int) (t / 4.0f) % TIPS.length;

        // The colour constants are RGB only, so the overlay's alpha is the top byte.
        int textColor = 0xF0ECE6 | ((int) (alpha * 255.0f) << 24);
        g.drawCenteredString(font, STATES[stateIdx], cx, barY - 28, textColor);
        // Tips reach at most 200 of 255 alpha, so they stay dimmer than the status line.
        int tipColor = 0x8A8480 | ((int) (alpha * 200.0f) << 24);
        g.drawCenteredString(font, TIPS[tipIdx], cx, barY + 24, tipColor);

        int titleY = barY - 64;
        int white = 0xF0ECE6 | ((int) (alpha * 255.0f) << 24);
        int orange = 0xE87820 | ((int) (alpha * 255.0f) << 24);
        // The two halves are measured together so the title centres as one string, even though
        // they are drawn separately in white and orange.
        int titleW = font.width("Capital") + font.width(" Industries");
        g.drawString(font, "Capital", cx - titleW / 2, titleY, white);
        g.drawString(font, " Industries", cx - titleW / 2 + font.width("Capital"), titleY, orange);
    }
}
