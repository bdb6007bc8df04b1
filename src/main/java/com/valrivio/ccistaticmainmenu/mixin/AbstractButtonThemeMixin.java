/*
 * Takes over drawing of AbstractButton widgets whenever menu theming applies to Minecraft's
 * current screen, and hands the work to CciButtonThemeRenderer in place of the vanilla
 * renderWidget body. Buttons that are CciMenuButton instances, and all buttons on unthemed
 * screens, fall through to their normal rendering.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciButtonThemeRenderer;
import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.ui.CciMenuButton;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractButton.class)
public abstract class AbstractButtonThemeMixin {

    @Inject(method = "renderWidget", at = @At("HEAD"), cancellable = true)
    private void cci$themedButton(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // CciMenuButton is left out so it keeps its own renderWidget; the (Object) cast is needed
        // because the compiler sees this as the mixin class, not as the button.
        if (!CciGlobalScreenTheme.useMenuTheming(Minecraft.getInstance().screen)
                || (Object) this instanceof CciMenuButton) {
            return;
        }
        CciButtonThemeRenderer.render((AbstractButton) (Object) this, guiGraphics, mouseX, mouseY, partialTick);
        // Cancelling skips the vanilla sprite and label, so the button is not drawn twice.
        ci.cancel();
    }
}
