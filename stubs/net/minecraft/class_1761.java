// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab with its id and icon.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    public static final List<class_1761> GROUPS = new ArrayList<>();
    private final class_2960 id;
    private final Supplier<class_1799> icon;

    public class_1761(class_2960 id, Supplier<class_1799> icon) {
        this.id = id;
        this.icon = icon;
        GROUPS.add(this);
    }

    public class_2960 getId() {
        return id;
    }

    public class_1799 getIcon() {
        return icon.get();
    }
}
