/* Stand-in for Minecraft 1.21.1's ReceivingLevelScreen (not the real game): "Loading terrain" by reason. */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ReceivingLevelScreen extends Screen {
    private final Reason reason;

    /**
     * Never closes itself; the game's version closes once the level is ready.
     */
    public ReceivingLevelScreen(Reason reason) {
        super(Component.translatable("multiplayer.downloadingTerrain"));
        this.reason = reason;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.drawCenteredString(font, title, width / 2, height / 2 - 50, 0xFFFFFFFF);
    }

    /** The game draws the portal texture for portal reasons; the stand-in fills the portal's colour. */
    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        switch (reason) {
            case NETHER_PORTAL -> guiGraphics.fill(0, 0, width, height, 0xFF5A1E9C);
            case END_PORTAL -> guiGraphics.fill(0, 0, width, height, 0xFF0B1F24);
            default -> super.renderBackground(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    public enum Reason {
        NETHER_PORTAL,
        END_PORTAL,
        OTHER
    }
}
