/*
 * Implements a scythe weapon whose stack tag carries two counters: a hit sequence cycling 0, 1, 2
 * and a combo countdown in ticks. Each method_7888 call on a vithylium scythe lowers the countdown
 * and, when world.field_9236 is false, latches whether the player's method_7261 value reached 0.9.
 * A swing with a latched charge that finds no entity or block in front triggers sweepAttack, which
 * damages nearby mobs, picks sound and particles by the sequence, then advances it. The third
 * sweep opens a 20-tick combo window. Releasing use after 20 charge ticks, or during that window,
 * runs the special attack: a long forward strip of true damage, a dash along the look direction,
 * and effects.
 */
package io.github.selnorel.mixae.item.custom;

import io.github.selnorel.mixae.item.ModItems;
import io.github.selnorel.mixae.particle.ModParticles;
import io.github.selnorel.mixae.sound.ModSoundEvents;
import io.github.selnorel.mixae.util.DamageUtil;
import io.github.selnorel.mixae.util.SweepHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1839;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_638;

public class ScytheItem extends class_1829 {

    public ScytheItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
    }
    // whether each player was charged for a swing at the air
    private final Map<class_1657, Boolean> wasCharged = new WeakHashMap<>();

    /**
     * The stored value stays within 0..2 because incrementHitSequence always writes modulo 3.
     */
    public int getHitSequence(class_1799 stack) {
        class_2487 tag = stack.method_7948();
        return tag.method_10550("hit_sequence_key");
    }

    public void incrementHitSequence(class_1799 stack) {
        class_2487 tag = stack.method_7948();
        int counter = tag.method_10550("hit_sequence_key");
        // Wraps after the third hit: a stored 2 becomes (2 + 1) % 3 = 0.
        tag.method_10569("hit_sequence_key", (counter + 1) % 3);
    }

    /**
     * A positive value lets releasing use fire the special attack without a full charge.
     */
    public int getComboTicksCountdown(class_1799 stack) {
        class_2487 tag = stack.method_7948();
        return tag.method_10550("combo_ticks_key");
    }
    public void startComboTicksCountdown(class_1799 stack) {
        class_2487 tag = stack.method_7948();
        // The window ends after 20 decrements from method_7888.
        tag.method_10569("combo_ticks_key", 20);
    }

    public void decrementComboTicksCountdown(class_1799 stack) {
        class_2487 tag = stack.method_7948();
        int cd = tag.method_10550("combo_ticks_key");
        // No lower bound here; method_7888 only decrements while the value is positive, so it
        // stops at 0.
        tag.method_10569("combo_ticks_key", cd - 1);
    }
    public void setComboTicksCountdown(class_1799 stack, int cd) {
        class_2487 tag =  stack.method_7948();
        tag.method_10569("combo_ticks_key", cd);
    }
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }
    @Override
    public int method_7881(class_1799 stack) {
        // The long use time lets method_7840 derive held ticks as 72000 minus the remaining ticks.
        return 72000;
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        if (user instanceof class_1657 player) {
            if (stack.method_7909() == ModItems.VITHYLIUM_SCYTHE) {
                // Example: with 71975 ticks remaining, chargeTicks is 72000 - 71975 = 25, enough
                // for the special attack.
                int chargeTicks = this.method_7881(stack) - remainingUseTicks;
                // A full charge or an active combo window releases the special attack
                if(chargeTicks >= 20 || (getComboTicksCountdown(stack) > 0)){
                    // Consumes the combo window, so one third sweep grants only one uncharged
                    // release.
                    if(getComboTicksCountdown(stack) > 0) setComboTicksCountdown(stack, 0);
                    // Registers this item with 140 ticks on the player's method_7357() tracker
                    // before the attack runs.
                    player.method_7357().method_7906(this, 140);
                    // The strip advances 20 times, one block per step, along the horizontal
                    // facing.
                    scytheDamage(player, stack, 20);
                    playerDash(player);
                    spawnParticle(world, player);
                    player.method_6104(class_1268.field_5808);
                }
            }

        }
    }

    /**
     * Gathers entities other than the player that pass the method_5805/method_7325 filter from
     * boxes 8 wide and 3 tall, whose centres start half a block above the feet and move one block
     * forward per step; with range 20 the last centre is 19 blocks ahead. Each mob is listed once,
     * so overlapping boxes never hit it twice.
     */
    private void scytheDamage(class_1657 player, class_1799 mainHand, int range) {
        double radius = 4.0D;
        class_243 center = player.method_19538().method_1031(0, .5, 0);
        // Example: if method_8020() returns 8 and class_1890.method_8217(player) returns 1, damage
        // is 8 + 1 * 3 = 11.
        float damage = method_8020() + class_1890.method_8217(player) * 3.0F;
        float playerYaw = player.method_36454();
        // Horizontal facing from yaw in degrees: yaw 0 gives (0, 1) on x and z, yaw 90 gives (-1,
        // 0).
        float xVector = -class_3532.method_15374(playerYaw * 0.017453292F);
        float zVector = class_3532.method_15362(playerYaw * 0.017453292F);
        float norm = class_3532.method_15355(xVector * xVector + zVector * zVector);
        class_243 offset = new class_243(xVector / norm, 0, zVector / norm);
        List<class_1309> targetMobs = new ArrayList<>();
        for(int i = 0; i < range; i++) {
            class_238 box = new class_238(center.field_1352 - radius, center.field_1351 - 1.0D, center.field_1350 - radius, center.field_1352 + radius, center.field_1351 + 2.0D, center.field_1350 + radius);
            List<class_1309> nearbyMobs = player.method_37908().method_8390(class_1309.class, box, entity -> entity != player && entity.method_5805() && !entity.method_7325());
            for(class_1309 mob : nearbyMobs) {
                if (!targetMobs.contains(mob)) {
                    targetMobs.add(mob);
                }
            }
            center = center.method_1019(offset);
        }
        // Knockback and damage run only after all steps, so each collected mob is processed
        // exactly once.
        for(class_1309 mob : targetMobs){
            mob.method_6005(0.4, -xVector, -zVector);
            DamageUtil.dealTrueDamage(mob, damage);
        }
    }
    /**
     * Acts only when world is a class_638: the particle receives the unit horizontal facing as its
     * velocity arguments, and the heavy slash sound plays at the player's position.
     */
    private void spawnParticle(class_1937 world, class_1657 player) {
        if (world instanceof class_638 clientWorld) {
            float playerYaw = player.method_36454();
            float xVector = -class_3532.method_15374(playerYaw * 0.017453292F);
            float zVector = class_3532.method_15362(playerYaw * 0.017453292F);
            float norm = class_3532.method_15355(xVector * xVector + zVector * zVector);
            xVector /= norm;
            zVector /= norm;
            clientWorld.method_8406(ModParticles.VITHYLIUM_SPECIAL, player.method_23317(), player.method_23323(0.2F), player.method_23321(), xVector, 0, zVector);
            player.field_6002.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSoundEvents.SCYTHE_SLASH_HEAVY, class_3419.field_15248, 1.1F, 0.8F);
        }
    }
    /**
     * Pushes the player along the full look vector. Example: pitch 0, yaw 0 while method_24828()
     * is true gives (0, 0.2, 1); looking straight up (pitch -90) gives y = 1, halved to 0.5, plus
     * 0.2 = 0.7.
     */
    private void playerDash(class_1657 player) {
        float playerYaw = player.method_36454();
        float playerPitch = player.method_36455();
        float xVector = -(class_3532.method_15374(playerYaw * 0.017453292F) * class_3532.method_15362(playerPitch * 0.017453292F));
        float yVector = -class_3532.method_15374(playerPitch * 0.017453292F);
        float zVector = class_3532.method_15362(playerYaw * 0.017453292F) * class_3532.method_15362(playerPitch * 0.017453292F);
        float norm = class_3532.method_15355(xVector * xVector + yVector * yVector + zVector * zVector);
        xVector /= norm;
        // Halving only the vertical part keeps the dash mostly horizontal.
        yVector /= (norm * 2.0F);
        zVector /= norm;
        yVector += (player.method_24828() ? 0.2F : 0.0F);
        player.method_5762(xVector, yVector, zVector);
    }
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player && stack.method_7909() == ModItems.VITHYLIUM_SCYTHE) {
            // The countdown runs down on every call, before the field_9236 check.
            if(getComboTicksCountdown(stack) > 0) {
                decrementComboTicksCountdown(stack);
            }
            if (!world.field_9236) {
                // Once the method_7261 value has reached 0.9 the flag stays true, even if the
                // value later drops, until a swing with field_6252 set clears it below.
                wasCharged.put(player, player.method_7261(0.5F) >= 0.9F || wasCharged.getOrDefault(player, false));
                if(player.field_6252){
                    if (wasCharged.get(player)) {
                        // Only sweep when the swing hits neither an entity nor a block
                        class_239 blockRaycast = player.method_5745(3.0D, 0.0F, false);
                        boolean entityRaycast = entityRaycast(world, player, 4);
                        if (!entityRaycast) {
                            if (blockRaycast.method_17783() == class_239.class_240.field_1333) {
                                sweepAttack(player);
                            }
                        }
                        // Cleared on every charged swing whether or not a sweep happened, so each
                        // charge pays for one swing.
                        wasCharged.put(player, false);
                    }
                }
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }
    /**
     * Samples points at 0, 1, ... below distance along the unit look vector from method_33571(),
     * each inside a cube of half-width 0.5; with distance 4 the points sit 0 to 3 blocks out, so
     * the probe reaches 3.5. Returns true at the first cube holding any class_1309 other than the
     * player.
     */
    private boolean entityRaycast(class_1937 world, class_1657 player, float distance) {
        float playerYaw = player.method_36454();
        float playerPitch = player.method_36455();
        double radius = 0.5D;
        float xVec = -(class_3532.method_15374(playerYaw * 0.017453292F) * class_3532.method_15362(playerPitch * 0.017453292F));
        float yVec = -class_3532.method_15374(playerPitch * 0.017453292F);
        float zVec = class_3532.method_15362(playerYaw * 0.017453292F) * class_3532.method_15362(playerPitch * 0.017453292F);
        float norm = class_3532.method_15355(xVec * xVec + yVec * yVec + zVec * zVec);
        class_243 direction = new class_243(xVec / norm, yVec / norm, zVec / norm);
        class_243 origin = player.method_33571();
        boolean hit = false;
        for(int i = 0; i < distance; i++) {
            class_243 point = origin.method_1019(direction.method_1021(i));
            class_238 checkBox = new class_238(point.field_1352 - radius, point.field_1351 - radius, point.field_1350 - radius, point.field_1352 + radius, point.field_1351 + radius, point.field_1350 + radius);
            List<class_1297> entities = world.method_8333(player, checkBox, entity -> entity instanceof class_1309);
            if (!entities.isEmpty()) {
                hit = true;
                break;
            }
        }
        return hit;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Example: with method_7936() of 100, use starts only while method_7919() is at most 98.
        if(itemStack.method_7919() < itemStack.method_7936() - 1) {
            // Only the vithylium scythe can be held to charge; other scythes and stacks failing
            // the check above get the method_22431 result.
            if (itemStack.method_7909() == ModItems.VITHYLIUM_SCYTHE) {
                user.method_6019(hand);
                return class_1271.method_22428(itemStack);
            }
        }
        return class_1271.method_22431(itemStack);
    }
    /**
     * Hits entities inside a 4-block circle around the feet, within 1 block up or down; the box
     * only prefilters and the distance test on each entity's position cuts it to the circle.
     * Damage is half of method_8020() plus 3 per class_1890.method_8217 level.
     */
    private void sweepAttack(class_1657 player) {
        class_1799 mainHand = player.method_6047();
        if(mainHand.method_7909() instanceof ScytheItem scythe) {
            double radius = 4.0D;
            class_243 center = player.method_19538();
            // Example: method_8020() of 8 and a helper value of 1 give 8 / 2 + 3 = 7.
            float damage = (scythe.method_8020() / 2.0F) + class_1890.method_8217(player) * 3.0F;
            int counter = scythe.getHitSequence(mainHand);
            class_238 box = new class_238(center.field_1352 - radius, center.field_1351 - 1.0D, center.field_1350 - radius, center.field_1352 + radius, center.field_1351 + 1.0D, center.field_1350 + radius);
            List<class_1309> mobsInCircle = player.method_37908().method_8390(class_1309.class, box, entity -> entity != player && entity.method_5805() && !entity.method_7325() && entity.method_19538().method_1022(center) <= radius);
            for(class_1309 entity : mobsInCircle) {
                if(entity != player) {
                    // Entities for which player.method_5722 returns true are skipped.
                    if (!player.method_5722(entity)){
                        // The third hit of the sequence spins all around, the others only hit in front
                        if(counter == 2 || Math.abs(SweepHelper.getRelativeYawToEntity(player, entity)) <= 70.0D) {
                            entity.method_6005(0.4, class_3532.method_15374(player.method_36454() * (float)Math.PI / 180.0F), -class_3532.method_15362(player.method_36454() * (float)Math.PI / 180.0F));
                            // Unlike scytheDamage, this goes through method_5643 with a source
                            // from class_1282.method_5532(player) rather than
                            // DamageUtil.dealTrueDamage.
                            entity.method_5643(class_1282.method_5532(player), damage);
                        }
                    }
                }
            }
            // The third hit opens the 20-tick combo window and uses the heavy sound; hits 0 and 1
            // use the light one.
            if (counter == 2) {
              scythe.startComboTicksCountdown(mainHand);
              player.field_6002.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSoundEvents.SCYTHE_SLASH_HEAVY, class_3419.field_15248, 1.1F, 0.8F);
              spawnSweepAttackParticles(player, counter);
          } else {
              player.field_6002.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), ModSoundEvents.SCYTHE_SLASH_LIGHT, class_3419.field_15248, 0.9F, 1.0F);
              spawnSweepAttackParticles(player, counter);
            }
            // Advances only after the effects, so the particles match the hit just dealt.
            scythe.incrementHitSequence(mainHand);
            // Called after the stack's tag has changed.
            player.field_7512.method_7623();
        }
    }
    /**
     * Acts only when the world is a class_3218 and picks particles by main-hand item and counter:
     * a spin centred on the player for 2, a reverse sweep for 1, a sweep for 0, with the sweeps
     * placed one block in front. Main-hand items other than the golden or vithylium scythe get
     * none.
     */
    public void spawnSweepAttackParticles(class_1657 player, int counter) {
        double xOffset = -class_3532.method_15374(player.method_36454() * 0.017453292F);
        double zOffset = class_3532.method_15362(player.method_36454() * 0.017453292F);
        if(player.field_6002 instanceof class_3218){
            if(player.method_6047().method_7909() == ModItems.GOLDEN_SCYTHE) {
                if (counter == 2) {
                    ((class_3218) player.field_6002).method_14199(ModParticles.GOLDEN_SPIN, player.method_23317(), player.method_23323(0.5D), player.method_23321(), 0, xOffset, 0, zOffset, 0);
                } else if (counter == 1) {
                    ((class_3218) player.field_6002).method_14199(ModParticles.REVERSE_GOLDEN_SWEEP, player.method_23317() + xOffset, player.method_23323(0.5D), player.method_23321() + zOffset, 0, xOffset, 0, zOffset, 0);
                } else {
                    ((class_3218) player.field_6002).method_14199(ModParticles.GOLDEN_SWEEP, player.method_23317() + xOffset, player.method_23323(0.5D), player.method_23321() + zOffset, 0, xOffset, 0, zOffset, 0);
                }
            } else if (player.method_6047().method_7909() == ModItems.VITHYLIUM_SCYTHE) {
                if (counter == 2) {
                    ((class_3218) player.field_6002).method_14199(ModParticles.VITHYLIUM_SPIN, player.method_23317(), player.method_23323(0.5D), player.method_23321(), 0, xOffset, 0, zOffset, 0);
                } else if (counter == 1) {
                    ((class_3218) player.field_6002).method_14199(ModParticles.REVERSE_VITHYLIUM_SWEEP, player.method_23317() + xOffset, player.method_23323(0.5D), player.method_23321() + zOffset, 0, xOffset, 0, zOffset, 0);
                } else {
                    ((class_3218) player.field_6002).method_14199(ModParticles.VITHYLIUM_SWEEP, player.method_23317() + xOffset, player.method_23323(0.5D), player.method_23321() + zOffset, 0, xOffset, 0, zOffset, 0);
                }
            }
        }
    }
}
