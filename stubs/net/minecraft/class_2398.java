// Stand-in for Minecraft's ParticleTypes (class_2398): the game's own particle types that the mod and the player's sweep use.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_11216 = class_2378.method_10230(class_2378.field_11141, new class_2960("minecraft", "dragon_breath"), new class_2400());
    public static final class_2400 SWEEP_ATTACK = class_2378.method_10230(class_2378.field_11141, new class_2960("minecraft", "sweep_attack"), new class_2400());
}
