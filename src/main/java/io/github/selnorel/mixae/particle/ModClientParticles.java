/*
 * Binds each of the eleven particle types declared in ModParticles to a factory through Fabric's
 * ParticleFactoryRegistry. The class is marked client-only, so register belongs in client setup.
 * Several types share one factory class: both sweeps and the vithylium crit use SweepParticle, and
 * both reverse sweeps use ReverseSweepParticle, so their behaviour comes from the same code.
 */
package io.github.selnorel.mixae.particle;

import io.github.selnorel.mixae.particle.custom.FallingBlossomHeadParticle;
import io.github.selnorel.mixae.particle.custom.FallingBlossomImpactParticle;
import io.github.selnorel.mixae.particle.custom.FallingBlossomTrailParticle;
import io.github.selnorel.mixae.particle.custom.LongScytheParticle;
import io.github.selnorel.mixae.particle.custom.ReverseSweepParticle;
import io.github.selnorel.mixae.particle.custom.StationaryMagicalScytheParticle;
import io.github.selnorel.mixae.particle.custom.StationaryNormalScytheParticle;
import io.github.selnorel.mixae.particle.custom.SweepParticle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

@Environment(EnvType.CLIENT)
public class ModClientParticles {
    public static void register() {
        ParticleFactoryRegistry.getInstance().register(ModParticles.GOLDEN_SWEEP, SweepParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.REVERSE_GOLDEN_SWEEP, ReverseSweepParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.VITHYLIUM_SWEEP, SweepParticle.Factory::new);
        // The crit type reuses the sweep factory rather than a crit-specific one, so it is built
        // as a SweepParticle.
        ParticleFactoryRegistry.getInstance().register(ModParticles.VITHYLIUM_CRIT, SweepParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.REVERSE_VITHYLIUM_SWEEP, ReverseSweepParticle.Factory::new);
        // The two spin types use different factories: the normal one for golden and the magical
        // one for vithylium.
        ParticleFactoryRegistry.getInstance().register(ModParticles.GOLDEN_SPIN, StationaryNormalScytheParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.VITHYLIUM_SPIN, StationaryMagicalScytheParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.VITHYLIUM_SPECIAL, LongScytheParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.FALLING_BLOSSOM_IMPACT_PARTICLE, FallingBlossomImpactParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.FALLING_BLOSSOM_HEAD_PARTICLE, FallingBlossomHeadParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(ModParticles.FALLING_BLOSSOM_TRAIL_PARTICLE, FallingBlossomTrailParticle.Factory::new);
    }
}
