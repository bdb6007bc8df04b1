/*
 * Stand-in for Minecraft 1.21.1's client main (not the real game): starts the stand-in client
 * the way the game starts (mods loaded and set up, a resource reload under LoadingOverlay, then
 * TitleScreen) and then follows plain commands, from its arguments (separated by ';') or from
 * standard input, one a line:
 *   size W H | move X Y | click X Y | click LABEL | ticks N | frames N | screenshot FILE.png
 *   screen | level NAME | level unload | open pause|inventory|options|title|loading|progress
 *   open message TEXT | open receiving nether_portal|end_portal|other | quit
 * Options before the commands: --gameDir DIR (default run), --width W, --height H (GUI size).
 */
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.file.FileWatcher;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ForkJoinPool;

import javax.imageio.ImageIO;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.GenericMessageScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.ProgressScreen;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModLoader;

import org.slf4j.Logger;

public final class Main {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static long lastFrameMs;

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        // The game directory defaults to run here, where the game's main defaults to the working
        // directory.
        File gameDir = new File("run");
        int width = 854;
        int height = 480;
        List<String> words = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = new File(args[++i]);
                case "--width" -> width = Integer.parseInt(args[++i]);
                case "--height" -> height = Integer.parseInt(args[++i]);
                // Any word that is not one of these options becomes part of the command text,
                // while the game's main only logs unrecognised arguments and otherwise ignores
                // them.
                default -> words.add(args[i]);
            }
        }
        Minecraft minecraft = start(gameDir, width, height);
        try {
            if (!words.isEmpty()) {
                // Arguments are joined with spaces and then split on ';', so "size 800 600;screen"
                // gives two commands; the game's main has no such commands.
                for (String command : String.join(" ", words).split(";")) {
                    if (minecraft.isRunning()) {
                        run(minecraft, command, System.out);
                    }
                }
                return;
            }
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            // The game's main hands over to its own loop until the window closes, but here one
            // command is read per line, stopping at end of input or once the client stops running.
            for (String line; minecraft.isRunning() && (line = in.readLine()) != null; ) {
                run(minecraft, line, System.out);
            }
        } finally {
            // Stops watching the config files, as the game does on shutdown.
            FileWatcher.defaultInstance().stop();
        }
    }

    public static Minecraft start(File gameDir, int width, int height) throws Exception {
        Minecraft minecraft = new Minecraft(gameDir, width, height);
        ModLoader.loadMods();
        minecraft.setOverlay(new LoadingOverlay(minecraft,
                minecraft.getResourceManager().createReload(ForkJoinPool.commonPool(), List.of(GuiGraphics::clearTextures)),
                error -> error.ifPresent(e -> LOGGER.error("Resource reload failed", e)), false));
        minecraft.setScreen(new TitleScreen());
        // The game shows the loading overlay for as long as the reload takes, but here a reload
        // still running after thirty seconds fails the start.
        long deadline = Util.getMillis() + 30_000L;
        while (minecraft.getOverlay() != null) {
            if (Util.getMillis() > deadline) {
                throw new IllegalStateException("The loading overlay never went away");
            }
            frame(minecraft);
        }
        return minecraft;
    }

    /** One frame, paced at about 60 a second as the game's frame limiter does. */
    public static GuiGraphics frame(Minecraft minecraft) throws InterruptedException {
        Thread.sleep(Math.max(0L, 16L - (Util.getMillis() - lastFrameMs)));
        lastFrameMs = Util.getMillis();
        return minecraft.runFrame();
    }

    public static void run(Minecraft minecraft, String line, PrintStream out) throws Exception {
        String[] parts = line.trim().split("\\s+", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "" -> {
            }
            case "size" -> minecraft.resizeDisplay(number(arg, 0), number(arg, 1));
            case "move" -> minecraft.mouseHandler.move(number(arg, 0), number(arg, 1));
            case "click" -> click(minecraft, arg, out);
            case "ticks" -> {
                for (int i = number(arg, 0); i > 0; i--) {
                    minecraft.runTick();
                }
            }
            case "frames" -> {
                for (int i = number(arg, 0); i > 0; i--) {
                    frame(minecraft);
                }
            }
            case "screenshot" -> {
                if (minecraft.lastFrame() == null) {
                    frame(minecraft);
                }
                File file = new File(arg);
                ImageIO.write(minecraft.lastFrame().toImage(), "png", file);
                out.println("saved " + file.getAbsolutePath());
            }
            case "screen" -> print(minecraft, out);
            case "level" -> {
                if (arg.equals("unload")) {
                    minecraft.disconnect();
                } else {
                    minecraft.loadLevel(arg.isEmpty() ? "New World" : arg);
                }
            }
            case "open" -> minecraft.setScreen(screen(minecraft, arg));
            case "quit" -> minecraft.stop();
            default -> out.println("unknown command: " + line);
        }
    }

    private static Screen screen(Minecraft minecraft, String arg) {
        String[] parts = arg.split("\\s+", 2);
        String rest = parts.length > 1 ? parts[1] : "";
        return switch (parts[0]) {
            case "pause" -> new PauseScreen();
            case "inventory" -> new InventoryScreen();
            case "options" -> new OptionsScreen(minecraft.screen);
            case "title" -> new TitleScreen();
            case "loading" -> new LevelLoadingScreen();
            case "progress" -> new ProgressScreen();
            case "message" -> new GenericMessageScreen(Component.literal(rest));
            case "receiving" -> new ReceivingLevelScreen(ReceivingLevelScreen.Reason.valueOf(rest.toUpperCase(Locale.ROOT)));
            default -> throw new IllegalArgumentException("unknown screen: " + arg);
        };
    }

    private static void click(Minecraft minecraft, String arg, PrintStream out) {
        if (arg.matches("\\d+\\s+\\d+")) {
            minecraft.click(number(arg, 0), number(arg, 1));
            return;
        }
        for (GuiEventListener child : minecraft.screen.children()) {
            if (child instanceof AbstractWidget widget && widget.visible
                    && widget.getMessage().getString().equalsIgnoreCase(arg)) {
                minecraft.click(widget.getX() + widget.getWidth() / 2.0, widget.getY() + widget.getHeight() / 2.0);
                return;
            }
        }
        out.println("no visible widget labelled '" + arg + "'");
    }

    private static void print(Minecraft minecraft, PrintStream out) {
        out.println("screen " + minecraft.screen + (minecraft.level != null ? " in level " + minecraft.level.name() : ""));
        if (minecraft.screen != null) {
            for (GuiEventListener child : minecraft.screen.children()) {
                if (child instanceof AbstractWidget w) {
                    Class<?> type = w.getClass().isAnonymousClass() ? w.getClass().getSuperclass() : w.getClass();
                    out.printf("  %s '%s' at %d,%d size %dx%d%s%s%n", type.getSimpleName(), w.getMessage().getString(),
                            w.getX(), w.getY(), w.getWidth(), w.getHeight(), w.visible ? "" : " hidden", w.active ? "" : " inactive");
                }
            }
        }
        if (minecraft.lastFrame() != null) {
            minecraft.lastFrame().texts().forEach(t -> out.printf("  text '%s' at %d,%d%n", t.text(), t.x(), t.y()));
        }
    }

    private static int number(String arg, int index) {
        return Integer.parseInt(arg.trim().split("\\s+")[index]);
    }
}
