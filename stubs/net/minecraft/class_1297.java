// Stand-in for Minecraft's Entity (class_1297): an id, position, look, velocity and a 0.6 x 1.8 box standing on its position.
package net.minecraft;

import java.util.Locale;

public class class_1297 {
    private static int lastId;
    private final int id = ++lastId;
    public class_1937 field_6002;
    // how the host names it in printed events: player, mob1, mob2, ...
    public final String name;
    private double x, y, z;
    private float yaw, pitch;
    class_243 velocity = new class_243(0, 0, 0);
    boolean onGround = true;
    float fallDistance;

    public class_1297(class_1937 world, String name) {
        this.field_6002 = world;
        this.name = name;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public void setFalling(boolean falling) {
        this.onGround = !falling;
        this.fallDistance = falling ? 1.0F : 0.0F;
    }

    /**
     * Does nothing here, unlike the game's entity tick, which moves the entity and updates its
     * state.
     */
    public void tick() {
    }

    class_238 getBoundingBox() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public int method_5628() {
        return id;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_23323(double heightScale) {
        return y + 1.8 * heightScale;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public class_1937 method_37908() {
        return field_6002;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public double method_5707(class_243 vec) {
        return method_19538().squaredDistanceTo(vec);
    }

    /**
     * Always true here, even for a removed entity, unlike the game's.
     */
    public boolean method_5805() {
        return true;
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5722(class_1297 other) {
        return false;
    }

    public class_243 method_33571() {
        return new class_243(x, y + 1.62, z);
    }

    /**
     * Ignores tickDelta and gives the current eye position, where the game's interpolates from the
     * last tick.
     */
    public class_243 method_5836(float tickDelta) {
        return method_33571();
    }

    public class_243 method_5828(float tickDelta) {
        double yawRadians = yaw * Math.PI / 180.0;
        double pitchRadians = pitch * Math.PI / 180.0;
        return new class_243(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians), Math.cos(yawRadians) * Math.cos(pitchRadians));
    }

    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        class_243 start = method_5836(tickDelta);
        class_243 end = start.method_1019(method_5828(tickDelta).method_1021(maxDistance));
        return field_6002.method_17742(new class_3959(start, end, class_3959.class_3960.field_17559, class_3959.class_242.field_1348, this));
    }

    /**
     * Also prints each push made on the server side, which the game's does not.
     */
    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        velocity = velocity.method_1031(deltaX, deltaY, deltaZ);
        if (!field_6002.field_9236) {
            field_6002.out.accept(String.format(Locale.ROOT, "velocity %s %.2f %.2f %.2f", name, deltaX + 0.0, deltaY + 0.0, deltaZ + 0.0));
        }
    }

    public boolean method_24828() {
        return onGround;
    }
}
