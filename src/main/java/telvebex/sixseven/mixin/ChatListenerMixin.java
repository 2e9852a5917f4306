/*
 * Hooks the client chat listener at the start of its system, disguised and player message
 * handlers. Each message is flattened to plain text, and the configured sound plays when the
 * trigger pattern finds a six-then-seven match anywhere in it. Injecting at HEAD makes the check
 * run before the handler's own logic.
 */
package telvebex.sixseven.mixin;

import com.mojang.authlib.GameProfile;

import telvebex.sixseven.config.ModConfig;
import telvebex.sixseven.util.ModSounds;

import java.time.Instant;

import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChatListener.class)
public class ChatListenerMixin {
    @Inject(method = "handleSystemMessage", at = @At("HEAD"))
    private void onSystemMessage(Component message, boolean remote, CallbackInfo ci) {
        checkMessage(message);
    }

    @Inject(method = "handleDisguisedChatMessage", at = @At("HEAD"))
    private void onDisguisedMessage(Component message, ChatType.Bound boundChatType, CallbackInfo ci) {
        checkMessage(message);
    }

    @Inject(method = "showMessageToPlayer", at = @At("HEAD"))
    private void onPlayerMessage(
            ChatType.Bound boundChatType,
            PlayerChatMessage message,
            Component decoratedMessage,
            GameProfile sender,
            boolean onlyShowSecure,
            Instant received,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Only the decorated component is scanned; the PlayerChatMessage argument is not read.
        checkMessage(decoratedMessage);
    }

    private void checkMessage(Component message) {
        ModConfig config = ModConfig.getInstance();
        // When the mod is disabled, this skips the string conversion and regex work for every
        // message.
        if (!config.enabled) return;

        // getString() flattens the component tree to plain text, so styling or splitting across
        // sibling components doesn't stop a match.
        String text = message.getString();
        if (ModConfig.getTriggerPattern().matcher(text).find()) {
            ModSounds.playSoundBite();
        }
    }
}
