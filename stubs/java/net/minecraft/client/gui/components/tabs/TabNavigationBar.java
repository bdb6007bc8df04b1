/* Stand-in for Minecraft 1.21.1's TabNavigationBar (not the real game): a header row of tabs. */
package net.minecraft.client.gui.components.tabs;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.TabButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public class TabNavigationBar implements Renderable, GuiEventListener, NarratableEntry {
    private final LinearLayout layout = new LinearLayout(0, 24);
    private final List<TabButton> tabButtons = new ArrayList<>();
    private final int width;
    private boolean focused;

    public TabNavigationBar(int width, Component... tabs) {
        this.width = width;
        int tabW = Math.min(400, width) / Math.max(1, tabs.length);
        int x = (width - tabW * tabs.length) / 2;
        for (Component tab : tabs) {
            TabButton button = new TabButton(tab, tabW, 24);
            button.setX(x);
            tabButtons.add(button);
            x += tabW;
        }
        tabButtons.getFirst().setSelected(true);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(0, 0, width, 24, 0xFF000000);
        guiGraphics.fill(0, 22, width, 24, 0xFF808080);
        for (TabButton tab : tabButtons) {
            tab.render(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (TabButton tab : tabButtons) {
            if (tab.isMouseOver(mouseX, mouseY)) {
                // Only the selected flags change here; in the game a tab click also has the
                // TabManager show that tab's content.
                tabButtons.forEach(t -> t.setSelected(t == tab));
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean isFocused() {
        return focused;
    }
}
