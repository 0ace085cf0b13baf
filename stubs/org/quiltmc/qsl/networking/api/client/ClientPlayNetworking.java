// Stand-in for QSL's ClientPlayNetworking: the client's receiver for each channel.
package org.quiltmc.qsl.networking.api.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.quiltmc.qsl.networking.api.PacketSender;

public class ClientPlayNetworking {
    public static final Map<class_2960, ChannelReceiver> RECEIVERS = new HashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, ChannelReceiver receiver) {
        return RECEIVERS.putIfAbsent(channel, receiver) == null;
    }

    public static void receive(class_310 client, class_2960 channel, class_2540 buf) {
        ChannelReceiver receiver = RECEIVERS.get(channel);
        // Passes a fresh handler and a null sender; Quilt passes the connection's handler and a
        // working sender.
        if (receiver != null) receiver.receive(client, new class_634(), buf, null);
    }

    public interface ChannelReceiver {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
