/*
 * Draws the CCI menu's capsule-shaped buttons and progress bars from flat rectangle fills, plus a
 * glow made by stretching the blurred orb sprite. The public methods choose ARGB fill and border
 * colours from the button state. Each colour's alpha byte is scaled by the caller's alpha through
 * withAlpha, and both colours go to drawPill. drawPill builds the rounded shape row by row with
 * fillPillShape, which sizes each end-cap row through capWidthAtRow.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

import com.valrivio.ccistaticmainmenu.client.theme.CciThemeSprites;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.Mth;

/**
 * Pill shapes drawn from fills; the hover bloom uses the blurred orb sprite.
 */
public final class CciShapeRenderer {

    private CciShapeRenderer() {}

    public static void drawSecondaryPill(
            GuiGraphics g, int x, int y, int w, int h,
            boolean active, boolean hovered, boolean pressed, boolean focused, float alpha) {
        // Inactive pills use 45% of the caller's alpha, so an opaque alpha byte of 255 becomes
        // (int)(255 * 0.45) = 114.
        float a = active ? alpha : alpha * 0.45F;
        int fill = secondaryFill(active, hovered, pressed);
        int border = secondaryBorder(active, hovered, pressed, focused);
        drawPill(g, x, y, w, h, withAlpha(fill, a), withAlpha(border, a));
    }

    public static void drawPrimaryPill(
            GuiGraphics g, int x, int y, int w, int h,
            boolean active, boolean hovered, boolean pressed, boolean focused, float alpha) {
        float a = active ? alpha : alpha * 0.45F;
        int fill = primaryFill(active, hovered, pressed);
        int border = primaryBorder(active, focused);
        drawPill(g, x, y, w, h, withAlpha(fill, a), withAlpha(border, a));
    }

    public static void drawHoverBloom(GuiGraphics g, int x, int y, int w, int h, float hoverAnim, float alpha) {
        if (hoverAnim <= 0.01F) {
            return;
        }
        // For h = 30, pad = max(8, 10) = 10, so the orb box is 20 px wider and 10 px taller than
        // the button and centred on it.
        int pad = Math.max(8, h / 3);
        int bx = x - pad;
        int by = y - pad / 2;
        int bw = w + pad * 2;
        int bh = h + pad;
        float bloom = alpha * hoverAnim * 0.55F;
        blitOrb(g, bx, by, bw, bh, 1.0F, 0.72F, 0.26F, bloom);
    }

    public static void drawProgressTrack(GuiGraphics g, int x, int y, int w, int h, float alpha) {
        drawSecondaryPill(g, x, y, w, h, true, false, false, false, alpha);
    }

    public static void drawProgressFill(GuiGraphics g, int x, int y, int w, int h, float alpha) {
        // drawPill widens any width up to h, so without this return zero progress would still show
        // as a round dot.
        if (w <= 0) {
            return;
        }
        drawPill(g, x, y, w, h, withAlpha(CciTheme.ORANGE_PRIMARY, alpha), 0);
    }

    private static void drawPill(GuiGraphics g, int x, int y, int w, int h, int fillArgb, int borderArgb) {
        int width = Math.max(h, w);
        // A nonzero border is drawn as the whole shape, then the fill is drawn over it inset 1 px
        // on each side. Primary pills pass 0 when active and unfocused, which gives no border.
        if (borderArgb != 0) {
            fillPillShape(g, x, y, width, h, borderArgb);
            fillPillShape(g, x + 1, y + 1, width - 2, h - 2, fillArgb);
        } else {
            fillPillShape(g, x, y, width, h, fillArgb);
        }
    }

    /** Rounded capsule fill: centre rectangle plus per-row end caps. */
    private static void fillPillShape(GuiGraphics g, int x, int y, int w, int h, int argb) {
        if (w <= 0 || h <= 0) {
            return;
        }
        int radius = h / 2;
        // A shape no wider than tall is drawn as only the cap circle centred at x + radius, with
        // each row 2 * capW px wide.
        if (w <= h) {
            for (int row = 0; row < h; row++) {
                int dy = Math.abs(row - radius);
                int capW = capWidthAtRow(radius, dy);
                int yRow = y + row;
                g.fill(x + radius - capW, yRow, x + radius + capW, yRow + 1, argb);
            }
            return;
        }
        g.fill(x + radius, y, x + w - radius, y + h, argb);
        for (int row = 0; row < h; row++) {
            int dy = Math.abs(row - radius);
            int capW = capWidthAtRow(radius, dy);
            int yRow = y + row;
            g.fill(x + radius - capW, yRow, x + radius, yRow + 1, argb);
            g.fill(x + w - radius, yRow, x + w - radius + capW, yRow + 1, argb);
        }
    }

    private static int capWidthAtRow(int radius, int dy) {
        if (dy > radius) {
            return 0;
        }
        // Row half-width comes from Pythagoras, truncated: radius 5 and dy 3 give sqrt(25 - 9) =
        // 4, and the row at dy = radius gets 0. The longs keep the squares from overflowing.
        long r2 = (long) radius * radius;
        long dy2 = (long) dy * dy;
        return (int) Math.sqrt(Math.max(0, r2 - dy2));
    }

    private static int secondaryFill(boolean active, boolean hovered, boolean pressed) {
        // Disabled wins over pressed, and pressed wins over hovered.
        if (!active) {
            return 0x99141210;
        }
        if (pressed) {
            return 0xCC161210;
        }
        if (hovered) {
            return 0xD92A2420;
        }
        return 0x991E1A18;
    }

    private static int secondaryBorder(boolean active, boolean hovered, boolean pressed, boolean focused) {
        if (!active) {
            return 0x66E87820;
        }
        if (pressed || hovered || focused) {
            return CciTheme.ORANGE_PRIMARY;
        }
        return 0x88E87820;
    }

    private static int primaryFill(boolean active, boolean hovered, boolean pressed) {
        if (!active) {
            return 0xFF5A3010;
        }
        if (pressed) {
            return 0xFFC86818;
        }
        if (hovered) {
            return CciTheme.ORANGE_BRIGHT;
        }
        return CciTheme.ORANGE_PRIMARY;
    }

    private static int primaryBorder(boolean active, boolean focused) {
        if (!active) {
            return 0x665A3010;
        }
        if (focused) {
            return 0xFF1A1008;
        }
        return 0;
    }

    private static int withAlpha(int argb, float alpha) {
        // Only the alpha byte is scaled and clamped to 0–255 while the RGB bits stay, so a colour
        // of 0 stays 0.
        int a = Mth.clamp((int) (((argb >>> 24) & 0xFF) * alpha), 0, 255);
        return (a << 24) | (argb & 0x00FFFFFF);
    }

    private static void blitOrb(
            GuiGraphics g, int x, int y, int w, int h, float r, float gr, float b, float alpha) {
        RenderSystem.enableBlend();
        // The tint goes through the graphics colour multiplier and is reset to white afterwards,
        // so later draws are untinted.
        g.setColor(r, gr, b, Mth.clamp(alpha, 0.0F, 1.0F));
        int tex = CciThemeSprites.BLUR_ORB_SIZE;
        g.blit(CciThemeSprites.BLUR_ORB, x, y, w, h, 0.0F, 0.0F, tex, tex, tex, tex);
        g.setColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
