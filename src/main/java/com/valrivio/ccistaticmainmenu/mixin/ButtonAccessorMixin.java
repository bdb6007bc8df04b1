/*
 * Exposes the private onPress callback of Button so its press action can be read from outside the
 * class.
 */
package com.valrivio.ccistaticmainmenu.mixin;

import net.minecraft.client.gui.components.Button;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Button.class)
public interface ButtonAccessorMixin {

    @Accessor("onPress")
    Button.OnPress cci$getOnPress();
}
