/*
 * Hooks the title screen's init, tick and render so a CciTitleScreenController drives the menu.
 * Init creates the controller once per screen object and calls onInit after vanilla has built its
 * buttons, and tick forwards each tick to it. When the branded background is on, render draws the
 * scene, the controller's two layers and the screen's renderables itself, then cancels vanilla's
 * render. Before init has run, or with the branded background off, vanilla's render runs
 * unchanged.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.ui.CciMenuSceneRenderer;
import com.valrivio.ccistaticmainmenu.client.ui.CciTitleScreenController;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Joins the CCI menu to the title screen: the controller reuses vanilla's buttons after they are
 * built, and the branded scene replaces vanilla's panorama, logo and splash.
 */
@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin {
    /**
     * One controller per TitleScreen object, kept across later init calls such as a resize,
     * because init creates it only while the field is null.
     */
    @Unique private CciTitleScreenController cci$controller;

    @Inject(method = "init", at = @At("TAIL"))
    private void cci$init(CallbackInfo ci) {
        if (cci$controller == null) {
            cci$controller = new CciTitleScreenController((TitleScreen) (Object) this);
        }
        // onInit runs on every init, after vanilla's own init has rebuilt the widgets, so the
        // controller can pick up the new vanilla buttons each time.
        cci$controller.onInit();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void cci$tick(CallbackInfo ci) {
        // Tick can arrive before init has created the controller, so the null check skips those
        // ticks.
        if (cci$controller != null) {
            cci$controller.onTick();
        }
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void cci$render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Returning without cancelling leaves vanilla's render to run as usual.
        if (cci$controller == null || !CciGlobalScreenTheme.useBrandedScreenBackground()) {
            return;
        }
        Screen self = (Screen) (Object) this;
        cci$controller.prepareWidgetsForFrame(1.0F);
        // The scene goes first, so everything drawn after it lands on top of the background.
        CciMenuSceneRenderer.renderBackground(guiGraphics, self.width, self.height, 1.0F, partialTick);
        cci$controller.renderBeforeWidgets(guiGraphics, 1.0F, partialTick);
        // Screen's renderables list is reached through the accessor mixin; drawing it here stands
        // in for the widget loop that the cancelled render would have run.
        for (Renderable renderable : ((ScreenAccessorMixin) self).cci$getRenderables()) {
            renderable.render(guiGraphics, mouseX, mouseY, partialTick);
        }
        // Button animations step in seconds; render is handed the frame's delta in ticks (50 ms).
        cci$controller.renderAfterWidgets(guiGraphics, 1.0F, partialTick * 0.05F);
        // Cancelling at HEAD skips the whole of vanilla's render, so the widgets are not drawn a
        // second time.
        ci.cancel();
    }
}
