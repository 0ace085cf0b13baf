// Stand-in for Minecraft's ParticleTextureSheet (class_3999): translucent and lit.
package net.minecraft;

public enum class_3999 {
    field_17829,
    field_17830
}
