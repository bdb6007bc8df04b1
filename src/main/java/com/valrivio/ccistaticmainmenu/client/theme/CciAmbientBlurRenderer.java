package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;
import com.valrivio.ccistaticmainmenu.client.ui.CciAnimationClock;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;

/**
 * Software ambient lighting: four drifting warm orbs behind glass chrome.
 * Cost is a few blit calls per frame — no background shader required.
 */
public final class CciAmbientBlurRenderer {
    private static final int ORB_COUNT = 4;

    /** Normalized anchor positions on screen (0–1). */
    private static final float[] ANCHOR_X = {0.12f, 0.78f, 0.55f, 0.28f};
    private static final float[] ANCHOR_Y = {0.18f, 0.32f, 0.72f, 0.58f};
    /** Wander amplitude as fraction of screen size. */
    private static final float[] DRIFT_X = {0.06f, 0.05f, 0.04f, 0.07f};
    private static final float[] DRIFT_Y = {0.05f, 0.06f, 0.04f, 0.05f};
    private static final float[] SPEED_X = {0.11f, 0.08f, 0.13f, 0.09f};
    private static final float[] SPEED_Y = {0.09f, 0.12f, 0.10f, 0.07f};
    private static final float[] PHASE_X = {0.40f, 1.80f, 3.10f, 5.20f};
    private static final float[] PHASE_Y = {1.20f, 2.60f, 0.70f, 4.00f};
    /** Glow diameter as fraction of min(screen width, height). */
    private static final float[] SIZE_SCALE = {1.44f, 1.16f, 0.96f, 1.28f};
    private static final float[] ALPHA_SCALE = {0.51f, 0.39f, 0.30f, 0.42f};

    private CciAmbientBlurRenderer() {
    }

    /**
     * Draws drifting ambient orbs at the given {@code alpha} (0–1).
     * Motion uses {@link CciAnimationClock#menuElapsedSec()} and {@code partialTick} for smooth frames.
     */
    public static void render(
            GuiGraphics g,
            int width,
            int height,
            float alpha,
            float partialTick
    ) {
        // Near-zero alpha skips all four blits; the threshold is on the caller's alpha, before
        // per-orb scaling, so an orb can still draw at roughly 0.003 alpha.
        if (alpha <= 0.01f) {
            return;
        }

        // With motion off, drift is zero and every orb rests at its anchor.
        float motion = CciClientConfig.backgroundMotion() ? 1.0f : 0.0f;
        // The partialTick term adds at most 0.05 s between clock reads, which smooths motion
        // without outrunning the clock.
        float elapsed = CciAnimationClock.menuElapsedSec() + partialTick * 0.05f;
        int minDim = Math.min(width, height);

        RenderSystem.enableBlend();
        for (int i = 0; i < ORB_COUNT; i++) {
            float driftX = motion * DRIFT_X[i] * Mth.sin(elapsed * SPEED_X[i] + PHASE_X[i]);
            float driftY = motion * DRIFT_Y[i] * Mth.cos(elapsed * SPEED_Y[i] + PHASE_Y[i]);
            // Clamping the centre to 0.05–0.95 keeps each orb's middle on screen even at full
            // drift.
            float nx = Mth.clamp(ANCHOR_X[i] + driftX, 0.05f, 0.95f);
            float ny = Mth.clamp(ANCHOR_Y[i] + driftY, 0.05f, 0.95f);

            // Size follows the smaller screen side, so orbs stay round on any aspect ratio; at
            // 1920x1080, orb 0 is round(1.44*1080) = 1555 px.
            int size = Math.round(SIZE_SCALE[i] * minDim);
            int cx = Math.round(nx * width);
            int cy = Math.round(ny * height);
            // Offsetting by half the size centres the square on (cx, cy).
            int x = cx - size / 2;
            int y = cy - size / 2;

            float orbAlpha = alpha * ALPHA_SCALE[i];
            float warmth = i == 0 ? 1.0f : 0.92f;
            // Green rises by 0.02 per orb, and only orb 0 gets full red.
            g.setColor(warmth, 0.68f + i * 0.02f, 0.24f, orbAlpha);
            int tex = CciThemeSprites.BLUR_ORB_SIZE;
            g.blit(CciThemeSprites.BLUR_ORB, x, y, size, size, 0.0f, 0.0f, tex, tex, tex, tex);
        }
        // The tint must be reset or it leaks into everything drawn after this.
        g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        RenderSystem.disableBlend();
    }

    /**
     * Slightly dimmer ambient pass for loading screens.
     */
    public static void renderLoading(
            GuiGraphics g,
            int width,
            int height,
            float alpha,
            float partialTick
    ) {
        // Loading screens draw at 85% of the given alpha.
        render(g, width, height, alpha * 0.85f, partialTick);
    }
}
