/*
 * Checks the branded title menu end to end. Six CciMenuButtons take the place of the hidden
 * vanilla buttons and run their actions, in another language as well. The Join button follows the
 * server settings, and the status card reports a listening or a closed server. The ticker and role
 * lines advance, and every layout profile keeps the title, ticker, card and buttons from
 * overlapping. Config edits go through StandInClient.edit and are restored in finally blocks,
 * because all tests share one client and config file.
 */
package com.valrivio.ccistaticmainmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valrivio.ccistaticmainmenu.client.CciBundledContent;
import com.valrivio.ccistaticmainmenu.client.CciServerStatusCache;
import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;
import com.valrivio.ccistaticmainmenu.client.ui.CciMenuButton;
import com.valrivio.ccistaticmainmenu.client.ui.CciMenuLayout;
import com.valrivio.ccistaticmainmenu.client.ui.CciTheme;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.locale.Language;
import net.neoforged.neoforge.client.gui.ModListScreen;

import org.junit.jupiter.api.Test;

class TitleMenuTest {
    /**
     * The seeded server address on the port that StandInClient closed.
     */
    private static final String LOCAL = "127.0.0.1:" + StandInClient.CLOSED_PORT;

    private static List<CciMenuButton> cciButtons(Minecraft minecraft) {
        return minecraft.screen.children().stream().filter(CciMenuButton.class::isInstance).map(CciMenuButton.class::cast).toList();
    }

    private static GuiGraphics framesUntil(Predicate<GuiGraphics> done) throws Exception {
        // Steps one frame at a time, up to 300, for text that appears only after a probe or a
        // layout change and may take several frames.
        for (int i = 0; i < 300; i++) {
            GuiGraphics g = StandInClient.frames(1);
            if (done.test(g)) {
                return g;
            }
        }
        throw new AssertionError("never drawn");
    }

    private static GuiGraphics.DrawnText text(GuiGraphics g, String text) {
        return g.texts().stream().filter(t -> t.text().equals(text)).findFirst().orElseThrow();
    }

    /** Lets the next frame probe again, past the cache's 30 second limit. */
    private static long lastProbe(Long set) throws Exception {
        // Reads the private static field by reflection; a null argument only reads, while any
        // other value is written first.
        Field last = CciServerStatusCache.class.getDeclaredField("lastProbeMs");
        last.setAccessible(true);
        if (set != null) {
            last.setLong(null, set);
        }
        return last.getLong(null);
    }

    @Test
    void titleShowsTheBrandedTitleAndSixCciButtonsInPlaceOfVanillas() throws Exception {
        Minecraft minecraft = StandInClient.start();
        GuiGraphics g = StandInClient.frames(10);
        // The title is drawn as two pieces of text, "Capital" and " Industries".
        assertTrue(StandInClient.drew(g, "Capital") && StandInClient.drew(g, " Industries"));
        // Order matters: Join first, then the five buttons that take over vanilla's actions.
        assertEquals(List.of("Join CCI Server", "Singleplayer", "Multiplayer", "Mods", "Options...", "Quit Game"),
                cciButtons(minecraft).stream().filter(b -> b.visible).map(b -> b.getMessage().getString()).toList());
        // Every vanilla Button remains among the children but is hidden.
        assertTrue(minecraft.screen.children().stream()
                .filter(c -> c instanceof Button).noneMatch(c -> ((Button) c).visible));
        // Vanilla's MINECRAFT logo text must not be drawn.
        assertFalse(StandInClient.drew(g, "MINECRAFT"));
    }

