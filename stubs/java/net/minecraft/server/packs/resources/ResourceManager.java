/*
 * Stand-in for Minecraft 1.21.1's resource manager (not the real game): every class path entry
 * that holds assets/<namespace>/<path> is a pack, lowest priority first as in the game.
 */
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final ClassLoader packs;

    public ResourceManager(ClassLoader packs) {
        this.packs = packs;
    }

    public List<Resource> getResourceStack(ResourceLocation location) {
        List<Resource> stack = new ArrayList<>();
        try {
            for (URL url : Collections.list(packs.getResources("assets/" + location.getNamespace() + "/" + location.getPath()))) {
                stack.add(new Resource(url));
            }
        } catch (IOException e) {
            return List.of();
        }
        Collections.reverse(stack);
        return stack;
    }

    /** Runs each reload listener in turn on the executor, as the game's reload does. */
    public ReloadInstance createReload(Executor executor, List<Runnable> listeners) {
        return new SimpleReloadInstance(executor, listeners);
    }
}
