/*
 * Client screen that shows every loaded crate as a crate item in a chest-style grid, with the
 * crate's name and description on hover; clicking a crate opens CrateRewardsScreen for it. The
 * crate list and row count are fixed in the constructor. Render and the click handler walk the
 * same nine-per-row layout from the same origin, so click areas line up with the drawn icons.
 * CrateRollScreen opens this screen when its crate id is CONSULT_VIEW.
 */
package net.symevia.crates.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.symevia.crates.data.CrateDefinition;
import net.symevia.crates.data.CrateManager;
import net.symevia.crates.registry.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class CratesMenuScreen extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("textures/gui/container/generic_54.png");
    private final int imageWidth = 176;
    private int imageHeight;
    
    private int rows;
    /**
     * A snapshot taken at construction, so crates loaded later appear only when the screen is
     * opened again.
     */
    private List<CrateDefinition> crates;
    
    public CratesMenuScreen() {
        super(Component.m_237113_("Crates"));
        this.crates = new ArrayList<>(CrateManager.getAllCrates().values());
        
        // Calculate rows dynamically (9 slots per row)
        this.rows = Math.max(1, (crates.size() + 8) / 9);
        // Header(17) + Rows(18 each) + Footer(7)
        this.imageHeight = 17 + rows * 18 + 7; 
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics); // Renderiza o fundo escuro
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        int left = (this.f_96543_ - this.imageWidth) / 2;
        int top = (this.f_96544_ - this.imageHeight) / 2;

        // Renderiza Cabeçalho e linhas
        guiGraphics.m_280218_(BACKGROUND, left, top, 0, 0, imageWidth, 17 + rows * 18);
        
        // Renderiza Rodapé (bottom 7px of the texture)
        guiGraphics.m_280218_(BACKGROUND, left, top + 17 + rows * 18, 0, 215, imageWidth, 7);

        // Títulos
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, left + 8, top + 6, 4210752, false);
        
        // The grid starts 8 pixels in and 18 down, below the title, matching CrateRewardsScreen.
        int x = left + 8;
        int y = top + 18;
        int col = 0;
        
        for (CrateDefinition crate : crates) {
            ItemStack item = new ItemStack(ModItems.CRATE_ITEM.get());
            // Tagged with CrateId the same way as crate items dropped in the world.
            item.m_41784_().m_128359_("CrateId", crate.getId());
            
            guiGraphics.m_280203_(item, x + col * 18, y);
            
            // The tooltip is drawn inside the loop, right after the hovered icon.
            if (mouseX >= x + col * 18 && mouseX < x + col * 18 + 18 &&
                    mouseY >= y && mouseY < y + 18) {
                List<Component> tooltip = new ArrayList<>();
                tooltip.add(Component.m_237113_(crate.getDisplayName()).m_130940_(ChatFormatting.YELLOW));
                tooltip.add(Component.m_237113_(crate.getDescription()).m_130940_(ChatFormatting.GRAY));
                guiGraphics.m_280666_(this.f_96547_, tooltip, mouseX, mouseY);
            }
            
            col++;
            if (col >= 9) {
                col = 0;
                y += 18;
            }
        }
    }
    
    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        int left = (this.f_96543_ - this.imageWidth) / 2;
        int top = (this.f_96544_ - this.imageHeight) / 2;
        
        int x = left + 8;
        int y = top + 18;
        int col = 0;
        
        // Repeats the render loop's positions; the first slot under the mouse opens its rewards
        // screen for any mouse button and stops the click there.
        for (CrateDefinition crate : crates) {
            if (pMouseX >= x + col * 18 && pMouseX < x + col * 18 + 18 &&
                    pMouseY >= y && pMouseY < y + 18) {
                // Open Rewards Screen
                this.f_96541_.m_91152_(new CrateRewardsScreen(this, crate));
                return true;
            }
            
            col++;
            if (col >= 9) {
                col = 0;
                y += 18;
            }
        }
        // A click outside every slot goes on to Screen's own handling.
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
}
