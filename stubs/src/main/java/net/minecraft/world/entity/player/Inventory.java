// Stand-in for Minecraft's player Inventory: 36 slots of up to 64 items.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    /**
     * No armor or offhand slots are held.
     */
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) { this.f_35978_ = player; }

    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }

    /** Fills matching stacks, then empty slots; what does not fit stays in the stack and false is returned. */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
                ItemStack slot = f_35974_.get(i);
                if (pass == 0 && !slot.m_41619_() && slot.m_41720_() == stack.m_41720_()
                        && Objects.equals(String.valueOf(slot.m_41783_()), String.valueOf(stack.m_41783_()))) {
                    // Caps every stack at 64 whatever the item's own limit, unlike Minecraft.
                    int moved = Math.min(stack.m_41613_(), 64 - slot.m_41613_());
                    slot.m_41764_(slot.m_41613_() + moved);
                    stack.m_41774_(moved);
                } else if (pass == 1 && slot.m_41619_()) {
                    ItemStack placed = stack.m_41777_();
                    placed.m_41764_(Math.min(stack.m_41613_(), 64));
                    f_35974_.set(i, placed);
                    stack.m_41774_(placed.m_41613_());
                }
            }
        }
        return stack.m_41619_();
    }
}
