// Stand-in for Minecraft's ClientWorld (class_638): makes each particle with its type's factory and ticks it until it dies.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_638 extends class_1937 {
    public final Map<class_2400, class_707<class_2400>> factories = new HashMap<>();
    // how many particles of each type were made, by type id
    public final Map<String, Integer> made = new LinkedHashMap<>();

    public class_638(Consumer<String> out) {
        super(true, out);
    }

    @Override
    public void method_8406(class_2400 type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        made.merge(String.valueOf(class_2378.field_11141.getId(type)), 1, Integer::sum);
        class_707<class_2400> factory = factories.get(type);
        if (factory == null) return;
        class_703 particle = factory.method_3090(type, this, x, y, z, velocityX, velocityY, velocityZ);
        for (int ticks = 0; !particle.dead; ticks++) {
            if (ticks > 1000) throw new IllegalStateException("particle " + class_2378.field_11141.getId(type) + " never dies");
            particle.method_3070();
        }
    }
}
