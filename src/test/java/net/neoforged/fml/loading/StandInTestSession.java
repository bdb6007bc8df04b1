package net.neoforged.fml.loading;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/** Loads the tests through the stand-in FML loader, so the mod's mixins apply to what they run. */
public class StandInTestSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Test classes then load through this loader, so the mixins apply to them.
        Thread.currentThread().setContextClassLoader(FMLLoader.boot());
    }
}
