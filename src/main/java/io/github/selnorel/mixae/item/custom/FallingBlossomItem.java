/*
 * A charged area spell. Holding use draws a ring at the aim point whose size grows with the
 * charge, and releasing after at least 10 ticks drops 20 delayed-damage meteors at random points
 * inside that circle. Each cast becomes a TickingList stored for its stack, and the inventory tick
 * advances every pending list until it empties. The aim point is the block hit within 8 blocks, or
 * else a point 8 blocks along the look direction.
 */
package io.github.selnorel.mixae.item.custom;

import io.github.selnorel.mixae.item.ModItems;
import io.github.selnorel.mixae.util.DamageUtil;
import io.github.selnorel.mixae.util.DelayedDamageClass;
import io.github.selnorel.mixae.util.TickingList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3965;

public class FallingBlossomItem extends class_1794 {
    // the meteors each stack has called and not yet let fall, one list a cast
    private final Map<class_1799, List<TickingList<DelayedDamageClass>>> tickingLists = new WeakHashMap<>();
    /**
     * Reach in blocks, used by both the block raycast and the fallback aim point.
     */
    private final int maxDistance = 8;

    public FallingBlossomItem(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(material, attackDamage, attackSpeed, settings);
    }

    /**
     * Sets the pose and animation shown while the item is held in use.
     */
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Pending meteors advance on every inventory tick, whether or not the item is selected or
        // in use; a stack that has no casts gets an empty list.
        for (TickingList<DelayedDamageClass> tickingList : tickingLists.getOrDefault(stack, List.of())) {
            if (!tickingList.isEmpty()) {
                tickingList.tick();
            }
        }
        if (entity instanceof class_1657 player) {
            // The ring is drawn only while this exact stack is the one being used.
            if (player.method_6115() && player.method_6030() == stack) {
                class_3965 result = DamageUtil.raycastBlock(world, player, maxDistance);
                class_243 center;
                if (result.method_17783() != class_239.class_240.field_1333) {
                    center = result.method_17784();
                } else {
                    // no block hit: aim at the point maxDistance along the look direction
                    float playerYaw = player.method_36454();
                    float playerPitch = player.method_36455();
                    float xVector = -class_3532.method_15374(playerYaw * 0.017453292F) * class_3532.method_15362(playerPitch * 0.017453292F);
                    float yVector = -class_3532.method_15374(playerPitch * 0.017453292F);
                    float zVector = class_3532.method_15362(playerYaw * 0.017453292F) * class_3532.method_15362(playerPitch * 0.017453292F);
                    // For example, looking level at yaw 180 gives the vector (0, 0, −1), so the
                    // point lies 8 blocks toward −Z and 0.2 above the feet. The same math is
                    // repeated in spell, so the two copies must stay in step.
                    center = player.method_19538().method_1031(xVector * maxDistance, (yVector * maxDistance) + 0.2, zVector * maxDistance);
                }
                // Ticks charged so far, because the remaining use time counts down from 72000.
                int ticks = this.method_7881(stack) - player.method_6014();
                aimingParticles(world, center, useTimeToRadius(ticks));
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * The radius in blocks grows by 2 for every 10 ticks of charge and stops at 6: 0–9 ticks give
     * 0, 25 ticks give 4, and 30 or more give 6.
     */
    private double useTimeToRadius(int ticks) {
        double radius = 0f;
        if (ticks >= 10) radius += 2f;
        if (ticks >= 20) radius += 2f;
        if (ticks >= 30) radius += 2f;
        return radius;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Refuses to start charging once only one point of durability is left.
        if ((itemStack.method_7919()) >= (itemStack.method_7936() - 1)) {
            return class_1271.method_22431(itemStack);
        }
        user.method_6019(hand);
        return class_1271.method_22428(itemStack);
    }

    @Override
    public int method_7881(class_1799 stack) {
        // A very long use time, so charging is not cut short, and the elapsed charge is 72000
        // minus the remaining ticks.
        return 72000;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (user instanceof class_1657 player) {
            if (stack.method_7909() == ModItems.FALLING_BLOSSOM) {
                int chargeTicks = this.method_7881(stack) - remainingUseTicks;
                // Releasing before 10 ticks does nothing, not even the cooldown. Otherwise the
                // 100-tick cooldown and the swing happen on both sides.
                if (chargeTicks >= 10) {
                    // the server's meteors fall for every player; a copy on the client would only sound them twice
                    if (!world.field_9236) spell(world, player, stack, useTimeToRadius(chargeTicks));
                    player.method_7357().method_7906(this, 100);
                    player.method_6104(class_1268.field_5808);
                }
            }
        }
    }

    private void aimingParticles(class_1937 world, class_243 center, double radius) {
        // Places 36 particles, one every 10 degrees, on a horizontal circle at the centre's
        // height; at radius 0 they all sit on the centre.
        for (int degrees = 0; degrees < 360; degrees += 10) {
            double dx = -class_3532.method_15374(degrees * 0.017453292F);
            double dz = class_3532.method_15362(degrees * 0.017453292F);
            class_243 pos = center.method_1031(dx * radius, 0, dz * radius);
            world.method_8406(class_2398.field_11216, pos.method_10216(), pos.method_10214(), pos.method_10215(), 0, 0, 0);
        }
    }

    /**
     * The centre is computed again at release rather than taken from the last aiming tick, and the
     * radius comes from the full charge time.
     */
    private void spell(class_1937 world, class_1657 player, class_1799 stack, double radius) {
        class_3965 result = DamageUtil.raycastBlock(world, player, maxDistance);
        class_243 center;
        if (result.method_17783() != class_239.class_240.field_1333) {
            center = result.method_17784();
        } else {
            float playerYaw = player.method_36454();
            float playerPitch = player.method_36455();
            float xVector = -class_3532.method_15374(playerYaw * 0.017453292F) * class_3532.method_15362(playerPitch * 0.017453292F);
            float yVector = -class_3532.method_15374(playerPitch * 0.017453292F);
            float zVector = class_3532.method_15362(playerYaw * 0.017453292F) * class_3532.method_15362(playerPitch * 0.017453292F);
            center = player.method_19538().method_1031(xVector * maxDistance, (yVector * maxDistance) + 0.2, zVector * maxDistance);
        }
        // uniformly distributed random points within the circle
        List<DelayedDamageClass> meteors = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            double angle = Math.random() * 2 * Math.PI;
            // The square root spreads the points evenly by area; a raw draw would crowd them near
            // the centre, while here a draw of 0.25 lands at half the radius, not a quarter.
            double dist = Math.sqrt(Math.random()) * radius;
            double offsetX = Math.cos(angle) * dist;
            double offsetZ = Math.sin(angle) * dist;
            class_243 position = new class_243(center.method_10216() + offsetX, center.method_10214(), center.method_10215() + offsetZ);
            meteors.add(new DelayedDamageClass(world, player, position, 2.0F, 2));
        }
        List<TickingList<DelayedDamageClass>> casts = tickingLists.computeIfAbsent(stack, s -> new ArrayList<>());
        // Finished casts are dropped before the new one is added, so a stack's list does not grow
        // with every cast.
        casts.removeIf(TickingList::isEmpty);
        casts.add(new TickingList<>(meteors));
    }
}
