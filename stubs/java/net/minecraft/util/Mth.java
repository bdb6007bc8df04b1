/* Stand-in for Minecraft 1.21.1's Mth (not the real game): the maths helpers the mod calls. */
package net.minecraft.util;

public final class Mth {
    public static final float TWO_PI = (float) (Math.PI * 2.0);

    private Mth() {
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static float sin(float value) {
        // Exact here; the game's sin and cos read a precomputed table instead.
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        return (float) Math.cos(value);
    }

    public static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
