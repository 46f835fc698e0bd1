// Stand-in for Blaze3D's RenderSystem: there is no GPU, so shader state is ignored.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {}
}
