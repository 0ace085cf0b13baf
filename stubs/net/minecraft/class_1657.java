// Stand-in for Minecraft's PlayerEntity (class_1657): attack cooldown, item cooldowns, and the attack with its three sounds.
package net.minecraft;

public class class_1657 extends class_1309 {
    private static final class_3414 KNOCKBACK_SOUND = new class_3414(new class_2960("minecraft", "entity.player.attack.knockback"));
    private static final class_3414 SWEEP_SOUND = new class_3414(new class_2960("minecraft", "entity.player.attack.sweep"));
    private static final class_3414 CRIT_SOUND = new class_3414(new class_2960("minecraft", "entity.player.attack.crit"));
    public class_1703 field_7512 = new class_1703(this);
    private final class_1796 itemCooldownManager = new class_1796(this);
    // a new player starts fully charged
    private int lastAttackedTicks = 100;
    private boolean sprinting;

    public class_1657(class_1937 world) {
        super(world, "player");
    }

    public class_1796 method_7357() {
        return itemCooldownManager;
    }

    public void resetLastAttackedTicks() {
        lastAttackedTicks = 0;
    }

    public float method_7261(float baseTime) {
        float attackSpeed = method_6047().method_7909() instanceof class_1829 sword ? sword.attackSpeed : 0.0F;
        return Math.max(0.0F, Math.min(1.0F, (lastAttackedTicks + baseTime) / (20.0F / (4.0F + attackSpeed))));
    }

    public void method_7324(class_1297 target) {
        boolean charged = method_7261(0.5F) > 0.9F;
        resetLastAttackedTicks();
        class_1792 item = method_6047().method_7909();
        // Minecraft also scales damage by 0.2 + 0.8 × charge²; here the charge only decides crit,
        // sweep and knockback.
        float damage = (item instanceof class_1829 sword ? sword.method_8020() : 0.0F) + 1.0F;
        boolean knockback = sprinting && charged;
        boolean crit = charged && fallDistance > 0.0F && !method_24828() && !sprinting && target instanceof class_1309;
        if (crit) damage *= 1.5F;
        // Minecraft also requires slow movement, and its sweep damages nearby mobs; here it only
        // plays the sound and particles.
        boolean sweep = charged && !crit && !knockback && method_24828() && item instanceof class_1829;
        if (target instanceof class_1309 living) living.method_5643(class_1282.method_5532(this), damage);
        if (knockback) {
            field_6002.method_43128(null, method_23317(), method_23318(), method_23321(), KNOCKBACK_SOUND, class_3419.field_15248, 1.0F, 1.0F);
        }
        if (sweep) {
            field_6002.method_43128(null, method_23317(), method_23318(), method_23321(), SWEEP_SOUND, class_3419.field_15248, 1.0F, 1.0F);
            method_7263();
        }
        if (crit) {
            field_6002.method_43128(null, method_23317(), method_23318(), method_23321(), CRIT_SOUND, class_3419.field_15248, 1.0F, 1.0F);
        }
    }

    public void method_7263() {
        double x = -class_3532.method_15374(method_36454() * 0.017453292F);
        double z = class_3532.method_15362(method_36454() * 0.017453292F);
        if (field_6002 instanceof class_3218 world) {
            world.method_14199(class_2398.SWEEP_ATTACK, method_23317() + x, method_23323(0.5), method_23321() + z, 0, x, 0.0, z, 0.0);
        }
    }

    @Override
    public void tick() {
        super.tick();
        lastAttackedTicks++;
        itemCooldownManager.tick();
        class_1799 stack = method_6047();
        // Only the held stack ticks, as slot 0; Minecraft ticks every inventory stack.
        if (stack.method_7909() != null) stack.method_7909().method_7888(stack, field_6002, this, 0, true);
    }
}
