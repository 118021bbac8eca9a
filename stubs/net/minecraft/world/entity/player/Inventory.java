// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

public class Inventory extends net.minecraft.world.SimpleContainer {
    public final Player f_35978_;

    /**
     * No armour or offhand.
     */
    public Inventory(Player player) { super(36); f_35978_ = player; }
}
