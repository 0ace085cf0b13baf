/*
 * Makes a particle that falls on a fixed step of (-0.1, -1.0, -0.1) per call of method_3070 and
 * leaves a FALLING_BLOSSOM_TRAIL_PARTICLE at its position on each call. Its Factory passes the
 * registered sprite provider in, and method_3070 re-picks the sprite from that provider after each
 * move.
 */
package io.github.selnorel.mixae.particle.custom;

import io.github.selnorel.mixae.particle.ModParticles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class FallingBlossomHeadParticle extends class_4003 {
    private final class_4002 spriteProvider;

    FallingBlossomHeadParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.spriteProvider = spriteProvider;
        this.field_3847 = 10;
        this.field_3861 = 1.0f;
        this.field_3842 = 1.0f;
        this.field_3859 = 1.0f;
        this.field_17867 = 0.2f;

        this.method_18142(spriteProvider);

        // These replace the velocity handed to super, so the Factory's velocity arguments have no
        // lasting effect on the motion.
        this.field_3852 = -0.1;
        this.field_3869 = -1.0;
        this.field_3850 = -0.1;
    }

    // full brightness
    @Override
    public int method_3068(float tint) {
        return 0xF000F0;
    }

    @Override
    public void method_3070() {
        // Saving the current position before moving lets the tickDelta interpolation span exactly
        // this call's step.
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;

        // leave a trail particle at the current position every tick
        this.field_3851.method_8406(ModParticles.FALLING_BLOSSOM_TRAIL_PARTICLE, this.field_3874, this.field_3854, this.field_3871, 0, 0, 0);
        // Post-increment: field_3866 values 0 to 9 let it move, 10 steps or (-1, -10, -1) in all,
        // and the 11th call removes it; the trail spawn above still runs on that last call.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
            return;
        }

        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;

        this.method_18142(spriteProvider);
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17830;
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new FallingBlossomHeadParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, this.spriteProvider);
        }
    }
}
