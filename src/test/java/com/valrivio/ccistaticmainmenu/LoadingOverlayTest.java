/*
 * Drives a real LoadingOverlay on the started client with a TestReload whose progress, completion
 * and failure the test sets. Each test installs the overlay, lets frames run, then completes the
 * reload through finish, which keeps rendering until the overlay has removed itself. The finished
 * list records every Optional handed to the overlay's onFinish, so its contents show whether the
 * result was reported, how often, and with which error.
 */
package com.valrivio.ccistaticmainmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.server.packs.resources.ReloadInstance;

import org.junit.jupiter.api.Test;

class LoadingOverlayTest {
    /** A reload whose progress, completion and failure the test sets. */
    static final class TestReload implements ReloadInstance {
        /**
         * ReloadInstance's default isDone reads this future, so completing it is what ends the
         * reload.
         */
        final CompletableFuture<Void> done = new CompletableFuture<>();
        volatile float progress;
        volatile RuntimeException failure;

        @Override
        public CompletableFuture<?> done() {
            return done;
        }

        @Override
        public float getActualProgress() {
            return progress;
        }

        @Override
        public void checkExceptions() {
            // Throws only once failure has been set; otherwise it returns and the reload counts as
            // successful.
            if (failure != null) {
                throw failure;
            }
        }
    }

    /**
     * One entry per onFinish call, so its size is the number of times the overlay reported a
     * result.
     */
    private final List<Optional<Throwable>> finished = new CopyOnWriteArrayList<>();

    private Minecraft runOverlay(TestReload reload) throws Exception {
        Minecraft minecraft = StandInClient.start();
        // The last argument is fadeIn; false means the overlay may finish as soon as the reload is
        // done, with no fade-in to wait for first.
        minecraft.setOverlay(new LoadingOverlay(minecraft, reload, finished::add, false));
        return minecraft;
    }

    private void finish(Minecraft minecraft, TestReload reload) throws Exception {
        reload.progress = 1.0F;
        reload.done.complete(null);
        // The overlay fades out over several frames before it clears itself, so finish steps up to
        // 200 frames and stops early once the overlay is gone.
        for (int i = 0; i < 200 && minecraft.getOverlay() != null; i++) {
            StandInClient.frames(1);
        }
    }

    /** Pixels of the bar's solid orange fill, on a row through its middle. */
    private static int barFill(GuiGraphics g) {
        // Half the GUI height plus 24 plus 7; at 480 high that is row 247.
        int row = g.guiHeight() / 2 + 24 + 7;
        return StandInClient.count(g, 0, row, g.guiWidth(), row + 1, 0xFFE87820);
    }

    @Test
    void progressFillsTheBarThenTheOverlayHandsOverToTheTitleScreenOnce() throws Exception {
        TestReload reload = new TestReload();
        Minecraft minecraft = runOverlay(reload);
        reload.progress = 0.2F;
        // Thirty frames at progress 0.2 let the eased bar settle only part way, giving a short
        // fill.
        int low = barFill(StandInClient.frames(30));
        reload.progress = 0.9F;
        int high = barFill(StandInClient.frames(30));
        // The bar must show more than 6 fill pixels at 0.2 and at least 50 more after another 30
        // frames at 0.9.
        assertTrue(low > 6 && high > low + 50, low + " then " + high);
        // Nothing may be reported while the reload is still running.
        assertTrue(finished.isEmpty());
        assertNotNull(minecraft.getOverlay());

        finish(minecraft, reload);
        // Exactly one empty Optional: success is reported once and only once.
        assertEquals(List.of(Optional.empty()), finished);
        assertInstanceOf(TitleScreen.class, minecraft.screen);
        // After the hand-over the next frame draws the branded title text.
        assertTrue(StandInClient.drew(StandInClient.frames(1), "Capital"));
    }

    @Test
    void aReloadThatFailsHandsItsErrorToOnFinish() throws Exception {
        TestReload reload = new TestReload();
        Minecraft minecraft = runOverlay(reload);
        // Set before completion, so checkExceptions throws it when the overlay finds the reload
        // done.
        reload.failure = new IllegalStateException("broken pack");
        finish(minecraft, reload);
        assertEquals(1, finished.size());
        // The same exception object reaches onFinish, not a wrapper around it.
        assertSame(reload.failure, finished.getFirst().orElseThrow());
    }
}
