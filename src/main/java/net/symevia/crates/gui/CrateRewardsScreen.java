/*
 * Client screen that lists one crate's rewards in a chest-style grid of nine slots per row, with a
 * tooltip showing each reward's name and its chance of being drawn. The constructor fixes the row
 * count and panel height from the reward count, and render uses them to size the background and to
 * place and wrap the slots. The chance comes from each reward's weight divided by the sum of all
 * weights. Closing the screen returns to the screen passed in at construction.
 */
package net.symevia.crates.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.symevia.crates.data.CrateDefinition;
import net.symevia.crates.data.RewardDefinition;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CrateRewardsScreen extends Screen {

    private static final ResourceLocation BACKGROUND = new ResourceLocation("textures/gui/container/generic_54.png");
    /**
     * Screen that opened this one, shown again when this screen closes.
     */
    private final Screen lastScreen;
    private final CrateDefinition crate;
    private final int imageWidth = 176;
    private int imageHeight;

    private int rows;

    public CrateRewardsScreen(Screen lastScreen, CrateDefinition crate) {
        super(Component.m_237113_("Rewards: " + crate.getDisplayName()));
        this.lastScreen = lastScreen;
        this.crate = crate;

        // Calculate rows dynamically (9 slots per row)
        this.rows = Math.max(1, (crate.getRewards().size() + 8) / 9);
        // Header(17) + Rows(18 each) + Footer(7)
        this.imageHeight = 17 + rows * 18 + 7;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics); // Renderiza o fundo escuro
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        // Centers the panel, using the height fixed in the constructor.
        int left = (this.f_96543_ - this.imageWidth) / 2;
        int top = (this.f_96544_ - this.imageHeight) / 2;

        // Header and reward rows
        guiGraphics.m_280218_(BACKGROUND, left, top, 0, 0, imageWidth, 17 + rows * 18);

        // The 7-pixel footer is taken from row 215 of the texture and drawn directly under the
        // last row, so the panel closes for any row count.
        guiGraphics.m_280218_(BACKGROUND, left, top + 17 + rows * 18, 0, 215, imageWidth, 7);

        // Títulos
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, left + 8, top + 6, 4210752, false);

        // Summed once per frame and used as the denominator for every chance; for example, weights
        // 1 and 3 show 25.0% and 75.0%.
        int totalWeight = crate.getRewards().stream().mapToInt(RewardDefinition::getWeight).sum();

        int x = left + 8;
        int y = top + 18;
        int col = 0;

        for (RewardDefinition reward : crate.getRewards()) {
            ItemStack stack;
            // With a level loaded, the stack comes from the reward's own createStack; otherwise it
            // is built from the item id alone.
            if (this.f_96541_.f_91073_ != null) {
                stack = reward.createStack(this.f_96541_.f_91073_.m_9598_());
            } else {
                // Fallback when no level is loaded
                if (reward.getItem() != null && !reward.getItem().isEmpty()) {
                    stack = new ItemStack(BuiltInRegistries.f_257033_
                            .m_7745_(new ResourceLocation(reward.getItem())));
                } else {
                    // A reward with no item id falls back to this fixed item so that the slot
                    // still shows something.
                    stack = new ItemStack(Items.f_42116_);
                }
            }

            // Overrides whatever count createStack produced with the configured quantity.
            stack.m_41764_(reward.getQuantity());

            guiGraphics.m_280203_(stack, x + col * 18, y);
            guiGraphics.m_280370_(this.f_96547_, stack, x + col * 18, y);

            // The hover box covers the full 18-pixel slot.
            if (mouseX >= x + col * 18 && mouseX < x + col * 18 + 18 &&
                    mouseY >= y && mouseY < y + 18) {

                double chance = (double) reward.getWeight() / totalWeight * 100.0;
                String chanceStr = String.format("%.1f", chance) + "%";

                // Custom Tooltip Logic for Money & Commands
                List<Component> tooltip = new ArrayList<>();

                // Determine Name & Value
                Component nameComponent;
                // A custom-named stack takes priority over the command and money labels.
                if (stack.m_41788_()) {
                    nameComponent = stack.m_41786_();
                } else {
                    // Check for command/money
                    if (reward.isCommand() && (reward.getItem() == null || reward.getItem().isEmpty())) {
                        // Command-only reward
                        nameComponent = Component.m_237113_("Command");
                    } else {
                        // Check if money
                        String itemId = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()).toString();
                        // Money items show "$" followed by the long MoneyValue tag; if the tag is
                        // missing, "$0" is shown.
                        if (itemId.equals("symevia:money")) {
                            long val = 0;
                            CompoundTag tag = stack.m_41783_();
                            if (tag != null && tag.m_128441_("MoneyValue")) {
                                val = tag.m_128454_("MoneyValue");
                            }
                            nameComponent = Component.m_237113_("$" + val);
                        } else {
                            nameComponent = stack.m_41786_();
                        }
                    }
                }

                // The name line is yellow and the chance line below it is gray.
                tooltip.add(nameComponent.m_6881_().m_130940_(ChatFormatting.YELLOW));
                tooltip.add(Component.m_237113_(chanceStr + " Chance").m_130940_(ChatFormatting.GRAY));

                guiGraphics.m_280666_(this.f_96547_, tooltip, mouseX, mouseY);
            }

            col++;
            // After nine slots the column resets and the next slot moves down 18 pixels.
            if (col >= 9) {
                col = 0;
                y += 18;
            }
        }
    }

    @Override
    public boolean m_6375_(double pMouseX, double pMouseY, int pButton) {
        // Adds nothing and only passes the click to Screen.
        return super.m_6375_(pMouseX, pMouseY, pButton);
    }

    @Override
    public void m_7379_() {
        // Goes back to the screen that opened this one; from the crate list, that is
        // CratesMenuScreen.
        this.f_96541_.m_91152_(lastScreen);
    }
}
