// Stand-in for Cloth Config's entry builders and entries.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/**
 * One class stands for every Cloth Config entry type and its builder, so build() returns this same
 * object.
 */
public class ConfigEntry<T> {
    final Component name;
    private final List<T> allowed;
    private T value;
    private Function<T, Component> shown = value -> Component.literal(String.valueOf(value));
    private Consumer<T> saveConsumer;

    ConfigEntry(Component name, T value, List<T> allowed) {
        this.name = name;
        this.value = value;
        this.allowed = allowed;
    }

    // Not shown: no reset button, no hover
    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public ConfigEntry<T> setTooltip(Component tooltip) {
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> setNameProvider(Function<T, Component> nameProvider) {
        shown = nameProvider;
        return this;
    }

    public ConfigEntry<T> setTextGetter(Function<T, Component> textGetter) {
        shown = textGetter;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    // An allowed value, typed as it is or as the entry shows it
    void set(String text) {
        value = allowed.stream()
                .filter(option -> String.valueOf(option).equals(text) || shown.apply(option).getString().equals(text))
                .findFirst().orElseThrow(() -> new IllegalArgumentException(name.getString() + " does not allow " + text));
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return name.getString() + " [" + shown.apply(value).getString() + "]";
    }
}
