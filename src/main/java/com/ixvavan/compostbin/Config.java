/*
 * Loads a Forge config spec with two integer settings and a list of "id=chance" strings, and
 * copies them into public static fields that the rest of the mod reads. The spec runs
 * validateItemNameWithChance on each list element, which checks only the syntax and the 0–1 range.
 * On each ModConfigEvent, onLoad copies the integers and parses the list into a new Item-to-Float
 * map, then swaps that map in with a single assignment. getItem drops names that are not in the
 * Forge item registry. Until the first event the integers are 0 and the map is empty.
 */
package com.ixvavan.compostbin;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "compostbin", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    /**
     * The block entity tick reads this as the number of ticks between two processing attempts.
     */
    private static final ForgeConfigSpec.IntValue BASE_COMPOST_TIME = BUILDER
            .comment("基础堆肥时间（刻）", "默认：100刻（5秒）")
            .defineInRange("baseCompostTime", 100, 20, 72000);

    /**
     * The block entity counts successful rolls against this value before it produces one output
     * item.
     */
    private static final ForgeConfigSpec.IntValue ITEMS_PER_BONE_MEAL = BUILDER
            .comment("每个骨粉需要的物品数量", "默认：8个物品")
            .defineInRange("itemsPerBoneMeal", 8, 1, 64);

    // 格式：物品ID=概率
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> COMPOST_BIN_WHITELIST = BUILDER
            .comment("堆肥箱白名单", "格式：modid:item_id=概率，例如：minecraft:apple=0.65")
            .defineList("compostBinWhitelist", Collections.emptyList(), Config::validateItemNameWithChance);

    /**
     * This must stay below every define call, because each define adds to BUILDER and build() only
     * captures what was added before it.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static int baseCompostTime;
    public static int itemsPerBoneMeal;
    /**
     * Replaced only by onLoad and stays empty until the first config event arrives. Reading code
     * treats it as the live whitelist.
     */
    public static volatile Map<Item, Float> compostBinWhitelist = new HashMap<>();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        baseCompostTime = BASE_COMPOST_TIME.get();
        itemsPerBoneMeal = ITEMS_PER_BONE_MEAL.get();

        // Built anew so that deleted entries go, and swapped in whole as ticks may read it.
        Map<Item, Float> whitelist = new HashMap<>();
        // Any entry that is malformed or fails a check is skipped without a message, so one bad
        // line does not block the rest.
        for (String itemEntry : COMPOST_BIN_WHITELIST.get()) {
            // For example, "minecraft:apple=0.65" gives two parts and "a=b=c" gives three and is
            // skipped. Because split drops trailing empty strings, "x=" gives one part and is
            // skipped too.
            String[] parts = itemEntry.split("=");
            if (parts.length == 2) {
                String itemName = parts[0].trim();
                try {
                    float chance = Float.parseFloat(parts[1].trim());
                    Item item = getItem(itemName);
                    // An unregistered item or a chance outside 0–1 is dropped. If the same item
                    // appears twice, put keeps the later entry's chance.
                    if (item != null && chance >= 0 && chance <= 1) {
                        whitelist.put(item, chance);
                    }
                } catch (NumberFormatException e) {
                    // 忽略无效概率值
                }
            }
        }
        compostBinWhitelist = whitelist;
    }

    /**
     * Only the name's ResourceLocation syntax is checked here, not whether the item exists; onLoad
     * does that check.
     */
    private static boolean validateItemNameWithChance(final Object obj) {
        if (!(obj instanceof String itemEntry)) {
            return false;
        }

        String[] parts = itemEntry.split("=");

        if (parts.length != 2) {
            return false;
        }

        String itemName = parts[0].trim();
        String chanceStr = parts[1].trim();

        if (!ResourceLocation.m_135830_(itemName)) {
            return false;
        }

        try {
            float chance = Float.parseFloat(chanceStr);
            // Text such as "NaN" parses, but every comparison with NaN is false, so it is
            // rejected; "Infinity" fails the upper bound.
            return chance >= 0 && chance <= 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Nullable
    private static Item getItem(String itemName) {
        // This returns null either when the name cannot be turned into a location or when the
        // registry has no item under it.
        ResourceLocation resourceLocation = ResourceLocation.m_135820_(itemName);
        if (resourceLocation != null && ForgeRegistries.ITEMS.containsKey(resourceLocation)) {
            return ForgeRegistries.ITEMS.getValue(resourceLocation);
        }
        return null;
    }
}
