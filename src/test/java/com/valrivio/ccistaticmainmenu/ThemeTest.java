/*
 * Checks the global theme on real screens opened through the client's commands. Themed screens
 * draw their widgets without the vanilla button face and in the theme colours, while unthemed
 * screens keep the vanilla look. The backdrop choice depends on whether a level is loaded and on
 * the kind of screen. Tooltips use the theme colour, and the mod list's Config button opens the
 * registered screen. Most checks count exact pixel colours in the last frame, so they rely on the
 * 854x480 size that start sets.
 */
package com.valrivio.ccistaticmainmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme.MenuBackdrop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.LockIconButton;
import net.minecraft.client.gui.screens.GenericMessageScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;

import org.junit.jupiter.api.Test;

class ThemeTest {
    private static final int ORANGE = 0xFFE87820;
    /**
     * Finding none of these pixels inside a widget shows that its vanilla face was not drawn.
     */
    private static final int VANILLA_FACE = 0xFF6F6F6F;
    /**
     * The colour expected at the screen's top-left pixel wherever the branded backdrop is drawn.
     */
    private static final int BACKDROP = 0xFF0D0B0A;

    private static <T> T child(Minecraft minecraft, Class<T> type) {
        // Returns the first child of the given type and throws if the screen has none.
        return minecraft.screen.children().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    @Test
    void themedScreensDrawEachWidgetInTheCciLookAndPalette() throws Exception {
        Minecraft minecraft = StandInClient.start();
        StandInClient.command("click Options...");
        GuiGraphics g = StandInClient.frames(2);
        AbstractWidget done = StandInClient.widget("Done");
        // No vanilla face pixel anywhere inside the Done button.
        assertEquals(0, StandInClient.count(g, done, VANILLA_FACE));
        // The pill's soft orange border over the backdrop.
        assertTrue(StandInClient.count(g, done.getX(), done.getY(), done.getRight(), done.getY() + 1, 0xFF814515) > 150);
        AbstractWidget fov = StandInClient.widget("FOV: 70");
        // Five rows into the slider, a row that crosses both the handle and the fill.
        int row = fov.getY() + 5;
        int half = fov.getX() + fov.getWidth() / 2;
        // FOV runs from 30 to 110, so 70 sits at the middle and the handle's ORANGE pixels must
        // fall within 8 of the slider's centre.
        assertTrue(StandInClient.count(g, half - 8, row, half + 8, row + 1, ORANGE) >= 6, "handle");
        // The track left of the handle must be filled in its own colour across more than 50
        // pixels.
        assertTrue(StandInClient.count(g, fov.getX(), row, half - 8, row + 1, 0xFFCF6C1E) > 50, "fill at 85%");

        StandInClient.start();
        StandInClient.command("click Singleplayer");
        g = StandInClient.frames(2);
        assertEquals(0, StandInClient.count(g, child(minecraft, EditBox.class), ORANGE), "the search box stays unthemed");
        AbstractSelectionList<?> list = child(minecraft, AbstractSelectionList.class);
        // The list's top and bottom edges are ORANGE rules exactly as wide as the list.
        assertEquals(list.getWidth(), StandInClient.count(g, 0, list.getY(), 854, list.getY() + 1, ORANGE));
        assertEquals(list.getWidth(), StandInClient.count(g, 0, list.getBottom(), 854, list.getBottom() + 1, ORANGE));
        // The row just under the top rule is the list's glass colour across all 854 pixels.
        assertEquals(854, StandInClient.count(g, 0, list.getY() + 1, 854, list.getY() + 2, 0xFF12100E), "list glass");

        StandInClient.command("click Create New World");
        g = StandInClient.frames(2);
        EditBox name = child(minecraft, EditBox.class);
        // The name box's left column, less its top and bottom pixel, is solid ORANGE: height - 2
        // pixels.
        assertEquals(name.getHeight() - 2, StandInClient.count(g, name.getX(), name.getY() + 1, name.getX() + 1, name.getBottom() - 1, ORANGE));
        // The first pixel inside the border is the dark fill rather than vanilla's box colour.
        assertEquals(0xFF171312, g.getPixel(name.getX() + 1, name.getY() + 1), "dark panel fill");
        int game = g.texts().stream().filter(t -> t.text().equals("Game")).findFirst().orElseThrow().x();
        // Row 22 holds only the selected tab's underline, as many ORANGE pixels as the width of
        // the text "Game".
        assertEquals(minecraft.font.width("Game"), StandInClient.count(g, 0, 22, 854, 23, ORANGE), "underline of the selected tab");
        // Row 23, from the left edge to 40 pixels before the Game label, must carry more than 200
        // ORANGE pixels of header rule.
        assertTrue(StandInClient.count(g, 0, 23, game - 40, 24, ORANGE) > 200, "header rule");

        // With a level loaded, the options screen shows the difficulty lock button.
        StandInClient.command("level World");
        StandInClient.command("open options");
        g = StandInClient.frames(2);
        LockIconButton lock = child(minecraft, LockIconButton.class);
        AbstractWidget difficulty = StandInClient.widget("Difficulty: Normal");
        // The colour of the difficulty button's top edge, 20 pixels in, is the pill border the
        // lock must share.
        int pillBorder = g.getPixel(difficulty.getX() + 20, difficulty.getY());
        assertEquals(0, StandInClient.count(g, lock, VANILLA_FACE));
        // One column 10 pixels into the lock, top to bottom, must cross that border colour at
        // least once.
        assertTrue(StandInClient.count(g, lock.getX() + 10, lock.getY(), lock.getX() + 11, lock.getBottom(), pillBorder) > 0, "lock pill");
    }

    @Test
    void unthemedScreensKeepTheVanillaLook() throws Exception {
        Minecraft minecraft = StandInClient.start();
        StandInClient.command("open inventory");
        // The inventory is unthemed, so its Recipe Book button keeps over 100 vanilla face pixels.
        assertTrue(StandInClient.count(StandInClient.frames(1), StandInClient.widget("Recipe Book"), VANILLA_FACE) > 100);
        StandInClient.command("level World");
        // In a world, world selection gets no backdrop, so it keeps vanilla buttons and shows no
        // ORANGE anywhere.
        minecraft.setScreen(new SelectWorldScreen(null));
        GuiGraphics g = StandInClient.frames(1);
        assertTrue(StandInClient.count(g, StandInClient.widget("Back"), VANILLA_FACE) > 100);
        assertEquals(0, StandInClient.count(g, 0, 0, 854, 480, ORANGE));
    }

    @Test
    void backdropFollowsTheLevelAndTheKindOfScreen() throws Exception {
        Minecraft minecraft = StandInClient.start();
        // Without a level, options gets the AMBIENT backdrop and the inventory gets none.
        assertEquals(MenuBackdrop.AMBIENT, CciGlobalScreenTheme.backdropFor(new OptionsScreen(null)));
        assertEquals(MenuBackdrop.NONE, CciGlobalScreenTheme.backdropFor(new InventoryScreen()));
        assertTrue(CciGlobalScreenTheme.useBrandedScreenBackground());
        StandInClient.command("open message Saving world");
        // The message screen and the ordinary receiving screen both paint BACKDROP at the corner.
        assertEquals(BACKDROP, StandInClient.frames(1).getPixel(0, 0));
        StandInClient.command("open receiving other");
        assertEquals(BACKDROP, StandInClient.frames(1).getPixel(0, 0));
        StandInClient.command("open receiving nether_portal");
        // The nether portal receiving screen paints its own corner colour instead of BACKDROP.
        assertEquals(0xFF5A1E9C, StandInClient.frames(1).getPixel(0, 0));

        StandInClient.command("level World");
        // Once a level is loaded, pause and message screens use OVERLAY.
        assertEquals(MenuBackdrop.OVERLAY, CciGlobalScreenTheme.backdropFor(new PauseScreen()));
        assertEquals(MenuBackdrop.OVERLAY, CciGlobalScreenTheme.backdropFor(new GenericMessageScreen(Component.literal(""))));
        assertEquals(MenuBackdrop.NONE, CciGlobalScreenTheme.backdropFor(new SelectWorldScreen(null)));
        minecraft.setScreen(new TitleScreen());
        // With a level loaded, the branded background is off even on the title screen.
        assertEquals(false, CciGlobalScreenTheme.useBrandedScreenBackground());
        StandInClient.command("open message Saving world");
        // The dim scrim over the stand-in's world colour.
        assertEquals(0xFF30401D, StandInClient.frames(1).getPixel(0, 0));
    }

    @Test
    void tooltipsAreDrawnInTheThemeColours() throws Exception {
        StandInClient.start();
        StandInClient.command("level World");
        StandInClient.command("open options");
        AbstractWidget difficulty = StandInClient.widget("Difficulty: Normal");
        StandInClient.command("move " + (difficulty.getX() + 5) + " " + (difficulty.getY() + 5));
        GuiGraphics g = StandInClient.frames(1);
        // With the pointer 5 pixels into the button, the tooltip's top row is expected 12 + 3 = 15
        // pixels above the pointer.
        int top = difficulty.getY() + 5 - 12 - 3;
        // More than 400 ORANGE pixels on that row show the tooltip's themed top edge.
        assertTrue(StandInClient.count(g, 0, top, 854, top + 1, ORANGE) > 400);
    }

    @Test
    void modListConfigButtonOpensTheScreenTheModRegistered() throws Exception {
        Minecraft minecraft = StandInClient.start();
        StandInClient.command("click Mods");
        AbstractSelectionList<?> mods = child(minecraft, AbstractSelectionList.class);
        // Clicks 20 pixels in and 8 below the list's top, on the first mod entry, so the Config
        // button applies to that mod.
        StandInClient.command("click 20 " + (mods.getY() + 8));
        StandInClient.frames(1);
        StandInClient.command("click Config");
        assertInstanceOf(ConfigurationScreen.class, minecraft.screen);
    }
}
