/*
 * Client entry point that sets up the mod when the client starts: it loads the config, then
 * registers the sound events, then registers the /sixseven chat commands.
 */
package telvebex.sixseven;

import telvebex.sixseven.config.ModConfig;
import telvebex.sixseven.util.ModSounds;
import telvebex.sixseven.util.SixSevenCommands;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SixSeven implements ClientModInitializer {
	public static final String MOD_ID = "six-seven";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitializeClient() {
		ModConfig.load();
		ModSounds.register();
		SixSevenCommands.register();
	}
}
