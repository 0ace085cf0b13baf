// Stand-in for QSL's QuiltItemSettings: item settings with a creative group.
package org.quiltmc.qsl.item.setting.api;

import net.minecraft.class_1761;
import net.minecraft.class_1792;

public class QuiltItemSettings extends class_1792.class_1793 {
    public QuiltItemSettings group(class_1761 group) {
        this.group = group;
        return this;
    }
}
