/*
 * Draws a themed frame for each EditBox through CciEditBoxThemeRenderer at the start of every
 * renderWidget call.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciEditBoxThemeRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EditBox.class)
public abstract class EditBoxThemeMixin {

    /**
     * Not cancellable, so the vanilla edit box still renders after the frame and on top of it; no
     * theming condition is checked in this hook.
     */
    @Inject(method = "renderWidget", at = @At("HEAD"))
    private void cci$themedEditBoxFrame(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        CciEditBoxThemeRenderer.renderFrame((EditBox) (Object) this, guiGraphics);
    }
}