    @Test
    void menuButtonsDoVanillasActions() throws Exception {
        Minecraft minecraft = StandInClient.start();
        StandInClient.command("click Singleplayer");
        assertInstanceOf(SelectWorldScreen.class, minecraft.screen);
        // Each press leaves the title screen, so start builds a fresh one before the next click.
        StandInClient.start();
        StandInClient.command("click Multiplayer");
        assertInstanceOf(JoinMultiplayerScreen.class, minecraft.screen);
        StandInClient.start();
        StandInClient.command("click Mods");
        assertInstanceOf(ModListScreen.class, minecraft.screen);
        StandInClient.start();
        StandInClient.command("click Options...");
        assertInstanceOf(OptionsScreen.class, minecraft.screen);
        StandInClient.start();
        StandInClient.command("click Quit Game");
        // Quit stops the running client.
        assertFalse(minecraft.isRunning());

        // In another client language the vanilla buttons are still hidden and their actions reused.
        Language english = Language.getInstance();
        Language.inject(new Language(Map.of("menu.singleplayer", "Einzelspieler", "menu.multiplayer", "Mehrspieler",
                "menu.online", "Minecraft Realms", "fml.menu.mods", "Mods", "menu.options", "Optionen …",
                "menu.quit", "Spiel beenden")));
        try {
            // Each translated label, as the CCI button shows it, must still open vanilla's target
            // screen.
            for (var press : Map.of("Einzelspieler", SelectWorldScreen.class,
                    "Mehrspieler", JoinMultiplayerScreen.class, "Optionen …", OptionsScreen.class).entrySet()) {
                StandInClient.start();
                // One frame lets the controller apply its state before the vanilla buttons are
                // checked.
                StandInClient.frames(1);
                assertTrue(minecraft.screen.children().stream()
                        .filter(c -> c instanceof Button).noneMatch(c -> ((Button) c).visible), "vanilla buttons shown");
                StandInClient.command("click " + press.getKey());
                assertInstanceOf(press.getValue(), minecraft.screen, press.getKey());
            }
        } finally {
            // The original table comes back even if an assertion fails, since later tests match
            // English labels.
            Language.inject(english);
        }
    }

    @Test
    void joinConnectsToTheConfiguredServerOnlyWhenItsAddressIsValidAndJoiningIsOn() throws Exception {
        Minecraft minecraft = StandInClient.start();
        // A custom name lets the check below see that the connect screen received both name and
        // address.
        StandInClient.edit(CciClientConfig.SERVER_NAME, "server.name", "Local CCI");
        try {
            StandInClient.command("click Join CCI Server");
            // The connect target is the seeded local address, listed under the configured name.
            assertEquals("ConnectScreen[Local CCI @ " + LOCAL + "]", minecraft.screen.toString());

            // A blank address and one with a non-numeric port both count as invalid: Join turns
            // inactive and clicking it leaves the title screen in place.
            for (String address : List.of(" ", "127.0.0.1:notaport")) {
                StandInClient.start();
                StandInClient.edit(CciClientConfig.SERVER_ADDRESS, "server.address", address);
                StandInClient.frames(1);
                // getFirst is the Join button, which comes first in the order checked above.
                assertFalse(cciButtons(minecraft).getFirst().active, address);
                StandInClient.command("click Join CCI Server");
                assertInstanceOf(TitleScreen.class, minecraft.screen);
            }
            StandInClient.edit(CciClientConfig.SERVER_ADDRESS, "server.address", LOCAL);
            // With joining disabled, the button is hidden rather than just made inactive.
            StandInClient.edit(CciClientConfig.SERVER_JOIN_ENABLED, "server.enabled", false);
            StandInClient.frames(1);
            assertFalse(cciButtons(minecraft).getFirst().visible);
        } finally {
            // All three server settings go back to their defaults so later tests see the seeded
            // address and a visible Join button.
            StandInClient.edit(CciClientConfig.SERVER_ADDRESS, "server.address", LOCAL);
            StandInClient.edit(CciClientConfig.SERVER_JOIN_ENABLED, "server.enabled", true);
            StandInClient.edit(CciClientConfig.SERVER_NAME, "server.name", CciClientConfig.DEFAULT_SERVER_NAME);
        }
    }

