/*
 * Hands all rendering of LoadingOverlay to a CciLoadingOverlayController built from the overlay's
 * shadowed minecraft, reload, onFinish, fadeIn and currentProgress values. The controller is
 * created when the constructor finishes. render creates it lazily if it is still null, delegates
 * to it, and always cancels, so the vanilla render body never runs.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.ui.CciLoadingOverlayController;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.server.packs.resources.ReloadInstance;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LoadingOverlay.class)
public abstract class LoadingOverlayMixin {

    @Shadow @Final private Minecraft minecraft;
    @Shadow @Final private ReloadInstance reload;
    @Shadow @Final private Consumer<Optional<Throwable>> onFinish;
    @Shadow @Final private boolean fadeIn;
    /**
     * Read only when the controller is built; being a float, it is passed by value, so later
     * changes to this field are not seen by the controller.
     */
    @Shadow private float currentProgress;
    /**
     * Controller owned by this overlay instance, set by the constructor hook or by the first
     * render call.
     */
    @Unique private CciLoadingOverlayController cci$controller;

    @Inject(method = "<init>", at = @At("TAIL"))
    private void cci$initController(CallbackInfo ci) {
        // Injected at TAIL so the final fields above are already assigned when they are read.
        cci$controller = new CciLoadingOverlayController(minecraft, reload, onFinish, fadeIn, currentProgress);
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void cci$render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Fallback in case render runs before the constructor hook has set the controller.
        if (cci$controller == null) {
            cci$controller = new CciLoadingOverlayController(minecraft, reload, onFinish, fadeIn, currentProgress);
        }
        cci$controller.render(guiGraphics, mouseX, mouseY, partialTick);
        // Unconditional cancel, so the vanilla overlay drawing is skipped on every frame.
        ci.cancel();
    }
}
