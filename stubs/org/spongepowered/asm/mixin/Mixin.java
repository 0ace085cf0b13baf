// Stand-in for Mixin's @Mixin: the classes a mixin is applied to.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
