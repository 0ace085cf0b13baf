// Stand-in for Mixin's @Inject: calls the handler at the given points of the given methods.
package org.spongepowered.asm.mixin.injection;

public @interface Inject {
    String[] method();

    At[] at();

    boolean cancellable() default false;
}
