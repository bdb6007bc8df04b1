/*
 * Hooks three Screen background methods and routes each by CciGlobalScreenTheme. backdropFor gives
 * each screen a MenuBackdrop value. AMBIENT screens other than TitleScreen get the ambient
 * backdrop instead of renderBackground, and any non-NONE screen has renderMenuBackground skipped,
 * with a dim scrim over a loaded world for OVERLAY. The static texture hook instead asks
 * useMenuTheming about Minecraft's current screen and paints a glass panel.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.theme.CciScreenBackgroundRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Screen.class)
public abstract class ScreenThemeMixin {

    /**
     * Draws the ambient backdrop instead of the vanilla background on AMBIENT screens,
     * except on {@link TitleScreen}.
     */
    @Inject(
            method = "renderBackground(Lnet/minecraft/client/gui/GuiGraphics;IIF)V",
            at = @At("HEAD"),
            cancellable = true)
    private void cci$customBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        Screen self = (Screen) (Object) this;
        CciGlobalScreenTheme.MenuBackdrop backdrop = CciGlobalScreenTheme.backdropFor(self);
        // TitleScreen keeps its own renderBackground, and any backdrop other than AMBIENT falls
        // through to vanilla.
        if (backdrop == CciGlobalScreenTheme.MenuBackdrop.AMBIENT && !(self instanceof TitleScreen)) {
            // Covers the whole screen, from the origin to the screen's width and height.
            CciScreenBackgroundRenderer.renderBackdrop(guiGraphics, self.width, self.height, 1.0F, partialTick);
            ci.cancel();
        }
    }

    /**
     * Replaces the vanilla menu background texture with a glass panel while menu theming is active.
     */
    @Inject(
            method = "renderMenuBackgroundTexture(Lnet/minecraft/client/gui/GuiGraphics;Lnet/minecraft/resources/ResourceLocation;IIFFII)V",
            at = @At("HEAD"),
            cancellable = true)
    private static void cci$themedMenuBackgroundTexture(
            GuiGraphics guiGraphics,
            ResourceLocation texture,
            int x,
            int y,
            float uOffset,
            float vOffset,
            int width,
            int height,
            CallbackInfo ci) {
        // Being static, this hook has no screen instance, so it reads Minecraft's current screen
        // instead.
        if (!CciGlobalScreenTheme.useMenuTheming(Minecraft.getInstance().screen)) {
            return;
        }
        // The panel takes the same x, y, width and height as the texture it replaces; the texture
        // and uv offsets are ignored.
        CciScreenBackgroundRenderer.renderGlassPanel(guiGraphics, x, y, width, height, 0.62F);
        ci.cancel();
    }

    // Suppresses the vanilla menu background on themed screens; OVERLAY screens in a world get a dim scrim instead.
    @Inject(
            method = "renderMenuBackground(Lnet/minecraft/client/gui/GuiGraphics;IIII)V",
            at = @At("HEAD"),
            cancellable = true)
    private void cci$themedMenuOverlay(GuiGraphics guiGraphics, int x, int y, int width, int height, CallbackInfo ci) {
        Screen self = (Screen) (Object) this;
        CciGlobalScreenTheme.MenuBackdrop backdrop = CciGlobalScreenTheme.backdropFor(self);
        // NONE leaves vanilla renderMenuBackground untouched.
        if (backdrop == CciGlobalScreenTheme.MenuBackdrop.NONE) {
            return;
        }
        // The scrim is drawn only when a level is loaded; with no level, a themed screen simply
        // loses the vanilla menu background.
        if (backdrop == CciGlobalScreenTheme.MenuBackdrop.OVERLAY && Minecraft.getInstance().level != null) {
            // The scrim spans the whole screen, not the x, y, width and height passed in.
            CciScreenBackgroundRenderer.renderDimScrim(guiGraphics, self.width, self.height, 0.78F, 0.0F);
        }
        // Reached for any non-NONE backdrop, so the vanilla background is skipped even when no
        // scrim is drawn.
        ci.cancel();
    }
}
