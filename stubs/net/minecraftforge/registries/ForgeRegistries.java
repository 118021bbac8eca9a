// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry<>();
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new IForgeRegistry<>();
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new IForgeRegistry<>();

    static {
        // Only these six vanilla items are present and the other registries start empty, unlike
        // the game's.
        Map.of("warped_fungus_on_a_stick", Items.f_42685_, "bone_meal", Items.f_42499_, "apple", Items.APPLE,
                "wheat_seeds", Items.WHEAT_SEEDS, "cookie", Items.COOKIE, "diamond", Items.DIAMOND)
                .forEach((id, item) -> ITEMS.put(new ResourceLocation("minecraft", id), item));
    }
}
