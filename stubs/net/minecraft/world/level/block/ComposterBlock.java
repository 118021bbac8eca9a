// Stand-in for Minecraft's ComposterBlock.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.item.*;

public class ComposterBlock {
    /**
     * Only three entries here, unlike Minecraft's much longer compostable table.
     */
    public static final Map<Item, Float> f_51914_ = new HashMap<>(Map.of(Items.APPLE, 0.65F, Items.WHEAT_SEEDS, 0.3F, Items.COOKIE, 0.85F));
}