    @Test
    void statusCardShowsOnlineWithPingForAListeningServerAndOfflineForAClosedPort() throws Exception {
        StandInClient.start();
        // A loopback socket bound for the duration of the try is enough for the card to report
        // Online.
        try (ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            StandInClient.edit(CciClientConfig.SERVER_ADDRESS, "server.address", "127.0.0.1:" + server.getLocalPort());
            // Zeroing the last probe time lets the next frame probe at once instead of waiting out
            // the 30 seconds.
            lastProbe(0L);
            GuiGraphics g = framesUntil(f -> StandInClient.drew(f, "CCI Server Online"));
            assertEquals(CciTheme.POSITIVE, text(g, "CCI Server Online").color());
            assertTrue(CciServerStatusCache.detailLine().matches("Ping \\d+ms \u00b7 Players n/a"));
            assertTrue(StandInClient.drew(g, CciServerStatusCache.detailLine()));
        } finally {
            StandInClient.edit(CciClientConfig.SERVER_ADDRESS, "server.address", LOCAL);
        }
        // After switching back to the closed port, a new probe must turn the card Offline and show
        // the address and patch summary.
        lastProbe(0L);
        GuiGraphics g = framesUntil(f -> StandInClient.drew(f, "CCI Server Offline"));
        assertEquals(CciTheme.ERROR, text(g, "CCI Server Offline").color());
        assertTrue(StandInClient.drew(g, LOCAL) && StandInClient.drew(g, CciBundledContent.patchSummary()));
    }

    @Test
    void statusCardSettingOffDrawsNoCardAndProbesNothing() throws Exception {
        StandInClient.start();
        // The status card setting is off for this test only and is turned back on in finally.
        StandInClient.edit(CciClientConfig.SHOW_SERVER_STATUS, "cci_menu.showServerStatus", false);
        try {
            lastProbe(0L);
            GuiGraphics g = StandInClient.frames(5);
            // No text beginning with "CCI Server" is drawn, so no card appears at all.
            assertTrue(g.texts().stream().noneMatch(t -> t.text().startsWith("CCI Server")));
            // The probe time is still 0 after five frames, so no probe ran.
            assertEquals(0L, lastProbe(null));
        } finally {
            StandInClient.edit(CciClientConfig.SHOW_SERVER_STATUS, "cci_menu.showServerStatus", true);
        }
    }

    @Test
    void marketTickerShowsUnderTheTitleAndAdvancesEvery240Ticks() throws Exception {
        StandInClient.start();
        GuiGraphics g = StandInClient.frames(30);
        String ticker = CciBundledContent.tickerLine();
        String role = CciBundledContent.roleLine();
        // Vertical order: the ticker below the title, and the role line below the ticker.
        assertTrue(text(g, ticker).y() > text(g, "Capital").y() && text(g, role).y() > text(g, ticker).y());
        // Advancing 240 game ticks moves both lines on by one step.
        StandInClient.command("ticks 240");
        g = StandInClient.frames(1);
        assertNotEquals(ticker, CciBundledContent.tickerLine());
        assertNotEquals(role, CciBundledContent.roleLine());
        // The new lines are what the next frame draws.
        assertTrue(StandInClient.drew(g, CciBundledContent.tickerLine()) && StandInClient.drew(g, CciBundledContent.roleLine()));

        StandInClient.edit(CciClientConfig.SHOW_MARKET_TICKER, "cci_menu.showMarketTicker", false);
        try {
            // With the ticker setting off, its line is no longer drawn.
            assertFalse(StandInClient.drew(StandInClient.frames(1), CciBundledContent.tickerLine()));
        } finally {
            StandInClient.edit(CciClientConfig.SHOW_MARKET_TICKER, "cci_menu.showMarketTicker", true);
        }
    }

    /** Rectangles as {left, top, right, bottom}. */
    private static boolean apart(int[] a, int[] b) {
        // Two rectangles are apart when one ends at or before the other starts on either axis, so
        // touching edges count: {0,0,10,10} and {10,0,20,10} are apart.
        return a[2] <= b[0] || b[2] <= a[0] || a[3] <= b[1] || b[3] <= a[1];
    }

