/*
 * Draws LockIconButton as a CciShapeRenderer secondary pill with the vanilla lock sprite on top,
 * whenever menu theming applies to the current screen. The pill reflects active, hovered, pressed,
 * focused and alpha. The sprite is picked from the locked flag and the button's state, out of six
 * sprite names, and stretched to the button bounds.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.ui.CciShapeRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LockIconButton;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LockIconButton.class)
public abstract class LockIconButtonThemeMixin {

    /**
     * Chooses between the locked and unlocked sprite families below.
     */
    @Shadow private boolean locked;

    @Inject(method = "renderWidget", at = @At("HEAD"), cancellable = true)
    private void cci$themedLockButton(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (!CciGlobalScreenTheme.useMenuTheming(Minecraft.getInstance().screen)) {
            return;
        }
        LockIconButton self = (LockIconButton) (Object) this;
        // The cast works because AbstractWidgetAccessorMixin is applied to AbstractWidget, which
        // LockIconButton extends.
        float alpha = ((AbstractWidgetAccessorMixin) self).cci$getAlpha();
        // isHoveredOrFocused is also true for a keyboard-focused button, so focus alone produces
        // the highlighted sprite and hover styling.
        boolean hovered = self.isHoveredOrFocused();
        boolean focused = self.isFocused();
        // Pressed needs the cursor over the button and the left mouse button held, so holding the
        // button with the cursor outside it gives false.
        boolean pressed = self.isMouseOver(mouseX, mouseY) && Minecraft.getInstance().mouseHandler.isLeftPressed();
        CciShapeRenderer.drawSecondaryPill(
                guiGraphics,
                self.getX(),
                self.getY(),
                self.getWidth(),
                self.getHeight(),
                self.active,
                hovered,
                pressed,
                focused,
                alpha);

        ResourceLocation sprite;
        // The disabled check comes first, so an inactive button under the cursor still shows a
        // disabled sprite.
        if (!self.active) {
            sprite = this.locked
                    ? ResourceLocation.withDefaultNamespace("widget/locked_button_disabled")
                    : ResourceLocation.withDefaultNamespace("widget/unlocked_button_disabled");
        } else if (hovered) {
            sprite = this.locked
                    ? ResourceLocation.withDefaultNamespace("widget/locked_button_highlighted")
                    : ResourceLocation.withDefaultNamespace("widget/unlocked_button_highlighted");
        } else {
            sprite = this.locked
                    ? ResourceLocation.withDefaultNamespace("widget/locked_button")
                    : ResourceLocation.withDefaultNamespace("widget/unlocked_button");
        }
        // The sprite covers the full widget area over the pill drawn above.
        guiGraphics.blitSprite(sprite, self.getX(), self.getY(), self.getWidth(), self.getHeight());
        // Cancelled so the vanilla sprite is not drawn a second time.
        ci.cancel();
    }
}
