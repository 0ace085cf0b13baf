/*
 * Reworks player melee attacks for the mod's daggers and scythes by injecting into attack on
 * class_1657. When attack reaches the vanilla sweep particle call, a dagger gets its own
 * particles, sound, cooldown step and hit-sequence step. A scythe instead hits every living entity
 * within four blocks, either in a front arc or, when its hit sequence reads 2, in a full circle.
 * The vanilla sweep particles are cancelled for both weapon types, so only the effects from
 * spawnSweepAttackParticles show. A second hook, placed before the third playSound call in attack,
 * adds sound, particles and a hit-sequence step for the vithylium scythe and dagger.
 */
package io.github.selnorel.mixae.mixin;

import io.github.selnorel.mixae.item.ModItems;
import io.github.selnorel.mixae.item.custom.DaggerItem;
import io.github.selnorel.mixae.item.custom.ScytheItem;
import io.github.selnorel.mixae.particle.ModParticles;
import io.github.selnorel.mixae.sound.ModSoundEvents;
import io.github.selnorel.mixae.util.SweepHelper;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)

public class SweepMixin {

    /**
     * Runs just before attack calls the vanilla sweep particle method, so it fires only on attacks
     * that reach that call. target is the entity struck directly.
     */
    @Inject(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerEntity;spawnSweepAttackParticles()V"))
    private void onSweepAttack(class_1297 target, CallbackInfo ci) {
        // At runtime the mixin's this is the player, and the cast through Object lets the compiler
        // accept that.
        class_1657 player = (class_1657)(Object)this;
        class_1799 mainHand = player.method_6047();


        if (mainHand.method_7909() instanceof DaggerItem dagger) {
            // Read before incrementHitSequence below, so the particles match this swing's step and
            // not the next one.
            int counter = dagger.getHitSequence(mainHand);

            // Спавним свой эффект
            spawnSweepAttackParticles(player, counter);

            // Кастомный звук
            player.field_6002.method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSoundEvents.DAGGER_SLASH,
                    class_3419.field_15248,
                    1.0F, 1.0F
            );

            // The increment must stay after spawnSweepAttackParticles, or the effect would show
            // the following swing's step.
            dagger.decrementCooldown(player, mainHand);
            dagger.incrementHitSequence(mainHand);

            // Called last, after every change to the held stack; each branch in this class ends
            // the same way.
            player.field_7512.method_7623();
        }
        if (mainHand.method_7909() instanceof ScytheItem scythe) {
            // Радиус действия
            double radius = 4.00;
            class_243 center = player.method_19538();
            // Расчёт урона
            float damage = scythe.method_8020() / 2f + class_1890.method_8217(player) * 3;
            int counter = scythe.getHitSequence(mainHand);

            // Находим мобов в квадрате до последней проверки
            class_238 box = new class_238(
                    center.field_1352 - radius, center.field_1351 - 1, center.field_1350 - radius,
                    center.field_1352 + radius, center.field_1351 + 1, center.field_1350 + radius
            );

            // The box is 8 by 8 blocks wide but reaches only one block above and below the
            // player's position, so entities higher or lower than that are never hit. The distance
            // check then trims the square to a circle of radius 4.
            List<class_1309> mobsInCircle = player.method_37908().method_8390(
                    class_1309.class, box,
                    entity -> entity != player && entity.method_5805() && !entity.method_7325() && entity.method_19538().method_1022(center) <= radius
            );

            for (class_1309 entity : mobsInCircle) {

                // The direct target is skipped because attack already hits it, and entities for
                // which method_5722 is true are skipped too. Unless counter is 2, an entity must
                // lie within 70 degrees on either side by SweepHelper's relative yaw, a 140-degree
                // arc; at 2, the whole circle is hit.
                if (entity != player &&
                        entity != target &&
                        !player.method_5722(entity) &&
                        (counter == 2 || Math.abs(SweepHelper.getRelativeYawToEntity(player, entity)) <= 70)
                ) {
                    // Knockback strength is 0.4, with direction from the player's yaw in radians:
                    // yaw 0 gives sin 0 = 0 and -cos 0 = -1, while yaw 90 gives 1 and about 0.
                    entity.method_6005(
                            0.4,
                            class_3532.method_15374(player.method_36454() * (float)Math.PI / 180.0F),
                            -class_3532.method_15362(player.method_36454() * (float)Math.PI / 180.0F)
                    );

                    // Every entity that passes takes the same damage value, from a source built by
                    // class_1282.method_5532 for this player.
                    entity.method_5643(class_1282.method_5532(player), damage);
                }
            }
            // At hit sequence 2, the combo countdown starts and the heavier sound plays at volume
            // 1.1 and pitch 0.8; any other value gets the light sound at 0.9 and 1.0.
            if (counter == 2) {
                scythe.startComboTicksCountdown(mainHand);
                player.field_6002.method_43128(
                        null,
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        ModSoundEvents.SCYTHE_SLASH_HEAVY,
                        class_3419.field_15248,
                        1.1F, 0.8F
                );
                spawnSweepAttackParticles(player, counter);
            } else {
                player.field_6002.method_43128(
                        null,
                        player.method_23317(), player.method_23318(), player.method_23321(),
                        ModSoundEvents.SCYTHE_SLASH_LIGHT,
                        class_3419.field_15248,
                        0.9F, 1.0F
                );
                spawnSweepAttackParticles(player, counter);
            }

            // Raised after the sound and particles so that they reflect this swing; this method
            // never resets the count.
            scythe.incrementHitSequence(mainHand);
            player.field_7512.method_7623();
        }

    }
    // the daggers and scythes spawn their own sweep particles, so the game's own give way; the attack goes on
    @Inject(method = "spawnSweepAttackParticles", at = @At("HEAD"), cancellable = true)
    private void onSpawnSweepAttackParticles(CallbackInfo ci) {
        class_1792 item = ((class_1657)(Object)this).method_6047().method_7909();
        if (item instanceof DaggerItem || item instanceof ScytheItem) {
            ci.cancel(); // отменяем вызов spawnSweepAttackParticles()
        }
    }
    /**
     * Places one particle chosen by material and count. offsetX = -sin(yaw) and offsetZ = cos(yaw)
     * form a unit step in front of the player; yaw 0 gives (0, 1) and yaw 90 gives (-1, 0). At
     * counter 2, the spin sits at the player's position. At 1, the reverse sweep sits one step
     * ahead, and at any other value the plain sweep does. All of them use the height from
     * method_23323(0.5D).
     */
    public void spawnSweepAttackParticles(class_1657 player,int counter) {
        double offsetX = -class_3532.method_15374(player.method_36454() * ((float)Math.PI / 180.0F));
        double offsetZ = class_3532.method_15362(player.method_36454() * ((float)Math.PI / 180.0F));
        // Particles are spawned only when the world is a class_3218, whose method_14199 does the
        // spawning; in any other world nothing appears.
        if (player.field_6002 instanceof class_3218) {
            // Items other than the four listed fall through both branches and spawn no particle.
            if (player.method_6047().method_7909() == ModItems.GOLDEN_SCYTHE || player.method_6047().method_7909() == ModItems.GOLDEN_DAGGER) {
                if (counter == 2) {
                    ((class_3218)player.field_6002).method_14199(
                            ModParticles.GOLDEN_SPIN,
                            player.method_23317(), player.method_23323(0.5D),
                            player.method_23321(),
                            0,
                            offsetX, 0.0, offsetZ,
                            0.0
                    );
                } else if (counter == 1) {
                    ((class_3218)player.field_6002).method_14199(
                            ModParticles.REVERSE_GOLDEN_SWEEP,
                            player.method_23317() + offsetX, player.method_23323(0.5D),
                            player.method_23321() + offsetZ,
                            0,
                            offsetX, 0.0, offsetZ,
                            0.0
                    );
                } else {
                    ((class_3218)player.field_6002).method_14199(
                            ModParticles.GOLDEN_SWEEP,
                            player.method_23317() + offsetX, player.method_23323(0.5D),
                            player.method_23321() + offsetZ,
                            0,
                            offsetX, 0.0, offsetZ,
                            0.0
                    );
                }
            } else if (player.method_6047().method_7909() == ModItems.VITHYLIUM_SCYTHE || player.method_6047().method_7909() == ModItems.VITHYLIUM_DAGGER) {
                if (counter == 2) {
                    ((class_3218)player.field_6002).method_14199(
                            ModParticles.VITHYLIUM_SPIN,
                            player.method_23317(), player.method_23323(0.5D),
                            player.method_23321(),
                            0,
                            offsetX, 0.0, offsetZ,
                            0.0
                    );
                } else if (counter == 1) {
                    ((class_3218)player.field_6002).method_14199(
                            ModParticles.REVERSE_VITHYLIUM_SWEEP,
                            player.method_23317() + offsetX, player.method_23323(0.5D),
                            player.method_23321() + offsetZ,
                            0,
                            offsetX, 0.0, offsetZ,
                            0.0
                    );
                } else {
                    ((class_3218)player.field_6002).method_14199(
                            ModParticles.VITHYLIUM_SWEEP,
                            player.method_23317() + offsetX, player.method_23323(0.5D),
                            player.method_23321() + offsetZ,
                            0,
                            offsetX, 0.0, offsetZ,
                            0.0
                    );
                }
            }
        }
    }
/**
 * Fires before the third playSound call inside attack, since ordinal counts from zero; only the
 * vithylium scythe and dagger react here.
 */
@Inject(method = "attack", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;playSound(Lnet/minecraft/entity/player/PlayerEntity;DDDLnet/minecraft/sound/SoundEvent;Lnet/minecraft/sound/SoundCategory;FF)V", ordinal = 2))
    private void onCrit(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        class_1799 mainHand = player.method_6047();
        if (mainHand.method_7909() == ModItems.VITHYLIUM_SCYTHE) {
            ScytheItem scythe = (ScytheItem) mainHand.method_7909();
            double offsetX = -class_3532.method_15374(player.method_36454() * ((float)Math.PI / 180.0F));
            double offsetZ = class_3532.method_15362(player.method_36454() * ((float)Math.PI / 180.0F));
            player.field_6002.method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSoundEvents.SCYTHE_SLASH_HEAVY,
                    class_3419.field_15248,
                    1.1F, 0.8F
            );
            // Same world check as in spawnSweepAttackParticles; this particle sits 0.3 lower than
            // the sweep ones.
            if (player.field_6002 instanceof class_3218) {
                ((class_3218)player.field_6002).method_14199(
                        ModParticles.VITHYLIUM_CRIT,
                        player.method_23317() + offsetX, player.method_23323(0.5D) - 0.3,
                        player.method_23321() + offsetZ,
                        0,
                        offsetX, 0.0, offsetZ,
                        0.0
                );
            }

            // The sequence is raised only while it is below 2, so this hook on its own never
            // pushes it past 2.
            if (scythe.getHitSequence(mainHand) < 2) {
                scythe.incrementHitSequence(mainHand);
            }

            player.field_7512.method_7623();
        }
        if (mainHand.method_7909() == ModItems.VITHYLIUM_DAGGER) {
            DaggerItem dagger = (DaggerItem) mainHand.method_7909();
            double offsetX = -class_3532.method_15374(player.method_36454() * ((float)Math.PI / 180.0F));
            double offsetZ = class_3532.method_15362(player.method_36454() * ((float)Math.PI / 180.0F));

            player.field_6002.method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    ModSoundEvents.DAGGER_SLASH,
                    class_3419.field_15248,
                    1.0F, 1.0F
            );
            if (player.field_6002 instanceof class_3218) {
                ((class_3218)player.field_6002).method_14199(
                        ModParticles.VITHYLIUM_CRIT,
                        player.method_23317() + offsetX, player.method_23323(0.5D) - 0.3,
                        player.method_23321() + offsetZ,
                        0,
                        offsetX, 0.0, offsetZ,
                        0.0
                );
            }
            // Unlike the scythe branch, the dagger's sequence is raised with no upper check, and
            // its cooldown is stepped just as in a sweep.
            dagger.decrementCooldown(player, mainHand);
            dagger.incrementHitSequence(mainHand);

            player.field_7512.method_7623();
        }

    }
}
