// Stand-in for Minecraft's AbstractContainerScreen: ticks run containerTick; closing tells the server.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected final T f_97732_;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    /**
     * The game's render calls this, then draws the slots, then calls renderLabels, but no render
     * here calls any of them.
     */
    protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {}

    protected void m_280072_(GuiGraphics guiGraphics, int x, int y) {}

    @Override
    public void m_86600_() { m_181908_(); }

    protected void m_181908_() {}

    @Override
    public void m_7379_() { f_96541_.f_91074_.m_6915_(); }

    @Override
    public boolean m_7043_() { return false; }
}
