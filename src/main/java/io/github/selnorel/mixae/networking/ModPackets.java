package io.github.selnorel.mixae.networking;

import net.minecraft.class_2960;

public class ModPackets {
    public static final class_2960 HEAD_BLOSSOM_PARTICLE_PACKET_ID = new class_2960("mixae", "head_blossom_particle");
    public static final class_2960 IMPACT_BLOSSOM_PARTICLE_PACKET_ID = new class_2960("mixae", "impact_blossom_particle");

    public static void registerS2CPackets() {
        // server-to-client channels need nothing registered on the sending side
    }
}
