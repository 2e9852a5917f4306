// Stand-in for Minecraft's client; no sound device, so a played sound is printed.
package net.minecraft.client;

import net.minecraft.sounds.SoundEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public static class LocalPlayer {
        public void playSound(SoundEvent sound, float volume, float pitch) {
            System.out.println("Played " + sound.location() + " at volume " + volume + ", pitch " + pitch);
        }
    }
}
