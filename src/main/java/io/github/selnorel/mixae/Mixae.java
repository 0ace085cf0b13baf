/*
 * Common entrypoint: on mod initialization it registers the items, particles, sound events and
 * server-to-client packets, in that order, through each class's static helper, and it exposes a
 * shared logger.
 */
package io.github.selnorel.mixae;

import io.github.selnorel.mixae.item.ModItems;
import io.github.selnorel.mixae.networking.ModPackets;
import io.github.selnorel.mixae.particle.ModParticles;
import io.github.selnorel.mixae.sound.ModSoundEvents;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.qsl.base.api.entrypoint.ModInitializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mixae implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("Mixae");

	@Override
	public void onInitialize(ModContainer mod) {
		ModItems.register(mod);
		ModParticles.register();
		ModSoundEvents.initialize();
		ModPackets.registerS2CPackets();
	}
}
