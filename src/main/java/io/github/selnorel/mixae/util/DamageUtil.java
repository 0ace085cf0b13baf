/*
 * Two helpers: one clears two invulnerability fields and then damages a living target through
 * ModDamageSources.TRUE_DAMAGE; the other casts a block ray from a player's eye position along the
 * look direction.
 */
package io.github.selnorel.mixae.util;

import io.github.selnorel.mixae.item.damage_source.ModDamageSources;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class DamageUtil {
    public static void dealTrueDamage(class_1309 target, float amount) {

        // Reset invulnerability
        target.field_6008 = 0;
        // Both fields must be zeroed before method_5643, not after, for that call to see the
        // reset. The amount is passed through unchanged.
        target.field_6235 = 0;

        // Deal damage with the custom damage source
        target.method_5643(ModDamageSources.TRUE_DAMAGE, amount);
    }
    public static class_3965 raycastBlock(class_1937 world, class_1657 player, double maxDistance) {
        class_243 eyePos = player.method_5836(1.0F);       // Start, camera
        class_243 lookVec = player.method_5828(1.0F);      // Direction player is looking
        // The end point is the eye position plus the look vector scaled by maxDistance. From
        // (0,64,0) looking along (0,0,1) with maxDistance 5, the end is (0,64,5).
        class_243 end = eyePos.method_1019(lookVec.method_1021(maxDistance));

        return world.method_17742(
                new class_3959(
                        eyePos,
                        end,
                        class_3959.class_3960.field_17559,  // Collision shape
                        class_3959.class_242.field_1348,       // Fluid handling
                        player
                )
        );
    }
}
