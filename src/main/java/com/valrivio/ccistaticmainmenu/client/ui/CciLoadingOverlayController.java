package com.valrivio.ccistaticmainmenu.client.ui;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.packs.resources.ReloadInstance;
import net.minecraft.util.Mth;

/**
 * Carries the loading overlay's whole duty in place of the vanilla render: progress, the CCI
 * flyover, the finish callback, and the fade over the screen beneath.
 */
public final class CciLoadingOverlayController {
    private final Minecraft minecraft;
    private final ReloadInstance reload;
    private final Consumer<Optional<Throwable>> onFinish;
    private final boolean fadeIn;
    private float currentProgress;
    private long fadeInStart = -1L;
    /** Negative until the reload is reported; from then on the overlay fades out. */
    private long fadeOutStart = -1L;

    public CciLoadingOverlayController(
        Minecraft minecraft,
        ReloadInstance reload,
        Consumer<Optional<Throwable>> onFinish,
        boolean fadeIn,
        float currentProgress
    ) {
        this.minecraft = minecraft;
        this.reload = reload;
        this.onFinish = onFinish;
        this.fadeIn = fadeIn;
        this.currentProgress = currentProgress;
        // Each new overlay restarts the loading entrance animation, so a second reload plays it
        // from the start.
        CciAnimationClock.resetLoadingEntrance();
    }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int width = minecraft.getWindow().getGuiScaledWidth();
        int height = minecraft.getWindow().getGuiScaledHeight();
        long now = Util.getMillis();
        // The fade-in clock starts on the first rendered frame, not at construction, so time
        // before the first frame does not use up the fade.
        if (fadeIn && fadeInStart < 0L) {
            fadeInStart = now;
        }
        // With fadeIn off, fade-in counts as complete, so a finished reload can be reported on the
        // very first frame.
        float fadeInProgress = fadeIn ? CciAnimationClock.progress(now - fadeInStart, CciTheme.BG_FADE_MS) : 1.0F;
        boolean fadingOut = fadeOutStart >= 0L;
        float alpha = fadingOut
            ? 1.0F - CciAnimationClock.progress(now - fadeOutStart, CciTheme.BG_FADE_MS)
            : fadeInProgress;
        // The screen beneath shows through while the overlay fades in or out.
        if ((fadingOut || fadeInProgress < 1.0F) && minecraft.screen != null) {
            minecraft.screen.render(g, mouseX, mouseY, partialTick);
        }

        // Eased as the vanilla overlay does, so the bar never jumps with the reload.
        currentProgress = Mth.clamp(currentProgress * 0.95F + reload.getActualProgress() * 0.05F, 0.0F, 1.0F);
        CciLoadingOverlayRenderer.render(g, minecraft.font, width, height, currentProgress, alpha, partialTick);

        // Once fading out, only the fade is left. The finish block below cannot run again, and the
        // overlay removes itself when alpha reaches zero.
        if (fadingOut) {
            if (alpha <= 0.0F) {
                minecraft.setOverlay(null);
            }
            return;
        }
        // Completion waits for the fade-in to end, so the overlay never starts fading out from
        // part-way in. Setting fadeOutStart first routes every later frame into the branch above.
        if (reload.isDone() && fadeInProgress >= 1.0F) {
            fadeOutStart = now;
            // checkExceptions throws the reload's failure. Here it is handed to onFinish as the
            // error instead of leaving render.
            try {
                reload.checkExceptions();
                onFinish.accept(Optional.empty());
            } catch (Throwable t) {
                onFinish.accept(Optional.of(t));
            }
            // The screen beneath shows through during the fade-out, so it is laid out again at the
            // current scaled size.
            if (minecraft.screen != null) {
                minecraft.screen.init(minecraft, width, height);
            }
        }
    }
}
