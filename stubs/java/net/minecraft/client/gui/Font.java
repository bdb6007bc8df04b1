/*
 * Stand-in for Minecraft 1.21.1's Font (not the real game): every glyph is a 5x7 block with a
 * 6 px advance (4 px for a space), so widths and placement behave like the game's font.
 */
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    /**
     * Formatting codes with § count as glyphs here; the game's width skips them.
     */
    public int width(String text) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            w += text.charAt(i) == ' ' ? 4 : 6;
        }
        return w;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    /** As the game: a colour with no alpha bits is drawn opaque. */
    static int adjustColor(int argb) {
        return (argb & 0xFC000000) == 0 ? argb | 0xFF000000 : argb;
    }

    int drawInBatch(GuiGraphics g, String text, int x, int y, int argb) {
        int cx = x;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != ' ') {
                g.fill(cx, y, cx + 5, y + 7, argb);
            }
            cx += text.charAt(i) == ' ' ? 4 : 6;
        }
        return cx;
    }
}
