/*
 * Keeps two shared start times, one for the menu entrance and one for the loading overlay, and
 * turns them into elapsed seconds or clamped 0..1 progress. The reset methods stamp the current
 * time. The elapsed-seconds getters stamp the time themselves on first use if it was never set.
 * Easing, lerp and pulse helpers then shape a progress value, and animateToward moves a value
 * linearly toward a target each frame. Both timestamps are static, so every caller reads the same
 * timeline.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

import net.minecraft.Util;
import net.minecraft.util.Mth;

/**
 * Shared timeline + easing for menu, loading, and button motion.
 * Accepts partial ticks for sub-frame smoothness at high FPS.
 */
public final class CciAnimationClock {
    /**
     * -1 means not started: menuProgress treats that as finished (1), while menuElapsedSec starts
     * the clock instead.
     */
    private static long menuShownAt = -1L;
    private static long loadingShownAt = -1L;

    // -------- timeline --------

    private CciAnimationClock() {
    }

    public static void resetMenuEntrance() {
        menuShownAt = Util.getMillis();
    }

    public static void resetLoadingEntrance() {
        loadingShownAt = Util.getMillis();
    }

    /** Seconds since menu screen opened (high resolution). */
    public static float menuElapsedSec() {
        // The first read starts the clock, so it returns 0 rather than an elapsed time measured
        // from -1.
        if (menuShownAt < 0L) {
            menuShownAt = Util.getMillis();
        }
        return (Util.getMillis() - menuShownAt) / 1000.0f;
    }

    /** Seconds since loading overlay armed. */
    public static float loadingElapsedSec() {
        if (loadingShownAt < 0L) {
            loadingShownAt = Util.getMillis();
        }
        return (Util.getMillis() - loadingShownAt) / 1000.0f;
    }

    /**
     * Clamped fraction elapsed/duration, where a zero or negative duration counts as complete and
     * avoids dividing by zero; 150 of 300 ms gives 0.5, and 400 of 300 gives 1.
     */
    public static float progress(long elapsedMs, long durationMs) {
        if (durationMs <= 0L) {
            return 1.0f;
        }
        return Mth.clamp((float) elapsedMs / durationMs, 0.0f, 1.0f);
    }

    public static float menuProgress(long durationMs) {
        if (menuShownAt < 0L) {
            return 1.0f;
        }
        return progress(Util.getMillis() - menuShownAt, durationMs);
    }

    // -------- easing --------

    public static float easeOutCubic(float t) {
        // With u = 1 - t, 1 - u³ rises fast and then flattens: t = 0.5 gives 1 - 0.125 = 0.875.
        float u = 1.0f - t;
        return 1.0f - u * u * u;
    }

    /**
     * Gives 0 at t = 0 (1 - 2.70158 + 1.70158) and 1 at t = 1; just below t = 1 the c1·u² term
     * outweighs the cubic, so the result rises above 1 before settling.
     */
    public static float easeOutBack(float t) {
        float c1 = 1.70158f;
        float c3 = c1 + 1.0f;
        float u = t - 1.0f;
        return 1.0f + c3 * u * u * u + c1 * u * u;
    }

    public static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    public static float pulse01(float seconds, float hz) {
        // hz is full cycles per second; output stays in 0..1.
        return 0.5f + 0.5f * Mth.sin(seconds * Mth.TWO_PI * hz);
    }

    /**
     * Frame-rate independent linear approach (partialTick ~ seconds).
     */
    public static float animateToward(float current, float target, long durationMs, float partialTick) {
        // A zero or negative duration snaps straight to the target.
        if (durationMs <= 0L) {
            return target;
        }
        // The step treats partialTick as seconds: 0.05 with a 100 ms duration moves 0.5. Clamping
        // between current and target stops it from overshooting.
        float step = partialTick * 1000.0f / durationMs;
        if (current < target) {
            return Mth.clamp(current + step, current, target);
        }
        return Mth.clamp(current - step, target, current);
    }
}
