// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> extends java.util.HashMap<ResourceLocation, V> {
    public V getValue(ResourceLocation key) { return get(key); }

    public ResourceLocation getKey(V value) {
        return entrySet().stream().filter(e -> e.getValue() == value).map(Entry::getKey).findFirst().orElse(null);
    }
}
