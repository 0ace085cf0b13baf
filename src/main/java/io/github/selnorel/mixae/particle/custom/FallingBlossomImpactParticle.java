/*
 * Draws a flat impact mark 0.2 above its spawn point that widens on a logarithmic curve and fades
 * out over field_3847 = 20 calls of method_3070. Rendering is done by hand: method_3074 sends the
 * quad through pushQuad twice, the second copy turned a further -π about field_20705, and pushQuad
 * writes each corner through pushVertex. Velocity is forced to zero, and the Factory drops the
 * velocity arguments and sets the sprite once at creation.
 */
package io.github.selnorel.mixae.particle.custom;

import java.util.function.Consumer;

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

public class FallingBlossomImpactParticle extends class_4003{
    private static final float PI_THIRDS = 1.0472F;

    FallingBlossomImpactParticle(class_638 world, double x, double y, double z) {
        super(world, x, y + 0.2D, z, 0.0D, 0.0D, 0.0D);
        this.field_17867 = 0.45F;
        this.field_3847 = 20;
        this.field_3844 = 0.0F;
        this.field_3852 = 0.0;
        this.field_3869 = 0.0;
        this.field_3850 = 0.0;
    }

    // grows logarithmically with age
    @Override
    public float method_18132(float tickDelta) {
        // (5 + 3·ln(max(1, field_3866)))/4 is 1.25 at field_3866 0 or 1, giving size 0.5625 with
        // field_17867 = 0.45, and about 3.50 at 20, giving about 1.57; max keeps ln off 0, and
        // tickDelta is unused, so growth steps once per call rather than smoothly.
        return this.field_17867*((5.0F+3.0F*(float)Math.log(Math.max(1, this.field_3866)))/4);
    }

    // two quads facing opposite ways so the ring is visible from above and below
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        pushQuad(vertexConsumer, camera, tickDelta, rotation -> rotation.method_4925(class_1160.field_20705.method_23626(0)));
        pushQuad(vertexConsumer, camera, tickDelta, rotation -> rotation.method_4925(class_1160.field_20705.method_23626(-(float)Math.PI)));
    }


    /**
     * The transformer must change the quaternion it is given in place, since a Consumer returns
     * nothing; it runs after the flattening rotation is built and before any corner is rotated by
     * it.
     */
    private void pushQuad(class_4588 vertexConsumer, class_4184 camera, float tickDelta, Consumer<class_1158> transformer) {
        class_243 cameraPos = camera.method_19326();
        float renderX = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float renderY = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float renderZ = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        // lay the quad flat on the ground
        class_1158 quaternion = class_1160.field_20703.method_23626(-1.5707964F);
        transformer.accept(quaternion);

        // A 2×2 square around the origin: each corner is rotated, scaled by size, then moved to
        // the camera-relative position, so one side is twice method_18132.
        class_1160[] vec3fs = new class_1160[]{new class_1160(-1.0F, -1.0F, 0.0F), new class_1160(-1.0F, 1.0F, 0.0F), new class_1160(1.0F, 1.0F, 0.0F), new class_1160(1.0F, -1.0F, 0.0F)};

        float size = this.method_18132(tickDelta);

        for(int v = 0; v < 4; ++v) {
            class_1160 vertex = vec3fs[v];
            vertex.method_19262(quaternion);
            vertex.method_4942(size);
            vertex.method_4948(renderX, renderY, renderZ);
        }

        int light = this.method_3068(tickDelta);
        // U runs method_18134 on the x = -1 corners and method_18133 on the x = +1 corners, the
        // opposite of ReverseSweepParticle's quad.
        this.pushVertex(vertexConsumer, vec3fs[0], this.method_18134(), this.method_18136(), light);
        this.pushVertex(vertexConsumer, vec3fs[1], this.method_18134(), this.method_18135(), light);
        this.pushVertex(vertexConsumer, vec3fs[2], this.method_18133(), this.method_18135(), light);
        this.pushVertex(vertexConsumer, vec3fs[3], this.method_18133(), this.method_18136(), light);
    }

    private void pushVertex(class_4588 vertexConsumer, class_1160 coordinate, float u, float v, int light) {
        vertexConsumer.method_22912(coordinate.method_4943(), coordinate.method_4945(), coordinate.method_4947()).method_22913(u, v).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
    }

    // full brightness
    @Override
    public int method_3068(float tint) {
        return 0xF000F0;
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829;
    }

    // fades out over the particle's lifetime
    @Override
    public void method_3070() {
        // The float cast stops the division truncating to 0: field_3866 0 gives alpha 1.0, 10
        // gives 0.5, 19 gives 0.05. It reads field_3866 before super.method_3070 runs.
        this.field_3841 = 1.0F - (float)this.field_3866 / field_3847;
        super.method_3070();
    }

    @Environment(EnvType.CLIENT)
    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            FallingBlossomImpactParticle particle = new FallingBlossomImpactParticle(clientWorld, x, y, z);
            particle.method_18140(this.spriteProvider);
            particle.method_3083(1.0F);
            return particle;
        }
    }
}
