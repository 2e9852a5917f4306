// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
    public static Identifier parse(String id) {
        Identifier parsed = tryParse(id);
        if (parsed == null) throw new IllegalArgumentException("Invalid identifier: " + id);
        return parsed;
    }

    public static Identifier tryParse(String id) {
        String[] parts = id.split(":", 2);
        // No colon gives null; Minecraft defaults to minecraft namespace.
        return id.matches("[a-z0-9_.-]+:[a-z0-9/._-]+") ? new Identifier(parts[0], parts[1]) : null;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
