/*
 * Stand-in for NeoForge's ModConfigSpec (not the real one): values defined with comments and
 * defaults, stored in a TOML file by night-config. Loading writes what the file lacks, with its
 * comment, and the file is reloaded whenever it changes on disk, as NeoForge watches its configs.
 */
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.EnumGetMethod;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig loaded = CommentedFileConfig.builder(file, TomlFormat.instance())
                .sync().autoreload().preserveInsertionOrder().build();
        loaded.load();
        boolean missing = false;
        // Only absent keys are filled in. A value present with the wrong type is kept as read,
        // whereas NeoForge's spec corrects such values to their defaults and rewrites the file.
        for (ConfigValue<?> value : values) {
            if (!loaded.contains(value.path)) {
                loaded.set(value.path, value.storedDefault());
                loaded.setComment(value.path, " " + value.comment);
                missing = true;
            }
        }
        if (missing) {
            loaded.save();
        }
        config = loaded;
    }

    /** Each value as "path = value", for the configuration screen. */
    public List<String> describe() {
        return values.stream().map(v -> String.join(".", v.path) + " = " + v.get()).toList();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.removeLast();
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * Here the name is added as a single path element, so "a.b" stays one key, whereas
         * NeoForge splits a dotted name into nested sections. This stub also takes no validator.
         */
        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(name, defaultValue));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(name, defaultValue));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) {
            return add(new EnumValue<>(name, defaultValue));
        }

        private <C extends ConfigValue<?>> C add(C value) {
            value.path.addAll(0, path);
            value.comment = comment;
            comment = "";
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path = new ArrayList<>();
        final T defaultValue;
        String comment;
        ModConfigSpec spec;

        ConfigValue(String name, T defaultValue) {
            this.path.add(name);
            this.defaultValue = defaultValue;
        }

        @Override
        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return read(spec.config);
        }

        /**
         * The file is read on every get. There is no cached value that is cleared on reload, as
         * NeoForge has.
         */
        T read(CommentedConfig config) {
            return config.getOrElse(path, defaultValue);
        }

        Object storedDefault() {
            return defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String name, boolean defaultValue) {
            super(name, defaultValue);
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String name, T defaultValue) {
            super(name, defaultValue);
        }

        @Override
        T read(CommentedConfig config) {
            return config.getEnumOrElse(path, defaultValue, EnumGetMethod.NAME_IGNORECASE);
        }

        @Override
        Object storedDefault() {
            return defaultValue.name();
        }
    }
}
