// Stands in for the game's RenderSystem.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShader(java.util.function.Supplier<?> shader) {}
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
