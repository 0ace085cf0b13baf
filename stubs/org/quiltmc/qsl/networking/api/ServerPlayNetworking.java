// Stand-in for QSL's ServerPlayNetworking: prints the packet and hands it to the receiver on the player's client.
package org.quiltmc.qsl.networking.api;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        player.field_6002.out.accept("packet " + channel);
        ClientPlayNetworking.receive(player.client, channel, buf.copy());
    }
}
