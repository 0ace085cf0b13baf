/*
 * Declares the two calls DelayedDamageClass implements: effect() and toggleUsedOnce().
 */
package io.github.selnorel.mixae.util;

public interface IEffect {
    void effect();
    void toggleUsedOnce();
}
