// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;

import net.minecraft.resources.Identifier;

public class Registry<T> extends HashMap<Identifier, T> {
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        // Duplicate ids overwrite; Minecraft's registry throws.
        registry.put(id, value);
        return value;
    }

    public T getValue(Identifier id) {
        return get(id);
    }
}
