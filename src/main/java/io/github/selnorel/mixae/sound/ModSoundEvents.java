/*
 * Creates the mod's sound events under the mixae namespace, remembering each one with its
 * identifier, and registers them all when initialize() is called.
 */
package io.github.selnorel.mixae.sound;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class ModSoundEvents {
    /**
     * Declared before the constants so the map already exists when their initializers call
     * createSoundEvent. LinkedHashMap keeps registration in declaration order.
     */
    static Map<class_3414, class_2960> SOUND_EVENTS = new LinkedHashMap<>();

    public static final class_3414 SCYTHE_SLASH_HEAVY = createSoundEvent("item.scythe_slash_heavy");
    public static final class_3414 SCYTHE_SLASH_LIGHT = createSoundEvent("item.scythe_slash_light");
    public static final class_3414 DAGGER_SLASH = createSoundEvent("item.dagger_slash");
    public static final class_3414 ASTRAL_DRIP_HEAVY = createSoundEvent("item.astral_drip_heavy");
    public static final class_3414 ASTRAL_DRIP_LIGHT = createSoundEvent("item.astral_drip_light");



    public static void initialize() {
        SOUND_EVENTS.keySet().forEach(soundEvent -> class_2378.method_10230(class_2378.field_11156, SOUND_EVENTS.get(soundEvent), soundEvent));
    }
    private static class_3414 createSoundEvent(String path){
        // The identifier is built twice from the same namespace and path: once inside the event
        // and once as the registration key.
        class_3414 soundEvent = new class_3414(new class_2960("mixae", path));
        SOUND_EVENTS.put(soundEvent, new class_2960("mixae", path));
        return soundEvent;
    }

}
