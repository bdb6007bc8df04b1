/*
 * Holds shared constants for the CCI menu. These are ARGB colours with alpha in the top byte,
 * hover and press scale factors, animation durations, title scales and layout sizes. The class has
 * no state and cannot be instantiated.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

/**
 * CCI menu palette, animation timings and layout sizes.
 */
public final class CciTheme {

    public static final int BACKGROUND_DARK = 0xFF0D0B0A;
    public static final int SCRIM_DARK = 0xC0100C0A;
    public static final int PANEL_DARK = 0xCC1A1614;
    /**
     * This is the same value CciShapeRenderer uses for the fill of an idle, active secondary pill.
     */
    public static final int PANEL_GLASS = 0x991E1A18;
    public static final int BORDER_ORANGE = 0xFFE87820;
    public static final int BORDER_ORANGE_SOFT = 0x66E87820;
    /**
     * Same value as BORDER_ORANGE. CciShapeRenderer uses it for active primary fills, the
     * highlighted secondary border and the progress fill.
     */
    public static final int ORANGE_PRIMARY = 0xFFE87820;
    /**
     * CciShapeRenderer uses this as the fill of a hovered, active primary pill.
     */
    public static final int ORANGE_BRIGHT = 0xFFFF9A3C;
    public static final int ORANGE_GLOW = 0x40FF9A3C;
    public static final int GOLD_CREATE = 0xFF9A9088;
    public static final int TEXT_OFF_WHITE = 0xFFF0ECE6;
    public static final int TEXT_MUTED = 0xFF8A8480;
    public static final int TEXT_DISABLED = 0xFF555555;
    public static final int TEXT_DARK = 0xFF1A1008;
    public static final int TEXT_PRIMARY = 0xFFF8F4EE;
    public static final int ICON_PRIMARY = 0xFF2A1408;
    public static final int POSITIVE = 0xFF6AB84A;
    public static final int ERROR = 0xFFE04848;
    public static final int SHADOW = 0x90000000;

    /**
     * These are multipliers around 1.0: the hover value is 2% above it and the press value 2%
     * below.
     */
    public static final float HOVER_SCALE = 1.02F;
    public static final float PRESS_SCALE = 0.98F;
    public static final int ICON_SLIDE_PX = 3;

    public static final long HOVER_MS = 140L;
    public static final long PRESS_MS = 80L;
    public static final long RELEASE_MS = 140L;
    public static final long BG_FADE_MS = 300L;
    public static final long TITLE_FADE_MS = 420L;
    public static final long BUTTON_SLIDE_MS = 280L;

    public static final float GRID_OPACITY = 0.06F;
    public static final float TITLE_SCALE_CREATE = 1.35F;
    public static final float TITLE_SCALE_CAPITAL = 2.65F;
    public static final float TITLE_SCALE_SUBTITLE = 1.0F;

    /** Content column inset. */
    public static final int CONTENT_MARGIN = 28;
    /** Max width of the CCI shell (px). */
    public static final int MAX_CONTENT_WIDTH = 1280;

    private CciTheme() {}
}
