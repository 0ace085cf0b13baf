// Stand-in for Fabric API's ParticleFactoryRegistry: each particle type's factory, made once its sprites are loaded.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_707;

public class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
    /**
     * A public map, which Fabric's registry does not expose; factories wait here and are never
     * called.
     */
    public final Map<class_2400, PendingParticleFactory<class_2400>> pending = new LinkedHashMap<>();

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    public void register(class_2400 type, PendingParticleFactory<class_2400> factory) {
        pending.put(type, factory);
    }

    public interface PendingParticleFactory<T> {
        class_707<T> create(class_4002 spriteProvider);
    }
}
