/*
 * Holds one shared damage source, true_damage, set up once through two chained builder calls on
 * class_1282.
 */
package io.github.selnorel.mixae.item.damage_source;

import net.minecraft.class_1282;

public class ModDamageSources {
    public static final class_1282 TRUE_DAMAGE = new class_1282("true_damage").method_5508().method_5509();
}
