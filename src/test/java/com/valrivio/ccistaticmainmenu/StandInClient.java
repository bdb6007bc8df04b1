/*
 * Shared harness for every test. Its static initialiser makes a temporary game directory under
 * target, picks a port, and seeds the client config with a server address on that port. start
 * launches the client once and resets it to a title screen for each test. Tests then drive it
 * through frames, command and edit and inspect the last frame with the text and pixel helpers.
 * Because all tests share this one client and config file, each test must undo its own config
 * edits.
 */
package com.valrivio.ccistaticmainmenu;

import static org.junit.jupiter.api.Assertions.fail;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import net.neoforged.neoforge.common.ModConfigSpec;

/** The stand-in client, started once as the README starts it, with the server address on this machine. */
final class StandInClient {
    static final Path GAME_DIR;
    static final Path CONFIG;
    /**
     * The socket that chose this port is closed before the config is written, and tests use the
     * address as the one that reports offline.
     */
    static final int CLOSED_PORT;
    private static Minecraft minecraft;

    static {
        try {
            GAME_DIR = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "game");
            CONFIG = GAME_DIR.resolve("config/cci-menu-client.toml");
            // Port 0 lets the system pick a free port; try-with-resources closes the socket again
            // at once.
            try (ServerSocket socket = new ServerSocket(0)) {
                CLOSED_PORT = socket.getLocalPort();
            }
            Files.createDirectories(CONFIG.getParent());
            // Only the server section is written; the client fills in the remaining keys with
            // their defaults.
            Files.writeString(CONFIG, "[server]\naddress = \"127.0.0.1:" + CLOSED_PORT + "\"\n");
        } catch (Exception e) {
            // A failure here fails class loading, so every test that touches this class fails with
            // it.
            throw new ExceptionInInitializerError(e);
        }
    }

    private StandInClient() {
    }

    /** The started client, on a fresh title screen at 854x480 with no level. */
    static synchronized Minecraft start() throws Exception {
        // The client launches once per test JVM; later calls reuse it.
        if (minecraft == null) {
            minecraft = Main.start(GAME_DIR.toFile(), 854, 480);
        }
        // Clearing the level, moving the pointer to the corner and restoring the size undo what an
        // earlier test left behind, and a new TitleScreen gives each test a fresh init.
        minecraft.level = null;
        minecraft.mouseHandler.move(0, 0);
        minecraft.resizeDisplay(854, 480);
        minecraft.setScreen(new TitleScreen());
        return minecraft;
    }

    static GuiGraphics frames(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Main.frame(minecraft);
        }
        // Only the final frame's graphics are returned.
        return minecraft.lastFrame();
    }

    static void command(String command) throws Exception {
        Main.run(minecraft, command, System.out);
    }

    static AbstractWidget widget(String label) {
        return minecraft.screen.children().stream()
                .filter(c -> c instanceof AbstractWidget w && w.visible && w.getMessage().getString().equals(label))
                .map(AbstractWidget.class::cast).findFirst().orElseThrow(() -> new AssertionError("no widget " + label));
    }

    static boolean drew(GuiGraphics g, String text) {
        return g.texts().stream().anyMatch(t -> t.text().equals(text));
    }

    /**
     * Counts exact ARGB matches in the half-open box from x1 to x2 and y1 to y2; for example 0 to
     * 854 by row to row + 1 scans one full row of 854 pixels.
     */
    static int count(GuiGraphics g, int x1, int y1, int x2, int y2, int argb) {
        int n = 0;
        for (int y = y1; y < y2; y++) {
            for (int x = x1; x < x2; x++) {
                n += g.getPixel(x, y) == argb ? 1 : 0;
            }
        }
        return n;
    }

    static int count(GuiGraphics g, AbstractWidget w, int argb) {
        // getRight and getBottom serve as exclusive ends, so the count covers exactly the widget's
        // own pixels.
        return count(g, w.getX(), w.getY(), w.getRight(), w.getBottom(), argb);
    }

    /** Edits the config file as a player would, then waits for the watched file to be reloaded. */
    static <T> void edit(ModConfigSpec.ConfigValue<T> value, String path, T to) throws Exception {
        try (CommentedFileConfig file = CommentedFileConfig.builder(CONFIG, TomlFormat.instance()).sync().build()) {
            file.load();
            // Enums are written by name, so AnimationLevel.LOW appears in the file as LOW.
            file.set(path, to instanceof Enum<?> e ? e.name() : to);
            file.save();
        }
        // The reload comes from the file watcher rather than from this method, so it polls every
        // 20 ms for up to 10 seconds until the value reads back as the new one.
        for (long end = System.currentTimeMillis() + 10_000; !value.get().equals(to); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                fail(path + " never reloaded as " + to);
            }
        }
    }
}
