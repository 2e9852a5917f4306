/*
 * Supplies Mod Menu with a Cloth Config screen for the shared ModConfig instance. The screen has
 * an on/off toggle, a sound selector filled from the sounds found in the mod's assets, and a
 * volume slider from 0 to 100. Each entry's save consumer writes straight into the instance, and
 * the builder's saving runnable then calls ModConfig.save() to write the file. The screen edits
 * the same object that the chat hook and the commands read, so changes take effect without
 * reloading.
 */
package telvebex.sixseven.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import telvebex.sixseven.util.ModSoundLoader;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory runs each time the screen is opened, so the sound list and current values
        // are read again on every open.
        return parent -> {
            ModConfig config = ModConfig.getInstance();
            
            // Ensure soundId is valid
            if (config.soundId == null || config.soundId.isEmpty()) {
                config.soundId = "six-seven:kid";
            }
            
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(Component.literal("Six Seven Config"))
                    .setSavingRunnable(ModConfig::save);

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();
            ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));

            // Enable/Disable Toggle
            general.addEntry(entryBuilder.startBooleanToggle(Component.literal("Enabled"), config.enabled)
                    .setDefaultValue(true)
                    .setTooltip(Component.literal("Enable or disable the mod entirely"))
                    .setSaveConsumer(val -> config.enabled = val)
                    .build());

            // Sound Selector - get all available sounds
            List<String> availableSounds = ModSoundLoader.getAvailableSoundIds();
            // An empty scan, from a missing folder or an I/O error, would leave the selector with
            // no options, so the default id is used instead.
            if (availableSounds.isEmpty()) {
                availableSounds = List.of("six-seven:kid");
            }
            
            // Fall back to the first available sound if the current one is not in the list
            String currentSound = availableSounds.contains(config.soundId) ? config.soundId : availableSounds.get(0);
            
            // The selector takes an array, and its order is the sorted order from ModSoundLoader.
            String[] soundArray = availableSounds.toArray(new String[0]);
            
            // The name provider only changes the label, so "six-seven:kid" shows as "kid" while
            // the saved value keeps the full id.
            general.addEntry(entryBuilder.startSelector(Component.literal("Sound"), soundArray, currentSound)
                    .setDefaultValue("six-seven:kid")
                    .setTooltip(Component.literal("Sound that plays upon trigger"))
                    .setNameProvider(val -> Component.literal(val.replace("six-seven:", "")))
                    .setSaveConsumer(val -> config.soundId = val)
                    .build());

            // Volume Slider (0 to 100%)
            int volumeAsInt = Math.round(config.volume * 100f);
            // Volume is stored as a 0.0 to 1.0 float but edited as a whole percent: 0.75 shows as
            // 75, and saving 40 stores 0.4. Rounding means a stored 0.333 shows as 33.
            general.addEntry(entryBuilder.startIntSlider(Component.literal("Volume"), volumeAsInt, 0, 100)
                    .setDefaultValue(100)
                    .setTooltip(Component.literal("Volume of the sound (0 - 100%)"))
                    .setTextGetter(val -> Component.literal("Volume: " + val + "%"))
                    .setSaveConsumer(val -> config.volume = val / 100f)
                    .build());

            // Built per call, so each open gets a fresh screen bound to the current config object.
            return builder.build();
        };
    }
}
