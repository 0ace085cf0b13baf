// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the server's player, with the client that its packets reach.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_310 client;

    public class_3222(class_3218 world) {
        super(world);
    }

    // the server counts a swing as the start of a new attack
    @Override
    public void method_6104(class_1268 hand) {
        super.method_6104(hand);
        resetLastAttackedTicks();
    }
}
