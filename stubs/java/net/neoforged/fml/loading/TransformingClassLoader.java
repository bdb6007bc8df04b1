/*
 * Stand-in for FML's transforming class loader (not the real one): defines the mod's and the
 * stand-in's classes itself and passes their bytes through the real Mixin transformer; libraries,
 * the JDK, Mixin, ASM, JUnit and this package come from the parent.
 */
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;

public final class TransformingClassLoader extends ClassLoader {
    static {
        registerAsParallelCapable();
    }

    TransformingClassLoader(ClassLoader parent) {
        super("fml-transforming", parent);
    }

    static boolean transforms(String name) {
        if (name.startsWith("net.neoforged.bus.") || name.startsWith("net.neoforged.fml.loading.")) {
            return false;
        }
        return name.startsWith("net.minecraft.") || name.startsWith("net.neoforged.")
                || name.startsWith("com.mojang.") || name.startsWith("com.valrivio.");
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!transforms(name)) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                byte[] bytes = classBytes(getParent(), name);
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                bytes = StandInMixinService.transformer().transformClassBytes(name, name, bytes);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) {
                resolveClass(c);
            }
            return c;
        }
    }

    static byte[] classBytes(ClassLoader from, String name) {
        try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
