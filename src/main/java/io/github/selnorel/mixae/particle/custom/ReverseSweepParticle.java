/*
 * Shows a brief camera-facing sprite that stays where it was spawned: the fifth call of
 * method_3070 removes it, and each earlier call re-picks the sprite from the provider. Its size
 * comes from the Factory's velocityX through field_17867 = 1 − scale × 0.5. method_3074 builds the
 * quad itself, optionally rolling the camera's rotation by an interpolated field_3839.
 */
package io.github.selnorel.mixae.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_2400;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class ReverseSweepParticle extends class_4003 {
	private final class_4002 spriteProvider;

	ReverseSweepParticle(class_638 clientWorld, double x, double y, double z, double scale, class_4002 spriteProvider) {
		super(clientWorld, x, y, z, 0, 0, 0);
		this.spriteProvider = spriteProvider;
		this.field_3847 = 4;
		this.field_3861 = this.field_3842 = this.field_3859 = 1.0f;
		// Example: scale 0 gives 1.0, scale 0.4 gives 0.8, scale 1 gives 0.5, and scale 2 gives 0,
		// shrinking the sprite to nothing.
		this.field_17867 = 1 - (float) scale * 0.5f;

		this.method_18142(spriteProvider);
	}

	// full brightness
	@Override
	public int method_3068(float tint) {
		return 0xF000F0;
	}

	@Override
	public void method_3070() {
		field_3858 = field_3874;
		field_3838 = field_3854;
		field_3856 = field_3871;

		// Post-increment against field_3847 = 4: values 0 to 3 keep it alive and the fifth call
		// removes it. There is no movement step, so the copy above makes the interpolation span
		// zero.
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

	// camera-facing quad with the texture mirrored horizontally
	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
		class_243 cameraPos = camera.method_19326();

		float renderX = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
		float renderY = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
		float renderZ = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
		class_1158 quaternion;
		// With no roll the camera's own quaternion is used directly, as it is only read below;
		// otherwise it is copied first, because method_4925 changes its receiver and would
		// otherwise alter the camera's orientation too.
		if (this.field_3839 == 0.0F) {
			quaternion = camera.method_23767();
		} else {
			quaternion = new class_1158(camera.method_23767());
			// Roll is interpolated from field_3857 to field_3839 with tickDelta and applied about
			// field_20707 in radians.
			float roll = class_3532.method_16439(tickDelta, this.field_3857, this.field_3839);
			quaternion.method_4925(class_1160.field_20707.method_23626(roll));
		}

		class_1160[] vec3fs = new class_1160[]{new class_1160(-1.0F, -1.0F, 0.0F), new class_1160(-1.0F, 1.0F, 0.0F), new class_1160(1.0F, 1.0F, 0.0F), new class_1160(1.0F, -1.0F, 0.0F)};
		float size = this.method_18132(tickDelta);

		// Each corner is rotated about the origin first, then scaled, then moved to the
		// camera-relative position, which keeps the quad centred on the particle.
		for(int k = 0; k < 4; ++k) {
			class_1160 vertex = vec3fs[k];
			vertex.method_19262(quaternion);
			vertex.method_4942(size);
			vertex.method_4948(renderX, renderY, renderZ);
		}

		float minU = this.method_18133();
		float maxU = this.method_18134();
		float minV = this.method_18135();
		float maxV = this.method_18136();
		int light = this.method_3068(tickDelta);
		vertexConsumer.method_22912(vec3fs[0].method_4943(), vec3fs[0].method_4945(), vec3fs[0].method_4947()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
		vertexConsumer.method_22912(vec3fs[1].method_4943(), vec3fs[1].method_4945(), vec3fs[1].method_4947()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
		vertexConsumer.method_22912(vec3fs[2].method_4943(), vec3fs[2].method_4945(), vec3fs[2].method_4947()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
		vertexConsumer.method_22912(vec3fs[3].method_4943(), vec3fs[3].method_4945(), vec3fs[3].method_4947()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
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
			return new ReverseSweepParticle(clientWorld, x, y, z, velocityX, spriteProvider);
		}
	}
}
