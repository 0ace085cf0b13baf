/*
 * A still sweep particle: its size comes in through the velocityX slot, and it takes its sprite
 * from the shared provider again on each tick until it dies. The nested factory gives every
 * particle it creates the same provider.
 */
package io.github.selnorel.mixae.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class SweepParticle extends class_4003 {
	private final class_4002 spriteProvider;

	SweepParticle(class_638 clientWorld, double x, double y, double z, double scale, class_4002 spriteProvider) {
		super(clientWorld, x, y, z, 0, 0, 0);
		this.spriteProvider = spriteProvider;
		this.field_3847 = 4;
		this.field_3861 = this.field_3842 = this.field_3859 = 1.0f;
		// A larger scale draws a smaller particle: scale 0 gives 1.0 and scale 1 gives 0.5.
		this.field_17867 = 1 - (float) scale * 0.5f;

		this.method_18142(spriteProvider);
	}

	// full brightness
	@Override
	public int method_3068(float tint) {
		return 0xF000F0;
	}

	/**
	 * The base tick is not called, so no gravity or velocity ever moves the particle.
	 */
	@Override
	public void method_3070() {
		field_3858 = field_3874;
		field_3838 = field_3854;
		field_3856 = field_3871;

		// Age is checked before it is incremented, so with max age 4 the particle lives through
		// ages 0 to 3 and dies on the fifth tick.
		if (this.field_3866++ >= this.field_3847) {
			this.method_3085();
			return;
		}
		this.method_18142(spriteProvider);
	}

	@Override
	public class_3999 method_18122() {
		return class_3999.field_17830;
	}

	@Environment(EnvType.CLIENT)
	public static class Factory implements class_707<class_2400> {
		private final class_4002 spriteProvider;

		public Factory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		// velocityX carries the scale
		@Override
		public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
			return new SweepParticle(clientWorld, x, y, z, velocityX, spriteProvider);
		}
	}
}
