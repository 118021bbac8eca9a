// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import net.minecraft.core.BlockPos;

/**
 * Queues positions, not bytes.
 */
public class FriendlyByteBuf extends java.util.ArrayDeque<BlockPos> {
    public FriendlyByteBuf m_130064_(BlockPos pos) { add(pos); return this; }
    public BlockPos m_130135_() { return remove(); }
}
