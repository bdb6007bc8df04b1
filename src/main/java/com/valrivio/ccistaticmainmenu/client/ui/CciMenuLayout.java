/*
 * Computes main-menu geometry for a screen size. It derives a UI scale from an 854x480 reference,
 * then title scales, button heights and gaps, then one of three profiles and the position of each
 * of the six button slots. rebuild must run before the getters return meaningful values, and again
 * after a resize. It sets the base metrics, picks the profile, shrinks the metrics if the stack
 * does not fit under the title, and only then places the title and buttons. Side rail and wide put
 * the title at the bottom left and the button column on the right; stacked puts the title at the
 * top left and centres the column horizontally.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;

import net.minecraft.util.Mth;

/**
 * Anchor-based main-menu layout with side-rail, wide and stacked profiles.
 */
public final class CciMenuLayout {
    /**
     * The reference resolution at which uiScale is 1 before clamping.
     */
    private static final float REF_WIDTH = 854f;
    private static final float REF_HEIGHT = 480f;
    public static final int BUTTON_COUNT = 6;
    /**
     * Slot indexes into the button arrays; SLOT_JOIN is the taller primary button at the top of
     * the stack.
     */
    public static final int SLOT_JOIN = 0;
    public static final int SLOT_SINGLE = 1;
    public static final int SLOT_MULTI = 2;
    public static final int SLOT_MODS = 3;
    public static final int SLOT_OPTIONS = 4;
    public static final int SLOT_QUIT = 5;

    public enum Profile {
        SIDE_RAIL,
        WIDE,
        STACKED,
    }

    private Profile profile = Profile.SIDE_RAIL;
    private float uiScale = 1f;
    private float titleScaleCreate = CciTheme.TITLE_SCALE_CREATE;
    private float titleScaleCapital = CciTheme.TITLE_SCALE_CAPITAL;
    private float titleScaleSubtitle = CciTheme.TITLE_SCALE_SUBTITLE;

    private int screenW;
    private int screenH;
    private int margin;
    /**
     * These defaults hold only until rebuild overwrites them.
     */
    private int railW = 240;
    private int standardButtonH = 38;
    private int joinButtonH = 46;
    private int buttonGap = 10;
    /**
     * Height reserved under the title for the market ticker; zero when the ticker is off.
     */
    private int tickerH;

    private int titleX;
    private int titleY;

    private final int[] btnX = new int[BUTTON_COUNT];
    private final int[] btnY = new int[BUTTON_COUNT];
    private final int[] btnW = new int[BUTTON_COUNT];

    public void rebuild(int width, int height) {
        screenW = Math.max(1, width);
        screenH = Math.max(1, height);
        // The smaller of the width and height ratios, clamped: 1280x720 gives min(1.499, 1.5),
        // clamped to 1.45; 640x360 gives about 0.75.
        uiScale = Mth.clamp(Math.min(screenW / REF_WIDTH, screenH / REF_HEIGHT), 0.55f, 1.45f);

        margin = scaled(CciTheme.CONTENT_MARGIN);
        // The market ticker's two lines under the title: 2 + 9 + 2 + 9 pixels of unscaled text.
        tickerH = CciClientConfig.SHOW_MARKET_TICKER.get() ? 22 : 0;
        // A third of the screen width held between 200 and 280, then scaled; at 854 wide, 284
        // becomes 280 before uiScale applies.
        railW = scaled(Math.min(280, Math.max(200, screenW / 3)));
        standardButtonH = scaled(36);
        joinButtonH = scaled(44);
        buttonGap = scaled(8);

        titleScaleCreate = Mth.clamp(CciTheme.TITLE_SCALE_CREATE * uiScale, 1.0f, 1.6f);
        titleScaleCapital = Mth.clamp(CciTheme.TITLE_SCALE_CAPITAL * uiScale, 1.6f, 3.4f);
        titleScaleSubtitle = Mth.clamp(CciTheme.TITLE_SCALE_SUBTITLE * uiScale, 0.85f, 1.2f);

        // chooseProfile reads the fresh metrics, fitButtonMetrics may then shrink them, and
        // applyProfileLayout comes last so buttons are placed with the final sizes; the profile is
        // not chosen again after shrinking.
        profile = chooseProfile();
        fitButtonMetrics(availableContentHeight());
        applyProfileLayout();
    }

