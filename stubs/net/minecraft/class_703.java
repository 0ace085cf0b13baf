// Stand-in for Minecraft's Particle (class_703): position, velocity, colour and age; it moves each tick and dies at its max age.
package net.minecraft;

public abstract class class_703 {
    protected final class_638 field_3851;
    protected double field_3858, field_3838, field_3856;
    protected double field_3874, field_3854, field_3871;
    protected double field_3852, field_3869, field_3850;
    protected int field_3866;
    protected int field_3847 = 20;
    protected float field_3861 = 1.0F, field_3842 = 1.0F, field_3859 = 1.0F, field_3841 = 1.0F;
    protected float field_3839, field_3857;
    protected float field_3844;
    protected boolean field_3862 = true;
    protected float field_28786 = 0.98F;
    boolean dead;

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        // Moves without collision; in Minecraft, blocks stop the move and the ground slows the
        // particle.
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
        field_3852 *= field_28786;
        field_3869 *= field_28786;
        field_3850 *= field_28786;
    }

    public void method_3085() {
        dead = true;
    }

    public void method_3083(float alpha) {
        field_3841 = alpha;
    }

    /**
     * Always 0 here; Minecraft reads the light level at the particle's position.
     */
    public int method_3068(float tint) {
        return 0;
    }

    public abstract class_3999 method_18122();

    public abstract void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta);
}
