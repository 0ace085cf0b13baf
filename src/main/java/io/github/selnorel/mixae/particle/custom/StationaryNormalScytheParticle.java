/*
 * Renders a stationary flat square sprite that spins 45 units further about one axis each tick and
 * carries a small random tilt fixed at creation. The Factory hands its sprite provider to each new
 * particle. On each tick, method_3070 pins the previous-position fields to the current ones,
 * advances the spin, and then either ends the particle or re-picks its sprite. Each frame,
 * method_3074 rebuilds the quad from the spin, tilt, size and camera-relative position.
 */
package io.github.selnorel.mixae.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class StationaryNormalScytheParticle extends class_4003 {
    final class_4002 spriteProvider;
    /**
     * The tilt is chosen once per particle in the range [-10, 10): a Math.random() of 0.75 gives
     * 0.75*20-10 = 5. Both tilts are applied after the spin in method_3074.
     */
    private final float rotX = (float)Math.random() * 20.0F - 10.0F;
    private final float rotZ = (float)Math.random() * 20.0F - 10.0F;

    StationaryNormalScytheParticle(class_638 world, double x, double y, double z, double scale, class_4002 spriteProvider) {
        // Velocity is passed as zero on every axis, so the caller gives the particle no starting
        // motion.
        super(world, x, y, z, 0.0D, 0.0D, 0.0D);
        this.spriteProvider = spriteProvider;
        // field_3847 is the limit that method_3070 compares the tick counter field_3866 against.
        this.field_3847 = 8;
        this.field_3861 = 1.0F;
        this.field_3842 = 1.0F;
        this.field_3859 = 1.0F;
        this.field_17867 = 2.5F;
        // Selects a sprite from the provider now, so one is already set before the first tick.
        this.method_18142(spriteProvider);
    }

    public int method_3068(float tint) {
        // Returns the same value whatever tickDelta is. method_3074 reads it once per frame and
        // writes it to all four vertices.
        return 15728880;
    }
    @Override
    public void method_3070() {
        // Copying the current coordinates into the previous ones makes the interpolation in
        // method_3074 blend equal values, so the quad stays in place between ticks.
        this.field_3858 = this.field_3874;
        this.field_3838 = this.field_3854;
        this.field_3856 = this.field_3871;
        // The spin accumulates without wrapping and feeds the first rotation in method_3074.
        this.field_3839 += 45.0F;
        // This is a post-increment, so the comparison sees the count before one is added. With a
        // limit of 8, method_3085 runs on the tick the counter was already 8. Until then, the
        // sprite is re-selected from the provider every tick.
        if (this.field_3866++ >= this.field_3847) {
            this.method_3085();
        } else {
            this.method_18142(this.spriteProvider);
        }

    }

    public class_3999 method_18122() {
        return class_3999.field_17830;
    }


    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        // Lerps by tickDelta between the previous and current position, then subtracts the camera
        // position, giving camera-relative coordinates for the vertices.
        float x = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());


        // A square in the XZ plane with corners at ±1, listed in order around its edge. It is
        // built anew on each call because the loop below transforms these vectors and their
        // coordinates are read afterwards.
        class_1160[] vertices = new class_1160[]{new class_1160(-1.0F, 0.0F, -1.0F), new class_1160(-1.0F, 0.0F, 1.0F), new class_1160(1.0F, 0.0F, 1.0F), new class_1160(1.0F, 0.0F, -1.0F)};


        float size = this.method_18132(tickDelta);
        class_1158 rotationY = new class_1158(class_1160.field_20705, this.field_3839, true);
        class_1158 rotationX = new class_1158(class_1160.field_20703, this.rotX, true);
        class_1158 rotationZ = new class_1158(class_1160.field_20707, this.rotZ, true);

        // The order matters: scale by size, rotate by the spin, then tilt about X and Z, and
        // translate last. Translating last makes the rotations turn the square around its own
        // centre rather than around the camera.
        for (int i = 0; i < 4; ++i) {
            class_1160 vertex = vertices[i];
            vertex.method_4942(size);
            vertex.method_19262(rotationY);
            vertex.method_19262(rotationX);
            vertex.method_19262(rotationZ);
            vertex.method_4948(x, y, z);
        }
        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();
        int light = this.method_3068(tickDelta);



        // Each corner gets UVs from the opposite side: corner (-1,-1) takes (maxU,maxV) and corner
        // (1,1) takes (minU,minV), so the sprite spans the whole square. Colour, alpha and light
        // are identical on all four vertices.
        vertexConsumer.method_22912(vertices[0].method_4943(), vertices[0].method_4945(), vertices[0].method_4947()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vertices[1].method_4943(), vertices[1].method_4945(), vertices[1].method_4947()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vertices[2].method_4943(), vertices[2].method_4945(), vertices[2].method_4947()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vertices[3].method_4943(), vertices[3].method_4945(), vertices[3].method_4947()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();

    }


    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        /**
         * Stores the provider that every particle built by method_3090 receives.
         */
        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            return new StationaryNormalScytheParticle(clientWorld, x, y, z, velocityX, this.spriteProvider);
        }
    }
}
