/*
 * Stand-in for Minecraft 1.21.1's Minecraft client (not the real game): the open screen and
 * overlay, a level flag, queued client-thread work, 20 ticks a second, and frames drawn into a
 * GuiGraphics image with the real-time delta in ticks.
 */
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;

    public final Font font = new Font();
    public final MouseHandler mouseHandler = new MouseHandler();
    public final File gameDirectory;
    public Screen screen;
    public ClientLevel level;
    private final Window window;
    private final ResourceManager resourceManager = new ResourceManager(Minecraft.class.getClassLoader());
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private Overlay overlay;
    private volatile boolean running = true;
    private GuiGraphics lastFrame;
    private long lastFrameMs = Util.getMillis();
    private float pendingTicks;

    public Minecraft(File gameDirectory, int width, int height) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.window = new Window(width, height);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Unlike the game's setScreen, which calls removed() on the screen being replaced and added()
     * on the new one, this stub only sets the field and calls init on the new screen.
     */
    public void setScreen(Screen screen) {
        if (screen == null && level == null) {
            screen = new TitleScreen();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public Window getWindow() {
        return window;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public void loadLevel(String name) {
        level = new ClientLevel(name);
        setScreen(null);
    }

    public void disconnect() {
        level = null;
        setScreen(new TitleScreen());
    }

    public void resizeDisplay(int width, int height) {
        window.setSize(width, height);
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    public void runTick() {
        runAllTasks();
        if (overlay == null && screen != null) {
            screen.tick();
        }
    }

    private void runAllTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    public GuiGraphics runFrame() {
        long now = Util.getMillis();
        float delta = (now - lastFrameMs) / 50.0F;
        lastFrameMs = now;
        runAllTasks();
        for (pendingTicks += delta; pendingTicks >= 1.0F; pendingTicks--) {
            runTick();
        }
        GuiGraphics g = new GuiGraphics(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        int mouseX = (int) mouseHandler.xpos();
        int mouseY = (int) mouseHandler.ypos();
        if (level != null) {
            // The world is a renderer's work; the stand-in paints a grass colour in its place.
            g.fill(0, 0, g.guiWidth(), g.guiHeight(), 0xFF5D8A3A);
        }
        if (overlay != null) {
            overlay.render(g, mouseX, mouseY, delta);
        } else if (screen != null) {
            screen.renderWithTooltip(g, mouseX, mouseY, delta);
        }
        lastFrame = g;
        return g;
    }

    public GuiGraphics lastFrame() {
        return lastFrame;
    }

    public boolean click(double x, double y) {
        mouseHandler.move(x, y);
        mouseHandler.setLeftPressed(true);
        try {
            return overlay == null && screen != null && screen.mouseClicked(x, y, 0);
        } finally {
            mouseHandler.setLeftPressed(false);
        }
    }
}
