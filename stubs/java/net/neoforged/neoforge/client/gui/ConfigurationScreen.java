/* Stand-in for NeoForge's ConfigurationScreen (not the real one): lists a mod's config files and their values. */
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

/**
 * This stub only draws each config's type, file name and current values as fixed text, whereas
 * NeoForge's screen opens editable lists of the values.
 */
public class ConfigurationScreen extends OptionsSubScreen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(parent, Component.literal(mod.getDisplayName() + " Configuration"));
        this.mod = mod;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        int y = 40;
        for (ModConfig config : mod.getConfigs()) {
            guiGraphics.drawString(font, config.type() + ": " + config.file().getFileName(), 20, y, 0xFFFFFFFF);
            y += 12;
            for (String line : config.spec().describe()) {
                guiGraphics.drawString(font, line, 30, y, 0xFFC0C0C0);
                y += 11;
            }
        }
    }
}
