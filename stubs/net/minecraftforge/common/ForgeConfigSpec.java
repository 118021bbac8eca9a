// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import java.nio.file.Path;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec extends ArrayList<ForgeConfigSpec.ConfigValue<?>> {
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file).sync().build()) {
            config.load();
            forEach(value -> value.load(config));
            config.save();
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        /**
         * The comment stays set for every later define until replaced, while Forge clears it after
         * each define, so here an uncommented value inherits the previous comment.
         */
        public Builder comment(String... lines) { comment = String.join("\n", lines); return this; }

        public IntValue defineInRange(String path, int def, int min, int max) {
            return define(new IntValue(), path, v -> v instanceof Integer i && i >= min && i <= max ? i : def);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> def, Predicate<Object> elementValidator) {
            return define(new ConfigValue<>(), path, v -> v instanceof List<?> list ? (List<T>) list.stream().filter(elementValidator).toList() : def);
        }

        private <T, V extends ConfigValue<T>> V define(V value, String path, Function<Object, T> correct) {
            value.path = path;
            value.comment = comment;
            value.value = (value.correct = correct).apply(null);
            spec.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        String path, comment;
        Function<Object, T> correct;
        T value;

        void load(CommentedConfig config) {
            config.set(path, value = correct.apply(config.get(path)));
            config.setComment(path, comment);
        }

        public T get() { return value; }
    }

    public static class IntValue extends ConfigValue<Integer> {}
}
