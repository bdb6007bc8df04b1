/*
 * Swaps the background of GenericMessageScreen for CciScreenBackgroundRenderer's transition
 * backdrop when CciGlobalScreenTheme reports the screen as a transition screen. All other message
 * screens keep the vanilla renderBackground.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.theme.CciScreenBackgroundRenderer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.GenericMessageScreen;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GenericMessageScreen.class)
public abstract class GenericMessageScreenThemeMixin {

    @Inject(method = "renderBackground", at = @At("HEAD"), cancellable = true)
    private void cci$themedTransitionBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Screen self = (Screen) (Object) this;
        // This checks the screen instance itself, not Minecraft.getInstance().screen as the widget
        // hooks do.
        if (!CciGlobalScreenTheme.isTransitionScreen(self)) {
            return;
        }
        // partialTick is forwarded so the backdrop can interpolate between ticks.
        CciScreenBackgroundRenderer.renderTransitionBackdrop(self, guiGraphics, partialTick);
        // Cancelling stops the vanilla background from drawing over the backdrop.
        ci.cancel();
    }
}
