// Stand-in for Minecraft's SwordItem (class_1829): attack damage and speed from the item and its material.
package net.minecraft;

public class class_1829 extends class_1792 {
    private final float attackDamage;
    final float attackSpeed;

    public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1793 settings) {
        super(settings);
        this.attackDamage = attackDamage + material.getAttackDamage();
        this.attackSpeed = attackSpeed;
        this.maxDamage = material.getDurability();
    }

    public float method_8020() {
        return attackDamage;
    }
}
