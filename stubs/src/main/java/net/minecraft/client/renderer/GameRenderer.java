// Stands in for the game's GameRenderer.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object getPositionTexShader() { return null; }
}
