/*
 * Container screen that plays the crate-opening animation: a horizontal strip of 60 rewards
 * scrolls left with an ease-out curve until entry 50, the reward chosen by the server, sits at the
 * strip's center. Init builds the strip once, the tick method advances ticksOpen, and both the
 * background render and the tooltip code turn ticksOpen plus partialTick into the same scroll
 * offset. When the animation finishes, the background render sends one claim packet with the
 * menu's winning index and then shows the winner's name. If the crate id is unknown or the crate
 * has no rewards, no strip is built, and so nothing scrolls and no claim is sent.
 */
package net.symevia.crates.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.symevia.crates.data.CrateDefinition;
import net.symevia.crates.data.CrateManager;
import net.symevia.crates.data.RewardDefinition;
import net.symevia.crates.network.NetworkHandler;
import net.symevia.crates.network.ServerboundCrateClaimPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class CrateRollScreen extends AbstractContainerScreen<CrateRollMenu> {
    private static final ResourceLocation CRATE_GUI_TEXTURE = new ResourceLocation("miguelcrates",
            "textures/gui/crate_roll.png");

    // --- Configuration ---
    private final String crateId;
    /**
     * Null when CrateManager has no crate with this id; every drawing and claim step checks for
     * that.
     */
    private CrateDefinition crate;

    private int ticksOpen;
    private static final int ANIMATION_DURATION = 140; // ~7 seconds
    /**
     * The strip has 60 entries, so ten filler rewards follow the winner and fill the right side at
     * the end.
     */
    private static final int WINNING_ITEM_INDEX = 50; // Position of the winning reward in the strip

    private List<RewardDefinition> simulatedRewards = new ArrayList<>();
    /**
     * Set just before the claim packet goes out, so the packet is sent at most once per screen
     * instance.
     */
    private boolean claimed = false;

    // Slot Layout Constants (Vanilla-like)
    private final int SLOT_SIZE = 18;
    private final int VISIBLE_SLOTS = 9;
    /**
     * 18 * 9 = 162 pixels wide, which makes its center 81, the x offset used for the winner text.
     */
    private final int STRIP_WIDTH = SLOT_SIZE * VISIBLE_SLOTS;
    private final int STRIP_HEIGHT = 24;

    // Location on standard 256x256 crate_roll texture
    private final int GUI_WIDTH = 256;
    private final int GUI_HEIGHT = 256;
    private final int STRIP_X = 47; // X offset within the GUI texture
    private final int STRIP_Y = 103; // Y offset within the GUI texture

    public CrateRollScreen(CrateRollMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        this.crateId = pMenu.getCrateId();
        // Looks up the crate once; the screen keeps this definition even if a reload replaces it.
        this.crate = CrateManager.getCrate(crateId).orElse(null);

        // Use 256x256 for proper texture looking
        this.f_97726_ = GUI_WIDTH;
        this.f_97727_ = GUI_HEIGHT;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // --- Consult Mode Handling ---
        if ("CONSULT_VIEW".equals(crateId)) {
            // Consult mode shows the crate list instead of a roll
            f_96541_.m_91152_(new CratesMenuScreen());
        } else if (this.crate != null && !crate.getRewards().isEmpty() && simulatedRewards.isEmpty()) {
            // Build the visual strip once, as init runs again on resize; the server-chosen reward
            // sits at WINNING_ITEM_INDEX
            Random rand = new Random();
            // The check that simulatedRewards is empty keeps a resize from rebuilding the strip,
            // which would move the rewards under an animation that is already running.
            for (int i = 0; i < 60; i++) {
                if (i == WINNING_ITEM_INDEX) {
                    // A winning index outside the reward list falls back to the first reward, so
                    // entry 50 always holds some reward.
                    int wIndex = this.f_97732_.getWinningIndex();
                    if (wIndex >= 0 && wIndex < crate.getRewards().size()) {
                        simulatedRewards.add(crate.getRewards().get(wIndex));
                    } else {
                        simulatedRewards.add(crate.getRewards().get(0));
                    }
                } else {
                    // Filler entries come from the crate's own random draw, so the strip looks
                    // like the real distribution, but only entry 50 is tied to the server.
                    simulatedRewards.add(crate.getRandomReward(f_96541_.f_91073_.f_46441_));
                }
            }
            // Play start sound
            if (f_96541_ != null && f_96541_.f_91074_ != null) {
                // Played once, when the strip is built, and only if the client has a player.
                f_96541_.f_91074_.m_5496_(SoundEvents.f_11871_, 1.0f, 1.0f);
            }
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(guiGraphics);
        this.m_7286_(guiGraphics, partialTick, mouseX, mouseY);

        // --- CUSTOM UI OVERLAYS ---

        // Custom Title (Centered)
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, (this.f_96544_ - this.f_97727_) / 2
                + STRIP_Y - 15, 0xFFFFFF);

        // Hover Tooltip for Strip
        int posX = (this.f_96543_ - this.f_97726_) / 2;
        int posY = (this.f_96544_ - this.f_97727_) / 2;
        int xStart = posX + STRIP_X;
        int yStart = posY + STRIP_Y;

        if (crate != null && !simulatedRewards.isEmpty() && mouseX >= xStart && mouseX <= xStart + STRIP_WIDTH && mouseY >= yStart
                && mouseY <= yStart + STRIP_HEIGHT) {
            // Re-calculate roll index (same as in the background render)
            float progress = Math.min(1.0f, (this.ticksOpen + partialTick) / ANIMATION_DURATION);
            // Ease-out cubic: halfway through, at 70 ticks, progress is 1 - 0.5^3 = 0.875, so the
            // strip has already covered 87.5% of its distance.
            progress = 1.0f - (float) Math.pow(1.0f - progress, 3.0f);

            // 50 * 18 = 900 pixels, the distance that brings entry 50 to the center.
            double TOTAL_ROLL_DIST = (WINNING_ITEM_INDEX * SLOT_SIZE);
            double currentRoll = TOTAL_ROLL_DIST * progress;
            // 72 is four slots, so entry 50 ends with its left edge at 72 and its center at 81,
            // the middle of the strip; at the end, a mouse at x 72 gives (72 + 900 - 72) / 18 =
            // index 50.
            double centerOffset = 72.0;

            double relativeX = mouseX - xStart;
            double globalX = relativeX + currentRoll - centerOffset;
            int index = (int) Math.floor(globalX / SLOT_SIZE);

            if (index >= 0 && index < simulatedRewards.size()) {
                // Verify the mouse is actually inside the slot rect
                double startX = (index * SLOT_SIZE) - currentRoll + centerOffset;
                if (relativeX >= startX && relativeX < startX + SLOT_SIZE) {
                    // Draw Tooltip
                    RewardDefinition reward = simulatedRewards.get(index);
                    // The tooltip is built from the same simulated entry that is drawn under the
                    // mouse.
                    ItemStack stack = reward.createStack(f_96541_.f_91073_.m_9598_());
                    guiGraphics.m_280153_(this.f_96547_, stack, mouseX, mouseY);
                }
            }
        }

        // Draw tooltips standard
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * Leaves the inherited labels undrawn; render draws the title centered instead.
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Default labels are not drawn; the title is drawn centered in render
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        int posX = (this.f_96543_ - this.f_97726_) / 2;
        // Same origin as render uses, so the hover and drawing math agree.
        int posY = (this.f_96544_ - this.f_97727_) / 2;

        // 1. Draw Background Texture
        guiGraphics.m_280163_(CRATE_GUI_TEXTURE, posX, posY, 0.0F, 0.0F, this.f_97726_, this.f_97727_, GUI_WIDTH,
                GUI_HEIGHT);

        // 2. Draw Dynamic Strip
        if (crate != null && !simulatedRewards.isEmpty()) {
            // Animation Logic
            float progress = Math.min(1.0f, (this.ticksOpen + partialTick) / ANIMATION_DURATION);
            // Ease Out Cubic
            progress = 1.0f - (float) Math.pow(1.0f - progress, 3.0f);

            // Must match the calculation in render exactly, or tooltips would point at the wrong
            // slot.
            double TOTAL_ROLL_DIST = (WINNING_ITEM_INDEX * SLOT_SIZE);
            double currentRoll = TOTAL_ROLL_DIST * progress;

            int xStart = posX + STRIP_X;
            int yStart = posY + STRIP_Y;

            // Clip area
            guiGraphics.m_280588_(xStart, yStart, xStart + STRIP_WIDTH, yStart + STRIP_HEIGHT);

            // Slots within one slot width off the left edge are still drawn, and the scissor trims
            // them so they slide in and out smoothly.
            double centerOffset = 72.0;
            // Offset to keep items vertically centered (Slot Size 18, Height 24 => 3px
            // padding)
            int yOff = 3;

            for (int i = 0; i < simulatedRewards.size(); i++) {
                // Calculate position
                double relX = (i * SLOT_SIZE) - currentRoll + centerOffset;

                // Optimize: don't render if off strip
                if (relX > -SLOT_SIZE && relX < STRIP_WIDTH) {
                    // The cast truncates to whole pixels, so slots snap to integer positions while
                    // the strip moves.
                    int absX = (int) (xStart + relX);
                    int absY = yStart + yOff;

                    // An 18-pixel frame in light gray with a 16-pixel dark inner square; the item
                    // is drawn at +1 to sit inside it.
                    guiGraphics.m_280509_(absX, absY, absX + SLOT_SIZE, absY + SLOT_SIZE, 0xFF8B8B8B);
                    guiGraphics.m_280509_(absX + 1, absY + 1, absX + SLOT_SIZE - 1, absY + SLOT_SIZE - 1, 0xFF373737);

                    RewardDefinition reward = simulatedRewards.get(i);
                    ItemStack stack = reward.createStack(f_96541_.f_91073_.m_9598_());

                    guiGraphics.m_280203_(stack, absX + 1, absY + 1);
                    guiGraphics.m_280370_(this.f_96547_, stack, absX + 1, absY + 1);
                }
            }

            // Must run before the winner text so that the text is not clipped to the strip.
            guiGraphics.m_280618_(); // Disable scissor

            // Claim Reward logic
            if (ticksOpen >= ANIMATION_DURATION && !claimed) {
                // Happens in the render path, once ticksOpen reaches 140; the packet carries the
                // menu's winning index, not anything read from the strip.
                claimed = true;
                // Play end sound
                if (f_96541_ != null && f_96541_.f_91074_ != null) {
                    f_96541_.f_91074_.m_5496_(SoundEvents.f_11928_, 1.0f, 1.0f);
                }
                NetworkHandler
                        .sendToServer(new ServerboundCrateClaimPacket(this.f_97732_.getWinningIndex()));
            }

            // Show Winner Text
            if (claimed) {
                // Entry 50 is the server's reward, or the first reward if the index was out of
                // range.
                ItemStack win = simulatedRewards.get(WINNING_ITEM_INDEX).createStack(f_96541_.f_91073_.m_9598_());
                guiGraphics.m_280137_(this.f_96547_, "Winner: " + win.m_41786_().getString(), posX + STRIP_X + 81,
                        posY + STRIP_Y + 50, 0xFFFFFF);
            }
        }
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        // The counter stops 20 ticks after the animation; progress is already clamped to 1, so the
        // cap only bounds the count.
        if (ticksOpen < ANIMATION_DURATION + 20) {
            ticksOpen++;
        }
    }
}
