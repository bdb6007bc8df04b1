/* Stand-in for Minecraft 1.21.1's ComponentContents (not the real game): what a Component shows. */
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();

    record Literal(String text) implements ComponentContents {
    }
}
