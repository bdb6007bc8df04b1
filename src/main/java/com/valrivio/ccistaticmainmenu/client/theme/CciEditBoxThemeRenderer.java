/*
 * Decides whether an EditBox gets CCI styling and, if so, draws its frame as a dark filled
 * rectangle with an orange outline. Theming requires that the current screen uses menu theming and
 * that the box is not a search field. A search field is recognised by its message's translation
 * key.
 */
package com.valrivio.ccistaticmainmenu.client.theme;

import com.valrivio.ccistaticmainmenu.client.ui.CciTheme;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class CciEditBoxThemeRenderer {
    private CciEditBoxThemeRenderer() {
    }

    public static boolean shouldTheme(EditBox box) {
        if (!CciGlobalScreenTheme.useMenuTheming()) {
            return false;
        }
        return !isSearchField(box);
    }

    public static void renderFrame(EditBox box, GuiGraphics g) {
        if (!shouldTheme(box)) {
            return;
        }
        int x = box.getX();
        int y = box.getY();
        int w = box.getWidth();
        int h = box.getHeight();
        g.fill(x, y, x + w, y + h, CciTheme.PANEL_DARK);
        g.renderOutline(x, y, w, h, CciTheme.BORDER_ORANGE);
    }

    /**
     * A box whose message is a plain literal or null never counts as a search field, because only
     * translatable contents are checked.
     */
    private static boolean isSearchField(EditBox box) {
        return translationKeyContains(box.getMessage(), "search");
    }

    private static boolean translationKeyContains(
            Component component,
            String needle
    ) {
        if (component == null) {
            return false;
        }
        ComponentContents contents = component.getContents();
        if (contents instanceof TranslatableContents translatable) {
            // The key is lower-cased before matching, so a key containing "Search" also counts.
            return translatable.getKey().toLowerCase().contains(needle);
        }
        return false;
    }
}
