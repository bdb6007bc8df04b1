/*
 * Stand-in for Minecraft 1.21.1's TitleScreen with NeoForge's Mods button (not the real game):
 * vanilla's menu buttons and actions, the panorama colour and a block "MINECRAFT" logo.
 */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.options.OptionsScreen;
import net.minecraft.client.gui.screens.worldselection.SelectWorldScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.gui.ModListScreen;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.literal("Title Screen"));
    }

    @Override
    protected void init() {
        int left = width / 2 - 100;
        int y = height / 4 + 48;
        addRenderableWidget(Button.builder(Component.translatable("menu.singleplayer"),
                b -> minecraft.setScreen(new SelectWorldScreen(this))).bounds(left, y, 200, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.multiplayer"),
                b -> minecraft.setScreen(new JoinMultiplayerScreen(this))).bounds(left, y + 24, 200, 20).build());
        // Does nothing here, where the game's Realms button opens the Realms screen.
        addRenderableWidget(Button.builder(Component.translatable("menu.online"), b -> {
        }).bounds(left, y + 48, 98, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("fml.menu.mods"),
                b -> minecraft.setScreen(new ModListScreen(this))).bounds(left + 102, y + 48, 98, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.options"),
                b -> minecraft.setScreen(new OptionsScreen(this))).bounds(left, y + 84, 98, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("menu.quit"),
                b -> minecraft.stop()).bounds(left + 102, y + 84, 98, 20).build());
    }

    @Override
    public void tick() {
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate(width / 2.0F, 30.0F, 0.0F);
        guiGraphics.pose().scale(4.0F, 4.0F, 1.0F);
        guiGraphics.drawCenteredString(font, "MINECRAFT", 0, 0, 0xFFC6C6C6);
        guiGraphics.pose().popPose();
    }
}
