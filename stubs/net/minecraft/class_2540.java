// Stand-in for Minecraft's PacketByteBuf (class_2540): doubles written, then read back in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2540 {
    private final List<Double> values = new ArrayList<>();
    private int readerIndex;

    public class_2540 writeDouble(double value) {
        values.add(value);
        return this;
    }

    public double readDouble() {
        return values.get(readerIndex++);
    }

    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.values.addAll(values);
        return copy;
    }
}