    @Test
    void layoutProfileFollowsTheScreenAndKeepsTitleTickerCardAndButtonsApart() throws Exception {
        Minecraft minecraft = StandInClient.start();
        // Each size is paired with the profile expected at the same index in profiles.
        int[][] sizes = {{854, 480}, {1920, 800}, {1000, 200}, {480, 270}, {427, 240}};
        List<CciMenuLayout.Profile> profiles = List.of(CciMenuLayout.Profile.SIDE_RAIL, CciMenuLayout.Profile.WIDE,
                CciMenuLayout.Profile.STACKED, CciMenuLayout.Profile.SIDE_RAIL, CciMenuLayout.Profile.SIDE_RAIL);
        for (int i = 0; i < sizes.length; i++) {
            CciMenuLayout layout = new CciMenuLayout();
            layout.rebuild(sizes[i][0], sizes[i][1]);
            assertEquals(profiles.get(i), layout.profile());
            // The title's right edge is the whole string's width scaled by the capital scale.
            int titleRight = layout.titleX() + (int) (minecraft.font.width("Capital Industries") * layout.titleScaleCapital());
            int titleBottom = layout.titleY() + layout.titleHeight();
            for (int slot = 0; slot < CciMenuLayout.BUTTON_COUNT; slot++) {
                // A button clears the title if it starts right of it, starts below it, or ends
                // above it.
                boolean apart = layout.buttonX(slot) >= titleRight || layout.buttonY(slot) >= titleBottom
                        || layout.buttonY(slot) + layout.buttonH(slot) <= layout.titleY();
                assertTrue(apart, sizes[i][0] + "x" + sizes[i][1] + " slot " + slot);
            }
            // The live client is resized as well, so the drawn text can be checked at this size.
            StandInClient.command("size " + sizes[i][0] + " " + sizes[i][1]);
            // Waits until the role line is drawn, which shows the new size has been laid out.
            GuiGraphics g = framesUntil(f -> StandInClient.drew(f, CciBundledContent.roleLine()));
            // The test changelog's 64-character summary leaves the card no free corner below 854 wide.
            List<GuiGraphics.DrawnText> cards = g.texts().stream().filter(t -> t.text().equals("CCI Server Offline")).toList();
            // The card appears exactly when the width is at least 854.
            assertEquals(sizes[i][0] >= 854, !cards.isEmpty());
            for (GuiGraphics.DrawnText card : cards) {
                // Taken as 30 pixels tall, the card must end above the title or start right of it.
                assertTrue(card.y() + 30 < layout.titleY() || card.x() > titleRight, "card over the title");
                for (CciMenuButton button : cciButtons(minecraft)) {
                    // Neither the card's top-left corner nor the point 30 below it may land on a
                    // CCI button.
                    assertFalse(button.isMouseOver(card.x(), card.y()) || button.isMouseOver(card.x(), card.y() + 30));
                }
            }
            for (String line : List.of(CciBundledContent.tickerLine(), CciBundledContent.roleLine())) {
                GuiGraphics.DrawnText t = text(g, line);
                // The text's box is built from its drawn position, its font width and the font's
                // line height.
                int[] box = {t.x(), t.y(), t.x() + minecraft.font.width(line), t.y() + minecraft.font.lineHeight};
                String where = sizes[i][0] + "x" + sizes[i][1] + " " + line;
                assertTrue(box[0] >= 0 && box[2] <= sizes[i][0] && box[3] <= sizes[i][1], where + " off screen");
                // Ticker and role lines must start at or below the title's bottom.
                assertTrue(box[1] >= titleBottom, where + " over the title");
                for (GuiGraphics.DrawnText card : cards) {
                    // The card's box is padded 6 on the left and top, runs 37 below its top (30
                    // plus 7), and reaches the right screen edge.
                    assertTrue(apart(box, new int[] {card.x() - 6, card.y() - 6, sizes[i][0], card.y() + 37}), where + " over the card");
                }
                for (int slot = 0; slot < CciMenuLayout.BUTTON_COUNT; slot++) {
                    int[] button = {layout.buttonX(slot), layout.buttonY(slot),
                        layout.buttonX(slot) + layout.buttonW(slot), layout.buttonY(slot) + layout.buttonH(slot)};
                    // Each text box must also clear every button slot in the layout.
                    assertTrue(apart(box, button), where + " over slot " + slot);
                }
            }
        }
    }
}
