// Stand-in for Minecraft's Level: keeps sounds played and stacks dropped.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private static final BlockState AIR = new Block(null).m_49966_();
    public boolean f_46443_;
    public final RandomSource f_46441_ = new Random()::nextFloat;
    public final List<String> sounds = new ArrayList<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> entities = new LinkedHashMap<>();

    public interface RandomSource { float m_188501_(); }

    public boolean m_5776_() { return f_46443_; }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public BlockEntity m_7702_(BlockPos pos) { return entities.get(pos); }
    /**
     * Does nothing; Minecraft sends the change to clients.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}
    /**
     * Records the sound name only; Minecraft plays it to nearby players.
     */
    public void m_5594_(Player player, BlockPos pos, String sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
        if (state.m_60734_() instanceof BaseEntityBlock block) {
            BlockEntity entity = block.m_142194_(pos, state);
            entity.setLevel(this);
            entities.put(pos, entity);
            entity.onLoad();
        }
    }

    public void removeBlock(BlockPos pos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_6810_(state, this, pos, AIR, false);
        blocks.remove(pos);
        BlockEntity entity = entities.remove(pos);
        if (entity != null) entity.invalidateCaps();
    }

    /**
     * Fetches each block's ticker every tick; Minecraft fetches it once when the entity is added.
     */
    public void tick() {
        for (BlockEntity entity : List.copyOf(entities.values())) {
            BlockState state = entity.m_58900_();
            BlockEntityTicker ticker = ((BaseEntityBlock) state.m_60734_()).m_142354_(this, state, entity.getType());
            if (ticker != null) ticker.m_155252_(this, entity.m_58899_(), state, entity);
        }
    }
}
