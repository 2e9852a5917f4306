/*
 * Holds the mod's settings as one shared static instance, read from and written to six-seven.json
 * in the Fabric config directory with Gson. It also holds the compiled regex that decides when a
 * chat line triggers a sound. load() replaces the instance from disk, or creates defaults and
 * saves them when no file exists. Other code changes the public fields on the instance directly
 * and then calls save() to persist them.
 */
package telvebex.sixseven.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.regex.Pattern;

import net.fabricmc.loader.api.FabricLoader;

public class ModConfig {
    /**
     * Gson skips static fields by default, so only enabled, soundId and volume appear in the JSON.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Default config instance
    private static ModConfig instance = new ModConfig();

    // Regex pattern to match variations of 6 followed by 7, with optional separators
    private static final Pattern TRIGGER_PATTERN = buildPattern();

    // Instance fields (loaded from JSON)
    public boolean enabled = true;
    public String soundId = "six-seven:kid";
    public float volume = 1.0f;

    private static Path getConfigPath() {
        return FabricLoader.getInstance().getConfigDir().resolve("six-seven.json");
    }

    public static ModConfig getInstance() {
        return instance;
    }

    public static Pattern getTriggerPattern() {
        return TRIGGER_PATTERN;
    }

    private static Pattern buildPattern() {
        String sixPattern = "(6|six|sicks|seis|sixty|sesenta)";
        String sevenPattern = "(7|seven|sayven|siete)";
        // Allow an optional conjunction and any number of separators and special characters
        String separator = "(\\s*(and|or|&|y)?\\s*[\\-\\/\\|\\,\\.x\\*\\+\\=\\<\\>\\@\\#\\%\\^\\!\\`\\~\\\\]*\\s*)";
        // Every part of the separator is optional, so "67" matches, as do "six & seven", "6x7" and
        // "SIXTY 7" (the "six" branch fails at "T", then "sixty" matches). Callers use find(), so
        // a match inside a longer word such as "1678" also counts.
        return Pattern.compile(sixPattern + separator + sevenPattern, Pattern.CASE_INSENSITIVE);
    }

    public static void load() {
        Path configPath = getConfigPath();
        if (configPath.toFile().exists()) {
            try (Reader reader = new FileReader(configPath.toFile())) {
                // Keys missing from the file keep their field initializers, because Gson builds
                // the object through the no-argument constructor.
                instance = GSON.fromJson(reader, ModConfig.class);
                // An empty file yields no object
                if (instance == null) {
                    instance = new ModConfig();
                }
                // Ensure soundId is not null
                if (instance.soundId == null || instance.soundId.isEmpty()) {
                    instance.soundId = "six-seven:kid";
                }
            } catch (IOException | JsonParseException e) {
                System.err.println("[six-seven] Failed to load config: " + e.getMessage());
                // Defaults are used in memory only; the unreadable file stays on disk until
                // something calls save().
                instance = new ModConfig();
            }
        } else {
            instance = new ModConfig();
            // Writes the defaults so that the first run creates the file.
            save();
        }
    }

    public static void save() {
        Path configPath = getConfigPath();
        try (Writer writer = new FileWriter(configPath.toFile())) {
            GSON.toJson(instance, writer);
        } catch (IOException e) {
            System.err.println("[six-seven] Failed to save config: " + e.getMessage());
        }
    }
}
