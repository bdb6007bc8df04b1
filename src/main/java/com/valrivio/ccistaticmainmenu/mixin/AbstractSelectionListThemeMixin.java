/*
 * Replaces the background and the top and bottom separator lines of AbstractSelectionList with
 * CciListThemeRenderer drawing while menu theming is on. Both hooks check
 * CciGlobalScreenTheme.useMenuTheming() without a screen argument, then cancel the vanilla method
 * so its textures are not painted alongside the themed ones.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.theme.CciListThemeRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSelectionList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractSelectionList.class)
public abstract class AbstractSelectionListThemeMixin {

    @Inject(method = "renderListBackground", at = @At("HEAD"), cancellable = true)
    private void cci$themedListBackground(GuiGraphics guiGraphics, CallbackInfo ci) {
        if (!CciGlobalScreenTheme.useMenuTheming()) {
            return;
        }
        AbstractSelectionList<?> self = (AbstractSelectionList<?>) (Object) this;
        // The themed background fills the list's full bounds, taken from its current x, y, width
        // and height.
        CciListThemeRenderer.renderListBackground(
                guiGraphics, self.getX(), self.getY(), self.getWidth(), self.getHeight());
        ci.cancel();
    }

    @Inject(method = "renderListSeparators", at = @At("HEAD"), cancellable = true)
    private void cci$themedListSeparators(GuiGraphics guiGraphics, CallbackInfo ci) {
        if (!CciGlobalScreenTheme.useMenuTheming()) {
            return;
        }
        AbstractSelectionList<?> self = (AbstractSelectionList<?>) (Object) this;
        // Two separators are drawn, one at the top edge and one at the bottom edge; the third
        // argument is the right edge coordinate from getRight, not a width.
        CciListThemeRenderer.renderSeparator(guiGraphics, self.getX(), self.getY(), self.getRight());
        CciListThemeRenderer.renderSeparator(guiGraphics, self.getX(), self.getBottom(), self.getRight());
        // Cancelled after both lines so the vanilla separator textures are skipped.
        ci.cancel();
    }
}
