/* Stand-in for FML's FMLClientSetupEvent (not the real one): work enqueued here runs on the client thread after setup. */
package net.neoforged.fml.event.lifecycle;

import java.util.Queue;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final Queue<Runnable> work;

    public FMLClientSetupEvent(Queue<Runnable> work) {
        this.work = work;
    }

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        return CompletableFuture.runAsync(task, work::add);
    }
}
