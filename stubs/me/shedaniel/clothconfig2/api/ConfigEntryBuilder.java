// Stand-in for Cloth Config's ConfigEntryBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(Component name, boolean value) {
        return new ConfigEntry<>(name, value, List.of(true, false));
    }

    public <T> ConfigEntry<T> startSelector(Component name, T[] options, T value) {
        return new ConfigEntry<>(name, value, List.of(options));
    }

    public ConfigEntry<Integer> startIntSlider(Component name, int value, int min, int max) {
        return new ConfigEntry<>(name, value, IntStream.rangeClosed(min, max).boxed().toList());
    }
}
