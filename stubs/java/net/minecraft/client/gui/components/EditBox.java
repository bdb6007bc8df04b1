/*
 * Stand-in for Minecraft 1.21.1's EditBox (not the real game): the game's text field sprite, then
 * the value. The stand-in ships no vanilla art, so that sprite is reported missing and not drawn.
 */
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public String getValue() {
        return value;
    }

    /**
     * Stored as given; the game also applies its filter and length cap.
     */
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.blitSprite(ResourceLocation.withDefaultNamespace(isFocused() ? "widget/text_field_highlighted" : "widget/text_field"),
                getX(), getY(), width, height);
        guiGraphics.drawString(font, value, getX() + 4, getY() + (height - 8) / 2, 0xFFE0E0E0);
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }
}
