// Stand-in for Cloth Config's ConfigBuilder.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title;
    private Runnable savingRunnable;

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), key -> new ConfigCategory(name, new ArrayList<>()));
    }

    public Screen build() {
        // A text screen, not Cloth Config's rendered one: "save" applies every entry, then the
        // saving runnable, and returns the parent; "<entry name> <value>" sets one entry.
        return new Screen() {
            @Override
            public Screen input(String line) {
                if (line.equals("save")) {
                    categories.values().forEach(category -> category.entries().forEach(ConfigEntry::save));
                    savingRunnable.run();
                    return parent;
                }
                for (ConfigCategory category : categories.values()) {
                    for (ConfigEntry<?> entry : category.entries()) {
                        if (line.startsWith(entry.name.getString() + " ")) {
                            entry.set(line.substring(entry.name.getString().length() + 1));
                            return this;
                        }
                    }
                }
                throw new IllegalArgumentException("Type <entry name> <value>, or save");
            }

            @Override
            public String toString() {
                StringBuilder text = new StringBuilder("== " + title.getString() + " ==");
                for (ConfigCategory category : categories.values()) {
                    text.append("\n").append(category.name().getString()).append(":");
                    category.entries().forEach(entry -> text.append("\n  ").append(entry));
                }
                return text.toString();
            }
        };
    }
}
