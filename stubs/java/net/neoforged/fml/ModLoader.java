/*
 * Stand-in for FML's mod loading (not the real one): for each neoforge.mods.toml it scans the
 * classes beside it with ASM, constructs the @Mod class with its mod bus and ModContainer,
 * registers its @EventBusSubscriber classes, applies every mixin, then posts FMLClientSetupEvent
 * and runs the work that was enqueued.
 */
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.lang.reflect.Constructor;
import java.net.URI;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.common.NeoForge;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class ModLoader {
    private static final String MOD = "Lnet/neoforged/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/neoforged/fml/common/EventBusSubscriber;";

    private ModLoader() {
    }

    public static void loadMods() throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (Config toml : FMLLoader.modsTomls(loader)) {
            UnmodifiableConfig info = FMLLoader.firstMod(toml);
            String modId = info.get("modId");
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer(modId, info.getOrElse("displayName", modId), modBus);
            List<Class<?>> subscribers = new ArrayList<>();
            Class<?> modClass = null;
            for (Map.Entry<String, String> scanned : scan(toml.get("url")).entrySet()) {
                Class<?> type = Class.forName(scanned.getKey(), false, loader);
                // A class counts as the mod only when its @Mod value equals the first modId in the
                // toml, so any further mods declared in the same toml are not loaded, unlike FML,
                // which loads each of them.
                if (scanned.getValue().equals(MOD) && type.getAnnotation(Mod.class).value().equals(modId)) {
                    modClass = type;
                } else if (scanned.getValue().equals(SUBSCRIBER)) {
                    subscribers.add(type);
                }
            }
            if (modClass == null) {
                throw new IllegalStateException("No @Mod class for " + modId);
            }
            ModList.get().getMods().add(container);
            construct(modClass, modBus, container);
            for (Class<?> subscriber : subscribers) {
                EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
                if (List.of(annotation.value()).contains(Dist.CLIENT)) {
                    (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
                }
            }
        }
        // Applies every mixin now, so a target or descriptor that does not match fails the start.
        MixinEnvironment.getCurrentEnvironment().audit();
        Queue<Runnable> work = new ArrayDeque<>();
        for (ModContainer container : ModList.get().getMods()) {
            // Only client setup is posted here; FML posts the common setup event first and then
            // the client one.
            container.getEventBus().post(new FMLClientSetupEvent(work));
        }
        work.forEach(Runnable::run);
    }

    private static void construct(Class<?> modClass, IEventBus modBus, ModContainer container) throws Exception {
        Constructor<?> constructor = modClass.getConstructors()[0];
        // The first public constructor is used, and any parameter that is neither the bus nor the
        // container gets Dist.CLIENT; FML rejects a constructor with other parameter types.
        Object[] args = Stream.of(constructor.getParameterTypes())
                .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : Dist.CLIENT)
                .toArray();
        constructor.newInstance(args);
    }

    /** Class name to the descriptor of its @Mod or @EventBusSubscriber annotation, for the classes beside the toml. */
    private static Map<String, String> scan(String tomlUrl) throws Exception {
        URI uri = URI.create(tomlUrl);
        if (uri.getScheme().equals("jar")) {
            try {
                FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException ignored) {
                // Opened by an earlier scan.
            }
        }
        Path root = Path.of(uri).getParent().getParent();
        Map<String, String> found = new java.util.TreeMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private String name;

                    @Override
                    public void visit(int version, int access, String name, String sig, String sup, String[] ifaces) {
                        this.name = name.replace('/', '.');
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        if (descriptor.equals(MOD) || descriptor.equals(SUBSCRIBER)) {
                            found.put(name, descriptor);
                        }
                        return null;
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return found;
    }
}
