/* Stand-in for Minecraft 1.21.1's LinearLayout (not the real game): the row's top and height, which the mod reads. */
package net.minecraft.client.gui.layouts;

public class LinearLayout {
    private final int y;
    private final int height;

    public LinearLayout(int y, int height) {
        this.y = y;
        this.height = height;
    }

    public int getY() {
        return y;
    }

    public int getHeight() {
        return height;
    }
}
