// Stand-in for Minecraft's ItemStack (class_1799): an item with its wear and its NBT.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int damage;
    private class_2487 nbt;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7919() {
        return damage;
    }

    /**
     * Keeps negatives; Minecraft clamps damage to 0 and stores it in NBT.
     */
    public void setDamage(int damage) {
        this.damage = damage;
    }

    public int method_7936() {
        return item.maxDamage;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    void copyFrom(class_1799 other) {
        this.damage = other.damage;
        this.nbt = other.nbt == null ? null : other.nbt.copy();
    }
}
