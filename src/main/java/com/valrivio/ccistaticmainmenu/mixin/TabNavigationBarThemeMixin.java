/*
 * Replaces TabNavigationBar rendering while menu theming applies. It draws a header rule segment
 * on each side of the tab row, then renders every tab button, whose own drawing goes through
 * TabButtonThemeMixin, and cancels the vanilla bar render.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import com.valrivio.ccistaticmainmenu.client.theme.CciGlobalScreenTheme;
import com.valrivio.ccistaticmainmenu.client.theme.CciTabThemeRenderer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.TabButton;
import net.minecraft.client.gui.components.tabs.TabNavigationBar;
import net.minecraft.client.gui.layouts.LinearLayout;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TabNavigationBar.class)
public abstract class TabNavigationBarThemeMixin {

    @Shadow @Final private LinearLayout layout;
    @Shadow @Final private List<TabButton> tabButtons;
    @Shadow @Final private int width;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void cci$themedTabBar(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        if (!CciGlobalScreenTheme.useMenuTheming(Minecraft.getInstance().screen)) {
            return;
        }

        // The rule sits 2 pixels above the layout's bottom edge; for example, layout y 0 and
        // height 24 give ruleY 22.
        int ruleY = this.layout.getY() + this.layout.getHeight() - 2;
        // The left segment runs from x 0 to the first tab's left edge, so its length equals that
        // x; getFirst and getLast throw NoSuchElementException on an empty list, so at least one
        // tab is required.
        int leftEnd = this.tabButtons.getFirst().getX();
        CciTabThemeRenderer.renderHeaderRule(guiGraphics, 0, ruleY, leftEnd);
        int rightStart = this.tabButtons.getLast().getRight();
        // The right segment runs from the last tab's right edge to the bar width; for example,
        // width 400 and rightStart 300 give a length of 100.
        CciTabThemeRenderer.renderHeaderRule(guiGraphics, rightStart, ruleY, this.width - rightStart);
        // Tabs are drawn after the rules so they sit on top of them.
        for (TabButton tabButton : this.tabButtons) {
            tabButton.render(guiGraphics, mouseX, mouseY, partialTick);
        }
        // Cancelled so the vanilla bar does not draw its own header or render the tabs a second
        // time.
        ci.cancel();
    }
}
