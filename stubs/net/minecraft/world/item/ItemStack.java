// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public static ItemStack[] emptyArray(int size) { ItemStack[] stacks = new ItemStack[size]; java.util.Arrays.fill(stacks, f_41583_); return stacks; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return m_41619_() ? null : item; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /**
     * Fixed 64; Minecraft uses each item's limit.
     */
    public int m_41741_() { return 64; }
    public void m_41769_(int amount) { count += amount; }
    public void m_41774_(int amount) { count -= amount; }
    public ItemStack m_41777_() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { return new ItemStack(item, count); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }
    /**
     * Empty prints item null; Minecraft prints air.
     */
    public String toString() { return count + " " + item; }
}
