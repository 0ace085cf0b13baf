/*
 * A two-stage area effect driven by usedOnce. The first effect() call sends a particle packet with
 * a point 10 above and 1 to the side of center plus a downward vector. After toggleUsedOnce(), the
 * next call damages living entities in a box around center, sends an impact packet and plays one
 * of two sounds. Packets are sent only where world.field_9236 is false, and only to players whose
 * method_5707 value against center is under 4096.
 */
package io.github.selnorel.mixae.util;

import io.github.selnorel.mixae.networking.ModPackets;
import io.github.selnorel.mixae.sound.ModSoundEvents;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import org.quiltmc.qsl.networking.api.PacketByteBufs;
import org.quiltmc.qsl.networking.api.ServerPlayNetworking;

public class DelayedDamageClass implements IEffect {
    private final class_1937 world;
    private final class_1657 player;
    private final class_243 center;
    private final float radius;
    private final int damage;
    /**
     * Selects which stage effect() runs. Only toggleUsedOnce() changes it, so callers must flip it
     * between the two calls.
     */
    private boolean usedOnce = false;


    public DelayedDamageClass(class_1937 world, class_1657 player, class_243 center, float radius, int damage) {
        this.world = world;
        this.player = player;
        this.center = center;
        this.radius = radius;
        this.damage = damage;
    }


    @Override
    public void effect() {
        if (!usedOnce) firstEffect();
        else secondEffect();
    }
    private void firstEffect() {
        // The offset is (1,10,1): a center of (0,64,0) gives a start point of (1,74,1).
        class_243 meteorPos = center.method_1031(1.0, 10.0, 1.0);
        if (!world.field_9236) {
            class_2540 buf = PacketByteBufs.create();
            buf.writeDouble(meteorPos.method_10216());
            buf.writeDouble(meteorPos.method_10214());
            buf.writeDouble(meteorPos.method_10215());
            // The three position doubles are followed by three direction doubles,
            // (-0.1,-1.0,-0.1), and the receiver must read them in this order.
            buf.writeDouble(-0.1);
            buf.writeDouble(-1.0);
            buf.writeDouble(-0.1);
            for (class_1657 nearbyPlayer : world.method_18456()) {
                if (nearbyPlayer.method_5707(center) < 4096.0) {
                    ServerPlayNetworking.send((class_3222) nearbyPlayer,ModPackets.HEAD_BLOSSOM_PARTICLE_PACKET_ID, buf);
                }
            }
        }
    }

    private void secondEffect() {
        // The box spans radius horizontally but only 1 below to 2 above center. A radius of 3 at
        // (10,64,10) gives (7,63,7) to (13,66,13).
        class_238 box = new class_238(
                this.center.field_1352 - radius, this.center.field_1351 - 1.0 , this.center.field_1350  - radius,
                center.field_1352 + radius, this.center.field_1351 + 2.0, this.center.field_1350 + radius
        );
        // The lookup uses the player's world, not the world field. The filter drops the player
        // itself, any entity failing method_5805, and any entity passing method_7325.
        List<class_1309> nearbyMobs = this.player.method_37908().method_8390(class_1309.class, box, e -> e != this.player && e.method_5805() && !e.method_7325());

        for (class_1309 entity : nearbyMobs) {
            // The int damage is widened to float here.
            DamageUtil.dealTrueDamage(entity, damage);
        }

        if (!this.world.field_9236) {
            class_2540 buf = PacketByteBufs.create();
            buf.writeDouble(center.method_10216());
            buf.writeDouble(center.method_10214());
            buf.writeDouble(center.method_10215());
            for (class_1657 nearbyPlayer : this.world.method_18456()) {
                if (nearbyPlayer.method_5707(center) < 4096.0) {
                    ServerPlayNetworking.send((class_3222) nearbyPlayer, ModPackets.IMPACT_BLOSSOM_PARTICLE_PACKET_ID, buf);
                }
            }
        }

        // About 30% of calls play the heavy drip at volume 1.5; the rest play the light drip at
        // 2.0. Both use pitch 1.0.
        if (Math.random() < 0.3) this.player.field_6002.method_43128(null, center.method_10216(), center.method_10214(), center.method_10215(), ModSoundEvents.ASTRAL_DRIP_HEAVY, class_3419.field_15248, 1.5F, 1.0F);
        else this.player.field_6002.method_43128(null, center.method_10216(), center.method_10214(), center.method_10215(), ModSoundEvents.ASTRAL_DRIP_LIGHT, class_3419.field_15248, 2.0F, 1.0F);
    }

    @Override
    public void toggleUsedOnce() {
        this.usedOnce = !this.usedOnce;
    }
}
