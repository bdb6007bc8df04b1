/* Stand-in for Minecraft 1.21.1's ServerData (not the real game): a server's name and address. */
package net.minecraft.client.multiplayer;

public class ServerData {
    public String name;
    public String ip;

    /**
     * The type is ignored in this stub, unlike Minecraft, which stores it.
     */
    public ServerData(String name, String ip, Type type) {
        this.name = name;
        this.ip = ip;
    }

    public enum Type {
        LAN,
        REALM,
        OTHER
    }
}
