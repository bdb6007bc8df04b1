/* Stand-in for Minecraft 1.21.1's TranslatableContents (not the real game): a key resolved in en_us. */
package net.minecraft.network.chat.contents;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;

/**
 * No format arguments or fallback text, unlike Minecraft's.
 */
public record TranslatableContents(String key) implements ComponentContents {
    public String getKey() {
        return key;
    }

    @Override
    public String text() {
        return Language.getInstance().getOrDefault(key);
    }
}
