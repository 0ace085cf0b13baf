/*
 * Overrides the method_3070 inherited through StationaryNormalScytheParticle with one that keeps
 * the particle in place but, like LongScytheParticle, spawns a field_11216 spark 3 blocks out
 * along field_3839 and then turns 45 degrees on each call. It never calls super.method_3070, so
 * the inherited update is replaced wholly; the Factory reads the scale from velocityX.
 */
package io.github.selnorel.mixae.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2398;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class StationaryMagicalScytheParticle extends StationaryNormalScytheParticle {
	StationaryMagicalScytheParticle(class_638 clientWorld, double x, double y, double z, double scale, class_4002 spriteProvider) {
		super(clientWorld, x, y, z, scale, spriteProvider);
	}

	@Override
	public void method_3070() {
		field_3858 = field_3874;
		field_3838 = field_3854;
		field_3856 = field_3871;

		// spawn a spark at the blade tip, 3 blocks out along the current rotation
		float xVector = -class_3532.method_15374(field_3839 * 0.017453292f);
		float zVector = class_3532.method_15362(field_3839 * 0.017453292f);
		float norm = class_3532.method_15355(xVector*xVector + zVector*zVector);
		class_243 pos = new class_243(this.field_3874, this.field_3854, this.field_3871);
		pos = pos.method_1019(new class_243(3 * xVector / norm, 0, 3 * zVector / norm));
		this.field_3851.method_8406(class_2398.field_11216, pos.method_10216(), pos.method_10214(), pos.method_10215(), 0, 0, 0);

		field_3839 += 45;

		// The removal check comes after the spark, so the removing call still emits one;
		// spriteProvider here is the field inherited from the parent class.
		if (this.field_3866++ >= this.field_3847) {
			this.method_3085();
			return;
		}
		this.method_18142(spriteProvider);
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
			return new StationaryMagicalScytheParticle(clientWorld, x, y, z, velocityX, spriteProvider);
		}
	}
}
