package io.github.selnorel.mixae.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

class SweepHelperTest {
    private final class_1937 world = new class_1937(false, line -> { });

    private float relativeYaw(float playerYaw, double mobX, double mobZ) {
        class_1657 player = new class_1657(world);
        player.setRotation(playerYaw, 0);
        class_1309 mob = new class_1309(world, "mob1");
        mob.setPos(mobX, 0, mobZ);
        return SweepHelper.getRelativeYawToEntity(player, mob);
    }

    @Test
    void mobOnTheLeftIsPositiveAndOnTheRightNegative() {
        // facing south (+Z): east (+X) is on the left
        assertEquals(90.0F, relativeYaw(0, 1, 0), 1.0E-3F);
        assertEquals(-90.0F, relativeYaw(0, -1, 0), 1.0E-3F);
        assertEquals(0.0F, relativeYaw(0, 0, 1), 1.0E-3F);
    }

    @Test
    void resultIsFoldedIntoMinus180To180() {
        assertEquals(-10.0F, relativeYaw(350, 0, 1), 1.0E-3F);
        assertEquals(10.0F, relativeYaw(-350, 0, 1), 1.0E-3F);
    }
}
