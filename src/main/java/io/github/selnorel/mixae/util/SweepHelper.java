package io.github.selnorel.mixae.util;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

public class SweepHelper {
    /**
     * Hitung yaw relatif antara player dan target entity (-180° sampai +180°).
     * Positif = target di kiri, Negatif = target di kanan (relatif hadap player).
     */
    public static float getRelativeYawToEntity(class_1657 player, class_1297 target) {
        // Worked example with player yaw 0: a target at +Z (dx 0, dz 1) gives atan2 of 90°, so 0 −
        // 90 + 90 = 0. A target at +X gives 90. If dx and dz are both 0, atan2 returns 0 and the
        // result is just playerYaw + 90, normalised.
        double dx = target.method_23317() - player.method_23317();
        double dz = target.method_23321() - player.method_23321();

        // Yaw global-absolut (0° = timur/sisi +X, berlawanan arah jarum jam)
        double angleToTarget = Math.atan2(dz, dx);
        angleToTarget = Math.toDegrees(angleToTarget); // konversi ke derajat

        // Yaw kemana player menghadap (0° = selatan/+Z di Minecraft)
        float playerYaw = player.method_36454();

        // Konversi ke sistem yaw player
        float relativeYaw = (float)(playerYaw - angleToTarget + 90);

        // Normalisasi hasil ke -180 sampai +180
        while (relativeYaw > 180) relativeYaw -= 360;
        while (relativeYaw < -180) relativeYaw += 360;

        return relativeYaw;
    }
}
