/*
 * Stand-in for NeoForge's FML loader (not the real FML): boots the real Mixin library with the
 * mixin configs that each mod's META-INF/neoforge.mods.toml lists, and hands out the class loader
 * that applies them. Booting twice returns the same loader.
 */
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class FMLLoader {
    public static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static TransformingClassLoader loader;

    private FMLLoader() {
    }

    public static synchronized ClassLoader boot() {
        if (loader != null) {
            return loader;
        }
        ClassLoader parent = FMLLoader.class.getClassLoader();
        loader = new TransformingClassLoader(parent);
        try {
            MixinBootstrap.init();
            // Always CLIENT here, whereas FML sets the side from the distribution it launches.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (Config mod : modsTomls(parent)) {
                List<Config> mixins = mod.getOrElse("mixins", List.of());
                for (Config mixin : mixins) {
                    Mixins.addConfiguration(mixin.get("config"));
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception e) {
            loader = null;
            throw new IllegalStateException("Mixin boot failed", e);
        }
        return loader;
    }

    static TransformingClassLoader loader() {
        return loader;
    }

    /** Each mods.toml on the class path, parsed, with the URL it was read from under "url". */
    public static List<Config> modsTomls(ClassLoader from) {
        List<Config> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(from.getResources(MODS_TOML))) {
                try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Config toml = new TomlParser().parse(reader);
                    toml.set("url", url.toString());
                    out.add(toml);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + MODS_TOML, e);
        }
        return out;
    }

    /** The first [[mods]] entry of a parsed mods.toml. */
    public static UnmodifiableConfig firstMod(Config toml) {
        List<Config> mods = toml.get("mods");
        return mods.getFirst();
    }
}
