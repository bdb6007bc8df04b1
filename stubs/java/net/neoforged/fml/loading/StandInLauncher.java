/*
 * Stand-in for the NeoForge client launcher (not the real one): boots the loader, then runs the
 * stand-in client's main through it.
 */
package net.neoforged.fml.loading;

public final class StandInLauncher {
    private StandInLauncher() {
    }

    public static void main(String[] args) throws Throwable {
        ClassLoader loader = FMLLoader.boot();
        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName("net.minecraft.client.main.Main", true, loader)
                    .getMethod("main", String[].class)
                    .invoke(null, (Object) args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
