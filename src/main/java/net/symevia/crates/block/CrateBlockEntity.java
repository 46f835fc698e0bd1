/*
 * The crate id sits in one field that setCrateId changes, the tag reader fills and the tag writer
 * stores. A missing key reads back as null and a null id writes no key, so an unset crate stays
 * null after saving and loading. The update tag and the data packet are both produced from this
 * entity, so clients get the id along with the block.
 */
package net.symevia.crates.block;

import net.symevia.crates.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Which crate a placed crate is, saved under "CrateId" like the items, and sent to clients for the
 * renderer.
 */
public class CrateBlockEntity extends BlockEntity {
    private String crateId;

    public CrateBlockEntity(BlockPos pos, BlockState state) {
        // The type comes from a registry object, so this constructor only works after
        // ModBlockEntities has been registered.
        super(ModBlockEntities.CRATE_BE.get(), pos, state);
    }

    public String getCrateId() { return crateId; }

    public void setCrateId(String crateId) {
        this.crateId = crateId;
        this.m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A tag without the key resets the id to null instead of keeping an earlier value.
        this.crateId = tag.m_128441_("CrateId") ? tag.m_128461_("CrateId") : null;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // A null id writes no key, which the reader above turns back into null.
        if (crateId != null) tag.m_128359_("CrateId", crateId);
    }

    @Override
    public CompoundTag m_5995_() {
        return this.m_187480_();
    }

    @Override
    public ClientboundBlockEntityDataPacket m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
