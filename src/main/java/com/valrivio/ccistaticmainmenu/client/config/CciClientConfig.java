/*
 * Defines the client config, built once into SPEC in the static block. A server table holds the
 * join toggle, name and address, and a cci_menu table holds animation and display toggles. The
 * helper methods combine these values. Reduced motion takes precedence: with it on, every motion
 * helper returns false whatever the other switches say.
 */
package com.valrivio.ccistaticmainmenu.client.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CciClientConfig {

    /**
     * Used by both background detail and button animations. OFF turns that motion off, LOW still
     * counts as motion, and only FULL also enables the full variants.
     */
    public enum AnimationLevel {
        OFF,
        LOW,
        FULL
    }

    public static final String DEFAULT_SERVER_NAME = "Create: Capital Industries";
    public static final String DEFAULT_SERVER_ADDRESS = "play.menu-server.example";

    /**
     * Assigned at the end of the static block, after every value has been defined on the builder.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ANIMATED_BACKGROUND;
    public static final ModConfigSpec.EnumValue<AnimationLevel> BACKGROUND_DETAIL;
    public static final ModConfigSpec.EnumValue<AnimationLevel> BUTTON_ANIMATIONS;
    public static final ModConfigSpec.BooleanValue PARALLAX;
    public static final ModConfigSpec.BooleanValue REDUCED_MOTION;
    public static final ModConfigSpec.BooleanValue SHOW_MARKET_TICKER;
    public static final ModConfigSpec.BooleanValue SHOW_SERVER_STATUS;
    public static final ModConfigSpec.BooleanValue SERVER_JOIN_ENABLED;
    public static final ModConfigSpec.ConfigValue<String> SERVER_NAME;
    public static final ModConfigSpec.ConfigValue<String> SERVER_ADDRESS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // push and pop nest the following keys under a server table, giving keys such as
        // server.address.
        builder.push("server");
        SERVER_JOIN_ENABLED = builder.comment("Show the Join CCI Server button on the main menu.")
                .define("enabled", true);
        SERVER_NAME = builder.comment("Display name for the configured CCI server in the multiplayer list.")
                .define("name", DEFAULT_SERVER_NAME);
        SERVER_ADDRESS = builder.comment("Server address: host, host:port, IPv4, or domain:port. Default port is 25565 when omitted.")
                .define("address", DEFAULT_SERVER_ADDRESS);
        builder.pop();

        builder.push("cci_menu");
        ANIMATED_BACKGROUND = builder.comment("Enable animated main menu background layers.")
                .define("animatedBackground", true);
        BACKGROUND_DETAIL = builder.comment("Background animation detail: off, low, or full.")
                .defineEnum("backgroundDetail", AnimationLevel.FULL);
        BUTTON_ANIMATIONS = builder.comment("Button motion detail: off, reduced, or full.")
                .defineEnum("buttonAnimations", AnimationLevel.FULL);
        PARALLAX = builder.comment("Enable slow parallax on blueprint grid.")
                .define("parallax", true);
        REDUCED_MOTION = builder.comment("Minimize motion; overrides other animation toggles.")
                .define("reducedMotion", false);
        SHOW_MARKET_TICKER = builder.comment("Show market ticker below logo.")
                .define("showMarketTicker", true);
        SHOW_SERVER_STATUS = builder.comment("Show server status card (ping resolved off render thread).")
                .define("showServerStatus", true);
        builder.pop();

        // build comes after the last pop, so all keys above are part of SPEC.
        SPEC = builder.build();
    }

    private CciClientConfig() {
    }

    public static boolean motionAllowed() {
        return !REDUCED_MOTION.get();
    }

    public static boolean backgroundMotion() {
        if (!motionAllowed()) {
            return false;
        }
        // Needs reduced motion off, the animated toggle on and detail not OFF. With detail LOW
        // this returns true but fullBackgroundMotion returns false.
        return ANIMATED_BACKGROUND.get()
                && BACKGROUND_DETAIL.get() != AnimationLevel.OFF;
    }

    public static boolean fullBackgroundMotion() {
        return backgroundMotion() && BACKGROUND_DETAIL.get() == AnimationLevel.FULL;
    }

    public static boolean buttonMotion() {
        if (!motionAllowed()) {
            return false;
        }
        // With BUTTON_ANIMATIONS at LOW this is true, while fullButtonMotion stays false.
        return BUTTON_ANIMATIONS.get() != AnimationLevel.OFF;
    }

    public static boolean fullButtonMotion() {
        return buttonMotion() && BUTTON_ANIMATIONS.get() == AnimationLevel.FULL;
    }

    public static boolean parallaxEnabled() {
        // backgroundMotion also checks motionAllowed, so parallax is on only when the background
        // itself animates and the parallax toggle is set.
        return motionAllowed()
                && PARALLAX.get()
                && backgroundMotion();
    }

    public static String trimmedServerAddress() {
        // Trimmed so that stray spaces in the config file don't fail the blank test or the address
        // validation.
        return SERVER_ADDRESS.get().trim();
    }

    public static String trimmedServerName() {
        return SERVER_NAME.get().trim();
    }
}
