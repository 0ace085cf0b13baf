// Stand-in for Minecraft's LivingEntity (class_1309): 20 health, hurt cooldown, knockback, the held stack, swinging and using it.
package net.minecraft;

import java.util.Locale;

public class class_1309 extends class_1297 {
    private float health = 20.0F;
    private float lastDamageTaken;
    public int field_6008;
    public int field_6235;
    public boolean field_6252;
    private int handSwingTicks;
    private class_1799 mainHandStack = new class_1799(null);
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    public class_1309(class_1937 world, String name) {
        super(world, name);
    }

    public void setMainHandStack(class_1799 stack) {
        this.mainHandStack = stack;
        this.activeHand = null;
    }

    // a hit during the hurt cooldown deals only what it has over the last one
    public boolean method_5643(class_1282 source, float amount) {
        if (!method_5805()) return false;
        float dealt = amount;
        if (field_6008 > 10) {
            if (amount <= lastDamageTaken) return false;
            dealt = amount - lastDamageTaken;
        } else {
            field_6008 = 20;
            field_6235 = 10;
        }
        lastDamageTaken = amount;
        health -= dealt;
        field_6002.out.accept(String.format(Locale.ROOT, "hurt %s %.1f %s health %.1f", name, dealt, source.name, health));
        return true;
    }

    @Override
    public boolean method_5805() {
        return health > 0.0F;
    }

    // pushed away from x, z
    public void method_6005(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        if (length == 0) return;
        velocity = new class_243(velocity.field_1352 / 2 - x / length * strength, velocity.field_1351, velocity.field_1350 / 2 - z / length * strength);
        field_6002.out.accept("knockback " + name);
    }

    public class_1799 method_6047() {
        return mainHandStack;
    }

    /**
     * Ignores the hand and always gives the main hand's stack.
     */
    public class_1799 method_5998(class_1268 hand) {
        return mainHandStack;
    }

    public void method_6104(class_1268 hand) {
        field_6252 = true;
        handSwingTicks = 0;
    }

    public boolean method_6115() {
        return activeHand != null;
    }

    public class_1799 method_6030() {
        return activeHand == null ? new class_1799(null) : method_5998(activeHand);
    }

    public int method_6014() {
        return itemUseTimeLeft;
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack);
    }

    public void stopUsingItem() {
        if (activeHand == null) return;
        class_1799 stack = method_5998(activeHand);
        activeHand = null;
        stack.method_7909().method_7840(stack, field_6002, this, itemUseTimeLeft);
    }

    @Override
    public void tick() {
        if (field_6008 > 0) field_6008--;
        if (field_6235 > 0) field_6235--;
        if (field_6252 && ++handSwingTicks >= 6) field_6252 = false;
        if (activeHand != null) itemUseTimeLeft--;
    }
}
