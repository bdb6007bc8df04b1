package com.valrivio.ccistaticmainmenu.client.theme;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.GenericMessageScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.ProgressScreen;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;

/**
 * Centralized gate for CCI menu chrome on vanilla GUI screens (pause, options, transitions, …).
 */
public final class CciGlobalScreenTheme {
    private CciGlobalScreenTheme() {
    }

    /** How much ambient / dim backdrop to draw behind CCI chrome for a screen. */
    public enum MenuBackdrop {
        /** No CCI chrome. */
        NONE,
        /** Opaque backdrop + drifting ambient light (screens without a loaded world). */
        AMBIENT,
        /** Dark scrim over the world with light ambient (world menus and transitions). */
        OVERLAY
    }

    /** True when CCI should theme the current client screen. */
    public static boolean useMenuTheming() {
        // This checks the screen currently open, which may differ from the one being rendered.
        return backdropFor(Minecraft.getInstance().screen) != MenuBackdrop.NONE;
    }

    /** True when CCI should theme {@code screen}. */
    public static boolean useMenuTheming(Screen screen) {
        return backdropFor(screen) != MenuBackdrop.NONE;
    }

    /** @deprecated use {@link #useMenuTheming()} */
    @Deprecated
    public static boolean usePreGameMenuTheming() {
        return useMenuTheming();
    }

    /** @deprecated use {@link #useMenuTheming(Screen)} */
    @Deprecated
    public static boolean usePreGameMenuTheming(Screen screen) {
        return useMenuTheming(screen);
    }

    /**
     * Order matters: transition screens are checked before the level test, so they stay themed
     * in-world.
     */
    public static MenuBackdrop backdropFor(Screen screen) {
        if (!appliesTo(screen)) {
            return MenuBackdrop.NONE;
        }
        if (isTransitionScreen(screen)) {
            // With a world loaded the scrim keeps it visible; otherwise the full ambient backdrop
            // is used.
            return Minecraft.getInstance().level != null ? MenuBackdrop.OVERLAY : MenuBackdrop.AMBIENT;
        }
        if (Minecraft.getInstance().level != null) {
            // In a world, only menu-like screens are themed, and all other screens get no chrome.
            return isInGameMenuScreen(screen) ? MenuBackdrop.OVERLAY : MenuBackdrop.NONE;
        }
        // This branch returns the same result as the fallthrough.
        if (isModListScreen(screen)) {
            return MenuBackdrop.AMBIENT;
        }
        return MenuBackdrop.AMBIENT;
    }

    /** True when the title screen should draw the full branded background. */
    public static boolean useBrandedScreenBackground() {
        Screen screen = Minecraft.getInstance().screen;
        // Branded background only for the title screen, and only when it resolves to AMBIENT,
        // meaning no level is loaded.
        return screen instanceof TitleScreen
                && backdropFor(screen) == MenuBackdrop.AMBIENT;
    }

    /**
     * Null, the inventory and chat/overlay/debug screens are never themed; anything else passes
     * this first gate.
     */
    public static boolean appliesTo(Screen screen) {
        if (screen == null) {
            return false;
        }
        if (screen instanceof InventoryScreen) {
            return false;
        }
        String name = screen.getClass().getName();
        // Matching on class name substrings also catches subclasses and mod classes with these
        // names.
        if (name.contains("ChatScreen")
                || name.contains("BossHealthOverlay")
                || name.contains("DebugScreen")) {
            return false;
        }
        return true;
    }

    public static boolean isTitleScreen(Screen screen) {
        return screen instanceof TitleScreen;
    }

    private static boolean isModListScreen(Screen screen) {
        return screen.getClass().getName().contains("ModListScreen");
    }

    public static boolean isTransitionScreen(Screen screen) {
        return screen instanceof GenericMessageScreen
                || screen instanceof ProgressScreen
                || screen instanceof LevelLoadingScreen
                || screen instanceof ReceivingLevelScreen;
    }

    private static boolean isInGameMenuScreen(Screen screen) {
        if (screen instanceof PauseScreen
                || screen instanceof OptionsScreen
                || screen instanceof OptionsSubScreen) {
            return true;
        }
        // Screens without a shared vanilla type are recognised by class-name substring; renamed
        // classes fall out of the in-world theme.
        String name = screen.getClass().getName();
        return name.contains("ModListScreen")
                || name.contains("ShareToLanScreen")
                || name.contains("AdvancementsScreen")
                || name.contains("StatisticsScreen")
                || name.contains("AccessibilityOnboardingScreen")
                || name.contains("PackSelectionScreen")
                || name.contains("LanguageSelectScreen")
                || name.contains("CreditsAndAttributionScreen")
                || name.contains("TelemetryInfoScreen");
    }

}
