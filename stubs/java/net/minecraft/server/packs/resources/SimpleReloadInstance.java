/* Stand-in for Minecraft 1.21.1's SimpleReloadInstance (not the real game): listeners run in turn. */
package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class SimpleReloadInstance implements ReloadInstance {
    private final AtomicInteger finished = new AtomicInteger();
    private final int total;
    private final CompletableFuture<Void> done;

    public SimpleReloadInstance(Executor executor, List<Runnable> listeners) {
        total = listeners.size();
        CompletableFuture<Void> chain = CompletableFuture.completedFuture(null);
        for (Runnable listener : listeners) {
            // Listeners run strictly one after another; the game's reload prepares them in
            // parallel before applying them.
            chain = chain.thenRunAsync(() -> {
                listener.run();
                finished.incrementAndGet();
            }, executor);
        }
        done = chain;
    }

    @Override
    public CompletableFuture<?> done() {
        return done;
    }

    @Override
    public float getActualProgress() {
        return total == 0 ? 1.0F : (float) finished.get() / total;
    }
}
