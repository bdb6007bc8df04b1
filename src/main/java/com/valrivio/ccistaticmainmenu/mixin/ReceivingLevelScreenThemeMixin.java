/*
 * Draws the transition backdrop behind ReceivingLevelScreen only when its reason is OTHER; for
 * every other reason the vanilla renderBackground runs unchanged.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciScreenBackgroundRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ReceivingLevelScreen.class)
public abstract class ReceivingLevelScreenThemeMixin {

    @Shadow @Final private ReceivingLevelScreen.Reason reason;

    @Inject(method = "renderBackground", at = @At("HEAD"), cancellable = true)
    private void cci$themedReceivingBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Unlike the other screen hooks, this one makes no theming check, so the reason alone
        // decides.
        if (this.reason != ReceivingLevelScreen.Reason.OTHER) {
            return;
        }
        CciScreenBackgroundRenderer.renderTransitionBackdrop((Screen) (Object) this, guiGraphics, partialTick);
        // Cancelled so the vanilla background does not cover the backdrop.
        ci.cancel();
    }
}
