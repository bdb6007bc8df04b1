/* Stand-in for Minecraft 1.21.1's LinearLayout (not the real game): the bounds of a row of elements. */
package net.minecraft.client.gui.layouts;

public class LinearLayout {
    private int x;
    private int y;
    private int width;
    private int height;

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
