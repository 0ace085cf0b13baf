// Stand-in for Minecraft's Quaternion (class_1158): a rotation.
package net.minecraft;

public class class_1158 {
    float x, y, z, w;

    public class_1158(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public class_1158(class_1160 axis, float angle, boolean degrees) {
        if (degrees) angle *= (float) Math.PI / 180.0F;
        float sin = (float) Math.sin(angle / 2.0F);
        this.x = axis.x * sin;
        this.y = axis.y * sin;
        this.z = axis.z * sin;
        this.w = (float) Math.cos(angle / 2.0F);
    }

    public class_1158(class_1158 other) {
        this(other.x, other.y, other.z, other.w);
    }

    public void method_4925(class_1158 o) {
        float nx = w * o.x + x * o.w + y * o.z - z * o.y;
        float ny = w * o.y - x * o.z + y * o.w + z * o.x;
        float nz = w * o.z + x * o.y - y * o.x + z * o.w;
        float nw = w * o.w - x * o.x - y * o.y - z * o.z;
        x = nx;
        y = ny;
        z = nz;
        w = nw;
    }
}
