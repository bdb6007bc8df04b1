/*
 * Builds resource locations for CCI textures in the mod's namespace and holds the pixel sizes
 * renderers need to blit them. Whole-file textures come from tex, which adds the textures/gui/
 * prefix and keeps the .png suffix, so they suit blit calls that take explicit texture sizes.
 * Atlas sprites come from sprite with a bare path and are drawn by sprite name, as blitSprite
 * does.
 */
package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.CCIStaticMainMenu;

import net.minecraft.resources.ResourceLocation;

/**
 * Resource locations for CCI packed textures.
 */
public final class CciThemeSprites {
    private static final String NS = CCIStaticMainMenu.MOD_ID;

    private CciThemeSprites() {
    }

    /**
     * For example, tex("effects/blur_orb.png") points at textures/gui/effects/blur_orb.png in the
     * NS namespace.
     */
    public static ResourceLocation tex(String path) {
        return ResourceLocation.fromNamespaceAndPath(NS, "textures/gui/" + path);
    }

    /**
     * The path is used exactly as given, without the textures/gui/ prefix, for lookups by sprite
     * name such as blitSprite.
     */
    public static ResourceLocation sprite(String path) {
        return ResourceLocation.fromNamespaceAndPath(NS, path);
    }

    public static final ResourceLocation VOID_PERFECT_GRID =
            tex("backgrounds/void_perfect_square_orange_grid.png");
    /**
     * Pixel size of the grid background texture, needed when it is blitted with explicit texture
     * dimensions.
     */
    public static final int VOID_GRID_W = 1024;
    public static final int VOID_GRID_H = 1024;

    public static final ResourceLocation BELT_TOP =
            tex("layers/belts/thin_old_belt_top_move_right.png");
    public static final ResourceLocation BELT_RIGHT =
            tex("layers/belts/thin_old_belt_right_move_down.png");
    public static final ResourceLocation BELT_BOTTOM =
            tex("layers/belts/thin_old_belt_bottom_move_left.png");
    public static final ResourceLocation BELT_LEFT =
            tex("layers/belts/thin_old_belt_left_move_up.png");

    public static final ResourceLocation CORNER_TL =
            tex("layers/belts/thin_black_orange_corner_tl.png");
    public static final ResourceLocation CORNER_TR =
            tex("layers/belts/thin_black_orange_corner_tr.png");
    public static final ResourceLocation CORNER_BL =
            tex("layers/belts/thin_black_orange_corner_bl.png");
    public static final ResourceLocation CORNER_BR =
            tex("layers/belts/thin_black_orange_corner_br.png");

    /**
     * Belt strips and corner pieces are both 28 pixels thick.
     */
    public static final int BELT_THICKNESS = 28;
    public static final int CORNER_SIZE = 28;
    /** Horizontal belt strip texture size. */
    public static final int BELT_H_TEX_W = 288;
    public static final int BELT_H_TEX_H = 28;
    /** Vertical belt strip texture size. */
    public static final int BELT_V_TEX_W = 28;
    public static final int BELT_V_TEX_H = 288;
    /** UV phase modulus (equals the belt strip length). */
    public static final int BELT_PHASE_MOD = 288;
    public static final float BELT_SCROLL_SPEED = 24f;

    /**
     * Drawn by CciScreenBackgroundRenderer.renderMenuPanel through blitSprite and stretched to the
     * panel's width and height.
     */
    public static final ResourceLocation PANEL_MINIMAL =
            sprite("panel/minimal_dark_orange_panel");

    public static final ResourceLocation BLUR_ORB =
            tex("effects/blur_orb.png");
    /**
     * CciAmbientBlurRenderer passes this as both the UV region and the texture size, so the whole
     * orb image is stretched to each orb's on-screen size.
     */
    public static final int BLUR_ORB_SIZE = 128;

    /**
     * Two button sets, secondary and primary, each with normal, hover, pressed, disabled and focus
     * states.
     */
    public static final ResourceLocation BTN_NORMAL =
            sprite("button/normal");
    public static final ResourceLocation BTN_HOVER =
            sprite("button/hover");
    public static final ResourceLocation BTN_PRESSED =
            sprite("button/pressed");
    public static final ResourceLocation BTN_DISABLED =
            sprite("button/disabled");
    public static final ResourceLocation BTN_FOCUS =
            sprite("button/focus");
    public static final ResourceLocation BTN_PRIMARY_NORMAL =
            sprite("button/primary_normal");
    public static final ResourceLocation BTN_PRIMARY_HOVER =
            sprite("button/primary_hover");
    public static final ResourceLocation BTN_PRIMARY_PRESSED =
            sprite("button/primary_pressed");
    public static final ResourceLocation BTN_PRIMARY_DISABLED =
            sprite("button/primary_disabled");
    public static final ResourceLocation BTN_PRIMARY_FOCUS =
            sprite("button/primary_focus");

    /** Main menu button glyphs. */
    public static final ResourceLocation GLYPH_SERVER =
            sprite("icons/main_exact_server");
    public static final ResourceLocation GLYPH_SINGLEPLAYER =
            sprite("icons/main_exact_singleplayer");
    public static final ResourceLocation GLYPH_MULTIPLAYER =
            sprite("icons/main_exact_multiplayer");
    public static final ResourceLocation GLYPH_MODS =
            sprite("icons/main_exact_mods");
    public static final ResourceLocation GLYPH_OPTIONS =
            sprite("icons/main_exact_options");
    public static final ResourceLocation GLYPH_QUIT =
            sprite("icons/main_exact_quit_fixed_power");
}
