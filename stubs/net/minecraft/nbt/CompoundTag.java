// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

/**
 * Unlike Minecraft's, a HashMap of raw values.
 */
public class CompoundTag extends java.util.HashMap<String, Object> {
    public void m_128365_(String key, CompoundTag value) { put(key, value); }
    public void m_128405_(String key, int value) { put(key, value); }
    public CompoundTag m_128469_(String key) { return get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public int m_128451_(String key) { return get(key) instanceof Integer value ? value : 0; }
}
