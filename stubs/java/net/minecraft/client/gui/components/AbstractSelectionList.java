/*
 * Stand-in for Minecraft 1.21.1's AbstractSelectionList (not the real game): rows of entries that
 * a click selects, drawn between the list background and the separators as in the game.
 */
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public abstract class AbstractSelectionList<E> extends AbstractWidget {
    protected final Minecraft minecraft;
    protected final int itemHeight;
    private final List<E> children = new ArrayList<>();
    private E selected;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, Component.literal(""));
        this.minecraft = minecraft;
        this.itemHeight = itemHeight;
    }

    protected abstract Component entryLabel(E entry);

    public List<E> children() {
        return children;
    }

    public E getSelected() {
        return selected;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderListBackground(guiGraphics);
        int top = getY() + 4;
        for (E entry : children) {
            int left = getX() + Math.max(4, width / 2 - 110);
            if (entry == selected) {
                guiGraphics.renderOutline(left - 2, top - 2, Math.min(224, width - 4), itemHeight, 0xFFFFFFFF);
            }
            guiGraphics.drawString(minecraft.font, entryLabel(entry).getString(), left + 2, top + 2, 0xFFFFFFFF);
            top += itemHeight;
        }
        renderListSeparators(guiGraphics);
    }

    protected void renderListBackground(GuiGraphics guiGraphics) {
        guiGraphics.fill(getX(), getY(), getRight(), getBottom(), 0x80101010);
    }

    protected void renderListSeparators(GuiGraphics guiGraphics) {
        guiGraphics.fill(getX(), getY() - 2, getRight(), getY(), 0xFF606060);
        guiGraphics.fill(getX(), getBottom(), getRight(), getBottom() + 2, 0xFF606060);
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // There is no scrolling here, so the row comes from the click height alone, while the game
        // also adds the scroll amount and ignores clicks outside the row's width.
        int row = (int) (mouseY - getY() - 4) / itemHeight;
        if (row >= 0 && row < children.size()) {
            selected = children.get(row);
        }
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
    }
}
