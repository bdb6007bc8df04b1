/*
 * Re-exports texture handles from CciThemeSprites under UI-facing names, so button, panel and icon
 * textures can be reached from one class in the ui package.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

import com.valrivio.ccistaticmainmenu.client.theme.CciThemeSprites;

import net.minecraft.resources.ResourceLocation;

/**
 * CCI UI texture handles.
 */
public final class CciSprites {

    public static final ResourceLocation BTN_NORMAL = CciThemeSprites.BTN_NORMAL;
    public static final ResourceLocation BTN_HOVER = CciThemeSprites.BTN_HOVER;
    public static final ResourceLocation BTN_PRESSED = CciThemeSprites.BTN_PRESSED;
    public static final ResourceLocation BTN_DISABLED = CciThemeSprites.BTN_DISABLED;
    public static final ResourceLocation BTN_FOCUS = CciThemeSprites.BTN_FOCUS;
    /**
     * The rail panel and the icon handles are renamed aliases: PANEL_RAIL holds PANEL_MINIMAL, and
     * each ICON_ field holds the matching GLYPH_ sprite from CciThemeSprites.
     */
    public static final ResourceLocation PANEL_RAIL = CciThemeSprites.PANEL_MINIMAL;

    public static final ResourceLocation ICON_SERVER = CciThemeSprites.GLYPH_SERVER;
    public static final ResourceLocation ICON_SINGLEPLAYER = CciThemeSprites.GLYPH_SINGLEPLAYER;
    public static final ResourceLocation ICON_MULTIPLAYER = CciThemeSprites.GLYPH_MULTIPLAYER;
    public static final ResourceLocation ICON_MODS = CciThemeSprites.GLYPH_MODS;
    public static final ResourceLocation ICON_OPTIONS = CciThemeSprites.GLYPH_OPTIONS;
    public static final ResourceLocation ICON_QUIT = CciThemeSprites.GLYPH_QUIT;

    private CciSprites() {}
}
