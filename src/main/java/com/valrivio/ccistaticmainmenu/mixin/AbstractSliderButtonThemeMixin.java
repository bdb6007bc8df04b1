/*
 * Hands all drawing of AbstractSliderButton widgets to CciSliderThemeRenderer while menu theming
 * is active for Minecraft's current screen. The hook then cancels the vanilla renderWidget body.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.theme.CciSliderThemeRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSliderButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractSliderButton.class)
public abstract class AbstractSliderButtonThemeMixin {

    @Inject(method = "renderWidget", at = @At("HEAD"), cancellable = true)
    private void cci$themedSlider(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // The open screen is passed rather than the slider's owner, so theming follows whatever
        // screen Minecraft is currently showing.
        if (!CciGlobalScreenTheme.useMenuTheming(Minecraft.getInstance().screen)) {
            return;
        }
        CciSliderThemeRenderer.render((AbstractSliderButton) (Object) this, guiGraphics, mouseX, mouseY, partialTick);
        // Cancel only after the themed draw, so the vanilla track and handle are never painted
        // over it.
        ci.cancel();
    }
}
