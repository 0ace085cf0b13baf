/*
 * Declares eleven simple particle types and registers each one in class_2378.field_11141 under the
 * mixae namespace. The fields are created when the class loads, but a type is known by its id only
 * after register has run. register therefore has to run before anything looks a type up by id.
 * SweepMixin spawns several of these fields, and ModClientParticles binds the same field objects
 * to factories, so both sides use these exact instances.
 */
package io.github.selnorel.mixae.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;

public class ModParticles {
    /**
     * Each field holds its own object from FabricParticleTypes.simple(). Two fields built the same
     * way are still not interchangeable, because registration and factory binding both key on the
     * object.
     */
    public static final class_2400 GOLDEN_SWEEP = FabricParticleTypes.simple();

    public static final class_2400 REVERSE_GOLDEN_SWEEP = FabricParticleTypes.simple();
    public static final class_2400 VITHYLIUM_SWEEP = FabricParticleTypes.simple();
    public static final class_2400 VITHYLIUM_CRIT = FabricParticleTypes.simple();
    public static final class_2400 REVERSE_VITHYLIUM_SWEEP = FabricParticleTypes.simple();
    public static final class_2400 GOLDEN_SPIN = FabricParticleTypes.simple();
    public static final class_2400 VITHYLIUM_SPIN = FabricParticleTypes.simple();
    public static final class_2400 VITHYLIUM_SPECIAL = FabricParticleTypes.simple();
    public static final class_2400 FALLING_BLOSSOM_IMPACT_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 FALLING_BLOSSOM_HEAD_PARTICLE = FabricParticleTypes.simple();
    public static final class_2400 FALLING_BLOSSOM_TRAIL_PARTICLE = FabricParticleTypes.simple();

    /**
     * Each id pairs mixae with a lowercase path that follows the field name; GOLDEN_SWEEP, for
     * example, becomes mixae:golden_sweep. Changing a path changes the id the type is known by.
     */
    public static void register() {
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "golden_sweep"), GOLDEN_SWEEP);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "reverse_golden_sweep"), REVERSE_GOLDEN_SWEEP);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "vithylium_sweep"), VITHYLIUM_SWEEP);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "vithylium_crit"), VITHYLIUM_CRIT);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "reverse_vithylium_sweep"), REVERSE_VITHYLIUM_SWEEP);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "golden_spin"), GOLDEN_SPIN);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "vithylium_spin"), VITHYLIUM_SPIN);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "vithylium_special"), VITHYLIUM_SPECIAL);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "falling_blossom_impact_particle"), FALLING_BLOSSOM_IMPACT_PARTICLE);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "falling_blossom_head_particle"), FALLING_BLOSSOM_HEAD_PARTICLE);
        class_2378.method_10230(class_2378.field_11141, new class_2960("mixae", "falling_blossom_trail_particle"), FALLING_BLOSSOM_TRAIL_PARTICLE);
    }
}
