/*
 * Redirects the three vanilla button sprites (normal, disabled, highlighted) to sprites with the
 * same path under this mod's namespace, and returns every other sprite unchanged.
 */
package com.valrivio.ccistaticmainmenu.client;

import com.valrivio.ccistaticmainmenu.CCIStaticMainMenu;

import net.minecraft.resources.ResourceLocation;

/**
 * Maps vanilla button sprite identifiers to CCI-owned versions.
 */
public final class ButtonSpriteRemap {
    private static final String NS = CCIStaticMainMenu.MOD_ID;

    private ButtonSpriteRemap() {
    }

    public static ResourceLocation map(ResourceLocation vanillaSprite) {
        // Only the minecraft namespace is remapped; a sprite already in this mod's namespace comes
        // back as-is, so mapping a result a second time changes nothing.
        if (!"minecraft".equals(vanillaSprite.getNamespace())) {
            return vanillaSprite;
        }
        return switch (vanillaSprite.getPath()) {
            case "widget/button" -> ResourceLocation.fromNamespaceAndPath(NS, "widget/button");
            case "widget/button_disabled" -> ResourceLocation.fromNamespaceAndPath(NS, "widget/button_disabled");
            case "widget/button_highlighted" -> ResourceLocation.fromNamespaceAndPath(NS, "widget/button_highlighted");
            default -> vanillaSprite;
        };
    }
}