    private Profile chooseProfile() {
        float aspect = (float) screenW / screenH;
        int stackH = buttonStackHeight();
        int contentH = availableContentHeight();
        // Stacked is chosen when the stack is taller than the space under the title or the screen
        // is small in scaled terms; otherwise an aspect ratio of at least 2.15 (2560x1080 is about
        // 2.37) gives WIDE.
        if (contentH < stackH || screenH < scaled(360) || screenW < scaled(420)) {
            return Profile.STACKED;
        }
        if (aspect >= 2.15f && screenW >= scaled(720)) {
            return Profile.WIDE;
        }
        return Profile.SIDE_RAIL;
    }

    /**
     * Only ever shrinks: if the stack fits, rebuild's metrics are left unchanged.
     */
    private void fitButtonMetrics(int availableHeight) {
        int stackH = buttonStackHeight();
        if (stackH <= availableHeight) {
            return;
        }
        // uiScale is multiplied by available over needed height (240 of 300 gives 0.8), with a
        // lower floor of 0.50; heights, gap and rail width then get pixel minimums.
        float shrink = (float) availableHeight / Math.max(1, stackH);
        uiScale = Mth.clamp(uiScale * shrink, 0.50f, 1.45f);
        margin = scaled(CciTheme.CONTENT_MARGIN);
        railW = scaled(Math.min(280, Math.max(190, screenW / 3)));
        standardButtonH = Math.max(28, scaled(36));
        joinButtonH = Math.max(34, scaled(44));
        buttonGap = Math.max(5, scaled(8));
        titleScaleCreate = Mth.clamp(CciTheme.TITLE_SCALE_CREATE * uiScale, 0.95f, 1.6f);
        titleScaleCapital = Mth.clamp(CciTheme.TITLE_SCALE_CAPITAL * uiScale, 1.4f, 3.4f);
        titleScaleSubtitle = Mth.clamp(CciTheme.TITLE_SCALE_SUBTITLE * uiScale, 0.8f, 1.2f);
    }

    private void applyProfileLayout() {
        switch (profile) {
            case WIDE -> layoutWide();
            case STACKED -> layoutStacked();
            default -> layoutSideRail();
        }
    }

    private void layoutSideRail() {
        placeTitleBottomLeft();
        int stackH = buttonStackHeight();
        // Centres the stack vertically between the margins; a stack taller than that space starts
        // at the top margin.
        int y = safeTop() + Math.max(0, (usableHeight() - stackH) / 2);
        int x = safeRight() - railW;
        layoutButtons(x, y, railW, SLOT_JOIN, joinButtonH);
    }

    private void layoutWide() {
        placeTitleBottomLeft();
        int stackH = buttonStackHeight();
        int y = safeTop() + Math.max(0, (usableHeight() - stackH) / 2);
        // The same as side rail, but set a further scaled 12 pixels in from the right edge.
        int x = safeRight() - railW - scaled(12);
        layoutButtons(x, y, railW, SLOT_JOIN, joinButtonH);
    }

    private void layoutStacked() {
        titleX = safeLeft();
        titleY = safeTop();

        int stackH = buttonStackHeight();
        // The rail width, but never wider than the space between the margins.
        int w = Math.min(railW, usableWidth());
        int x = (screenW - w) / 2;
        // The stack is bottom-aligned, then pushed below the title and ticker if they would meet,
        // so the title takes priority over the bottom margin.
        int y = safeBottom() - stackH;

        int titleBottom = titleY + titleBlockHeight() + tickerH;
        int minY = titleBottom + margin;
        if (y < minY) {
            y = minY;
        }

        layoutButtons(x, y, w, SLOT_JOIN, joinButtonH);
    }

