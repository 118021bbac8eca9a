/*
 * Compost bin block backed by a CompostbinBlockEntity. Placing it creates that entity, every level
 * tick reaches CompostbinBlockEntity::tick through the ticker lookup, and using it on the server
 * opens the bin's menu. Replacing it with another block drops the bin's contents before the base
 * removal runs.
 */
package com.ixvavan.compostbin.block;

import com.ixvavan.compostbin.ModRegistries;
import com.ixvavan.compostbin.block.entity.CompostbinBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class CompostbinBlock extends BaseEntityBlock {
    public CompostbinBlock() {
        super(Properties.m_284310_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock defaults to an invisible shape, so the block model renders only because
        // of this override.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new CompostbinBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // Gives the ticker only when type is the registered bin type, and null for any other type.
        return m_152132_(type, ModRegistries.COMPOSTBIN_BLOCK_ENTITY.get(), CompostbinBlockEntity::tick);
    }

    // The client menu finds the bin by this position.
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.m_5776_() && level.m_7702_(pos) instanceof CompostbinBlockEntity bin) {
            // Runs only on the server side; on the client, or when no bin entity sits at pos,
            // nothing opens.
            NetworkHooks.openScreen((ServerPlayer) player, bin, pos);
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // 被替换时掉落全部物品
        if (state.m_60734_() != newState.m_60734_() && level.m_7702_(pos) instanceof CompostbinBlockEntity bin) {
            bin.drops();
        }
        // Called after drops(), because the base removal is what discards the block entity whose
        // items are being dropped.
        super.m_6810_(state, level, pos, newState, movedByPiston);
    }
}
