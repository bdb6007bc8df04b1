/*
 * Exposes Screen's protected addRenderableWidget and removeWidget, its renderables list and
 * renderBlurredBackground to code outside Screen. cci$getRenderables returns the field's list
 * itself, not a copy.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import java.util.List;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Screen.class)
public interface ScreenAccessorMixin {

    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable & NarratableEntry> T cci$addRenderableWidget(T widget);

    @Invoker("removeWidget")
    void cci$removeWidget(GuiEventListener listener);

    @Accessor("renderables")
    List<Renderable> cci$getRenderables();

    @Invoker("renderBlurredBackground")
    void cci$renderBlurredBackground(float partialTick);
}
