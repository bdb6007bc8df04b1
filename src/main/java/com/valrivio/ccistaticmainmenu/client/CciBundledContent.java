/*
 * Holds menu text: a one-line patch summary read from a bundled changelog, plus two fixed
 * rotations of ticker and role lines. ensureLoaded schedules the read on the client thread, and
 * patchSummary keeps its built-in default until the read runs or if it fails. Each tickCarousel
 * call counts toward the next rotation, and the ticker and role indices advance together.
 */
package com.valrivio.ccistaticmainmenu.client;

import com.valrivio.ccistaticmainmenu.CCIStaticMainMenu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;

/**
 * Loads the CCI changelog on the client thread and provides static ticker / role rotation text.
 */
public final class CciBundledContent {

    private static final String CHANGELOG_PATH = "CHANGELOG.txt";

    private static final String[] TICKER_LINES = {
        "Iron Ingot  12.4c  +2%",
        "Copper Wire  8.1c  -1%",
        "Brass Plate  19.7c  +5%",
        "Bio Fuel  6.2c  +0%"
    };

    private static final String[] ROLE_LINES = {
        "Role: Power \u2014 grid stability bonus",
        "Role: Manufacturing \u2014 throughput bonus",
        "Role: Metallurgy \u2014 smelting efficiency",
        "Role: Bio \u2014 organic processing bonus"
    };

    /**
     * Default summary, shown until the changelog's first line replaces it.
     */
    private static String patchSummary = "CCI Exchange UI refresh.";
    private static int tickerIndex;
    private static int roleIndex;

    /**
     * LOAD_REQUESTED stops the read from being scheduled twice; LOADED is set once the read has
     * run, whether or not it found text.
     */
    private static final AtomicBoolean LOAD_REQUESTED = new AtomicBoolean(false);
    private static final AtomicBoolean LOADED = new AtomicBoolean(false);
    /**
     * Counts tickCarousel calls since the last rotation.
     */
    private static int tickCounter;

    private CciBundledContent() {
    }

    public static void ensureLoaded() {
        // compareAndSet lets only the first caller through; later calls return even if the
        // scheduled read has not run yet.
        if (LOADED.get() || !LOAD_REQUESTED.compareAndSet(false, true)) {
            return;
        }
        var mc = Minecraft.getInstance();
        if (mc == null) {
            // Clears the request so that a later call can retry once the client instance exists.
            LOAD_REQUESTED.set(false);
            return;
        }
        mc.execute(CciBundledContent::loadChangelog);
    }

    private static void loadChangelog() {
        try {
            var rm = Minecraft.getInstance().getResourceManager();
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(CCIStaticMainMenu.MOD_ID, CHANGELOG_PATH);
            // getResourceStack returns a match from each pack that has the file; getLast takes the
            // one from the highest-priority pack.
            List<Resource> stack = rm.getResourceStack(id);
            if (!stack.isEmpty()) {
                try (BufferedReader reader =
                        new BufferedReader(new InputStreamReader(stack.getLast().open(), StandardCharsets.UTF_8))) {
                    String line = reader.readLine();
                    if (line != null && !line.isBlank()) {
                        // Caps the summary at 64 characters: a 70-character line becomes its first
                        // 61 characters plus "...", exactly 64.
                        patchSummary = line.length() > 64 ? line.substring(0, 61) + "..." : line;
                    }
                }
            }
        } catch (Exception ignored) {
            // Missing changelog is acceptable; defaults remain.
        }
        // Set outside the try, so the read is not scheduled again after it fails.
        LOADED.set(true);
    }

    public static String patchSummary() {
        return patchSummary;
    }

    public static String tickerLine() {
        // The modulo keeps the lookup inside the array even if the index were out of range.
        return TICKER_LINES[tickerIndex % TICKER_LINES.length];
    }

    public static String roleLine() {
        return ROLE_LINES[roleIndex % ROLE_LINES.length];
    }

    public static void tickCarousel() {
        tickCounter++;
        // Rotation happens on every 240th call, after which the counter starts again from zero.
        if (tickCounter >= 240) {
            tickCounter = 0;
            // Both arrays have four entries and both indices start at 0, so ticker line i is
            // always shown with role line i.
            tickerIndex = (tickerIndex + 1) % TICKER_LINES.length;
            roleIndex = (roleIndex + 1) % ROLE_LINES.length;
        }
    }
}
