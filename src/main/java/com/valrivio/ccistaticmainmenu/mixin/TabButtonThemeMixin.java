/*
 * Lets CciTabThemeRenderer draw TabButton widgets in place of the vanilla renderWidget while menu
 * theming applies to Minecraft's current screen.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.theme.CciTabThemeRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.TabButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TabButton.class)
public abstract class TabButtonThemeMixin {

    @Inject(method = "renderWidget", at = @At("HEAD"), cancellable = true)
    private void cci$themedTab(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (!CciGlobalScreenTheme.useMenuTheming(Minecraft.getInstance().screen)) {
            return;
        }
        CciTabThemeRenderer.render((TabButton) (Object) this, guiGraphics, mouseX, mouseY, partialTick);
        // Cancelled so the vanilla tab texture is not drawn as well; TabNavigationBarThemeMixin
        // still calls render on each tab, and that call reaches this hook.
        ci.cancel();
    }
}
