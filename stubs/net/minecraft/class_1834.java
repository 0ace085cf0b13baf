// Stand-in for Minecraft's ToolMaterials (class_1834): gold, diamond and netherite.
package net.minecraft;

/**
 * Only three of the game's materials, each with just damage and durability.
 */
public enum class_1834 implements class_1832 {
    field_8929(0.0F, 32),
    field_8930(3.0F, 1561),
    field_22033(4.0F, 2031);

    private final float attackDamage;
    private final int durability;

    class_1834(float attackDamage, int durability) {
        this.attackDamage = attackDamage;
        this.durability = durability;
    }

    @Override
    public int getDurability() {
        return durability;
    }

    @Override
    public float getAttackDamage() {
        return attackDamage;
    }
}
