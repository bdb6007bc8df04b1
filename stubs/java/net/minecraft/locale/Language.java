/*
 * Stand-in for Minecraft 1.21.1's Language (not the real game): the en_us strings the mod and the
 * stand-in use, or another language injected in their place.
 */
package net.minecraft.locale;

import java.util.Map;

public final class Language {
    /**
     * Only these en_us strings exist here, while the game loads every string from its language
     * files; a key missing from the map shows as the key itself, as in the game.
     */
    private static Language instance = new Language(Map.ofEntries(
            Map.entry("menu.singleplayer", "Singleplayer"),
            Map.entry("menu.multiplayer", "Multiplayer"),
            Map.entry("menu.online", "Minecraft Realms"),
            Map.entry("fml.menu.mods", "Mods"),
            Map.entry("fml.menu.mods.config", "Config"),
            Map.entry("menu.options", "Options..."),
            Map.entry("menu.quit", "Quit Game"),
            Map.entry("menu.returnToGame", "Back to Game"),
            Map.entry("menu.returnToMenu", "Save and Quit to Title"),
            Map.entry("menu.game", "Game Menu"),
            Map.entry("gui.back", "Back"),
            Map.entry("gui.cancel", "Cancel"),
            Map.entry("gui.done", "Done"),
            Map.entry("selectWorld.title", "Select World"),
            Map.entry("selectWorld.search", "search for worlds"),
            Map.entry("selectWorld.select", "Play Selected World"),
            Map.entry("selectWorld.create", "Create New World"),
            Map.entry("selectWorld.enterName", "World Name"),
            Map.entry("createWorld.tab.game.title", "Game"),
            Map.entry("createWorld.tab.world.title", "World"),
            Map.entry("createWorld.tab.more.title", "More"),
            Map.entry("multiplayer.title", "Play Multiplayer"),
            Map.entry("selectServer.select", "Join Server"),
            Map.entry("connect.connecting", "Connecting to the server..."),
            Map.entry("options.title", "Options"),
            Map.entry("options.fov", "FOV"),
            Map.entry("options.difficulty", "Difficulty"),
            Map.entry("options.difficulty.normal", "Normal"),
            Map.entry("options.difficulty.normal.info",
                    "Monsters spawn and deal standard damage. Hunger bar depletes and drains health down to half a heart."),
            Map.entry("multiplayer.downloadingTerrain", "Loading terrain..."),
            Map.entry("container.inventory", "Inventory")));

    private final Map<String, String> strings;

    public Language(Map<String, String> strings) {
        this.strings = strings;
    }

    public static Language getInstance() {
        return instance;
    }

    /** As the client does with the language that the player chose. */
    public static void inject(Language language) {
        instance = language;
    }

    public String getOrDefault(String key) {
        return strings.getOrDefault(key, key);
    }
}
