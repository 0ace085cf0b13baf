// Stand-in for Minecraft's HoeItem (class_1794): a tool that wears like its material.
package net.minecraft;

public class class_1794 extends class_1792 {
    public class_1794(class_1832 material, int attackDamage, float attackSpeed, class_1793 settings) {
        super(settings);
        this.maxDamage = material.getDurability();
    }
}
