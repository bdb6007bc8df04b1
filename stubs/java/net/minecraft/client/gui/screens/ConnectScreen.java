/*
 * Stand-in for Minecraft 1.21.1's ConnectScreen (not the real game): shows the server being joined;
 * the stand-in has no network client, so it stays at "Connecting" until cancelled.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.TransferState;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class ConnectScreen extends Screen {
    private final Screen parent;
    private final ServerAddress address;
    private final ServerData serverData;

    private ConnectScreen(Screen parent, ServerAddress address, ServerData serverData) {
        super(Component.translatable("connect.connecting"));
        this.parent = parent;
        this.address = address;
        this.serverData = serverData;
    }

    /**
     * The quickPlay and transferState arguments are ignored, and no connection is opened; the game
     * passes them on to the connection it starts.
     */
    public static void startConnecting(Screen parent, Minecraft minecraft, ServerAddress address, ServerData serverData,
            boolean quickPlay, TransferState transferState) {
        minecraft.setScreen(new ConnectScreen(parent, address, serverData));
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.translatable("gui.cancel"), b -> minecraft.setScreen(parent))
                .bounds(width / 2 - 100, height / 4 + 132, 200, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, title, width / 2, height / 2 - 50, 0xFFFFFFFF);
    }

    @Override
    public String toString() {
        return "ConnectScreen[" + serverData.name + " @ " + address + "]";
    }
}
