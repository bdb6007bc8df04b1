/*
 * Stand-in for Minecraft 1.21.1's LoadingOverlay (not the real game): the fields the game keeps,
 * and a plain red loading screen that hands over to the game once the reload is done.
 */
package net.minecraft.client.gui.screens;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.packs.resources.ReloadInstance;
import net.minecraft.util.Mth;

public class LoadingOverlay extends Overlay {
    private final Minecraft minecraft;
    private final ReloadInstance reload;
    private final Consumer<Optional<Throwable>> onFinish;
    private final boolean fadeIn;
    private float currentProgress;

    public LoadingOverlay(Minecraft minecraft, ReloadInstance reload, Consumer<Optional<Throwable>> onFinish, boolean fadeIn) {
        this.minecraft = minecraft;
        this.reload = reload;
        this.onFinish = onFinish;
        this.fadeIn = fadeIn;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        int w = guiGraphics.guiWidth();
        int h = guiGraphics.guiHeight();
        currentProgress = Mth.clamp(currentProgress * 0.95F + reload.getActualProgress() * 0.05F, 0.0F, 1.0F);
        guiGraphics.fill(0, 0, w, h, 0xFFEF323D);
        guiGraphics.fill(w / 4, h / 2, w / 4 + (int) (w / 2 * currentProgress), h / 2 + 10, 0xFFFFFFFF);
        // Removed the frame the reload finishes, with fadeIn never read; the game first waits out
        // any fade-in and removes itself only after a fade-out.
        if (reload.isDone()) {
            minecraft.setOverlay(null);
            try {
                reload.checkExceptions();
                onFinish.accept(Optional.empty());
            } catch (Throwable t) {
                onFinish.accept(Optional.of(t));
            }
            if (minecraft.screen != null) {
                minecraft.screen.init(minecraft, w, h);
            }
        }
    }
}
