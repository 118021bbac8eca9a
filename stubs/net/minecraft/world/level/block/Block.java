// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Block {
    /**
     * Each block here has a single state with no properties, unlike Minecraft's blocks, which can
     * have many.
     */
    private final BlockState state = new BlockState(this);

    public Block(Properties properties) {}
    public final BlockState m_49966_() { return state; }
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {}

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
    }
}
