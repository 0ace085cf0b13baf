// Stand-in for Minecraft's ServerWorld (class_3218): prints the particles it spawns and hands them to the client world.
package net.minecraft;

import java.util.Locale;
import java.util.Random;
import java.util.function.Consumer;

public class class_3218 extends class_1937 {
    private final Random random = new Random();
    public class_638 client;

    public class_3218(Consumer<String> out) {
        super(false, out);
    }

    public int method_14199(class_2400 type, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        out.accept(String.format(Locale.ROOT, "particle %s %.2f %.2f %.2f", class_2378.field_11141.getId(type), x, y, z));
        if (count == 0) {
            client.method_8406(type, x, y, z, speed * deltaX, speed * deltaY, speed * deltaZ);
        }
        for (int i = 0; i < count; i++) {
            client.method_8406(type, x + random.nextGaussian() * deltaX, y + random.nextGaussian() * deltaY, z + random.nextGaussian() * deltaZ,
                    random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
        }
        // Returns the count; Minecraft returns how many players were sent the particles.
        return count;
    }
}
