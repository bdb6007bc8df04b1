/* Stand-in for Minecraft 1.21.1's MouseHandler (not the real game): the pointer in GUI coordinates. */
package net.minecraft.client;

public class MouseHandler {
    private double xpos;
    private double ypos;
    private boolean leftPressed;

    public boolean isLeftPressed() {
        return leftPressed;
    }

    public double xpos() {
        return xpos;
    }

    public double ypos() {
        return ypos;
    }

    public void move(double x, double y) {
        xpos = x;
        ypos = y;
    }

    public void setLeftPressed(boolean pressed) {
        leftPressed = pressed;
    }
}
