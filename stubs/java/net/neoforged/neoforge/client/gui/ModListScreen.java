/* Stand-in for NeoForge's ModListScreen (not the real one): the loaded mods, Config for the selected one, Done. */
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;

/**
 * This stub keeps only the mod list and the Config and Done buttons, whereas NeoForge's screen
 * also has search, sorting and a panel of the selected mod's details.
 */
public class ModListScreen extends Screen {
    private final Screen parentScreen;
    private ObjectSelectionList<ModContainer> list;
    private Button configButton;

    public ModListScreen(Screen parentScreen) {
        super(Component.translatable("fml.menu.mods"));
        this.parentScreen = parentScreen;
    }

    @Override
    protected void init() {
        list = addRenderableWidget(new ObjectSelectionList<>(minecraft, 160, height - 70, 32, 20,
                mod -> Component.literal(mod.getDisplayName())));
        list.children().addAll(ModList.get().getMods());
        configButton = addRenderableWidget(Button.builder(Component.translatable("fml.menu.mods.config"), b ->
                list.getSelected().getCustomExtension(IConfigScreenFactory.class)
                        .ifPresent(factory -> minecraft.setScreen(factory.createScreen(list.getSelected(), this))))
                .bounds(170, height - 52, 100, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> minecraft.setScreen(parentScreen))
                .bounds(6, height - 28, 160, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        configButton.active = list.getSelected() != null
                && list.getSelected().getCustomExtension(IConfigScreenFactory.class).isPresent();
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }
}
