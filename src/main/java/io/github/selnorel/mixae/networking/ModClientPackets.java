/*
 * Registers the client's handlers for the two particle channels named in ModPackets. Each handler
 * reads all of its doubles from the buffer at once, in the sender's write order, and only then
 * gives client.execute a spawn task that uses those copied locals rather than the buffer.
 */
package io.github.selnorel.mixae.networking;

import io.github.selnorel.mixae.particle.ModParticles;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.quiltmc.qsl.networking.api.client.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class ModClientPackets {
    public static void registerS2CPackets() {
        // meteor head: position, then velocity, as DelayedDamageClass writes them
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.HEAD_BLOSSOM_PARTICLE_PACKET_ID, (client, handler, buf, responseSender) -> {
            // The reads must match the sender's write order; a swapped pair would put the value in
            // the wrong place.
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            double velocityX = buf.readDouble();
            double velocityY = buf.readDouble();
            double velocityZ = buf.readDouble();
            client.execute(() -> client.field_1687.method_8406(ModParticles.FALLING_BLOSSOM_HEAD_PARTICLE, x, y, z, velocityX, velocityY, velocityZ));
        });
        // meteor impact: position
        ClientPlayNetworking.registerGlobalReceiver(ModPackets.IMPACT_BLOSSOM_PARTICLE_PACKET_ID, (client, handler, buf, responseSender) -> {
            double x = buf.readDouble();
            double y = buf.readDouble();
            double z = buf.readDouble();
            // Velocity is fixed at zero, so the impact packet only has to carry a position.
            client.execute(() -> client.field_1687.method_8406(ModParticles.FALLING_BLOSSOM_IMPACT_PARTICLE, x, y, z, 0, 0, 0));
        });
    }
}
