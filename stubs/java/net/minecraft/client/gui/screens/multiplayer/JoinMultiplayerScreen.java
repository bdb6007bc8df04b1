/*
 * Stand-in for Minecraft 1.21.1's JoinMultiplayerScreen (not the real game): the server list
 * (the stand-in keeps no servers.dat, so it starts empty) and its buttons.
 */
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.network.chat.Component;

public class JoinMultiplayerScreen extends Screen {
    private final Screen lastScreen;

    public JoinMultiplayerScreen(Screen lastScreen) {
        super(Component.translatable("multiplayer.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        ObjectSelectionList<ServerData> list = addRenderableWidget(
                new ObjectSelectionList<>(minecraft, width, height - 96, 32, 36, data -> Component.literal(data.name)));
        // The game disables this button until a server is selected; here it stays active and does
        // nothing without one.
        addRenderableWidget(Button.builder(Component.translatable("selectServer.select"), b -> {
            ServerData data = list.getSelected();
            if (data != null) {
                ConnectScreen.startConnecting(this, minecraft, ServerAddress.parseString(data.ip), data, false, null);
            }
        }).bounds(width / 2 - 154, height - 52, 100, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.back"), b -> minecraft.setScreen(lastScreen))
                .bounds(width / 2 + 80, height - 28, 75, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, title, width / 2, 20, 0xFFFFFFFF);
    }
}
