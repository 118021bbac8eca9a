// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_11725_ = "block.barrel.open", f_11724_ = "block.barrel.close";
}
