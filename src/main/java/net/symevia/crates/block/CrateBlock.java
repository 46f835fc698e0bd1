package net.symevia.crates.block;

import java.util.Optional;

import javax.annotation.Nullable;

import net.symevia.crates.data.CrateDefinition;
import net.symevia.crates.data.CrateManager;
import net.symevia.crates.gui.CrateRollMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * The placed crate. BaseEntityBlock has no model, so CrateBlockEntityRenderer draws it.
 */
public class CrateBlock extends BaseEntityBlock {

    public CrateBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CrateBlockEntity(pos, state);
    }

    // The item keeps CrateId at the top level of its tag, where the block item does not look.
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && tag.m_128441_("CrateId") && level.m_7702_(pos) instanceof CrateBlockEntity crate) {
            crate.setCrateId(tag.m_128461_("CrateId"));
        }
    }

    /**
     * The server rolls the reward and spends the crate; the client only animates toward the index.
     * A crate that is not loaded, or has no rewards, does nothing.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer && level.m_7702_(pos) instanceof CrateBlockEntity crateEntity) {
            String crateId = crateEntity.getCrateId();
            Optional<CrateDefinition> crate = CrateManager.getCrate(crateId);
            if (crate.isPresent() && !crate.get().getRewards().isEmpty()) {
                int winningIndex = crate.get().getRandomRewardIndex(level.f_46441_);
                level.m_7471_(pos, false);
                NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((id, inv, p) ->
                        new CrateRollMenu(id, inv, crateId, winningIndex),
                        Component.m_237113_(crate.get().getDisplayName())
                ), buf -> {
                    // Same order as the alias in CrateCommands: the crate id, then the index.
                    buf.m_130070_(crateId);
                    buf.writeInt(winningIndex);
                });
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
