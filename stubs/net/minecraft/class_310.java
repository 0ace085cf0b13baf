// Stand-in for Minecraft's MinecraftClient (class_310): the client's world; a task handed to it runs at once.
package net.minecraft;

public class class_310 {
    public final class_638 field_1687;

    public class_310(class_638 world) {
        this.field_1687 = world;
    }

    public void execute(Runnable task) {
        task.run();
    }
}
