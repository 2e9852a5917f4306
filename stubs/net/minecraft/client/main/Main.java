// Stand-in for the game client's main class; standard input is the chat box.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.chat.ChatListener;
import net.minecraft.network.chat.Component;

public class Main {
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource();
    private static Screen screen;

    public static void start() {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Minecraft.getInstance().player = new Minecraft.LocalPlayer();
        ClientCommandRegistrationCallback.EVENT.forEach(callback -> callback.register(DISPATCHER, null));
    }

    public static void main(String[] args) {
        start();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            type(in.nextLine());
        }
    }

    public static void type(String line) {
        try {
            // Typing config opens the screen, standing in for Mod Menu's button.
            if (screen != null || line.equals("config")) {
                screen = screen != null ? screen.input(line)
                        : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(null);
                System.out.println(screen == null ? "Saved" : screen);
            } else if (line.startsWith("/") && line.endsWith("\t")) {
                System.out.println(DISPATCHER.getCompletionSuggestions(line.substring(1, line.length() - 1), SOURCE));
            } else if (line.startsWith("/")) {
                DISPATCHER.execute(line.substring(1), SOURCE);
            } else {
                // Each other line is handled locally as a system message with remote false, not
                // sent to a server as real chat is.
                new ChatListener().handleSystemMessage(Component.literal(line), false);
            }
        } catch (IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
    }
}
