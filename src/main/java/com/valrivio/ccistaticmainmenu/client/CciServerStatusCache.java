/*
 * Caches an online/offline flag and a ping for the configured server, refreshed by a TCP connect
 * test on a background daemon thread. requestProbe starts at most one probe per 30 seconds and
 * never two at once. The probe thread writes the atomics and the accessors only read them, so menu
 * code can poll without blocking. The ping is the time taken to open a TCP connection.
 */
package com.valrivio.ccistaticmainmenu.client;

import com.valrivio.ccistaticmainmenu.client.config.CciClientConfig;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.Minecraft;

public final class CciServerStatusCache {

    /**
     * Set while a probe thread is running.
     */
    private static final AtomicBoolean PROBE_RUNNING = new AtomicBoolean(false);
    private static final AtomicBoolean ONLINE = new AtomicBoolean(false);
    /**
     * -1 means no successful measurement.
     */
    private static final AtomicInteger PING_MS = new AtomicInteger(-1);
    private static final AtomicInteger PLAYERS = new AtomicInteger(0);
    /**
     * Time of the last probe start, used for the 30-second throttle; it starts at 0, so the first
     * request is never throttled.
     */
    private static long lastProbeMs;

    private CciServerStatusCache() {
    }

    public static void requestProbe() {
        if (!CciClientConfig.SHOW_SERVER_STATUS.get()) {
            return;
        }
        long now = System.currentTimeMillis();
        // Checked before the compareAndSet, so a throttled call leaves the running flag untouched.
        if (now - lastProbeMs < 30_000L) {
            return;
        }
        if (!PROBE_RUNNING.compareAndSet(false, true)) {
            return;
        }
        // Stamped when the probe starts, not when it finishes, so a slow probe still counts toward
        // the 30 seconds.
        lastProbeMs = now;
        String host = CciClientConfig.trimmedServerAddress();
        Thread probe = new Thread(() -> runProbe(host), "cci-menu-server-probe");
        probe.setDaemon(true);
        probe.start();
    }

    private static void runProbe(String host) {
        try {
            String h = host;
            int port = 25565;
            // Splits at the first colon only: "host:25570" gives host and port 25570; without a
            // colon port 25565 is used. A non-numeric port throws and ends in the offline branch.
            if (host.contains(":")) {
                String[] parts = host.split(":", 2);
                h = parts[0];
                port = Integer.parseInt(parts[1]);
            }
            long start = System.nanoTime();
            try (Socket socket = new Socket()) {
                // 1500 ms connect timeout; a timeout, refusal or unknown host reports offline.
                socket.connect(new InetSocketAddress(h, port), 1500);
            }
            // Nanoseconds to whole milliseconds, truncated: 42_700_000 ns gives 42 ms.
            int ping = (int) ((System.nanoTime() - start) / 1_000_000L);
            ONLINE.set(true);
            PING_MS.set(ping);
            PLAYERS.set(0);
        } catch (Exception e) {
            ONLINE.set(false);
            PING_MS.set(-1);
            PLAYERS.set(0);
        } finally {
            // Cleared in finally, so a failed probe still lets the next request start.
            PROBE_RUNNING.set(false);
            Minecraft mc = Minecraft.getInstance();
            if (mc != null) {
                mc.execute(() -> {});
            }
        }
    }

    public static boolean online() {
        return ONLINE.get();
    }

    public static String statusLine() {
        return ONLINE.get() ? "CCI Server Online" : "CCI Server Offline";
    }

    public static String detailLine() {
        if (!ONLINE.get()) {
            // When offline, the configured address is shown in place of a ping.
            return CciClientConfig.trimmedServerAddress();
        }
        int ping = PING_MS.get();
        return "Ping " + ping + "ms \u00b7 Players n/a";
    }
}
