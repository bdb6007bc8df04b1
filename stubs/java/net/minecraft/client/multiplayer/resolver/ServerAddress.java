/* Stand-in for Minecraft 1.21.1's ServerAddress (not the real game): host and port, parsed with Guava. */
package net.minecraft.client.multiplayer.resolver;

import com.google.common.net.HostAndPort;

import java.net.IDN;

public record ServerAddress(String host, int port) {
    private static final ServerAddress INVALID = new ServerAddress("server.invalid", 25565);

    public static boolean isValidAddress(String address) {
        try {
            String host = HostAndPort.fromString(address).getHost();
            if (!host.isEmpty()) {
                IDN.toASCII(host);
                return true;
            }
        } catch (IllegalArgumentException ignored) {
            // Not a host, host:port or bracketed IPv6 literal.
        }
        return false;
    }

    public static ServerAddress parseString(String address) {
        try {
            // A null address throws here, where the game returns the invalid address.
            HostAndPort parsed = HostAndPort.fromString(address).withDefaultPort(25565);
            return parsed.getHost().isEmpty() ? INVALID : new ServerAddress(parsed.getHost(), parsed.getPort());
        } catch (IllegalArgumentException e) {
            return INVALID;
        }
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
