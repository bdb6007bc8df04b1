/*
 * Names the single static background texture under the mod's namespace, together with its pixel
 * size.
 */
package com.valrivio.ccistaticmainmenu.client;

import com.valrivio.ccistaticmainmenu.CCIStaticMainMenu;

import net.minecraft.resources.ResourceLocation;

/**
 * Client-only static background (single image; no panorama cycling).
 */
public final class FlatPanoramaResources {

    public static final ResourceLocation FLAT_BACKGROUND = ResourceLocation.fromNamespaceAndPath(
            CCIStaticMainMenu.MOD_ID, "textures/gui/flat_menu_bg.png");

    /**
     * Pixel size of the image, a 16:9 ratio.
     */
    public static final int TEX_WIDTH = 2560;
    public static final int TEX_HEIGHT = 1440;

    private FlatPanoramaResources() {
    }
}
