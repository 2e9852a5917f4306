// Stand-in for Minecraft's Screen: no renderer, so it is text.
package net.minecraft.client.gui.screens;

public abstract class Screen {
    // The screen to show next: this, or the parent once closed
    public abstract Screen input(String line);
}