    private void placeTitleBottomLeft() {
        titleX = safeLeft();
        titleY = safeBottom() - titleBlockHeight() - tickerH;
    }

    private void layoutButtons(int x, int y, int w, int primarySlot, int primaryH) {
        int cy = y;
        for (int i = 0; i < BUTTON_COUNT; i++) {
            // Only the primary slot uses primaryH; each step adds that slot's height plus the gap.
            int h = i == primarySlot ? primaryH : standardButtonH;
            btnX[i] = x;
            btnY[i] = cy;
            btnW[i] = w;
            cy += h + buttonGap;
        }
    }

    private int titleBlockHeight() {
        // Each title row is a 9-pixel line times its scale, plus a scaled gap of 10: scales 1.2,
        // 2.4 and 1.0 at uiScale 1 give 11 + 22 + 9 + 10 = 52.
        int createH = Math.round(9f * titleScaleCreate);
        int capitalH = Math.round(9f * titleScaleCapital);
        int subtitleH = Math.round(9f * titleScaleSubtitle);
        return createH + capitalH + subtitleH + scaled(10);
    }

    private int buttonStackHeight() {
        // One join button plus five standard buttons with the five gaps between them: at uiScale 1
        // this is 44 + 5 × (36 + 8) = 264.
        return joinButtonH + (BUTTON_COUNT - 1) * (standardButtonH + buttonGap);
    }

    private int availableContentHeight() {
        // Height left for buttons after the title block and one margin.
        return usableHeight() - titleBlockHeight() - margin;
    }

    private int safeLeft() {
        return margin;
    }

    private int safeRight() {
        return screenW - margin;
    }

    private int safeTop() {
        return margin;
    }

    private int safeBottom() {
        return screenH - margin;
    }

    private int usableWidth() {
        return Math.max(1, safeRight() - safeLeft());
    }

    private int usableHeight() {
        return Math.max(1, safeBottom() - safeTop());
    }

    private int scaled(int px) {
        // Never below 1, so scaled sizes stay positive even at tiny scales.
        return Math.max(1, Math.round(px * uiScale));
    }

    public Profile profile() {
        return profile;
    }

    public float uiScale() {
        return uiScale;
    }

    public float titleScaleCreate() {
        return titleScaleCreate;
    }

    public float titleScaleCapital() {
        return titleScaleCapital;
    }

    public float titleScaleSubtitle() {
        return titleScaleSubtitle;
    }

    public int titleX() {
        return titleX;
    }

    public int titleY() {
        return titleY;
    }

    public int titleHeight() {
        return titleBlockHeight();
    }

    public int margin() {
        return margin;
    }

    /**
     * The slot must be 0 to BUTTON_COUNT - 1; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public int buttonX(int slot) {
        return btnX[slot];
    }

    public int buttonY(int slot) {
        return btnY[slot];
    }

    public int buttonW(int slot) {
        return btnW[slot];
    }

    public int buttonH(int slot) {
        // Derived from the slot rather than stored, in the same way layoutButtons assigned the
        // heights.
        return slot == SLOT_JOIN ? joinButtonH : standardButtonH;
    }

    public int screenW() {
        return screenW;
    }

    public int screenH() {
        return screenH;
    }

    public float buttonSlideOffset() {
        // Buttons start a scaled 28 pixels out and ease to 0 over BUTTON_SLIDE_MS: halfway
        // through, easeOutCubic gives 0.875, leaving 3.5 pixels at uiScale 1; an unstarted menu
        // clock gives 0.
        float p = CciAnimationClock.easeOutCubic(CciAnimationClock.menuProgress(CciTheme.BUTTON_SLIDE_MS));
        return (1f - p) * scaled(28);
    }

    @Deprecated
    public float railSlideOffset() {
        return buttonSlideOffset();
    }
}
