// Stand-in for Minecraft's Containers.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Containers {
    public static void m_19002_(Level level, BlockPos pos, SimpleContainer container) {
        // Records stacks; Minecraft spawns item entities.
        for (int i = 0; i < container.m_6643_(); i++) if (!container.m_8020_(i).m_41619_()) level.drops.add(container.m_8020_(i));
    }
}
