// Stand-in for Minecraft's DefaultParticleType (class_2400): a particle type with no options.
package net.minecraft;

public class class_2400 {
}
