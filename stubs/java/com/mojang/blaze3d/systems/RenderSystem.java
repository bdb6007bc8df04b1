/*
 * Stand-in for Blaze3D's RenderSystem (not the real renderer): the stand-in GuiGraphics always
 * blends and has no depth buffer, so these switches have nothing to change.
 */
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void disableDepthTest() {
    }
}
