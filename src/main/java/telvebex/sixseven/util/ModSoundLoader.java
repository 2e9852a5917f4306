/*
 * Lists the sound ids the mod can offer. It scans the mod's own assets/six-seven/sounds folder for
 * .ogg files and turns each file name into a "six-seven:" id, sorted alphabetically. It rescans on
 * every call and returns an empty list when the mod or folder isn't found or the scan fails.
 */
package telvebex.sixseven.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;

public class ModSoundLoader {
    public static List<String> getAvailableSoundIds() {
        List<String> ids = new ArrayList<>();
        try {
            Path soundsDir = FabricLoader.getInstance()
                .getModContainer("six-seven")
                .map(mod -> mod.findPath("assets/six-seven/sounds").orElse(null))
                .orElse(null);

            if (soundsDir == null) return ids;

            // Depth 1 limits the walk to direct children; the folder itself is also streamed but
            // is dropped by the .ogg filter.
            try (Stream<Path> files = Files.walk(soundsDir, 1)) {
                files.filter(p -> p.toString().endsWith(".ogg"))
                     .forEach(p -> {
                         String filename = p.getFileName().toString();
                         // "kid.ogg" becomes "kid" and then the id "six-seven:kid".
                         String name = filename.replace(".ogg", "");
                         ids.add("six-seven:" + name);
                     });
            }
        } catch (IOException e) {
            System.err.println("[six-seven] Failed to scan sounds: " + e.getMessage());
        }
        // Sorting runs even after a failed scan, on whatever ids were collected.
        ids.sort(String::compareTo);
        return ids;
    }
}
