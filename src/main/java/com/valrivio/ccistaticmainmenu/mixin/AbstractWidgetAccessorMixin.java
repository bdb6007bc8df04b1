/*
 * Exposes AbstractWidget's private alpha field, which LockIconButtonThemeMixin reads to fade its
 * themed pill.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import net.minecraft.client.gui.components.AbstractWidget;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractWidget.class)
public interface AbstractWidgetAccessorMixin {

    @Accessor("alpha")
    float cci$getAlpha();
}
