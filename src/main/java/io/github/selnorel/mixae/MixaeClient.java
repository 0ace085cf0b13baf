/*
 * Client entrypoint that runs the client particle registration and then the client handlers for
 * server-to-client packets, after the common setup in Mixae.
 */
package io.github.selnorel.mixae;

import io.github.selnorel.mixae.networking.ModClientPackets;
import io.github.selnorel.mixae.particle.ModClientParticles;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.qsl.base.api.entrypoint.client.ClientModInitializer;

public class MixaeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient(ModContainer mod) {
        ModClientParticles.register();
        ModClientPackets.registerS2CPackets();
    }
}
