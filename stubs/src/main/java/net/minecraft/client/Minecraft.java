// Stand-in for the Minecraft client: a level, the local player and a screen in a 427x240 window.
package net.minecraft.client;

import javax.annotation.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.*;

public class Minecraft {
    private static Minecraft instance;
    public Level f_91073_;
    public LocalPlayer f_91074_;
    @Nullable
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();

    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }

    /**
     * Unlike the game, the old screen is not told it was removed, and null stays null instead of
     * becoming a title or death screen.
     */
    public void m_91152_(@Nullable Screen screen) {
        f_91080_ = screen;
        System.out.println("screen " + (screen == null ? "closed" : screen.getClass().getSimpleName() + " \"" + screen.m_96636_().getString() + "\""));
        if (screen != null) screen.m_6575_(this, 427, 240);
    }

    public BlockEntityRenderDispatcher m_167982_() { return blockEntityRenderDispatcher; }

    public EntityModelSet m_167973_() { return entityModels; }
}
