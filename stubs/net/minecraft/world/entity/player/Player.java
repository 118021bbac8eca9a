// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player {
    public final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    /**
     * Minecraft keeps the open screen on the client, not here.
     */
    public AbstractContainerScreen<?> screen;
    public final double x, y, z;
    private final Level level;

    public Player(Level level, double x, double y, double z) { this.level = level; this.x = x; this.y = y; this.z = z; }

    public Level m_9236_() { return level; }
}
