/*
 * Registers a sound event for the default id and for each sound that ModSoundLoader finds, and
 * plays the configured one to the local player. register() must run before playSoundBite(),
 * because DEFAULT_SOUND stays null until then and is the fallback when the configured id has no
 * registered event.
 */
package telvebex.sixseven.util;

import telvebex.sixseven.config.ModConfig;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    public static SoundEvent DEFAULT_SOUND;

    public static void register() {
        DEFAULT_SOUND = registerSound("six-seven:kid");
        
        // Register all discovered sounds
        List<String> availableSounds = ModSoundLoader.getAvailableSoundIds();
        for (String soundId : availableSounds) {
            // The default was registered above; skipping it here avoids a second lookup for the
            // same id.
            if (!soundId.equals("six-seven:kid")) {
                registerSound(soundId);
            }
        }
    }

    private static SoundEvent registerSound(String soundId) {
        Identifier id = Identifier.parse(soundId);
        SoundEvent existing = BuiltInRegistries.SOUND_EVENT.getValue(id);
        // Returning the existing entry means an id already in the registry is never registered a
        // second time.
        if (existing != null) {
            return existing;
        }
        SoundEvent event = SoundEvent.createVariableRangeEvent(id);
        Registry.register(BuiltInRegistries.SOUND_EVENT, id, event);
        return event;
    }

    public static void playSoundBite() {
        ModConfig config = ModConfig.getInstance();
        if (!config.enabled) return;

        Minecraft client = Minecraft.getInstance();
        if (client.player != null) {
            // Try to get the sound from config dynamically
            Identifier id = Identifier.tryParse(config.soundId);
            SoundEvent sound = BuiltInRegistries.SOUND_EVENT.getValue(id);
            
            // Fallback to DEFAULT_SOUND if not found
            if (sound == null) {
                // An id with no event, such as a name typed into the JSON, falls back to the
                // default for this play and is also replaced in the saved config.
                sound = DEFAULT_SOUND;
                // Also reset config to default to prevent future errors
                config.soundId = "six-seven:kid";
                ModConfig.save();
            }
            
            // Pitch 1.0 plays the file unshifted; volume comes straight from the config, for
            // example 0.5 after "/sixseven volume 50".
            client.player.playSound(sound, config.volume, 1.0f);
        }
    }
}
