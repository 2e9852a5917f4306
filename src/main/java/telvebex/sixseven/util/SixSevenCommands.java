/*
 * Registers the client-side /sixseven command with toggle, volume and sound subcommands. Each
 * subcommand changes a field on the shared ModConfig instance, saves the file immediately and
 * replies in chat using § formatting codes. The sound subcommand takes a bare name, adds the
 * "six-seven:" namespace, and accepts it only if ModSoundLoader currently lists that id. Its tab
 * suggestions come from the same folder scan, so suggestions and validation agree.
 */
package telvebex.sixseven.util;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import telvebex.sixseven.config.ModConfig;

import java.util.List;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.minecraft.network.chat.Component;

public class SixSevenCommands {
    public static void register() {
        // The tree is built inside the callback, so it is added whenever the client command
        // dispatcher fires this event, not at the moment register() runs.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(
                ClientCommands.literal("sixseven")
                    .then(ClientCommands.literal("toggle")
                        .executes(ctx -> {
                            ModConfig config = ModConfig.getInstance();
                            // Flips the current value, so repeated calls alternate; the feedback
                            // shows the new state.
                            config.enabled = !config.enabled;
                            ModConfig.save();
                            ctx.getSource().sendFeedback(
                                Component.literal("§c§l[Six Seven] §rMod " + (config.enabled ? "§aenabled" : "§cdisabled"))
                            );
                            // Brigadier takes the returned int as the command result; 1 marks
                            // success.
                            return 1;
                        })
                    )
                    .then(ClientCommands.literal("volume")
                        .then(ClientCommands.argument("percent", IntegerArgumentType.integer(0, 100))
                            .executes(ctx -> {
                                int percent = IntegerArgumentType.getInteger(ctx, "percent");
                                ModConfig config = ModConfig.getInstance();
                                // Dividing by 100.0f maps the percent to the float scale, for
                                // example 50 to 0.5 and 100 to 1.0.
                                config.volume = percent / 100.0f;
                                ModConfig.save();
                                ctx.getSource().sendFeedback(
                                    Component.literal("§c§l[Six Seven] §rVolume set to §e" + percent + "%")
                                );
                                return 1;
                            })
                        )
                    )
                    .then(ClientCommands.literal("sound")
                        .then(ClientCommands.argument("name", StringArgumentType.word())
                            .suggests((ctx, builder) -> {
                                List<String> sounds = ModSoundLoader.getAvailableSoundIds();
                                // Suggestions drop the namespace so that they match what the word
                                // argument accepts.
                                sounds.stream()
                                    .map(s -> s.replace("six-seven:", ""))
                                    .forEach(builder::suggest);
                                return builder.buildFuture();
                            })
                            .executes(ctx -> {
                                String name = StringArgumentType.getString(ctx, "name");
                                String soundId = "six-seven:" + name;
                                // Rescans the folder on each run, so the check uses the same list
                                // the suggestions came from.
                                List<String> available = ModSoundLoader.getAvailableSoundIds();
                                
                                if (!available.contains(soundId)) {
                                    ctx.getSource().sendFeedback(
                                        Component.literal("§c§l[Six Seven] §rUnknown sound: " + name + ". Available: " + 
                                            String.join(", ", available.stream().map(s -> s.replace("six-seven:", "")).toList()))
                                    );
                                    // Returning 0 reports that nothing changed; the config is
                                    // neither modified nor saved.
                                    return 0;
                                }
                                
                                // Only the id is stored; the event itself is looked up by
                                // ModSounds when a sound plays.
                                ModConfig.getInstance().soundId = soundId;
                                ModConfig.save();
                                ctx.getSource().sendFeedback(
                                    Component.literal("§c§l[Six Seven] §rSound set to §e" + name)
                                );
                                return 1;
                            })
                        )
                    )
            );
        });
    }
}
