/* Stand-in for FML's ModList (not the real one): the mods the loader constructed. */
package net.neoforged.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final List<ModContainer> mods = new CopyOnWriteArrayList<>();

    public static ModList get() {
        return INSTANCE;
    }

    public List<ModContainer> getMods() {
        return mods;
    }
}
