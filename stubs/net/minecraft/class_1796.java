// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns counted in ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final class_1657 player;
    // start and end tick of each item's cooldown
    private final Map<class_1792, int[]> entries = new HashMap<>();
    private int tick;

    public class_1796(class_1657 player) {
        this.player = player;
    }

    /**
     * Prints each cooldown set on the server side, which the game's does not.
     */
    public void method_7906(class_1792 item, int duration) {
        entries.put(item, new int[]{tick, tick + duration});
        if (!player.field_6002.field_9236) player.field_6002.out.accept("cooldown " + class_2378.field_11142.getId(item) + " " + duration);
    }

    public float method_7905(class_1792 item, float partialTicks) {
        int[] entry = entries.get(item);
        if (entry == null) return 0.0F;
        float remaining = entry[1] - (tick + partialTicks);
        return remaining <= 0.0F ? 0.0F : Math.min(1.0F, remaining / (entry[1] - entry[0]));
    }

    public void method_7900(class_1792 item) {
        entries.remove(item);
    }

    void tick() {
        tick++;
        entries.values().removeIf(entry -> entry[1] <= tick);
    }
}
