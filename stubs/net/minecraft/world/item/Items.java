// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42685_ = new Item(null), f_42499_ = new Item(null), APPLE = new Item(null),
            WHEAT_SEEDS = new Item(null), COOKIE = new Item(null), DIAMOND = new Item(null);
}
