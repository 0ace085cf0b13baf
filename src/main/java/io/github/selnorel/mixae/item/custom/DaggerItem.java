/*
 * A sword-type weapon whose vithylium variant, when used on a living entity, arms a five-slash
 * flurry kept in the stack's NBT: the target's entity id, the slashes left, a tick lockout flag
 * and a 0/1 hit sequence. The inventory tick spends one slash every other tick, and each slash
 * plays a sound, swings, spawns a sweep particle that alternates direction, and deals half the
 * attack damage as true damage. Arming starts a 240-tick cooldown, and its length is remembered
 * per player so that decrementCooldown can shorten what remains.
 */
package io.github.selnorel.mixae.item.custom;

import io.github.selnorel.mixae.item.ModItems;
import io.github.selnorel.mixae.particle.ModParticles;
import io.github.selnorel.mixae.sound.ModSoundEvents;
import io.github.selnorel.mixae.util.DamageUtil;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

public class DaggerItem extends class_1829 {
        // the length of each player's dagger cooldown, of which a cut takes its share; the slashes are kept on the stack
        private final Map<class_1657, Float> currentCooldown = new WeakHashMap<>();

        public DaggerItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
            super(toolMaterial, attackDamage, attackSpeed, settings);

        }

    /**
     * Reads the 0/1 alternation counter; a stack that has never slashed has no such key, so this
     * reads 0.
     */
    public int getHitSequence(class_1799 stack) {
        class_2487 tag = stack.method_7948();
        return tag.method_10550("hit_sequence_key");
    }

    /**
     * Flips the counter between 0 and 1, so successive slashes swap between the normal and the
     * reversed sweep particle.
     */
    public void incrementHitSequence(class_1799 stack) {
        class_2487 tag = stack.method_7948();
        int counter = tag.method_10550("hit_sequence_key");
        tag.method_10569("hit_sequence_key", (counter + 1) % 2);
    }

    /**
     * Cuts 60 ticks from a running cooldown by scaling the stored full length by the tracker's
     * value to estimate the ticks left. For example, 240 × 0.5 gives 120, the cooldown restarts at
     * 60, and 60 is stored so the next cut scales against the new length.
     */
    public void decrementCooldown(class_1657 player, class_1799 stack) {
        float cooldown = player.method_7357().method_7905(stack.method_7909(), 0f);
        if (cooldown > 0) {
            player.method_7357().method_7900(stack.method_7909());
            float remaining = currentCooldown.getOrDefault(player, 0f) * cooldown;
            int cooldownReduction = 60;
            currentCooldown.put(player, (float) ((int) remaining - cooldownReduction));
            player.method_7357().method_7906(stack.method_7909(), (int) remaining - cooldownReduction);
        }
    }

    /**
     * Runs wherever the dagger sits in an inventory, not only when selected. If the stored id no
     * longer resolves to a living entity that is alive, the leftover slash count stays as it is
     * until the next arming overwrites it.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        class_2487 tag = stack.method_7948();
        if (world.method_8469(tag.method_10550("target_key")) instanceof class_1309 target && target.method_5805() && tag.method_10550("remaining_slashes_key") > 0)  {
            if (entity instanceof class_1657 player) {
                // slash only every other tick
                if (tag.method_10577("tick_lockout_key")) {
                    tag.method_10556("tick_lockout_key", false);
                } else {
                    performSlash(player, stack, target);
                    tag.method_10569("remaining_slashes_key", tag.method_10550("remaining_slashes_key") - 1);
                    tag.method_10556("tick_lockout_key", true);
                }
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * Arms a flurry only when the item is off cooldown, and only for the vithylium dagger; the
     * golden dagger falls straight through to the base behaviour. Arming again replaces the target
     * and resets the count to 5.
     */
    @Override
    public class_1269 method_7847(class_1799 itemStack, class_1657 player, class_1309 target, class_1268 hand) {
        if (player.method_7357().method_7905(itemStack.method_7909(), 0.5f) <= 0) {
            if (itemStack.method_7909() instanceof DaggerItem dagger) {
                if (dagger == ModItems.VITHYLIUM_DAGGER) {
                    itemStack.method_7948().method_10569("target_key", target.method_5628());
                    itemStack.method_7948().method_10569("remaining_slashes_key", 5);
                    // 20 ticks per second times 12 gives a 240-tick cooldown; storing it lets
                    // decrementCooldown turn the tracker's value back into ticks.
                    float cooldown = 20.0f * 12.0f;
                    currentCooldown.put(player, cooldown);
                    player.method_7357().method_7906(this, (int) cooldown);
                }
            }
        }
        return super.method_7847(itemStack, player, target, hand);
    }

	private void performSlash(class_1657 player, class_1799 stack, class_1309 target) {
        if (stack.method_7909() instanceof DaggerItem dagger) {
            if (dagger == ModItems.VITHYLIUM_DAGGER) {
                int counter = dagger.getHitSequence(stack);
                spawnSweepAttackParticles(player, counter);
                player.field_6002.method_43128(
                        null,
                        player.method_23317(),
                        player.method_23318(),
                        player.method_23321(),
                        ModSoundEvents.DAGGER_SLASH,
                        class_3419.field_15248,
                        1f,
                        1f
                );
                player.method_6104(class_1268.field_5808);
                dagger.incrementHitSequence(stack);
                // Sends the player's open container contents so the stack's edited hit counter
                // reaches the client.
                player.field_7512.method_7623();
                // Each slash deals half of the weapon's attack damage, so a full five-slash flurry
                // totals 2.5 times that damage.
                DamageUtil.dealTrueDamage(target, method_8020() / 2f);
            }
        }
	}

    /**
     * Places one sweep particle a block ahead in the horizontal look direction, at half body
     * height; (−sin yaw, cos yaw) is a unit vector, and 0.017453292 converts degrees to radians.
     * Particles spawn only in a server world, the particle variant follows the main-hand item, and
     * counter 1 picks the reversed sweep.
     */
    public void spawnSweepAttackParticles(class_1657 player, int counter) {
        double offsetX = -class_3532.method_15374(player.method_36454() * 0.017453292F);
        double offsetZ = class_3532.method_15362(player.method_36454() * 0.017453292F);
        if (player.field_6002 instanceof class_3218) {
            if (player.method_6047().method_7909() == ModItems.GOLDEN_DAGGER) {
                    if (counter == 1) {
                        ((class_3218) player.field_6002).method_14199(
                                ModParticles.REVERSE_GOLDEN_SWEEP,
                                player.method_23317() + offsetX,
                                player.method_23323(0.5D),
                                player.method_23321() + offsetZ,
                                0,
                                offsetX, 0.0D, offsetZ,
                                0);
                    } else {
                        ((class_3218) player.field_6002).method_14199(
                                ModParticles.GOLDEN_SWEEP,
                                player.method_23317() + offsetX,
                                player.method_23323(0.5D),
                                player.method_23321() + offsetZ,
                                0,
                                offsetX, 0.0D, offsetZ,
                                0);
                    }
            } else if (player.method_6047().method_7909() == ModItems.VITHYLIUM_DAGGER) {
                if (counter == 1) {
                    ((class_3218) player.field_6002).method_14199(
                            ModParticles.REVERSE_VITHYLIUM_SWEEP,
                            player.method_23317() + offsetX,
                            player.method_23323(0.5D),
                            player.method_23321() + offsetZ,
                            0,
                            offsetX, 0.0D, offsetZ,
                            0);
                } else {
                    ((class_3218) player.field_6002).method_14199(
                            ModParticles.VITHYLIUM_SWEEP,
                            player.method_23317() + offsetX,
                            player.method_23323(0.5D),
                            player.method_23321() + offsetZ,
                            0,
                            offsetX, 0.0D, offsetZ,
                            0);
                }
            }
        }
    }
}
