// Stand-in for Minecraft's Player: a name, an inventory and the open menu (null when none is).
package net.minecraft.world.entity.player;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_;

    public Player(Level level, String name) {
        super(BuiltInRegistries.f_256780_.m_7745_(new ResourceLocation("player")), level);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }

    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    /**
     * Prints the drop; even an empty stack yields an entity.
     */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        System.out.println(name + " dropped " + stack);
        return new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), stack);
    }

    /**
     * Leaves null, where Minecraft restores the inventory menu.
     */
    public void m_6915_() { f_36096_ = null; }
}
