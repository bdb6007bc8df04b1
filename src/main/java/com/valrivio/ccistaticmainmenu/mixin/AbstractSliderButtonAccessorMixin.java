/*
 * Exposes the private value field of AbstractSliderButton, so theme code can read the slider
 * position directly.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import net.minecraft.client.gui.components.AbstractSliderButton;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractSliderButton.class)
public interface AbstractSliderButtonAccessorMixin {

    @Accessor("value")
    double cci$getValue();
}
