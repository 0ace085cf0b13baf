// Stand-in for Minecraft's TitleScreen (class_442).
package net.minecraft;

public class class_442 {
    public void method_25426() {
    }
}
