/*
 * Draws one menu button as a pill with an optional hover bloom, an icon sprite and a label, all
 * inside one pushed pose so the scale applies about the button's centre. Scale and the horizontal
 * slide of icon and label come from hoverAnim and pressAnim, but only when the button is active
 * and button motion is enabled in config; otherwise the button draws at rest. updateHover and
 * updatePress advance those two values each frame through CciAnimationClock.animateToward, and the
 * caller passes the results back into render on the next frame.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Interactive menu pill: hover scale, press dip, icon and label.
 */
public final class CciButtonRenderer {
    private CciButtonRenderer() {
    }

    /**
     * @param hoverAnim smoothed hover 0–1
     * @param pressAnim 0–1 press depth
     */
    public static void render(
        GuiGraphics g,
        Font font,
        int x,
        int y,
        int w,
        int h,
        String label,
        ResourceLocation icon,
        boolean primary,
        boolean active,
        boolean hovered,
        boolean focused,
        boolean pressed,
        float hoverAnim,
        float pressAnim,
        float alpha
    ) {
        float scale = 1.0f;
        int slide = 0;
        if (active && CciClientConfig.buttonMotion()) {
            // With full motion the smoothed hoverAnim drives the effect; otherwise hover snaps
            // between 0 and 1.
            float hoverT = CciClientConfig.fullButtonMotion() ? hoverAnim : hovered ? 1.0f : 0.0f;
            float pressT = pressed ? pressAnim : 0.0f;
            // Hover scale is applied first and then blended toward the press scale, so a full
            // press replaces the hover scale.
            scale = CciAnimationClock.lerp(1.0f, CciTheme.HOVER_SCALE, hoverT);
            scale = CciAnimationClock.lerp(scale, CciTheme.PRESS_SCALE, pressT);
            slide = (int) (CciTheme.ICON_SLIDE_PX * hoverT);
        }

        float cx = x + w * 0.5f;
        float cy = y + h * 0.5f;
        // Translate to the centre, scale, translate back, so the pill grows and shrinks about its
        // own centre; every draw must stay before popPose to be scaled.
        g.pose().pushPose();
        g.pose().translate(cx, cy, 0.0f);
        g.pose().scale(scale, scale, 1.0f);
        g.pose().translate(-cx, -cy, 0.0f);

        // Bloom is skipped while hoverAnim is at or below 0.02.
        if (active && hovered && hoverAnim > 0.02f) {
            CciShapeRenderer.drawHoverBloom(g, x, y, w, h, hoverAnim, alpha);
        }

        if (primary) {
            CciShapeRenderer.drawPrimaryPill(g, x, y, w, h, active, hovered, pressed, focused, alpha);
        } else {
            CciShapeRenderer.drawSecondaryPill(g, x, y, w, h, active, hovered, pressed, focused, alpha);
        }

        int textColor = primary
            ? (active ? 0xF8F4EE : 0x555555)
            : (active ? 0xF0ECE6 : 0x555555);
        // Inactive buttons draw text and icon at 45% of the given alpha.
        float a = active ? alpha : alpha * 0.45f;
        // The colour constants are RGB only, so the computed alpha is the top byte.
        int argb = textColor | ((int) (a * 255.0f) << 24);

        // Sizes are tuned for a 40-pixel-tall button and scale with h, each with a floor: at h =
        // 30 the scale is 0.75, giving icon 12, icon pad 14 (13.5 rounded) and text pad 40 (35
        // raised to the floor).
        float layoutScale = h / 40.0f;
        int iconSize = Math.max(12, Math.round(16.0f * layoutScale));
        int iconPad = Math.max(14, Math.round(18.0f * layoutScale));
        int textPad = Math.max(40, Math.round(46.0f * layoutScale));
        int iconX = x + iconPad + slide;
        int textX = x + textPad + slide;

        if (icon != null) {
            // Primary active icons are tinted with this dark colour; all others draw untinted at
            // alpha a.
            if (primary && active) {
                float ir = 0x2A / 255.0f;
                float ig = 0x14 / 255.0f;
                float ib = 0x08 / 255.0f;
                g.setColor(ir, ig, ib, a);
            } else {
                g.setColor(1.0f, 1.0f, 1.0f, a);
            }
            g.blitSprite(icon, iconX, y + (h - iconSize) / 2, iconSize, iconSize);
            // Resets the tint so later draws are not coloured by it.
            g.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        }
        // (h - 8) / 2 centres text on an 8-pixel glyph height.
        g.drawString(font, label, textX, y + (h - 8) / 2, argb);

        g.pose().popPose();
    }

    /**
     * Moves toward 1 while the target is true and toward 0 otherwise, taking HOVER_MS for a full
     * 0-to-1 change.
     */
    public static float updateHover(float current, boolean target, float partialTick) {
        float goal = target ? 1.0f : 0.0f;
        return CciAnimationClock.animateToward(current, goal, CciTheme.HOVER_MS, partialTick);
    }

    public static float updatePress(float current, boolean pressed, boolean wasPressed, float partialTick) {
        if (pressed) {
            return CciAnimationClock.animateToward(current, 1.0f, CciTheme.PRESS_MS, partialTick);
        }
        // wasPressed is true only on the first call after release, because
        // CciMenuButton.tickAnimation stores it after each update.
        if (wasPressed) {
            return CciAnimationClock.animateToward(current, 0.0f, CciTheme.RELEASE_MS, partialTick);
        }
        // Once idle, each call removes a partialTick·0.35 share of what is left: 0.4 with
        // partialTick 0.5 becomes 0.4 - 0.07 = 0.33.
        return Mth.lerp(partialTick * 0.35f, current, 0.0f);
    }
}
