/* Stand-in for Minecraft 1.21.1's Resource (not the real game): one pack's copy of a file. */
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public record Resource(URL url) {
    public InputStream open() throws IOException {
        return url.openStream();
    }
}
