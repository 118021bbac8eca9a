// Stand-in for Minecraft's GuiGraphics (and Font): each call becomes a line in drawn.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public static class Font {}

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        drawn.add("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height);
    }

    public void m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add("text " + text + " at " + x + "," + y); }
}
