// Stand-in for Minecraft's SpriteBillboardParticle (class_4003): a particle drawn with one of its type's sprites,
// as a quad that faces the camera.
package net.minecraft;

import java.util.Random;

public abstract class class_4003 extends class_703 {
    private static final Random RANDOM = new Random();
    /**
     * Fixed at 0.1, where the game's starts each particle at a random 0.1 to 0.2.
     */
    protected float field_17867 = 0.1F;
    // the texture id of the sprite it shows; each sprite is a whole texture
    protected class_2960 sprite;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    public float method_18132(float tickDelta) {
        return field_17867;
    }

    public void method_18140(class_4002 spriteProvider) {
        sprite = spriteProvider.getSprite(RANDOM);
    }

    public void method_18142(class_4002 spriteProvider) {
        if (!dead) sprite = spriteProvider.getSprite(field_3866, field_3847);
    }

    /**
     * These four texture bounds are always 0 and 1, where the game's give the sprite's place in
     * the atlas.
     */
    protected float method_18133() {
        return 0.0F;
    }

    protected float method_18134() {
        return 1.0F;
    }

    protected float method_18135() {
        return 0.0F;
    }

    protected float method_18136() {
        return 1.0F;
    }

    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
        class_243 cameraPos = camera.method_19326();
        float x = (float) (class_3532.method_16436(tickDelta, field_3858, field_3874) - cameraPos.method_10216());
        float y = (float) (class_3532.method_16436(tickDelta, field_3838, field_3854) - cameraPos.method_10214());
        float z = (float) (class_3532.method_16436(tickDelta, field_3856, field_3871) - cameraPos.method_10215());
        class_1158 rotation = new class_1158(camera.method_23767());
        if (field_3839 != 0.0F) rotation.method_4925(class_1160.field_20707.method_23626(class_3532.method_16439(tickDelta, field_3857, field_3839)));
        class_1160[] vertices = {new class_1160(-1.0F, -1.0F, 0.0F), new class_1160(-1.0F, 1.0F, 0.0F), new class_1160(1.0F, 1.0F, 0.0F), new class_1160(1.0F, -1.0F, 0.0F)};
        float[][] uvs = {{method_18134(), method_18136()}, {method_18134(), method_18135()}, {method_18133(), method_18135()}, {method_18133(), method_18136()}};
        float size = method_18132(tickDelta);
        int light = method_3068(tickDelta);
        for (int i = 0; i < 4; i++) {
            class_1160 vertex = vertices[i];
            vertex.method_19262(rotation);
            vertex.method_4942(size);
            vertex.method_4948(x, y, z);
            vertexConsumer.method_22912(vertex.method_4943(), vertex.method_4945(), vertex.method_4947()).method_22913(uvs[i][0], uvs[i][1])
                    .method_22915(field_3861, field_3842, field_3859, field_3841).method_22916(light).method_1344();
        }
    }
}
