// Stand-in for Minecraft's Registry (class_2378): ids to entries, in the order they were registered.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    public static final class_2378<class_1792> field_11142 = new class_2378<>();
    public static final class_2378<class_2400> field_11141 = new class_2378<>();
    public static final class_2378<class_3414> field_11156 = new class_2378<>();

    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration: " + id);
        registry.entries.put(id, entry);
        return entry;
    }

    public Map<class_2960, T> entries() {
        return entries;
    }

    /**
     * Gives null for an unregistered entry, where the game's item registry gives its default id.
     */
    public class_2960 getId(T entry) {
        for (Map.Entry<class_2960, T> e : entries.entrySet()) {
            if (e.getValue() == entry) return e.getKey();
        }
        return null;
    }
}
