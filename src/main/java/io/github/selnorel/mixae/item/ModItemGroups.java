/*
 * Creative tab that every item in ModItems joins; the lambda builds its VITHYLIUM_SCYTHE icon
 * lazily, so there is no class-initialisation cycle with ModItems.
 */
package io.github.selnorel.mixae.item;

import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;

public class ModItemGroups {
    public static final class_1761 MIXAE_GROUP = FabricItemGroupBuilder.build(new class_2960("mixae", "mixae_group"),
            () -> new class_1799(ModItems.VITHYLIUM_SCYTHE));
}
