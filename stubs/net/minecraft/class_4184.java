// Stand-in for Minecraft's Camera (class_4184): where it is and how it is turned.
package net.minecraft;

public class class_4184 {
    private final class_243 pos;
    private final class_1158 rotation;

    public class_4184(class_243 pos, class_1158 rotation) {
        this.pos = pos;
        this.rotation = rotation;
    }

    public class_243 method_19326() {
        return pos;
    }

    public class_1158 method_23767() {
        return rotation;
    }
}
