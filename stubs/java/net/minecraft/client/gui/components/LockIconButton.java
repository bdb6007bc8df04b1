/* Stand-in for Minecraft 1.21.1's LockIconButton (not the real game): the difficulty lock toggle. */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class LockIconButton extends Button {
    private boolean locked;

    public LockIconButton(int x, int y, OnPress onPress) {
        super(x, y, 20, 20, Component.literal("Lock"), onPress);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(getX(), getY(), getRight(), getBottom(), 0xFF6F6F6F);
        // Plain fills replace the game's lock sprite; gold marks locked, silver unlocked.
        guiGraphics.fill(getX() + 6, getY() + 8, getRight() - 6, getBottom() - 5, locked ? 0xFFFFD700 : 0xFFC0C0C0);
    }
}
