// Stand-in for Minecraft's ChatListener: nothing is rendered.
package net.minecraft.client.multiplayer.chat;

import com.mojang.authlib.GameProfile;

import java.time.Instant;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.PlayerChatMessage;

public class ChatListener {
    public void handleSystemMessage(Component message, boolean remote) {
        FabricLoader.getInstance().applyHeadInjectors("handleSystemMessage", message, remote);
    }

    public void handleDisguisedChatMessage(Component message, ChatType.Bound boundChatType) {
        FabricLoader.getInstance().applyHeadInjectors("handleDisguisedChatMessage", message, boundChatType);
    }

    public boolean showMessageToPlayer(ChatType.Bound boundChatType, PlayerChatMessage message, Component decoratedMessage,
            GameProfile sender, boolean onlyShowSecure, Instant received) {
        FabricLoader.getInstance().applyHeadInjectors("showMessageToPlayer",
                boundChatType, message, decoratedMessage, sender, onlyShowSecure, received);
        // Always true here; Minecraft returns whether the message was shown.
        return true;
    }
}
