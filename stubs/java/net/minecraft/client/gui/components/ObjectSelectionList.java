/* Stand-in for Minecraft 1.21.1's ObjectSelectionList (not the real game): a list labelled by a function. */
package net.minecraft.client.gui.components;

import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ObjectSelectionList<E> extends AbstractSelectionList<E> {
    private final Function<E, Component> label;

    public ObjectSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight, Function<E, Component> label) {
        super(minecraft, width, height, y, itemHeight);
        this.label = label;
    }

    @Override
    protected Component entryLabel(E entry) {
        return label.apply(entry);
    }
}
