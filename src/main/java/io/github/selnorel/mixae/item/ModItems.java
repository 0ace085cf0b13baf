/*
 * Creates the mod's item objects as static constants when the class loads, and binds each one to a
 * registry id when register runs from the mod initializer. Two plain crafting items, two scythes,
 * two daggers and the Falling Blossom all share the mod's creative tab.
 */
package io.github.selnorel.mixae.item;

import io.github.selnorel.mixae.item.custom.DaggerItem;
import io.github.selnorel.mixae.item.custom.FallingBlossomItem;
import io.github.selnorel.mixae.item.custom.ScytheItem;

import net.minecraft.class_1792;
import net.minecraft.class_1834;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

import org.quiltmc.loader.api.ModContainer;
import org.quiltmc.qsl.item.setting.api.QuiltItemSettings;

public class ModItems {
    /**
     * Building any of these settings reads ModItemGroups.MIXAE_GROUP, so loading this class
     * initialises the creative tab first.
     */
    public static final class_1792 VITHYLIUM_INGOT = new class_1792(new QuiltItemSettings().group(ModItemGroups.MIXAE_GROUP));
    public static final class_1792 VITHYLIUM_NUGGET = new class_1792(new QuiltItemSettings().group(ModItemGroups.MIXAE_GROUP));

    /**
     * The two numbers are the attack damage and attack speed passed to the weapon base class: the
     * golden weapons get two more damage than the vithylium ones (6 against 4 for scythes, 4
     * against 2 for daggers), and daggers use -2.2 speed against the scythes' -3.2.
     */
    public static final class_1792 GOLDEN_SCYTHE = new ScytheItem(class_1834.field_8929,
            6, -3.2f, new QuiltItemSettings().group(ModItemGroups.MIXAE_GROUP));

    public static final class_1792 VITHYLIUM_SCYTHE = new ScytheItem(class_1834.field_8930,
            4, -3.2f, new QuiltItemSettings().group(ModItemGroups.MIXAE_GROUP));

    public static final class_1792 GOLDEN_DAGGER = new DaggerItem(class_1834.field_8929,
            4, -2.2f, new QuiltItemSettings().group(ModItemGroups.MIXAE_GROUP));

    public static final class_1792 VITHYLIUM_DAGGER = new DaggerItem(class_1834.field_8930,
            2, -2.2f, new QuiltItemSettings().group(ModItemGroups.MIXAE_GROUP));

    public static final class_1792 FALLING_BLOSSOM = new FallingBlossomItem(class_1834.field_22033,
            -2, -3f, new QuiltItemSettings().group(ModItemGroups.MIXAE_GROUP));

    /**
     * The namespace of every id comes from the mod metadata rather than a literal, and the path
     * strings here, not the field names, become the items' ids.
     */
    public static void register(ModContainer mod) {
        class_2378.method_10230(class_2378.field_11142, new class_2960(mod.metadata().id(), "vithylium_ingot"), VITHYLIUM_INGOT);
        class_2378.method_10230(class_2378.field_11142, new class_2960(mod.metadata().id(), "vithylium_nugget"), VITHYLIUM_NUGGET);

        class_2378.method_10230(class_2378.field_11142, new class_2960(mod.metadata().id(), "golden_scythe"), GOLDEN_SCYTHE);
        class_2378.method_10230(class_2378.field_11142, new class_2960(mod.metadata().id(), "vithylium_scythe"), VITHYLIUM_SCYTHE);

        class_2378.method_10230(class_2378.field_11142, new class_2960(mod.metadata().id(), "golden_dagger"), GOLDEN_DAGGER);
        class_2378.method_10230(class_2378.field_11142, new class_2960(mod.metadata().id(), "vithylium_dagger"), VITHYLIUM_DAGGER);

        class_2378.method_10230(class_2378.field_11142, new class_2960(mod.metadata().id(), "falling_blossom"), FALLING_BLOSSOM);
    }
}
