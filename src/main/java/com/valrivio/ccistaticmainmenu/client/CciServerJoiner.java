/*
 * Starts a multiplayer connection to the server set in the client config, with the caller's screen
 * as the parent screen. Checks run in this order: the join toggle, a non-blank trimmed address,
 * then Minecraft's own address validation. A failed check returns, silently or with a warning,
 * without opening a connection screen.
 */
package com.valrivio.ccistaticmainmenu.client;

import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;
import com.mojang.logging.LogUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;

import org.slf4j.Logger;

public final class CciServerJoiner {

    private static final Logger LOGGER = LogUtils.getLogger();

    private CciServerJoiner() {}

    public static void joinConfiguredServer(final Screen parent) {
        if (!CciClientConfig.SERVER_JOIN_ENABLED.get()) {
            return;
        }

        // Both values are trimmed, so an address made only of spaces counts as blank.
        final String name = CciClientConfig.trimmedServerName();
        final String addressText = CciClientConfig.trimmedServerAddress();
        if (addressText.isEmpty()) {
            LOGGER.warn("CCI join skipped: server address is blank");
            return;
        }
        if (!ServerAddress.isValidAddress(addressText)) {
            LOGGER.warn("CCI join skipped: invalid server address '{}'", addressText);
            return;
        }

        try {
            final Minecraft minecraft = Minecraft.getInstance();
            final ServerAddress address = ServerAddress.parseString(addressText);
            // A blank name falls back to the default display name, while the trimmed address text
            // is stored as typed.
            final ServerData serverData = new ServerData(
                    name.isEmpty() ? CciClientConfig.DEFAULT_SERVER_NAME : name,
                    addressText,
                    ServerData.Type.OTHER);

            // false marks this as not a quick-play join, and null passes no transfer state.
            ConnectScreen.startConnecting(parent, minecraft, address, serverData, false, null);
        } catch (Exception e) {
            // Any exception while parsing or starting the connection is logged instead of being
            // thrown back to the caller.
            LOGGER.error("CCI join failed for address '{}'", addressText, e);
        }
    }
}
