// Stand-in for Minecraft's BlockItem: places its block on a free position.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public String m_5524_() { return block.m_7705_(); }

    /** Sets the block (and its block entity), lets the block read the stack, and uses one item. */
    public boolean place(Level level, BlockPos pos, Player player, ItemStack stack) {
        if (level.m_8055_(pos) != null) return false;
        BlockState state = block.m_49966_();
        level.m_46597_(pos, state);
        block.m_6402_(level, pos, state, player, stack);
        stack.m_41774_(1);
        return true;
    }
}
