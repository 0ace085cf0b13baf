/*
 * Draws a large horizontal blade quad (field_17867 = 2.5) that spins 45 degrees about field_20705
 * on every call to method_3070, carries a random fixed tilt, slides along x and z at the velocity
 * it was given, and drops a field_11216 spark 3 blocks out along its current heading each call.
 * method_3070 owns the state: it moves the particle, spawns the spark, advances field_3839 and
 * counts field_3866 toward removal; method_3074 reads field_3839, rotX and rotZ to build the quad
 * and submits it twice with opposite windings.
 */
package io.github.selnorel.mixae.particle.custom;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1158;
import net.minecraft.class_1160;
import net.minecraft.class_2398;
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

public class LongScytheParticle extends class_4003 {
	private final class_4002 spriteProvider;
	// random tilt in degrees, between -10 and 10
	private final float rotX = (float) Math.random() * 20 - 10;
	private final float rotZ = (float) Math.random() * 20 - 10;

	LongScytheParticle(class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
		super(clientWorld, x, y, z, velocityX, velocityY, velocityZ);
		this.spriteProvider = spriteProvider;
		this.field_3847 = 16;
		this.field_3861 = 1;
		this.field_3842 = 1;
		this.field_3859 = 1;
		this.field_3841 = 1;
		this.field_17867 = 2.5f;
		this.field_3862 = false;
		this.field_28786 = 1;
		this.field_3844 = 0;
		this.field_3852 = velocityX;
		// Vertical velocity is dropped, and method_3070 moves only x and z, so y stays at the
		// spawn height.
		this.field_3869 = 0;
		this.field_3850 = velocityZ;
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
		field_3874 += field_3852;
		field_3871 += field_3850;

		// spawn a spark at the blade tip, 3 blocks out along the current rotation
		float xVector = -class_3532.method_15374(field_3839 * 0.017453292f);
		float zVector = class_3532.method_15362(field_3839 * 0.017453292f);
		// 0.017453292 converts degrees to radians; norm is sqrt(sin² + cos²), 1 up to float error,
		// so dividing keeps the offset at 3. Example: field_3839 = 0 gives (0, 0, 3), and 90 gives
		// (-3, 0, 0).
		float norm = class_3532.method_15355(xVector*xVector + zVector*zVector);
		class_243 pos = new class_243(this.field_3874, this.field_3854, this.field_3871);
		pos = pos.method_1019(new class_243(3 * xVector / norm, 0, 3 * zVector / norm));
		this.field_3851.method_8406(class_2398.field_11216, pos.method_10216(), pos.method_10214(), pos.method_10215(), 0, 0, 0);

		// The spark above used the angle before this step; at 45 per call, 8 calls make a full
		// turn, so the 16 calls that survive the age check give two turns.
		field_3839 += 45;

		// Checked after the move, spark and turn, so the removing call, the 17th, when field_3866
		// reaches 16, still spawns a spark.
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

	@Override
	public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
		class_243 cameraPos = camera.method_19326();

		// Camera-relative position, interpolated between the position saved at the start of
		// method_3070 and the current one.
		float renderX = (float)(class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float renderY = (float)(class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float renderZ = (float)(class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        
        // horizontal quad, spun around Y and tilted around X and Z
        class_1160[] vec3fs =  new class_1160[]{new class_1160(-1.0F, 0.0F, -1.0F), new class_1160(-1.0F, 0.0F, 1.0F), new class_1160(1.0F, 0.0F, 1.0F), new class_1160(1.0F, 0.0F, -1.0F)};
        float size = this.method_18132(tickDelta);
        // field_3839 is used without tickDelta interpolation, so the spin jumps 45 degrees per
        // call rather than sweeping between frames; the true flag reads these angles as degrees,
        // matching the conversion in method_3070.
        class_1158 rotationY = new class_1158(class_1160.field_20705, this.field_3839, true);
        class_1158 rotationX = new class_1158(class_1160.field_20703, this.rotX, true);
        class_1158 rotationZ = new class_1158(class_1160.field_20707, this.rotZ, true);

        // Uniform scaling first, then spin, then the rotX and rotZ tilts; since the tilts come
        // after the spin they lean the blade about fixed axes whatever its heading, and reordering
        // them changes the shape seen.
        for(int v = 0; v < 4; ++v) {
           class_1160 vertex = vec3fs[v];
           vertex.method_4942(size);
           vertex.method_19262(rotationY);
           vertex.method_19262(rotationX);
           vertex.method_19262(rotationZ);
           vertex.method_4948(renderX, renderY, renderZ);
        }

        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();
        int light = this.method_3068(tickDelta);
        // Vertex 0 at (-1, 0, -1) takes (maxU, maxV), and the UV pair follows the corners around
        // the square.
        vertexConsumer.method_22912(vec3fs[0].method_4943(), vec3fs[0].method_4945(), vec3fs[0].method_4947()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vec3fs[1].method_4943(), vec3fs[1].method_4945(), vec3fs[1].method_4947()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vec3fs[2].method_4943(), vec3fs[2].method_4945(), vec3fs[2].method_4947()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vec3fs[3].method_4943(), vec3fs[3].method_4945(), vec3fs[3].method_4947()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();

        // same quad in reverse winding so it is visible from below
        vertexConsumer.method_22912(vec3fs[3].method_4943(), vec3fs[3].method_4945(), vec3fs[3].method_4947()).method_22913(minU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vec3fs[2].method_4943(), vec3fs[2].method_4945(), vec3fs[2].method_4947()).method_22913(minU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vec3fs[1].method_4943(), vec3fs[1].method_4945(), vec3fs[1].method_4947()).method_22913(maxU, minV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
        vertexConsumer.method_22912(vec3fs[0].method_4943(), vec3fs[0].method_4945(), vec3fs[0].method_4947()).method_22913(maxU, maxV).method_22915(this.field_3861, this.field_3842, this.field_3859, this.field_3841).method_22916(light).method_1344();
	}

	@Environment(EnvType.CLIENT)
	public static class Factory implements class_707<class_2400> {
		private final class_4002 spriteProvider;

		public Factory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		@Override
		public class_703 method_3090(class_2400 defaultParticleType, class_638 clientWorld, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
			return new LongScytheParticle(clientWorld, x, y, z, velocityX, velocityY, velocityZ, spriteProvider);
		}
	}

}
