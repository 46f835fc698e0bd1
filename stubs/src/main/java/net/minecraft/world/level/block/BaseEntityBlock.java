// Stand-in for Minecraft's BaseEntityBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public abstract class BaseEntityBlock extends Block implements EntityBlock {
    /**
     * No render shape is set here; Minecraft's BaseEntityBlock returns INVISIBLE.
     */
    protected BaseEntityBlock(BlockBehaviour.Properties properties) { super(properties); }
}
