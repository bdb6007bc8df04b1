/* Stand-in for Minecraft 1.21.1's Component (not the real game): literal or translated text. */
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public record Component(ComponentContents getContents) {
    public static Component literal(String text) {
        return new Component(new ComponentContents.Literal(text));
    }

    public static Component translatable(String key) {
        return new Component(new TranslatableContents(key));
    }

    public String getString() {
        return getContents.text();
    }
}
