/* Stand-in for Minecraft 1.21.1's ReloadInstance (not the real game): a resource reload in progress. */
package net.minecraft.server.packs.resources;

import java.util.concurrent.CompletableFuture;

public interface ReloadInstance {
    CompletableFuture<?> done();

    float getActualProgress();

    default boolean isDone() {
        return done().isDone();
    }

    default void checkExceptions() {
        CompletableFuture<?> done = done();
        if (done.isCompletedExceptionally()) {
            done.join();
        }
    }
}
