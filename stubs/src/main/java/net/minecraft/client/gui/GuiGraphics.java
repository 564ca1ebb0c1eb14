// Stands in for the game's GuiGraphics.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
    public void drawWordWrap(Font font, Component text, int x, int y, int lineWidth, int color) {}
}
