/*
 * A widget that hands all drawing to CciButtonRenderer and keeps three animation values:
 * hoverAnim, pressAnim, and clickAnim, a pulse that is set to 1 on click. tickAnimation must be
 * called each frame; CciMenuRenderer.renderAfterWidgets does this for visible buttons. Each call
 * moves hover toward the current hover state, drives pressAnim while clickAnim stays above one
 * half, and decays clickAnim. Clicking an active button runs the stored press handler, and layout
 * code moves the button through syncPosition.
 */
package com.valrivio.ccistaticmainmenu.client.ui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * Interactive menu pill with hover, press, and vanilla action handlers.
 */
public class CciMenuButton extends AbstractWidget {
    private final Component message;
    private final ResourceLocation icon;
    private final Button.OnPress onPress;
    private final boolean primary;

    /**
     * All three values stay within 0..1; render reads hoverAnim and pressAnim, while clickAnim
     * only decides whether the button counts as pressed.
     */
    private float hoverAnim;
    private float pressAnim;
    private float clickAnim;
    /**
     * The pressed state from the previous tickAnimation, so updatePress can detect the first frame
     * after release.
     */
    private boolean wasPressed;

    public CciMenuButton(
        int x,
        int y,
        int w,
        int h,
        Component message,
        ResourceLocation icon,
        boolean primary,
        Button.OnPress onPress
    ) {
        super(x, y, w, h, message);
        this.message = message;
        this.icon = icon;
        this.primary = primary;
        this.onPress = onPress;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The button draws as pressed only while it is hovered and clickAnim is above 0.05, so
        // moving the pointer off cancels the dip.
        CciButtonRenderer.render(
            guiGraphics,
            Minecraft.getInstance().font,
            getX(),
            getY(),
            getWidth(),
            getHeight(),
            message.getString(),
            icon,
            primary,
            active,
            isHovered(),
            isFocused(),
            isHovered() && clickAnim > 0.05f,
            hoverAnim,
            pressAnim,
            alpha
        );
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Inactive buttons ignore clicks, so neither the pulse nor the action fires.
        if (!active) {
            return;
        }
        clickAnim = 1.0f;
        // The handler receives null rather than a Button, so a handler that reads its argument
        // gets null.
        onPress.onPress(null);
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        defaultButtonNarrationText(narrationElementOutput);
    }

    public void tickAnimation(float partialTick) {
        hoverAnim = CciButtonRenderer.updateHover(hoverAnim, isHovered() && active, partialTick);
        // clickAnim counts as pressed until it decays below 0.5.
        boolean pressed = clickAnim > 0.5f;
        pressAnim = CciButtonRenderer.updatePress(pressAnim, pressed, wasPressed, partialTick);
        // Stored after updatePress so the next call sees this frame's state.
        wasPressed = pressed;
        clickAnim = CciAnimationClock.animateToward(clickAnim, 0.0f, CciTheme.RELEASE_MS, partialTick);
    }

    public void syncPosition(int x, int y, int w, int h) {
        setX(x);
        setY(y);
        setWidth(w);
        setHeight(h);
    }

    public void prepareForDisplay(float fadeAlpha) {
        this.visible = true;
        this.active = true;
        // Alpha never falls below 0.15, and this also re-enables a button that was made inactive.
        this.setAlpha(Math.max(0.15f, fadeAlpha));
    }

    public float hoverAmount() {
        return hoverAnim;
    }

    public boolean isPrimary() {
        return primary;
    }
}
