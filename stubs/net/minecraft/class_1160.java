// Stand-in for Minecraft's Vec3f (class_1160): a mutable vector of floats.
package net.minecraft;

public class class_1160 {
    public static final class_1160 field_20703 = new class_1160(1.0F, 0.0F, 0.0F);
    public static final class_1160 field_20705 = new class_1160(0.0F, 1.0F, 0.0F);
    public static final class_1160 field_20707 = new class_1160(0.0F, 0.0F, 1.0F);
    float x, y, z;

    public class_1160(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1158 method_23626(float radians) {
        return new class_1158(this, radians, false);
    }

    // q * v * q^-1
    public void method_19262(class_1158 rotation) {
        class_1158 result = new class_1158(rotation);
        result.method_4925(new class_1158(x, y, z, 0.0F));
        result.method_4925(new class_1158(-rotation.x, -rotation.y, -rotation.z, rotation.w));
        x = result.x;
        y = result.y;
        z = result.z;
    }

    public void method_4942(float scale) {
        x *= scale;
        y *= scale;
        z *= scale;
    }

    public void method_4948(float dx, float dy, float dz) {
        x += dx;
        y += dy;
        z += dz;
    }

    public float method_4943() {
        return x;
    }

    public float method_4945() {
        return y;
    }

    public float method_4947() {
        return z;
    }
}
