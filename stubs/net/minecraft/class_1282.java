// Stand-in for Minecraft's DamageSource (class_1282): a named cause of damage.
package net.minecraft;

public class class_1282 {
    public final String name;
    private boolean bypassesArmor;
    private boolean unblockable;

    public class_1282(String name) {
        this.name = name;
    }

    public class_1282 method_5508() {
        this.bypassesArmor = true;
        return this;
    }

    public class_1282 method_5509() {
        this.unblockable = true;
        return this;
    }

    /**
     * Drops the player; Minecraft keeps it as the attacker.
     */
    public static class_1282 method_5532(class_1657 player) {
        return new class_1282("player");
    }
}
