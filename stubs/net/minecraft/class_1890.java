// Stand-in for Minecraft's EnchantmentHelper (class_1890): nothing is enchanted here.
package net.minecraft;

public class class_1890 {
    /**
     * Always 0; Minecraft's reads the entity's enchantment levels.
     */
    public static float method_8217(class_1309 entity) {
        return 0.0F;
    }
}
